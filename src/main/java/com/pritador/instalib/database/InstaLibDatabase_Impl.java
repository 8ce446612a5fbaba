/*
 * Implements a Room database that defines thirteen SQLite tables and hands out seven lazily
 * created DAO objects. createOpenHelper wires a RoomOpenHelper delegate that creates, drops,
 * checks and opens the schema, and then builds the SupportSQLiteOpenHelper that Room uses for
 * every connection. createInvalidationTracker registers the same thirteen table names so that Room
 * can notify observers when writes touch them. clearAllTables empties every table inside one
 * transaction and then compacts the file. The DAO getters share one lock, this instance, so each
 * DAO is built once and then reused by every caller.
 */
package com.pritador.instalib.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room builds this class as the concrete database, and callers reach the tables through the DAO
 * getters at the bottom. The table names, column lists and identity hash repeated across
 * createAllTables, onValidateSchema, dropAllTables, createInvalidationTracker and clearAllTables
 * have to stay consistent. If they drift apart, validation or observers break.
 */
public final class InstaLibDatabase_Impl extends InstaLibDatabase {
  /**
   * The seven DAO fields start null and are filled on first use by their getters. They are
   * volatile so that a thread taking the unlocked fast path sees a fully built DAO published by
   * another thread that held the lock.
   */
  private volatile AppUserDao _appUserDao;

  private volatile EngagedUserDao _engagedUserDao;

  private volatile MediaDao _mediaDao;

  private volatile NotificationDao _notificationDao;

  private volatile StalkerCandidateDao _stalkerCandidateDao;

  private volatile StoryDao _storyDao;

  /**
   * Last of the seven cached DAOs. Like the others, it is written only inside synchronized(this)
   * and read without the lock once it is non-null.
   */
  private volatile UserStatsDao _userStatsDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The Delegate argument 1 is the schema version. Room compares it with the version stored in
    // the file to decide between opening directly, running migrations, or dropping and recreating
    // through dropAllTables and createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Each statement uses IF NOT EXISTS, so running createAllTables on a file that already has
        // some of these tables leaves those tables and their rows untouched and only adds the
        // missing ones.
        db.execSQL("CREATE TABLE IF NOT EXISTS `AppUserModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER, `userName` TEXT, `email` TEXT, `fullName` TEXT, `profilePictureUrl` TEXT, `isDefault` INTEGER NOT NULL, `cookie` TEXT, `isDataInit` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `InstaUserMetadataModel` (`userId` INTEGER, `userName` TEXT, `fullName` TEXT, `profilePictureUrl` TEXT, `isPrivate` INTEGER, `isVerified` INTEGER, `isAccountDeletedOrDisabled` INTEGER, PRIMARY KEY(`userId`))");
        // The composite primary key (userId, ownerUserId) allows one row per pair. For example,
        // user 5 can appear once under owner 1 and once under owner 2, but a second row for (5, 1)
        // collides with the first.
        db.execSQL("CREATE TABLE IF NOT EXISTS `EngagedUserModel` (`userId` INTEGER NOT NULL, `ownerUserId` INTEGER NOT NULL, `isYouFollowing` INTEGER NOT NULL, `isFollower` INTEGER NOT NULL, `likedPostsCount` INTEGER NOT NULL, `commentedPostsCount` INTEGER NOT NULL, `storiesWatchedCount` INTEGER NOT NULL, `youLikedPostsCount` INTEGER NOT NULL, `youCommentedPostsCount` INTEGER NOT NULL, `taggedPostsCount` INTEGER NOT NULL, `taggedYouPostsCount` INTEGER NOT NULL, `isBlockMe` INTEGER NOT NULL, `isUnfollower` INTEGER NOT NULL, `isNewFollower` INTEGER NOT NULL, `isBestFriend` INTEGER NOT NULL, PRIMARY KEY(`userId`, `ownerUserId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `EngagedUserBookmarkedModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER, `ownerUserId` INTEGER)");
        // Keyed by (userId, dateId), so each user has at most one stats row per dateId. A repeated
        // pair is handled by whatever conflict strategy the DAO's insert uses.
        db.execSQL("CREATE TABLE IF NOT EXISTS `UserStatsModel` (`userId` INTEGER NOT NULL, `dateId` INTEGER NOT NULL, `followers` INTEGER, `followings` INTEGER, `lostFollowers` INTEGER NOT NULL, `gainedFollowers` INTEGER NOT NULL, `blockingMeFollowers` INTEGER NOT NULL, `totalPosts` INTEGER, `totalVideos` INTEGER, `totalPhotos` INTEGER, `totalComments` INTEGER, `totalLikes` INTEGER, `logDate` INTEGER NOT NULL, PRIMARY KEY(`userId`, `dateId`))");
        // uid is AUTOINCREMENT, so SQLite hands out ids larger than any id used before in this
        // table, even after rows are deleted. mediaId is a separate nullable TEXT column with no
        // uniqueness rule here.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MediaModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mediaId` TEXT, `userId` INTEGER, `ownerUserId` INTEGER, `isTaggedYou` INTEGER NOT NULL, `isSaved` INTEGER NOT NULL, `type` TEXT, `thumbnailUrl` TEXT, `shortcode` TEXT, `likeCount` INTEGER, `commentCount` INTEGER, `viewCount` INTEGER, `isDelete` INTEGER, `lastUpdateDate` INTEGER NOT NULL, `takenAt` INTEGER, `isDeleted` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `MediaTaggedUsersModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mediaId` TEXT NOT NULL, `userId` INTEGER NOT NULL, `ownerUserId` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `StoryModel` (`storyId` TEXT NOT NULL, `userId` INTEGER, `thumbnailUrl` TEXT, `type` INTEGER, `sourceUrl` TEXT, `videoDuration` REAL, `viewCount` INTEGER NOT NULL, `expireAt` INTEGER NOT NULL, `isArchived` INTEGER NOT NULL, `isRefreshViewsAfterArchive` INTEGER NOT NULL, PRIMARY KEY(`storyId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `StoryViewerModel` (`storyId` TEXT NOT NULL, `userId` INTEGER NOT NULL, `ownerUserId` INTEGER, `logDate` INTEGER NOT NULL, PRIMARY KEY(`storyId`, `userId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `MediaCommenterModel` (`commentId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `mediaId` TEXT, `commentText` TEXT, `ownerUserId` INTEGER, `isDelete` INTEGER, `createdAt` INTEGER, PRIMARY KEY(`commentId`, `userId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `MediaLikerModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mediaId` TEXT, `userId` INTEGER, `ownerUserId` INTEGER, `isDelete` INTEGER)");
        // NotificationEntityModel keeps only an owner id and an integer type per row, with uid as
        // an autoincrementing surrogate key, so identical (ownerUserId, type) pairs can be stored
        // more than once.
        db.execSQL("CREATE TABLE IF NOT EXISTS `NotificationEntityModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ownerUserId` INTEGER, `type` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `StalkerCandidateEntityModel` (`userId` INTEGER NOT NULL, `ownerUserId` INTEGER NOT NULL, `logDate` INTEGER NOT NULL, `isSeen` INTEGER NOT NULL, PRIMARY KEY(`userId`, `ownerUserId`))");
        // room_master_table holds a single bookkeeping row with the schema identity hash, which
        // Room reads on later opens to confirm the file matches this code.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with a fixed id keeps exactly one row in room_master_table,
        // overwriting the stored hash instead of adding rows. The string must equal the first hash
        // passed to RoomOpenHelper below.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '28cb2cf2099bcdb1e72669cb11c67097')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // The drops list the same thirteen tables as createAllTables. A table added there but not
        // here would survive a destructive migration with its old layout, and the later validation
        // would then reject it.
        db.execSQL("DROP TABLE IF EXISTS `AppUserModel`");
        db.execSQL("DROP TABLE IF EXISTS `InstaUserMetadataModel`");
        db.execSQL("DROP TABLE IF EXISTS `EngagedUserModel`");
        db.execSQL("DROP TABLE IF EXISTS `EngagedUserBookmarkedModel`");
        db.execSQL("DROP TABLE IF EXISTS `UserStatsModel`");
        db.execSQL("DROP TABLE IF EXISTS `MediaModel`");
        db.execSQL("DROP TABLE IF EXISTS `MediaTaggedUsersModel`");
        db.execSQL("DROP TABLE IF EXISTS `StoryModel`");
        db.execSQL("DROP TABLE IF EXISTS `StoryViewerModel`");
        db.execSQL("DROP TABLE IF EXISTS `MediaCommenterModel`");
        db.execSQL("DROP TABLE IF EXISTS `MediaLikerModel`");
        db.execSQL("DROP TABLE IF EXISTS `NotificationEntityModel`");
        db.execSQL("DROP TABLE IF EXISTS `StalkerCandidateEntityModel`");
        // Callbacks run only after every table is gone, so an onDestructiveMigration callback sees
        // an empty schema. mCallbacks may be null when the database was built without callbacks,
        // hence the guard.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase db) {
        // onCreate here only forwards to registered callbacks. The tables themselves are made in
        // createAllTables, which Room runs first on a new file.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // Stores the opened connection in the RoomDatabase field before anything else, so that
        // code run by the tracker setup and the callbacks below can already use this database.
        mDatabase = db;
        // Sets up the invalidation tracker on this connection before user callbacks run, so writes
        // made inside an onOpen callback can be tracked for the tables registered in
        // createInvalidationTracker.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Runs before any migration step. The shadow-table map in createInvalidationTracker is
        // empty, so this database declares no FTS tables that such triggers would belong to.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // No work is needed after a migration for this schema, so the hook is left empty.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      // Room calls this after creation or migration to check that the tables on disk match what
      // the entities expect. It returns at the first mismatch, so a failure names one table only,
      // even if several differ.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Each table check follows the same pattern. It builds the expected column map (the
        // capacity is the column count, 9 here), uses empty foreign key and index sets, reads the
        // actual layout with TableInfo.read, and compares the two with equals.
        final HashMap<String, TableInfo.Column> _columnsAppUserModel = new HashMap<String, TableInfo.Column>(9);
        // The Column arguments are name, type affinity, not-null flag, primary key position (0
        // when not in the key), default value (none here), and the origin marker. A value of true
        // with position 1 matches "INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL" in the DDL.
        _columnsAppUserModel.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppUserModel.put("userId", new TableInfo.Column("userId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppUserModel.put("userName", new TableInfo.Column("userName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppUserModel.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppUserModel.put("fullName", new TableInfo.Column("fullName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppUserModel.put("profilePictureUrl", new TableInfo.Column("profilePictureUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // isDefault is declared NOT NULL in the DDL, so the expected not-null flag is true.
        // Changing one side without the other makes the equals check below fail.
        _columnsAppUserModel.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppUserModel.put("cookie", new TableInfo.Column("cookie", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppUserModel.put("isDataInit", new TableInfo.Column("isDataInit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppUserModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppUserModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppUserModel = new TableInfo("AppUserModel", _columnsAppUserModel, _foreignKeysAppUserModel, _indicesAppUserModel);
        final TableInfo _existingAppUserModel = TableInfo.read(db, "AppUserModel");
        // A mismatch returns false with an Expected and Found dump of both layouts. Room then
        // refuses to open the database and reports that message, instead of letting queries run
        // against the wrong columns.
        if (!_infoAppUserModel.equals(_existingAppUserModel)) {
          return new RoomOpenHelper.ValidationResult(false, "AppUserModel(com.pritador.instalib.database.models.AppUserModel).\n"
                  + " Expected:\n" + _infoAppUserModel + "\n"
                  + " Found:\n" + _existingAppUserModel);
        }
        final HashMap<String, TableInfo.Column> _columnsInstaUserMetadataModel = new HashMap<String, TableInfo.Column>(7);
        // userId is the primary key, but the DDL declares it without NOT NULL, so the expected
        // flag is false with key position 1. Adding NOT NULL to the CREATE statement would require
        // flipping this flag as well.
        _columnsInstaUserMetadataModel.put("userId", new TableInfo.Column("userId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstaUserMetadataModel.put("userName", new TableInfo.Column("userName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstaUserMetadataModel.put("fullName", new TableInfo.Column("fullName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstaUserMetadataModel.put("profilePictureUrl", new TableInfo.Column("profilePictureUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstaUserMetadataModel.put("isPrivate", new TableInfo.Column("isPrivate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstaUserMetadataModel.put("isVerified", new TableInfo.Column("isVerified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstaUserMetadataModel.put("isAccountDeletedOrDisabled", new TableInfo.Column("isAccountDeletedOrDisabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInstaUserMetadataModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInstaUserMetadataModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInstaUserMetadataModel = new TableInfo("InstaUserMetadataModel", _columnsInstaUserMetadataModel, _foreignKeysInstaUserMetadataModel, _indicesInstaUserMetadataModel);
        final TableInfo _existingInstaUserMetadataModel = TableInfo.read(db, "InstaUserMetadataModel");
        if (!_infoInstaUserMetadataModel.equals(_existingInstaUserMetadataModel)) {
          return new RoomOpenHelper.ValidationResult(false, "InstaUserMetadataModel(com.pritador.instalib.database.models.InstaUserMetadataModel).\n"
                  + " Expected:\n" + _infoInstaUserMetadataModel + "\n"
                  + " Found:\n" + _existingInstaUserMetadataModel);
        }
        final HashMap<String, TableInfo.Column> _columnsEngagedUserModel = new HashMap<String, TableInfo.Column>(15);
        // Key positions 1 and 2 encode the order in PRIMARY KEY(`userId`, `ownerUserId`). Swapping
        // the order in the DDL would swap these positions, and the comparison would no longer
        // match.
        _columnsEngagedUserModel.put("userId", new TableInfo.Column("userId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEngagedUserModel.put("ownerUserId", new TableInfo.Column("ownerUserId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEngagedUserModel.put("isYouFollowing", new TableInfo.Column("isYouFollowing", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEngagedUserModel.put("isFollower", new TableInfo.Column("isFollower", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEngagedUserModel.put("likedPostsCount", new TableInfo.Column("likedPostsCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEngagedUserModel.put("commentedPostsCount", new TableInfo.Column("commentedPostsCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEngagedUserModel.put("storiesWatchedCount", new TableInfo.Column("storiesWatchedCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEngagedUserModel.put("youLikedPostsCount", new TableInfo.Column("youLikedPostsCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEngagedUserModel.put("youCommentedPostsCount", new TableInfo.Column("youCommentedPostsCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEngagedUserModel.put("taggedPostsCount", new TableInfo.Column("taggedPostsCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEngagedUserModel.put("taggedYouPostsCount", new TableInfo.Column("taggedYouPostsCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEngagedUserModel.put("isBlockMe", new TableInfo.Column("isBlockMe", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEngagedUserModel.put("isUnfollower", new TableInfo.Column("isUnfollower", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEngagedUserModel.put("isNewFollower", new TableInfo.Column("isNewFollower", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // All fifteen EngagedUserModel columns are NOT NULL, so every expected flag is true. Rows
        // inserted with a null in any of these columns are rejected by SQLite.
        _columnsEngagedUserModel.put("isBestFriend", new TableInfo.Column("isBestFriend", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEngagedUserModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEngagedUserModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEngagedUserModel = new TableInfo("EngagedUserModel", _columnsEngagedUserModel, _foreignKeysEngagedUserModel, _indicesEngagedUserModel);
        final TableInfo _existingEngagedUserModel = TableInfo.read(db, "EngagedUserModel");
        if (!_infoEngagedUserModel.equals(_existingEngagedUserModel)) {
          return new RoomOpenHelper.ValidationResult(false, "EngagedUserModel(com.pritador.instalib.database.models.EngagedUserModel).\n"
                  + " Expected:\n" + _infoEngagedUserModel + "\n"
                  + " Found:\n" + _existingEngagedUserModel);
        }
        // Unlike EngagedUserModel, this table uses a surrogate uid key and leaves userId and
        // ownerUserId nullable with no uniqueness rule, so the same pair can be stored more than
        // once.
        final HashMap<String, TableInfo.Column> _columnsEngagedUserBookmarkedModel = new HashMap<String, TableInfo.Column>(3);
        _columnsEngagedUserBookmarkedModel.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEngagedUserBookmarkedModel.put("userId", new TableInfo.Column("userId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEngagedUserBookmarkedModel.put("ownerUserId", new TableInfo.Column("ownerUserId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEngagedUserBookmarkedModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEngagedUserBookmarkedModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEngagedUserBookmarkedModel = new TableInfo("EngagedUserBookmarkedModel", _columnsEngagedUserBookmarkedModel, _foreignKeysEngagedUserBookmarkedModel, _indicesEngagedUserBookmarkedModel);
        final TableInfo _existingEngagedUserBookmarkedModel = TableInfo.read(db, "EngagedUserBookmarkedModel");
        if (!_infoEngagedUserBookmarkedModel.equals(_existingEngagedUserBookmarkedModel)) {
          return new RoomOpenHelper.ValidationResult(false, "EngagedUserBookmarkedModel(com.pritador.instalib.database.models.EngagedUserBookmarkedModel).\n"
                  + " Expected:\n" + _infoEngagedUserBookmarkedModel + "\n"
                  + " Found:\n" + _existingEngagedUserBookmarkedModel);
        }
        final HashMap<String, TableInfo.Column> _columnsUserStatsModel = new HashMap<String, TableInfo.Column>(13);
        // userId and dateId form the key in that order (positions 1 and 2). logDate is a separate
        // NOT NULL column outside the key.
        _columnsUserStatsModel.put("userId", new TableInfo.Column("userId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserStatsModel.put("dateId", new TableInfo.Column("dateId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserStatsModel.put("followers", new TableInfo.Column("followers", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserStatsModel.put("followings", new TableInfo.Column("followings", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // lostFollowers, gainedFollowers and blockingMeFollowers are NOT NULL, while the follower
        // and total counts next to them are nullable. The flags here must mirror that split in the
        // DDL.
        _columnsUserStatsModel.put("lostFollowers", new TableInfo.Column("lostFollowers", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserStatsModel.put("gainedFollowers", new TableInfo.Column("gainedFollowers", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserStatsModel.put("blockingMeFollowers", new TableInfo.Column("blockingMeFollowers", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserStatsModel.put("totalPosts", new TableInfo.Column("totalPosts", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserStatsModel.put("totalVideos", new TableInfo.Column("totalVideos", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserStatsModel.put("totalPhotos", new TableInfo.Column("totalPhotos", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserStatsModel.put("totalComments", new TableInfo.Column("totalComments", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserStatsModel.put("totalLikes", new TableInfo.Column("totalLikes", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserStatsModel.put("logDate", new TableInfo.Column("logDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserStatsModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserStatsModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserStatsModel = new TableInfo("UserStatsModel", _columnsUserStatsModel, _foreignKeysUserStatsModel, _indicesUserStatsModel);
        final TableInfo _existingUserStatsModel = TableInfo.read(db, "UserStatsModel");
        if (!_infoUserStatsModel.equals(_existingUserStatsModel)) {
          return new RoomOpenHelper.ValidationResult(false, "UserStatsModel(com.pritador.instalib.database.models.UserStatsModel).\n"
                  + " Expected:\n" + _infoUserStatsModel + "\n"
                  + " Found:\n" + _existingUserStatsModel);
        }
        // MediaModel has sixteen columns, and the map capacity of 16 matches that count. Keep the
        // capacity, the put calls and the DDL in step when adding a column.
        final HashMap<String, TableInfo.Column> _columnsMediaModel = new HashMap<String, TableInfo.Column>(16);
        _columnsMediaModel.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaModel.put("mediaId", new TableInfo.Column("mediaId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaModel.put("userId", new TableInfo.Column("userId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaModel.put("ownerUserId", new TableInfo.Column("ownerUserId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaModel.put("isTaggedYou", new TableInfo.Column("isTaggedYou", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaModel.put("isSaved", new TableInfo.Column("isSaved", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaModel.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaModel.put("thumbnailUrl", new TableInfo.Column("thumbnailUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaModel.put("shortcode", new TableInfo.Column("shortcode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaModel.put("likeCount", new TableInfo.Column("likeCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaModel.put("commentCount", new TableInfo.Column("commentCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaModel.put("viewCount", new TableInfo.Column("viewCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaModel.put("isDelete", new TableInfo.Column("isDelete", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaModel.put("lastUpdateDate", new TableInfo.Column("lastUpdateDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaModel.put("takenAt", new TableInfo.Column("takenAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // isDeleted (NOT NULL) and isDelete (nullable) are two distinct columns, and the
        // validation checks both separately.
        _columnsMediaModel.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMediaModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMediaModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMediaModel = new TableInfo("MediaModel", _columnsMediaModel, _foreignKeysMediaModel, _indicesMediaModel);
        final TableInfo _existingMediaModel = TableInfo.read(db, "MediaModel");
        if (!_infoMediaModel.equals(_existingMediaModel)) {
          return new RoomOpenHelper.ValidationResult(false, "MediaModel(com.pritador.instalib.database.models.MediaModel).\n"
                  + " Expected:\n" + _infoMediaModel + "\n"
                  + " Found:\n" + _existingMediaModel);
        }
        final HashMap<String, TableInfo.Column> _columnsMediaTaggedUsersModel = new HashMap<String, TableInfo.Column>(4);
        _columnsMediaTaggedUsersModel.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // In MediaTaggedUsersModel all four columns are NOT NULL, including the TEXT mediaId,
        // unlike the nullable mediaId in MediaModel and MediaLikerModel.
        _columnsMediaTaggedUsersModel.put("mediaId", new TableInfo.Column("mediaId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaTaggedUsersModel.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaTaggedUsersModel.put("ownerUserId", new TableInfo.Column("ownerUserId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMediaTaggedUsersModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMediaTaggedUsersModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMediaTaggedUsersModel = new TableInfo("MediaTaggedUsersModel", _columnsMediaTaggedUsersModel, _foreignKeysMediaTaggedUsersModel, _indicesMediaTaggedUsersModel);
        final TableInfo _existingMediaTaggedUsersModel = TableInfo.read(db, "MediaTaggedUsersModel");
        if (!_infoMediaTaggedUsersModel.equals(_existingMediaTaggedUsersModel)) {
          return new RoomOpenHelper.ValidationResult(false, "MediaTaggedUsersModel(com.pritador.instalib.database.models.MediaTaggedUsersModel).\n"
                  + " Expected:\n" + _infoMediaTaggedUsersModel + "\n"
                  + " Found:\n" + _existingMediaTaggedUsersModel);
        }
        final HashMap<String, TableInfo.Column> _columnsStoryModel = new HashMap<String, TableInfo.Column>(10);
        // storyId is a TEXT primary key declared NOT NULL, so the flag is true with position 1.
        // Stories are identified by this string rather than by an autoincrement uid.
        _columnsStoryModel.put("storyId", new TableInfo.Column("storyId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoryModel.put("userId", new TableInfo.Column("userId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoryModel.put("thumbnailUrl", new TableInfo.Column("thumbnailUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoryModel.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoryModel.put("sourceUrl", new TableInfo.Column("sourceUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // videoDuration is the only REAL column in the schema, and its affinity here must read
        // REAL to match the DDL.
        _columnsStoryModel.put("videoDuration", new TableInfo.Column("videoDuration", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoryModel.put("viewCount", new TableInfo.Column("viewCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoryModel.put("expireAt", new TableInfo.Column("expireAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoryModel.put("isArchived", new TableInfo.Column("isArchived", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoryModel.put("isRefreshViewsAfterArchive", new TableInfo.Column("isRefreshViewsAfterArchive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStoryModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStoryModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStoryModel = new TableInfo("StoryModel", _columnsStoryModel, _foreignKeysStoryModel, _indicesStoryModel);
        final TableInfo _existingStoryModel = TableInfo.read(db, "StoryModel");
        if (!_infoStoryModel.equals(_existingStoryModel)) {
          return new RoomOpenHelper.ValidationResult(false, "StoryModel(com.pritador.instalib.database.models.StoryModel).\n"
                  + " Expected:\n" + _infoStoryModel + "\n"
                  + " Found:\n" + _existingStoryModel);
        }
        final HashMap<String, TableInfo.Column> _columnsStoryViewerModel = new HashMap<String, TableInfo.Column>(4);
        // StoryViewerModel is keyed by (storyId, userId), so each user is recorded at most once
        // per story. ownerUserId sits outside the key and may be null.
        _columnsStoryViewerModel.put("storyId", new TableInfo.Column("storyId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoryViewerModel.put("userId", new TableInfo.Column("userId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoryViewerModel.put("ownerUserId", new TableInfo.Column("ownerUserId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoryViewerModel.put("logDate", new TableInfo.Column("logDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStoryViewerModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStoryViewerModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStoryViewerModel = new TableInfo("StoryViewerModel", _columnsStoryViewerModel, _foreignKeysStoryViewerModel, _indicesStoryViewerModel);
        final TableInfo _existingStoryViewerModel = TableInfo.read(db, "StoryViewerModel");
        if (!_infoStoryViewerModel.equals(_existingStoryViewerModel)) {
          return new RoomOpenHelper.ValidationResult(false, "StoryViewerModel(com.pritador.instalib.database.models.StoryViewerModel).\n"
                  + " Expected:\n" + _infoStoryViewerModel + "\n"
                  + " Found:\n" + _existingStoryViewerModel);
        }
        final HashMap<String, TableInfo.Column> _columnsMediaCommenterModel = new HashMap<String, TableInfo.Column>(7);
        // MediaCommenterModel is keyed by (commentId, userId) in that order. The mediaId, text and
        // timestamps are nullable.
        _columnsMediaCommenterModel.put("commentId", new TableInfo.Column("commentId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaCommenterModel.put("userId", new TableInfo.Column("userId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaCommenterModel.put("mediaId", new TableInfo.Column("mediaId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaCommenterModel.put("commentText", new TableInfo.Column("commentText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaCommenterModel.put("ownerUserId", new TableInfo.Column("ownerUserId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaCommenterModel.put("isDelete", new TableInfo.Column("isDelete", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaCommenterModel.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMediaCommenterModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMediaCommenterModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMediaCommenterModel = new TableInfo("MediaCommenterModel", _columnsMediaCommenterModel, _foreignKeysMediaCommenterModel, _indicesMediaCommenterModel);
        final TableInfo _existingMediaCommenterModel = TableInfo.read(db, "MediaCommenterModel");
        if (!_infoMediaCommenterModel.equals(_existingMediaCommenterModel)) {
          return new RoomOpenHelper.ValidationResult(false, "MediaCommenterModel(com.pritador.instalib.database.models.MediaCommenterModel).\n"
                  + " Expected:\n" + _infoMediaCommenterModel + "\n"
                  + " Found:\n" + _existingMediaCommenterModel);
        }
        // MediaLikerModel uses an autoincrement uid with nullable mediaId and userId, so the table
        // itself does not stop a repeated (mediaId, userId) pair.
        final HashMap<String, TableInfo.Column> _columnsMediaLikerModel = new HashMap<String, TableInfo.Column>(5);
        _columnsMediaLikerModel.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaLikerModel.put("mediaId", new TableInfo.Column("mediaId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaLikerModel.put("userId", new TableInfo.Column("userId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaLikerModel.put("ownerUserId", new TableInfo.Column("ownerUserId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaLikerModel.put("isDelete", new TableInfo.Column("isDelete", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMediaLikerModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMediaLikerModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMediaLikerModel = new TableInfo("MediaLikerModel", _columnsMediaLikerModel, _foreignKeysMediaLikerModel, _indicesMediaLikerModel);
        final TableInfo _existingMediaLikerModel = TableInfo.read(db, "MediaLikerModel");
        if (!_infoMediaLikerModel.equals(_existingMediaLikerModel)) {
          return new RoomOpenHelper.ValidationResult(false, "MediaLikerModel(com.pritador.instalib.database.models.MediaLikerModel).\n"
                  + " Expected:\n" + _infoMediaLikerModel + "\n"
                  + " Found:\n" + _existingMediaLikerModel);
        }
        final HashMap<String, TableInfo.Column> _columnsNotificationEntityModel = new HashMap<String, TableInfo.Column>(3);
        _columnsNotificationEntityModel.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationEntityModel.put("ownerUserId", new TableInfo.Column("ownerUserId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // type is NOT NULL while ownerUserId is nullable, so an entry may exist without an owner
        // but never without a type.
        _columnsNotificationEntityModel.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotificationEntityModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotificationEntityModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotificationEntityModel = new TableInfo("NotificationEntityModel", _columnsNotificationEntityModel, _foreignKeysNotificationEntityModel, _indicesNotificationEntityModel);
        final TableInfo _existingNotificationEntityModel = TableInfo.read(db, "NotificationEntityModel");
        if (!_infoNotificationEntityModel.equals(_existingNotificationEntityModel)) {
          return new RoomOpenHelper.ValidationResult(false, "NotificationEntityModel(com.pritador.instalib.database.models.NotificationEntityModel).\n"
                  + " Expected:\n" + _infoNotificationEntityModel + "\n"
                  + " Found:\n" + _existingNotificationEntityModel);
        }
        final HashMap<String, TableInfo.Column> _columnsStalkerCandidateEntityModel = new HashMap<String, TableInfo.Column>(4);
        // StalkerCandidateEntityModel shares the (userId, ownerUserId) key order of
        // EngagedUserModel, so each user appears once per owner, with logDate and isSeen as NOT
        // NULL data.
        _columnsStalkerCandidateEntityModel.put("userId", new TableInfo.Column("userId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStalkerCandidateEntityModel.put("ownerUserId", new TableInfo.Column("ownerUserId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStalkerCandidateEntityModel.put("logDate", new TableInfo.Column("logDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStalkerCandidateEntityModel.put("isSeen", new TableInfo.Column("isSeen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStalkerCandidateEntityModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStalkerCandidateEntityModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStalkerCandidateEntityModel = new TableInfo("StalkerCandidateEntityModel", _columnsStalkerCandidateEntityModel, _foreignKeysStalkerCandidateEntityModel, _indicesStalkerCandidateEntityModel);
        final TableInfo _existingStalkerCandidateEntityModel = TableInfo.read(db, "StalkerCandidateEntityModel");
        if (!_infoStalkerCandidateEntityModel.equals(_existingStalkerCandidateEntityModel)) {
          return new RoomOpenHelper.ValidationResult(false, "StalkerCandidateEntityModel(com.pritador.instalib.database.models.StalkerCandidateEntityModel).\n"
                  + " Expected:\n" + _infoStalkerCandidateEntityModel + "\n"
                  + " Found:\n" + _existingStalkerCandidateEntityModel);
        }
        // Reached only when all thirteen tables matched. A null message with true lets Room finish
        // opening.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "28cb2cf2099bcdb1e72669cb11c67097", "e0b5bb089509b81324d4afd14c7e8aa0");
    // The first string passed to RoomOpenHelper above must equal the value written into
    // room_master_table. Room checks the stored hash against it when opening an existing file,
    // which ties the file to this exact schema. The builder pairs the caller's context and
    // database name with that callback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the Room configuration decides which SQLite implementation backs the
    // helper. This class only supplies the configuration and callback.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty. The database has no FTS shadow tables and no views, so the tracker
    // watches only the plain tables listed next.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The tracker watches these thirteen names, which match the tables created above. A new table
    // missing from this list would not wake observers when its rows change.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "AppUserModel","InstaUserMetadataModel","EngagedUserModel","EngagedUserBookmarkedModel","UserStatsModel","MediaModel","MediaTaggedUsersModel","StoryModel","StoryViewerModel","MediaCommenterModel","MediaLikerModel","NotificationEntityModel","StalkerCandidateEntityModel");
  }

  /**
   * Empties every table but keeps the schema and the room_master_table row, so the file still
   * passes validation on the next open.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the deletes, checkpoint and VACUUM below can
    // block for a long time on a large file.
    super.assertNotMainThread();
    // Gets the writable connection up front. The delete statements and the later checkpoint and
    // VACUUM all run on this same connection.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes share one transaction, so a failure partway rolls back the whole batch and no
      // half-cleared state is committed. No table declares foreign keys, so the delete order does
      // not matter.
      super.beginTransaction();
      // DELETE removes rows but does not reset SQLite's AUTOINCREMENT counters, so after clearing,
      // new uid values continue above the largest value used before.
      _db.execSQL("DELETE FROM `AppUserModel`");
      _db.execSQL("DELETE FROM `InstaUserMetadataModel`");
      _db.execSQL("DELETE FROM `EngagedUserModel`");
      _db.execSQL("DELETE FROM `EngagedUserBookmarkedModel`");
      _db.execSQL("DELETE FROM `UserStatsModel`");
      _db.execSQL("DELETE FROM `MediaModel`");
      _db.execSQL("DELETE FROM `MediaTaggedUsersModel`");
      _db.execSQL("DELETE FROM `StoryModel`");
      _db.execSQL("DELETE FROM `StoryViewerModel`");
      _db.execSQL("DELETE FROM `MediaCommenterModel`");
      _db.execSQL("DELETE FROM `MediaLikerModel`");
      _db.execSQL("DELETE FROM `NotificationEntityModel`");
      _db.execSQL("DELETE FROM `StalkerCandidateEntityModel`");
      // Marks success only after all thirteen deletes ran. If any execSQL throws, this is skipped
      // and endTransaction rolls back.
      super.setTransactionSuccessful();
    } finally {
      // Runs in finally so the transaction opened above is always closed, whether it is committed
      // or rolled back.
      super.endTransaction();
      // A full WAL checkpoint writes the committed deletions from the write-ahead log back into
      // the main file before VACUUM. The returned cursor is closed right away because only the
      // side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // If clearAllTables was called inside an outer transaction, endTransaction above did not end
      // it. VACUUM cannot run inside a transaction, so it is skipped in that case.
      if (!_db.inTransaction()) {
        // VACUUM rebuilds the file to release the space freed by the deletes.
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked lazy creation: the unlocked null test serves the common case, and the second
   * test inside synchronized(this) stops two threads that both saw null from building two
   * instances.
   */
  @Override
  public AppUserDao appUserDao() {
    if (_appUserDao != null) {
      return _appUserDao;
    } else {
      synchronized(this) {
        if(_appUserDao == null) {
          // The DAO receives this database, so every DAO runs its queries through the same open
          // helper and invalidation tracker.
          _appUserDao = new AppUserDaoImpl(this);
        }
        // Returning inside the lock hands back the instance that is now stored, whether this
        // thread or an earlier one created it.
        return _appUserDao;
      }
    }
  }

  /**
   * Same double-checked pattern as appUserDao. Every getter locks on this same instance, so
   * creating one DAO briefly blocks threads creating another.
   */
  @Override
  public EngagedUserDao engagedUserDao() {
    if (_engagedUserDao != null) {
      return _engagedUserDao;
    } else {
      synchronized(this) {
        if(_engagedUserDao == null) {
          _engagedUserDao = new EngagedUserDaoImpl(this);
        }
        return _engagedUserDao;
      }
    }
  }

  /**
   * Built once on first call, as in the other getters, and then returned without locking.
   */
  @Override
  public MediaDao mediaDao() {
    if (_mediaDao != null) {
      return _mediaDao;
    } else {
      synchronized(this) {
        if(_mediaDao == null) {
          _mediaDao = new MediaDaoImpl(this);
        }
        return _mediaDao;
      }
    }
  }

  /**
   * Follows the same lazy pattern, caching the instance in the volatile _notificationDao field.
   */
  @Override
  public NotificationDao notificationDao() {
    if (_notificationDao != null) {
      return _notificationDao;
    } else {
      synchronized(this) {
        if(_notificationDao == null) {
          _notificationDao = new NotificationDaoImpl(this);
        }
        return _notificationDao;
      }
    }
  }

  /**
   * Same lazy pattern; the first caller pays for construction under the shared lock.
   */
  @Override
  public StalkerCandidateDao stalkerCandidateDao() {
    if (_stalkerCandidateDao != null) {
      return _stalkerCandidateDao;
    } else {
      synchronized(this) {
        if(_stalkerCandidateDao == null) {
          _stalkerCandidateDao = new StalkerCandidateDaoImpl(this);
        }
        return _stalkerCandidateDao;
      }
    }
  }

  /**
   * Same lazy pattern as the other DAO getters.
   */
  @Override
  public StoryDao storyDao() {
    if (_storyDao != null) {
      return _storyDao;
    } else {
      synchronized(this) {
        if(_storyDao == null) {
          _storyDao = new StoryDaoImpl(this);
        }
        return _storyDao;
      }
    }
  }

  /**
   * Last of the seven getters. Like the others, it does not touch the database when it creates the
   * DAO; queries run only when DAO methods are called.
   */
  @Override
  public UserStatsDao userStatsDao() {
    if (_userStatsDao != null) {
      return _userStatsDao;
    } else {
      synchronized(this) {
        if(_userStatsDao == null) {
          _userStatsDao = new UserStatsDaoImpl(this);
        }
        return _userStatsDao;
      }
    }
  }
}
