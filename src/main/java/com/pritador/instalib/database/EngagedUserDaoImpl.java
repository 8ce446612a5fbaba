/*
 * Reads and writes per-owner engagement rows, profile metadata and bookmarks in a Room database,
 * as the implementation of EngagedUserDao. Writes go through insertion and update adapters and two
 * shared statements that the constructor creates once, and each write runs in its own transaction
 * so it commits or rolls back as one unit. Most list queries select EngagedUserModel rows filtered
 * by ownerUserId, collect the distinct userIds, fetch the matching InstaUserMetadataModel rows
 * through a batched IN query in loadInstaUserMetadata, and then pair each row with its metadata.
 * Those reads run inside a transaction, so the row query and the metadata query see the same data,
 * and the cursor is rewound between the key pass and the build pass. Each public method first
 * calls assertNotSuspendingTransaction, and every method that opens a cursor closes it in a
 * finally block.
 */
package com.pritador.instalib.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pritador.instalib.database.models.EngagedUserBookmarkedModel;
import com.pritador.instalib.database.models.EngagedUserBookmarkedWithMetadataModel;
import com.pritador.instalib.database.models.EngagedUserModel;
import com.pritador.instalib.database.models.EngagedUserWithMetadataModel;
import com.pritador.instalib.database.models.InstaUserMetadataModel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * All fields are final and set once in the constructor, so an instance holds no per-call state.
 * Each public call either acquires its own pooled query object or shared statement and gives it
 * back before returning, or works through one of the adapters, which acquire and release their
 * statement internally.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EngagedUserDaoImpl implements EngagedUserDao {
  // The one database every method uses: reads open cursors on it, writes run inside its
  // transactions, and each adapter and shared statement below is built on it.
  private final RoomDatabase __db;

  // Compiles and binds the fifteen-column INSERT OR REPLACE used by insertEngagedUser; the
  // compiled statement is kept by the adapter and reused across calls instead of being rebuilt
  // each time.
  private final EntityInsertionAdapter<EngagedUserModel> __insertionAdapterOfEngagedUserModel;

  // Binds every nullable metadata field for the INSERT OR REPLACE shared by insertMetadata and
  // insertMetadataList.
  private final EntityInsertionAdapter<InstaUserMetadataModel> __insertionAdapterOfInstaUserMetadataModel;

  // Insert path for bookmarks, used by insertBookmarkedUser; its SQL passes uid through nullif, so
  // a zero uid is never written as 0.
  private final EntityInsertionAdapter<EngagedUserBookmarkedModel> __insertionAdapterOfEngagedUserBookmarkedModel;

  // Update path for metadata rows keyed on userId, used by updateInstaUserMetadata; it only
  // updates and never inserts a missing row.
  private final EntityDeletionOrUpdateAdapter<InstaUserMetadataModel> __updateAdapterOfInstaUserMetadataModel;

  // Update path for engaged-user rows matched on the userId and ownerUserId pair, used by
  // updateEngagedUser; a pair with no row is left absent rather than created.
  private final EntityDeletionOrUpdateAdapter<EngagedUserModel> __updateAdapterOfEngagedUserModel;

  // Shared DELETE on the bookmark table for one userId and ownerUserId pair, used by
  // deleteByUserIds.
  private final SharedSQLiteStatement __preparedStmtOfDeleteBookmark;

  // Shared UPDATE that writes a new profilePictureUrl into one metadata row chosen by userId, used
  // by updateFieldByUserId.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  // Only creates the adapter and statement objects. None of them asks for its SQL until first use,
  // so building this object runs no query and compiles no statement.
  public EngagedUserDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The order of columns in createQuery fixes the numbers bind must use: userId is 1,
    // ownerUserId is 2 and isBestFriend is 15. A new column has to be added at the same position
    // in both places, or values land in the wrong columns without any error.
    this.__insertionAdapterOfEngagedUserModel = new EntityInsertionAdapter<EngagedUserModel>(__db) {
      @Override
      public String createQuery() {
        // On a key clash INSERT OR REPLACE deletes the stored row and inserts this one, so a
        // repeated insert overwrites every column, counts included, instead of adding to them. A
        // caller that wants to add to a count has to read the row first, for example through
        // findEngagedUser, and write the summed value back.
        return "INSERT OR REPLACE INTO `EngagedUserModel` (`userId`,`ownerUserId`,`isYouFollowing`,`isFollower`,`likedPostsCount`,`commentedPostsCount`,`storiesWatchedCount`,`youLikedPostsCount`,`youCommentedPostsCount`,`taggedPostsCount`,`taggedYouPostsCount`,`isBlockMe`,`isUnfollower`,`isNewFollower`,`isBestFriend`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EngagedUserModel value) {
        // The two ids are bound with bindLong and no null branch, unlike the metadata and bookmark
        // binders, so positions 1 and 2 never receive SQL NULL from this adapter.
        stmt.bindLong(1, value.getUserId());
        stmt.bindLong(2, value.getOwnerUserId());
        final int _tmp;
        // Booleans are stored as 1 for true and 0 for false. Every reader in this class turns any
        // nonzero integer back into true, so a stored 2, for example, would read as true, and only
        // 0 reads as false.
        _tmp = value.isYouFollowing() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isFollower() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        // The seven counts go to positions 5 through 11 in the same order as the column list; a
        // swapped pair here would store one count in the other's column and nothing would report
        // it.
        stmt.bindLong(5, value.getLikedPostsCount());
        stmt.bindLong(6, value.getCommentedPostsCount());
        stmt.bindLong(7, value.getStoriesWatchedCount());
        stmt.bindLong(8, value.getYouLikedPostsCount());
        stmt.bindLong(9, value.getYouCommentedPostsCount());
        stmt.bindLong(10, value.getTaggedPostsCount());
        stmt.bindLong(11, value.getTaggedYouPostsCount());
        final int _tmp_2;
        _tmp_2 = value.isBlockMe() ? 1 : 0;
        stmt.bindLong(12, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isUnfollower() ? 1 : 0;
        stmt.bindLong(13, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isNewFollower() ? 1 : 0;
        stmt.bindLong(14, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isBestFriend() ? 1 : 0;
        stmt.bindLong(15, _tmp_5);
      }
    };
    // Every metadata field is nullable and is bound as SQL NULL when missing, so a profile that is
    // only partly known can still be stored.
    this.__insertionAdapterOfInstaUserMetadataModel = new EntityInsertionAdapter<InstaUserMetadataModel>(__db) {
      @Override
      public String createQuery() {
        // With REPLACE, inserting a fresh profile for a userId that already has one replaces the
        // whole row; fields left null on the new object become NULL rather than keeping the older
        // stored values.
        return "INSERT OR REPLACE INTO `InstaUserMetadataModel` (`userId`,`userName`,`fullName`,`profilePictureUrl`,`isPrivate`,`isVerified`,`isAccountDeletedOrDisabled`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InstaUserMetadataModel value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getUserId());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserName());
        }
        if (value.getFullName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFullName());
        }
        if (value.getProfilePictureUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProfilePictureUrl());
        }
        // Each nullable Boolean goes through an Integer step: null stays NULL, true becomes 1 and
        // false becomes 0. Three states are kept, and the readers further down restore them the
        // same way.
        final Integer _tmp;
        if (value.isPrivate() == null) {
          _tmp = null;
        } else {
          _tmp = value.isPrivate() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        final Integer _tmp_1;
        if (value.isVerified() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isVerified() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.isAccountDeletedOrDisabled() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isAccountDeletedOrDisabled() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_2);
        }
      }
    };
    this.__insertionAdapterOfEngagedUserBookmarkedModel = new EntityInsertionAdapter<EngagedUserBookmarkedModel>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends NULL in place of a uid of 0. If uid is the table's integer primary
        // key, SQLite then assigns the next free row id, so a new bookmark object left at uid 0
        // gets a fresh key, while a nonzero uid replaces the row that already has that key.
        return "INSERT OR REPLACE INTO `EngagedUserBookmarkedModel` (`uid`,`userId`,`ownerUserId`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EngagedUserBookmarkedModel value) {
        // uid is bound as a plain long; turning 0 into NULL happens in the SQL above, not in this
        // binder.
        stmt.bindLong(1, value.getUid());
        // Bookmark ids may be null and are stored as SQL NULL. Such a row can never be removed by
        // deleteByUserIds, because its equality tests do not match NULL.
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getUserId());
        }
        if (value.getOwnerUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getOwnerUserId());
        }
      }
    };
    // Rewrites all seven columns of the metadata row whose userId equals the object's own userId.
    // The same id fills both the SET part and the WHERE part, so the key itself never changes
    // through this path.
    this.__updateAdapterOfInstaUserMetadataModel = new EntityDeletionOrUpdateAdapter<InstaUserMetadataModel>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT makes a failing constraint undo only this statement and raise an error;
        // earlier changes in the surrounding transaction stay in place until that transaction
        // ends.
        return "UPDATE OR ABORT `InstaUserMetadataModel` SET `userId` = ?,`userName` = ?,`fullName` = ?,`profilePictureUrl` = ?,`isPrivate` = ?,`isVerified` = ?,`isAccountDeletedOrDisabled` = ? WHERE `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InstaUserMetadataModel value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getUserId());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserName());
        }
        if (value.getFullName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFullName());
        }
        if (value.getProfilePictureUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProfilePictureUrl());
        }
        final Integer _tmp;
        if (value.isPrivate() == null) {
          _tmp = null;
        } else {
          _tmp = value.isPrivate() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        final Integer _tmp_1;
        if (value.isVerified() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isVerified() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.isAccountDeletedOrDisabled() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isAccountDeletedOrDisabled() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_2);
        }
        // Position 8 is the WHERE key. When userId is null it is bound as NULL, and since `userId
        // = NULL` is never true in SQL, such an update changes no row at all.
        if (value.getUserId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getUserId());
        }
      }
    };
    this.__updateAdapterOfEngagedUserModel = new EntityDeletionOrUpdateAdapter<EngagedUserModel>(__db) {
      @Override
      public String createQuery() {
        // Matching on both userId and ownerUserId keeps the same user tracked under different
        // owners apart, so only the given owner's row is rewritten.
        return "UPDATE OR ABORT `EngagedUserModel` SET `userId` = ?,`ownerUserId` = ?,`isYouFollowing` = ?,`isFollower` = ?,`likedPostsCount` = ?,`commentedPostsCount` = ?,`storiesWatchedCount` = ?,`youLikedPostsCount` = ?,`youCommentedPostsCount` = ?,`taggedPostsCount` = ?,`taggedYouPostsCount` = ?,`isBlockMe` = ?,`isUnfollower` = ?,`isNewFollower` = ?,`isBestFriend` = ? WHERE `userId` = ? AND `ownerUserId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EngagedUserModel value) {
        // Positions 1 to 15 repeat the insert binder exactly, and positions 16 and 17 bind the
        // same two ids again for the WHERE clause, so the SET part cannot move a row to a
        // different pair.
        stmt.bindLong(1, value.getUserId());
        stmt.bindLong(2, value.getOwnerUserId());
        final int _tmp;
        _tmp = value.isYouFollowing() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isFollower() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        stmt.bindLong(5, value.getLikedPostsCount());
        stmt.bindLong(6, value.getCommentedPostsCount());
        stmt.bindLong(7, value.getStoriesWatchedCount());
        stmt.bindLong(8, value.getYouLikedPostsCount());
        stmt.bindLong(9, value.getYouCommentedPostsCount());
        stmt.bindLong(10, value.getTaggedPostsCount());
        stmt.bindLong(11, value.getTaggedYouPostsCount());
        final int _tmp_2;
        _tmp_2 = value.isBlockMe() ? 1 : 0;
        stmt.bindLong(12, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isUnfollower() ? 1 : 0;
        stmt.bindLong(13, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isNewFollower() ? 1 : 0;
        stmt.bindLong(14, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isBestFriend() ? 1 : 0;
        stmt.bindLong(15, _tmp_5);
        stmt.bindLong(16, value.getUserId());
        stmt.bindLong(17, value.getOwnerUserId());
      }
    };
    this.__preparedStmtOfDeleteBookmark = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite matches table names without regard to case, so this lowercase name reaches the
        // same table the bookmark adapter writes as `EngagedUserBookmarkedModel`. Both tests use
        // =, so NULL arguments delete nothing.
        final String _query = "DELETE FROM engageduserbookmarkedmodel WHERE userId = ? and ownerUserId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Position 1 is the new profilePictureUrl and position 2 is the userId of the row to
        // change; binding NULL at position 1 empties the column.
        final String _query = "UPDATE InstaUserMetadataModel set profilePictureUrl = ? WHERE userId = ?";
        return _query;
      }
    };
  }

  // Returns at most 25 followers of the owner with at least one comment, fewest comments first
  // because of ASC: comment counts 7, 1 and 3 come back as 1, 3, 7, and a follower with 0 comments
  // is left out. Each row is wrapped together with the metadata that shares its userId, or with
  // null metadata when no profile is stored for it.
  @Override
  public List<EngagedUserWithMetadataModel> getFollowersByCommentCount(final Long userId) {
    final String _sql = "SELECT * FROM engagedusermodel WHERE ownerUserId=? and isFollower = 1 and commentedPostsCount > 0 ORDER BY commentedPostsCount ASC LIMIT 25";
    // acquire takes a pooled query object sized for one argument; it has to be released, which the
    // inner finally does once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null owner binds NULL, and because `ownerUserId = NULL` is never true in SQL the result is
    // then an empty list, not an error.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, userId);
    }
    // Throws when the call comes from a context tied to a suspending transaction, before any
    // statement or transaction is opened.
    __db.assertNotSuspendingTransaction();
    // The transaction covers both this query and the metadata lookup, so they read the same data.
    // It is marked successful only after the list is complete, and endTransaction in the outer
    // finally closes it on every path.
    __db.beginTransaction();
    try {
      // The true flag lets the library copy a windowed result into memory when needed, which suits
      // the two passes this method makes over the cursor.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // getColumnIndexOrThrow fails right away when a column is missing from the result, so a
        // renamed column shows up as an exception here rather than as wrong values later.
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
        final int _cursorIndexOfIsBlockMe = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlockMe");
        final int _cursorIndexOfIsUnfollower = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnfollower");
        final int _cursorIndexOfIsNewFollower = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewFollower");
        final int _cursorIndexOfIsBestFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "isBestFriend");
        // Keyed by userId with null values for now. Duplicate userIds collapse into one key, so
        // each profile is fetched once however many rows share it.
        final HashMap<Long, InstaUserMetadataModel> _collectionInstaUserMetadata = new HashMap<Long, InstaUserMetadataModel>();
        while (_cursor.moveToNext()) {
          // First pass: only the userId of each row is read; no model is built yet.
          final long _tmpKey = _cursor.getLong(_cursorIndexOfUserId);
          _collectionInstaUserMetadata.put(_tmpKey, null);
        }
        // Rewinds to before the first row; without this the build loop below would start past the
        // end and return an empty list.
        _cursor.moveToPosition(-1);
        // Replaces each null value with the stored metadata for that userId; keys with no metadata
        // row stay null.
        loadInstaUserMetadata(_collectionInstaUserMetadata);
        // getCount pre-sizes the list to the number of rows, at most 25 for this query.
        final List<EngagedUserWithMetadataModel> _result = new ArrayList<EngagedUserWithMetadataModel>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final EngagedUserWithMetadataModel _item;
          final EngagedUserModel _tmpUser;
          final boolean _tmp;
          // True only when all fifteen columns are NULL; the wrapper then gets a null user instead
          // of a model full of zeros and false flags.
          _tmp = (_cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfOwnerUserId) && _cursor.isNull(_cursorIndexOfYouFollowing) && _cursor.isNull(_cursorIndexOfFollower) && _cursor.isNull(_cursorIndexOfLikedPostsCount) && _cursor.isNull(_cursorIndexOfCommentedPostsCount) && _cursor.isNull(_cursorIndexOfStoriesWatchedCount) && _cursor.isNull(_cursorIndexOfYouLikedPostsCount) && _cursor.isNull(_cursorIndexOfYouCommentedPostsCount) && _cursor.isNull(_cursorIndexOfTaggedPostsCount) && _cursor.isNull(_cursorIndexOfTaggedYouPostsCount) && _cursor.isNull(_cursorIndexOfIsBlockMe) && _cursor.isNull(_cursorIndexOfIsUnfollower) && _cursor.isNull(_cursorIndexOfIsNewFollower) && _cursor.isNull(_cursorIndexOfIsBestFriend));
          if (!_tmp) {
            _tmpUser = new EngagedUserModel();
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            _tmpUser.setUserId(_tmpUserId);
            final long _tmpOwnerUserId;
            _tmpOwnerUserId = _cursor.getLong(_cursorIndexOfOwnerUserId);
            _tmpUser.setOwnerUserId(_tmpOwnerUserId);
            final boolean _tmpIsYouFollowing;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfYouFollowing);
            // Any nonzero integer reads as true, matching the 1 and 0 written by the adapters;
            // only 0 gives false.
            _tmpIsYouFollowing = _tmp_1 != 0;
            _tmpUser.setYouFollowing(_tmpIsYouFollowing);
            final boolean _tmpIsFollower;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfFollower);
            _tmpIsFollower = _tmp_2 != 0;
            _tmpUser.setFollower(_tmpIsFollower);
            final long _tmpLikedPostsCount;
            _tmpLikedPostsCount = _cursor.getLong(_cursorIndexOfLikedPostsCount);
            _tmpUser.setLikedPostsCount(_tmpLikedPostsCount);
            final long _tmpCommentedPostsCount;
            _tmpCommentedPostsCount = _cursor.getLong(_cursorIndexOfCommentedPostsCount);
            _tmpUser.setCommentedPostsCount(_tmpCommentedPostsCount);
            final long _tmpStoriesWatchedCount;
            _tmpStoriesWatchedCount = _cursor.getLong(_cursorIndexOfStoriesWatchedCount);
            _tmpUser.setStoriesWatchedCount(_tmpStoriesWatchedCount);
            final long _tmpYouLikedPostsCount;
            _tmpYouLikedPostsCount = _cursor.getLong(_cursorIndexOfYouLikedPostsCount);
            _tmpUser.setYouLikedPostsCount(_tmpYouLikedPostsCount);
            final long _tmpYouCommentedPostsCount;
            _tmpYouCommentedPostsCount = _cursor.getLong(_cursorIndexOfYouCommentedPostsCount);
            _tmpUser.setYouCommentedPostsCount(_tmpYouCommentedPostsCount);
            final long _tmpTaggedPostsCount;
            _tmpTaggedPostsCount = _cursor.getLong(_cursorIndexOfTaggedPostsCount);
            _tmpUser.setTaggedPostsCount(_tmpTaggedPostsCount);
            final long _tmpTaggedYouPostsCount;
            _tmpTaggedYouPostsCount = _cursor.getLong(_cursorIndexOfTaggedYouPostsCount);
            _tmpUser.setTaggedYouPostsCount(_tmpTaggedYouPostsCount);
            final boolean _tmpIsBlockMe;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsBlockMe);
            _tmpIsBlockMe = _tmp_3 != 0;
            _tmpUser.setBlockMe(_tmpIsBlockMe);
            final boolean _tmpIsUnfollower;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsUnfollower);
            _tmpIsUnfollower = _tmp_4 != 0;
            _tmpUser.setUnfollower(_tmpIsUnfollower);
            final boolean _tmpIsNewFollower;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsNewFollower);
            _tmpIsNewFollower = _tmp_5 != 0;
            _tmpUser.setNewFollower(_tmpIsNewFollower);
            final boolean _tmpIsBestFriend;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsBestFriend);
            _tmpIsBestFriend = _tmp_6 != 0;
            _tmpUser.setBestFriend(_tmpIsBestFriend);
          } else {
            _tmpUser = null;
          }
          InstaUserMetadataModel _tmpEngageMetadata = null;
          final long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfUserId);
          // The key is the same userId the first pass put into the map, so the entry exists; its
          // value is null when no metadata is stored.
          _tmpEngageMetadata = _collectionInstaUserMetadata.get(_tmpKey_1);
          // Metadata goes first and the user second in this constructor, the order every list
          // query here uses.
          _item = new EngagedUserWithMetadataModel(_tmpEngageMetadata,_tmpUser);
          _result.add(_item);
        }
        // Reached only when every row was built; an exception before this leaves the transaction
        // unmarked, so endTransaction rolls it back.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed and the pooled query released before the outer finally ends the
        // transaction.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Lists every row of the owner whose isBestFriend is 1, with no ORDER BY or LIMIT, so the order
  // is whatever SQLite returns. The owner filter keeps best friends tracked for other accounts out
  // of the result.
  @Override
  public List<EngagedUserWithMetadataModel> getBestFriends(final Long userId) {
    // Only a stored 1 matches. The insert and update adapters write this column only as 1 or 0, so
    // every true flag they wrote is found.
    final String _sql = "SELECT * FROM engagedusermodel WHERE ownerUserId=? and isBestFriend = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The parameter named userId is the owner filter value; null binds NULL and yields an empty
    // list, since `ownerUserId = NULL` matches nothing.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Opened inside the transaction begun above, so the metadata query later in this method sees
      // the same rows.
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
        final int _cursorIndexOfIsBlockMe = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlockMe");
        final int _cursorIndexOfIsUnfollower = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnfollower");
        final int _cursorIndexOfIsNewFollower = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewFollower");
        final int _cursorIndexOfIsBestFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "isBestFriend");
        // Collects the userIds of the best friends so loadInstaUserMetadata can fetch their
        // profiles in one IN query rather than one query per row.
        final HashMap<Long, InstaUserMetadataModel> _collectionInstaUserMetadata = new HashMap<Long, InstaUserMetadataModel>();
        while (_cursor.moveToNext()) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfUserId);
          _collectionInstaUserMetadata.put(_tmpKey, null);
        }
        // Back to before the first row so the build loop starts from the top.
        _cursor.moveToPosition(-1);
        loadInstaUserMetadata(_collectionInstaUserMetadata);
        final List<EngagedUserWithMetadataModel> _result = new ArrayList<EngagedUserWithMetadataModel>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final EngagedUserWithMetadataModel _item;
          final EngagedUserModel _tmpUser;
          final boolean _tmp;
          // The all-NULL test spans every column. Rows found by `isBestFriend = 1` have that
          // column set, so in this query each row yields a model.
          _tmp = (_cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfOwnerUserId) && _cursor.isNull(_cursorIndexOfYouFollowing) && _cursor.isNull(_cursorIndexOfFollower) && _cursor.isNull(_cursorIndexOfLikedPostsCount) && _cursor.isNull(_cursorIndexOfCommentedPostsCount) && _cursor.isNull(_cursorIndexOfStoriesWatchedCount) && _cursor.isNull(_cursorIndexOfYouLikedPostsCount) && _cursor.isNull(_cursorIndexOfYouCommentedPostsCount) && _cursor.isNull(_cursorIndexOfTaggedPostsCount) && _cursor.isNull(_cursorIndexOfTaggedYouPostsCount) && _cursor.isNull(_cursorIndexOfIsBlockMe) && _cursor.isNull(_cursorIndexOfIsUnfollower) && _cursor.isNull(_cursorIndexOfIsNewFollower) && _cursor.isNull(_cursorIndexOfIsBestFriend));
          if (!_tmp) {
            _tmpUser = new EngagedUserModel();
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            _tmpUser.setUserId(_tmpUserId);
            final long _tmpOwnerUserId;
            _tmpOwnerUserId = _cursor.getLong(_cursorIndexOfOwnerUserId);
            _tmpUser.setOwnerUserId(_tmpOwnerUserId);
            final boolean _tmpIsYouFollowing;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfYouFollowing);
            _tmpIsYouFollowing = _tmp_1 != 0;
            _tmpUser.setYouFollowing(_tmpIsYouFollowing);
            final boolean _tmpIsFollower;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfFollower);
            _tmpIsFollower = _tmp_2 != 0;
            _tmpUser.setFollower(_tmpIsFollower);
            final long _tmpLikedPostsCount;
            _tmpLikedPostsCount = _cursor.getLong(_cursorIndexOfLikedPostsCount);
            _tmpUser.setLikedPostsCount(_tmpLikedPostsCount);
            final long _tmpCommentedPostsCount;
            _tmpCommentedPostsCount = _cursor.getLong(_cursorIndexOfCommentedPostsCount);
            _tmpUser.setCommentedPostsCount(_tmpCommentedPostsCount);
            final long _tmpStoriesWatchedCount;
            _tmpStoriesWatchedCount = _cursor.getLong(_cursorIndexOfStoriesWatchedCount);
            _tmpUser.setStoriesWatchedCount(_tmpStoriesWatchedCount);
            final long _tmpYouLikedPostsCount;
            _tmpYouLikedPostsCount = _cursor.getLong(_cursorIndexOfYouLikedPostsCount);
            _tmpUser.setYouLikedPostsCount(_tmpYouLikedPostsCount);
            final long _tmpYouCommentedPostsCount;
            _tmpYouCommentedPostsCount = _cursor.getLong(_cursorIndexOfYouCommentedPostsCount);
            _tmpUser.setYouCommentedPostsCount(_tmpYouCommentedPostsCount);
            final long _tmpTaggedPostsCount;
            _tmpTaggedPostsCount = _cursor.getLong(_cursorIndexOfTaggedPostsCount);
            _tmpUser.setTaggedPostsCount(_tmpTaggedPostsCount);
            final long _tmpTaggedYouPostsCount;
            _tmpTaggedYouPostsCount = _cursor.getLong(_cursorIndexOfTaggedYouPostsCount);
            _tmpUser.setTaggedYouPostsCount(_tmpTaggedYouPostsCount);
            final boolean _tmpIsBlockMe;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsBlockMe);
            _tmpIsBlockMe = _tmp_3 != 0;
            _tmpUser.setBlockMe(_tmpIsBlockMe);
            final boolean _tmpIsUnfollower;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsUnfollower);
            _tmpIsUnfollower = _tmp_4 != 0;
            _tmpUser.setUnfollower(_tmpIsUnfollower);
            final boolean _tmpIsNewFollower;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsNewFollower);
            _tmpIsNewFollower = _tmp_5 != 0;
            _tmpUser.setNewFollower(_tmpIsNewFollower);
            final boolean _tmpIsBestFriend;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsBestFriend);
            _tmpIsBestFriend = _tmp_6 != 0;
            _tmpUser.setBestFriend(_tmpIsBestFriend);
          } else {
            _tmpUser = null;
          }
          InstaUserMetadataModel _tmpEngageMetadata = null;
          final long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfUserId);
          // Looks up metadata by this row's userId; a best friend without a stored profile still
          // appears, with null metadata.
          _tmpEngageMetadata = _collectionInstaUserMetadata.get(_tmpKey_1);
          _item = new EngagedUserWithMetadataModel(_tmpEngageMetadata,_tmpUser);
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

  // Inserts or replaces one engaged-user row in its own transaction and returns the row id that
  // insertAndReturnId reports for it.
  @Override
  public long insertEngagedUser(final EngagedUserModel user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
      // insert back, so a failed call leaves no partial row.
      final long _result = __insertionAdapterOfEngagedUserModel.insertAndReturnId(user);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Same pattern as insertEngagedUser for one metadata row: inserted or replaced in its own
  // transaction, returning the reported row id.
  @Override
  public long insertMetadata(final InstaUserMetadataModel instaUserMetadataModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfInstaUserMetadataModel.insertAndReturnId(instaUserMetadataModel);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns up to 25 accounts that are not followers of the owner but liked at least one post,
  // most likes first: like counts 2, 9 and 5 come back as 9, 5, 2. Non-followers with 0 likes are
  // excluded.
  @Override
  public List<EngagedUserWithMetadataModel> getNonFollowersByLikes(final Long userId) {
    // isFollower = 0 keeps only rows written with false. LIMIT 25 is applied after the DESC sort,
    // so the 25 highest like counts are the ones that remain.
    final String _sql = "SELECT * FROM engagedusermodel WHERE ownerUserId=? and isFollower = 0 and likedPostsCount > 0 ORDER BY likedPostsCount DESC LIMIT 25";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null owner id binds NULL and the query then matches no row.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Read inside the transaction with copying allowed, because the cursor is traversed twice.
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
        final int _cursorIndexOfIsBlockMe = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlockMe");
        final int _cursorIndexOfIsUnfollower = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnfollower");
        final int _cursorIndexOfIsNewFollower = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewFollower");
        final int _cursorIndexOfIsBestFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "isBestFriend");
        // One map entry per distinct userId; the values are filled in by loadInstaUserMetadata
        // below.
        final HashMap<Long, InstaUserMetadataModel> _collectionInstaUserMetadata = new HashMap<Long, InstaUserMetadataModel>();
        while (_cursor.moveToNext()) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfUserId);
          _collectionInstaUserMetadata.put(_tmpKey, null);
        }
        // The rewind is required: the key pass left the cursor after the last row.
        _cursor.moveToPosition(-1);
        // After this call each key maps to its stored metadata or still to null.
        loadInstaUserMetadata(_collectionInstaUserMetadata);
        final List<EngagedUserWithMetadataModel> _result = new ArrayList<EngagedUserWithMetadataModel>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final EngagedUserWithMetadataModel _item;
          final EngagedUserModel _tmpUser;
          final boolean _tmp;
          // Builds a model unless every column is NULL. Rows matched on likedPostsCount > 0 have
          // that column set, so each row here produces a model.
          _tmp = (_cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfOwnerUserId) && _cursor.isNull(_cursorIndexOfYouFollowing) && _cursor.isNull(_cursorIndexOfFollower) && _cursor.isNull(_cursorIndexOfLikedPostsCount) && _cursor.isNull(_cursorIndexOfCommentedPostsCount) && _cursor.isNull(_cursorIndexOfStoriesWatchedCount) && _cursor.isNull(_cursorIndexOfYouLikedPostsCount) && _cursor.isNull(_cursorIndexOfYouCommentedPostsCount) && _cursor.isNull(_cursorIndexOfTaggedPostsCount) && _cursor.isNull(_cursorIndexOfTaggedYouPostsCount) && _cursor.isNull(_cursorIndexOfIsBlockMe) && _cursor.isNull(_cursorIndexOfIsUnfollower) && _cursor.isNull(_cursorIndexOfIsNewFollower) && _cursor.isNull(_cursorIndexOfIsBestFriend));
          if (!_tmp) {
            _tmpUser = new EngagedUserModel();
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            _tmpUser.setUserId(_tmpUserId);
            final long _tmpOwnerUserId;
            _tmpOwnerUserId = _cursor.getLong(_cursorIndexOfOwnerUserId);
            _tmpUser.setOwnerUserId(_tmpOwnerUserId);
            final boolean _tmpIsYouFollowing;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfYouFollowing);
            _tmpIsYouFollowing = _tmp_1 != 0;
            _tmpUser.setYouFollowing(_tmpIsYouFollowing);
            final boolean _tmpIsFollower;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfFollower);
            _tmpIsFollower = _tmp_2 != 0;
            _tmpUser.setFollower(_tmpIsFollower);
            final long _tmpLikedPostsCount;
            _tmpLikedPostsCount = _cursor.getLong(_cursorIndexOfLikedPostsCount);
            _tmpUser.setLikedPostsCount(_tmpLikedPostsCount);
            final long _tmpCommentedPostsCount;
            _tmpCommentedPostsCount = _cursor.getLong(_cursorIndexOfCommentedPostsCount);
            _tmpUser.setCommentedPostsCount(_tmpCommentedPostsCount);
            final long _tmpStoriesWatchedCount;
            _tmpStoriesWatchedCount = _cursor.getLong(_cursorIndexOfStoriesWatchedCount);
            _tmpUser.setStoriesWatchedCount(_tmpStoriesWatchedCount);
            final long _tmpYouLikedPostsCount;
            _tmpYouLikedPostsCount = _cursor.getLong(_cursorIndexOfYouLikedPostsCount);
            _tmpUser.setYouLikedPostsCount(_tmpYouLikedPostsCount);
            final long _tmpYouCommentedPostsCount;
            _tmpYouCommentedPostsCount = _cursor.getLong(_cursorIndexOfYouCommentedPostsCount);
            _tmpUser.setYouCommentedPostsCount(_tmpYouCommentedPostsCount);
            final long _tmpTaggedPostsCount;
            _tmpTaggedPostsCount = _cursor.getLong(_cursorIndexOfTaggedPostsCount);
            _tmpUser.setTaggedPostsCount(_tmpTaggedPostsCount);
            final long _tmpTaggedYouPostsCount;
            _tmpTaggedYouPostsCount = _cursor.getLong(_cursorIndexOfTaggedYouPostsCount);
            _tmpUser.setTaggedYouPostsCount(_tmpTaggedYouPostsCount);
            final boolean _tmpIsBlockMe;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsBlockMe);
            _tmpIsBlockMe = _tmp_3 != 0;
            _tmpUser.setBlockMe(_tmpIsBlockMe);
            final boolean _tmpIsUnfollower;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsUnfollower);
            _tmpIsUnfollower = _tmp_4 != 0;
            _tmpUser.setUnfollower(_tmpIsUnfollower);
            final boolean _tmpIsNewFollower;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsNewFollower);
            _tmpIsNewFollower = _tmp_5 != 0;
            _tmpUser.setNewFollower(_tmpIsNewFollower);
            final boolean _tmpIsBestFriend;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsBestFriend);
            _tmpIsBestFriend = _tmp_6 != 0;
            _tmpUser.setBestFriend(_tmpIsBestFriend);
          } else {
            _tmpUser = null;
          }
          InstaUserMetadataModel _tmpEngageMetadata = null;
          final long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfUserId);
          // Pairs the row with the metadata fetched for its userId in the batch lookup; no query
          // runs per row.
          _tmpEngageMetadata = _collectionInstaUserMetadata.get(_tmpKey_1);
          _item = new EngagedUserWithMetadataModel(_tmpEngageMetadata,_tmpUser);
          _result.add(_item);
        }
        // Marked successful just before returning the list, so an exception anywhere earlier
        // causes a rollback.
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

  // Binds userId to the first placeholder and ownerUserId to the second, in the order of the
  // statement's WHERE clause. A null argument binds SQL NULL.
  @Override
  public void deleteByUserIds(final Long ownerUserId, final Long userId) {
    // Only bookmark rows are removed; the engaged-user and metadata rows for the pair stay.
    // executeUpdateDelete returns the number of rows deleted, but the value is dropped, so a
    // caller cannot tell whether a bookmark existed.
    __db.assertNotSuspendingTransaction();
    // acquire returns the shared compiled statement, or a new one when another call is holding it;
    // release in the finally gives it back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBookmark.acquire();
    int _argIndex = 1;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, userId);
    }
    // Both placeholders are bound on every call, so no value from an earlier use of the shared
    // statement carries over.
    _argIndex = 2;
    if (ownerUserId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, ownerUserId);
    }
    // The delete runs in its own transaction and commits only if executeUpdateDelete returns
    // without throwing.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, so the statement is free for the next caller even when the
      // transaction rolled back.
      __preparedStmtOfDeleteBookmark.release(_stmt);
    }
  }

  // The parameter named fieldName supplies the new profilePictureUrl value, and the one named
  // ownerUserId selects the metadata row by its userId column. A null fieldName stores NULL in the
  // column; a null ownerUserId matches no row, so nothing changes.
  @Override
  public void updateFieldByUserId(final Long ownerUserId, final String fieldName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    int _argIndex = 1;
    // Position 1 is the value to store and position 2 the row key, in the order of the SET and
    // WHERE parts of the statement.
    if (fieldName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, fieldName);
    }
    _argIndex = 2;
    if (ownerUserId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, ownerUserId);
    }
    __db.beginTransaction();
    try {
      // The affected-row count is discarded; updating a userId that has no metadata row finishes
      // without error and without effect.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  // Inserts the whole list inside one transaction: either every element is stored or, if one
  // insert throws, none is. Each element replaces any stored row with the same key, and an empty
  // list simply commits an empty transaction.
  @Override
  public void insertMetadataList(final List<InstaUserMetadataModel> instaUserMetadataModelList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter uses one compiled statement for all elements and rebinds it for each, so a
      // long list does not compile the INSERT again and again.
      __insertionAdapterOfInstaUserMetadataModel.insert(instaUserMetadataModelList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the engaged-user row for one userId and owner together with its metadata, or null when
  // no row matches. A null for either argument binds NULL and also yields null, since equality
  // with NULL never holds.
  @Override
  public EngagedUserWithMetadataModel findEngagedUserWithMetadata(Long userId, Long ownerUserId) {
      // The placeholders follow the WHERE clause: userId first, ownerUserId second, matching the
      // binding order below.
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
    __db.beginTransaction();
    try {
      // Uses the same two-pass shape as the list queries, although only the first row is turned
      // into a result.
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
        // Rewinds after the key pass. moveToFirst below then selects the first row, and only that
        // row's metadata is used, although every matched userId was loaded.
        _cursor.moveToPosition(-1);
        loadInstaUserMetadata(_collectionInstaUserMetadataModel);
        final EngagedUserWithMetadataModel _result;
        // moveToFirst returns false for an empty result, which is how a missing pair becomes a
        // null return instead of an empty wrapper.
        if(_cursor.moveToFirst()) {
          final EngagedUserModel _tmpEngagedUserModel;
          final boolean _tmpIsNull;
          // A matched row has userId and ownerUserId equal to the bound values, so they are not
          // NULL and this test is false; the null branch only applies to a row with every column
          // NULL.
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
          // Looks up metadata for the first row only; a pair with a stored engaged row but no
          // profile returns a wrapper with null metadata.
          InstaUserMetadataModel _tmpInstaUserMetadataModel = _collectionInstaUserMetadataModel.get(_cursor.getLong(_cursorIndexOfUserId));
          _result = new EngagedUserWithMetadataModel(_tmpInstaUserMetadataModel,_tmpEngagedUserModel);
        } else {
          _result = null;
        }
        // Committed only after the single result is built; the outer finally ends the transaction
        // in either case.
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

  // Returns up to 25 followers of the owner with at least one like, ordered ASC, so followers with
  // the fewest likes above zero come first: like counts 12, 3 and 5 return as 3, 5, 12.
  // getTopLikedFollowers runs the same filter with DESC.
  @Override
  public List<EngagedUserWithMetadataModel> findTopEngagedFollowers(Long ownerUserId) {
      // likedPostsCount > 0 is applied before LIMIT, so followers with no likes never take one of
      // the 25 places.
      final String _sql = "SELECT * FROM engagedusermodel WHERE ownerUserId=? and isFollower = 1 and likedPostsCount > 0 ORDER BY likedPostsCount ASC LIMIT 25";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The owner id is the only argument; null binds NULL and returns an empty list.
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
        // Rewinds past the key pass so the build loop starts at the first row.
        _cursor.moveToPosition(-1);
        loadInstaUserMetadata(_collectionInstaUserMetadataModel);
        final List<EngagedUserWithMetadataModel> _result = new ArrayList<EngagedUserWithMetadataModel>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final EngagedUserModel _tmpEngagedUserModel;
          final boolean _tmpIsNull;
          // Every column must be NULL for a null model; a row matched by isFollower = 1 has that
          // column set, so each row here yields a model.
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
          // Metadata comes from the batch loaded above, by this row's userId; no further query
          // runs per row.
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

  // Rewrites the metadata row whose userId matches the object's userId, inside its own
  // transaction. handle returns the number of rows changed, but it is dropped: a userId with no
  // stored row, or a null userId, changes nothing and reports nothing.
  @Override
  public void updateInstaUserMetadata(InstaUserMetadataModel user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An exception from UPDATE OR ABORT skips setTransactionSuccessful, so endTransaction rolls
      // the change back.
      __updateAdapterOfInstaUserMetadataModel.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the bare EngagedUserModel for one userId and owner, or null when none matches. No
  // metadata is loaded, so this method makes a single query and runs without a transaction.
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
    // false: the cursor is read once from its first row, so copying it into memory is not needed.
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
      // Unlike findEngagedUserWithMetadata there is no all-NULL test: any matched row becomes a
      // model, and an empty result returns null.
      if(_cursor.moveToFirst()) {
        _result = new EngagedUserModel();
        // Each flag below is rebuilt with != 0, so a stored 1 gives true and 0 gives false.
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
      // The cursor and pooled query are released in the finally even when building the model
      // throws.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every follower of the account with zero likes and zero comments, without ordering or
  // limit. A follower with 0 likes and 1 comment is left out, as is one with 2 likes and 0
  // comments; both counts must be exactly 0.
  @Override
  public List<EngagedUserWithMetadataModel> getPassiveFollowers(final Long accountId) {
    // getTopFollowers and getLeastEngagedFollowers pick followers whose combined count is above
    // zero; this query takes the followers whose two counts are both 0.
    final String _sql = "SELECT * FROM engagedusermodel WHERE ownerUserId=? and isFollower = 1 and likedPostsCount = 0 and commentedPostsCount = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // accountId is matched against ownerUserId; null binds NULL and gives an empty list.
    if (accountId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, accountId);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Copying is allowed because this cursor is read twice: once for keys and once for models.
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
        // Filled with the distinct userIds of the matched followers, then passed to
        // loadInstaUserMetadata.
        final HashMap<Long, InstaUserMetadataModel> _collectionInstaUserMetadataModel = new HashMap<Long, InstaUserMetadataModel>();
        while (_cursor.moveToNext()) {
          _collectionInstaUserMetadataModel.put(_cursor.getLong(_cursorIndexOfUserId), null);
        }
        // The rewind is required: the key loop left the cursor after the last row.
        _cursor.moveToPosition(-1);
        loadInstaUserMetadata(_collectionInstaUserMetadataModel);
        final List<EngagedUserWithMetadataModel> _result = new ArrayList<EngagedUserWithMetadataModel>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final EngagedUserWithMetadataModel _item;
          final EngagedUserModel _tmpA;
          // A model is built when at least one column is non-NULL; isFollower is 1 on every
          // matched row, so a model is always built here.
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
          // Looks up by this row's userId; the value is null when the follower has no stored
          // metadata.
          final InstaUserMetadataModel _tmp
              = _collectionInstaUserMetadataModel.get(_cursor.getLong(_cursorIndexOfUserId));
          _item = new EngagedUserWithMetadataModel(_tmp, _tmpA);
          _result.add(_item);
        }
        // Marked successful once the list is built; endTransaction in the outer finally then
        // commits.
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

  // Returns every row of the account flagged isBlockMe = 1, unordered and unlimited, each paired
  // with its metadata. The flag is the only filter, so follower and following state play no part.
  @Override
  public List<EngagedUserWithMetadataModel> getBlockedUsers(final Long accountId) {
    // Only a stored 1 matches; the adapters write isBlockMe as 1 or 0, so every true flag written
    // through them is found.
    final String _sql = "SELECT * FROM engagedusermodel WHERE ownerUserId=? and isBlockMe = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // accountId filters ownerUserId; a null id gives an empty list.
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
        // Keys for the batch metadata lookup: the distinct userIds of the matched rows.
        final HashMap<Long, InstaUserMetadataModel> _collectionInstaUserMetadataModel = new HashMap<Long, InstaUserMetadataModel>();
        while (_cursor.moveToNext()) {
          _collectionInstaUserMetadataModel.put(_cursor.getLong(_cursorIndexOfUserId), null);
        }
        // Rewinds after collecting keys so the second loop sees every row again.
        _cursor.moveToPosition(-1);
        // One IN query, or several for very large key sets, fills the map before any model is
        // built.
        loadInstaUserMetadata(_collectionInstaUserMetadataModel);
        final List<EngagedUserWithMetadataModel> _result = new ArrayList<EngagedUserWithMetadataModel>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final EngagedUserWithMetadataModel _item;
          final EngagedUserModel _tmpA;
          // The inverted all-NULL test builds a model when any column has a value; isBlockMe is 1
          // on every matched row, so each row gets one.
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
          // The lookup by userId finds null when the blocked account's profile was never stored.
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

  // Returns up to 25 followers of the account with at least one like, most likes first: counts 4,
  // 11 and 1 come back as 11, 4, 1. It shares its filter with findTopEngagedFollowers, which sorts
  // the other way.
  @Override
  public List<EngagedUserWithMetadataModel> getTopLikedFollowers(final Long accountId) {
    // The DESC sort runs before LIMIT 25, so the list holds the 25 highest like counts among
    // followers; rows with equal counts come back in no defined order.
    final String _sql = "SELECT * FROM engagedusermodel WHERE ownerUserId=? and isFollower = 1 and likedPostsCount > 0 ORDER BY likedPostsCount DESC LIMIT 25";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null accountId makes the owner filter match nothing and the list empty.
    if (accountId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, accountId);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Opened within the transaction so the metadata read below sees the same data as these rows.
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
        // Collects distinct userIds; a userId repeated across rows is fetched once.
        final HashMap<Long, InstaUserMetadataModel> _collectionInstaUserMetadataModel = new HashMap<Long, InstaUserMetadataModel>();
        while (_cursor.moveToNext()) {
          _collectionInstaUserMetadataModel.put(_cursor.getLong(_cursorIndexOfUserId), null);
        }
        // Rewind before the build loop; without it the method would return an empty list.
        _cursor.moveToPosition(-1);
        // After this, each key maps to its metadata or to null.
        loadInstaUserMetadata(_collectionInstaUserMetadataModel);
        final List<EngagedUserWithMetadataModel> _result = new ArrayList<EngagedUserWithMetadataModel>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final EngagedUserWithMetadataModel _item;
          final EngagedUserModel _tmpA;
          // Any non-NULL column is enough to build a model; likedPostsCount > 0 guarantees one, so
          // each row produces a model.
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
          // Pairs each follower with the profile loaded for its userId.
          final InstaUserMetadataModel _tmp
              = _collectionInstaUserMetadataModel.get(_cursor.getLong(_cursorIndexOfUserId));
          _item = new EngagedUserWithMetadataModel(_tmp, _tmpA);
          _result.add(_item);
        }
        // The commit mark sits after the loop, so a failure while building any element rolls back.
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

  // Returns up to 25 followers of the owner id with at least one comment, most comments first:
  // counts 2, 8 and 5 come back as 8, 5, 2. getFollowersByCommentCount applies the same filter in
  // ASC order.
  @Override
  public List<EngagedUserWithMetadataModel> getTopCommentingFollowers(Long id) {
    // commentedPostsCount > 0 is tested before the sort and the LIMIT, so followers who never
    // commented take none of the 25 places.
    final String _sql = "SELECT * FROM engagedusermodel WHERE ownerUserId=? and isFollower = 1 and commentedPostsCount > 0 ORDER BY commentedPostsCount DESC LIMIT 25";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // id is the owner filter; a null id binds NULL and matches nothing.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Copying is allowed since the rows are read in two passes.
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
        // Collect all user ids first, then load their metadata in one pass.
        final HashMap<Long, InstaUserMetadataModel> _collectionInstaUsers = new HashMap<Long, InstaUserMetadataModel>();
        while (_cursor.moveToNext()) {
          // Each row's userId is boxed and stored as a key; a repeated userId only overwrites the
          // same null value.
          final Long _tmpKey = _cursor.getLong(_cursorIndexOfUserId);
          _collectionInstaUsers.put(_tmpKey, null);
        }
        // Returns the cursor to before the first row for the second pass.
        _cursor.moveToPosition(-1);
        // Fills the map's values; userIds with no metadata row keep null.
        loadInstaUserMetadata(_collectionInstaUsers);
        final List<EngagedUserWithMetadataModel> _result = new ArrayList<EngagedUserWithMetadataModel>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final EngagedUserModel _item;
          // All fifteen columns must be NULL for a null model; commentedPostsCount is above 0 on
          // every matched row, so a model is always built here.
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
          // The lookup uses the boxed userId of this row, the same key form stored in the first
          // pass.
          _tmpInstaUserMetadata = _collectionInstaUsers.get(_tmpKey_1);
          // Metadata first and user second, matching the constructor order used throughout.
          final EngagedUserWithMetadataModel _item_1 = new EngagedUserWithMetadataModel(_tmpInstaUserMetadata,_item);
          _result.add(_item_1);
        }
        // Commit mark after all rows are built.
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

  // Returns every account the owner follows that does not follow back, with isYouFollowing = 1 and
  // isFollower = 0, in no particular order and without a limit. getFollowersNotFollowingBack is
  // the mirror case with the two flags swapped.
  @Override
  public List<EngagedUserWithMetadataModel> getFollowingNonFollowers(Long id) {
    // Both flag tests use the 1 and 0 values the adapters write; a row with isYouFollowing 1 and
    // isFollower 1 belongs to getMutualFollowers instead.
    final String _sql = "SELECT * FROM engagedusermodel WHERE ownerUserId = ? and isYouFollowing = 1 and isFollower = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id yields an empty list, since ownerUserId never equals NULL.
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
        // Distinct userIds of the followed accounts, to be filled by one batched lookup.
        final HashMap<Long, InstaUserMetadataModel> _collectionInstaUsers = new HashMap<Long, InstaUserMetadataModel>();
        while (_cursor.moveToNext()) {
          final Long _tmpKey = _cursor.getLong(_cursorIndexOfUserId);
          _collectionInstaUsers.put(_tmpKey, null);
        }
        // Rewind so the build loop starts at the first row.
        _cursor.moveToPosition(-1);
        loadInstaUserMetadata(_collectionInstaUsers);
        final List<EngagedUserWithMetadataModel> _result = new ArrayList<EngagedUserWithMetadataModel>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final EngagedUserModel _item;
          // The null-model branch needs all columns NULL; isYouFollowing is 1 on every matched
          // row, so each row builds a model.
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
          // Metadata may be null for followed accounts whose profile was never stored; the entry
          // is still added to the list.
          _tmpInstaUserMetadata = _collectionInstaUsers.get(_tmpKey_1);
          final EngagedUserWithMetadataModel _item_1 = new EngagedUserWithMetadataModel(_tmpInstaUserMetadata,_item);
          _result.add(_item_1);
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

  // Returns the metadata of every stored account whose isAccountDeletedOrDisabled is 1. The query
  // takes no owner argument, so it covers every stored profile; it reads one table once, so it
  // runs without a transaction and without copying the cursor.
  @Override
  public List<InstaUserMetadataModel> getClosedAccounts() {
    // Only a stored 1 matches; a NULL flag, which the adapter writes when the Boolean is null,
    // does not count as closed.
    final String _sql = "SELECT * FROM instausermetadatamodel WHERE isAccountDeletedOrDisabled = 1";
    // acquire with 0 arguments, as the SQL has no placeholders; the pooled object is still
    // released in the finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
      final int _cursorIndexOfProfilePictureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profilePictureUrl");
      final int _cursorIndexOfPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrivate");
      final int _cursorIndexOfVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerified");
      final int _cursorIndexOfAccountDeletedOrDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isAccountDeletedOrDisabled");
      final List<InstaUserMetadataModel> _result = new ArrayList<InstaUserMetadataModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final InstaUserMetadataModel _item;
        _item = new InstaUserMetadataModel();
        final Long _tmpUserId;
        // A NULL userId stays null in the model rather than turning into 0.
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final String _tmpUserName;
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
        // Two steps turn the column into a nullable Boolean: NULL gives null, 0 gives false and
        // any other integer gives true, keeping the three states the adapter writes.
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
        // On rows matched by this query the column holds 1, so this flag reads back as true for
        // every element.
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
        _result.add(_item);
      }
      // No closed accounts returns an empty list, never null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every account the owner follows, flagged isYouFollowing = 1, whether or not it follows
  // back, each with its metadata; no order or limit is applied.
  @Override
  public List<EngagedUserWithMetadataModel> getFollowing(Long id) {
    // getFollowingIds runs the same filter but returns only the userIds, without metadata and
    // without a transaction.
    final String _sql = "SELECT * FROM engagedusermodel WHERE ownerUserId = ? and isYouFollowing = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL and returns an empty list.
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
        // Keyed by userId and filled by one batched lookup before any model is built.
        final HashMap<Long, InstaUserMetadataModel> _collectionInstaUsers = new HashMap<Long, InstaUserMetadataModel>();
        while (_cursor.moveToNext()) {
          final Long _tmpKey = _cursor.getLong(_cursorIndexOfUserId);
          _collectionInstaUsers.put(_tmpKey, null);
        }
        // Rewind for the second pass over the same rows.
        _cursor.moveToPosition(-1);
        loadInstaUserMetadata(_collectionInstaUsers);
        final List<EngagedUserWithMetadataModel> _result = new ArrayList<EngagedUserWithMetadataModel>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final EngagedUserModel _item;
          // A matched row has isYouFollowing = 1, so not all columns are NULL and a model is
          // built.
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
          // null here means no metadata row exists for this followed account.
          _tmpInstaUserMetadata = _collectionInstaUsers.get(_tmpKey_1);
          final EngagedUserWithMetadataModel _item_1 = new EngagedUserWithMetadataModel(_tmpInstaUserMetadata,_item);
          _result.add(_item_1);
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

  // Returns every follower the owner does not follow back, with isFollower = 1 and isYouFollowing
  // = 0, unordered and unlimited; getFollowingNonFollowers covers the opposite pair of flags.
  @Override
  public List<EngagedUserWithMetadataModel> getFollowersNotFollowingBack(final Long ownerUserId) {
    // A row with both flags at 1 matches neither this query nor getFollowingNonFollowers;
    // getMutualFollowers selects it.
    final String _sql = "SELECT * FROM engagedusermodel WHERE ownerUserId = ? and isYouFollowing = 0 and isFollower = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null ownerUserId gives an empty list rather than all rows.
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
        // Distinct userIds of these followers, for the batched metadata lookup.
        final HashMap<Long, InstaUserMetadataModel> _collectionInstaUserItem = new HashMap<Long, InstaUserMetadataModel>();
        while (_cursor.moveToNext()) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfUserId);
          _collectionInstaUserItem.put(_tmpKey, null);
        }
        // Rewind so the build loop starts from the first row.
        _cursor.moveToPosition(-1);
        loadInstaUserMetadata(_collectionInstaUserItem);
        final List<EngagedUserWithMetadataModel> _result = new ArrayList<EngagedUserWithMetadataModel>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final EngagedUserWithMetadataModel _item;
          final EngagedUserModel _tmpEngagedUser;
          // Every matched row has isFollower = 1, so the all-NULL test fails and a model is built.
          if (! (_cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfOwnerUserId) && _cursor.isNull(_cursorIndexOfIsYouFollowing) && _cursor.isNull(_cursorIndexOfIsFollower) && _cursor.isNull(_cursorIndexOfLikedPostsCount) && _cursor.isNull(_cursorIndexOfCommentedPostsCount) && _cursor.isNull(_cursorIndexOfStoriesWatchedCount) && _cursor.isNull(_cursorIndexOfYouLikedPostsCount) && _cursor.isNull(_cursorIndexOfYouCommentedPostsCount) && _cursor.isNull(_cursorIndexOfTaggedPostsCount) && _cursor.isNull(_cursorIndexOfTaggedYouPostsCount) && _cursor.isNull(_cursorIndexOfIsBlockMe) && _cursor.isNull(_cursorIndexOfIsUnfollower) && _cursor.isNull(_cursorIndexOfIsNewFollower) && _cursor.isNull(_cursorIndexOfIsBestFriend))) {
            _tmpEngagedUser = new EngagedUserModel();
            _tmpEngagedUser.setUserId(_cursor.getLong(_cursorIndexOfUserId));
            _tmpEngagedUser.setOwnerUserId(_cursor.getLong(_cursorIndexOfOwnerUserId));
            // Flags are decoded inline with != 0: 1 gives true, 0 gives false.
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
          // Reads this row's userId again to find its metadata in the loaded map.
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfUserId);
          final InstaUserMetadataModel _tmpInstaUserMetadataModel;
          _tmpInstaUserMetadataModel = _collectionInstaUserItem.get(_tmpKey_1);
          _item = new EngagedUserWithMetadataModel(_tmpInstaUserMetadataModel,_tmpEngagedUser);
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

  // Inserts or replaces one bookmark in its own transaction and returns the row id SQLite reports.
  // When uid was 0 and is the integer primary key, that id is the newly assigned uid, which is the
  // value a later update of this bookmark would need.
  @Override
  public long insertBookmarkedUser(final EngagedUserBookmarkedModel engagedUserBookmarkedModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A thrown insert skips the success mark, so endTransaction rolls it back and no id is
      // returned.
      final long _result = __insertionAdapterOfEngagedUserBookmarkedModel.insertAndReturnId(engagedUserBookmarkedModel);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns every row of the owner with a positive taggedYouPostsCount, highest count first and
  // without a limit: counts 1, 6 and 3 return as 6, 3, 1. Follow state is not filtered, so
  // accounts of any follow status can appear.
  @Override
  public List<EngagedUserWithMetadataModel> getMostTaggedYouUsers(final Long ownerUserId) {
    // There is no LIMIT here, unlike most of the ranked queries, so the list grows with the number
    // of accounts that tagged the owner at least once.
    final String _sql = "SELECT * FROM engagedusermodel WHERE ownerUserId=? and taggedYouPostsCount > 0 ORDER BY taggedYouPostsCount DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null ownerUserId binds NULL and returns an empty list.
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
        // Distinct userIds of the tagging accounts, filled later with their metadata.
        final HashMap<Long, InstaUserMetadataModel> _collectionInstaUserItem = new HashMap<Long, InstaUserMetadataModel>();
        while (_cursor.moveToNext()) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfUserId);
          _collectionInstaUserItem.put(_tmpKey, null);
        }
        // The rewind is required before the second loop reads the rows again.
        _cursor.moveToPosition(-1);
        loadInstaUserMetadata(_collectionInstaUserItem);
        final List<EngagedUserWithMetadataModel> _result = new ArrayList<EngagedUserWithMetadataModel>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final EngagedUserWithMetadataModel _item;
          final EngagedUserModel _tmpEngagedUser;
          // taggedYouPostsCount is above 0 on every matched row, so the all-NULL test is false and
          // a model is always built.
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
          // This row's userId is the key for the metadata loaded above.
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfUserId);
          final InstaUserMetadataModel _tmpInstaUserMetadataModel;
          _tmpInstaUserMetadataModel = _collectionInstaUserItem.get(_tmpKey_1);
          _item = new EngagedUserWithMetadataModel(_tmpInstaUserMetadataModel,_tmpEngagedUser);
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

  // Returns every row of the owner with a positive youLikedPostsCount, highest first and
  // unlimited: counts 3, 10 and 7 return as 10, 7, 3. getTopLikedNonFollowing narrows the same
  // ranking to accounts the owner does not follow.
  @Override
  public List<EngagedUserWithMetadataModel> getMostLikedByYouUsers(final Long ownerUserId) {
    // No follower or following filter and no LIMIT; only the owner and the count decide
    // membership.
    final String _sql = "SELECT * FROM engagedusermodel WHERE ownerUserId=? and youLikedPostsCount > 0 ORDER BY youLikedPostsCount DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null owner id gives an empty list.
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
        // Distinct userIds for one batched metadata fetch.
        final HashMap<Long, InstaUserMetadataModel> _collectionInstaUserItem = new HashMap<Long, InstaUserMetadataModel>();
        while (_cursor.moveToNext()) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfUserId);
          _collectionInstaUserItem.put(_tmpKey, null);
        }
        // Rewind after the key pass.
        _cursor.moveToPosition(-1);
        loadInstaUserMetadata(_collectionInstaUserItem);
        final List<EngagedUserWithMetadataModel> _result = new ArrayList<EngagedUserWithMetadataModel>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final EngagedUserWithMetadataModel _item;
          final EngagedUserModel _tmpEngagedUser;
          // youLikedPostsCount > 0 on matched rows means a model is built for each.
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
          // Finds this row's metadata by userId; null when none was stored.
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfUserId);
          final InstaUserMetadataModel _tmpInstaUserMetadataModel;
          _tmpInstaUserMetadataModel = _collectionInstaUserItem.get(_tmpKey_1);
          _item = new EngagedUserWithMetadataModel(_tmpInstaUserMetadataModel,_tmpEngagedUser);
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

  // Returns up to 25 followers ranked by likes plus comments, highest first, leaving out followers
  // whose sum is 0. A follower with 4 likes and 2 comments scores 6 and comes before one with 5
  // likes and 0 comments, which scores 5.
  @Override
  public List<EngagedUserWithMetadataModel> getTopFollowers(Long OwnerUserID) {
    // SQLite computes the sum in both the WHERE and the ORDER BY; a follower with 0 likes and 3
    // comments qualifies with a score of 3.
    final String _sql = "SELECT * FROM engagedusermodel WHERE ownerUserId=? and isFollower = 1 and (likedPostsCount + commentedPostsCount) > 0 ORDER BY (likedPostsCount + commentedPostsCount) DESC LIMIT 25";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null OwnerUserID binds NULL and yields an empty list.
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
        // Keys are the followers' userIds, one per distinct id.
        final HashMap<Long, InstaUserMetadataModel> _collectionInstaUserMetadata = new HashMap<Long, InstaUserMetadataModel>();
        while (_cursor.moveToNext()) {
          final Long _tmpKey = _cursor.getLong(_cursorIndexOfUserId);
          _collectionInstaUserMetadata.put(_tmpKey, null);
        }
        // Rewinds to before the first row; without it the loop after the metadata load would see
        // no rows.
        _cursor.moveToPosition(-1);
        // fills the map's values with the metadata of each user id
        loadInstaUserMetadata(_collectionInstaUserMetadata);
        final List<EngagedUserWithMetadataModel> _result = new ArrayList<EngagedUserWithMetadataModel>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final EngagedUserWithMetadataModel _item;
          final InstaUserMetadataModel _tmpInstaUserMetadata;
          final Long _tmpKey_1 = _cursor.getLong(_cursorIndexOfUserId);
          // Here the metadata is looked up before the model is built; the order does not matter,
          // because the lookup only reads the already filled map.
          _tmpInstaUserMetadata = _collectionInstaUserMetadata.get(_tmpKey_1);
          final EngagedUserModel _tmpEngagedUserModel;
          // A score above 0 means at least one count column is set, so each matched row builds a
          // model.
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
          // Metadata first and user second, as in every wrapper built here.
          _item = new EngagedUserWithMetadataModel(_tmpInstaUserMetadata,_tmpEngagedUserModel);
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

  // Returns every non-follower of the owner with at least one like or comment, ordered by likes
  // plus comments, highest first, with no limit. 0 likes and 3 comments qualifies with score 3; 2
  // likes and 2 comments scores 4 and comes before it.
  @Override
  public List<EngagedUserWithMetadataModel> getEngagedNonFollowers(Long OwnerUserID) {
    // The OR keeps a row when either count is positive; unlike getTopFollowers there is no LIMIT,
    // so all engaged non-followers are returned.
    final String _sql = "SELECT * FROM engagedusermodel WHERE ownerUserId=? and isFollower = 0 and (likedPostsCount > 0 or commentedPostsCount > 0) ORDER BY (likedPostsCount + commentedPostsCount) DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null owner id binds NULL and gives an empty list.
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
        // Distinct userIds of the engaged non-followers.
        final HashMap<Long, InstaUserMetadataModel> _collectionInstaUserMetadata = new HashMap<Long, InstaUserMetadataModel>();
        while (_cursor.moveToNext()) {
          final Long _tmpKey = _cursor.getLong(_cursorIndexOfUserId);
          _collectionInstaUserMetadata.put(_tmpKey, null);
        }
        // The rewind is needed before the build loop.
        _cursor.moveToPosition(-1);
        // Fills metadata for every key in one batched lookup.
        loadInstaUserMetadata(_collectionInstaUserMetadata);
        final List<EngagedUserWithMetadataModel> _result = new ArrayList<EngagedUserWithMetadataModel>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final EngagedUserWithMetadataModel _item;
          final InstaUserMetadataModel _tmpInstaUserMetadata;
          final Long _tmpKey_1 = _cursor.getLong(_cursorIndexOfUserId);
          _tmpInstaUserMetadata = _collectionInstaUserMetadata.get(_tmpKey_1);
          final EngagedUserModel _tmpEngagedUserModel;
          // isFollower is 0, not NULL, on every matched row, so the all-NULL test is false and a
          // model is built.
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

  // Returns the five accounts of the owner with the highest likes plus comments, followers or not,
  // skipping those whose sum is 0. With scores 9, 2, 7, 4, 1 and 5 the list holds 9, 7, 5, 4, 2.
  @Override
  public List<EngagedUserWithMetadataModel> getTopEngagedUsers(Long id) {
    // LIMIT 5 applies after the DESC sort on the sum; with fewer than five engaged accounts the
    // list is shorter.
    final String _sql = "SELECT * FROM engagedusermodel WHERE ownerUserId = ? and (likedPostsCount + commentedPostsCount) > 0 ORDER BY (likedPostsCount + commentedPostsCount) DESC LIMIT 5";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // id filters ownerUserId; null gives an empty list.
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
        // At most five keys here, so loadInstaUserMetadata never needs to split the set into
        // batches.
        final HashMap<Long, InstaUserMetadataModel> _collectionInstaUserMetadata = new HashMap<Long, InstaUserMetadataModel>();
        while (_cursor.moveToNext()) {
          final Long _tmpKey = _cursor.getLong(_cursorIndexOfUserId);
          _collectionInstaUserMetadata.put(_tmpKey, null);
        }
        // Rewind before the second pass.
        _cursor.moveToPosition(-1);
        loadInstaUserMetadata(_collectionInstaUserMetadata);
        final List<EngagedUserWithMetadataModel> _result = new ArrayList<EngagedUserWithMetadataModel>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final EngagedUserWithMetadataModel _item;
          final InstaUserMetadataModel _tmpInstaUserMetadata;
          final Long _tmpKey_1 = _cursor.getLong(_cursorIndexOfUserId);
          // Looks up by the row's userId before the model is built; the map already holds every
          // loaded profile.
          _tmpInstaUserMetadata = _collectionInstaUserMetadata.get(_tmpKey_1);
          final EngagedUserModel _tmpEngagedUserModel;
          // A positive sum means some count column is set, so each matched row builds a model.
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

  // Returns every row of the owner flagged isNewFollower = 1, unordered and unlimited, each paired
  // with its metadata.
  @Override
  public List<EngagedUserWithMetadataModel> getNewFollowers(Long ownerUserId) {
    // Only a stored 1 matches; isFollower is not tested, so a row flagged as a new follower
    // appears even if its isFollower is 0.
    final String _sql = "SELECT * FROM engagedusermodel WHERE ownerUserId=? and isNewFollower = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null ownerUserId gives an empty list.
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
        // Rewind to before the first row for the build loop.
        _cursor.moveToPosition(-1);
        // Replaces the null values with metadata wherever a profile exists.
        loadInstaUserMetadata(_collectionInstaUserMetadata);
        final List<EngagedUserWithMetadataModel> _result = new ArrayList<EngagedUserWithMetadataModel>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          EngagedUserModel _tmpEngagedUser;
          // isNewFollower is 1 on matched rows, so a model is built for each.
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
          // The wrapper is added directly, with the same metadata-then-user pairing as elsewhere.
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

  // Returns every account whose posts the owner liked but whom the owner does not follow, most
  // likes from the owner first and without a limit: youLikedPostsCount values 2, 6 and 4 with
  // isYouFollowing 0 come back as 6, 4, 2.
  @Override
  public List<EngagedUserWithMetadataModel> getTopLikedNonFollowing(Long ownerUserId) {
    // Both tests must hold: a followed account with many likes from the owner is excluded, as is
    // an unfollowed one with 0.
    final String _sql = "SELECT * FROM engagedusermodel WHERE ownerUserId=? and youLikedPostsCount > 0 and isYouFollowing = 0 ORDER BY youLikedPostsCount DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null ownerUserId yields an empty list.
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
        // Rewind after the key pass so the loop below sees every row.
        _cursor.moveToPosition(-1);
        // Loads metadata for all collected userIds at once.
        loadInstaUserMetadata(_collectionInstaUserMetadata);
        final List<EngagedUserWithMetadataModel> _result = new ArrayList<EngagedUserWithMetadataModel>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          EngagedUserModel _tmpEngagedUser;
          // youLikedPostsCount > 0 on every matched row means a model is always built.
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

  // Returns up to 25 non-followers of the owner with at least one comment, most comments first:
  // comment counts 1, 4 and 9 return as 9, 4, 1.
  @Override
  public List<EngagedUserWithMetadataModel> getTopCommentedNonFollowers(Long ownerUserId) {
    // This is the comment counterpart of getNonFollowersByLikes; the LIMIT follows the DESC sort,
    // so the 25 highest counts remain.
    final String _sql = "SELECT * FROM engagedusermodel WHERE ownerUserId=? and isFollower = 0 and commentedPostsCount > 0 ORDER BY commentedPostsCount DESC LIMIT 25";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null ownerUserId gives an empty list.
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
        // Rewind for the build loop.
        _cursor.moveToPosition(-1);
        // Batch metadata fetch for every collected userId.
        loadInstaUserMetadata(_collectionInstaUserMetadata);
        final List<EngagedUserWithMetadataModel> _result = new ArrayList<EngagedUserWithMetadataModel>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          EngagedUserModel _tmpEngagedUser;
          // commentedPostsCount > 0 ensures a non-NULL column, so each row builds a model.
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

  // Returns only the userIds of the owner's followers, one entry per matched row, with no
  // metadata. It makes one query and one pass, so it runs outside any transaction.
  @Override
  public List<Long> getFollowerIds(Long ownerUserId) {
    // Selecting a single column puts it at index 0, which the loop reads directly instead of
    // looking up a column name.
    final String _sql = "SELECT userId FROM engagedusermodel WHERE ownerUserId = ? and isFollower = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (ownerUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, ownerUserId);
    }
    __db.assertNotSuspendingTransaction();
    // false: the rows are read once, so no in-memory copy is wanted.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _item;
        // A NULL userId becomes a null entry rather than 0, so the list can hold nulls and callers
        // that unbox its elements must allow for them.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result.add(_item);
      }
      // No followers, or a null owner id, gives an empty list, never null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same as getFollowerIds but for the accounts the owner follows, flagged isYouFollowing = 1.
  @Override
  public List<Long> getFollowingIds(Long ownerUserId) {
    // A single selected column, read at index 0 below.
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
        // NULL becomes a null element that stays in the list.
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

  // Returns every follower of the owner, unordered and unlimited, each with its metadata;
  // getFollowerIds returns the ids of the same rows alone.
  @Override
  public List<EngagedUserWithMetadataModel> getFollowers(final Long ownerUserId) {
    // isFollower = 1 is the only flag tested, so followers the owner follows back and those the
    // owner does not are both included.
    final String _sql = "SELECT * FROM engagedusermodel WHERE ownerUserId = ? and isFollower = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null ownerUserId binds NULL and returns an empty list.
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
        // Distinct follower userIds; a very large follower set is split into batches inside
        // loadInstaUserMetadata.
        final HashMap<Long, InstaUserMetadataModel> _collectionInstaUserMetadata = new HashMap<Long, InstaUserMetadataModel>();
        while (_cursor.moveToNext()) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfUserId);
          _collectionInstaUserMetadata.put(_tmpKey, null);
        }
        // Rewind to before the first row; the key loop left the cursor at the end.
        _cursor.moveToPosition(-1);
        // Fills the map with each follower's metadata, or leaves null.
        loadInstaUserMetadata(_collectionInstaUserMetadata);
        final List<EngagedUserWithMetadataModel> _result = new ArrayList<EngagedUserWithMetadataModel>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final EngagedUserModel _item;
          // isFollower is 1 on matched rows, so the all-NULL test fails and every row builds a
          // model.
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
          // Metadata for this follower from the loaded batch, possibly null.
          _tmpInstaUserMetadata = _collectionInstaUserMetadata.get(_tmpKey_1);
          _result.add(new EngagedUserWithMetadataModel(_tmpInstaUserMetadata, _item));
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

  // Returns the owner's mutual follows, where both isYouFollowing and isFollower are 1, unordered
  // and unlimited, each with its metadata.
  @Override
  public List<EngagedUserWithMetadataModel> getMutualFollowers(final Long ownerUserId) {
    // Both flags must be 1; a row with either at 0 goes to getFollowingNonFollowers or
    // getFollowersNotFollowingBack instead.
    final String _sql = "SELECT * FROM engagedusermodel WHERE ownerUserId = ? and isYouFollowing = 1 and isFollower = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null ownerUserId gives an empty list.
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
        // Distinct userIds of the mutual follows.
        final HashMap<Long, InstaUserMetadataModel> _collectionInstaUserMetadata = new HashMap<Long, InstaUserMetadataModel>();
        while (_cursor.moveToNext()) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfUserId);
          _collectionInstaUserMetadata.put(_tmpKey, null);
        }
        // The rewind is needed before building models.
        _cursor.moveToPosition(-1);
        // One batched metadata lookup for the whole set.
        loadInstaUserMetadata(_collectionInstaUserMetadata);
        final List<EngagedUserWithMetadataModel> _result = new ArrayList<EngagedUserWithMetadataModel>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final EngagedUserModel _item;
          // With both flags at 1, every matched row has non-NULL columns, so each builds a model.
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
          // Metadata for this row's userId, null when none was stored.
          _tmpInstaUserMetadata = _collectionInstaUserMetadata.get(_tmpKey_1);
          _result.add(new EngagedUserWithMetadataModel(_tmpInstaUserMetadata, _item));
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

  // Rewrites the row matched by the model's userId and ownerUserId, in its own transaction. The
  // row count from handle is dropped, so updating a pair that has no row does nothing and reports
  // nothing; insertEngagedUser is the path that creates rows.
  @Override
  public void updateEngagedUser(final EngagedUserModel user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If UPDATE OR ABORT fails, the success mark is skipped and endTransaction rolls the change
      // back.
      __updateAdapterOfEngagedUserModel.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns up to 25 followers with the lowest likes plus comments above zero, least engaged
  // first: scores 6, 1 and 3 come back as 1, 3, 6. Followers whose sum is 0 are not included;
  // getPassiveFollowers returns those.
  @Override
  public List<EngagedUserWithMetadataModel> getLeastEngagedFollowers(final Long ownerUserId) {
    // Same filter as getTopFollowers with ASC instead of DESC, so the two lists start from
    // opposite ends of the same ranking.
    final String _sql = "SELECT * FROM engagedusermodel WHERE ownerUserId=? and isFollower = 1 and (likedPostsCount + commentedPostsCount) > 0 ORDER BY (likedPostsCount + commentedPostsCount) ASC LIMIT 25";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null ownerUserId yields an empty list.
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
        // Distinct follower userIds for one batched metadata lookup.
        final HashMap<Long, InstaUserMetadataModel> _collectionInstaUserMetadata = new HashMap<Long, InstaUserMetadataModel>();
        while (_cursor.moveToNext()) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfUserId);
          _collectionInstaUserMetadata.put(_tmpKey, null);
        }
        // Rewind before the build loop.
        _cursor.moveToPosition(-1);
        loadInstaUserMetadata(_collectionInstaUserMetadata);
        final List<EngagedUserWithMetadataModel> _result = new ArrayList<EngagedUserWithMetadataModel>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final EngagedUserModel _item;
          // A positive sum means a non-NULL count, so a model is built for every row.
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
          // The loaded metadata for this row's userId, or null.
          _tmpInstaUserMetadata = _collectionInstaUserMetadata.get(_tmpKey_1);
          _result.add(new EngagedUserWithMetadataModel(_tmpInstaUserMetadata, _item));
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

  // Returns the stored metadata for one userId, or null when none exists; a null userId binds NULL
  // and also returns null, because `userId = NULL` matches nothing.
  @Override
  public InstaUserMetadataModel findInstaUserMetadataByUserId(final Long userId) {
    final String _sql = "SELECT * FROM instausermetadatamodel WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    // A single query read once, so no transaction and no in-memory copy.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
      final int _cursorIndexOfProfilePictureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profilePictureUrl");
      final int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrivate");
      final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerified");
      final int _cursorIndexOfIsAccountDeletedOrDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isAccountDeletedOrDisabled");
      final InstaUserMetadataModel _result;
      // Only the first row is read; any further row with the same userId would be ignored.
      if(_cursor.moveToFirst()) {
        _result = new InstaUserMetadataModel();
        final Long _tmpUserId;
        // The userId column is read with a NULL check and kept as a nullable Long.
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        _result.setUserName(_cursor.getString(_cursorIndexOfUserName));
        _result.setFullName(_cursor.getString(_cursorIndexOfFullName));
        _result.setProfilePictureUrl(_cursor.getString(_cursorIndexOfProfilePictureUrl));
        // Each Boolean is rebuilt through a nullable Integer: NULL gives null, 0 gives false and
        // anything else true.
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
      // null signals a missing profile, so callers must check the result before using it.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the bare models of the owner's rows with at least one like or one comment, in no
  // defined order and without metadata.
  @Override
  public List<EngagedUserModel> findEngagedUsersByOwnerId(final Long ownerId) {
    // The OR keeps a row with 0 comments and 2 likes, or with 1 comment and 0 likes; only rows
    // whose two counts are both 0 are dropped.
    final String _sql = "SELECT * FROM engagedusermodel WHERE ownerUserId=? and (commentedPostsCount > 0 or likedPostsCount > 0)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (ownerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, ownerId);
    }
    __db.assertNotSuspendingTransaction();
    // A transaction wraps this single read, and the cursor is not copied because it is walked
    // once.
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
        final List<EngagedUserModel> _result = new ArrayList<EngagedUserModel>(_cursor.getCount());
        // No all-NULL test here: every returned row becomes a model.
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
        __db.setTransactionSuccessful();
        // An empty list when nothing matches, never null.
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the owner's bookmarks, each paired with the metadata and the EngagedUserModel that
  // share the bookmark's userId. Both companions are found by userId alone, so either may be null
  // when no matching row is stored, and a bookmark whose userId is NULL gets null for both.
  @Override
  public List<EngagedUserBookmarkedWithMetadataModel> findEngagedUserBookmarksWithMetadata(
      final Long ownerId) {
    // The bookmark table is filtered by its own ownerUserId column; a null ownerId binds NULL and
    // returns an empty list.
    final String _sql = "SELECT * FROM engageduserbookmarkedmodel WHERE ownerUserId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (ownerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, ownerId);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Copying is allowed: the rows are read in a key pass and then a build pass.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
        final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
        // Two maps with the same keys, the bookmarked userIds: one for metadata and one for
        // engaged-user rows, filled by two separate batched lookups.
        final HashMap<Long, InstaUserMetadataModel> _collectionMetadataUser = new HashMap<Long, InstaUserMetadataModel>();
        final HashMap<Long, EngagedUserModel> _collectionSticker = new HashMap<Long, EngagedUserModel>();
        while (_cursor.moveToNext()) {
          final long _tmpKey;
          // The value is read before the NULL check but only stored when the column is not NULL,
          // so a NULL userId adds no key.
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
        // Rewinds after collecting keys for both maps.
        _cursor.moveToPosition(-1);
        loadInstaUserMetadata(_collectionMetadataUser);
        // loadEngagedUsers matches on userId only, so when several owners track the same userId
        // the map keeps whichever of those rows is read last, and its ownerUserId need not equal
        // the bookmark's.
        loadEngagedUsers(_collectionSticker);
        final List<EngagedUserBookmarkedWithMetadataModel> _result = new ArrayList<EngagedUserBookmarkedWithMetadataModel>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final EngagedUserBookmarkedWithMetadataModel _item;
          final EngagedUserBookmarkedModel _tmpYoutubeBookmark;
          // The bookmark model is null only when uid, userId and ownerUserId are all NULL;
          // otherwise it is built, with NULL ids kept as null.
          if (! (_cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfOwnerUserId))) {
            _tmpYoutubeBookmark = new EngagedUserBookmarkedModel();
            final int _tmpUid;
            // uid is read with getInt, so the model holds it as a 32-bit value.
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
          // Metadata is looked up only for a non-NULL userId; with NULL the companion is set to
          // null without touching the map.
          if (!_cursor.isNull(_cursorIndexOfUserId)) {
            final long _tmpKey_2;
            _tmpKey_2 = _cursor.getLong(_cursorIndexOfUserId);
            _tmpYoutubeMetadata = _collectionMetadataUser.get(_tmpKey_2);
          }  else  {
            _tmpYoutubeMetadata = null;
          }
          final EngagedUserModel _tmpYoutubeSticker;
          // The same rule holds for the engaged-user companion: looked up by userId, null when the
          // id is NULL or no row was loaded for it.
          if (!_cursor.isNull(_cursorIndexOfUserId)) {
            final long _tmpKey_3;
            _tmpKey_3 = _cursor.getLong(_cursorIndexOfUserId);
            _tmpYoutubeSticker = _collectionSticker.get(_tmpKey_3);
          }  else  {
            _tmpYoutubeSticker = null;
          }
          // The constructor order is metadata, engaged user, then bookmark.
          _item = new EngagedUserBookmarkedWithMetadataModel(_tmpYoutubeMetadata,_tmpYoutubeSticker,_tmpYoutubeBookmark);
          _result.add(_item);
        }
        // Commit mark after both lookups and every wrapper are done.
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

  // Returns every row of the owner flagged isUnfollower = 1, unordered and unlimited, each paired
  // with its metadata.
  @Override
  public List<EngagedUserWithMetadataModel> findUnfollowersWithMetadata(final Long ownerId) {
    // Only this flag decides membership; isFollower is not tested, so a row marked as unfollower
    // appears whatever its follower flag says.
    final String _sql = "SELECT * FROM engagedusermodel WHERE ownerUserId=? and isUnfollower = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null ownerId yields an empty list.
    if (ownerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, ownerId);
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
        // Distinct userIds of the flagged rows.
        final HashMap<Long, InstaUserMetadataModel> _collectionMetadataUser = new HashMap<Long, InstaUserMetadataModel>();
        while (_cursor.moveToNext()) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndexOfUserId);
          _collectionMetadataUser.put(_tmpKey, null);
        }
        // Rewind before building models.
        _cursor.moveToPosition(-1);
        // Batched metadata fetch for all collected ids.
        loadInstaUserMetadata(_collectionMetadataUser);
        final List<EngagedUserWithMetadataModel> _result = new ArrayList<EngagedUserWithMetadataModel>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final EngagedUserWithMetadataModel _item;
          final EngagedUserModel _tmpSticker;
          // isUnfollower is 1 on matched rows, so each builds a model.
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
          // Metadata for this row's userId from the batch; null when missing.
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

  // Fills the values of a map keyed by userId with EngagedUserModel rows read from their table,
  // leaving null for keys with no matching row. The caller owns the map and reads the results from
  // it after the call; an empty key set returns at once without running a query.
  private void loadEngagedUsers(HashMap<Long, EngagedUserModel> _map) {
    Set<Long> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Split large key sets into batches that fit SQLite's bind parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // With 2500 keys and a limit of 999, the loop sends batches of 999, 999 and then 502 through
      // the recursive call. Each inner call holds at most 999 keys, so it goes straight to the
      // single query further down.
      HashMap<Long, EngagedUserModel> _tmpInnerMap = new HashMap<Long, EngagedUserModel>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      for (Long _item : __mapKeySet) {
        _tmpInnerMap.put(_item, null);
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadEngagedUsers(_tmpInnerMap);
          // putAll copies the filled values back. Every key it writes is already in _map, so only
          // values change, which HashMap does not treat as a structural change, and the for-each
          // over the key set carries on without a ConcurrentModificationException.
          _map.putAll(_tmpInnerMap);
          // A fresh inner map for the next batch, so keys already loaded are not queried twice.
          _tmpInnerMap = new HashMap<Long, EngagedUserModel>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the last partial batch; when the key count is an exact multiple of the limit this is
      // skipped, because the counter was just reset to 0.
      if(_tmpIndex > 0) {
        loadEngagedUsers(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      // Returns here because the outer map was filled batch by batch and must not also be queried
      // in full.
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `userId`,`ownerUserId`,`isYouFollowing`,`isFollower`,`likedPostsCount`,`commentedPostsCount`,`storiesWatchedCount`,`youLikedPostsCount`,`youCommentedPostsCount`,`taggedPostsCount`,`taggedYouPostsCount`,`isBlockMe`,`isUnfollower`,`isNewFollower`,`isBestFriend` FROM `EngagedUserModel` WHERE `userId` IN (");
    final int _inputSize = __mapKeySet.size();
    // Adds one ? per key, comma separated; three keys give `IN (?,?,?)`.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // The argument count equals the number of placeholders, one per key.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds keys in key-set iteration order, the same set whose size fixed the placeholder count,
    // so each placeholder gets exactly one key.
    for (Long _item_1 : __mapKeySet) {
      if (_item_1 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item_1);
      }
      _argIndex ++;
    }
    // false: the rows are read once and matched into the map by key.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // getColumnIndex returns -1 instead of throwing when a column is absent; with no userId
      // column no row can be matched, so the map keeps its null values.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "userId");
      // The early return still runs the finally below, so the cursor is closed.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(_cursor, "userId");
      final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndex(_cursor, "ownerUserId");
      final int _cursorIndexOfYouFollowing = CursorUtil.getColumnIndex(_cursor, "isYouFollowing");
      final int _cursorIndexOfIsFollower = CursorUtil.getColumnIndex(_cursor, "isFollower");
      final int _cursorIndexOfLikedPostsCount = CursorUtil.getColumnIndex(_cursor, "likedPostsCount");
      final int _cursorIndexOfCommentedPostsCount = CursorUtil.getColumnIndex(_cursor, "commentedPostsCount");
      final int _cursorIndexOfStoriesWatchedCount = CursorUtil.getColumnIndex(_cursor, "storiesWatchedCount");
      final int _cursorIndexOfYouLikedPostsCount = CursorUtil.getColumnIndex(_cursor, "youLikedPostsCount");
      final int _cursorIndexOfYouCommentedPostsCount = CursorUtil.getColumnIndex(_cursor, "youCommentedPostsCount");
      final int _cursorIndexOfTaggedPostsCount = CursorUtil.getColumnIndex(_cursor, "taggedPostsCount");
      final int _cursorIndexOfTaggedYouPostsCount = CursorUtil.getColumnIndex(_cursor, "taggedYouPostsCount");
      final int _cursorIndexOfIsBlockMe = CursorUtil.getColumnIndex(_cursor, "isBlockMe");
      final int _cursorIndexOfIsUnfollower = CursorUtil.getColumnIndex(_cursor, "isUnfollower");
      final int _cursorIndexOfIsNewFollower = CursorUtil.getColumnIndex(_cursor, "isNewFollower");
      final int _cursorIndexOfIsBestFriend = CursorUtil.getColumnIndex(_cursor, "isBestFriend");
      while (_cursor.moveToNext()) {
        // Rows with a NULL userId are skipped, since they cannot match a map key.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_itemKeyIndex);
          // containsKey keeps only rows whose userId was asked for; when several rows share a
          // userId, each overwrites the previous one and the last row read stays.
          if (_map.containsKey(_tmpKey)) {
            final EngagedUserModel _item_2;
            _item_2 = new EngagedUserModel();
            // Each field is set only when its column is present in the result; an absent column
            // leaves the model's default value for that field.
            if (_cursorIndexOfUserId != -1) {
              _item_2.setUserId(_cursor.getLong(_cursorIndexOfUserId));
            }
            if (_cursorIndexOfOwnerUserId != -1) {
              _item_2.setOwnerUserId(_cursor.getLong(_cursorIndexOfOwnerUserId));
            }
            if (_cursorIndexOfYouFollowing != -1) {
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfYouFollowing);
              _item_2.setYouFollowing(_tmp != 0);
            }
            if (_cursorIndexOfIsFollower != -1) {
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsFollower);
              _item_2.setFollower(_tmp_1 != 0);
            }
            if (_cursorIndexOfLikedPostsCount != -1) {
              _item_2.setLikedPostsCount(_cursor.getLong(_cursorIndexOfLikedPostsCount));
            }
            if (_cursorIndexOfCommentedPostsCount != -1) {
              _item_2.setCommentedPostsCount(_cursor.getLong(_cursorIndexOfCommentedPostsCount));
            }
            if (_cursorIndexOfStoriesWatchedCount != -1) {
              _item_2.setStoriesWatchedCount(_cursor.getLong(_cursorIndexOfStoriesWatchedCount));
            }
            if (_cursorIndexOfYouLikedPostsCount != -1) {
              _item_2.setYouLikedPostsCount(_cursor.getLong(_cursorIndexOfYouLikedPostsCount));
            }
            if (_cursorIndexOfYouCommentedPostsCount != -1) {
              _item_2.setYouCommentedPostsCount(_cursor.getLong(_cursorIndexOfYouCommentedPostsCount));
            }
            if (_cursorIndexOfTaggedPostsCount != -1) {
              _item_2.setTaggedPostsCount(_cursor.getLong(_cursorIndexOfTaggedPostsCount));
            }
            if (_cursorIndexOfTaggedYouPostsCount != -1) {
              _item_2.setTaggedYouPostsCount(_cursor.getLong(_cursorIndexOfTaggedYouPostsCount));
            }
            if (_cursorIndexOfIsBlockMe != -1) {
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsBlockMe);
              _item_2.setBlockMe(_tmp_2 != 0);
            }
            if (_cursorIndexOfIsUnfollower != -1) {
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsUnfollower);
              _item_2.setUnfollower(_tmp_3 != 0);
            }
            if (_cursorIndexOfIsNewFollower != -1) {
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsNewFollower);
              _item_2.setNewFollower(_tmp_4 != 0);
            }
            if (_cursorIndexOfIsBestFriend != -1) {
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsBestFriend);
              _item_2.setBestFriend(_tmp_5 != 0);
            }
            // Replaces the null value for this key with the built model.
            _map.put(_tmpKey, _item_2);
          }
        }
      }
    } finally {
      // Only the cursor is closed here; the filled map is the output.
      _cursor.close();
    }
  }

  // Fills the values of a map keyed by userId with the stored metadata for each key, leaving null
  // where no profile exists; every list query here calls it between its key pass and its build
  // pass. An empty map returns at once with no query.
  private void loadInstaUserMetadata(HashMap<Long, InstaUserMetadataModel> _map) {
    Set<Long> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Split large key sets into batches that fit SQLite's bind parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Same batching as loadEngagedUsers: 1200 keys become one batch of 999 and one of 201, each
      // loaded by a recursive call and copied back with putAll.
      HashMap<Long, InstaUserMetadataModel> _tmpInnerMap = new HashMap<Long, InstaUserMetadataModel>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      for (Long _item : __mapKeySet) {
        _tmpInnerMap.put(_item, null);
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadInstaUserMetadata(_tmpInnerMap);
          // putAll only overwrites values of keys already in _map, which is not a structural
          // change, so the iteration over its key set is not disturbed.
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new HashMap<Long, InstaUserMetadataModel>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Loads the remaining keys that did not fill a whole batch.
      if(_tmpIndex > 0) {
        loadInstaUserMetadata(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      // Stops here so the full key set is not queried again in one oversized statement.
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The columns are named explicitly, so the index lookups below find each one by name.
    _stringBuilder.append("SELECT `userId`,`userName`,`fullName`,`profilePictureUrl`,`isPrivate`,`isVerified`,`isAccountDeletedOrDisabled` FROM `InstaUserMetadataModel` WHERE `userId` IN (");
    final int _inputSize = __mapKeySet.size();
    // One placeholder per key: two keys give `IN (?,?)`.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds each key at the next position; a null key binds NULL, which matches no row in the IN
    // test.
    for (Long _item_1 : __mapKeySet) {
      if (_item_1 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item_1);
      }
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // A -1 here means the result has no userId column; the method then returns with every value
      // still null, and the finally closes the cursor.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "userId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(_cursor, "userId");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndex(_cursor, "userName");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndex(_cursor, "fullName");
      final int _cursorIndexOfProfilePictureUrl = CursorUtil.getColumnIndex(_cursor, "profilePictureUrl");
      final int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndex(_cursor, "isPrivate");
      final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndex(_cursor, "isVerified");
      final int _cursorIndexOfIsAccountDeletedOrDisabled = CursorUtil.getColumnIndex(_cursor, "isAccountDeletedOrDisabled");
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        // The userId of this row is the key under which its metadata is stored in the map.
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Only rows for requested ids are kept; when the table holds duplicate userIds, the last
        // row read wins.
        if (_map.containsKey(_tmpKey)) {
          final InstaUserMetadataModel _item_2;
          _item_2 = new InstaUserMetadataModel();
          // Fields are set only when their column exists; userId is read with a NULL check and
          // stays a nullable Long.
          if (_cursorIndexOfUserId != -1) {
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfUserId);
            }
            _item_2.setUserId(_tmp);
          }
          if (_cursorIndexOfUserName != -1) {
            _item_2.setUserName(_cursor.getString(_cursorIndexOfUserName));
          }
          if (_cursorIndexOfFullName != -1) {
            _item_2.setFullName(_cursor.getString(_cursorIndexOfFullName));
          }
          if (_cursorIndexOfProfilePictureUrl != -1) {
            _item_2.setProfilePictureUrl(_cursor.getString(_cursorIndexOfProfilePictureUrl));
          }
          // Nullable Boolean decoding: NULL gives null, 0 gives false and any other integer gives
          // true.
          if (_cursorIndexOfIsPrivate != -1) {
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsPrivate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsPrivate);
            }
            final Boolean _tmpIsPrivate;
            if (_tmp_1 == null) {
              _tmpIsPrivate = null;
            } else {
              _tmpIsPrivate = _tmp_1 != 0;
            }
            _item_2.setPrivate(_tmpIsPrivate);
          }
          if (_cursorIndexOfIsVerified != -1) {
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsVerified)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsVerified);
            }
            final Boolean _tmpIsVerified;
            if (_tmp_2 == null) {
              _tmpIsVerified = null;
            } else {
              _tmpIsVerified = _tmp_2 != 0;
            }
            _item_2.setVerified(_tmpIsVerified);
          }
          if (_cursorIndexOfIsAccountDeletedOrDisabled != -1) {
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfIsAccountDeletedOrDisabled)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsAccountDeletedOrDisabled);
            }
            final Boolean _tmpIsAccountDeletedOrDisabled;
            if (_tmp_3 == null) {
              _tmpIsAccountDeletedOrDisabled = null;
            } else {
              _tmpIsAccountDeletedOrDisabled = _tmp_3 != 0;
            }
            _item_2.setAccountDeletedOrDisabled(_tmpIsAccountDeletedOrDisabled);
          }
          // Puts the built metadata in place of the null value for this key.
          _map.put(_tmpKey, _item_2);
        }
      }
    } finally {
      // Closes the cursor on every path, including the early return when the userId column is
      // missing.
      _cursor.close();
    }
  }
}
