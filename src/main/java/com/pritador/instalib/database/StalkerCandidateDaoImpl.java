/*
 * Reads and writes rows of the StalkerCandidateEntityModel table through one RoomDatabase. The
 * constructor builds reusable insert, update and single-statement objects. Each public method
 * asserts it is not inside a suspending transaction before touching the database, and every write
 * runs inside a transaction that is committed only after the statement finishes. Candidates are
 * located by userId together with ownerUserId. The list query reads up to 50 candidates for an
 * owner and collects their userIds. It then fills two maps from the InstaUserMetadataModel and
 * EngagedUserModel tables with IN queries and joins the results in memory, row by row.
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

import com.pritador.instalib.database.models.EngagedUserModel;
import com.pritador.instalib.database.models.InstaUserMetadataModel;
import com.pritador.instalib.database.models.StalkerCandidateEntityModel;
import com.pritador.instalib.database.models.StalkerCandidateWithMetadataModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StalkerCandidateDaoImpl implements StalkerCandidateDao {
  // Database that every statement, query and transaction in this class runs against.
  private final RoomDatabase __db;

  // Writes a whole candidate row from an entity; used by insertCandidate.
  private final EntityInsertionAdapter<StalkerCandidateEntityModel> __insertionAdapterOfStalkerCandidateEntityModel;

  // Rewrites an existing candidate row found by its userId and ownerUserId; used by
  // deleteCandidate.
  private final EntityDeletionOrUpdateAdapter<StalkerCandidateEntityModel> __updateAdapterOfStalkerCandidateEntityModel;

  // Reusable statement that sets isSeen for all of one owner's candidates. Callers must acquire
  // it, bind it, and release it when done.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByUserId;

  // Reusable statement that removes candidates older than a bound on logDate. It follows the same
  // acquire and release rule.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public StalkerCandidateDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStalkerCandidateEntityModel = new EntityInsertionAdapter<StalkerCandidateEntityModel>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes a row that collides with an existing one on a unique key
        // overwrite that row instead of failing.
        return "INSERT OR REPLACE INTO `StalkerCandidateEntityModel` (`userId`,`ownerUserId`,`logDate`,`isSeen`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement,
          StalkerCandidateEntityModel entity) {
        // The binding order must match the column list in the query. isSeen is stored as an
        // integer, so true binds 1 and false binds 0.
        statement.bindLong(1, entity.getUserId());
        statement.bindLong(2, entity.getOwnerUserId());
        statement.bindLong(3, entity.getLogDate());
        final int _tmp;
        _tmp = entity.isSeen() ? 1 : 0;
        statement.bindLong(4, _tmp);
      }
    };
    this.__updateAdapterOfStalkerCandidateEntityModel = new EntityDeletionOrUpdateAdapter<StalkerCandidateEntityModel>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint violation aborts this one statement instead of replacing
        // rows.
        return "UPDATE OR ABORT `StalkerCandidateEntityModel` SET `userId` = ?,`ownerUserId` = ?,`logDate` = ?,`isSeen` = ? WHERE `userId` = ? AND `ownerUserId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement,
          StalkerCandidateEntityModel entity) {
        statement.bindLong(1, entity.getUserId());
        statement.bindLong(2, entity.getOwnerUserId());
        statement.bindLong(3, entity.getLogDate());
        final int _tmp;
        _tmp = entity.isSeen() ? 1 : 0;
        statement.bindLong(4, _tmp);
        // Placeholders 5 and 6 find the row to change. They take the same entity's key values as
        // placeholders 1 and 2, so the key columns are rewritten unchanged and only logDate and
        // isSeen can differ.
        statement.bindLong(5, entity.getUserId());
        statement.bindLong(6, entity.getOwnerUserId());
      }
    };
    this.__preparedStmtOfDeleteByUserId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This affects every candidate of the owner bound to the placeholder, whatever their
        // userId, and removes no rows.
        final String _query = "UPDATE stalkercandidateentitymodel SET isSeen = 1 where ownerUserId = ?";
        return _query;
      }
    };
    // Prepared but never used
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM stalkercandidateentitymodel WHERE userId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only rows with logDate strictly below the bound go. A row whose logDate equals the bound
        // stays.
        final String _query = "DELETE FROM stalkercandidateentitymodel WHERE logDate < ?";
        return _query;
      }
    };
    // Prepared but never used
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM stalkercandidateentitymodel";
        return _query;
      }
    };
  }

  @Override
  public long insertCandidate(final StalkerCandidateEntityModel candidate) {
    // If insertAndReturnId throws, setTransactionSuccessful is skipped and endTransaction rolls
    // the write back. On success the SQLite row id of the new row is returned.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfStalkerCandidateEntityModel.insertAndReturnId(candidate);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCandidate(final StalkerCandidateEntityModel candidate) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the UPDATE above, so the matching row takes the candidate's logDate and
      // isSeen. If no row has that userId and ownerUserId, nothing changes and no error is raised.
      // The count of changed rows is discarded.
      __updateAdapterOfStalkerCandidateEntityModel.handle(candidate);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByUserId(final Long userId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is released in the finally block, so it can be reused even when the
    // update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUserId.acquire();
    int _argIndex = 1;
    // A null userId binds NULL. Since "ownerUserId = NULL" is never true in SQL, that call marks
    // no row.
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, userId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByUserId.release(_stmt);
    }
  }

  // Deletes candidates whose logDate is before the given value
  @Override
  public void deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // The id argument becomes the logDate bound. For example, id 1000 deletes rows with logDate
    // 999 and keeps those with 1000.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public StalkerCandidateEntityModel getCandidate(final Long ownerUserId, final Long userId) {
    final String _sql = "select * from stalkercandidateentitymodel where ownerUserId = ? and userId = ?";
    // The second argument, 2, is the number of placeholders to bind. A null owner or user binds
    // NULL, which matches no row, so the method then returns null.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (ownerUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, ownerUserId);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    // This read runs without an explicit transaction. The cursor and the pooled query object are
    // both released in the finally block, even if mapping throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow fails fast if a column is missing. The private loaders below instead
      // tolerate missing columns.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
      final int _cursorIndexOfLogDate = CursorUtil.getColumnIndexOrThrow(_cursor, "logDate");
      final int _cursorIndexOfIsSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "isSeen");
      final StalkerCandidateEntityModel _result;
      // Only the first matching row is read. An empty result gives null instead of an exception.
      if (_cursor.moveToFirst()) {
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final long _tmpOwnerUserId;
        _tmpOwnerUserId = _cursor.getLong(_cursorIndexOfOwnerUserId);
        // The entity is built from its two key columns, and logDate and isSeen are set afterwards.
        // Any nonzero stored isSeen reads back as true.
        _result = new StalkerCandidateEntityModel(_tmpUserId,_tmpOwnerUserId);
        final long _tmpLogDate;
        _tmpLogDate = _cursor.getLong(_cursorIndexOfLogDate);
        _result.setLogDate(_tmpLogDate);
        final boolean _tmpIsSeen;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSeen);
        _tmpIsSeen = _tmp != 0;
        _result.setSeen(_tmpIsSeen);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<StalkerCandidateWithMetadataModel> getCandidatesWithMetadata(final Long ownerUserId) {
    // Rows come newest first by logDate and are capped at 50. So at most 50 distinct userIds reach
    // the loaders, well under their batch size.
    final String _sql = "select * from stalkercandidateentitymodel where ownerUserId = ? order by logDate desc limit 50";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (ownerUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, ownerUserId);
    }
    __db.assertNotSuspendingTransaction();
    // The transaction wraps the candidate query and both relation queries, so all three read the
    // same database state. It is committed only after the list has been built.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
        final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
        final int _cursorIndexOfLogDate = CursorUtil.getColumnIndexOrThrow(_cursor, "logDate");
        final int _cursorIndexOfIsSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "isSeen");
        // The first pass only collects keys. Each userId goes in once with a null value, so
        // repeated userIds collapse to one entry, and both maps use the candidate's userId as key.
        final HashMap<Long, InstaUserMetadataModel> _collectionInstaUserMetadataModel = new HashMap<Long, InstaUserMetadataModel>();
        final HashMap<Long, EngagedUserModel> _collectionUser = new HashMap<Long, EngagedUserModel>();
        while (_cursor.moveToNext()) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndexOfUserId);
          _collectionInstaUserMetadataModel.put(_tmpKey, null);
          final long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfUserId);
          _collectionUser.put(_tmpKey_1, null);
        }
        // This rewinds to before the first row, so the second loop again visits every row from the
        // start.
        _cursor.moveToPosition(-1);
        // The loaders replace null values with models read from their tables. Keys that have no
        // related row keep null.
        loadUserMetadata(_collectionInstaUserMetadataModel);
        loadEngagedUsers(_collectionUser);
        // The cursor count sizes the list, so it holds one wrapper per candidate row in logDate
        // order.
        final List<StalkerCandidateWithMetadataModel> _result = new ArrayList<StalkerCandidateWithMetadataModel>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final StalkerCandidateEntityModel _item;
          // The entity is null only when all four columns are NULL. Otherwise a NULL numeric
          // column reads as 0 through getLong or getInt.
          if (_cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfOwnerUserId) && _cursor.isNull(_cursorIndexOfLogDate) && _cursor.isNull(_cursorIndexOfIsSeen)) {
            _item = null;
          } else {
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final long _tmpOwnerUserId;
            _tmpOwnerUserId = _cursor.getLong(_cursorIndexOfOwnerUserId);
            _item = new StalkerCandidateEntityModel(_tmpUserId,_tmpOwnerUserId);
            final long _tmpLogDate;
            _tmpLogDate = _cursor.getLong(_cursorIndexOfLogDate);
            _item.setLogDate(_tmpLogDate);
            final boolean _tmpIsSeen;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSeen);
            _tmpIsSeen = _tmp != 0;
            _item.setSeen(_tmpIsSeen);
          }
          StalkerCandidateWithMetadataModel _tmp_1;
          final InstaUserMetadataModel _tmpMetadata;
          final long _tmpKey_2;
          _tmpKey_2 = _cursor.getLong(_cursorIndexOfUserId);
          // Either related model can be null when no row matched the userId. The wrapper receives
          // it as is.
          _tmpMetadata = _collectionInstaUserMetadataModel.get(_tmpKey_2);
          final EngagedUserModel _tmpEngagedUser;
          final long _tmpKey_3;
          _tmpKey_3 = _cursor.getLong(_cursorIndexOfUserId);
          _tmpEngagedUser = _collectionUser.get(_tmpKey_3);
          // Candidates that share a userId get the same metadata and engaged-user objects from the
          // maps.
          _tmp_1 = new StalkerCandidateWithMetadataModel(_tmpMetadata,_tmpEngagedUser,_item);
          _result.add(_tmp_1);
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

  // Fills the values of a map keyed by userId with EngagedUserModel rows whose userId matches.
  // Keys without a row keep null. An empty map returns before any query is built.
  private void loadEngagedUsers(final HashMap<Long, EngagedUserModel> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // SQLite's default limit on bound parameters is 999, so larger maps are split. For example,
    // 2500 keys run as recursive calls of 999, 999 and 502 keys. putAll only overwrites values of
    // keys that are already present, so the keySet iteration is not disturbed.
    if (_map.size() > 999) {
      // Load in batches of 999 keys
      HashMap<Long, EngagedUserModel> _tmpInnerMap = new HashMap<Long, EngagedUserModel>(999);
      int _tmpIndex = 0;
      for (Long _mapKey : _map.keySet()) {
        _tmpInnerMap.put(_mapKey, null);
        _tmpIndex++;
        if (_tmpIndex == 999) {
          loadEngagedUsers(_tmpInnerMap);
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new HashMap<Long, EngagedUserModel>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        loadEngagedUsers(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      // Without this return, the full map would also fall through into one oversized IN query.
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // One placeholder is appended per key. For three keys the query ends with "IN (?,?,?)".
    _stringBuilder.append("SELECT `userId`,`ownerUserId`,`isYouFollowing`,`isFollower`,`likedPostsCount`,`commentedPostsCount`,`storiesWatchedCount`,`youLikedPostsCount`,`youCommentedPostsCount`,`taggedPostsCount`,`taggedYouPostsCount`,`isBlockMe`,`isUnfollower`,`isNewFollower`,`isBestFriend` FROM `EngagedUserModel` WHERE `userId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Exactly one argument is bound per key, in keySet order, so the argument count equals the map
    // size.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : _map.keySet()) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // No transaction is opened here. When called from getCandidatesWithMetadata, the caller's
    // transaction covers this query.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "userId");
      // If the result has no userId column, no row can be matched to a key, so every value is left
      // null.
      if (_itemKeyIndex == -1) {
        return;
      }
      // getColumnIndex returns -1 for a missing column instead of throwing. Each setter below runs
      // only when its column exists, and otherwise the model keeps its default.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(_cursor, "userId");
      final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndex(_cursor, "ownerUserId");
      final int _cursorIndexOfIsYouFollowing = CursorUtil.getColumnIndex(_cursor, "isYouFollowing");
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
        final Long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Rows whose userId is not a key are skipped. The query does not filter on ownerUserId, so
        // when several rows share a userId, the last one read replaces the earlier ones in the
        // map.
        if (_map.containsKey(_tmpKey)) {
          final EngagedUserModel _item_1;
          _item_1 = new EngagedUserModel();
          if (_cursorIndexOfUserId != -1) {
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            _item_1.setUserId(_tmpUserId);
          }
          if (_cursorIndexOfOwnerUserId != -1) {
            final long _tmpOwnerUserId;
            _tmpOwnerUserId = _cursor.getLong(_cursorIndexOfOwnerUserId);
            _item_1.setOwnerUserId(_tmpOwnerUserId);
          }
          if (_cursorIndexOfIsYouFollowing != -1) {
            final boolean _tmpIsYouFollowing;
            final int _tmp;
            // Flags are stored as integers: 0 reads as false and any other value as true.
            _tmp = _cursor.getInt(_cursorIndexOfIsYouFollowing);
            _tmpIsYouFollowing = _tmp != 0;
            _item_1.setYouFollowing(_tmpIsYouFollowing);
          }
          if (_cursorIndexOfIsFollower != -1) {
            final boolean _tmpIsFollower;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFollower);
            _tmpIsFollower = _tmp_1 != 0;
            _item_1.setFollower(_tmpIsFollower);
          }
          if (_cursorIndexOfLikedPostsCount != -1) {
            final long _tmpLikedPostsCount;
            _tmpLikedPostsCount = _cursor.getLong(_cursorIndexOfLikedPostsCount);
            _item_1.setLikedPostsCount(_tmpLikedPostsCount);
          }
          if (_cursorIndexOfCommentedPostsCount != -1) {
            final long _tmpCommentedPostsCount;
            _tmpCommentedPostsCount = _cursor.getLong(_cursorIndexOfCommentedPostsCount);
            _item_1.setCommentedPostsCount(_tmpCommentedPostsCount);
          }
          if (_cursorIndexOfStoriesWatchedCount != -1) {
            final long _tmpStoriesWatchedCount;
            _tmpStoriesWatchedCount = _cursor.getLong(_cursorIndexOfStoriesWatchedCount);
            _item_1.setStoriesWatchedCount(_tmpStoriesWatchedCount);
          }
          if (_cursorIndexOfYouLikedPostsCount != -1) {
            final long _tmpYouLikedPostsCount;
            _tmpYouLikedPostsCount = _cursor.getLong(_cursorIndexOfYouLikedPostsCount);
            _item_1.setYouLikedPostsCount(_tmpYouLikedPostsCount);
          }
          if (_cursorIndexOfYouCommentedPostsCount != -1) {
            final long _tmpYouCommentedPostsCount;
            _tmpYouCommentedPostsCount = _cursor.getLong(_cursorIndexOfYouCommentedPostsCount);
            _item_1.setYouCommentedPostsCount(_tmpYouCommentedPostsCount);
          }
          if (_cursorIndexOfTaggedPostsCount != -1) {
            final long _tmpTaggedPostsCount;
            _tmpTaggedPostsCount = _cursor.getLong(_cursorIndexOfTaggedPostsCount);
            _item_1.setTaggedPostsCount(_tmpTaggedPostsCount);
          }
          if (_cursorIndexOfTaggedYouPostsCount != -1) {
            final long _tmpTaggedYouPostsCount;
            _tmpTaggedYouPostsCount = _cursor.getLong(_cursorIndexOfTaggedYouPostsCount);
            _item_1.setTaggedYouPostsCount(_tmpTaggedYouPostsCount);
          }
          if (_cursorIndexOfIsBlockMe != -1) {
            final boolean _tmpIsBlockMe;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsBlockMe);
            _tmpIsBlockMe = _tmp_2 != 0;
            _item_1.setBlockMe(_tmpIsBlockMe);
          }
          if (_cursorIndexOfIsUnfollower != -1) {
            final boolean _tmpIsUnfollower;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsUnfollower);
            _tmpIsUnfollower = _tmp_3 != 0;
            _item_1.setUnfollower(_tmpIsUnfollower);
          }
          if (_cursorIndexOfIsNewFollower != -1) {
            final boolean _tmpIsNewFollower;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsNewFollower);
            _tmpIsNewFollower = _tmp_4 != 0;
            _item_1.setNewFollower(_tmpIsNewFollower);
          }
          if (_cursorIndexOfIsBestFriend != -1) {
            final boolean _tmpIsBestFriend;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsBestFriend);
            _tmpIsBestFriend = _tmp_5 != 0;
            _item_1.setBestFriend(_tmpIsBestFriend);
          }
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Works the same way as loadEngagedUsers, but fills InstaUserMetadataModel values. It uses the
  // same 999-key batching and leaves keys without a row null.
  private void loadUserMetadata(final HashMap<Long, InstaUserMetadataModel> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      // Load in batches of 999 keys
      HashMap<Long, InstaUserMetadataModel> _tmpInnerMap = new HashMap<Long, InstaUserMetadataModel>(999);
      int _tmpIndex = 0;
      for (Long _mapKey : _map.keySet()) {
        _tmpInnerMap.put(_mapKey, null);
        _tmpIndex++;
        if (_tmpIndex == 999) {
          loadUserMetadata(_tmpInnerMap);
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new HashMap<Long, InstaUserMetadataModel>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        loadUserMetadata(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `userId`,`userName`,`fullName`,`profilePictureUrl`,`isPrivate`,`isVerified`,`isAccountDeletedOrDisabled` FROM `InstaUserMetadataModel` WHERE `userId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : _map.keySet()) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "userId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(_cursor, "userId");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndex(_cursor, "userName");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndex(_cursor, "fullName");
      final int _cursorIndexOfProfilePictureUrl = CursorUtil.getColumnIndex(_cursor, "profilePictureUrl");
      final int _cursorIndexOfPrivate = CursorUtil.getColumnIndex(_cursor, "isPrivate");
      final int _cursorIndexOfVerified = CursorUtil.getColumnIndex(_cursor, "isVerified");
      final int _cursorIndexOfAccountDeletedOrDisabled = CursorUtil.getColumnIndex(_cursor, "isAccountDeletedOrDisabled");
      while (_cursor.moveToNext()) {
        final Long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          final InstaUserMetadataModel _item_1;
          _item_1 = new InstaUserMetadataModel();
          if (_cursorIndexOfUserId != -1) {
            final Long _tmpUserId;
            // userId is read as a nullable Long, so a NULL column stays null instead of becoming
            // 0.
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            }
            _item_1.setUserId(_tmpUserId);
          }
          if (_cursorIndexOfUserName != -1) {
            final String _tmpUserName;
            // Cursor.getString returns null for a NULL column, so text fields may be null.
            _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            _item_1.setUserName(_tmpUserName);
          }
          if (_cursorIndexOfFullName != -1) {
            final String _tmpFullName;
            _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
            _item_1.setFullName(_tmpFullName);
          }
          if (_cursorIndexOfProfilePictureUrl != -1) {
            final String _tmpProfilePictureUrl;
            _tmpProfilePictureUrl = _cursor.getString(_cursorIndexOfProfilePictureUrl);
            _item_1.setProfilePictureUrl(_tmpProfilePictureUrl);
          }
          if (_cursorIndexOfPrivate != -1) {
            // The flags here are three-valued: NULL becomes null, 0 becomes false, and any other
            // integer becomes true.
            final Boolean _tmpPrivate;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfPrivate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfPrivate);
            }
            if (_tmp == null) {
              _tmpPrivate = null;
            } else {
              _tmpPrivate = _tmp != 0;
            }
            _item_1.setPrivate(_tmpPrivate);
          }
          if (_cursorIndexOfVerified != -1) {
            final Boolean _tmpVerified;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfVerified)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfVerified);
            }
            if (_tmp_1 == null) {
              _tmpVerified = null;
            } else {
              _tmpVerified = _tmp_1 != 0;
            }
            _item_1.setVerified(_tmpVerified);
          }
          if (_cursorIndexOfAccountDeletedOrDisabled != -1) {
            final Boolean _tmpAccountDeletedOrDisabled;
            final Integer _tmp_2;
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
            _item_1.setAccountDeletedOrDisabled(_tmpAccountDeletedOrDisabled);
          }
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
