package com.pritador.instalib.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.pritador.instalib.database.models.EngagedUserBookmarkedModel;
import com.pritador.instalib.database.models.EngagedUserModel;
import com.pritador.instalib.database.models.EngagedUserWithMetadataModel;
import com.pritador.instalib.database.models.InstaUserMetadataModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Reads engaged users and their metadata from the RoomDatabase held in __db; list queries that
 * pair rows with InstaUserMetadataModel run inside a transaction.
 */
public final class EngagedUserDaoImpl implements EngagedUserDao {
  private final RoomDatabase __db;
  private final EntityInsertionAdapter<EngagedUserModel> __insertionAdapterOfEngagedUserModel;
  private final EntityInsertionAdapter<InstaUserMetadataModel> __insertionAdapterOfInstaUserMetadataModel;
  private final EntityInsertionAdapter<EngagedUserBookmarkedModel> __insertionAdapterOfEngagedUserBookmarkedModel;
  private final EntityDeletionOrUpdateAdapter<EngagedUserModel> __deletionOrUpdateAdapterOfEngagedUserModel;
  private final SharedSQLiteStatement __firstSharedStatement;
  private final SharedSQLiteStatement __secondSharedStatement;

  @Override
  public List<EngagedUserWithMetadataModel> getTopCommentingFollowers(Long id) {
    // Only followers of the owner with at least one comment are returned, ranked by
    // commentedPostsCount, at most 25 rows; rows with equal counts come back in no fixed order.
    final String _sql = "SELECT * FROM engagedusermodel WHERE ownerUserId=? and isFollower = 1 and commentedPostsCount > 0 ORDER BY commentedPostsCount DESC LIMIT 25";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds SQL NULL, and "ownerUserId = NULL" is never true, so a null id yields an
    // empty list rather than an exception.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    // Room throws here if this blocking call runs inside a suspending transaction, instead of
    // blocking on it.
    __db.assertNotSuspendingTransaction();
    // The engaged-user query and the metadata fetch share one transaction, so both read the same
    // state of the database.
    __db.beginTransaction();
    try {
      // The cursor is walked twice below, once to gather ids and once to build results, so it must
      // allow rewinding.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // Each lookup throws if the result lacks that column, so a renamed or dropped column fails
        // here instead of yielding wrong fields.
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
        final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
        final int _cursorIndexOfYouFollowing = CursorUtil.getColumnIndexOrThrow(_cursor, "isYouFollowing");
        final int _cursorIndexOfIsFollower = CursorUtil.getColumnIndexOrThrow(_cursor, "isFollower");
        final int _cursorIndexOfLikedPostsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likedPostsCount");
        final int _cursorIndexOfCommentedPostsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentedPostsCount");
        final int _cursorIndexOfStoriesWatchedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "storiesWatchedCount");
        final int _cursorIndexOfYouLikedPostsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "youLikedPostsCount");
        final int _cursorIndexOfYouCommentedPostsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "youCommentedPostsCount");
        final int _cursorIndexOfTaggedPostsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "taggedPostsCount");
        final int _cursorIndexOfTaggedYouPostsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "taggedYouPostsCount");
        final int _cursorIndexOfBlockMe = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlockMe");
        final int _cursorIndexOfUnfollower = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnfollower");
        final int _cursorIndexOfNewFollower = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewFollower");
        final int _cursorIndexOfBestFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "isBestFriend");
        // Collect all user ids first, then load their metadata in one pass.
        final HashMap<Long, InstaUserMetadataModel> _collectionInstaUsers = new HashMap<Long, InstaUserMetadataModel>();
        // The map's keys act as a set: a userId seen on several rows gets one entry, and the null
        // values are placeholders for the fetch to fill.
        while (_cursor.moveToNext()) {
          final Long _tmpKey = _cursor.getLong(_cursorIndexOfUserId);
          _collectionInstaUsers.put(_tmpKey, null);
        }
        // Rewinds to before the first row so the second loop starts again at row 0; without it the
        // next moveToNext() returns false and the result is empty.
        _cursor.moveToPosition(-1);
        // Fills the map's values in place; any id left unset maps to null, and its pair is built
        // with null metadata.
        __fetchRelationshipinstaUserMetadataModelAscomPritadorInstalibDatabaseModelsInstaUserMetadataModel(_collectionInstaUsers);
        // getCount() sizes the list exactly, since each cursor row adds one entry.
        final List<EngagedUserWithMetadataModel> _result = new ArrayList<EngagedUserWithMetadataModel>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final EngagedUserModel _item;
          // The EngagedUserModel is null only when every column in the row is NULL; if even one
          // column has a value, a full model is built.
          if (_cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfOwnerUserId) && _cursor.isNull(_cursorIndexOfYouFollowing) && _cursor.isNull(_cursorIndexOfIsFollower) && _cursor.isNull(_cursorIndexOfLikedPostsCount) && _cursor.isNull(_cursorIndexOfCommentedPostsCount) && _cursor.isNull(_cursorIndexOfStoriesWatchedCount) && _cursor.isNull(_cursorIndexOfYouLikedPostsCount) && _cursor.isNull(_cursorIndexOfYouCommentedPostsCount) && _cursor.isNull(_cursorIndexOfTaggedPostsCount) && _cursor.isNull(_cursorIndexOfTaggedYouPostsCount) && _cursor.isNull(_cursorIndexOfBlockMe) && _cursor.isNull(_cursorIndexOfUnfollower) && _cursor.isNull(_cursorIndexOfNewFollower) && _cursor.isNull(_cursorIndexOfBestFriend)) {
            _item = null;
          } else {
            _item = new EngagedUserModel();
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            _item.setUserId(_tmpUserId);
            final long _tmpOwnerUserId;
            _tmpOwnerUserId = _cursor.getLong(_cursorIndexOfOwnerUserId);
            _item.setOwnerUserId(_tmpOwnerUserId);
            final boolean _tmpYouFollowing;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfYouFollowing);
            // Booleans are stored as INTEGER and any nonzero value is true: 0 gives false, and 1
            // or 2 both give true.
            _tmpYouFollowing = _tmp != 0;
            _item.setYouFollowing(_tmpYouFollowing);
            final boolean _tmpIsFollower;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFollower);
            _tmpIsFollower = _tmp_1 != 0;
            _item.setFollower(_tmpIsFollower);
            final long _tmpLikedPostsCount;
            _tmpLikedPostsCount = _cursor.getLong(_cursorIndexOfLikedPostsCount);
            _item.setLikedPostsCount(_tmpLikedPostsCount);
            final long _tmpCommentedPostsCount;
            _tmpCommentedPostsCount = _cursor.getLong(_cursorIndexOfCommentedPostsCount);
            _item.setCommentedPostsCount(_tmpCommentedPostsCount);
            final long _tmpStoriesWatchedCount;
            _tmpStoriesWatchedCount = _cursor.getLong(_cursorIndexOfStoriesWatchedCount);
            _item.setStoriesWatchedCount(_tmpStoriesWatchedCount);
            final long _tmpYouLikedPostsCount;
            _tmpYouLikedPostsCount = _cursor.getLong(_cursorIndexOfYouLikedPostsCount);
            _item.setYouLikedPostsCount(_tmpYouLikedPostsCount);
            final long _tmpYouCommentedPostsCount;
            _tmpYouCommentedPostsCount = _cursor.getLong(_cursorIndexOfYouCommentedPostsCount);
            _item.setYouCommentedPostsCount(_tmpYouCommentedPostsCount);
            final long _tmpTaggedPostsCount;
            _tmpTaggedPostsCount = _cursor.getLong(_cursorIndexOfTaggedPostsCount);
            _item.setTaggedPostsCount(_tmpTaggedPostsCount);
            final long _tmpTaggedYouPostsCount;
            _tmpTaggedYouPostsCount = _cursor.getLong(_cursorIndexOfTaggedYouPostsCount);
            _item.setTaggedYouPostsCount(_tmpTaggedYouPostsCount);
            final boolean _tmpIsBlockMe;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfBlockMe);
            _tmpIsBlockMe = _tmp_2 != 0;
            _item.setBlockMe(_tmpIsBlockMe);
            final boolean _tmpIsUnfollower;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfUnfollower);
            _tmpIsUnfollower = _tmp_3 != 0;
            _item.setUnfollower(_tmpIsUnfollower);
            final boolean _tmpIsNewFollower;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfNewFollower);
            _tmpIsNewFollower = _tmp_4 != 0;
            _item.setNewFollower(_tmpIsNewFollower);
            final boolean _tmpIsBestFriend;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfBestFriend);
            _tmpIsBestFriend = _tmp_5 != 0;
            _item.setBestFriend(_tmpIsBestFriend);
          }
          final InstaUserMetadataModel _tmpInstaUserMetadata;
          final Long _tmpKey_1;
          // The key is read again from the current row so each model is paired with the metadata
          // for its own userId.
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfUserId);
          _tmpInstaUserMetadata = _collectionInstaUsers.get(_tmpKey_1);
          // The pair is always added, even when _item or the metadata is null, so the list has one
          // entry per matched row.
          final EngagedUserWithMetadataModel _item_1 = new EngagedUserWithMetadataModel(_tmpInstaUserMetadata,_item);
          _result.add(_item_1);
        }
        // This must be called before the return, or endTransaction() in the outer finally rolls
        // the transaction back instead of committing it.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The inner finally closes the cursor and releases the pooled statement before the outer
        // finally ends the transaction; the statement must not be used after release().
        _cursor.close();
        _statement.release();
      }
    } finally {
      // This runs on every path, including exceptions thrown while mapping rows, so the
      // transaction is never left open on this thread.
      __db.endTransaction();
    }
  }

  @Override
  public List<EngagedUserWithMetadataModel> getFollowingNonFollowers(Long id) {
    // Accounts the owner follows that do not follow back; there is no ORDER BY or LIMIT, so every
    // match comes back in no fixed order.
    final String _sql = "SELECT * FROM engagedusermodel WHERE ownerUserId = ? and isYouFollowing = 1 and isFollower = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As in getTopCommentingFollowers, a null id matches no rows and gives an empty list.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    // Same single transaction as getTopCommentingFollowers, covering both the row query and the
    // metadata fetch.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
        final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
        final int _cursorIndexOfYouFollowing = CursorUtil.getColumnIndexOrThrow(_cursor, "isYouFollowing");
        final int _cursorIndexOfIsFollower = CursorUtil.getColumnIndexOrThrow(_cursor, "isFollower");
        final int _cursorIndexOfLikedPostsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likedPostsCount");
        final int _cursorIndexOfCommentedPostsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentedPostsCount");
        final int _cursorIndexOfStoriesWatchedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "storiesWatchedCount");
        final int _cursorIndexOfYouLikedPostsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "youLikedPostsCount");
        final int _cursorIndexOfYouCommentedPostsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "youCommentedPostsCount");
        final int _cursorIndexOfTaggedPostsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "taggedPostsCount");
        final int _cursorIndexOfTaggedYouPostsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "taggedYouPostsCount");
        final int _cursorIndexOfBlockMe = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlockMe");
        final int _cursorIndexOfUnfollower = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnfollower");
        final int _cursorIndexOfNewFollower = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewFollower");
        final int _cursorIndexOfBestFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "isBestFriend");
        final HashMap<Long, InstaUserMetadataModel> _collectionInstaUsers = new HashMap<Long, InstaUserMetadataModel>();
        // The ids are gathered first so metadata is fetched once for the whole result, not once
        // per row.
        while (_cursor.moveToNext()) {
          final Long _tmpKey = _cursor.getLong(_cursorIndexOfUserId);
          _collectionInstaUsers.put(_tmpKey, null);
        }
        // The cursor must be rewound before the second pass, or the result is empty.
        _cursor.moveToPosition(-1);
        __fetchRelationshipinstaUserMetadataModelAscomPritadorInstalibDatabaseModelsInstaUserMetadataModel(_collectionInstaUsers);
        final List<EngagedUserWithMetadataModel> _result = new ArrayList<EngagedUserWithMetadataModel>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final EngagedUserModel _item;
          // The model is null only when all fifteen columns are NULL.
          if (_cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfOwnerUserId) && _cursor.isNull(_cursorIndexOfYouFollowing) && _cursor.isNull(_cursorIndexOfIsFollower) && _cursor.isNull(_cursorIndexOfLikedPostsCount) && _cursor.isNull(_cursorIndexOfCommentedPostsCount) && _cursor.isNull(_cursorIndexOfStoriesWatchedCount) && _cursor.isNull(_cursorIndexOfYouLikedPostsCount) && _cursor.isNull(_cursorIndexOfYouCommentedPostsCount) && _cursor.isNull(_cursorIndexOfTaggedPostsCount) && _cursor.isNull(_cursorIndexOfTaggedYouPostsCount) && _cursor.isNull(_cursorIndexOfBlockMe) && _cursor.isNull(_cursorIndexOfUnfollower) && _cursor.isNull(_cursorIndexOfNewFollower) && _cursor.isNull(_cursorIndexOfBestFriend)) {
            _item = null;
          } else {
            _item = new EngagedUserModel();
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            _item.setUserId(_tmpUserId);
            final long _tmpOwnerUserId;
            _tmpOwnerUserId = _cursor.getLong(_cursorIndexOfOwnerUserId);
            _item.setOwnerUserId(_tmpOwnerUserId);
            final boolean _tmpYouFollowing;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfYouFollowing);
            _tmpYouFollowing = _tmp != 0;
            _item.setYouFollowing(_tmpYouFollowing);
            final boolean _tmpIsFollower;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFollower);
            _tmpIsFollower = _tmp_1 != 0;
            _item.setFollower(_tmpIsFollower);
            final long _tmpLikedPostsCount;
            _tmpLikedPostsCount = _cursor.getLong(_cursorIndexOfLikedPostsCount);
            _item.setLikedPostsCount(_tmpLikedPostsCount);
            final long _tmpCommentedPostsCount;
            _tmpCommentedPostsCount = _cursor.getLong(_cursorIndexOfCommentedPostsCount);
            _item.setCommentedPostsCount(_tmpCommentedPostsCount);
            final long _tmpStoriesWatchedCount;
            _tmpStoriesWatchedCount = _cursor.getLong(_cursorIndexOfStoriesWatchedCount);
            _item.setStoriesWatchedCount(_tmpStoriesWatchedCount);
            final long _tmpYouLikedPostsCount;
            _tmpYouLikedPostsCount = _cursor.getLong(_cursorIndexOfYouLikedPostsCount);
            _item.setYouLikedPostsCount(_tmpYouLikedPostsCount);
            final long _tmpYouCommentedPostsCount;
            _tmpYouCommentedPostsCount = _cursor.getLong(_cursorIndexOfYouCommentedPostsCount);
            _item.setYouCommentedPostsCount(_tmpYouCommentedPostsCount);
            final long _tmpTaggedPostsCount;
            _tmpTaggedPostsCount = _cursor.getLong(_cursorIndexOfTaggedPostsCount);
            _item.setTaggedPostsCount(_tmpTaggedPostsCount);
            final long _tmpTaggedYouPostsCount;
            _tmpTaggedYouPostsCount = _cursor.getLong(_cursorIndexOfTaggedYouPostsCount);
            _item.setTaggedYouPostsCount(_tmpTaggedYouPostsCount);
            final boolean _tmpIsBlockMe;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfBlockMe);
            _tmpIsBlockMe = _tmp_2 != 0;
            _item.setBlockMe(_tmpIsBlockMe);
            final boolean _tmpIsUnfollower;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfUnfollower);
            _tmpIsUnfollower = _tmp_3 != 0;
            _item.setUnfollower(_tmpIsUnfollower);
            final boolean _tmpIsNewFollower;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfNewFollower);
            _tmpIsNewFollower = _tmp_4 != 0;
            _item.setNewFollower(_tmpIsNewFollower);
            final boolean _tmpIsBestFriend;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfBestFriend);
            _tmpIsBestFriend = _tmp_5 != 0;
            _item.setBestFriend(_tmpIsBestFriend);
          }
          final InstaUserMetadataModel _tmpInstaUserMetadata;
          final Long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfUserId);
          _tmpInstaUserMetadata = _collectionInstaUsers.get(_tmpKey_1);
          final EngagedUserWithMetadataModel _item_1 = new EngagedUserWithMetadataModel(_tmpInstaUserMetadata,_item);
          _result.add(_item_1);
        }
        // Marks success before returning so the transaction commits.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<InstaUserMetadataModel> getClosedAccounts() {
    // Rows where the flag is NULL or 0 are left out, because "= 1" is not true for NULL.
    final String _sql = "SELECT * FROM instausermetadatamodel WHERE isAccountDeletedOrDisabled = 1";
    // The query has no bind arguments, so the count is 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // No transaction is opened, since this reads a single table in one pass.
    __db.assertNotSuspendingTransaction();
    // Passing false is enough because the cursor is read once, front to back.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
      final int _cursorIndexOfProfilePictureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profilePictureUrl");
      final int _cursorIndexOfPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrivate");
      final int _cursorIndexOfVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerified");
      final int _cursorIndexOfAccountDeletedOrDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isAccountDeletedOrDisabled");
      // If no rows match, the list is empty, never null.
      final List<InstaUserMetadataModel> _result = new ArrayList<InstaUserMetadataModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final InstaUserMetadataModel _item;
        _item = new InstaUserMetadataModel();
        final Long _tmpUserId;
        // userId is a nullable Long in this model, unlike the primitive long in EngagedUserModel,
        // so a NULL column stays null instead of becoming a number.
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final String _tmpUserName;
        // getString returns null for a NULL column, so userName, fullName and profilePictureUrl
        // may each be null.
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        _item.setUserName(_tmpUserName);
        final String _tmpFullName;
        _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
        _item.setFullName(_tmpFullName);
        final String _tmpProfilePictureUrl;
        _tmpProfilePictureUrl = _cursor.getString(_cursorIndexOfProfilePictureUrl);
        _item.setProfilePictureUrl(_tmpProfilePictureUrl);
        final Boolean _tmpIsPrivate;
        final Integer _tmp;
        // Flags are three-state: NULL stays null, which keeps "unknown" apart from false;
        // otherwise 0 is false and any other value is true.
        if (_cursor.isNull(_cursorIndexOfPrivate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfPrivate);
        }
        if (_tmp == null) {
          _tmpIsPrivate = null;
        } else {
          _tmpIsPrivate = _tmp != 0;
        }
        _item.setPrivate(_tmpIsPrivate);
        final Boolean _tmpIsVerified;
        final Integer _tmp_1;
        // isVerified follows the same three-state mapping as isPrivate.
        if (_cursor.isNull(_cursorIndexOfVerified)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfVerified);
        }
        if (_tmp_1 == null) {
          _tmpIsVerified = null;
        } else {
          _tmpIsVerified = _tmp_1 != 0;
        }
        _item.setVerified(_tmpIsVerified);
        final Boolean _tmpAccountDeletedOrDisabled;
        final Integer _tmp_2;
        // The query selects only rows where this column is 1, so every returned item has this flag
        // set to true.
        if (_cursor.isNull(_cursorIndexOfAccountDeletedOrDisabled)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfAccountDeletedOrDisabled);
        }
        if (_tmp_2 == null) {
          _tmpAccountDeletedOrDisabled = null;
        } else {
          _tmpAccountDeletedOrDisabled = _tmp_2 != 0;
        }
        _item.setAccountDeletedOrDisabled(_tmpAccountDeletedOrDisabled);
        // Each row becomes one item; there is no all-NULL check here, so an item is never null.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even if a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<EngagedUserWithMetadataModel> getFollowing(Long id) {
    // There is no ORDER BY or LIMIT, so rows come back in no fixed order and the list can be as
    // large as the owner's following.
    final String _sql = "SELECT * FROM engagedusermodel WHERE ownerUserId = ? and isYouFollowing = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL and matches no rows.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    // Same single transaction as the other relationship queries, so rows and metadata come from
    // one consistent read.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
        final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
        final int _cursorIndexOfYouFollowing = CursorUtil.getColumnIndexOrThrow(_cursor, "isYouFollowing");
        final int _cursorIndexOfIsFollower = CursorUtil.getColumnIndexOrThrow(_cursor, "isFollower");
        final int _cursorIndexOfLikedPostsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likedPostsCount");
        final int _cursorIndexOfCommentedPostsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentedPostsCount");
        final int _cursorIndexOfStoriesWatchedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "storiesWatchedCount");
        final int _cursorIndexOfYouLikedPostsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "youLikedPostsCount");
        final int _cursorIndexOfYouCommentedPostsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "youCommentedPostsCount");
        final int _cursorIndexOfTaggedPostsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "taggedPostsCount");
        final int _cursorIndexOfTaggedYouPostsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "taggedYouPostsCount");
        final int _cursorIndexOfBlockMe = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlockMe");
        final int _cursorIndexOfUnfollower = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnfollower");
        final int _cursorIndexOfNewFollower = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewFollower");
        final int _cursorIndexOfBestFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "isBestFriend");
        final HashMap<Long, InstaUserMetadataModel> _collectionInstaUsers = new HashMap<Long, InstaUserMetadataModel>();
        // Collects distinct userIds so one fetch fills the metadata for all rows.
        while (_cursor.moveToNext()) {
          final Long _tmpKey = _cursor.getLong(_cursorIndexOfUserId);
          _collectionInstaUsers.put(_tmpKey, null);
        }
        // The cursor must be rewound to -1, or the mapping loop sees no rows.
        _cursor.moveToPosition(-1);
        __fetchRelationshipinstaUserMetadataModelAscomPritadorInstalibDatabaseModelsInstaUserMetadataModel(_collectionInstaUsers);
        final List<EngagedUserWithMetadataModel> _result = new ArrayList<EngagedUserWithMetadataModel>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final EngagedUserModel _item;
          // The model is null only when every column is NULL; a row with any value produces a
          // model.
          if (_cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfOwnerUserId) && _cursor.isNull(_cursorIndexOfYouFollowing) && _cursor.isNull(_cursorIndexOfIsFollower) && _cursor.isNull(_cursorIndexOfLikedPostsCount) && _cursor.isNull(_cursorIndexOfCommentedPostsCount) && _cursor.isNull(_cursorIndexOfStoriesWatchedCount) && _cursor.isNull(_cursorIndexOfYouLikedPostsCount) && _cursor.isNull(_cursorIndexOfYouCommentedPostsCount) && _cursor.isNull(_cursorIndexOfTaggedPostsCount) && _cursor.isNull(_cursorIndexOfTaggedYouPostsCount) && _cursor.isNull(_cursorIndexOfBlockMe) && _cursor.isNull(_cursorIndexOfUnfollower) && _cursor.isNull(_cursorIndexOfNewFollower) && _cursor.isNull(_cursorIndexOfBestFriend)) {
            _item = null;
          } else {
            _item = new EngagedUserModel();
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            _item.setUserId(_tmpUserId);
            final long _tmpOwnerUserId;
            _tmpOwnerUserId = _cursor.getLong(_cursorIndexOfOwnerUserId);
            _item.setOwnerUserId(_tmpOwnerUserId);
            final boolean _tmpYouFollowing;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfYouFollowing);
            _tmpYouFollowing = _tmp != 0;
            _item.setYouFollowing(_tmpYouFollowing);
            final boolean _tmpIsFollower;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFollower);
            _tmpIsFollower = _tmp_1 != 0;
            _item.setFollower(_tmpIsFollower);
            final long _tmpLikedPostsCount;
            _tmpLikedPostsCount = _cursor.getLong(_cursorIndexOfLikedPostsCount);
            _item.setLikedPostsCount(_tmpLikedPostsCount);
            final long _tmpCommentedPostsCount;
            _tmpCommentedPostsCount = _cursor.getLong(_cursorIndexOfCommentedPostsCount);
            _item.setCommentedPostsCount(_tmpCommentedPostsCount);
            final long _tmpStoriesWatchedCount;
            _tmpStoriesWatchedCount = _cursor.getLong(_cursorIndexOfStoriesWatchedCount);
            _item.setStoriesWatchedCount(_tmpStoriesWatchedCount);
            final long _tmpYouLikedPostsCount;
            _tmpYouLikedPostsCount = _cursor.getLong(_cursorIndexOfYouLikedPostsCount);
            _item.setYouLikedPostsCount(_tmpYouLikedPostsCount);
            final long _tmpYouCommentedPostsCount;
            _tmpYouCommentedPostsCount = _cursor.getLong(_cursorIndexOfYouCommentedPostsCount);
            _item.setYouCommentedPostsCount(_tmpYouCommentedPostsCount);
            final long _tmpTaggedPostsCount;
            _tmpTaggedPostsCount = _cursor.getLong(_cursorIndexOfTaggedPostsCount);
            _item.setTaggedPostsCount(_tmpTaggedPostsCount);
            final long _tmpTaggedYouPostsCount;
            _tmpTaggedYouPostsCount = _cursor.getLong(_cursorIndexOfTaggedYouPostsCount);
            _item.setTaggedYouPostsCount(_tmpTaggedYouPostsCount);
            final boolean _tmpIsBlockMe;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfBlockMe);
            _tmpIsBlockMe = _tmp_2 != 0;
            _item.setBlockMe(_tmpIsBlockMe);
            final boolean _tmpIsUnfollower;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfUnfollower);
            _tmpIsUnfollower = _tmp_3 != 0;
            _item.setUnfollower(_tmpIsUnfollower);
            final boolean _tmpIsNewFollower;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfNewFollower);
            _tmpIsNewFollower = _tmp_4 != 0;
            _item.setNewFollower(_tmpIsNewFollower);
            final boolean _tmpIsBestFriend;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfBestFriend);
            _tmpIsBestFriend = _tmp_5 != 0;
            _item.setBestFriend(_tmpIsBestFriend);
          }
          final InstaUserMetadataModel _tmpInstaUserMetadata;
          final Long _tmpKey_1;
          // The metadata lookup uses the current row's userId, so each pair matches its own user.
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfUserId);
          _tmpInstaUserMetadata = _collectionInstaUsers.get(_tmpKey_1);
          final EngagedUserWithMetadataModel _item_1 = new EngagedUserWithMetadataModel(_tmpInstaUserMetadata,_item);
          _result.add(_item_1);
        }
        // Success must be set before returning, or endTransaction() rolls back.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      // The transaction always ends here, after the cursor has been closed.
      __db.endTransaction();
    }
  }
}
