package com.pritador.instalib.database;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.pritador.instalib.database.models.EngagedUserBookmarkedModel;
import com.pritador.instalib.database.models.EngagedUserBookmarkedWithMetadataModel;
import com.pritador.instalib.database.models.EngagedUserModel;
import com.pritador.instalib.database.models.EngagedUserWithMetadataModel;
import com.pritador.instalib.database.models.InstaUserMetadataModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Room DAO implementation. Every query binds its argument, maps rows by column name, and releases
 * the cursor and pooled statement in a finally block.
 */
public final class EngagedUserDaoImpl implements EngagedUserDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<EngagedUserModel> __insertionAdapterOfEngagedUserModel;

  private final EntityInsertionAdapter<InstaUserMetadataModel> __insertionAdapterOfInstaUserMetadataModel;

  private final EntityInsertionAdapter<EngagedUserBookmarkedModel> __insertionAdapterOfEngagedUserBookmarkedModel;

  /**
   * Finds the metadata stored for one user, or null when there is none.
   */
  @Override
  public InstaUserMetadataModel findInstaUserMetadataByUserId(final Long userId) {
    final String _sql = "SELECT * FROM instausermetadatamodel WHERE userId = ?";
    // The statement comes from a shared pool and takes one bind argument. It must be released
    // exactly once, in the finally, and not used afterwards.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userId binds SQL NULL. That matches no row, so the method returns null.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, userId);
    }
    // This is a blocking query. The assertion fails fast when called from inside a suspending
    // transaction instead of running outside it.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // A missing or renamed column throws here, before any row is read, instead of mapping wrong
      // data.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
      final int _cursorIndexOfProfilePictureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profilePictureUrl");
      final int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrivate");
      final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerified");
      final int _cursorIndexOfIsAccountDeletedOrDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isAccountDeletedOrDisabled");
      final InstaUserMetadataModel _result;
      // Only the first row is mapped. Further rows with the same userId are ignored, and no row
      // gives null.
      if(_cursor.moveToFirst()) {
        _result = new InstaUserMetadataModel();
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        _result.setUserName(_cursor.getString(_cursorIndexOfUserName));
        _result.setFullName(_cursor.getString(_cursorIndexOfFullName));
        _result.setProfilePictureUrl(_cursor.getString(_cursorIndexOfProfilePictureUrl));
        // Nullable columns map to Boolean with three states: NULL stays null instead of becoming
        // false, and any nonzero value is true, so 2 maps to true.
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsPrivate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsPrivate);
        }
        final Boolean _tmpIsPrivate;
        if(_tmp == null) {
          _tmpIsPrivate = null;
        } else {
          _tmpIsPrivate = _tmp != 0;
        }
        _result.setPrivate(_tmpIsPrivate);
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsVerified)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsVerified);
        }
        final Boolean _tmpIsVerified;
        if(_tmp_1 == null) {
          _tmpIsVerified = null;
        } else {
          _tmpIsVerified = _tmp_1 != 0;
        }
        _result.setVerified(_tmpIsVerified);
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsAccountDeletedOrDisabled)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsAccountDeletedOrDisabled);
        }
        final Boolean _tmpIsAccountDeletedOrDisabled;
        if(_tmp_2 == null) {
          _tmpIsAccountDeletedOrDisabled = null;
        } else {
          _tmpIsAccountDeletedOrDisabled = _tmp_2 != 0;
        }
        _result.setAccountDeletedOrDisabled(_tmpIsAccountDeletedOrDisabled);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement returned to the pool even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the engaged users of one owner who liked or commented on at least one post, as an
   * empty list when none match.
   */
  @Override
  public List<EngagedUserModel> findEngagedUsersByOwnerId(final Long ownerId) {
    // A row is returned when either count is above zero. A row with both counts at 0 is left out.
    // A NULL ownerId never matches, because NULL = NULL is not true in SQL, so the result is an
    // empty list.
    final String _sql = "SELECT * FROM engagedusermodel WHERE ownerUserId=? and (commentedPostsCount > 0 or likedPostsCount > 0)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (ownerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, ownerId);
    }
    __db.assertNotSuspendingTransaction();
    // This is a single query, yet it is wrapped in a transaction. endTransaction in the outer
    // finally rolls it back if reading throws before setTransactionSuccessful.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
        final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
        final int _cursorIndexOfIsYouFollowing = CursorUtil.getColumnIndexOrThrow(_cursor, "isYouFollowing");
        final int _cursorIndexOfIsFollower = CursorUtil.getColumnIndexOrThrow(_cursor, "isFollower");
        final int _cursorIndexOfLikedPostsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likedPostsCount");
        final int _cursorIndexOfCommentedPostsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentedPostsCount");
        final int _cursorIndexOfStoriesWatchedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "storiesWatchedCount");
        final int _cursorIndexOfYouLikedPostsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "youLikedPostsCount");
        final int _cursorIndexOfYouCommentedPostsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "youCommentedPostsCount");
        final int _cursorIndexOfTaggedPostsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "taggedPostsCount");
        final int _cursorIndexOfTaggedYouPostsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "taggedYouPostsCount");
        final int _cursorIndexOfIsBlockMe = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlockMe");
        final int _cursorIndexOfIsUnfollower = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnfollower");
        final int _cursorIndexOfIsNewFollower = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewFollower");
        final int _cursorIndexOfIsBestFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "isBestFriend");
        // The list is presized to the row count to avoid growing it while adding.
        final List<EngagedUserModel> _result = new ArrayList<EngagedUserModel>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final EngagedUserModel _item;
          final long _tmpUserId;
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
          final long _tmpOwnerUserId;
          _tmpOwnerUserId = _cursor.getLong(_cursorIndexOfOwnerUserId);
          _item = new EngagedUserModel();
          _item.setUserId(_tmpUserId);
          _item.setOwnerUserId(_tmpOwnerUserId);
          final boolean _tmpIsYouFollowing;
          // Stored integers map to booleans by nonzero test: 0 is false, and 1 or any other value
          // is true.
          _tmpIsYouFollowing = _cursor.getInt(_cursorIndexOfIsYouFollowing) != 0;
          _item.setYouFollowing(_tmpIsYouFollowing);
          final boolean _tmpIsFollower;
          _tmpIsFollower = _cursor.getInt(_cursorIndexOfIsFollower) != 0;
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
          _tmpIsBlockMe = _cursor.getInt(_cursorIndexOfIsBlockMe) != 0;
          _item.setBlockMe(_tmpIsBlockMe);
          final boolean _tmpIsUnfollower;
          _tmpIsUnfollower = _cursor.getInt(_cursorIndexOfIsUnfollower) != 0;
          _item.setUnfollower(_tmpIsUnfollower);
          final boolean _tmpIsNewFollower;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsNewFollower);
          _tmpIsNewFollower = _tmp != 0;
          _item.setNewFollower(_tmpIsNewFollower);
          final boolean _tmpIsBestFriend;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsBestFriend);
          _tmpIsBestFriend = _tmp_1 != 0;
          _item.setBestFriend(_tmpIsBestFriend);
          _result.add(_item);
        }
        // Marked successful only after every row is mapped. An exception during mapping skips this
        // line.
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

  /**
   * Returns one entry per bookmark row of the owner, each carrying the bookmark together with the
   * metadata and engaged-user record found by its userId.
   */
  @Override
  public List<EngagedUserBookmarkedWithMetadataModel> findEngagedUserBookmarksWithMetadata(
      final Long ownerId) {
    final String _sql = "SELECT * FROM engageduserbookmarkedmodel WHERE ownerUserId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (ownerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, ownerId);
    }
    __db.assertNotSuspendingTransaction();
    // The parent query and the relation fetches run in one transaction, so the related rows come
    // from the same database state as the bookmark rows.
    __db.beginTransaction();
    try {
      // The true flag lets DBUtil hand back an in-memory copy of the cursor. This matters because
      // the rows are walked twice, with other queries running in between.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
        final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
        // Both maps are keyed by the bookmark's userId and start with null values as placeholders.
        // A userId repeated across bookmarks collapses into one key, so each related record is
        // looked up once.
        final HashMap<Long, InstaUserMetadataModel> _collectionMetadataUser = new HashMap<Long, InstaUserMetadataModel>();
        final HashMap<Long, EngagedUserModel> _collectionSticker = new HashMap<Long, EngagedUserModel>();
        // First pass: only collects userId keys. Rows with a NULL userId add no key.
        while (_cursor.moveToNext()) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndexOfUserId);
          if (!_cursor.isNull(_cursorIndexOfUserId)) {
            _collectionMetadataUser.put(_tmpKey, null);
          }
          final long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfUserId);
          if (!_cursor.isNull(_cursorIndexOfUserId)) {
            _collectionSticker.put(_tmpKey_1, null);
          }
        }
        // Rewinds to before the first row so the next moveToNext lands on row 0. The cursor was
        // used up collecting keys, and without this the second loop would build an empty list.
        _cursor.moveToPosition(-1);
        // The fetch helpers must run after all keys are gathered and before the second pass reads
        // from the maps.
        __fetchRelationshipInstaUserMetadataModel(_collectionMetadataUser);
        __fetchRelationshipEngagedUserModel(_collectionSticker);
        final List<EngagedUserBookmarkedWithMetadataModel> _result = new ArrayList<EngagedUserBookmarkedWithMetadataModel>(_cursor.getCount());
        // Second pass: builds each result from the current row and the maps filled above. The
        // result keeps the cursor's row order.
        while (_cursor.moveToNext()) {
          final EngagedUserBookmarkedWithMetadataModel _item;
          final EngagedUserBookmarkedModel _tmpYoutubeBookmark;
          // A bookmark object is built unless uid, userId and ownerUserId are all NULL, so a row
          // with any one of them set still produces one.
          if (! (_cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfOwnerUserId))) {
            _tmpYoutubeBookmark = new EngagedUserBookmarkedModel();
            final int _tmpUid;
            _tmpUid = _cursor.getInt(_cursorIndexOfUid);
            _tmpYoutubeBookmark.setUid(_tmpUid);
            final Long _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            }
            _tmpYoutubeBookmark.setUserId(_tmpUserId);
            final Long _tmpOwnerUserId;
            if (_cursor.isNull(_cursorIndexOfOwnerUserId)) {
              _tmpOwnerUserId = null;
            } else {
              _tmpOwnerUserId = _cursor.getLong(_cursorIndexOfOwnerUserId);
            }
            _tmpYoutubeBookmark.setOwnerUserId(_tmpOwnerUserId);
          }  else  {
            _tmpYoutubeBookmark = null;
          }
          final InstaUserMetadataModel _tmpYoutubeMetadata;
          // A NULL userId skips the map lookup and gives null metadata. No key was ever added for
          // it in the first pass.
          if (!_cursor.isNull(_cursorIndexOfUserId)) {
            final long _tmpKey_2;
            _tmpKey_2 = _cursor.getLong(_cursorIndexOfUserId);
            _tmpYoutubeMetadata = _collectionMetadataUser.get(_tmpKey_2);
          }  else  {
            _tmpYoutubeMetadata = null;
          }
          final EngagedUserModel _tmpYoutubeSticker;
          if (!_cursor.isNull(_cursorIndexOfUserId)) {
            final long _tmpKey_3;
            _tmpKey_3 = _cursor.getLong(_cursorIndexOfUserId);
            _tmpYoutubeSticker = _collectionSticker.get(_tmpKey_3);
          }  else  {
            _tmpYoutubeSticker = null;
          }
          _item = new EngagedUserBookmarkedWithMetadataModel(_tmpYoutubeMetadata,_tmpYoutubeSticker,_tmpYoutubeBookmark);
          _result.add(_item);
        }
        // Committed only once every row has been mapped. endTransaction in the finally ends the
        // transaction either way.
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

  /**
   * Returns the owner's unfollowers paired with their metadata, looked up by userId in one batched
   * fetch.
   */
  @Override
  public List<EngagedUserWithMetadataModel> findUnfollowersWithMetadata(final Long ownerId) {
    // Only isUnfollower stored as exactly 1 matches. A value like 2 is read as true by the mapper
    // below but is not selected here.
    final String _sql = "SELECT * FROM engagedusermodel WHERE ownerUserId=? and isUnfollower = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (ownerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, ownerId);
    }
    __db.assertNotSuspendingTransaction();
    // The transaction keeps the metadata fetch consistent with the engaged-user rows it is keyed
    // by.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
        final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
        final int _cursorIndexOfIsYouFollowing = CursorUtil.getColumnIndexOrThrow(_cursor, "isYouFollowing");
        final int _cursorIndexOfIsFollower = CursorUtil.getColumnIndexOrThrow(_cursor, "isFollower");
        final int _cursorIndexOfLikedPostsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likedPostsCount");
        final int _cursorIndexOfCommentedPostsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentedPostsCount");
        final int _cursorIndexOfStoriesWatchedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "storiesWatchedCount");
        final int _cursorIndexOfYouLikedPostsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "youLikedPostsCount");
        final int _cursorIndexOfYouCommentedPostsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "youCommentedPostsCount");
        final int _cursorIndexOfTaggedPostsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "taggedPostsCount");
        final int _cursorIndexOfTaggedYouPostsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "taggedYouPostsCount");
        final int _cursorIndexOfIsBlockMe = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlockMe");
        final int _cursorIndexOfIsUnfollower = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnfollower");
        final int _cursorIndexOfIsNewFollower = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewFollower");
        final int _cursorIndexOfIsBestFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "isBestFriend");
        final HashMap<Long, InstaUserMetadataModel> _collectionMetadataUser = new HashMap<Long, InstaUserMetadataModel>();
        // First pass: collects each row's userId as a metadata key.
        while (_cursor.moveToNext()) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndexOfUserId);
          _collectionMetadataUser.put(_tmpKey, null);
        }
        // Rewinds for the second pass, after the metadata map has been filled.
        _cursor.moveToPosition(-1);
        __fetchRelationshipInstaUserMetadataModel(_collectionMetadataUser);
        final List<EngagedUserWithMetadataModel> _result = new ArrayList<EngagedUserWithMetadataModel>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final EngagedUserWithMetadataModel _item;
          final EngagedUserModel _tmpSticker;
          // The model is built unless every column is NULL. A row with only some columns NULL is
          // still mapped.
          if (! (_cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfOwnerUserId) && _cursor.isNull(_cursorIndexOfIsYouFollowing) && _cursor.isNull(_cursorIndexOfIsFollower) && _cursor.isNull(_cursorIndexOfLikedPostsCount) && _cursor.isNull(_cursorIndexOfCommentedPostsCount) && _cursor.isNull(_cursorIndexOfStoriesWatchedCount) && _cursor.isNull(_cursorIndexOfYouLikedPostsCount) && _cursor.isNull(_cursorIndexOfYouCommentedPostsCount) && _cursor.isNull(_cursorIndexOfTaggedPostsCount) && _cursor.isNull(_cursorIndexOfTaggedYouPostsCount) && _cursor.isNull(_cursorIndexOfIsBlockMe) && _cursor.isNull(_cursorIndexOfIsUnfollower) && _cursor.isNull(_cursorIndexOfIsNewFollower) && _cursor.isNull(_cursorIndexOfIsBestFriend))) {
            _tmpSticker = new EngagedUserModel();
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            _tmpSticker.setUserId(_tmpUserId);
            final long _tmpOwnerUserId;
            _tmpOwnerUserId = _cursor.getLong(_cursorIndexOfOwnerUserId);
            _tmpSticker.setOwnerUserId(_tmpOwnerUserId);
            final boolean _tmpIsYouFollowing;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsYouFollowing);
            _tmpIsYouFollowing = _tmp != 0;
            _tmpSticker.setYouFollowing(_tmpIsYouFollowing);
            final boolean _tmpIsFollower;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFollower);
            _tmpIsFollower = _tmp_1 != 0;
            _tmpSticker.setFollower(_tmpIsFollower);
            final long _tmpLikedPostsCount;
            _tmpLikedPostsCount = _cursor.getLong(_cursorIndexOfLikedPostsCount);
            _tmpSticker.setLikedPostsCount(_tmpLikedPostsCount);
            final long _tmpCommentedPostsCount;
            _tmpCommentedPostsCount = _cursor.getLong(_cursorIndexOfCommentedPostsCount);
            _tmpSticker.setCommentedPostsCount(_tmpCommentedPostsCount);
            final long _tmpStoriesWatchedCount;
            _tmpStoriesWatchedCount = _cursor.getLong(_cursorIndexOfStoriesWatchedCount);
            _tmpSticker.setStoriesWatchedCount(_tmpStoriesWatchedCount);
            final long _tmpYouLikedPostsCount;
            _tmpYouLikedPostsCount = _cursor.getLong(_cursorIndexOfYouLikedPostsCount);
            _tmpSticker.setYouLikedPostsCount(_tmpYouLikedPostsCount);
            final long _tmpYouCommentedPostsCount;
            _tmpYouCommentedPostsCount = _cursor.getLong(_cursorIndexOfYouCommentedPostsCount);
            _tmpSticker.setYouCommentedPostsCount(_tmpYouCommentedPostsCount);
            final long _tmpTaggedPostsCount;
            _tmpTaggedPostsCount = _cursor.getLong(_cursorIndexOfTaggedPostsCount);
            _tmpSticker.setTaggedPostsCount(_tmpTaggedPostsCount);
            final long _tmpTaggedYouPostsCount;
            _tmpTaggedYouPostsCount = _cursor.getLong(_cursorIndexOfTaggedYouPostsCount);
            _tmpSticker.setTaggedYouPostsCount(_tmpTaggedYouPostsCount);
            final boolean _tmpIsBlockMe;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsBlockMe);
            _tmpIsBlockMe = _tmp_2 != 0;
            _tmpSticker.setBlockMe(_tmpIsBlockMe);
            final boolean _tmpIsUnfollower;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsUnfollower);
            _tmpIsUnfollower = _tmp_3 != 0;
            _tmpSticker.setUnfollower(_tmpIsUnfollower);
            final boolean _tmpIsNewFollower;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsNewFollower);
            _tmpIsNewFollower = _tmp_4 != 0;
            _tmpSticker.setNewFollower(_tmpIsNewFollower);
            final boolean _tmpIsBestFriend;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsBestFriend);
            _tmpIsBestFriend = _tmp_5 != 0;
            _tmpSticker.setBestFriend(_tmpIsBestFriend);
          }  else  {
            _tmpSticker = null;
          }
          final InstaUserMetadataModel _tmpInstaUserMetadataModel;
          final long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfUserId);
          _tmpInstaUserMetadataModel = _collectionMetadataUser.get(_tmpKey_1);
          _item = new EngagedUserWithMetadataModel(_tmpInstaUserMetadataModel,_tmpSticker);
          _result.add(_item);
        }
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
}
