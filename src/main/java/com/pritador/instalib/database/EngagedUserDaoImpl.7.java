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
 * Room DAO that reads engaged-user rows for one owner. Each row is paired with the
 * InstaUserMetadataModel whose key matches its userId.
 */
public final class EngagedUserDaoImpl implements EngagedUserDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<EngagedUserModel> __insertionAdapterOfEngagedUserModel;

  private final EntityInsertionAdapter<InstaUserMetadataModel> __insertionAdapterOfInstaUserMetadataModel;

  private final EntityInsertionAdapter<EngagedUserBookmarkedModel> __insertionAdapterOfEngagedUserBookmarkedModel;

  /**
   * Returns up to 25 followers of the owner, ranked by likes plus comments. Users with no likes or
   * comments are left out, and a null owner id gives an empty list.
   */
  @Override
  public List<EngagedUserWithMetadataModel> getTopFollowers(Long OwnerUserID) {
    // Rows are ranked by the sum, not by either count alone. With 3 likes and 2 comments (5), a
    // row ranks above one with 4 likes and 0 comments (4). SQL leaves the order of equal sums
    // unspecified, so ties may come back in any order.
    final String _sql = "SELECT * FROM engagedusermodel WHERE ownerUserId=? and isFollower = 1 and (likedPostsCount + commentedPostsCount) > 0 ORDER BY (likedPostsCount + commentedPostsCount) DESC LIMIT 25";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as SQL NULL. "ownerUserId = NULL" is never true, so no rows match.
    if (OwnerUserID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, OwnerUserID);
    }
    // Throws if a suspending transaction is active, because this blocking read opens its own
    // transaction below.
    __db.assertNotSuspendingTransaction();
    // The row query and the metadata lookup run in one transaction, so the metadata is read
    // against the same data as the rows.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // Each lookup throws if its column is missing from the result, so renaming a column in the
        // table breaks this read at once rather than returning wrong values.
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
        // The keys are the distinct userIds of the result, so a repeated userId is looked up once.
        // The values start as null and are filled by the call below.
        final HashMap<Long, InstaUserMetadataModel> _collectionInstaUserMetadata = new HashMap<Long, InstaUserMetadataModel>();
        while (_cursor.moveToNext()) {
          final Long _tmpKey = _cursor.getLong(_cursorIndexOfUserId);
          _collectionInstaUserMetadata.put(_tmpKey, null);
        }
        // Rewinds to before the first row. Without this, the second loop's first moveToNext would
        // fail and the result would always be empty.
        _cursor.moveToPosition(-1);
        // fills the map's values with the metadata of each user id
        __fetchRelationshipInstaUserMetadataModelAscomPritadorInstalibDatabaseModelsInstaUserMetadataModel(_collectionInstaUserMetadata);
        // Sized to the row count, since each row yields exactly one item.
        final List<EngagedUserWithMetadataModel> _result = new ArrayList<EngagedUserWithMetadataModel>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final EngagedUserWithMetadataModel _item;
          final InstaUserMetadataModel _tmpInstaUserMetadata;
          final Long _tmpKey_1 = _cursor.getLong(_cursorIndexOfUserId);
          // This stays null when no metadata row exists for the userId. The item is still added,
          // carrying null metadata.
          _tmpInstaUserMetadata = _collectionInstaUserMetadata.get(_tmpKey_1);
          final EngagedUserModel _tmpEngagedUserModel;
          // The user model is null only when every column is null. The WHERE clause needs
          // ownerUserId to equal a bound value, which a NULL column can't do, so for this query
          // the branch is never taken.
          if (_cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfOwnerUserId) && _cursor.isNull(_cursorIndexOfIsYouFollowing) && _cursor.isNull(_cursorIndexOfIsFollower) && _cursor.isNull(_cursorIndexOfLikedPostsCount) && _cursor.isNull(_cursorIndexOfCommentedPostsCount) && _cursor.isNull(_cursorIndexOfStoriesWatchedCount) && _cursor.isNull(_cursorIndexOfYouLikedPostsCount) && _cursor.isNull(_cursorIndexOfYouCommentedPostsCount) && _cursor.isNull(_cursorIndexOfTaggedPostsCount) && _cursor.isNull(_cursorIndexOfTaggedYouPostsCount) && _cursor.isNull(_cursorIndexOfIsBlockMe) && _cursor.isNull(_cursorIndexOfIsUnfollower) && _cursor.isNull(_cursorIndexOfIsNewFollower) && _cursor.isNull(_cursorIndexOfIsBestFriend)) {
            _tmpEngagedUserModel = null;
          } else {
            _tmpEngagedUserModel = new EngagedUserModel();
            _tmpEngagedUserModel.setUserId(_cursor.getLong(_cursorIndexOfUserId));
            _tmpEngagedUserModel.setOwnerUserId(_cursor.getLong(_cursorIndexOfOwnerUserId));
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsYouFollowing);
            // Flags are stored as integers, and any non-zero value reads as true. For example, 2
            // gives true and 0 gives false.
            _tmpEngagedUserModel.setYouFollowing(_tmp != 0);
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFollower);
            _tmpEngagedUserModel.setFollower(_tmp_1 != 0);
            _tmpEngagedUserModel.setLikedPostsCount(_cursor.getLong(_cursorIndexOfLikedPostsCount));
            _tmpEngagedUserModel.setCommentedPostsCount(_cursor.getLong(_cursorIndexOfCommentedPostsCount));
            _tmpEngagedUserModel.setStoriesWatchedCount(_cursor.getLong(_cursorIndexOfStoriesWatchedCount));
            _tmpEngagedUserModel.setYouLikedPostsCount(_cursor.getLong(_cursorIndexOfYouLikedPostsCount));
            _tmpEngagedUserModel.setYouCommentedPostsCount(_cursor.getLong(_cursorIndexOfYouCommentedPostsCount));
            _tmpEngagedUserModel.setTaggedPostsCount(_cursor.getLong(_cursorIndexOfTaggedPostsCount));
            _tmpEngagedUserModel.setTaggedYouPostsCount(_cursor.getLong(_cursorIndexOfTaggedYouPostsCount));
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsBlockMe);
            _tmpEngagedUserModel.setBlockMe(_tmp_2 != 0);
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsUnfollower);
            _tmpEngagedUserModel.setUnfollower(_tmp_3 != 0);
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsNewFollower);
            _tmpEngagedUserModel.setNewFollower(_tmp_4 != 0);
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsBestFriend);
            _tmpEngagedUserModel.setBestFriend(_tmp_5 != 0);
          }
          _item = new EngagedUserWithMetadataModel(_tmpInstaUserMetadata,_tmpEngagedUserModel);
          _result.add(_item);
        }
        // Marked successful only after every row is mapped. An exception before this point makes
        // endTransaction roll back instead of commit.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The inner finally runs before the outer one, so the cursor is closed before the
        // transaction ends.
        _cursor.close();
        // Returns the statement to the pool acquire took it from, so it must not be used after
        // this point.
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns every non-follower of the owner who liked or commented at least once, ranked by likes
   * plus comments. There is no row limit. Reading, rewinding, null handling and transaction rules
   * are the same as in getTopFollowers.
   */
  @Override
  public List<EngagedUserWithMetadataModel> getEngagedNonFollowers(Long OwnerUserID) {
    // Here a row qualifies when either count is above zero, and the sum is used only for ordering.
    // For example, 0 likes and 1 comment qualifies and scores 1. Ties in the sum come back in
    // unspecified order.
    final String _sql = "SELECT * FROM engagedusermodel WHERE ownerUserId=? and isFollower = 0 and (likedPostsCount > 0 or commentedPostsCount > 0) ORDER BY (likedPostsCount + commentedPostsCount) DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id matches no rows, so the result is an empty list.
    if (OwnerUserID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, OwnerUserID);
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
        final HashMap<Long, InstaUserMetadataModel> _collectionInstaUserMetadata = new HashMap<Long, InstaUserMetadataModel>();
        while (_cursor.moveToNext()) {
          final Long _tmpKey = _cursor.getLong(_cursorIndexOfUserId);
          _collectionInstaUserMetadata.put(_tmpKey, null);
        }
        // Needed so the mapping loop below starts again from the first row.
        _cursor.moveToPosition(-1);
        __fetchRelationshipInstaUserMetadataModelAscomPritadorInstalibDatabaseModelsInstaUserMetadataModel(_collectionInstaUserMetadata);
        final List<EngagedUserWithMetadataModel> _result = new ArrayList<EngagedUserWithMetadataModel>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final EngagedUserWithMetadataModel _item;
          final InstaUserMetadataModel _tmpInstaUserMetadata;
          final Long _tmpKey_1 = _cursor.getLong(_cursorIndexOfUserId);
          _tmpInstaUserMetadata = _collectionInstaUserMetadata.get(_tmpKey_1);
          final EngagedUserModel _tmpEngagedUserModel;
          // ownerUserId is never NULL in these rows because of the WHERE clause, so the user model
          // is always built here.
          if (_cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfOwnerUserId) && _cursor.isNull(_cursorIndexOfIsYouFollowing) && _cursor.isNull(_cursorIndexOfIsFollower) && _cursor.isNull(_cursorIndexOfLikedPostsCount) && _cursor.isNull(_cursorIndexOfCommentedPostsCount) && _cursor.isNull(_cursorIndexOfStoriesWatchedCount) && _cursor.isNull(_cursorIndexOfYouLikedPostsCount) && _cursor.isNull(_cursorIndexOfYouCommentedPostsCount) && _cursor.isNull(_cursorIndexOfTaggedPostsCount) && _cursor.isNull(_cursorIndexOfTaggedYouPostsCount) && _cursor.isNull(_cursorIndexOfIsBlockMe) && _cursor.isNull(_cursorIndexOfIsUnfollower) && _cursor.isNull(_cursorIndexOfIsNewFollower) && _cursor.isNull(_cursorIndexOfIsBestFriend)) {
            _tmpEngagedUserModel = null;
          } else {
            _tmpEngagedUserModel = new EngagedUserModel();
            _tmpEngagedUserModel.setUserId(_cursor.getLong(_cursorIndexOfUserId));
            _tmpEngagedUserModel.setOwnerUserId(_cursor.getLong(_cursorIndexOfOwnerUserId));
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsYouFollowing);
            _tmpEngagedUserModel.setYouFollowing(_tmp != 0);
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFollower);
            _tmpEngagedUserModel.setFollower(_tmp_1 != 0);
            _tmpEngagedUserModel.setLikedPostsCount(_cursor.getLong(_cursorIndexOfLikedPostsCount));
            _tmpEngagedUserModel.setCommentedPostsCount(_cursor.getLong(_cursorIndexOfCommentedPostsCount));
            _tmpEngagedUserModel.setStoriesWatchedCount(_cursor.getLong(_cursorIndexOfStoriesWatchedCount));
            _tmpEngagedUserModel.setYouLikedPostsCount(_cursor.getLong(_cursorIndexOfYouLikedPostsCount));
            _tmpEngagedUserModel.setYouCommentedPostsCount(_cursor.getLong(_cursorIndexOfYouCommentedPostsCount));
            _tmpEngagedUserModel.setTaggedPostsCount(_cursor.getLong(_cursorIndexOfTaggedPostsCount));
            _tmpEngagedUserModel.setTaggedYouPostsCount(_cursor.getLong(_cursorIndexOfTaggedYouPostsCount));
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsBlockMe);
            _tmpEngagedUserModel.setBlockMe(_tmp_2 != 0);
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsUnfollower);
            _tmpEngagedUserModel.setUnfollower(_tmp_3 != 0);
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsNewFollower);
            _tmpEngagedUserModel.setNewFollower(_tmp_4 != 0);
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsBestFriend);
            _tmpEngagedUserModel.setBestFriend(_tmp_5 != 0);
          }
          _item = new EngagedUserWithMetadataModel(_tmpInstaUserMetadata,_tmpEngagedUserModel);
          _result.add(_item);
        }
        // Reached only when all rows mapped without an exception. Otherwise the transaction is
        // rolled back when it ends.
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
   * Returns the top 5 engaged users of the owner, whether or not they follow the owner, ranked by
   * likes plus comments. A null id gives an empty list.
   */
  @Override
  public List<EngagedUserWithMetadataModel> getTopEngagedUsers(Long id) {
    // Only rows whose sum is above zero are kept. When more than 5 rows share the boundary score,
    // which ones are returned is unspecified.
    final String _sql = "SELECT * FROM engagedusermodel WHERE ownerUserId = ? and (likedPostsCount + commentedPostsCount) > 0 ORDER BY (likedPostsCount + commentedPostsCount) DESC LIMIT 5";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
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
        final HashMap<Long, InstaUserMetadataModel> _collectionInstaUserMetadata = new HashMap<Long, InstaUserMetadataModel>();
        while (_cursor.moveToNext()) {
          final Long _tmpKey = _cursor.getLong(_cursorIndexOfUserId);
          _collectionInstaUserMetadata.put(_tmpKey, null);
        }
        // Rewind after collecting keys. Skipping it leaves the second pass with no rows to read.
        _cursor.moveToPosition(-1);
        __fetchRelationshipInstaUserMetadataModelAscomPritadorInstalibDatabaseModelsInstaUserMetadataModel(_collectionInstaUserMetadata);
        final List<EngagedUserWithMetadataModel> _result = new ArrayList<EngagedUserWithMetadataModel>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final EngagedUserWithMetadataModel _item;
          final InstaUserMetadataModel _tmpInstaUserMetadata;
          final Long _tmpKey_1 = _cursor.getLong(_cursorIndexOfUserId);
          _tmpInstaUserMetadata = _collectionInstaUserMetadata.get(_tmpKey_1);
          final EngagedUserModel _tmpEngagedUserModel;
          // The WHERE clause needs a non-NULL ownerUserId, so this all-null branch never yields a
          // null user model for this query.
          if (_cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfOwnerUserId) && _cursor.isNull(_cursorIndexOfIsYouFollowing) && _cursor.isNull(_cursorIndexOfIsFollower) && _cursor.isNull(_cursorIndexOfLikedPostsCount) && _cursor.isNull(_cursorIndexOfCommentedPostsCount) && _cursor.isNull(_cursorIndexOfStoriesWatchedCount) && _cursor.isNull(_cursorIndexOfYouLikedPostsCount) && _cursor.isNull(_cursorIndexOfYouCommentedPostsCount) && _cursor.isNull(_cursorIndexOfTaggedPostsCount) && _cursor.isNull(_cursorIndexOfTaggedYouPostsCount) && _cursor.isNull(_cursorIndexOfIsBlockMe) && _cursor.isNull(_cursorIndexOfIsUnfollower) && _cursor.isNull(_cursorIndexOfIsNewFollower) && _cursor.isNull(_cursorIndexOfIsBestFriend)) {
            _tmpEngagedUserModel = null;
          } else {
            _tmpEngagedUserModel = new EngagedUserModel();
            _tmpEngagedUserModel.setUserId(_cursor.getLong(_cursorIndexOfUserId));
            _tmpEngagedUserModel.setOwnerUserId(_cursor.getLong(_cursorIndexOfOwnerUserId));
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsYouFollowing);
            _tmpEngagedUserModel.setYouFollowing(_tmp != 0);
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFollower);
            _tmpEngagedUserModel.setFollower(_tmp_1 != 0);
            _tmpEngagedUserModel.setLikedPostsCount(_cursor.getLong(_cursorIndexOfLikedPostsCount));
            _tmpEngagedUserModel.setCommentedPostsCount(_cursor.getLong(_cursorIndexOfCommentedPostsCount));
            _tmpEngagedUserModel.setStoriesWatchedCount(_cursor.getLong(_cursorIndexOfStoriesWatchedCount));
            _tmpEngagedUserModel.setYouLikedPostsCount(_cursor.getLong(_cursorIndexOfYouLikedPostsCount));
            _tmpEngagedUserModel.setYouCommentedPostsCount(_cursor.getLong(_cursorIndexOfYouCommentedPostsCount));
            _tmpEngagedUserModel.setTaggedPostsCount(_cursor.getLong(_cursorIndexOfTaggedPostsCount));
            _tmpEngagedUserModel.setTaggedYouPostsCount(_cursor.getLong(_cursorIndexOfTaggedYouPostsCount));
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsBlockMe);
            _tmpEngagedUserModel.setBlockMe(_tmp_2 != 0);
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsUnfollower);
            _tmpEngagedUserModel.setUnfollower(_tmp_3 != 0);
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsNewFollower);
            _tmpEngagedUserModel.setNewFollower(_tmp_4 != 0);
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsBestFriend);
            _tmpEngagedUserModel.setBestFriend(_tmp_5 != 0);
          }
          _item = new EngagedUserWithMetadataModel(_tmpInstaUserMetadata,_tmpEngagedUserModel);
          _result.add(_item);
        }
        // Commit is flagged only after the full list is built, so a mapping failure ends the
        // transaction without it.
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
