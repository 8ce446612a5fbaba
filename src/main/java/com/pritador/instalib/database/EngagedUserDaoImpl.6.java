package com.pritador.instalib.database;

import android.database.Cursor;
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

// Room queries that read engaged users together with their metadata, and the bookmark insert.
public final class EngagedUserDaoImpl implements EngagedUserDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<EngagedUserModel> __insertionAdapterOfEngagedUserModel;

  private final EntityInsertionAdapter<InstaUserMetadataModel> __insertionAdapterOfInstaUserMetadataModel;

  private final EntityInsertionAdapter<EngagedUserBookmarkedModel> __insertionAdapterOfEngagedUserBookmarkedModel;

  @Override
  public List<EngagedUserWithMetadataModel> getFollowersNotFollowingBack(final Long ownerUserId) {
    final String _sql = "SELECT * FROM engagedusermodel WHERE ownerUserId = ? and isYouFollowing = 0 and isFollower = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null owner binds SQL NULL. "ownerUserId = NULL" is never true, so the method returns an
    // empty list, not every row.
    if (ownerUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, ownerUserId);
    }
    // Blocking read; it fails if called while a coroutine (suspending) transaction is open on this
    // database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Column indexes are resolved once by name before the loop. A missing column throws here and
      // aborts the whole call.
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
        // Keys are the userIds of the selected rows, each mapped to null until
        // loadInstaUserMetadata runs. A userId that appears on several rows becomes one key, so
        // those rows share one metadata value.
        final HashMap<Long, InstaUserMetadataModel> _collectionInstaUserItem = new HashMap<Long, InstaUserMetadataModel>();
        while (_cursor.moveToNext()) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfUserId);
          _collectionInstaUserItem.put(_tmpKey, null);
        }
        // Rewinds to before the first row so the second pass sees every row again; without it the
        // next moveToNext returns false and the result stays empty.
        _cursor.moveToPosition(-1);
        // Runs inside the same transaction as the main query, so the metadata is read from the
        // same database state. Any key still mapped to null afterwards gives that row a null
        // metadata object.
        loadInstaUserMetadata(_collectionInstaUserItem);
        // Sized from the row count, which both passes share.
        final List<EngagedUserWithMetadataModel> _result = new ArrayList<EngagedUserWithMetadataModel>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final EngagedUserWithMetadataModel _item;
          final EngagedUserModel _tmpEngagedUser;
          // The engaged user is left null only when every column of the row is null. A row with at
          // least one non-null column is always built in full.
          if (! (_cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfOwnerUserId) && _cursor.isNull(_cursorIndexOfIsYouFollowing) && _cursor.isNull(_cursorIndexOfIsFollower) && _cursor.isNull(_cursorIndexOfLikedPostsCount) && _cursor.isNull(_cursorIndexOfCommentedPostsCount) && _cursor.isNull(_cursorIndexOfStoriesWatchedCount) && _cursor.isNull(_cursorIndexOfYouLikedPostsCount) && _cursor.isNull(_cursorIndexOfYouCommentedPostsCount) && _cursor.isNull(_cursorIndexOfTaggedPostsCount) && _cursor.isNull(_cursorIndexOfTaggedYouPostsCount) && _cursor.isNull(_cursorIndexOfIsBlockMe) && _cursor.isNull(_cursorIndexOfIsUnfollower) && _cursor.isNull(_cursorIndexOfIsNewFollower) && _cursor.isNull(_cursorIndexOfIsBestFriend))) {
            _tmpEngagedUser = new EngagedUserModel();
            _tmpEngagedUser.setUserId(_cursor.getLong(_cursorIndexOfUserId));
            _tmpEngagedUser.setOwnerUserId(_cursor.getLong(_cursorIndexOfOwnerUserId));
            // Booleans are stored as integers, and any non-zero value reads as true, so 0 and 1
            // match the filters in the query.
            _tmpEngagedUser.setYouFollowing(_cursor.getInt(_cursorIndexOfIsYouFollowing) != 0);
            _tmpEngagedUser.setFollower(_cursor.getInt(_cursorIndexOfIsFollower) != 0);
            _tmpEngagedUser.setLikedPostsCount(_cursor.getLong(_cursorIndexOfLikedPostsCount));
            _tmpEngagedUser.setCommentedPostsCount(_cursor.getLong(_cursorIndexOfCommentedPostsCount));
            _tmpEngagedUser.setStoriesWatchedCount(_cursor.getLong(_cursorIndexOfStoriesWatchedCount));
            _tmpEngagedUser.setYouLikedPostsCount(_cursor.getLong(_cursorIndexOfYouLikedPostsCount));
            _tmpEngagedUser.setYouCommentedPostsCount(_cursor.getLong(_cursorIndexOfYouCommentedPostsCount));
            _tmpEngagedUser.setTaggedPostsCount(_cursor.getLong(_cursorIndexOfTaggedPostsCount));
            _tmpEngagedUser.setTaggedYouPostsCount(_cursor.getLong(_cursorIndexOfTaggedYouPostsCount));
            _tmpEngagedUser.setBlockMe(_cursor.getInt(_cursorIndexOfIsBlockMe) != 0);
            final boolean _tmpIsUnfollower;
            _tmpIsUnfollower = _cursor.getInt(_cursorIndexOfIsUnfollower) != 0;
            _tmpEngagedUser.setUnfollower(_tmpIsUnfollower);
            _tmpEngagedUser.setNewFollower(_cursor.getInt(_cursorIndexOfIsNewFollower) != 0);
            final boolean _tmpIsBestFriend;
            _tmpIsBestFriend = _cursor.getInt(_cursorIndexOfIsBestFriend) != 0;
            _tmpEngagedUser.setBestFriend(_tmpIsBestFriend);
          } else {
            _tmpEngagedUser = null;
          }
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfUserId);
          final InstaUserMetadataModel _tmpInstaUserMetadataModel;
          // Looks up the value that loadInstaUserMetadata left for this userId. The key itself is
          // taken from the cursor again rather than from the built model, so it is read even when
          // the model is null.
          _tmpInstaUserMetadataModel = _collectionInstaUserItem.get(_tmpKey_1);
          _item = new EngagedUserWithMetadataModel(_tmpInstaUserMetadataModel,_tmpEngagedUser);
          _result.add(_item);
        }
        // Marks the transaction successful only after every row has been mapped. An exception
        // before this point makes endTransaction roll back instead of commit.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // Returns the statement to Room's pool; it must not be used after this.
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertBookmarkedUser(final EngagedUserBookmarkedModel engagedUserBookmarkedModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
    // insert back.
    try {
      final long _result = __insertionAdapterOfEngagedUserBookmarkedModel.insertAndReturnId(engagedUserBookmarkedModel);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<EngagedUserWithMetadataModel> getMostTaggedYouUsers(final Long ownerUserId) {
    // "> 0" leaves out users whose count is zero, so an owner whose engaged users have no tags
    // gets an empty list.
    final String _sql = "SELECT * FROM engagedusermodel WHERE ownerUserId=? and taggedYouPostsCount > 0 ORDER BY taggedYouPostsCount DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null owner matches no row because "ownerUserId = NULL" is never true.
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
        final int _cursorIndexOfIsUnfollower = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnfollower");
        final int _cursorIndexOfIsNewFollower = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewFollower");
        final int _cursorIndexOfIsBestFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "isBestFriend");
        final HashMap<Long, InstaUserMetadataModel> _collectionInstaUserItem = new HashMap<Long, InstaUserMetadataModel>();
        // First pass: collect the distinct userIds so their metadata can be loaded in one call
        // rather than once per row.
        while (_cursor.moveToNext()) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfUserId);
          _collectionInstaUserItem.put(_tmpKey, null);
        }
        // Rewind so the second pass starts at the first row again.
        _cursor.moveToPosition(-1);
        // Fills the map with metadata; any userId left at null gives a null metadata in its item.
        loadInstaUserMetadata(_collectionInstaUserItem);
        final List<EngagedUserWithMetadataModel> _result = new ArrayList<EngagedUserWithMetadataModel>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final EngagedUserWithMetadataModel _item;
          final EngagedUserModel _tmpEngagedUser;
          // The model is null only when all fifteen columns are null.
          if (! (_cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfOwnerUserId) && _cursor.isNull(_cursorIndexOfIsYouFollowing) && _cursor.isNull(_cursorIndexOfIsFollower) && _cursor.isNull(_cursorIndexOfLikedPostsCount) && _cursor.isNull(_cursorIndexOfCommentedPostsCount) && _cursor.isNull(_cursorIndexOfStoriesWatchedCount) && _cursor.isNull(_cursorIndexOfYouLikedPostsCount) && _cursor.isNull(_cursorIndexOfYouCommentedPostsCount) && _cursor.isNull(_cursorIndexOfTaggedPostsCount) && _cursor.isNull(_cursorIndexOfTaggedYouPostsCount) && _cursor.isNull(_cursorIndexOfIsBlockMe) && _cursor.isNull(_cursorIndexOfIsUnfollower) && _cursor.isNull(_cursorIndexOfIsNewFollower) && _cursor.isNull(_cursorIndexOfIsBestFriend))) {
            _tmpEngagedUser = new EngagedUserModel();
            _tmpEngagedUser.setUserId(_cursor.getLong(_cursorIndexOfUserId));
            _tmpEngagedUser.setOwnerUserId(_cursor.getLong(_cursorIndexOfOwnerUserId));
            _tmpEngagedUser.setYouFollowing(_cursor.getInt(_cursorIndexOfIsYouFollowing) != 0);
            _tmpEngagedUser.setFollower(_cursor.getInt(_cursorIndexOfIsFollower) != 0);
            _tmpEngagedUser.setLikedPostsCount(_cursor.getLong(_cursorIndexOfLikedPostsCount));
            _tmpEngagedUser.setCommentedPostsCount(_cursor.getLong(_cursorIndexOfCommentedPostsCount));
            _tmpEngagedUser.setStoriesWatchedCount(_cursor.getLong(_cursorIndexOfStoriesWatchedCount));
            _tmpEngagedUser.setYouLikedPostsCount(_cursor.getLong(_cursorIndexOfYouLikedPostsCount));
            _tmpEngagedUser.setYouCommentedPostsCount(_cursor.getLong(_cursorIndexOfYouCommentedPostsCount));
            _tmpEngagedUser.setTaggedPostsCount(_cursor.getLong(_cursorIndexOfTaggedPostsCount));
            _tmpEngagedUser.setTaggedYouPostsCount(_cursor.getLong(_cursorIndexOfTaggedYouPostsCount));
            _tmpEngagedUser.setBlockMe(_cursor.getInt(_cursorIndexOfIsBlockMe) != 0);
            final boolean _tmpIsUnfollower;
            _tmpIsUnfollower = _cursor.getInt(_cursorIndexOfIsUnfollower) != 0;
            _tmpEngagedUser.setUnfollower(_tmpIsUnfollower);
            _tmpEngagedUser.setNewFollower(_cursor.getInt(_cursorIndexOfIsNewFollower) != 0);
            final boolean _tmpIsBestFriend;
            _tmpIsBestFriend = _cursor.getInt(_cursorIndexOfIsBestFriend) != 0;
            _tmpEngagedUser.setBestFriend(_tmpIsBestFriend);
          } else {
            _tmpEngagedUser = null;
          }
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfUserId);
          final InstaUserMetadataModel _tmpInstaUserMetadataModel;
          _tmpInstaUserMetadataModel = _collectionInstaUserItem.get(_tmpKey_1);
          _item = new EngagedUserWithMetadataModel(_tmpInstaUserMetadataModel,_tmpEngagedUser);
          _result.add(_item);
        }
        // Commit only after every row has been mapped; on an exception, endTransaction rolls back.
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
  public List<EngagedUserWithMetadataModel> getMostLikedByYouUsers(final Long ownerUserId) {
    // Users with a youLikedPostsCount of zero are excluded by "> 0".
    final String _sql = "SELECT * FROM engagedusermodel WHERE ownerUserId=? and youLikedPostsCount > 0 ORDER BY youLikedPostsCount DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null owner matches no row, so the result is an empty list.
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
        final int _cursorIndexOfIsUnfollower = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnfollower");
        final int _cursorIndexOfIsNewFollower = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewFollower");
        final int _cursorIndexOfIsBestFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "isBestFriend");
        final HashMap<Long, InstaUserMetadataModel> _collectionInstaUserItem = new HashMap<Long, InstaUserMetadataModel>();
        // First pass: gather the userIds to load metadata for; duplicate ids collapse to one map
        // key.
        while (_cursor.moveToNext()) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfUserId);
          _collectionInstaUserItem.put(_tmpKey, null);
        }
        // Rewind; without it the mapping loop would see no rows.
        _cursor.moveToPosition(-1);
        // Same transaction as the main query, so the metadata matches the selected rows.
        loadInstaUserMetadata(_collectionInstaUserItem);
        final List<EngagedUserWithMetadataModel> _result = new ArrayList<EngagedUserWithMetadataModel>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final EngagedUserWithMetadataModel _item;
          final EngagedUserModel _tmpEngagedUser;
          // The model is null only when every column of the row is null.
          if (! (_cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfOwnerUserId) && _cursor.isNull(_cursorIndexOfIsYouFollowing) && _cursor.isNull(_cursorIndexOfIsFollower) && _cursor.isNull(_cursorIndexOfLikedPostsCount) && _cursor.isNull(_cursorIndexOfCommentedPostsCount) && _cursor.isNull(_cursorIndexOfStoriesWatchedCount) && _cursor.isNull(_cursorIndexOfYouLikedPostsCount) && _cursor.isNull(_cursorIndexOfYouCommentedPostsCount) && _cursor.isNull(_cursorIndexOfTaggedPostsCount) && _cursor.isNull(_cursorIndexOfTaggedYouPostsCount) && _cursor.isNull(_cursorIndexOfIsBlockMe) && _cursor.isNull(_cursorIndexOfIsUnfollower) && _cursor.isNull(_cursorIndexOfIsNewFollower) && _cursor.isNull(_cursorIndexOfIsBestFriend))) {
            _tmpEngagedUser = new EngagedUserModel();
            _tmpEngagedUser.setUserId(_cursor.getLong(_cursorIndexOfUserId));
            _tmpEngagedUser.setOwnerUserId(_cursor.getLong(_cursorIndexOfOwnerUserId));
            _tmpEngagedUser.setYouFollowing(_cursor.getInt(_cursorIndexOfIsYouFollowing) != 0);
            _tmpEngagedUser.setFollower(_cursor.getInt(_cursorIndexOfIsFollower) != 0);
            _tmpEngagedUser.setLikedPostsCount(_cursor.getLong(_cursorIndexOfLikedPostsCount));
            _tmpEngagedUser.setCommentedPostsCount(_cursor.getLong(_cursorIndexOfCommentedPostsCount));
            _tmpEngagedUser.setStoriesWatchedCount(_cursor.getLong(_cursorIndexOfStoriesWatchedCount));
            _tmpEngagedUser.setYouLikedPostsCount(_cursor.getLong(_cursorIndexOfYouLikedPostsCount));
            _tmpEngagedUser.setYouCommentedPostsCount(_cursor.getLong(_cursorIndexOfYouCommentedPostsCount));
            _tmpEngagedUser.setTaggedPostsCount(_cursor.getLong(_cursorIndexOfTaggedPostsCount));
            _tmpEngagedUser.setTaggedYouPostsCount(_cursor.getLong(_cursorIndexOfTaggedYouPostsCount));
            _tmpEngagedUser.setBlockMe(_cursor.getInt(_cursorIndexOfIsBlockMe) != 0);
            final boolean _tmpIsUnfollower;
            _tmpIsUnfollower = _cursor.getInt(_cursorIndexOfIsUnfollower) != 0;
            _tmpEngagedUser.setUnfollower(_tmpIsUnfollower);
            _tmpEngagedUser.setNewFollower(_cursor.getInt(_cursorIndexOfIsNewFollower) != 0);
            final boolean _tmpIsBestFriend;
            _tmpIsBestFriend = _cursor.getInt(_cursorIndexOfIsBestFriend) != 0;
            _tmpEngagedUser.setBestFriend(_tmpIsBestFriend);
          } else {
            _tmpEngagedUser = null;
          }
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfUserId);
          final InstaUserMetadataModel _tmpInstaUserMetadataModel;
          _tmpInstaUserMetadataModel = _collectionInstaUserItem.get(_tmpKey_1);
          _item = new EngagedUserWithMetadataModel(_tmpInstaUserMetadataModel,_tmpEngagedUser);
          _result.add(_item);
        }
        // Commit only once all rows have been mapped.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor and statement are released before endTransaction runs in the outer finally.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

}
