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

@SuppressWarnings({"unchecked", "deprecation"})
public final class EngagedUserDaoImpl implements EngagedUserDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<EngagedUserModel> __insertionAdapterOfEngagedUserModel;

  private final EntityInsertionAdapter<InstaUserMetadataModel> __insertionAdapterOfInstaUserMetadataModel;

  private final EntityInsertionAdapter<EngagedUserBookmarkedModel> __insertionAdapterOfEngagedUserBookmarkedModel;

  private final EntityDeletionOrUpdateAdapter<EngagedUserModel> __updateAdapterOfEngagedUserModel;

  // Users recorded as following the given owner, that is, rows with isFollower stored as 1.
  @Override
  public List<EngagedUserWithMetadataModel> getFollowers(final Long ownerUserId) {
    final String _sql = "SELECT * FROM engagedusermodel WHERE ownerUserId = ? and isFollower = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // SQL "ownerUserId = NULL" matches no row, so a null owner id yields an empty list rather than
    // an error.
    if (ownerUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, ownerUserId);
    }
    // Room's guard against running this blocking call inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // Both passes over the cursor and the metadata load run in one transaction, so the users and
    // their metadata are read from the same state of the database.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // Throws if the column is absent from the result, so a renamed or dropped column fails
        // here instead of yielding wrong values.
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
        // Keys are the distinct userIds of the result rows, each mapped to null for now. Two rows
        // with the same userId share one key and so one metadata lookup.
        final HashMap<Long, InstaUserMetadataModel> _collectionInstaUserMetadata = new HashMap<Long, InstaUserMetadataModel>();
        while (_cursor.moveToNext()) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfUserId);
          _collectionInstaUserMetadata.put(_tmpKey, null);
        }
        // Rewinds to before the first row so the mapping loop below starts again at row one.
        // Without it the second moveToNext loop would find no rows and return an empty list.
        _cursor.moveToPosition(-1);
        loadInstaUserMetadata(_collectionInstaUserMetadata);
        // Sized from the row count, which the first pass does not change.
        final List<EngagedUserWithMetadataModel> _result = new ArrayList<EngagedUserWithMetadataModel>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final EngagedUserModel _item;
          // The model is left null only when every column of the row is NULL. Such a row still
          // adds a pair to the result, so the list length always equals the row count.
          if (!(_cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfOwnerUserId) && _cursor.isNull(_cursorIndexOfIsYouFollowing) && _cursor.isNull(_cursorIndexOfIsFollower) && _cursor.isNull(_cursorIndexOfLikedPostsCount) && _cursor.isNull(_cursorIndexOfCommentedPostsCount) && _cursor.isNull(_cursorIndexOfStoriesWatchedCount) && _cursor.isNull(_cursorIndexOfYouLikedPostsCount) && _cursor.isNull(_cursorIndexOfYouCommentedPostsCount) && _cursor.isNull(_cursorIndexOfTaggedPostsCount) && _cursor.isNull(_cursorIndexOfTaggedYouPostsCount) && _cursor.isNull(_cursorIndexOfIsBlockMe) && _cursor.isNull(_cursorIndexOfIsUnfollower) && _cursor.isNull(_cursorIndexOfIsNewFollower) && _cursor.isNull(_cursorIndexOfIsBestFriend))) {
            _item = new EngagedUserModel();
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            _item.setUserId(_tmpUserId);
            final long _tmpOwnerUserId;
            _tmpOwnerUserId = _cursor.getLong(_cursorIndexOfOwnerUserId);
            _item.setOwnerUserId(_tmpOwnerUserId);
            final boolean _tmpIsYouFollowing;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsYouFollowing);
            // Any nonzero stored value reads as true, so 2 maps to true just as 1 does.
            _tmpIsYouFollowing = _tmp != 0;
            _item.setYouFollowing(_tmpIsYouFollowing);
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
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsBlockMe);
            _tmpIsBlockMe = _tmp_2 != 0;
            _item.setBlockMe(_tmpIsBlockMe);
            final boolean _tmpIsUnfollower;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsUnfollower);
            _tmpIsUnfollower = _tmp_3 != 0;
            _item.setUnfollower(_tmpIsUnfollower);
            final boolean _tmpIsNewFollower;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsNewFollower);
            _tmpIsNewFollower = _tmp_4 != 0;
            _item.setNewFollower(_tmpIsNewFollower);
            final boolean _tmpIsBestFriend;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsBestFriend);
            _tmpIsBestFriend = _tmp_5 != 0;
            _item.setBestFriend(_tmpIsBestFriend);
          } else {
            _item = null;
          }
          final InstaUserMetadataModel _tmpInstaUserMetadata;
          final long _tmpKey_1;
          // Reads the same userId used as the key in the first pass. A userId with no metadata
          // entry gives null, since HashMap.get returns null both for an absent key and for one
          // still mapped to null.
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfUserId);
          _tmpInstaUserMetadata = _collectionInstaUserMetadata.get(_tmpKey_1);
          _result.add(new EngagedUserWithMetadataModel(_tmpInstaUserMetadata, _item));
        }
        // Marked successful only after every row is mapped. An exception before this makes
        // endTransaction roll back instead of commit.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // Runs even when mapping throws. Release hands the statement back to Room's pool, so it
        // must not be used afterwards.
        _cursor.close();
        _statement.release();
      }
    } finally {
      // Ends the transaction on every path, including when the query itself throws.
      __db.endTransaction();
    }
  }

  // Users who follow the owner and whom the owner follows, with both flags stored as 1. Results
  // are built the same way as in getFollowers.
  @Override
  public List<EngagedUserWithMetadataModel> getMutualFollowers(final Long ownerUserId) {
    // The SQL tests "= 1" while the mapping treats any nonzero value as true. A row holding 2 in
    // either flag is therefore mapped as following or follower but is left out of this query.
    final String _sql = "SELECT * FROM engagedusermodel WHERE ownerUserId = ? and isYouFollowing = 1 and isFollower = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null owner id matches no row and gives an empty list.
    if (ownerUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, ownerUserId);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor passes and the metadata load share one transaction, as in getFollowers.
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
        // Collects the distinct userIds before rewinding; the rewind below is required for the
        // mapping loop to see any rows.
        while (_cursor.moveToNext()) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfUserId);
          _collectionInstaUserMetadata.put(_tmpKey, null);
        }
        _cursor.moveToPosition(-1);
        loadInstaUserMetadata(_collectionInstaUserMetadata);
        final List<EngagedUserWithMetadataModel> _result = new ArrayList<EngagedUserWithMetadataModel>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final EngagedUserModel _item;
          // A row whose columns are all NULL gives a null model but still adds a pair.
          if (!(_cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfOwnerUserId) && _cursor.isNull(_cursorIndexOfIsYouFollowing) && _cursor.isNull(_cursorIndexOfIsFollower) && _cursor.isNull(_cursorIndexOfLikedPostsCount) && _cursor.isNull(_cursorIndexOfCommentedPostsCount) && _cursor.isNull(_cursorIndexOfStoriesWatchedCount) && _cursor.isNull(_cursorIndexOfYouLikedPostsCount) && _cursor.isNull(_cursorIndexOfYouCommentedPostsCount) && _cursor.isNull(_cursorIndexOfTaggedPostsCount) && _cursor.isNull(_cursorIndexOfTaggedYouPostsCount) && _cursor.isNull(_cursorIndexOfIsBlockMe) && _cursor.isNull(_cursorIndexOfIsUnfollower) && _cursor.isNull(_cursorIndexOfIsNewFollower) && _cursor.isNull(_cursorIndexOfIsBestFriend))) {
            _item = new EngagedUserModel();
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            _item.setUserId(_tmpUserId);
            final long _tmpOwnerUserId;
            _tmpOwnerUserId = _cursor.getLong(_cursorIndexOfOwnerUserId);
            _item.setOwnerUserId(_tmpOwnerUserId);
            final boolean _tmpIsYouFollowing;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsYouFollowing);
            _tmpIsYouFollowing = _tmp != 0;
            _item.setYouFollowing(_tmpIsYouFollowing);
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
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsBlockMe);
            _tmpIsBlockMe = _tmp_2 != 0;
            _item.setBlockMe(_tmpIsBlockMe);
            final boolean _tmpIsUnfollower;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsUnfollower);
            _tmpIsUnfollower = _tmp_3 != 0;
            _item.setUnfollower(_tmpIsUnfollower);
            final boolean _tmpIsNewFollower;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsNewFollower);
            _tmpIsNewFollower = _tmp_4 != 0;
            _item.setNewFollower(_tmpIsNewFollower);
            final boolean _tmpIsBestFriend;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsBestFriend);
            _tmpIsBestFriend = _tmp_5 != 0;
            _item.setBestFriend(_tmpIsBestFriend);
          } else {
            _item = null;
          }
          final InstaUserMetadataModel _tmpInstaUserMetadata;
          final long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfUserId);
          // May be null when no metadata was found for this userId.
          _tmpInstaUserMetadata = _collectionInstaUserMetadata.get(_tmpKey_1);
          _result.add(new EngagedUserWithMetadataModel(_tmpInstaUserMetadata, _item));
        }
        // An exception before this point rolls the transaction back.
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

  // Writes the given model through the update adapter inside its own transaction. An exception
  // from the adapter skips setTransactionSuccessful, so endTransaction rolls the write back.
  @Override
  public void updateEngagedUser(final EngagedUserModel user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfEngagedUserModel.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The 25 followers with the fewest likes plus comments, excluding those with none at all.
  @Override
  public List<EngagedUserWithMetadataModel> getLeastEngagedFollowers(final Long ownerUserId) {
    // Followers with no likes and no comments are dropped by "> 0", and the rest come lowest sum
    // first, capped at 25. With sums 0, 1 and 3 the result is 1 then 3. Equal sums have no defined
    // order, so which tied rows fall past 25 may vary. The sum appears in both WHERE and ORDER BY
    // and must change in both.
    final String _sql = "SELECT * FROM engagedusermodel WHERE ownerUserId=? and isFollower = 1 and (likedPostsCount + commentedPostsCount) > 0 ORDER BY (likedPostsCount + commentedPostsCount) ASC LIMIT 25";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null owner id matches no row and gives an empty list.
    if (ownerUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, ownerUserId);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor passes and the metadata load share one transaction, as in getFollowers.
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
        // The first pass walks the rows the LIMIT keeps, so at most 25 userIds are looked up.
        while (_cursor.moveToNext()) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfUserId);
          _collectionInstaUserMetadata.put(_tmpKey, null);
        }
        // Without this rewind the mapping loop would find no rows.
        _cursor.moveToPosition(-1);
        loadInstaUserMetadata(_collectionInstaUserMetadata);
        // The list keeps the cursor's ascending order of likes plus comments.
        final List<EngagedUserWithMetadataModel> _result = new ArrayList<EngagedUserWithMetadataModel>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final EngagedUserModel _item;
          // A row whose columns are all NULL gives a null model but still adds a pair.
          if (!(_cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfOwnerUserId) && _cursor.isNull(_cursorIndexOfIsYouFollowing) && _cursor.isNull(_cursorIndexOfIsFollower) && _cursor.isNull(_cursorIndexOfLikedPostsCount) && _cursor.isNull(_cursorIndexOfCommentedPostsCount) && _cursor.isNull(_cursorIndexOfStoriesWatchedCount) && _cursor.isNull(_cursorIndexOfYouLikedPostsCount) && _cursor.isNull(_cursorIndexOfYouCommentedPostsCount) && _cursor.isNull(_cursorIndexOfTaggedPostsCount) && _cursor.isNull(_cursorIndexOfTaggedYouPostsCount) && _cursor.isNull(_cursorIndexOfIsBlockMe) && _cursor.isNull(_cursorIndexOfIsUnfollower) && _cursor.isNull(_cursorIndexOfIsNewFollower) && _cursor.isNull(_cursorIndexOfIsBestFriend))) {
            _item = new EngagedUserModel();
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            _item.setUserId(_tmpUserId);
            final long _tmpOwnerUserId;
            _tmpOwnerUserId = _cursor.getLong(_cursorIndexOfOwnerUserId);
            _item.setOwnerUserId(_tmpOwnerUserId);
            final boolean _tmpIsYouFollowing;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsYouFollowing);
            _tmpIsYouFollowing = _tmp != 0;
            _item.setYouFollowing(_tmpIsYouFollowing);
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
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsBlockMe);
            _tmpIsBlockMe = _tmp_2 != 0;
            _item.setBlockMe(_tmpIsBlockMe);
            final boolean _tmpIsUnfollower;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsUnfollower);
            _tmpIsUnfollower = _tmp_3 != 0;
            _item.setUnfollower(_tmpIsUnfollower);
            final boolean _tmpIsNewFollower;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsNewFollower);
            _tmpIsNewFollower = _tmp_4 != 0;
            _item.setNewFollower(_tmpIsNewFollower);
            final boolean _tmpIsBestFriend;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsBestFriend);
            _tmpIsBestFriend = _tmp_5 != 0;
            _item.setBestFriend(_tmpIsBestFriend);
          } else {
            _item = null;
          }
          final InstaUserMetadataModel _tmpInstaUserMetadata;
          final long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfUserId);
          // May be null when no metadata was found for this userId.
          _tmpInstaUserMetadata = _collectionInstaUserMetadata.get(_tmpKey_1);
          _result.add(new EngagedUserWithMetadataModel(_tmpInstaUserMetadata, _item));
        }
        // An exception before this point rolls the transaction back.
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
