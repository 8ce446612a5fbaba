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

/**
 * Room DAO for engagedusermodel rows, always filtered by the owning account's ownerUserId. The
 * three list methods pair each row with its InstaUserMetadataModel; the two id methods return bare
 * userId values.
 */
public final class EngagedUserDaoImpl implements EngagedUserDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<EngagedUserModel> __insertionAdapterOfEngagedUserModel;

  private final EntityInsertionAdapter<InstaUserMetadataModel> __insertionAdapterOfInstaUserMetadataModel;

  private final EntityInsertionAdapter<EngagedUserBookmarkedModel> __insertionAdapterOfEngagedUserBookmarkedModel;

  /**
   * Returns the owner's rows flagged isNewFollower. The query has no ORDER BY, so the list order
   * is not fixed. Each entry holds metadata and engaged user, and either side can be null.
   */
  @Override
  public List<EngagedUserWithMetadataModel> getNewFollowers(Long ownerUserId) {
    final String _sql = "SELECT * FROM engagedusermodel WHERE ownerUserId=? and isNewFollower = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null owner binds SQL NULL, and "ownerUserId=NULL" is never true in SQL, so a null argument
    // gives an empty list rather than an error.
    if (ownerUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, ownerUserId);
    }
    // Room's guard: this blocking call must not be made from inside a suspending (coroutine)
    // transaction.
    __db.assertNotSuspendingTransaction();
    // One transaction spans this query and the metadata query run by the fetch helper, so both
    // reads see the same database state.
    __db.beginTransaction();
    try {
      // The true flag asks Room to copy the cursor if needed. It is set where the cursor is walked
      // twice; the single-pass id queries pass false.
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
        // Collect the user ids first, then load their metadata in one pass.
        final HashMap<Long, InstaUserMetadataModel> _collectionInstaUserMetadata = new HashMap<Long, InstaUserMetadataModel>();
        // First pass stores keys only, with null values as placeholders for the helper to fill.
        // Duplicate userIds collapse into one key, so each metadata row is fetched once.
        while (_cursor.moveToNext()) {
          final Long _tmpKey = _cursor.getLong(_cursorIndexOfUserId);
          _collectionInstaUserMetadata.put(_tmpKey, null);
        }
        // Rewinds to before the first row. Without this the second loop would start past the end
        // and the method would return an empty list.
        _cursor.moveToPosition(-1);
        // Must run after the key pass and before rows are built. A key the helper leaves at null
        // gives that entry a null metadata side.
        __fetchRelationshipinstaUserMetadataAscomPritadorInstalibDatabaseModelsInstaUserMetadataModel(_collectionInstaUserMetadata);
        // Sized to the row count, so every row, including duplicates, becomes one entry.
        final List<EngagedUserWithMetadataModel> _result = new ArrayList<EngagedUserWithMetadataModel>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          EngagedUserModel _tmpEngagedUser;
          // A null engaged user appears only when every column is NULL. A row with just some NULL
          // columns still gets an object, and those columns are read with getLong/getInt, not kept
          // as null.
          if (! (_cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfOwnerUserId) && _cursor.isNull(_cursorIndexOfIsYouFollowing) && _cursor.isNull(_cursorIndexOfIsFollower) && _cursor.isNull(_cursorIndexOfLikedPostsCount) && _cursor.isNull(_cursorIndexOfCommentedPostsCount) && _cursor.isNull(_cursorIndexOfStoriesWatchedCount) && _cursor.isNull(_cursorIndexOfYouLikedPostsCount) && _cursor.isNull(_cursorIndexOfYouCommentedPostsCount) && _cursor.isNull(_cursorIndexOfTaggedPostsCount) && _cursor.isNull(_cursorIndexOfTaggedYouPostsCount) && _cursor.isNull(_cursorIndexOfIsBlockMe) && _cursor.isNull(_cursorIndexOfIsUnfollower) && _cursor.isNull(_cursorIndexOfIsNewFollower) && _cursor.isNull(_cursorIndexOfIsBestFriend))) {
            _tmpEngagedUser = new EngagedUserModel();
            _tmpEngagedUser.setUserId(_cursor.getLong(_cursorIndexOfUserId));
            _tmpEngagedUser.setOwnerUserId(_cursor.getLong(_cursorIndexOfOwnerUserId));
            final int _tmp;
            // Booleans are stored as integers; any nonzero value, e.g. 2, reads as true, and only
            // 0 reads as false.
            _tmp = _cursor.getInt(_cursorIndexOfIsYouFollowing);
            _tmpEngagedUser.setYouFollowing(_tmp != 0);
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFollower);
            _tmpEngagedUser.setFollower(_tmp_1 != 0);
            _tmpEngagedUser.setLikedPostsCount(_cursor.getLong(_cursorIndexOfLikedPostsCount));
            _tmpEngagedUser.setCommentedPostsCount(_cursor.getLong(_cursorIndexOfCommentedPostsCount));
            _tmpEngagedUser.setStoriesWatchedCount(_cursor.getLong(_cursorIndexOfStoriesWatchedCount));
            _tmpEngagedUser.setYouLikedPostsCount(_cursor.getLong(_cursorIndexOfYouLikedPostsCount));
            _tmpEngagedUser.setYouCommentedPostsCount(_cursor.getLong(_cursorIndexOfYouCommentedPostsCount));
            _tmpEngagedUser.setTaggedPostsCount(_cursor.getLong(_cursorIndexOfTaggedPostsCount));
            _tmpEngagedUser.setTaggedYouPostsCount(_cursor.getLong(_cursorIndexOfTaggedYouPostsCount));
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsBlockMe);
            _tmpEngagedUser.setBlockMe(_tmp_2 != 0);
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsUnfollower);
            _tmpEngagedUser.setUnfollower(_tmp_3 != 0);
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsNewFollower);
            _tmpEngagedUser.setNewFollower(_tmp_4 != 0);
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsBestFriend);
            _tmpEngagedUser.setBestFriend(_tmp_5 != 0);
          } else {
            _tmpEngagedUser = null;
          }
          InstaUserMetadataModel _tmpInstaUserMetadata;
          // Key read with getLong exactly as in the first pass, so the lookup hits the same Long
          // key the helper filled.
          final Long _tmpKey_1 = _cursor.getLong(_cursorIndexOfUserId);
          _tmpInstaUserMetadata = _collectionInstaUserMetadata.get(_tmpKey_1);
          _result.add(new EngagedUserWithMetadataModel(_tmpInstaUserMetadata, _tmpEngagedUser));
        }
        // Marked successful only after every row is mapped; an exception before this ends the
        // transaction without the mark.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // Runs on every path, including exceptions; release hands the statement taken by acquire
        // back to Room.
        _cursor.close();
        _statement.release();
      }
    } finally {
      // Runs after the cursor is closed, so the transaction always ends last.
      __db.endTransaction();
    }
  }

  /**
   * Users the owner does not follow but whose posts the owner liked, most-liked first. There is no
   * LIMIT, so the list grows with the table, and ties in youLikedPostsCount have no fixed order.
   */
  @Override
  public List<EngagedUserWithMetadataModel> getTopLikedNonFollowing(Long ownerUserId) {
    final String _sql = "SELECT * FROM engagedusermodel WHERE ownerUserId=? and youLikedPostsCount > 0 and isYouFollowing = 0 ORDER BY youLikedPostsCount DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (ownerUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, ownerUserId);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same two-pass mapping as getNewFollowers, so the cursor is walked twice here too.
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
        // Collect the user ids first, then load their metadata in one pass.
        final HashMap<Long, InstaUserMetadataModel> _collectionInstaUserMetadata = new HashMap<Long, InstaUserMetadataModel>();
        while (_cursor.moveToNext()) {
          final Long _tmpKey = _cursor.getLong(_cursorIndexOfUserId);
          _collectionInstaUserMetadata.put(_tmpKey, null);
        }
        // Rewinds so the mapping loop starts at the first row again; ORDER BY still holds since
        // the same cursor is reread.
        _cursor.moveToPosition(-1);
        __fetchRelationshipinstaUserMetadataAscomPritadorInstalibDatabaseModelsInstaUserMetadataModel(_collectionInstaUserMetadata);
        final List<EngagedUserWithMetadataModel> _result = new ArrayList<EngagedUserWithMetadataModel>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          EngagedUserModel _tmpEngagedUser;
          if (! (_cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfOwnerUserId) && _cursor.isNull(_cursorIndexOfIsYouFollowing) && _cursor.isNull(_cursorIndexOfIsFollower) && _cursor.isNull(_cursorIndexOfLikedPostsCount) && _cursor.isNull(_cursorIndexOfCommentedPostsCount) && _cursor.isNull(_cursorIndexOfStoriesWatchedCount) && _cursor.isNull(_cursorIndexOfYouLikedPostsCount) && _cursor.isNull(_cursorIndexOfYouCommentedPostsCount) && _cursor.isNull(_cursorIndexOfTaggedPostsCount) && _cursor.isNull(_cursorIndexOfTaggedYouPostsCount) && _cursor.isNull(_cursorIndexOfIsBlockMe) && _cursor.isNull(_cursorIndexOfIsUnfollower) && _cursor.isNull(_cursorIndexOfIsNewFollower) && _cursor.isNull(_cursorIndexOfIsBestFriend))) {
            _tmpEngagedUser = new EngagedUserModel();
            _tmpEngagedUser.setUserId(_cursor.getLong(_cursorIndexOfUserId));
            _tmpEngagedUser.setOwnerUserId(_cursor.getLong(_cursorIndexOfOwnerUserId));
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsYouFollowing);
            _tmpEngagedUser.setYouFollowing(_tmp != 0);
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFollower);
            _tmpEngagedUser.setFollower(_tmp_1 != 0);
            _tmpEngagedUser.setLikedPostsCount(_cursor.getLong(_cursorIndexOfLikedPostsCount));
            _tmpEngagedUser.setCommentedPostsCount(_cursor.getLong(_cursorIndexOfCommentedPostsCount));
            _tmpEngagedUser.setStoriesWatchedCount(_cursor.getLong(_cursorIndexOfStoriesWatchedCount));
            _tmpEngagedUser.setYouLikedPostsCount(_cursor.getLong(_cursorIndexOfYouLikedPostsCount));
            _tmpEngagedUser.setYouCommentedPostsCount(_cursor.getLong(_cursorIndexOfYouCommentedPostsCount));
            _tmpEngagedUser.setTaggedPostsCount(_cursor.getLong(_cursorIndexOfTaggedPostsCount));
            _tmpEngagedUser.setTaggedYouPostsCount(_cursor.getLong(_cursorIndexOfTaggedYouPostsCount));
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsBlockMe);
            _tmpEngagedUser.setBlockMe(_tmp_2 != 0);
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsUnfollower);
            _tmpEngagedUser.setUnfollower(_tmp_3 != 0);
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsNewFollower);
            _tmpEngagedUser.setNewFollower(_tmp_4 != 0);
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsBestFriend);
            _tmpEngagedUser.setBestFriend(_tmp_5 != 0);
          } else {
            _tmpEngagedUser = null;
          }
          InstaUserMetadataModel _tmpInstaUserMetadata;
          final Long _tmpKey_1 = _cursor.getLong(_cursorIndexOfUserId);
          _tmpInstaUserMetadata = _collectionInstaUserMetadata.get(_tmpKey_1);
          _result.add(new EngagedUserWithMetadataModel(_tmpInstaUserMetadata, _tmpEngagedUser));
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
   * Non-followers who commented on the owner's posts, highest commentedPostsCount first, capped at
   * 25 rows. Ties at the cut have no fixed order, so which tied users make the 25 can vary.
   */
  @Override
  public List<EngagedUserWithMetadataModel> getTopCommentedNonFollowers(Long ownerUserId) {
    final String _sql = "SELECT * FROM engagedusermodel WHERE ownerUserId=? and isFollower = 0 and commentedPostsCount > 0 ORDER BY commentedPostsCount DESC LIMIT 25";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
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
        // Collect the user ids first, then load their metadata in one pass.
        final HashMap<Long, InstaUserMetadataModel> _collectionInstaUserMetadata = new HashMap<Long, InstaUserMetadataModel>();
        while (_cursor.moveToNext()) {
          final Long _tmpKey = _cursor.getLong(_cursorIndexOfUserId);
          _collectionInstaUserMetadata.put(_tmpKey, null);
        }
        // Rewinds after the key pass; at most 25 keys reach the helper because of the LIMIT.
        _cursor.moveToPosition(-1);
        __fetchRelationshipinstaUserMetadataAscomPritadorInstalibDatabaseModelsInstaUserMetadataModel(_collectionInstaUserMetadata);
        final List<EngagedUserWithMetadataModel> _result = new ArrayList<EngagedUserWithMetadataModel>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          EngagedUserModel _tmpEngagedUser;
          if (! (_cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfOwnerUserId) && _cursor.isNull(_cursorIndexOfIsYouFollowing) && _cursor.isNull(_cursorIndexOfIsFollower) && _cursor.isNull(_cursorIndexOfLikedPostsCount) && _cursor.isNull(_cursorIndexOfCommentedPostsCount) && _cursor.isNull(_cursorIndexOfStoriesWatchedCount) && _cursor.isNull(_cursorIndexOfYouLikedPostsCount) && _cursor.isNull(_cursorIndexOfYouCommentedPostsCount) && _cursor.isNull(_cursorIndexOfTaggedPostsCount) && _cursor.isNull(_cursorIndexOfTaggedYouPostsCount) && _cursor.isNull(_cursorIndexOfIsBlockMe) && _cursor.isNull(_cursorIndexOfIsUnfollower) && _cursor.isNull(_cursorIndexOfIsNewFollower) && _cursor.isNull(_cursorIndexOfIsBestFriend))) {
            _tmpEngagedUser = new EngagedUserModel();
            _tmpEngagedUser.setUserId(_cursor.getLong(_cursorIndexOfUserId));
            _tmpEngagedUser.setOwnerUserId(_cursor.getLong(_cursorIndexOfOwnerUserId));
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsYouFollowing);
            _tmpEngagedUser.setYouFollowing(_tmp != 0);
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFollower);
            _tmpEngagedUser.setFollower(_tmp_1 != 0);
            _tmpEngagedUser.setLikedPostsCount(_cursor.getLong(_cursorIndexOfLikedPostsCount));
            _tmpEngagedUser.setCommentedPostsCount(_cursor.getLong(_cursorIndexOfCommentedPostsCount));
            _tmpEngagedUser.setStoriesWatchedCount(_cursor.getLong(_cursorIndexOfStoriesWatchedCount));
            _tmpEngagedUser.setYouLikedPostsCount(_cursor.getLong(_cursorIndexOfYouLikedPostsCount));
            _tmpEngagedUser.setYouCommentedPostsCount(_cursor.getLong(_cursorIndexOfYouCommentedPostsCount));
            _tmpEngagedUser.setTaggedPostsCount(_cursor.getLong(_cursorIndexOfTaggedPostsCount));
            _tmpEngagedUser.setTaggedYouPostsCount(_cursor.getLong(_cursorIndexOfTaggedYouPostsCount));
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsBlockMe);
            _tmpEngagedUser.setBlockMe(_tmp_2 != 0);
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsUnfollower);
            _tmpEngagedUser.setUnfollower(_tmp_3 != 0);
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsNewFollower);
            _tmpEngagedUser.setNewFollower(_tmp_4 != 0);
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsBestFriend);
            _tmpEngagedUser.setBestFriend(_tmp_5 != 0);
          } else {
            _tmpEngagedUser = null;
          }
          InstaUserMetadataModel _tmpInstaUserMetadata;
          final Long _tmpKey_1 = _cursor.getLong(_cursorIndexOfUserId);
          _tmpInstaUserMetadata = _collectionInstaUserMetadata.get(_tmpKey_1);
          _result.add(new EngagedUserWithMetadataModel(_tmpInstaUserMetadata, _tmpEngagedUser));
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
   * Returns userId of every row where isFollower = 1. A single column with no relation to load, so
   * no transaction and no cursor copy.
   */
  @Override
  public List<Long> getFollowerIds(Long ownerUserId) {
    // Same owner rule as the list methods: a null ownerUserId binds NULL and matches no row.
    final String _sql = "SELECT userId FROM engagedusermodel WHERE ownerUserId = ? and isFollower = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (ownerUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, ownerUserId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Sized to the row count; each row gives exactly one entry.
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _item;
        // Column 0 is userId, the only selected column. A NULL userId is kept as a null entry
        // rather than skipped, so callers can get nulls in the list.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on every path; the statement goes back to Room only after the cursor is closed.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same as getFollowerIds but selects rows with isYouFollowing = 1. The query has no ORDER BY, so
   * the order is not fixed.
   */
  @Override
  public List<Long> getFollowingIds(Long ownerUserId) {
    final String _sql = "SELECT userId FROM engagedusermodel WHERE ownerUserId = ? and isYouFollowing = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (ownerUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, ownerUserId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _item;
        // Column 0 is userId; a NULL id stays as a null list entry.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

}
