/*
 * Stores per-user statistics snapshots in the UserStatsModel table and reads them back. It also
 * builds a one-row dashboard summary from the EngagedUserModel, InstaUserMetadataModel and
 * MediaModel tables. Writes go through an insertion adapter whose SQL replaces a conflicting row,
 * and each write runs inside a database transaction. Each read binds its arguments into a pooled
 * RoomSQLiteQuery, runs it through DBUtil, maps cursor columns by name into model objects, and
 * finally closes the cursor and releases the query. The DateConverter field is shared by the
 * insert and both list reads, turning logDate into a stored Long and back.
 */
package com.pritador.instalib.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pritador.instalib.database.converters.DateConverter;
import com.pritador.instalib.database.models.UserDashboardDetailView;
import com.pritador.instalib.database.models.UserStatsModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements UserStatsDao against the RoomDatabase passed to the constructor; every method runs
 * synchronously on the calling thread and none keeps results between calls.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserStatsDaoImpl implements UserStatsDao {
    // One converter instance serves both directions: toTimestamp when binding logDate for an
    // insert, fromTimestamp when rebuilding rows in getUserStats and getUserStatsHistory.
    private final DateConverter dateConverter = new DateConverter();

    // Every method asserts it is not inside a suspending transaction before using this database.
    private final RoomDatabase database;

    // Built once in the constructor and reused by insertUserStats for each row written.
    private final EntityInsertionAdapter<UserStatsModel> insertionAdapter;

    // The insert SQL and its bind positions are fixed here, so a change to the UserStatsModel
    // columns must update the column list and the bind calls together.
    public UserStatsDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<UserStatsModel>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE deletes a row that violates a uniqueness constraint and writes the
                // new one, so saving a snapshot under an existing key overwrites it instead of
                // failing. The thirteen placeholders map one-to-one to bind positions 1 to 13
                // below.
                return "INSERT OR REPLACE INTO `UserStatsModel` (`userId`,`dateId`,`followers`,`followings`,`lostFollowers`,`gainedFollowers`,`blockingMeFollowers`,`totalPosts`,`totalVideos`,`totalPhotos`,`totalComments`,`totalLikes`,`logDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UserStatsModel value) {
                // Positions follow the column list in createQuery; userId and dateId are bound as
                // plain longs with no null branch.
                stmt.bindLong(1, value.getUserId());
                stmt.bindLong(2, value.getDateId());
                // Nullable counters are stored as SQL NULL rather than 0, so a missing count stays
                // distinct from zero when the read methods check isNull.
                if (value.getFollowers() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.getFollowers());
                }
                if (value.getFollowings() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.getFollowings());
                }
                // Lost, gained and blocking counts have no null branch, and the read methods
                // likewise treat these three columns as primitive longs.
                stmt.bindLong(5, value.getLostFollowers());
                stmt.bindLong(6, value.getGainedFollowers());
                stmt.bindLong(7, value.getBlockingMeFollowers());
                if (value.getTotalPosts() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.getTotalPosts());
                }
                if (value.getTotalVideos() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, value.getTotalVideos());
                }
                if (value.getTotalPhotos() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, value.getTotalPhotos());
                }
                if (value.getTotalComments() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, value.getTotalComments());
                }
                if (value.getTotalLikes() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, value.getTotalLikes());
                }
                final Long _tmp;
                // The converter decides the stored form of the date; a null Long from it writes
                // NULL into logDate.
                _tmp = dateConverter.toTimestamp(value.getLogDate());
                if (_tmp == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, _tmp);
                }
            }
        };
        new EntityDeletionOrUpdateAdapter<UserStatsModel>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `UserStatsModel` SET `userId` = ?,`dateId` = ?,`followers` = ?,`followings` = ?,`lostFollowers` = ?,`gainedFollowers` = ?,`blockingMeFollowers` = ?,`totalPosts` = ?,`totalVideos` = ?,`totalPhotos` = ?,`totalComments` = ?,`totalLikes` = ?,`logDate` = ? WHERE `userId` = ? AND `dateId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UserStatsModel value) {
                stmt.bindLong(1, value.getUserId());
                stmt.bindLong(2, value.getDateId());
                if (value.getFollowers() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.getFollowers());
                }
                if (value.getFollowings() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.getFollowings());
                }
                stmt.bindLong(5, value.getLostFollowers());
                stmt.bindLong(6, value.getGainedFollowers());
                stmt.bindLong(7, value.getBlockingMeFollowers());
                if (value.getTotalPosts() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.getTotalPosts());
                }
                if (value.getTotalVideos() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, value.getTotalVideos());
                }
                if (value.getTotalPhotos() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, value.getTotalPhotos());
                }
                if (value.getTotalComments() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, value.getTotalComments());
                }
                if (value.getTotalLikes() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, value.getTotalLikes());
                }
                final Long _tmp;
                _tmp = dateConverter.toTimestamp(value.getLogDate());
                if (_tmp == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, _tmp);
                }
                stmt.bindLong(14, value.getUserId());
                stmt.bindLong(15, value.getDateId());
            }
        };
    }

    // Inserts or replaces one snapshot and returns the SQLite rowid that insertAndReturnId reports
    // for the written row.
    @Override
    public long insertUserStats(final UserStatsModel userStats) {
        // Guards against running this blocking write from within a suspending transaction.
        database.assertNotSuspendingTransaction();
        // The transaction makes the write atomic: if insertAndReturnId throws,
        // setTransactionSuccessful is skipped and endTransaction in the finally block rolls the
        // insert back.
        database.beginTransaction();
        try {
            long _result = insertionAdapter.insertAndReturnId(userStats);
            // The write is marked successful only after the insert returns, so endTransaction
            // commits it while the rowid is being returned.
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    // Returns one summary for an owner: relationship counts from EngagedUserModel, closed accounts
    // via InstaUserMetadataModel, and media totals from MediaModel. Rows whose type equals mediaT
    // count toward totalVideoCount, and rows with a non-null, different type count toward
    // totalPhotoCount.
    @Override
    public UserDashboardDetailView getDashboardStats(final Long instaId, final String mediaT) {
        // The first nine subqueries count EngagedUserModel rows by flag combinations. The
        // isNewFollower, isUnfollower and isBlockMe tests have no comparison, so a row counts when
        // that column is non-zero. The outer FROM MediaModel supplies the like, comment and media
        // totals; with no matching media, count(*) gives 0 while sum() gives NULL.
        final String _sql = "SELECT (SELECT count(*) FROM EngagedUserModel WHERE ownerUserId=? AND isYouFollowing = 1 AND isFollower = 0) AS followingNotFollowCount,(SELECT count(*) FROM EngagedUserModel WHERE ownerUserId=? AND isYouFollowing = 1 AND isFollower = 1) AS followingFollowCount,(SELECT count(*) FROM EngagedUserModel WHERE ownerUserId=? AND isYouFollowing = 0 AND isFollower = 1) AS followerNotFollow,(SELECT count(*) FROM EngagedUserModel WHERE ownerUserId=? AND isNewFollower) AS newFollowerCount,(SELECT count(*) FROM EngagedUserModel WHERE ownerUserId=? AND isUnfollower) AS lostFollowerCount,(SELECT count(*) FROM EngagedUserModel WHERE ownerUserId=? AND isBlockMe) AS blockFollowerCount,(SELECT count(*) FROM EngagedUserModel e INNER JOIN InstaUserMetadataModel u ON u.userId = e.userId WHERE ownerUserId=? and isAccountDeletedOrDisabled = 1) AS closedAccountsCount,(SELECT count(*) FROM EngagedUserModel WHERE ownerUserId=? AND isYouFollowing = 1) AS followingCount,(SELECT count(*) FROM EngagedUserModel WHERE ownerUserId=? AND isFollower = 1) AS followerCount,(SELECT count(*) FROM MediaModel WHERE ownerUserId=? and type=?) AS totalVideoCount,(SELECT count(*) FROM MediaModel WHERE ownerUserId=? and type!=?) AS totalPhotoCount,sum(likeCount) AS totalLikeCount,  sum(commentCount) AS totalCommentCount, count(*) AS totalMediaCount FROM MediaModel WHERE ownerUserId=?";
        // There are fourteen placeholders, in SQL order: nine owner ids for the first nine
        // subqueries, then owner id and type for the video count, owner id and type for the photo
        // count, and owner id for the outer WHERE. So positions 1 to 10, 12 and 14 take instaId,
        // and 11 and 13 take mediaT.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 14);
        int _argIndex = 1;
        // A null instaId binds NULL at every owner position, and ownerUserId = NULL is never true
        // in SQL, so every count comes back 0 and both sums NULL.
        if (instaId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, instaId);
        }
        _argIndex = 2;
        if (instaId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, instaId);
        }
        _argIndex = 3;
        if (instaId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, instaId);
        }
        _argIndex = 4;
        if (instaId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, instaId);
        }
        _argIndex = 5;
        if (instaId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, instaId);
        }
        _argIndex = 6;
        if (instaId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, instaId);
        }
        _argIndex = 7;
        if (instaId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, instaId);
        }
        _argIndex = 8;
        if (instaId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, instaId);
        }
        _argIndex = 9;
        if (instaId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, instaId);
        }
        _argIndex = 10;
        if (instaId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, instaId);
        }
        _argIndex = 11;
        // If mediaT is null, both type = NULL and type != NULL are false for every row, so the
        // video and photo counts are both 0.
        if (mediaT == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, mediaT);
        }
        _argIndex = 12;
        if (instaId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, instaId);
        }
        _argIndex = 13;
        if (mediaT == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, mediaT);
        }
        _argIndex = 14;
        if (instaId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, instaId);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Columns are located once by alias; getColumnIndexOrThrow throws
            // IllegalArgumentException if an alias in the SQL is renamed without updating these
            // lookups.
            final int _cursorIndexOfFollowingNotFollowCount = CursorUtil.getColumnIndexOrThrow(_cursor, "followingNotFollowCount");
            final int _cursorIndexOfFollowingFollowCount = CursorUtil.getColumnIndexOrThrow(_cursor, "followingFollowCount");
            final int _cursorIndexOfFollowerNotFollow = CursorUtil.getColumnIndexOrThrow(_cursor, "followerNotFollow");
            final int _cursorIndexOfNewFollowerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "newFollowerCount");
            final int _cursorIndexOfLostFollowerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "lostFollowerCount");
            final int _cursorIndexOfBlockFollowerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "blockFollowerCount");
            final int _cursorIndexOfClosedAccountsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "closedAccountsCount");
            final int _cursorIndexOfFollowingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "followingCount");
            final int _cursorIndexOfFollowerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "followerCount");
            final int _cursorIndexOfTotalVideoCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalVideoCount");
            final int _cursorIndexOfTotalPhotoCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPhotoCount");
            final int _cursorIndexOfTotalLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalLikeCount");
            final int _cursorIndexOfTotalCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCommentCount");
            final int _cursorIndexOfTotalMediaCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalMediaCount");
            final UserDashboardDetailView _result;
            // An aggregate SELECT with no GROUP BY yields exactly one row even when no media
            // matches, so the null branch is reached only if the cursor comes back empty.
            if (_cursor.moveToFirst()) {
                final int _tmpFollowingNotFollowCount;
                _tmpFollowingNotFollowCount = _cursor.getInt(_cursorIndexOfFollowingNotFollowCount);
                final int _tmpFollowingFollowCount;
                _tmpFollowingFollowCount = _cursor.getInt(_cursorIndexOfFollowingFollowCount);
                final int _tmpFollowerNotFollow;
                _tmpFollowerNotFollow = _cursor.getInt(_cursorIndexOfFollowerNotFollow);
                final int _tmpNewFollowerCount;
                _tmpNewFollowerCount = _cursor.getInt(_cursorIndexOfNewFollowerCount);
                final int _tmpLostFollowerCount;
                _tmpLostFollowerCount = _cursor.getInt(_cursorIndexOfLostFollowerCount);
                final int _tmpBlockFollowerCount;
                _tmpBlockFollowerCount = _cursor.getInt(_cursorIndexOfBlockFollowerCount);
                final int _tmpClosedAccountsCount;
                _tmpClosedAccountsCount = _cursor.getInt(_cursorIndexOfClosedAccountsCount);
                final int _tmpFollowingCount;
                _tmpFollowingCount = _cursor.getInt(_cursorIndexOfFollowingCount);
                final int _tmpFollowerCount;
                _tmpFollowerCount = _cursor.getInt(_cursorIndexOfFollowerCount);
                final int _tmpTotalVideoCount;
                _tmpTotalVideoCount = _cursor.getInt(_cursorIndexOfTotalVideoCount);
                final int _tmpTotalPhotoCount;
                _tmpTotalPhotoCount = _cursor.getInt(_cursorIndexOfTotalPhotoCount);
                final int _tmpTotalLikeCount;
                _tmpTotalLikeCount = _cursor.getInt(_cursorIndexOfTotalLikeCount);
                final int _tmpTotalCommentCount;
                _tmpTotalCommentCount = _cursor.getInt(_cursorIndexOfTotalCommentCount);
                final int _tmpTotalMediaCount;
                _tmpTotalMediaCount = _cursor.getInt(_cursorIndexOfTotalMediaCount);
                // Arguments are positional and must follow the constructor's parameter order, not
                // the SELECT order. Likes, comments and the media total come before the video and
                // photo counts, and the following and follower counts come last.
                _result = new UserDashboardDetailView(_tmpFollowingNotFollowCount,_tmpFollowingFollowCount,_tmpFollowerNotFollow,_tmpNewFollowerCount,_tmpLostFollowerCount,_tmpBlockFollowerCount,_tmpClosedAccountsCount,_tmpTotalLikeCount,_tmpTotalCommentCount,_tmpTotalMediaCount,_tmpTotalVideoCount,_tmpTotalPhotoCount,_tmpFollowingCount,_tmpFollowerCount);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Cleanup runs in finally, so the pooled query is returned even when a column lookup
            // throws; the statement must not be used after release.
            _cursor.close();
            _statement.release();
        }
    }

    // Returns every snapshot stored for userId, oldest logDate first, as a list that is empty
    // rather than null when nothing matches.
    @Override
    public List<UserStatsModel> getUserStats(final Long userId) {
        // SQLite sorts NULL before any value in ascending order, so snapshots with no logDate come
        // first.
        final String _sql = "SELECT * FROM UserStatsModel WHERE userId = ? order by logDate ASC";
        // The query object comes from a shared pool and goes back to it through release in the
        // finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null userId binds NULL, which matches no row, so the result is an empty list.
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, userId);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfDateId = CursorUtil.getColumnIndexOrThrow(_cursor, "dateId");
            final int _cursorIndexOfFollowers = CursorUtil.getColumnIndexOrThrow(_cursor, "followers");
            final int _cursorIndexOfFollowings = CursorUtil.getColumnIndexOrThrow(_cursor, "followings");
            final int _cursorIndexOfLostFollowers = CursorUtil.getColumnIndexOrThrow(_cursor, "lostFollowers");
            final int _cursorIndexOfGainedFollowers = CursorUtil.getColumnIndexOrThrow(_cursor, "gainedFollowers");
            final int _cursorIndexOfBlockingMeFollowers = CursorUtil.getColumnIndexOrThrow(_cursor, "blockingMeFollowers");
            final int _cursorIndexOfTotalPosts = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPosts");
            final int _cursorIndexOfTotalVideos = CursorUtil.getColumnIndexOrThrow(_cursor, "totalVideos");
            final int _cursorIndexOfTotalPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPhotos");
            final int _cursorIndexOfTotalComments = CursorUtil.getColumnIndexOrThrow(_cursor, "totalComments");
            final int _cursorIndexOfTotalLikes = CursorUtil.getColumnIndexOrThrow(_cursor, "totalLikes");
            final int _cursorIndexOfLogDate = CursorUtil.getColumnIndexOrThrow(_cursor, "logDate");
            // The list is presized to the row count. moveToNext starts before the first row, so
            // the loop visits each row once and is skipped for an empty cursor.
            final List<UserStatsModel> _result = new ArrayList<UserStatsModel>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final UserStatsModel _item;
                _item = new UserStatsModel();
                final long _tmpUserId;
                _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                _item.setUserId(_tmpUserId);
                final long _tmpDateId;
                _tmpDateId = _cursor.getLong(_cursorIndexOfDateId);
                _item.setDateId(_tmpDateId);
                // Nullable columns are checked with isNull first, so a stored NULL becomes a null
                // Long rather than 0, mirroring the NULL binding on insert.
                final Long _tmpFollowers;
                if (_cursor.isNull(_cursorIndexOfFollowers)) {
                    _tmpFollowers = null;
                } else {
                    _tmpFollowers = _cursor.getLong(_cursorIndexOfFollowers);
                }
                _item.setFollowers(_tmpFollowers);
                final Long _tmpFollowings;
                if (_cursor.isNull(_cursorIndexOfFollowings)) {
                    _tmpFollowings = null;
                } else {
                    _tmpFollowings = _cursor.getLong(_cursorIndexOfFollowings);
                }
                _item.setFollowings(_tmpFollowings);
                // These three columns are read as primitive longs, matching how the insert binds
                // them without a null branch.
                final long _tmpLostFollowers;
                _tmpLostFollowers = _cursor.getLong(_cursorIndexOfLostFollowers);
                _item.setLostFollowers(_tmpLostFollowers);
                final long _tmpGainedFollowers;
                _tmpGainedFollowers = _cursor.getLong(_cursorIndexOfGainedFollowers);
                _item.setGainedFollowers(_tmpGainedFollowers);
                final long _tmpBlockingMeFollowers;
                _tmpBlockingMeFollowers = _cursor.getLong(_cursorIndexOfBlockingMeFollowers);
                _item.setBlockingMeFollowers(_tmpBlockingMeFollowers);
                final Long _tmpTotalPosts;
                if (_cursor.isNull(_cursorIndexOfTotalPosts)) {
                    _tmpTotalPosts = null;
                } else {
                    _tmpTotalPosts = _cursor.getLong(_cursorIndexOfTotalPosts);
                }
                _item.setTotalPosts(_tmpTotalPosts);
                final Long _tmpTotalVideos;
                if (_cursor.isNull(_cursorIndexOfTotalVideos)) {
                    _tmpTotalVideos = null;
                } else {
                    _tmpTotalVideos = _cursor.getLong(_cursorIndexOfTotalVideos);
                }
                _item.setTotalVideos(_tmpTotalVideos);
                final Long _tmpTotalPhotos;
                if (_cursor.isNull(_cursorIndexOfTotalPhotos)) {
                    _tmpTotalPhotos = null;
                } else {
                    _tmpTotalPhotos = _cursor.getLong(_cursorIndexOfTotalPhotos);
                }
                _item.setTotalPhotos(_tmpTotalPhotos);
                final Long _tmpTotalComments;
                if (_cursor.isNull(_cursorIndexOfTotalComments)) {
                    _tmpTotalComments = null;
                } else {
                    _tmpTotalComments = _cursor.getLong(_cursorIndexOfTotalComments);
                }
                _item.setTotalComments(_tmpTotalComments);
                final Long _tmpTotalLikes;
                if (_cursor.isNull(_cursorIndexOfTotalLikes)) {
                    _tmpTotalLikes = null;
                } else {
                    _tmpTotalLikes = _cursor.getLong(_cursorIndexOfTotalLikes);
                }
                _item.setTotalLikes(_tmpTotalLikes);
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfLogDate)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfLogDate);
                }
                // A NULL logDate reaches fromTimestamp as null, and the converter decides what
                // date, if any, that yields.
                _item.setLogDate(dateConverter.fromTimestamp(_tmp));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns at most the two most recent snapshots for userId, newest first. For example, three
    // rows logged on successive days give the third and then the second; with fewer rows the list
    // is shorter or empty.
    @Override
    public List<UserStatsModel> getUserStatsHistory(final Long userId) {
        // In descending order SQLite places NULL logDate last, so an undated snapshot appears only
        // when fewer than two dated ones exist.
        final String _sql = "SELECT * FROM UserStatsModel WHERE userId = ? order by logDate DESC limit 2";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, userId);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfDateId = CursorUtil.getColumnIndexOrThrow(_cursor, "dateId");
            final int _cursorIndexOfFollowers = CursorUtil.getColumnIndexOrThrow(_cursor, "followers");
            final int _cursorIndexOfFollowings = CursorUtil.getColumnIndexOrThrow(_cursor, "followings");
            final int _cursorIndexOfLostFollowers = CursorUtil.getColumnIndexOrThrow(_cursor, "lostFollowers");
            final int _cursorIndexOfGainedFollowers = CursorUtil.getColumnIndexOrThrow(_cursor, "gainedFollowers");
            final int _cursorIndexOfBlockingMeFollowers = CursorUtil.getColumnIndexOrThrow(_cursor, "blockingMeFollowers");
            final int _cursorIndexOfTotalPosts = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPosts");
            final int _cursorIndexOfTotalVideos = CursorUtil.getColumnIndexOrThrow(_cursor, "totalVideos");
            final int _cursorIndexOfTotalPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPhotos");
            final int _cursorIndexOfTotalComments = CursorUtil.getColumnIndexOrThrow(_cursor, "totalComments");
            final int _cursorIndexOfTotalLikes = CursorUtil.getColumnIndexOrThrow(_cursor, "totalLikes");
            final int _cursorIndexOfLogDate = CursorUtil.getColumnIndexOrThrow(_cursor, "logDate");
            final List<UserStatsModel> _result = new ArrayList<UserStatsModel>(_cursor.getCount());
            // Each row is mapped column for column as in getUserStats, so a change to one mapping
            // must be made in both.
            while(_cursor.moveToNext()) {
                final UserStatsModel _item;
                _item = new UserStatsModel();
                final long _tmpUserId;
                _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                _item.setUserId(_tmpUserId);
                final long _tmpDateId;
                _tmpDateId = _cursor.getLong(_cursorIndexOfDateId);
                _item.setDateId(_tmpDateId);
                final Long _tmpFollowers;
                if (_cursor.isNull(_cursorIndexOfFollowers)) {
                    _tmpFollowers = null;
                } else {
                    _tmpFollowers = _cursor.getLong(_cursorIndexOfFollowers);
                }
                _item.setFollowers(_tmpFollowers);
                final Long _tmpFollowings;
                if (_cursor.isNull(_cursorIndexOfFollowings)) {
                    _tmpFollowings = null;
                } else {
                    _tmpFollowings = _cursor.getLong(_cursorIndexOfFollowings);
                }
                _item.setFollowings(_tmpFollowings);
                final long _tmpLostFollowers;
                _tmpLostFollowers = _cursor.getLong(_cursorIndexOfLostFollowers);
                _item.setLostFollowers(_tmpLostFollowers);
                final long _tmpGainedFollowers;
                _tmpGainedFollowers = _cursor.getLong(_cursorIndexOfGainedFollowers);
                _item.setGainedFollowers(_tmpGainedFollowers);
                final long _tmpBlockingMeFollowers;
                _tmpBlockingMeFollowers = _cursor.getLong(_cursorIndexOfBlockingMeFollowers);
                _item.setBlockingMeFollowers(_tmpBlockingMeFollowers);
                final Long _tmpTotalPosts;
                if (_cursor.isNull(_cursorIndexOfTotalPosts)) {
                    _tmpTotalPosts = null;
                } else {
                    _tmpTotalPosts = _cursor.getLong(_cursorIndexOfTotalPosts);
                }
                _item.setTotalPosts(_tmpTotalPosts);
                final Long _tmpTotalVideos;
                if (_cursor.isNull(_cursorIndexOfTotalVideos)) {
                    _tmpTotalVideos = null;
                } else {
                    _tmpTotalVideos = _cursor.getLong(_cursorIndexOfTotalVideos);
                }
                _item.setTotalVideos(_tmpTotalVideos);
                final Long _tmpTotalPhotos;
                if (_cursor.isNull(_cursorIndexOfTotalPhotos)) {
                    _tmpTotalPhotos = null;
                } else {
                    _tmpTotalPhotos = _cursor.getLong(_cursorIndexOfTotalPhotos);
                }
                _item.setTotalPhotos(_tmpTotalPhotos);
                final Long _tmpTotalComments;
                if (_cursor.isNull(_cursorIndexOfTotalComments)) {
                    _tmpTotalComments = null;
                } else {
                    _tmpTotalComments = _cursor.getLong(_cursorIndexOfTotalComments);
                }
                _item.setTotalComments(_tmpTotalComments);
                final Long _tmpTotalLikes;
                if (_cursor.isNull(_cursorIndexOfTotalLikes)) {
                    _tmpTotalLikes = null;
                } else {
                    _tmpTotalLikes = _cursor.getLong(_cursorIndexOfTotalLikes);
                }
                _item.setTotalLikes(_tmpTotalLikes);
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfLogDate)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfLogDate);
                }
                _item.setLogDate(dateConverter.fromTimestamp(_tmp));
                _result.add(_item);
            }
            return _result;
        } finally {
            // Same cleanup as the other reads: the cursor is closed first, then the statement is
            // released back to the pool.
            _cursor.close();
            _statement.release();
        }
    }
}
