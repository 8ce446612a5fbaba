package com.pritador.instalib.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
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
 * Room access object for engaged users, each row keyed by userId together with ownerUserId. Every
 * read maps the same fifteen columns, so a renamed column breaks all three queries at once.
 */
public final class EngagedUserDaoImpl implements EngagedUserDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<EngagedUserModel> __insertionAdapterOfEngagedUserModel;

  private final EntityInsertionAdapter<InstaUserMetadataModel> __insertionAdapterOfInstaUserMetadataModel;

  private final EntityInsertionAdapter<EngagedUserBookmarkedModel> __insertionAdapterOfEngagedUserBookmarkedModel;

  private final EntityDeletionOrUpdateAdapter<InstaUserMetadataModel> __updateAdapterOfInstaUserMetadataModel;

  @Override
  public EngagedUserWithMetadataModel findEngagedUserWithMetadata(Long userId, Long ownerUserId) {
      final String _sql = "SELECT * FROM engagedusermodel WHERE userId = ? and ownerUserId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null id is bound as SQL NULL. Because "userId = NULL" never matches, a null argument
    // yields no row and a null result.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, userId);
    }
    _argIndex = 2;
    if (ownerUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, ownerUserId);
    }
    // This throws if the calling thread is inside a suspending transaction, where a blocking query
    // is not allowed.
    __db.assertNotSuspendingTransaction();
    // The user query and the metadata query run in one transaction, so both see the same data. A
    // write between them could otherwise pair a user with stale or missing metadata.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // This throws if the column is missing from the result, rather than reading from index -1.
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
        final int _cursorIndexOfIsUnFollower = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnfollower");
        final int _cursorIndexOfIsNewFollower = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewFollower");
        final int _cursorIndexOfIsBestFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "isBestFriend");
        final HashMap<Long, InstaUserMetadataModel> _collectionInstaUserMetadataModel = new HashMap<Long, InstaUserMetadataModel>();
        // collect the user ids first, then load their metadata in one pass
        while (_cursor.moveToNext()) {
          // Only the keys matter here; the null values are placeholders for the fetch to fill.
          // Duplicate user ids fold into a single key, so each id's metadata is fetched once.
          _collectionInstaUserMetadataModel.put(_cursor.getLong(_cursorIndexOfUserId), null);
        }
        // This rewinds to before the first row because the collecting loop left the cursor past
        // the end. Without it, moveToFirst still works, but the list query's moveToNext loop would
        // see no rows.
        _cursor.moveToPosition(-1);
        // This fills the map in place. An empty map, from a query with no rows, still reaches this
        // call.
        __fetchRelationshipInstaUserMetadataModelAscomPritadorInstalibDatabaseModelsInstaUserMetadataModel(_collectionInstaUserMetadataModel);
        final EngagedUserWithMetadataModel _result;
        // If several rows match, only the first is used. No row gives a null result, not an empty
        // pair.
        if(_cursor.moveToFirst()) {
          final EngagedUserModel _tmpEngagedUserModel;
          final boolean _tmpIsNull;
          // The whole object is null only when every column is null. A row with at least one
          // non-null column still becomes a full model.
          _tmpIsNull = _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfOwnerUserId) && _cursor.isNull(_cursorIndexOfIsYouFollowing) && _cursor.isNull(_cursorIndexOfIsFollower) && _cursor.isNull(_cursorIndexOfLikedPostsCount) && _cursor.isNull(_cursorIndexOfCommentedPostsCount) && _cursor.isNull(_cursorIndexOfStoriesWatchedCount) && _cursor.isNull(_cursorIndexOfYouLikedPostsCount) && _cursor.isNull(_cursorIndexOfYouCommentedPostsCount) && _cursor.isNull(_cursorIndexOfTaggedPostsCount) && _cursor.isNull(_cursorIndexOfTaggedYouPostsCount) && _cursor.isNull(_cursorIndexOfIsBlockMe) && _cursor.isNull(_cursorIndexOfIsUnFollower) && _cursor.isNull(_cursorIndexOfIsNewFollower) && _cursor.isNull(_cursorIndexOfIsBestFriend);
          if (_tmpIsNull) {
            _tmpEngagedUserModel = null;
          } else {
            _tmpEngagedUserModel = new EngagedUserModel();
            _tmpEngagedUserModel.setUserId(_cursor.getLong(_cursorIndexOfUserId));
            _tmpEngagedUserModel.setOwnerUserId(_cursor.getLong(_cursorIndexOfOwnerUserId));
            final boolean _tmpIsYouFollowing;
            // Booleans are stored as integers, and any non-zero value reads as true, e.g. 2 maps
            // to true.
            _tmpIsYouFollowing = _cursor.getInt(_cursorIndexOfIsYouFollowing) != 0;
            _tmpEngagedUserModel.setYouFollowing(_tmpIsYouFollowing);
            final boolean _tmpIsFollower;
            _tmpIsFollower = _cursor.getInt(_cursorIndexOfIsFollower) != 0;
            _tmpEngagedUserModel.setFollower(_tmpIsFollower);
            _tmpEngagedUserModel.setLikedPostsCount(_cursor.getLong(_cursorIndexOfLikedPostsCount));
            _tmpEngagedUserModel.setCommentedPostsCount(_cursor.getLong(_cursorIndexOfCommentedPostsCount));
            _tmpEngagedUserModel.setStoriesWatchedCount(_cursor.getLong(_cursorIndexOfStoriesWatchedCount));
            _tmpEngagedUserModel.setYouLikedPostsCount(_cursor.getLong(_cursorIndexOfYouLikedPostsCount));
            _tmpEngagedUserModel.setYouCommentedPostsCount(_cursor.getLong(_cursorIndexOfYouCommentedPostsCount));
            _tmpEngagedUserModel.setTaggedPostsCount(_cursor.getLong(_cursorIndexOfTaggedPostsCount));
            _tmpEngagedUserModel.setTaggedYouPostsCount(_cursor.getLong(_cursorIndexOfTaggedYouPostsCount));
            final boolean _tmpIsBlockMe;
            _tmpIsBlockMe = _cursor.getInt(_cursorIndexOfIsBlockMe) != 0;
            _tmpEngagedUserModel.setBlockMe(_tmpIsBlockMe);
            final boolean _tmpIsUnFollower;
            _tmpIsUnFollower = _cursor.getInt(_cursorIndexOfIsUnFollower) != 0;
            _tmpEngagedUserModel.setUnfollower(_tmpIsUnFollower);
            final boolean _tmpIsNewFollower;
            _tmpIsNewFollower = _cursor.getInt(_cursorIndexOfIsNewFollower) != 0;
            _tmpEngagedUserModel.setNewFollower(_tmpIsNewFollower);
            final boolean _tmpIsBestFriend;
            _tmpIsBestFriend = _cursor.getInt(_cursorIndexOfIsBestFriend) != 0;
            _tmpEngagedUserModel.setBestFriend(_tmpIsBestFriend);
          }
          // The metadata lookup runs even when the model is null, so the pair can hold metadata
          // with no user. If the metadata row is missing, the lookup returns null and the pair
          // holds no metadata.
          InstaUserMetadataModel _tmpInstaUserMetadataModel = _collectionInstaUserMetadataModel.get(_cursor.getLong(_cursorIndexOfUserId));
          _result = new EngagedUserWithMetadataModel(_tmpInstaUserMetadataModel,_tmpEngagedUserModel);
        } else {
          _result = null;
        }
        // The transaction is marked successful only after all mapping is done. An exception while
        // mapping leaves it unmarked, and endTransaction then rolls it back.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // The statement goes back to Room's pool here. It runs after the cursor is closed and must
        // not be touched after this.
        _statement.release();
      }
    } finally {
      // This ends the transaction even on failure. Without the success mark it rolls back.
      __db.endTransaction();
    }
  }

  @Override
  public List<EngagedUserWithMetadataModel> findTopEngagedFollowers(Long ownerUserId) {
      // Only followers with at least one liked post are included, ordered by likedPostsCount from
      // lowest to highest. At most 25 rows come back, so 30 matches return the 25 with the
      // smallest counts.
      final String _sql = "SELECT * FROM engagedusermodel WHERE ownerUserId=? and isFollower = 1 and likedPostsCount > 0 ORDER BY likedPostsCount ASC LIMIT 25";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null owner binds NULL, which matches nothing, so the result is an empty list rather than
    // null.
    if (ownerUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, ownerUserId);
    }
    __db.assertNotSuspendingTransaction();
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
        final int _cursorIndexOfIsUnFollower = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnfollower");
        final int _cursorIndexOfIsNewFollower = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewFollower");
        final int _cursorIndexOfIsBestFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "isBestFriend");
        final HashMap<Long, InstaUserMetadataModel> _collectionInstaUserMetadataModel = new HashMap<Long, InstaUserMetadataModel>();
        // collect the user ids first, then load their metadata in one pass
        while (_cursor.moveToNext()) {
          _collectionInstaUserMetadataModel.put(_cursor.getLong(_cursorIndexOfUserId), null);
        }
        _cursor.moveToPosition(-1);
        __fetchRelationshipInstaUserMetadataModelAscomPritadorInstalibDatabaseModelsInstaUserMetadataModel(_collectionInstaUserMetadataModel);
        // The capacity is the row count, so adding every row needs no resize. An empty cursor
        // gives an empty list, never null.
        final List<EngagedUserWithMetadataModel> _result = new ArrayList<EngagedUserWithMetadataModel>(_cursor.getCount());
        // This loop relies on the rewind above to start at the first row again.
        while(_cursor.moveToNext()) {
          final EngagedUserModel _tmpEngagedUserModel;
          final boolean _tmpIsNull;
          _tmpIsNull = _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfOwnerUserId) && _cursor.isNull(_cursorIndexOfIsYouFollowing) && _cursor.isNull(_cursorIndexOfIsFollower) && _cursor.isNull(_cursorIndexOfLikedPostsCount) && _cursor.isNull(_cursorIndexOfCommentedPostsCount) && _cursor.isNull(_cursorIndexOfStoriesWatchedCount) && _cursor.isNull(_cursorIndexOfYouLikedPostsCount) && _cursor.isNull(_cursorIndexOfYouCommentedPostsCount) && _cursor.isNull(_cursorIndexOfTaggedPostsCount) && _cursor.isNull(_cursorIndexOfTaggedYouPostsCount) && _cursor.isNull(_cursorIndexOfIsBlockMe) && _cursor.isNull(_cursorIndexOfIsUnFollower) && _cursor.isNull(_cursorIndexOfIsNewFollower) && _cursor.isNull(_cursorIndexOfIsBestFriend);
          if (_tmpIsNull) {
            _tmpEngagedUserModel = null;
          } else {
            _tmpEngagedUserModel = new EngagedUserModel();
            _tmpEngagedUserModel.setUserId(_cursor.getLong(_cursorIndexOfUserId));
            _tmpEngagedUserModel.setOwnerUserId(_cursor.getLong(_cursorIndexOfOwnerUserId));
            final boolean _tmpIsYouFollowing;
            _tmpIsYouFollowing = _cursor.getInt(_cursorIndexOfIsYouFollowing) != 0;
            _tmpEngagedUserModel.setYouFollowing(_tmpIsYouFollowing);
            final boolean _tmpIsFollower;
            _tmpIsFollower = _cursor.getInt(_cursorIndexOfIsFollower) != 0;
            _tmpEngagedUserModel.setFollower(_tmpIsFollower);
            _tmpEngagedUserModel.setLikedPostsCount(_cursor.getLong(_cursorIndexOfLikedPostsCount));
            _tmpEngagedUserModel.setCommentedPostsCount(_cursor.getLong(_cursorIndexOfCommentedPostsCount));
            _tmpEngagedUserModel.setStoriesWatchedCount(_cursor.getLong(_cursorIndexOfStoriesWatchedCount));
            _tmpEngagedUserModel.setYouLikedPostsCount(_cursor.getLong(_cursorIndexOfYouLikedPostsCount));
            _tmpEngagedUserModel.setYouCommentedPostsCount(_cursor.getLong(_cursorIndexOfYouCommentedPostsCount));
            _tmpEngagedUserModel.setTaggedPostsCount(_cursor.getLong(_cursorIndexOfTaggedPostsCount));
            _tmpEngagedUserModel.setTaggedYouPostsCount(_cursor.getLong(_cursorIndexOfTaggedYouPostsCount));
            final boolean _tmpIsBlockMe;
            _tmpIsBlockMe = _cursor.getInt(_cursorIndexOfIsBlockMe) != 0;
            _tmpEngagedUserModel.setBlockMe(_tmpIsBlockMe);
            final boolean _tmpIsUnFollower;
            _tmpIsUnFollower = _cursor.getInt(_cursorIndexOfIsUnFollower) != 0;
            _tmpEngagedUserModel.setUnfollower(_tmpIsUnFollower);
            final boolean _tmpIsNewFollower;
            _tmpIsNewFollower = _cursor.getInt(_cursorIndexOfIsNewFollower) != 0;
            _tmpEngagedUserModel.setNewFollower(_tmpIsNewFollower);
            final boolean _tmpIsBestFriend;
            _tmpIsBestFriend = _cursor.getInt(_cursorIndexOfIsBestFriend) != 0;
            _tmpEngagedUserModel.setBestFriend(_tmpIsBestFriend);
          }
          // Each list item takes its metadata from the shared map, so rows with the same userId
          // share the same metadata object.
          InstaUserMetadataModel _tmpInstaUserMetadataModel = _collectionInstaUserMetadataModel.get(_cursor.getLong(_cursorIndexOfUserId));
          final EngagedUserWithMetadataModel _item;
          _item = new EngagedUserWithMetadataModel(_tmpInstaUserMetadataModel,_tmpEngagedUserModel);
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

  /**
   * Updates the stored metadata row that matches the given object's primary key. If no row
   * matches, nothing changes and no error is raised.
   */
  @Override
  public void updateInstaUserMetadata(InstaUserMetadataModel user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // This runs inside its own transaction so a failed update leaves the table as it was.
      __updateAdapterOfInstaUserMetadataModel.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Reads a single engaged user without metadata. Unlike findEngagedUserWithMetadata, no all-null
   * check is made, so any matching row yields a non-null model.
   */
  @Override
  public EngagedUserModel findEngagedUser(Long userId, Long ownerUserId) {
      final String _sql = "SELECT * FROM engagedusermodel WHERE userId = ? and ownerUserId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, userId);
    }
    _argIndex = 2;
    if (ownerUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, ownerUserId);
    }
    __db.assertNotSuspendingTransaction();
    // No transaction is opened because this is one query with no related lookup.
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
      final int _cursorIndexOfIsUnFollower = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnfollower");
      final int _cursorIndexOfIsNewFollower = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewFollower");
      final int _cursorIndexOfIsBestFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "isBestFriend");
      final EngagedUserModel _result;
      // Only the first matching row is read. When nothing matches, or either argument is null, the
      // result is null.
      if(_cursor.moveToFirst()) {
        _result = new EngagedUserModel();
        _result.setUserId(_cursor.getLong(_cursorIndexOfUserId));
        _result.setOwnerUserId(_cursor.getLong(_cursorIndexOfOwnerUserId));
        final boolean _tmpIsYouFollowing;
        _tmpIsYouFollowing = _cursor.getInt(_cursorIndexOfIsYouFollowing) != 0;
        _result.setYouFollowing(_tmpIsYouFollowing);
        final boolean _tmpIsFollower;
        _tmpIsFollower = _cursor.getInt(_cursorIndexOfIsFollower) != 0;
        _result.setFollower(_tmpIsFollower);
        _result.setLikedPostsCount(_cursor.getLong(_cursorIndexOfLikedPostsCount));
        _result.setCommentedPostsCount(_cursor.getLong(_cursorIndexOfCommentedPostsCount));
        _result.setStoriesWatchedCount(_cursor.getLong(_cursorIndexOfStoriesWatchedCount));
        _result.setYouLikedPostsCount(_cursor.getLong(_cursorIndexOfYouLikedPostsCount));
        _result.setYouCommentedPostsCount(_cursor.getLong(_cursorIndexOfYouCommentedPostsCount));
        _result.setTaggedPostsCount(_cursor.getLong(_cursorIndexOfTaggedPostsCount));
        _result.setTaggedYouPostsCount(_cursor.getLong(_cursorIndexOfTaggedYouPostsCount));
        final boolean _tmpIsBlockMe;
        _tmpIsBlockMe = _cursor.getInt(_cursorIndexOfIsBlockMe) != 0;
        _result.setBlockMe(_tmpIsBlockMe);
        final boolean _tmpIsUnFollower;
        _tmpIsUnFollower = _cursor.getInt(_cursorIndexOfIsUnFollower) != 0;
        _result.setUnfollower(_tmpIsUnFollower);
        final boolean _tmpIsNewFollower;
        _tmpIsNewFollower = _cursor.getInt(_cursorIndexOfIsNewFollower) != 0;
        _result.setNewFollower(_tmpIsNewFollower);
        final boolean _tmpIsBestFriend;
        _tmpIsBestFriend = _cursor.getInt(_cursorIndexOfIsBestFriend) != 0;
        _result.setBestFriend(_tmpIsBestFriend);
      } else {
        _result = null;
      }
      // The cursor and statement are released in the finally block even when mapping throws, e.g.
      // on a missing column.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
