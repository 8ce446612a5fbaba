/*
 * Writes stories and story viewers inside transactions and reads them back through SQL whose
 * results are mapped by hand from cursors. insertStories and updateStory share bindStory for the
 * ten story columns, and viewers have their own insertion adapter, with dates turned into
 * timestamps by the shared DateConverter. Every read takes a pooled RoomSQLiteQuery, binds one
 * argument and walks the cursor into new model objects. In a finally block it then closes the
 * cursor and releases the query. The six story reads share queryStories, the four viewer count
 * reads share queryViewCounts, and the reads in each group differ only in the SQL text they pass.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pritador.instalib.database.converters.DateConverter;
import com.pritador.instalib.database.models.EngagedUserModel;
import com.pritador.instalib.database.models.InstaUserMetadataModel;
import com.pritador.instalib.database.models.StoryModel;
import com.pritador.instalib.database.models.StoryViewerModel;
import com.pritador.instalib.database.models.StoryViewerWithMetadataModel;
import com.pritador.instalib.database.models.UserStoryViewCountModel;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO for StoryModel and StoryViewerModel. A story's userId is its owner account. Viewer counts
 * are per viewer over the owner's StoryViewerModel rows, joined to the viewer's metadata; the
 * follower split reads EngagedUserModel.isFollower (a viewer with no engagement row counts as not
 * following).
 */
public final class StoryDaoImpl implements StoryDao {
  /**
   * The database that every statement runs against; it also supplies the transaction calls that
   * each write is wrapped in.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole StoryModel row with INSERT OR REPLACE, so a story that collides on a unique or
   * primary key overwrites the stored row instead of failing.
   */
  private final EntityInsertionAdapter<StoryModel> __insertionAdapterOfStoryModel;

  /**
   * The viewer insert also uses OR REPLACE, so a viewer row that conflicts on a key replaces the
   * stored one rather than raising a constraint error.
   */
  private final EntityInsertionAdapter<StoryViewerModel> __insertionAdapterOfStoryViewerModel;

  /**
   * Rewrites a StoryModel row found by storyId. With OR ABORT, a constraint failure undoes this
   * statement and throws, and the enclosing transaction then ends without being marked successful.
   */
  private final EntityDeletionOrUpdateAdapter<StoryModel> __updateAdapterOfStoryModel;

  /**
   * A SharedSQLiteStatement is acquired and released around each run, so the one compiled UPDATE
   * is reused across calls.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateAllDefaultToFalse;

  /**
   * Turns Date values into Long timestamps for binding and turns stored longs back into Date
   * values when reading.
   */
  private final DateConverter __dateConverter = new DateConverter();

  /**
   * Builds the adapters and the shared statement once; each of them holds __db and serves every
   * call on this instance.
   */
  public StoryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStoryModel = new EntityInsertionAdapter<StoryModel>(__db) {
      @Override
      public String createQuery() {
        // Every column is listed, so a replaced row takes all ten values from the model, including
        // viewCount and both flags.
        return "INSERT OR REPLACE INTO `StoryModel` (`storyId`,`userId`,`thumbnailUrl`,`type`,`sourceUrl`,`videoDuration`,`viewCount`,`expireAt`,`isArchived`,`isRefreshViewsAfterArchive`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StoryModel value) {
        bindStory(stmt, value);
      }
    };
    this.__insertionAdapterOfStoryViewerModel = new EntityInsertionAdapter<StoryViewerModel>(__db) {
      @Override
      public String createQuery() {
        // Four columns; logDate is stored as whatever timestamp the converter returns.
        return "INSERT OR REPLACE INTO `StoryViewerModel` (`storyId`,`userId`,`ownerUserId`,`logDate`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StoryViewerModel value) {
        // storyId has no null branch, so a viewer must carry a story id for the insert to bind.
        stmt.bindString(1, value.getStoryId());
        stmt.bindLong(2, value.getUserId());
        // A null ownerUserId stores NULL, and such a viewer never matches queryViewCounts, whose
        // WHERE compares v.ownerUserId with =.
        if (value.getOwnerUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getOwnerUserId());
        }
        // When the converter returns null, position 4 binds NULL instead of a number.
        final Long _tmp = __dateConverter.toTimestamp(value.getLogDate());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
      }
    };
    this.__updateAdapterOfStoryModel = new EntityDeletionOrUpdateAdapter<StoryModel>(__db) {
      @Override
      public String createQuery() {
        // Position 11 is the WHERE key. SET also writes storyId from the same model, so the row is
        // found by the id it writes and the id cannot change through this update.
        return "UPDATE OR ABORT `StoryModel` SET `storyId` = ?,`userId` = ?,`thumbnailUrl` = ?,`type` = ?,`sourceUrl` = ?,`videoDuration` = ?,`viewCount` = ?,`expireAt` = ?,`isArchived` = ?,`isRefreshViewsAfterArchive` = ? WHERE `storyId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StoryModel value) {
        bindStory(stmt, value);
        // When no row has this id, the update changes nothing and raises no error.
        stmt.bindString(11, value.getStoryId());
      }
    };
    // Stories have no default flag; this clears the "viewers refreshed after archiving" mark, so
    // the next archive sync fetches their viewers again.
    this.__preparedStmtOfUpdateAllDefaultToFalse = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE StoryModel SET isRefreshViewsAfterArchive = 0";
      }
    };
  }

  // Positions 1 to 10 follow the column order of the insert and of the update's SET list.
  private static void bindStory(SupportSQLiteStatement stmt, StoryModel value) {
    // Unlike positions 2 to 6, storyId has no null branch, so every story must carry an id before
    // it is inserted or updated.
    stmt.bindString(1, value.getStoryId());
    if (value.getUserId() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindLong(2, value.getUserId());
    }
    if (value.getThumbnailUrl() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getThumbnailUrl());
    }
    if (value.getType() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindLong(4, value.getType());
    }
    if (value.getSourceUrl() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getSourceUrl());
    }
    // A present duration is stored as a REAL through bindDouble, and a missing one is stored as
    // NULL.
    if (value.getVideoDuration() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindDouble(6, value.getVideoDuration());
    }
    // Positions 7 to 10 have no null branch. The two flags store 1 for true and 0 for false, and
    // the reads decode them with != 0.
    stmt.bindLong(7, value.getViewCount());
    stmt.bindLong(8, value.getExpireAt());
    stmt.bindLong(9, value.isArchived() ? 1 : 0);
    stmt.bindLong(10, value.isRefreshViewsAfterArchive() ? 1 : 0);
  }

  @Override
  public void insertStories(List<StoryModel> stories) {
    // Room rejects this blocking call when a suspending transaction is open on the current thread.
    __db.assertNotSuspendingTransaction();
    // Inserting the list in one transaction makes it all-or-nothing: if any row throws,
    // endTransaction runs without the success mark and every row from this call is rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfStoryModel.insert(stories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertStoryViewers(List<StoryViewerModel> viewers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The same all-or-nothing pattern as insertStories, applied to a list of viewers.
      __insertionAdapterOfStoryViewerModel.insert(viewers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateStory(StoryModel story) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows it changed, and that count is not passed on to the
      // caller.
      __updateAdapterOfStoryModel.handle(story);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAllDefaultToFalse() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally, after
    // endTransaction, so it is returned for reuse even when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAllDefaultToFalse.acquire();
    __db.beginTransaction();
    try {
      // The statement has no WHERE clause, so it resets the flag on every story row of every
      // owner.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAllDefaultToFalse.release(_stmt);
    }
  }

  // All of the owner's stories, newest first.
  @Override
  public List<StoryModel> getStoriesByOwner(Long ownerUserId) {
    return queryStories("SELECT * FROM StoryModel WHERE userId = ? ORDER BY expireAt DESC", ownerUserId);
  }

  // The owner's stories that are not archived, newest first.
  @Override
  public List<StoryModel> getActiveStories(Long ownerUserId) {
    return queryStories("SELECT * FROM StoryModel WHERE userId = ? AND isArchived = 0 ORDER BY expireAt DESC", ownerUserId);
  }

  // The owner's archived stories, newest first.
  @Override
  public List<StoryModel> getHighlightedStories(Long ownerUserId) {
    return queryStories("SELECT * FROM StoryModel WHERE userId = ? AND isArchived = 1 ORDER BY expireAt DESC", ownerUserId);
  }

  // Most viewed stories: viewCount above 0, highest first, at most 25.
  @Override
  public List<StoryModel> getStoriesForUser(Long ownerUserId) {
    // With view counts 9, 0 and 4, the result is 9 then 4; a story nobody viewed never appears.
    return queryStories("SELECT * FROM StoryModel WHERE userId = ? AND viewCount > 0 ORDER BY viewCount DESC LIMIT 25", ownerUserId);
  }

  // Least viewed stories: the same, lowest first.
  @Override
  public List<StoryModel> getUnseenStories(Long ownerUserId) {
    // With view counts 9, 0 and 4, the result is 4 then 9, and the story with 0 views is left out.
    return queryStories("SELECT * FROM StoryModel WHERE userId = ? AND viewCount > 0 ORDER BY viewCount ASC LIMIT 25", ownerUserId);
  }

  @Override
  public StoryModel getStoryById(String storyId) {
    final List<StoryModel> _list = queryStories("SELECT * FROM StoryModel WHERE storyId = ?", storyId);
    // Only the first row is used; when nothing matches, the result is null rather than an empty
    // model.
    return _list.isEmpty() ? null : _list.get(0);
  }

  // Binds the one argument (a Long or a String; null binds NULL) and maps every row.
  private List<StoryModel> queryStories(String _sql, Object arg) {
    // The 1 is the number of arguments. The query comes from Room's pool and must be released,
    // which the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null argument binds NULL. Since = NULL is never true in SQL, every query here then returns
    // no rows, and getStoryById returns null.
    if (arg == null) {
      _statement.bindNull(1);
    } else if (arg instanceof Long) {
      _statement.bindLong(1, (Long) arg);
    } else {
      // Any argument that is neither null nor a Long is cast to String, so callers may pass only
      // those two types.
      _statement.bindString(1, (String) arg);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor is read directly, with no copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once before the loop, so a missing column throws here
      // rather than on each row.
      final int _cursorIndexOfStoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "storyId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceUrl");
      final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "videoDuration");
      final int _cursorIndexOfViewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "viewCount");
      final int _cursorIndexOfExpireAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expireAt");
      final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchived");
      final int _cursorIndexOfIsRefreshViewsAfterArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "isRefreshViewsAfterArchive");
      // The list is sized to the row count, so it does not grow while it is filled.
      final List<StoryModel> _result = new ArrayList<StoryModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final StoryModel _item = new StoryModel();
        _item.setStoryId(_cursor.getString(_cursorIndexOfStoryId));
        // Nullable columns are checked with isNull first, so a NULL becomes null rather than a
        // zero.
        _item.setUserId(_cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getLong(_cursorIndexOfUserId));
        _item.setThumbnailUrl(_cursor.getString(_cursorIndexOfThumbnailUrl));
        _item.setType(_cursor.isNull(_cursorIndexOfType) ? null : _cursor.getInt(_cursorIndexOfType));
        _item.setSourceUrl(_cursor.getString(_cursorIndexOfSourceUrl));
        _item.setVideoDuration(_cursor.isNull(_cursorIndexOfVideoDuration) ? null : _cursor.getDouble(_cursorIndexOfVideoDuration));
        _item.setViewCount(_cursor.getInt(_cursorIndexOfViewCount));
        _item.setExpireAt(_cursor.getLong(_cursorIndexOfExpireAt));
        // Flags are stored as integers, and any non-zero value becomes true.
        _item.setArchived(_cursor.getInt(_cursorIndexOfIsArchived) != 0);
        _item.setRefreshViewsAfterArchive(_cursor.getInt(_cursorIndexOfIsRefreshViewsAfterArchive) != 0);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query run even when mapping throws, so the pooled
      // query always goes back.
      _cursor.close();
      _statement.release();
    }
  }

  // The story's viewers, latest first. Each has its metadata (a viewer without a metadata row is
  // left out) and, when stored, its engagement row under the same owner.
  @Override
  public List<StoryViewerWithMetadataModel> getStoryViewers(String storyId) {
    // e.userId is aliased as e_userId, so the result has a single userId column, v.userId, and the
    // name lookup below cannot land on the engagement's id. The LEFT JOIN matches on both the user
    // and the owner, so engagement with a different owner is not picked up. Under DESC, rows with
    // a NULL logDate sort last.
    final String _sql = "SELECT v.storyId, v.userId, v.ownerUserId, v.logDate, m.userName, m.fullName, m.profilePictureUrl, m.isPrivate, m.isVerified, m.isAccountDeletedOrDisabled, e.userId AS e_userId, e.isYouFollowing, e.isFollower, e.likedPostsCount, e.commentedPostsCount, e.storiesWatchedCount, e.youLikedPostsCount, e.youCommentedPostsCount, e.taggedPostsCount, e.taggedYouPostsCount, e.isBlockMe, e.isUnfollower, e.isNewFollower, e.isBestFriend FROM StoryViewerModel v INNER JOIN InstaUserMetadataModel m ON m.userId = v.userId LEFT JOIN EngagedUserModel e ON e.userId = v.userId AND e.ownerUserId = v.ownerUserId WHERE v.storyId = ? ORDER BY v.logDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (storyId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, storyId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfStoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "storyId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
      final int _cursorIndexOfLogDate = CursorUtil.getColumnIndexOrThrow(_cursor, "logDate");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
      final int _cursorIndexOfProfilePictureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profilePictureUrl");
      final int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrivate");
      final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerified");
      final int _cursorIndexOfIsAccountDeletedOrDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isAccountDeletedOrDisabled");
      final int _cursorIndexOfEUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "e_userId");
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
      final List<StoryViewerWithMetadataModel> _result = new ArrayList<StoryViewerWithMetadataModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final StoryViewerModel _tmpViewer = new StoryViewerModel();
        _tmpViewer.setStoryId(_cursor.getString(_cursorIndexOfStoryId));
        // v.userId is never NULL in a row that passed the INNER JOIN, because NULL cannot equal
        // m.userId.
        _tmpViewer.setUserId(_cursor.getLong(_cursorIndexOfUserId));
        _tmpViewer.setOwnerUserId(_cursor.isNull(_cursorIndexOfOwnerUserId) ? null : _cursor.getLong(_cursorIndexOfOwnerUserId));
        // logDate is read with getLong and no isNull check, so the converter always receives a
        // number here.
        _tmpViewer.setLogDate(__dateConverter.fromTimestamp(_cursor.getLong(_cursorIndexOfLogDate)));
        final InstaUserMetadataModel _tmpMetadata = new InstaUserMetadataModel();
        // The metadata's userId comes from v.userId, which the INNER JOIN makes equal to m.userId.
        _tmpMetadata.setUserId(_cursor.getLong(_cursorIndexOfUserId));
        _tmpMetadata.setUserName(_cursor.getString(_cursorIndexOfUserName));
        _tmpMetadata.setFullName(_cursor.getString(_cursorIndexOfFullName));
        _tmpMetadata.setProfilePictureUrl(_cursor.getString(_cursorIndexOfProfilePictureUrl));
        // These three flags stay nullable: a NULL column becomes null, not false.
        _tmpMetadata.setPrivate(_cursor.isNull(_cursorIndexOfIsPrivate) ? null : _cursor.getInt(_cursorIndexOfIsPrivate) != 0);
        _tmpMetadata.setVerified(_cursor.isNull(_cursorIndexOfIsVerified) ? null : _cursor.getInt(_cursorIndexOfIsVerified) != 0);
        _tmpMetadata.setAccountDeletedOrDisabled(_cursor.isNull(_cursorIndexOfIsAccountDeletedOrDisabled) ? null : _cursor.getInt(_cursorIndexOfIsAccountDeletedOrDisabled) != 0);
        // The LEFT JOIN leaves e_userId NULL when there is no engagement row.
        EngagedUserModel _tmpEngaged = null;
        if (!_cursor.isNull(_cursorIndexOfEUserId)) {
          _tmpEngaged = new EngagedUserModel();
          _tmpEngaged.setUserId(_cursor.getLong(_cursorIndexOfEUserId));
          // The owner id is read from v.ownerUserId. A LEFT JOIN match requires e.ownerUserId =
          // v.ownerUserId, which NULL never satisfies, so this value is non-null whenever this
          // branch runs.
          _tmpEngaged.setOwnerUserId(_cursor.getLong(_cursorIndexOfOwnerUserId));
          _tmpEngaged.setYouFollowing(_cursor.getInt(_cursorIndexOfIsYouFollowing) != 0);
          // The engagement flags are decoded without an isNull check, and any non-zero value is
          // true.
          _tmpEngaged.setFollower(_cursor.getInt(_cursorIndexOfIsFollower) != 0);
          _tmpEngaged.setLikedPostsCount(_cursor.getLong(_cursorIndexOfLikedPostsCount));
          _tmpEngaged.setCommentedPostsCount(_cursor.getLong(_cursorIndexOfCommentedPostsCount));
          _tmpEngaged.setStoriesWatchedCount(_cursor.getLong(_cursorIndexOfStoriesWatchedCount));
          _tmpEngaged.setYouLikedPostsCount(_cursor.getLong(_cursorIndexOfYouLikedPostsCount));
          _tmpEngaged.setYouCommentedPostsCount(_cursor.getLong(_cursorIndexOfYouCommentedPostsCount));
          _tmpEngaged.setTaggedPostsCount(_cursor.getLong(_cursorIndexOfTaggedPostsCount));
          _tmpEngaged.setTaggedYouPostsCount(_cursor.getLong(_cursorIndexOfTaggedYouPostsCount));
          _tmpEngaged.setBlockMe(_cursor.getInt(_cursorIndexOfIsBlockMe) != 0);
          _tmpEngaged.setUnfollower(_cursor.getInt(_cursorIndexOfIsUnfollower) != 0);
          _tmpEngaged.setNewFollower(_cursor.getInt(_cursorIndexOfIsNewFollower) != 0);
          _tmpEngaged.setBestFriend(_cursor.getInt(_cursorIndexOfIsBestFriend) != 0);
        }
        // For a viewer with no engagement row the wrapper gets null for that part, so readers of
        // the wrapper must check it.
        _result.add(new StoryViewerWithMetadataModel(_tmpMetadata, _tmpEngaged, _tmpViewer));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Followers who viewed the owner's stories, most views first, at most 25.
  @Override
  public List<UserStoryViewCountModel> getFollowedStoryViewCounts(Long ownerUserId) {
    // With viewers A on 3 stories, B on 1 and C on 5, where only A and C follow, this returns C
    // with 5 views and then A with 3.
    return queryViewCounts("ifnull(e.isFollower, 0) = 1 GROUP BY v.userId ORDER BY views DESC LIMIT 25", ownerUserId);
  }

  // Followers who viewed the owner's stories, fewest views first, at most 25.
  @Override
  public List<UserStoryViewCountModel> getOwnStoryViewCounts(Long ownerUserId) {
    // With followers A on 3 stories and C on 5, this returns A first and then C.
    return queryViewCounts("ifnull(e.isFollower, 0) = 1 GROUP BY v.userId ORDER BY views ASC LIMIT 25", ownerUserId);
  }

  // Viewers who do not follow the owner, most views first, at most 25.
  @Override
  public List<UserStoryViewCountModel> getRecentStoryViewCounts(Long ownerUserId) {
    // With non-followers B on 1 story and D on 4, this returns D first and then B.
    return queryViewCounts("ifnull(e.isFollower, 0) = 0 GROUP BY v.userId ORDER BY views DESC LIMIT 25", ownerUserId);
  }

  // Viewers who do not follow the owner, fewest views first, at most 25.
  @Override
  public List<UserStoryViewCountModel> getArchivedStoryViewCounts(Long ownerUserId) {
    // With non-followers B on 1 story and D on 4, this returns B first and then D.
    return queryViewCounts("ifnull(e.isFollower, 0) = 0 GROUP BY v.userId ORDER BY views ASC LIMIT 25", ownerUserId);
  }

  // One row per viewer of the owner's stories: views is the number of stories they viewed.
  private List<UserStoryViewCountModel> queryViewCounts(String _filterAndOrder, Long ownerUserId) {
    // The filter text is appended after "WHERE v.ownerUserId = ? AND", so it must begin with a
    // condition and may carry GROUP BY, ORDER BY and LIMIT; the four callers pass fixed strings.
    // Rows are filtered by owner and follower state before counting, and only viewers that have a
    // metadata row are counted.
    final String _sql = "SELECT v.userId, m.userName, m.profilePictureUrl, m.fullName, m.isPrivate, m.isVerified, count(*) AS views FROM StoryViewerModel v INNER JOIN InstaUserMetadataModel m ON m.userId = v.userId LEFT JOIN EngagedUserModel e ON e.userId = v.userId AND e.ownerUserId = v.ownerUserId WHERE v.ownerUserId = ? AND " + _filterAndOrder;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null owner binds NULL, and v.ownerUserId = NULL is never true, so the list comes back
    // empty.
    if (ownerUserId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, ownerUserId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfProfilePictureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profilePictureUrl");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
      final int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrivate");
      final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerified");
      final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(_cursor, "views");
      final List<UserStoryViewCountModel> _result = new ArrayList<UserStoryViewCountModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final UserStoryViewCountModel _item = new UserStoryViewCountModel();
        _item.setUserId(_cursor.getLong(_cursorIndexOfUserId));
        _item.setUserName(_cursor.getString(_cursorIndexOfUserName));
        _item.setProfilePictureUrl(_cursor.getString(_cursorIndexOfProfilePictureUrl));
        _item.setFullName(_cursor.getString(_cursorIndexOfFullName));
        _item.setPrivate(_cursor.isNull(_cursorIndexOfIsPrivate) ? null : _cursor.getInt(_cursorIndexOfIsPrivate) != 0);
        _item.setVerified(_cursor.isNull(_cursorIndexOfIsVerified) ? null : _cursor.getInt(_cursorIndexOfIsVerified) != 0);
        // views comes from count(*) over a non-empty group, so every returned row has at least 1.
        _item.setViews(_cursor.getInt(_cursorIndexOfViews));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
