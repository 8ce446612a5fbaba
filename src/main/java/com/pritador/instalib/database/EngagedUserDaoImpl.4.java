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
 * Room implementation of EngagedUserDao. Each query method binds the owner id and reads matching
 * rows in one transaction. It then attaches each row's InstaUserMetadataModel by userId, and
 * returns a list with one EngagedUserWithMetadataModel per row, in cursor order.
 */
@SuppressWarnings("unchecked")
public final class EngagedUserDaoImpl implements EngagedUserDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<EngagedUserModel> __insertionAdapterOfEngagedUserModel;

  private final EntityInsertionAdapter<InstaUserMetadataModel> __insertionAdapterOfInstaUserMetadataModel;

  private final EntityDeletionOrUpdateAdapter<InstaUserMetadataModel> __updateAdapterOfInstaUserMetadataModel;

  private final EntityInsertionAdapter<EngagedUserBookmarkedModel> __insertionAdapterOfEngagedUserBookmarkedModel;

  /**
   * Followers of the owner who have neither liked nor commented. Returns an empty list when
   * nothing matches or accountId is null.
   */
  @Override
  public List<EngagedUserWithMetadataModel> getPassiveFollowers(final Long accountId) {
    // A passive follower is a follower with zero likes and zero comments on record. Stories
    // watched and tags are not considered, so a follower who only watched stories still counts as
    // passive.
    final String _sql = "SELECT * FROM engagedusermodel WHERE ownerUserId=? and isFollower = 1 and likedPostsCount = 0 and commentedPostsCount = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null accountId binds SQL NULL. The comparison ownerUserId = NULL is never true in SQL, so
    // a null id always gives an empty list rather than an error.
    if (accountId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, accountId);
    }
    __db.assertNotSuspendingTransaction();
    // The transaction covers the main query, the metadata fetch and the building of the list.
    // setTransactionSuccessful is reached only after the list is complete. Any exception skips it,
    // and endTransaction then ends the transaction without marking it successful.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // Each lookup throws if the column is absent from the result of SELECT *. A table without
        // one of these fifteen columns fails here, before any row is read.
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
        final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
        final int _cursorIndexOfYouFollowing = CursorUtil.getColumnIndexOrThrow(_cursor, "isYouFollowing");
        final int _cursorIndexOfFollower = CursorUtil.getColumnIndexOrThrow(_cursor, "isFollower");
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
        // Keys are the userId of every matched row, each mapped to null for now. Duplicate userIds
        // collapse into one key, so two rows for the same user share a single metadata lookup.
        final HashMap<Long, InstaUserMetadataModel> _collectionInstaUserMetadataModel = new HashMap<Long, InstaUserMetadataModel>();
        while (_cursor.moveToNext()) {
          _collectionInstaUserMetadataModel.put(_cursor.getLong(_cursorIndexOfUserId), null);
        }
        // Rewinds to before the first row so the second pass starts from row 0 again. Without this
        // rewind the next moveToNext returns false and the method returns an empty list even when
        // rows matched.
        _cursor.moveToPosition(-1);
        // Runs inside the same transaction as the main query, so the metadata lookup and the
        // engaged-user rows are read from one consistent state of the database.
        __fetchRelationshipInstaUserMetadataModel(_collectionInstaUserMetadataModel);
        // Sized to the full row count, because each cursor row adds exactly one item to the list,
        // including rows whose model is null.
        final List<EngagedUserWithMetadataModel> _result = new ArrayList<EngagedUserWithMetadataModel>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final EngagedUserWithMetadataModel _item;
          final EngagedUserModel _tmpA;
          // The model is null only when every column of the row is null. If even one column holds
          // a value, a full model is built from the row.
          if (!(_cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfOwnerUserId) && _cursor.isNull(_cursorIndexOfYouFollowing) && _cursor.isNull(_cursorIndexOfFollower) && _cursor.isNull(_cursorIndexOfLikedPostsCount) && _cursor.isNull(_cursorIndexOfCommentedPostsCount) && _cursor.isNull(_cursorIndexOfStoriesWatchedCount) && _cursor.isNull(_cursorIndexOfYouLikedPostsCount) && _cursor.isNull(_cursorIndexOfYouCommentedPostsCount) && _cursor.isNull(_cursorIndexOfTaggedPostsCount) && _cursor.isNull(_cursorIndexOfTaggedYouPostsCount) && _cursor.isNull(_cursorIndexOfBlockMe) && _cursor.isNull(_cursorIndexOfUnfollower) && _cursor.isNull(_cursorIndexOfNewFollower) && _cursor.isNull(_cursorIndexOfBestFriend))) {
            _tmpA = new EngagedUserModel();
            _tmpA.setUserId(_cursor.getLong(_cursorIndexOfUserId));
            _tmpA.setOwnerUserId(_cursor.getLong(_cursorIndexOfOwnerUserId));
            final boolean _tmpB;
            final int _tmp;
            // Any non-zero integer reads as true, so both 1 and 2 give true and only 0 gives
            // false. The same rule applies to every boolean column below.
            _tmp = _cursor.getInt(_cursorIndexOfYouFollowing);
            _tmpB = _tmp != 0;
            _tmpA.setYouFollowing(_tmpB);
            final boolean _tmpC;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfFollower);
            _tmpC = _tmp_1 != 0;
            _tmpA.setFollower(_tmpC);
            final long _tmpD;
            _tmpD = _cursor.getLong(_cursorIndexOfLikedPostsCount);
            _tmpA.setLikedPostsCount(_tmpD);
            final long _tmpE;
            _tmpE = _cursor.getLong(_cursorIndexOfCommentedPostsCount);
            _tmpA.setCommentedPostsCount(_tmpE);
            final long _tmpF;
            _tmpF = _cursor.getLong(_cursorIndexOfStoriesWatchedCount);
            _tmpA.setStoriesWatchedCount(_tmpF);
            final long _tmpG;
            _tmpG = _cursor.getLong(_cursorIndexOfYouLikedPostsCount);
            _tmpA.setYouLikedPostsCount(_tmpG);
            final long _tmpH;
            _tmpH = _cursor.getLong(_cursorIndexOfYouCommentedPostsCount);
            _tmpA.setYouCommentedPostsCount(_tmpH);
            final long _tmpI;
            _tmpI = _cursor.getLong(_cursorIndexOfTaggedPostsCount);
            _tmpA.setTaggedPostsCount(_tmpI);
            final long _tmpJ;
            _tmpJ = _cursor.getLong(_cursorIndexOfTaggedYouPostsCount);
            _tmpA.setTaggedYouPostsCount(_tmpJ);
            final boolean _tmpK;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfBlockMe);
            _tmpK = _tmp_2 != 0;
            _tmpA.setBlockMe(_tmpK);
            final boolean _tmpL;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfUnfollower);
            _tmpL = _tmp_3 != 0;
            _tmpA.setUnfollower(_tmpL);
            final boolean _tmpM;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfNewFollower);
            _tmpM = _tmp_4 != 0;
            _tmpA.setNewFollower(_tmpM);
            final boolean _tmpN;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfBestFriend);
            _tmpN = _tmp_5 != 0;
            _tmpA.setBestFriend(_tmpN);
          } else {
            _tmpA = null;
          }
          // A userId whose map value is still null after the fetch gives an item with null
          // metadata. The row is kept, not dropped.
          final InstaUserMetadataModel _tmp
              = _collectionInstaUserMetadataModel.get(_cursor.getLong(_cursorIndexOfUserId));
          _item = new EngagedUserWithMetadataModel(_tmp, _tmpA);
          _result.add(_item);
        }
        // Reached only when every row has been mapped without an exception.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // Returns the statement to Room's pool. It must not be touched after this line, and the
        // cursor is closed first because it was opened from this statement.
        _statement.release();
      }
    } finally {
      // Runs after the inner finally, so the cursor is closed and the statement released before
      // the transaction ends.
      __db.endTransaction();
    }
  }

  /**
   * Users marked isBlockMe for the owner. Returns an empty list when nothing matches or accountId
   * is null.
   */
  @Override
  public List<EngagedUserWithMetadataModel> getBlockedUsers(final Long accountId) {
    // Selects users flagged isBlockMe for this owner, whatever their follow state. These are the
    // same columns and mapping as the other queries, with only the filter changed.
    final String _sql = "SELECT * FROM engagedusermodel WHERE ownerUserId=? and isBlockMe = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (accountId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, accountId);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
        final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
        final int _cursorIndexOfYouFollowing = CursorUtil.getColumnIndexOrThrow(_cursor, "isYouFollowing");
        final int _cursorIndexOfFollower = CursorUtil.getColumnIndexOrThrow(_cursor, "isFollower");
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
        final HashMap<Long, InstaUserMetadataModel> _collectionInstaUserMetadataModel = new HashMap<Long, InstaUserMetadataModel>();
        while (_cursor.moveToNext()) {
          _collectionInstaUserMetadataModel.put(_cursor.getLong(_cursorIndexOfUserId), null);
        }
        _cursor.moveToPosition(-1);
        __fetchRelationshipInstaUserMetadataModel(_collectionInstaUserMetadataModel);
        final List<EngagedUserWithMetadataModel> _result = new ArrayList<EngagedUserWithMetadataModel>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final EngagedUserWithMetadataModel _item;
          final EngagedUserModel _tmpA;
          if (!(_cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfOwnerUserId) && _cursor.isNull(_cursorIndexOfYouFollowing) && _cursor.isNull(_cursorIndexOfFollower) && _cursor.isNull(_cursorIndexOfLikedPostsCount) && _cursor.isNull(_cursorIndexOfCommentedPostsCount) && _cursor.isNull(_cursorIndexOfStoriesWatchedCount) && _cursor.isNull(_cursorIndexOfYouLikedPostsCount) && _cursor.isNull(_cursorIndexOfYouCommentedPostsCount) && _cursor.isNull(_cursorIndexOfTaggedPostsCount) && _cursor.isNull(_cursorIndexOfTaggedYouPostsCount) && _cursor.isNull(_cursorIndexOfBlockMe) && _cursor.isNull(_cursorIndexOfUnfollower) && _cursor.isNull(_cursorIndexOfNewFollower) && _cursor.isNull(_cursorIndexOfBestFriend))) {
            _tmpA = new EngagedUserModel();
            _tmpA.setUserId(_cursor.getLong(_cursorIndexOfUserId));
            _tmpA.setOwnerUserId(_cursor.getLong(_cursorIndexOfOwnerUserId));
            final boolean _tmpB;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfYouFollowing);
            _tmpB = _tmp != 0;
            _tmpA.setYouFollowing(_tmpB);
            final boolean _tmpC;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfFollower);
            _tmpC = _tmp_1 != 0;
            _tmpA.setFollower(_tmpC);
            final long _tmpD;
            _tmpD = _cursor.getLong(_cursorIndexOfLikedPostsCount);
            _tmpA.setLikedPostsCount(_tmpD);
            final long _tmpE;
            _tmpE = _cursor.getLong(_cursorIndexOfCommentedPostsCount);
            _tmpA.setCommentedPostsCount(_tmpE);
            final long _tmpF;
            _tmpF = _cursor.getLong(_cursorIndexOfStoriesWatchedCount);
            _tmpA.setStoriesWatchedCount(_tmpF);
            final long _tmpG;
            _tmpG = _cursor.getLong(_cursorIndexOfYouLikedPostsCount);
            _tmpA.setYouLikedPostsCount(_tmpG);
            final long _tmpH;
            _tmpH = _cursor.getLong(_cursorIndexOfYouCommentedPostsCount);
            _tmpA.setYouCommentedPostsCount(_tmpH);
            final long _tmpI;
            _tmpI = _cursor.getLong(_cursorIndexOfTaggedPostsCount);
            _tmpA.setTaggedPostsCount(_tmpI);
            final long _tmpJ;
            _tmpJ = _cursor.getLong(_cursorIndexOfTaggedYouPostsCount);
            _tmpA.setTaggedYouPostsCount(_tmpJ);
            final boolean _tmpK;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfBlockMe);
            _tmpK = _tmp_2 != 0;
            _tmpA.setBlockMe(_tmpK);
            final boolean _tmpL;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfUnfollower);
            _tmpL = _tmp_3 != 0;
            _tmpA.setUnfollower(_tmpL);
            final boolean _tmpM;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfNewFollower);
            _tmpM = _tmp_4 != 0;
            _tmpA.setNewFollower(_tmpM);
            final boolean _tmpN;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfBestFriend);
            _tmpN = _tmp_5 != 0;
            _tmpA.setBestFriend(_tmpN);
          } else {
            _tmpA = null;
          }
          final InstaUserMetadataModel _tmp
              = _collectionInstaUserMetadataModel.get(_cursor.getLong(_cursorIndexOfUserId));
          _item = new EngagedUserWithMetadataModel(_tmp, _tmpA);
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
   * Top likers among this owner's followers, at most 25 entries. Each entry carries metadata
   * looked up by the same userId.
   */
  @Override
  public List<EngagedUserWithMetadataModel> getTopLikedFollowers(final Long accountId) {
    // Returns at most 25 rows, ordered by like count from highest to lowest. Followers with zero
    // likes are excluded. Rows with equal like counts have no defined order, so which ones make
    // the cut at the 25th place can vary. For example, 30 followers with 5 likes each return an
    // arbitrary 25 of them.
    final String _sql = "SELECT * FROM engagedusermodel WHERE ownerUserId=? and isFollower = 1 and likedPostsCount > 0 ORDER BY likedPostsCount DESC LIMIT 25";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (accountId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, accountId);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
        final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
        final int _cursorIndexOfYouFollowing = CursorUtil.getColumnIndexOrThrow(_cursor, "isYouFollowing");
        final int _cursorIndexOfFollower = CursorUtil.getColumnIndexOrThrow(_cursor, "isFollower");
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
        final HashMap<Long, InstaUserMetadataModel> _collectionInstaUserMetadataModel = new HashMap<Long, InstaUserMetadataModel>();
        while (_cursor.moveToNext()) {
          _collectionInstaUserMetadataModel.put(_cursor.getLong(_cursorIndexOfUserId), null);
        }
        _cursor.moveToPosition(-1);
        __fetchRelationshipInstaUserMetadataModel(_collectionInstaUserMetadataModel);
        final List<EngagedUserWithMetadataModel> _result = new ArrayList<EngagedUserWithMetadataModel>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final EngagedUserWithMetadataModel _item;
          final EngagedUserModel _tmpA;
          if (!(_cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfOwnerUserId) && _cursor.isNull(_cursorIndexOfYouFollowing) && _cursor.isNull(_cursorIndexOfFollower) && _cursor.isNull(_cursorIndexOfLikedPostsCount) && _cursor.isNull(_cursorIndexOfCommentedPostsCount) && _cursor.isNull(_cursorIndexOfStoriesWatchedCount) && _cursor.isNull(_cursorIndexOfYouLikedPostsCount) && _cursor.isNull(_cursorIndexOfYouCommentedPostsCount) && _cursor.isNull(_cursorIndexOfTaggedPostsCount) && _cursor.isNull(_cursorIndexOfTaggedYouPostsCount) && _cursor.isNull(_cursorIndexOfBlockMe) && _cursor.isNull(_cursorIndexOfUnfollower) && _cursor.isNull(_cursorIndexOfNewFollower) && _cursor.isNull(_cursorIndexOfBestFriend))) {
            _tmpA = new EngagedUserModel();
            _tmpA.setUserId(_cursor.getLong(_cursorIndexOfUserId));
            _tmpA.setOwnerUserId(_cursor.getLong(_cursorIndexOfOwnerUserId));
            final boolean _tmpB;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfYouFollowing);
            _tmpB = _tmp != 0;
            _tmpA.setYouFollowing(_tmpB);
            final boolean _tmpC;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfFollower);
            _tmpC = _tmp_1 != 0;
            _tmpA.setFollower(_tmpC);
            final long _tmpD;
            _tmpD = _cursor.getLong(_cursorIndexOfLikedPostsCount);
            _tmpA.setLikedPostsCount(_tmpD);
            final long _tmpE;
            _tmpE = _cursor.getLong(_cursorIndexOfCommentedPostsCount);
            _tmpA.setCommentedPostsCount(_tmpE);
            final long _tmpF;
            _tmpF = _cursor.getLong(_cursorIndexOfStoriesWatchedCount);
            _tmpA.setStoriesWatchedCount(_tmpF);
            final long _tmpG;
            _tmpG = _cursor.getLong(_cursorIndexOfYouLikedPostsCount);
            _tmpA.setYouLikedPostsCount(_tmpG);
            final long _tmpH;
            _tmpH = _cursor.getLong(_cursorIndexOfYouCommentedPostsCount);
            _tmpA.setYouCommentedPostsCount(_tmpH);
            final long _tmpI;
            _tmpI = _cursor.getLong(_cursorIndexOfTaggedPostsCount);
            _tmpA.setTaggedPostsCount(_tmpI);
            final long _tmpJ;
            _tmpJ = _cursor.getLong(_cursorIndexOfTaggedYouPostsCount);
            _tmpA.setTaggedYouPostsCount(_tmpJ);
            final boolean _tmpK;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfBlockMe);
            _tmpK = _tmp_2 != 0;
            _tmpA.setBlockMe(_tmpK);
            final boolean _tmpL;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfUnfollower);
            _tmpL = _tmp_3 != 0;
            _tmpA.setUnfollower(_tmpL);
            final boolean _tmpM;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfNewFollower);
            _tmpM = _tmp_4 != 0;
            _tmpA.setNewFollower(_tmpM);
            final boolean _tmpN;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfBestFriend);
            _tmpN = _tmp_5 != 0;
            _tmpA.setBestFriend(_tmpN);
          } else {
            _tmpA = null;
          }
          final InstaUserMetadataModel _tmp
              = _collectionInstaUserMetadataModel.get(_cursor.getLong(_cursorIndexOfUserId));
          _item = new EngagedUserWithMetadataModel(_tmp, _tmpA);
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
