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
import com.pritador.instalib.database.models.EngagedUserModel;
import com.pritador.instalib.database.models.InstaUserMetadataModel;
import java.util.HashMap;
import java.util.Set;

/**
 * Room DAO for engaged users, their metadata and bookmarks. Every statement and adapter is built
 * once in the constructor and reused for the life of this instance.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EngagedUserDaoImpl implements EngagedUserDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<EngagedUserModel> __insertionAdapterOfEngagedUserModel;

  private final EntityInsertionAdapter<InstaUserMetadataModel> __insertionAdapterOfInstaUserMetadataModel;

  private final EntityInsertionAdapter<EngagedUserBookmarkedModel> __insertionAdapterOfEngagedUserBookmarkedModel;

  private final EntityDeletionOrUpdateAdapter<InstaUserMetadataModel> __updateAdapterOfInstaUserMetadataModel;

  private final EntityDeletionOrUpdateAdapter<EngagedUserModel> __updateAdapterOfEngagedUserModel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBookmark;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  // Each adapter pairs its SQL with a binder. The binder has to fill every placeholder in that
  // SQL, in order.
  public EngagedUserDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEngagedUserModel = new EntityInsertionAdapter<EngagedUserModel>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes any row that conflicts on a unique or primary key and writes this
        // one, so all fifteen columns are rewritten.
        return "INSERT OR REPLACE INTO `EngagedUserModel` (`userId`,`ownerUserId`,`isYouFollowing`,`isFollower`,`likedPostsCount`,`commentedPostsCount`,`storiesWatchedCount`,`youLikedPostsCount`,`youCommentedPostsCount`,`taggedPostsCount`,`taggedYouPostsCount`,`isBlockMe`,`isUnfollower`,`isNewFollower`,`isBestFriend`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EngagedUserModel value) {
        // Bind positions 1 to 15 must follow the column order in createQuery; a shift writes
        // values into the wrong columns.
        stmt.bindLong(1, value.getUserId());
        stmt.bindLong(2, value.getOwnerUserId());
        final int _tmp;
        // Booleans are stored as 1 or 0.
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
      }
    };
    this.__insertionAdapterOfInstaUserMetadataModel = new EntityInsertionAdapter<InstaUserMetadataModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `InstaUserMetadataModel` (`userId`,`userName`,`fullName`,`profilePictureUrl`,`isPrivate`,`isVerified`,`isAccountDeletedOrDisabled`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InstaUserMetadataModel value) {
        // A null field binds SQL NULL instead of failing, so every column of this table accepts
        // null from here.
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
        // A null Boolean stays NULL instead of becoming 0, keeping "unknown" apart from false.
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
    // Only uid is bound as a primitive; userId and ownerUserId may be null and bind as SQL NULL.
    this.__insertionAdapterOfEngagedUserBookmarkedModel = new EntityInsertionAdapter<EngagedUserBookmarkedModel>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a uid of 0 into NULL, so 0 is never written as a uid. Any other uid is
        // written as given and can replace an existing row.
        return "INSERT OR REPLACE INTO `EngagedUserBookmarkedModel` (`uid`,`userId`,`ownerUserId`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EngagedUserBookmarkedModel value) {
        stmt.bindLong(1, value.getUid());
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
    this.__updateAdapterOfInstaUserMetadataModel = new EntityDeletionOrUpdateAdapter<InstaUserMetadataModel>(__db) {
      @Override
      public String createQuery() {
        // Position 8 repeats the userId from position 1. A null userId binds NULL there, and
        // `userId = NULL` matches no row, so nothing is updated.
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
        // The row is matched on the userId and ownerUserId pair. A model whose pair has no row
        // updates nothing. OR ABORT makes a constraint violation fail the statement instead of
        // replacing rows.
        return "UPDATE OR ABORT `EngagedUserModel` SET `userId` = ?,`ownerUserId` = ?,`isYouFollowing` = ?,`isFollower` = ?,`likedPostsCount` = ?,`commentedPostsCount` = ?,`storiesWatchedCount` = ?,`youLikedPostsCount` = ?,`youCommentedPostsCount` = ?,`taggedPostsCount` = ?,`taggedYouPostsCount` = ?,`isBlockMe` = ?,`isUnfollower` = ?,`isNewFollower` = ?,`isBestFriend` = ? WHERE `userId` = ? AND `ownerUserId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EngagedUserModel value) {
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
        // Positions 16 and 17 repeat the values at 1 and 2 for the WHERE clause, so the key
        // columns are set to their own values.
        stmt.bindLong(16, value.getUserId());
        stmt.bindLong(17, value.getOwnerUserId());
      }
    };
    this.__preparedStmtOfDeleteBookmark = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite matches table names case-insensitively, so the lowercase name reaches
        // EngagedUserBookmarkedModel. Every bookmark row for the pair is removed, not just one.
        final String _query = "DELETE FROM engageduserbookmarkedmodel WHERE userId = ? and ownerUserId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Position 1 is the new profilePictureUrl, and position 2 is the userId whose row changes.
        final String _query = "UPDATE InstaUserMetadataModel set profilePictureUrl = ? WHERE userId = ?";
        return _query;
      }
    };
  }

  // Fills the values of _map for the keys it already holds, matching rows by userId only. Keys are
  // never added. On the single-query path, keys with no row keep their current value.
  private void loadEngagedUsers(HashMap<Long, EngagedUserModel> _map) {
    Set<Long> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Split large key sets into batches that fit SQLite's bind parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      HashMap<Long, EngagedUserModel> _tmpInnerMap = new HashMap<Long, EngagedUserModel>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      for (Long _item : __mapKeySet) {
        // The inner map is seeded with null values so the recursive call sees exactly this batch's
        // keys as the set to load.
        _tmpInnerMap.put(_item, null);
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadEngagedUsers(_tmpInnerMap);
          // Every key in the batch is already a key of _map, so putAll only replaces values. It
          // never adds a key, which keeps the iteration over __mapKeySet valid. Keys with no
          // matching row come back as null and overwrite whatever _map held for them.
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new HashMap<Long, EngagedUserModel>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // A last partial batch is left over whenever the key count is not a multiple of the limit.
      if(_tmpIndex > 0) {
        loadEngagedUsers(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `userId`,`ownerUserId`,`isYouFollowing`,`isFollower`,`likedPostsCount`,`commentedPostsCount`,`storiesWatchedCount`,`youLikedPostsCount`,`youCommentedPostsCount`,`taggedPostsCount`,`taggedYouPostsCount`,`isBlockMe`,`isUnfollower`,`isNewFollower`,`isBestFriend` FROM `EngagedUserModel` WHERE `userId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The IN list is the only source of parameters, so there is one argument per key.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding follows the key set's own iteration order, and the same set produced the placeholder
    // count, so the two always line up.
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
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "userId");
      // Without a userId column no row can be matched to a key, and _map is left as it was.
      if (_itemKeyIndex == -1) {
        return;
      }
      // An index of -1 means that column is absent from the cursor; the matching field keeps the
      // model's default.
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
        // Rows whose userId is NULL cannot match a key and are skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_itemKeyIndex);
          // Only requested keys are filled, even if the query returns more.
          if (_map.containsKey(_tmpKey)) {
            final EngagedUserModel _item_2;
            _item_2 = new EngagedUserModel();
            if (_cursorIndexOfUserId != -1) {
              _item_2.setUserId(_cursor.getLong(_cursorIndexOfUserId));
            }
            if (_cursorIndexOfOwnerUserId != -1) {
              _item_2.setOwnerUserId(_cursor.getLong(_cursorIndexOfOwnerUserId));
            }
            if (_cursorIndexOfYouFollowing != -1) {
              final int _tmp;
              // Any nonzero stored value reads as true.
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
            // Several rows can share a userId with different ownerUserIds; the last one read is
            // the one kept.
            _map.put(_tmpKey, _item_2);
          }
        }
      }
    } finally {
      // The cursor is closed on every path, including the early return when the key column is
      // missing.
      _cursor.close();
    }
  }

  // Same contract as loadEngagedUsers, for InstaUserMetadataModel rows keyed by userId.
  private void loadInstaUserMetadata(HashMap<Long, InstaUserMetadataModel> _map) {
    Set<Long> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Split large key sets into batches that fit SQLite's bind parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      HashMap<Long, InstaUserMetadataModel> _tmpInnerMap = new HashMap<Long, InstaUserMetadataModel>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      for (Long _item : __mapKeySet) {
        _tmpInnerMap.put(_item, null);
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadInstaUserMetadata(_tmpInnerMap);
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new HashMap<Long, InstaUserMetadataModel>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        loadInstaUserMetadata(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `userId`,`userName`,`fullName`,`profilePictureUrl`,`isPrivate`,`isVerified`,`isAccountDeletedOrDisabled` FROM `InstaUserMetadataModel` WHERE `userId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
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
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          final InstaUserMetadataModel _item_2;
          _item_2 = new InstaUserMetadataModel();
          if (_cursorIndexOfUserId != -1) {
            final Long _tmp;
            // A NULL userId is read back as null, not as 0.
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfUserId);
            }
            _item_2.setUserId(_tmp);
          }
          if (_cursorIndexOfUserName != -1) {
            // getString returns null for a NULL column, so a missing name stays null.
            _item_2.setUserName(_cursor.getString(_cursorIndexOfUserName));
          }
          if (_cursorIndexOfFullName != -1) {
            _item_2.setFullName(_cursor.getString(_cursorIndexOfFullName));
          }
          if (_cursorIndexOfProfilePictureUrl != -1) {
            _item_2.setProfilePictureUrl(_cursor.getString(_cursorIndexOfProfilePictureUrl));
          }
          // A NULL flag stays null rather than reading as false, matching how the adapters write
          // it.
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
          // userId selects at most one metadata row per key, so each key receives a single model.
          _map.put(_tmpKey, _item_2);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
