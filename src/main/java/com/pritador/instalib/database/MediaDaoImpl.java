/*
 * Reads and writes three tables (media rows, commenter rows and liker rows) through a Room
 * database, and joins liker and commenter rows to a user metadata table. Writes go through
 * statement adapters built once in the constructor. Each write method wraps a single adapter call
 * in its own transaction, so a statement that throws is rolled back rather than half-applied. Each
 * read method binds its arguments into a pooled RoomSQLiteQuery, runs it on the shared database,
 * copies every cursor row into a fresh model object, and closes the cursor and releases the query
 * in a finally block. Most reads are scoped by an owner user id, and a null id is bound as SQL
 * NULL, which no '=' test matches, so such a call returns an empty list or null. Every call runs
 * synchronously on the calling thread.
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

import com.pritador.instalib.database.models.MediaCommenterModel;
import com.pritador.instalib.database.models.MediaDeletedUserModel;
import com.pritador.instalib.database.models.MediaLikerModel;
import com.pritador.instalib.database.models.MediaModel;
import com.pritador.instalib.database.models.UserCounterModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the MediaDao methods with hand-bound SQL. Each adapter field holds one INSERT or
 * UPDATE whose placeholder order is fixed by its createQuery text. Each query method repeats the
 * same acquire, bind, read and release sequence against the single database passed to the
 * constructor. The fields are final and set only in the constructor, and no other state is kept
 * between calls.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MediaDaoImpl implements MediaDao {
  // The one database that every adapter and query below uses. Insert and update methods open their
  // transactions on it, and query methods run their cursors through it.
  private final RoomDatabase __db;

  // Holds the MediaModel insert used by insertMedia. Its ABORT conflict clause makes a clashing
  // row throw instead of overwriting the existing one.
  private final EntityInsertionAdapter<MediaModel> __insertionAdapterOfMediaModel;

  // Holds the MediaCommenterModel insert used by insertCommenter. Unlike the media and liker
  // inserts, it replaces an existing row on conflict instead of failing.
  private final EntityInsertionAdapter<MediaCommenterModel> __insertionAdapterOfMediaCommenterModel;

  // Holds the MediaLikerModel insert used by insertLiker. It has the same ABORT-on-conflict
  // behaviour and zero-uid handling as the media insert.
  private final EntityInsertionAdapter<MediaLikerModel> __insertionAdapterOfMediaLikerModel;

  // Rewrites a whole MediaModel row matched by uid. deleteMedia is its only caller.
  private final EntityDeletionOrUpdateAdapter<MediaModel> __updateAdapterOfMediaModel;

  // Rewrites a MediaCommenterModel row matched by both commentId and userId. deleteCommenter is
  // its only caller.
  private final EntityDeletionOrUpdateAdapter<MediaCommenterModel> __updateAdapterOfMediaCommenterModel;

  // Rewrites a MediaLikerModel row matched by uid. deleteLiker is its only caller.
  private final EntityDeletionOrUpdateAdapter<MediaLikerModel> __updateAdapterOfMediaLikerModel;

  // Creates every statement adapter against the given database before any method can use them.
  // Each adapter only captures its SQL text and binding logic here, and statement compilation
  // happens later, when an adapter is first used.
  public MediaDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMediaModel = new EntityInsertionAdapter<MediaModel>(__db) {
      @Override
      public String createQuery() {
        // Sixteen placeholders map one to one onto the sixteen listed columns, so bind below must
        // fill indexes 1 to 16 in this same order. nullif(?, 0) turns a bound uid of 0 into NULL.
        // For example, a new model with uid 0 is written with a NULL key, which SQLite replaces
        // with a fresh rowid when uid is its integer primary key, while uid 42 is written as 42.
        // OR ABORT makes any constraint clash throw and undo this statement.
        return "INSERT OR ABORT INTO `MediaModel` (`uid`,`mediaId`,`userId`,`ownerUserId`,`isTaggedYou`,`isSaved`,`type`,`thumbnailUrl`,`shortcode`,`likeCount`,`commentCount`,`viewCount`,`isDelete`,`lastUpdateDate`,`takenAt`,`isDeleted`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MediaModel value) {
        // Index 1 feeds the nullif placeholder, so a uid still at 0 here is what triggers
        // automatic key assignment. Reordering the column list means moving every bind index after
        // it as well.
        stmt.bindLong(1, value.getUid());
        // Each nullable object field is checked first and bound as SQL NULL when absent, because
        // bindString and bindLong take non-null values. The same null-or-bind pattern repeats for
        // every object-typed column that follows.
        if (value.getMediaId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMediaId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getUserId());
        }
        if (value.getOwnerUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getOwnerUserId());
        }
        final int _tmp;
        // isTaggedYou and isSaved are primitive booleans, so they are always stored as 1 or 0 and
        // never as NULL.
        _tmp = value.isTaggedYou() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isSaved() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        if (value.getType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getType());
        }
        if (value.getThumbnailUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getThumbnailUrl());
        }
        if (value.getShortcode() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getShortcode());
        }
        if (value.getLikeCount() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getLikeCount());
        }
        if (value.getCommentCount() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getCommentCount());
        }
        if (value.getViewCount() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getViewCount());
        }
        final Integer _tmp_2;
        // isDelete is a Boolean with three states: null is stored as SQL NULL, true as 1 and false
        // as 0. Queries that filter on isDelete = 0 or isDelete = 1 therefore both skip rows where
        // it was stored as NULL.
        if (value.isDelete() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isDelete() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_2);
        }
        // lastUpdateDate comes from a primitive getter, so it is bound on every call with no NULL
        // branch.
        stmt.bindLong(14, value.getLastUpdateDate());
        if (value.getTakenAt() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getTakenAt());
        }
        final int _tmp_3;
        // isDeleted is a separate primitive flag from isDelete. It is always written as 1 or 0,
        // which the queries filtering on isDeleted = 0 depend on.
        _tmp_3 = value.isDeleted() ? 1 : 0;
        stmt.bindLong(16, _tmp_3);
      }
    };
    // Replacing insert adapter for MediaModel; built but never kept or used.
    new EntityInsertionAdapter<MediaModel>(__db) {
      @Override
      public String createQuery() {
        // Uses the same column list, nullif on uid and binding order as the ABORT insert above,
        // but OR REPLACE would delete a conflicting row and write this one in its place.
        return "INSERT OR REPLACE INTO `MediaModel` (`uid`,`mediaId`,`userId`,`ownerUserId`,`isTaggedYou`,`isSaved`,`type`,`thumbnailUrl`,`shortcode`,`likeCount`,`commentCount`,`viewCount`,`isDelete`,`lastUpdateDate`,`takenAt`,`isDeleted`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MediaModel value) {
        // Binds in exactly the order of the column list, matching the ABORT adapter step for step.
        stmt.bindLong(1, value.getUid());
        if (value.getMediaId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMediaId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getUserId());
        }
        if (value.getOwnerUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getOwnerUserId());
        }
        final int _tmp;
        _tmp = value.isTaggedYou() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isSaved() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        if (value.getType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getType());
        }
        if (value.getThumbnailUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getThumbnailUrl());
        }
        if (value.getShortcode() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getShortcode());
        }
        if (value.getLikeCount() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getLikeCount());
        }
        if (value.getCommentCount() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getCommentCount());
        }
        if (value.getViewCount() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getViewCount());
        }
        final Integer _tmp_2;
        if (value.isDelete() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isDelete() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_2);
        }
        stmt.bindLong(14, value.getLastUpdateDate());
        if (value.getTakenAt() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getTakenAt());
        }
        final int _tmp_3;
        _tmp_3 = value.isDeleted() ? 1 : 0;
        stmt.bindLong(16, _tmp_3);
      }
    };
    this.__insertionAdapterOfMediaCommenterModel = new EntityInsertionAdapter<MediaCommenterModel>(__db) {
      @Override
      public String createQuery() {
        // There is no nullif on commentId here, so the caller must supply real values for both
        // commentId and userId. OR REPLACE resolves a unique-key clash by deleting the old row
        // first. If commentId and userId form that key, saving comment 7 by user 3 twice leaves a
        // single row holding the second call's text and flags.
        return "INSERT OR REPLACE INTO `MediaCommenterModel` (`commentId`,`userId`,`mediaId`,`commentText`,`ownerUserId`,`isDelete`,`createdAt`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MediaCommenterModel value) {
        // commentId and userId come from primitive getters, so they are always bound. A model that
        // never set them still writes whatever those getters return.
        stmt.bindLong(1, value.getCommentId());
        stmt.bindLong(2, value.getUserId());
        if (value.getMediaId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMediaId());
        }
        if (value.getCommentText() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCommentText());
        }
        if (value.getOwnerUserId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getOwnerUserId());
        }
        // The commenter's isDelete uses the same three-state mapping as the media row: null
        // becomes SQL NULL, true becomes 1 and false becomes 0.
        final Integer _tmp;
        if (value.isDelete() == null) {
          _tmp = null;
        } else {
          _tmp = value.isDelete() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getCreatedAt());
        }
      }
    };
    this.__insertionAdapterOfMediaLikerModel = new EntityInsertionAdapter<MediaLikerModel>(__db) {
      @Override
      public String createQuery() {
        // Five columns take five placeholders. nullif on uid lets a liker built with uid 0 get a
        // database-assigned key, and OR ABORT makes a clash throw rather than replace.
        return "INSERT OR ABORT INTO `MediaLikerModel` (`uid`,`mediaId`,`userId`,`ownerUserId`,`isDelete`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MediaLikerModel value) {
        // uid is primitive and bound first, so the nullif placeholder sees 0 for likers that have
        // not been saved yet.
        stmt.bindLong(1, value.getUid());
        if (value.getMediaId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMediaId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getUserId());
        }
        if (value.getOwnerUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getOwnerUserId());
        }
        // A liker whose isDelete is left null is stored as NULL. It is then invisible both to
        // queries filtering on isDelete = 0 and to those filtering on isDelete = 1.
        final Integer _tmp;
        if (value.isDelete() == null) {
          _tmp = null;
        } else {
          _tmp = value.isDelete() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
      }
    };
    this.__updateAdapterOfMediaModel = new EntityDeletionOrUpdateAdapter<MediaModel>(__db) {
      @Override
      public String createQuery() {
        // SET lists uid along with the other fifteen columns, and WHERE matches on uid, so
        // placeholder 17 repeats the uid. Because the SET value and the match value come from the
        // same field, this statement cannot move a row to a different uid. If no row has that uid,
        // nothing changes and no error is raised. OR ABORT makes a constraint clash throw.
        return "UPDATE OR ABORT `MediaModel` SET `uid` = ?,`mediaId` = ?,`userId` = ?,`ownerUserId` = ?,`isTaggedYou` = ?,`isSaved` = ?,`type` = ?,`thumbnailUrl` = ?,`shortcode` = ?,`likeCount` = ?,`commentCount` = ?,`viewCount` = ?,`isDelete` = ?,`lastUpdateDate` = ?,`takenAt` = ?,`isDeleted` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MediaModel value) {
        // Indexes 1 to 16 follow the SET list exactly as the insert adapters do. Only the trailing
        // WHERE argument differs.
        stmt.bindLong(1, value.getUid());
        if (value.getMediaId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMediaId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getUserId());
        }
        if (value.getOwnerUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getOwnerUserId());
        }
        final int _tmp;
        _tmp = value.isTaggedYou() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isSaved() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        if (value.getType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getType());
        }
        if (value.getThumbnailUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getThumbnailUrl());
        }
        if (value.getShortcode() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getShortcode());
        }
        if (value.getLikeCount() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getLikeCount());
        }
        if (value.getCommentCount() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getCommentCount());
        }
        if (value.getViewCount() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getViewCount());
        }
        final Integer _tmp_2;
        if (value.isDelete() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isDelete() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_2);
        }
        stmt.bindLong(14, value.getLastUpdateDate());
        if (value.getTakenAt() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getTakenAt());
        }
        final int _tmp_3;
        _tmp_3 = value.isDeleted() ? 1 : 0;
        stmt.bindLong(16, _tmp_3);
        // Index 17 fills the WHERE uid placeholder. A model still holding uid 0 matches no row
        // written through the insert adapter, because nullif never stores 0 there.
        stmt.bindLong(17, value.getUid());
      }
    };
    this.__updateAdapterOfMediaCommenterModel = new EntityDeletionOrUpdateAdapter<MediaCommenterModel>(__db) {
      @Override
      public String createQuery() {
        // WHERE matches the pair commentId and userId, so the same commentId under two different
        // userIds identifies two separate rows. Indexes 8 and 9 repeat the key from the same
        // model, which leaves the SET values for those two columns unchanged.
        return "UPDATE OR ABORT `MediaCommenterModel` SET `commentId` = ?,`userId` = ?,`mediaId` = ?,`commentText` = ?,`ownerUserId` = ?,`isDelete` = ?,`createdAt` = ? WHERE `commentId` = ? AND `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MediaCommenterModel value) {
        stmt.bindLong(1, value.getCommentId());
        stmt.bindLong(2, value.getUserId());
        if (value.getMediaId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMediaId());
        }
        if (value.getCommentText() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCommentText());
        }
        if (value.getOwnerUserId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getOwnerUserId());
        }
        final Integer _tmp;
        if (value.isDelete() == null) {
          _tmp = null;
        } else {
          _tmp = value.isDelete() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getCreatedAt());
        }
        // The match key is read from the same model that supplies the new values. The caller must
        // therefore pass an object whose commentId and userId identify the stored row.
        stmt.bindLong(8, value.getCommentId());
        stmt.bindLong(9, value.getUserId());
      }
    };
    this.__updateAdapterOfMediaLikerModel = new EntityDeletionOrUpdateAdapter<MediaLikerModel>(__db) {
      @Override
      public String createQuery() {
        // Rewrites all five liker columns for the row with the given uid. Placeholder 6 repeats
        // the uid for the WHERE clause.
        return "UPDATE OR ABORT `MediaLikerModel` SET `uid` = ?,`mediaId` = ?,`userId` = ?,`ownerUserId` = ?,`isDelete` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MediaLikerModel value) {
        stmt.bindLong(1, value.getUid());
        if (value.getMediaId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMediaId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getUserId());
        }
        if (value.getOwnerUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getOwnerUserId());
        }
        final Integer _tmp;
        if (value.isDelete() == null) {
          _tmp = null;
        } else {
          _tmp = value.isDelete() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        // As with the media update, a liker still holding uid 0 matches no row stored through the
        // insert adapter, so the call changes nothing.
        stmt.bindLong(6, value.getUid());
      }
    };
    // Delete statements; built but never kept or used.
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The lowercase table name resolves to the mixed-case table, because SQLite matches table
        // names without regard to case.
        final String _query = "DELETE FROM mediamodel";
        return _query;
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM medialikermodel";
        return _query;
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM mediacommentermodel";
        return _query;
      }
    };
  }

  @Override
  public long insertMedia(MediaModel media) {
    // Room's guard against blocking calls made while a suspending transaction is active. It runs
    // before the transaction opens, so misuse fails at once with an exception.
    __db.assertNotSuspendingTransaction();
    // Each insert gets its own transaction. When a caller already holds an open transaction on
    // this database, this one nests inside it and commits only with the outer one.
    __db.beginTransaction();
    try {
      // Binds the model through the adapter's bind method, executes the INSERT and returns the new
      // row's rowid. For a model inserted with uid 0, that rowid is the key SQLite picked. A
      // constraint clash throws here, which skips the success mark below.
      long _result = __insertionAdapterOfMediaModel.insertAndReturnId(media);
      // Marking success is what lets endTransaction commit. If insertAndReturnId threw, this line
      // never runs and the finally block rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on both paths. It commits when success was marked and rolls back otherwise, and it
      // must run on failure too so the transaction is not left open on the connection.
      __db.endTransaction();
    }
  }

  @Override
  public long insertCommenter(MediaCommenterModel senderModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfMediaCommenterModel.insertAndReturnId(senderModel);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertLiker(MediaLikerModel model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfMediaLikerModel.insertAndReturnId(model);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteMedia(MediaModel model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns how many rows changed, and that count is discarded here. Zero matching rows
      // is not treated as an error.
      __updateAdapterOfMediaModel.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCommenter(MediaCommenterModel model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfMediaCommenterModel.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteLiker(MediaLikerModel model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfMediaLikerModel.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<MediaModel> getStoryMedias(Long ownerUserId) {
    // Selects one owner's media with a positive viewCount, smallest first, capped at 50 rows. A
    // NULL viewCount fails the > 0 test, so those rows are excluded. For example, rows with
    // viewCount 3, 0, NULL and 7 come back as 3 then 7. Ties have no defined order, because there
    // is no second sort key.
    final String _sql = "SELECT * FROM MediaModel WHERE ownerUserId= ? and viewCount > 0 ORDER BY viewCount ASC LIMIT 50";
    // Takes a query object from Room's shared pool sized for one argument. It must go back through
    // release in the finally block, or it is not returned to the pool for reuse.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null owner id is bound as SQL NULL. ownerUserId = NULL is never true in SQL, so a null
    // argument yields an empty list rather than every owner's rows.
    if (ownerUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, ownerUserId);
    }
    // The same suspending-transaction guard as the write methods. Reads here run synchronously on
    // the calling thread.
    __db.assertNotSuspendingTransaction();
    // false requests the live cursor rather than a copy, and null passes no cancellation signal.
    // The cursor stays open until the finally block closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once by name before the loop, so the column order of SELECT
      // * does not matter. A missing column makes getColumnIndexOrThrow throw before any row is
      // read.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
      final int _cursorIndexOfIsTaggedYou = CursorUtil.getColumnIndexOrThrow(_cursor, "isTaggedYou");
      final int _cursorIndexOfIsSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "isSaved");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
      final int _cursorIndexOfShortcode = CursorUtil.getColumnIndexOrThrow(_cursor, "shortcode");
      final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
      final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
      final int _cursorIndexOfViewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "viewCount");
      final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelete");
      final int _cursorIndexOfLastUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateDate");
      final int _cursorIndexOfTakenAt = CursorUtil.getColumnIndexOrThrow(_cursor, "takenAt");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      // getCount sizes the list to the exact number of result rows, which the LIMIT caps at 50
      // here.
      final List<MediaModel> _result = new ArrayList<MediaModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MediaModel _item;
        _item = new MediaModel();
        final int _tmpUid;
        // uid is read as an int to match MediaModel's setter, while the insert and update adapters
        // bind it with bindLong.
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpMediaId;
        _tmpMediaId = _cursor.getString(_cursorIndexOfMediaId);
        _item.setMediaId(_tmpMediaId);
        final Long _tmpUserId;
        // Nullable numeric columns are tested with isNull first, because getLong and getInt return
        // primitives and cannot express NULL. Without the test, a stored NULL would come back as a
        // number.
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final Long _tmpOwnerUserId;
        if (_cursor.isNull(_cursorIndexOfOwnerUserId)) {
          _tmpOwnerUserId = null;
        } else {
          _tmpOwnerUserId = _cursor.getLong(_cursorIndexOfOwnerUserId);
        }
        _item.setOwnerUserId(_tmpOwnerUserId);
        final boolean _tmpIsTaggedYou;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsTaggedYou);
        // Any non-zero integer counts as true, so a stored 2 reads back as true just like 1.
        _tmpIsTaggedYou = _tmp != 0;
        _item.setTaggedYou(_tmpIsTaggedYou);
        final boolean _tmpIsSaved;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSaved);
        _tmpIsSaved = _tmp_1 != 0;
        _item.setSaved(_tmpIsSaved);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpThumbnailUrl;
        _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
        _item.setThumbnailUrl(_tmpThumbnailUrl);
        final String _tmpShortcode;
        _tmpShortcode = _cursor.getString(_cursorIndexOfShortcode);
        _item.setShortcode(_tmpShortcode);
        final Integer _tmpLikeCount;
        if (_cursor.isNull(_cursorIndexOfLikeCount)) {
          _tmpLikeCount = null;
        } else {
          _tmpLikeCount = _cursor.getInt(_cursorIndexOfLikeCount);
        }
        _item.setLikeCount(_tmpLikeCount);
        final Integer _tmpCommentCount;
        if (_cursor.isNull(_cursorIndexOfCommentCount)) {
          _tmpCommentCount = null;
        } else {
          _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
        }
        _item.setCommentCount(_tmpCommentCount);
        final Integer _tmpViewCount;
        if (_cursor.isNull(_cursorIndexOfViewCount)) {
          _tmpViewCount = null;
        } else {
          _tmpViewCount = _cursor.getInt(_cursorIndexOfViewCount);
        }
        _item.setViewCount(_tmpViewCount);
        final Boolean _tmpIsDelete;
        final Integer _tmp_2;
        // The two-step read keeps NULL distinct from false: NULL stays null, 0 becomes false and
        // any other number becomes true. This mirrors the three-state binding used on insert.
        if (_cursor.isNull(_cursorIndexOfIsDelete)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsDelete);
        }
        if (_tmp_2 == null) {
          _tmpIsDelete = null;
        } else {
          _tmpIsDelete = _tmp_2 != 0;
        }
        _item.setDelete(_tmpIsDelete);
        final long _tmpLastUpdateDate;
        _tmpLastUpdateDate = _cursor.getLong(_cursorIndexOfLastUpdateDate);
        _item.setLastUpdateDate(_tmpLastUpdateDate);
        final Long _tmpTakenAt;
        if (_cursor.isNull(_cursorIndexOfTakenAt)) {
          _tmpTakenAt = null;
        } else {
          _tmpTakenAt = _cursor.getLong(_cursorIndexOfTakenAt);
        }
        _item.setTakenAt(_tmpTakenAt);
        final boolean _tmpIsDeleted;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp_3 != 0;
        _item.setDeleted(_tmpIsDeleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both calls run on every path, including when a column lookup or setter throws, so neither
      // the cursor nor the pooled query is left held.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MediaModel> getVideoMedias(Long ownerUserId) {
    // Selects one owner's media with a positive commentCount and an isDeleted flag of 0, highest
    // commentCount first, capped at 50. For example, media with commentCount 9 and isDeleted 1 is
    // skipped, while two media with commentCount 4 and 2 and isDeleted 0 return in the order 4, 2.
    final String _sql = "SELECT * FROM MediaModel WHERE ownerUserId= ? and commentCount > 0 and isDeleted = 0 ORDER BY commentCount DESC LIMIT 50";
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
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
      final int _cursorIndexOfIsTaggedYou = CursorUtil.getColumnIndexOrThrow(_cursor, "isTaggedYou");
      final int _cursorIndexOfIsSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "isSaved");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
      final int _cursorIndexOfShortcode = CursorUtil.getColumnIndexOrThrow(_cursor, "shortcode");
      final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
      final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
      final int _cursorIndexOfViewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "viewCount");
      final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelete");
      final int _cursorIndexOfLastUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateDate");
      final int _cursorIndexOfTakenAt = CursorUtil.getColumnIndexOrThrow(_cursor, "takenAt");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final List<MediaModel> _result = new ArrayList<MediaModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MediaModel _item;
        _item = new MediaModel();
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpMediaId;
        _tmpMediaId = _cursor.getString(_cursorIndexOfMediaId);
        _item.setMediaId(_tmpMediaId);
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final Long _tmpOwnerUserId;
        if (_cursor.isNull(_cursorIndexOfOwnerUserId)) {
          _tmpOwnerUserId = null;
        } else {
          _tmpOwnerUserId = _cursor.getLong(_cursorIndexOfOwnerUserId);
        }
        _item.setOwnerUserId(_tmpOwnerUserId);
        final boolean _tmpIsTaggedYou;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsTaggedYou);
        _tmpIsTaggedYou = _tmp != 0;
        _item.setTaggedYou(_tmpIsTaggedYou);
        final boolean _tmpIsSaved;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSaved);
        _tmpIsSaved = _tmp_1 != 0;
        _item.setSaved(_tmpIsSaved);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpThumbnailUrl;
        _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
        _item.setThumbnailUrl(_tmpThumbnailUrl);
        final String _tmpShortcode;
        _tmpShortcode = _cursor.getString(_cursorIndexOfShortcode);
        _item.setShortcode(_tmpShortcode);
        final Integer _tmpLikeCount;
        if (_cursor.isNull(_cursorIndexOfLikeCount)) {
          _tmpLikeCount = null;
        } else {
          _tmpLikeCount = _cursor.getInt(_cursorIndexOfLikeCount);
        }
        _item.setLikeCount(_tmpLikeCount);
        final Integer _tmpCommentCount;
        if (_cursor.isNull(_cursorIndexOfCommentCount)) {
          _tmpCommentCount = null;
        } else {
          _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
        }
        _item.setCommentCount(_tmpCommentCount);
        final Integer _tmpViewCount;
        if (_cursor.isNull(_cursorIndexOfViewCount)) {
          _tmpViewCount = null;
        } else {
          _tmpViewCount = _cursor.getInt(_cursorIndexOfViewCount);
        }
        _item.setViewCount(_tmpViewCount);
        final Boolean _tmpIsDelete;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsDelete)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsDelete);
        }
        if (_tmp_2 == null) {
          _tmpIsDelete = null;
        } else {
          _tmpIsDelete = _tmp_2 != 0;
        }
        _item.setDelete(_tmpIsDelete);
        final long _tmpLastUpdateDate;
        _tmpLastUpdateDate = _cursor.getLong(_cursorIndexOfLastUpdateDate);
        _item.setLastUpdateDate(_tmpLastUpdateDate);
        final Long _tmpTakenAt;
        if (_cursor.isNull(_cursorIndexOfTakenAt)) {
          _tmpTakenAt = null;
        } else {
          _tmpTakenAt = _cursor.getLong(_cursorIndexOfTakenAt);
        }
        _item.setTakenAt(_tmpTakenAt);
        final boolean _tmpIsDeleted;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp_3 != 0;
        // The WHERE clause guarantees isDeleted is 0 for every row here, yet it is still read so
        // each returned model matches its stored row field for field.
        _item.setDeleted(_tmpIsDeleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MediaDeletedUserModel> getDeletedUserRecords(Long ownerUserId) {
    // Joins liker rows to user metadata on userId and keeps those with isDelete = 1 for the given
    // owner. Each result pairs a liker row marked deleted with that user's profile fields. A user
    // marked deleted on three liked media produces three entries, each with its own mediaId. Liker
    // rows with no matching metadata row are dropped by the inner join.
    final String _sql = "SELECT * FROM medialikermodel l INNER JOIN instausermetadatamodel u ON u.userId = l.userId WHERE isDelete = 1 and ownerUserId = ?";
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
      final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaId");
      // Both lookups ask for the same name, userId. The join requires u.userId = l.userId, so
      // whichever table's column the lookup finds holds the same value.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfUserId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
      final int _cursorIndexOfProfilePictureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profilePictureUrl");
      final int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrivate");
      final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerified");
      final int _cursorIndexOfIsAccountDeletedOrDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isAccountDeletedOrDisabled");
      // No LIMIT applies, so the list holds every matching joined row.
      final List<MediaDeletedUserModel> _result = new ArrayList<MediaDeletedUserModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MediaDeletedUserModel _item;
        _item = new MediaDeletedUserModel();
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final String _tmpMediaId;
        _tmpMediaId = _cursor.getString(_cursorIndexOfMediaId);
        _item.setMediaId(_tmpMediaId);
        final Long _tmpUserId_1;
        if (_cursor.isNull(_cursorIndexOfUserId_1)) {
          _tmpUserId_1 = null;
        } else {
          _tmpUserId_1 = _cursor.getLong(_cursorIndexOfUserId_1);
        }
        // This second setUserId replaces the first with a value read under the same name, so the
        // model ends up with the joined user id either way.
        _item.setUserId(_tmpUserId_1);
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        _item.setUserName(_tmpUserName);
        final String _tmpFullName;
        _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
        _item.setFullName(_tmpFullName);
        final String _tmpProfilePictureUrl;
        _tmpProfilePictureUrl = _cursor.getString(_cursorIndexOfProfilePictureUrl);
        _item.setProfilePictureUrl(_tmpProfilePictureUrl);
        // isPrivate, isVerified and isAccountDeletedOrDisabled all use the three-state mapping:
        // NULL stays null, 0 becomes false and any other value becomes true.
        final Boolean _tmpIsPrivate;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsPrivate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsPrivate);
        }
        if (_tmp == null) {
          _tmpIsPrivate = null;
        } else {
          _tmpIsPrivate = _tmp != 0;
        }
        _item.setPrivate(_tmpIsPrivate);
        final Boolean _tmpIsVerified;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsVerified)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsVerified);
        }
        if (_tmp_1 == null) {
          _tmpIsVerified = null;
        } else {
          _tmpIsVerified = _tmp_1 != 0;
        }
        _item.setVerified(_tmpIsVerified);
        final Boolean _tmpIsAccountDeletedOrDisabled;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsAccountDeletedOrDisabled)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsAccountDeletedOrDisabled);
        }
        if (_tmp_2 == null) {
          _tmpIsAccountDeletedOrDisabled = null;
        } else {
          _tmpIsAccountDeletedOrDisabled = _tmp_2 != 0;
        }
        _item.setAccountDeletedOrDisabled(_tmpIsAccountDeletedOrDisabled);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MediaModel> getAlbumMedias(Long ownerUserId) {
    // Ranks one owner's media by likeCount plus commentCount, largest first, keeping only 10 rows
    // rather than the 50 used elsewhere. If either count is NULL the sum is NULL and fails the > 0
    // test, so such media never appear. For example, likes 5 with comments NULL is excluded, while
    // likes 5 with comments 0 scores 5 and is kept.
    final String _sql = "SELECT * FROM MediaModel WHERE ownerUserId= ?  and (likeCount + commentCount) > 0 ORDER BY (likeCount + commentCount) DESC LIMIT 10";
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
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
      final int _cursorIndexOfIsTaggedYou = CursorUtil.getColumnIndexOrThrow(_cursor, "isTaggedYou");
      final int _cursorIndexOfIsSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "isSaved");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
      final int _cursorIndexOfShortcode = CursorUtil.getColumnIndexOrThrow(_cursor, "shortcode");
      final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
      final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
      final int _cursorIndexOfViewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "viewCount");
      final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelete");
      final int _cursorIndexOfLastUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateDate");
      final int _cursorIndexOfTakenAt = CursorUtil.getColumnIndexOrThrow(_cursor, "takenAt");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      // The list holds at most 10 items, because the LIMIT bounds the cursor's row count.
      final List<MediaModel> _result = new ArrayList<MediaModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MediaModel _item;
        _item = new MediaModel();
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpMediaId;
        _tmpMediaId = _cursor.getString(_cursorIndexOfMediaId);
        _item.setMediaId(_tmpMediaId);
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final Long _tmpOwnerUserId;
        if (_cursor.isNull(_cursorIndexOfOwnerUserId)) {
          _tmpOwnerUserId = null;
        } else {
          _tmpOwnerUserId = _cursor.getLong(_cursorIndexOfOwnerUserId);
        }
        _item.setOwnerUserId(_tmpOwnerUserId);
        final boolean _tmpIsTaggedYou;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsTaggedYou);
        _tmpIsTaggedYou = _tmp != 0;
        _item.setTaggedYou(_tmpIsTaggedYou);
        final boolean _tmpIsSaved;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSaved);
        _tmpIsSaved = _tmp_1 != 0;
        _item.setSaved(_tmpIsSaved);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpThumbnailUrl;
        _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
        _item.setThumbnailUrl(_tmpThumbnailUrl);
        final String _tmpShortcode;
        _tmpShortcode = _cursor.getString(_cursorIndexOfShortcode);
        _item.setShortcode(_tmpShortcode);
        final Integer _tmpLikeCount;
        if (_cursor.isNull(_cursorIndexOfLikeCount)) {
          _tmpLikeCount = null;
        } else {
          _tmpLikeCount = _cursor.getInt(_cursorIndexOfLikeCount);
        }
        _item.setLikeCount(_tmpLikeCount);
        final Integer _tmpCommentCount;
        if (_cursor.isNull(_cursorIndexOfCommentCount)) {
          _tmpCommentCount = null;
        } else {
          _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
        }
        _item.setCommentCount(_tmpCommentCount);
        final Integer _tmpViewCount;
        if (_cursor.isNull(_cursorIndexOfViewCount)) {
          _tmpViewCount = null;
        } else {
          _tmpViewCount = _cursor.getInt(_cursorIndexOfViewCount);
        }
        _item.setViewCount(_tmpViewCount);
        final Boolean _tmpIsDelete;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsDelete)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsDelete);
        }
        if (_tmp_2 == null) {
          _tmpIsDelete = null;
        } else {
          _tmpIsDelete = _tmp_2 != 0;
        }
        _item.setDelete(_tmpIsDelete);
        final long _tmpLastUpdateDate;
        _tmpLastUpdateDate = _cursor.getLong(_cursorIndexOfLastUpdateDate);
        _item.setLastUpdateDate(_tmpLastUpdateDate);
        final Long _tmpTakenAt;
        if (_cursor.isNull(_cursorIndexOfTakenAt)) {
          _tmpTakenAt = null;
        } else {
          _tmpTakenAt = _cursor.getLong(_cursorIndexOfTakenAt);
        }
        _item.setTakenAt(_tmpTakenAt);
        final boolean _tmpIsDeleted;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp_3 != 0;
        _item.setDeleted(_tmpIsDeleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MediaModel> getPhotoMedias(Long ownerUserId) {
    // Uses the same likeCount plus commentCount filter as getAlbumMedias but sorts ascending and
    // keeps up to 50, so the lowest positive totals come first. For example, totals 12, 1 and 6
    // return as 1, 6, 12. Rows with either count NULL are excluded, because their sum is NULL.
    final String _sql = "SELECT * FROM MediaModel WHERE ownerUserId= ? and (likeCount + commentCount) > 0 ORDER BY (likeCount + commentCount) ASC LIMIT 50";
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
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
      final int _cursorIndexOfIsTaggedYou = CursorUtil.getColumnIndexOrThrow(_cursor, "isTaggedYou");
      final int _cursorIndexOfIsSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "isSaved");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
      final int _cursorIndexOfShortcode = CursorUtil.getColumnIndexOrThrow(_cursor, "shortcode");
      final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
      final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
      final int _cursorIndexOfViewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "viewCount");
      final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelete");
      final int _cursorIndexOfLastUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateDate");
      final int _cursorIndexOfTakenAt = CursorUtil.getColumnIndexOrThrow(_cursor, "takenAt");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final List<MediaModel> _result = new ArrayList<MediaModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MediaModel _item;
        _item = new MediaModel();
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpMediaId;
        _tmpMediaId = _cursor.getString(_cursorIndexOfMediaId);
        _item.setMediaId(_tmpMediaId);
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final Long _tmpOwnerUserId;
        if (_cursor.isNull(_cursorIndexOfOwnerUserId)) {
          _tmpOwnerUserId = null;
        } else {
          _tmpOwnerUserId = _cursor.getLong(_cursorIndexOfOwnerUserId);
        }
        _item.setOwnerUserId(_tmpOwnerUserId);
        final boolean _tmpIsTaggedYou;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsTaggedYou);
        _tmpIsTaggedYou = _tmp != 0;
        _item.setTaggedYou(_tmpIsTaggedYou);
        final boolean _tmpIsSaved;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSaved);
        _tmpIsSaved = _tmp_1 != 0;
        _item.setSaved(_tmpIsSaved);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpThumbnailUrl;
        _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
        _item.setThumbnailUrl(_tmpThumbnailUrl);
        final String _tmpShortcode;
        _tmpShortcode = _cursor.getString(_cursorIndexOfShortcode);
        _item.setShortcode(_tmpShortcode);
        final Integer _tmpLikeCount;
        if (_cursor.isNull(_cursorIndexOfLikeCount)) {
          _tmpLikeCount = null;
        } else {
          _tmpLikeCount = _cursor.getInt(_cursorIndexOfLikeCount);
        }
        _item.setLikeCount(_tmpLikeCount);
        final Integer _tmpCommentCount;
        if (_cursor.isNull(_cursorIndexOfCommentCount)) {
          _tmpCommentCount = null;
        } else {
          _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
        }
        _item.setCommentCount(_tmpCommentCount);
        final Integer _tmpViewCount;
        if (_cursor.isNull(_cursorIndexOfViewCount)) {
          _tmpViewCount = null;
        } else {
          _tmpViewCount = _cursor.getInt(_cursorIndexOfViewCount);
        }
        _item.setViewCount(_tmpViewCount);
        final Boolean _tmpIsDelete;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsDelete)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsDelete);
        }
        if (_tmp_2 == null) {
          _tmpIsDelete = null;
        } else {
          _tmpIsDelete = _tmp_2 != 0;
        }
        _item.setDelete(_tmpIsDelete);
        final long _tmpLastUpdateDate;
        _tmpLastUpdateDate = _cursor.getLong(_cursorIndexOfLastUpdateDate);
        _item.setLastUpdateDate(_tmpLastUpdateDate);
        final Long _tmpTakenAt;
        if (_cursor.isNull(_cursorIndexOfTakenAt)) {
          _tmpTakenAt = null;
        } else {
          _tmpTakenAt = _cursor.getLong(_cursorIndexOfTakenAt);
        }
        _item.setTakenAt(_tmpTakenAt);
        final boolean _tmpIsDeleted;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp_3 != 0;
        _item.setDeleted(_tmpIsDeleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MediaModel> getTaggedMedias(Long ownerUserId) {
    // Filters on likeCount plus commentCount being positive but sorts on the sum of all three
    // counts, largest first, up to 50 rows. A row with viewCount NULL passes the filter, yet its
    // sort key is NULL. SQLite orders NULL below every number, so in this descending sort such a
    // row comes after all scored rows and is the first to be cut by the LIMIT. For example, likes
    // 2, comments 1, views 10 scores 13 and comes before likes 50, comments 5, views NULL.
    final String _sql = "SELECT * FROM MediaModel WHERE ownerUserId= ? and (likeCount + commentCount) > 0 ORDER BY (likeCount + commentCount + viewCount) DESC LIMIT 50";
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
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
      final int _cursorIndexOfIsTaggedYou = CursorUtil.getColumnIndexOrThrow(_cursor, "isTaggedYou");
      final int _cursorIndexOfIsSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "isSaved");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
      final int _cursorIndexOfShortcode = CursorUtil.getColumnIndexOrThrow(_cursor, "shortcode");
      final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
      final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
      final int _cursorIndexOfViewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "viewCount");
      final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelete");
      final int _cursorIndexOfLastUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateDate");
      final int _cursorIndexOfTakenAt = CursorUtil.getColumnIndexOrThrow(_cursor, "takenAt");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final List<MediaModel> _result = new ArrayList<MediaModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MediaModel _item;
        _item = new MediaModel();
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpMediaId;
        _tmpMediaId = _cursor.getString(_cursorIndexOfMediaId);
        _item.setMediaId(_tmpMediaId);
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final Long _tmpOwnerUserId;
        if (_cursor.isNull(_cursorIndexOfOwnerUserId)) {
          _tmpOwnerUserId = null;
        } else {
          _tmpOwnerUserId = _cursor.getLong(_cursorIndexOfOwnerUserId);
        }
        _item.setOwnerUserId(_tmpOwnerUserId);
        final boolean _tmpIsTaggedYou;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsTaggedYou);
        _tmpIsTaggedYou = _tmp != 0;
        _item.setTaggedYou(_tmpIsTaggedYou);
        final boolean _tmpIsSaved;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSaved);
        _tmpIsSaved = _tmp_1 != 0;
        _item.setSaved(_tmpIsSaved);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpThumbnailUrl;
        _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
        _item.setThumbnailUrl(_tmpThumbnailUrl);
        final String _tmpShortcode;
        _tmpShortcode = _cursor.getString(_cursorIndexOfShortcode);
        _item.setShortcode(_tmpShortcode);
        final Integer _tmpLikeCount;
        if (_cursor.isNull(_cursorIndexOfLikeCount)) {
          _tmpLikeCount = null;
        } else {
          _tmpLikeCount = _cursor.getInt(_cursorIndexOfLikeCount);
        }
        _item.setLikeCount(_tmpLikeCount);
        final Integer _tmpCommentCount;
        if (_cursor.isNull(_cursorIndexOfCommentCount)) {
          _tmpCommentCount = null;
        } else {
          _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
        }
        _item.setCommentCount(_tmpCommentCount);
        final Integer _tmpViewCount;
        if (_cursor.isNull(_cursorIndexOfViewCount)) {
          _tmpViewCount = null;
        } else {
          _tmpViewCount = _cursor.getInt(_cursorIndexOfViewCount);
        }
        _item.setViewCount(_tmpViewCount);
        final Boolean _tmpIsDelete;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsDelete)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsDelete);
        }
        if (_tmp_2 == null) {
          _tmpIsDelete = null;
        } else {
          _tmpIsDelete = _tmp_2 != 0;
        }
        _item.setDelete(_tmpIsDelete);
        final long _tmpLastUpdateDate;
        _tmpLastUpdateDate = _cursor.getLong(_cursorIndexOfLastUpdateDate);
        _item.setLastUpdateDate(_tmpLastUpdateDate);
        final Long _tmpTakenAt;
        if (_cursor.isNull(_cursorIndexOfTakenAt)) {
          _tmpTakenAt = null;
        } else {
          _tmpTakenAt = _cursor.getLong(_cursorIndexOfTakenAt);
        }
        _item.setTakenAt(_tmpTakenAt);
        final boolean _tmpIsDeleted;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp_3 != 0;
        _item.setDeleted(_tmpIsDeleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MediaModel> getSavedMedias(Long ownerUserId) {
    // Selects one owner's media with a positive likeCount and isDeleted 0, most liked first, up to
    // 50. For example, likeCount 8 with isDeleted 1 is skipped, and likeCount 3 and 11 with
    // isDeleted 0 return as 11, 3.
    final String _sql = "SELECT * FROM MediaModel WHERE ownerUserId= ? and likeCount > 0 and isDeleted = 0 ORDER BY likeCount DESC LIMIT 50";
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
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
      final int _cursorIndexOfIsTaggedYou = CursorUtil.getColumnIndexOrThrow(_cursor, "isTaggedYou");
      final int _cursorIndexOfIsSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "isSaved");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
      final int _cursorIndexOfShortcode = CursorUtil.getColumnIndexOrThrow(_cursor, "shortcode");
      final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
      final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
      final int _cursorIndexOfViewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "viewCount");
      final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelete");
      final int _cursorIndexOfLastUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateDate");
      final int _cursorIndexOfTakenAt = CursorUtil.getColumnIndexOrThrow(_cursor, "takenAt");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final List<MediaModel> _result = new ArrayList<MediaModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MediaModel _item;
        _item = new MediaModel();
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpMediaId;
        _tmpMediaId = _cursor.getString(_cursorIndexOfMediaId);
        _item.setMediaId(_tmpMediaId);
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final Long _tmpOwnerUserId;
        if (_cursor.isNull(_cursorIndexOfOwnerUserId)) {
          _tmpOwnerUserId = null;
        } else {
          _tmpOwnerUserId = _cursor.getLong(_cursorIndexOfOwnerUserId);
        }
        _item.setOwnerUserId(_tmpOwnerUserId);
        final boolean _tmpIsTaggedYou;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsTaggedYou);
        _tmpIsTaggedYou = _tmp != 0;
        _item.setTaggedYou(_tmpIsTaggedYou);
        final boolean _tmpIsSaved;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSaved);
        _tmpIsSaved = _tmp_1 != 0;
        _item.setSaved(_tmpIsSaved);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpThumbnailUrl;
        _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
        _item.setThumbnailUrl(_tmpThumbnailUrl);
        final String _tmpShortcode;
        _tmpShortcode = _cursor.getString(_cursorIndexOfShortcode);
        _item.setShortcode(_tmpShortcode);
        final Integer _tmpLikeCount;
        if (_cursor.isNull(_cursorIndexOfLikeCount)) {
          _tmpLikeCount = null;
        } else {
          _tmpLikeCount = _cursor.getInt(_cursorIndexOfLikeCount);
        }
        _item.setLikeCount(_tmpLikeCount);
        final Integer _tmpCommentCount;
        if (_cursor.isNull(_cursorIndexOfCommentCount)) {
          _tmpCommentCount = null;
        } else {
          _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
        }
        _item.setCommentCount(_tmpCommentCount);
        final Integer _tmpViewCount;
        if (_cursor.isNull(_cursorIndexOfViewCount)) {
          _tmpViewCount = null;
        } else {
          _tmpViewCount = _cursor.getInt(_cursorIndexOfViewCount);
        }
        _item.setViewCount(_tmpViewCount);
        final Boolean _tmpIsDelete;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsDelete)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsDelete);
        }
        if (_tmp_2 == null) {
          _tmpIsDelete = null;
        } else {
          _tmpIsDelete = _tmp_2 != 0;
        }
        _item.setDelete(_tmpIsDelete);
        final long _tmpLastUpdateDate;
        _tmpLastUpdateDate = _cursor.getLong(_cursorIndexOfLastUpdateDate);
        _item.setLastUpdateDate(_tmpLastUpdateDate);
        final Long _tmpTakenAt;
        if (_cursor.isNull(_cursorIndexOfTakenAt)) {
          _tmpTakenAt = null;
        } else {
          _tmpTakenAt = _cursor.getLong(_cursorIndexOfTakenAt);
        }
        _item.setTakenAt(_tmpTakenAt);
        final boolean _tmpIsDeleted;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp_3 != 0;
        _item.setDeleted(_tmpIsDeleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MediaModel> getExploredMedias(Long ownerUserId) {
    // Uses the same likeCount > 0 filter as getSavedMedias but without the isDeleted test and in
    // ascending order, so flagged media can appear and the least liked come first. For example,
    // likeCount 11, 3 and 0 return as 3, 11.
    final String _sql = "SELECT * FROM MediaModel WHERE ownerUserId= ? and likeCount > 0 ORDER BY likeCount ASC LIMIT 50";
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
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
      final int _cursorIndexOfIsTaggedYou = CursorUtil.getColumnIndexOrThrow(_cursor, "isTaggedYou");
      final int _cursorIndexOfIsSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "isSaved");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
      final int _cursorIndexOfShortcode = CursorUtil.getColumnIndexOrThrow(_cursor, "shortcode");
      final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
      final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
      final int _cursorIndexOfViewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "viewCount");
      final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelete");
      final int _cursorIndexOfLastUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateDate");
      final int _cursorIndexOfTakenAt = CursorUtil.getColumnIndexOrThrow(_cursor, "takenAt");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final List<MediaModel> _result = new ArrayList<MediaModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MediaModel _item;
        _item = new MediaModel();
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpMediaId;
        _tmpMediaId = _cursor.getString(_cursorIndexOfMediaId);
        _item.setMediaId(_tmpMediaId);
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final Long _tmpOwnerUserId;
        if (_cursor.isNull(_cursorIndexOfOwnerUserId)) {
          _tmpOwnerUserId = null;
        } else {
          _tmpOwnerUserId = _cursor.getLong(_cursorIndexOfOwnerUserId);
        }
        _item.setOwnerUserId(_tmpOwnerUserId);
        final boolean _tmpIsTaggedYou;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsTaggedYou);
        _tmpIsTaggedYou = _tmp != 0;
        _item.setTaggedYou(_tmpIsTaggedYou);
        final boolean _tmpIsSaved;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSaved);
        _tmpIsSaved = _tmp_1 != 0;
        _item.setSaved(_tmpIsSaved);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpThumbnailUrl;
        _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
        _item.setThumbnailUrl(_tmpThumbnailUrl);
        final String _tmpShortcode;
        _tmpShortcode = _cursor.getString(_cursorIndexOfShortcode);
        _item.setShortcode(_tmpShortcode);
        final Integer _tmpLikeCount;
        if (_cursor.isNull(_cursorIndexOfLikeCount)) {
          _tmpLikeCount = null;
        } else {
          _tmpLikeCount = _cursor.getInt(_cursorIndexOfLikeCount);
        }
        _item.setLikeCount(_tmpLikeCount);
        final Integer _tmpCommentCount;
        if (_cursor.isNull(_cursorIndexOfCommentCount)) {
          _tmpCommentCount = null;
        } else {
          _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
        }
        _item.setCommentCount(_tmpCommentCount);
        final Integer _tmpViewCount;
        if (_cursor.isNull(_cursorIndexOfViewCount)) {
          _tmpViewCount = null;
        } else {
          _tmpViewCount = _cursor.getInt(_cursorIndexOfViewCount);
        }
        _item.setViewCount(_tmpViewCount);
        final Boolean _tmpIsDelete;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsDelete)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsDelete);
        }
        if (_tmp_2 == null) {
          _tmpIsDelete = null;
        } else {
          _tmpIsDelete = _tmp_2 != 0;
        }
        _item.setDelete(_tmpIsDelete);
        final long _tmpLastUpdateDate;
        _tmpLastUpdateDate = _cursor.getLong(_cursorIndexOfLastUpdateDate);
        _item.setLastUpdateDate(_tmpLastUpdateDate);
        final Long _tmpTakenAt;
        if (_cursor.isNull(_cursorIndexOfTakenAt)) {
          _tmpTakenAt = null;
        } else {
          _tmpTakenAt = _cursor.getLong(_cursorIndexOfTakenAt);
        }
        _item.setTakenAt(_tmpTakenAt);
        final boolean _tmpIsDeleted;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp_3 != 0;
        _item.setDeleted(_tmpIsDeleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MediaDeletedUserModel> getDeletedUsers(Long ownerUserId) {
    // Mirrors getDeletedUserRecords but starts from commenter rows. Each commenter row marked
    // isDelete = 1 for the owner is joined to its user metadata, so a user with two deleted
    // comments yields two entries. Commenter rows without a matching metadata row are dropped by
    // the inner join.
    final String _sql = "SELECT * FROM mediacommentermodel l INNER JOIN instausermetadatamodel u ON u.userId = l.userId WHERE isDelete = 1 and ownerUserId = ?";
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
      // The userId index is looked up before mediaId here, the reverse of the liker version, but
      // both resolve by name, so the models are built the same way.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaId");
      final int _cursorIndexOfUserId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
      final int _cursorIndexOfProfilePictureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profilePictureUrl");
      final int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrivate");
      final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerified");
      final int _cursorIndexOfIsAccountDeletedOrDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isAccountDeletedOrDisabled");
      final List<MediaDeletedUserModel> _result = new ArrayList<MediaDeletedUserModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MediaDeletedUserModel _item;
        _item = new MediaDeletedUserModel();
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final String _tmpMediaId;
        _tmpMediaId = _cursor.getString(_cursorIndexOfMediaId);
        _item.setMediaId(_tmpMediaId);
        final Long _tmpUserId_1;
        if (_cursor.isNull(_cursorIndexOfUserId_1)) {
          _tmpUserId_1 = null;
        } else {
          _tmpUserId_1 = _cursor.getLong(_cursorIndexOfUserId_1);
        }
        // This second assignment reads the same named column again. The join's u.userId = l.userId
        // equality makes both reads agree.
        _item.setUserId(_tmpUserId_1);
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
        if (_cursor.isNull(_cursorIndexOfIsPrivate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsPrivate);
        }
        if (_tmp == null) {
          _tmpIsPrivate = null;
        } else {
          _tmpIsPrivate = _tmp != 0;
        }
        _item.setPrivate(_tmpIsPrivate);
        final Boolean _tmpIsVerified;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsVerified)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsVerified);
        }
        if (_tmp_1 == null) {
          _tmpIsVerified = null;
        } else {
          _tmpIsVerified = _tmp_1 != 0;
        }
        _item.setVerified(_tmpIsVerified);
        final Boolean _tmpIsAccountDeletedOrDisabled;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsAccountDeletedOrDisabled)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsAccountDeletedOrDisabled);
        }
        if (_tmp_2 == null) {
          _tmpIsAccountDeletedOrDisabled = null;
        } else {
          _tmpIsAccountDeletedOrDisabled = _tmp_2 != 0;
        }
        _item.setAccountDeletedOrDisabled(_tmpIsAccountDeletedOrDisabled);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MediaModel> getCommentedMedias(Long ownerUserId) {
    // Selects one owner's media with a positive viewCount and isDeleted 0, most viewed first, up
    // to 50. It is the descending, isDeleted-filtered counterpart of getStoryMedias. For example,
    // views 7 and 3 with isDeleted 0 return as 7, 3, and views 20 with isDeleted 1 is skipped.
    final String _sql = "SELECT * FROM MediaModel WHERE ownerUserId= ? and viewCount > 0 and isDeleted = 0 ORDER BY viewCount DESC LIMIT 50";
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
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
      final int _cursorIndexOfIsTaggedYou = CursorUtil.getColumnIndexOrThrow(_cursor, "isTaggedYou");
      final int _cursorIndexOfIsSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "isSaved");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
      final int _cursorIndexOfShortcode = CursorUtil.getColumnIndexOrThrow(_cursor, "shortcode");
      final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
      final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
      final int _cursorIndexOfViewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "viewCount");
      final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelete");
      final int _cursorIndexOfLastUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateDate");
      final int _cursorIndexOfTakenAt = CursorUtil.getColumnIndexOrThrow(_cursor, "takenAt");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final List<MediaModel> _result = new ArrayList<MediaModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MediaModel _item;
        _item = new MediaModel();
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpMediaId;
        _tmpMediaId = _cursor.getString(_cursorIndexOfMediaId);
        _item.setMediaId(_tmpMediaId);
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final Long _tmpOwnerUserId;
        if (_cursor.isNull(_cursorIndexOfOwnerUserId)) {
          _tmpOwnerUserId = null;
        } else {
          _tmpOwnerUserId = _cursor.getLong(_cursorIndexOfOwnerUserId);
        }
        _item.setOwnerUserId(_tmpOwnerUserId);
        final boolean _tmpIsTaggedYou;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsTaggedYou);
        _tmpIsTaggedYou = _tmp != 0;
        _item.setTaggedYou(_tmpIsTaggedYou);
        final boolean _tmpIsSaved;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSaved);
        _tmpIsSaved = _tmp_1 != 0;
        _item.setSaved(_tmpIsSaved);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpThumbnailUrl;
        _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
        _item.setThumbnailUrl(_tmpThumbnailUrl);
        final String _tmpShortcode;
        _tmpShortcode = _cursor.getString(_cursorIndexOfShortcode);
        _item.setShortcode(_tmpShortcode);
        final Integer _tmpLikeCount;
        if (_cursor.isNull(_cursorIndexOfLikeCount)) {
          _tmpLikeCount = null;
        } else {
          _tmpLikeCount = _cursor.getInt(_cursorIndexOfLikeCount);
        }
        _item.setLikeCount(_tmpLikeCount);
        final Integer _tmpCommentCount;
        if (_cursor.isNull(_cursorIndexOfCommentCount)) {
          _tmpCommentCount = null;
        } else {
          _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
        }
        _item.setCommentCount(_tmpCommentCount);
        final Integer _tmpViewCount;
        if (_cursor.isNull(_cursorIndexOfViewCount)) {
          _tmpViewCount = null;
        } else {
          _tmpViewCount = _cursor.getInt(_cursorIndexOfViewCount);
        }
        _item.setViewCount(_tmpViewCount);
        final Boolean _tmpIsDelete;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsDelete)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsDelete);
        }
        if (_tmp_2 == null) {
          _tmpIsDelete = null;
        } else {
          _tmpIsDelete = _tmp_2 != 0;
        }
        _item.setDelete(_tmpIsDelete);
        final long _tmpLastUpdateDate;
        _tmpLastUpdateDate = _cursor.getLong(_cursorIndexOfLastUpdateDate);
        _item.setLastUpdateDate(_tmpLastUpdateDate);
        final Long _tmpTakenAt;
        if (_cursor.isNull(_cursorIndexOfTakenAt)) {
          _tmpTakenAt = null;
        } else {
          _tmpTakenAt = _cursor.getLong(_cursorIndexOfTakenAt);
        }
        _item.setTakenAt(_tmpTakenAt);
        final boolean _tmpIsDeleted;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp_3 != 0;
        _item.setDeleted(_tmpIsDeleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MediaCommenterModel> getCommenters(String mediaId, Long ownerUserId) {
    // Returns the commenter rows for one media item and owner whose isDelete is exactly 0. Rows
    // stored with isDelete NULL or 1 are left out. There is no ORDER BY, so the list comes back in
    // whatever order SQLite yields the rows.
    final String _sql = "select * from MediaCommenterModel where mediaId = ? and ownerUserId = ? and isDelete = 0";
    // The SQL has two placeholders, so the pooled query is acquired with room for two arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (mediaId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mediaId);
    }
    // Placeholders are numbered from 1 in the order they appear in the SQL: 1 is mediaId and 2 is
    // ownerUserId.
    _argIndex = 2;
    if (ownerUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, ownerUserId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCommentId = CursorUtil.getColumnIndexOrThrow(_cursor, "commentId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaId");
      final int _cursorIndexOfCommentText = CursorUtil.getColumnIndexOrThrow(_cursor, "commentText");
      final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
      final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelete");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final List<MediaCommenterModel> _result = new ArrayList<MediaCommenterModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MediaCommenterModel _item;
        _item = new MediaCommenterModel();
        final long _tmpCommentId;
        // commentId and userId are primitive in the model, so they are read without an isNull
        // test.
        _tmpCommentId = _cursor.getLong(_cursorIndexOfCommentId);
        _item.setCommentId(_tmpCommentId);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final String _tmpMediaId;
        _tmpMediaId = _cursor.getString(_cursorIndexOfMediaId);
        _item.setMediaId(_tmpMediaId);
        final String _tmpCommentText;
        _tmpCommentText = _cursor.getString(_cursorIndexOfCommentText);
        _item.setCommentText(_tmpCommentText);
        final Long _tmpOwnerUserId;
        if (_cursor.isNull(_cursorIndexOfOwnerUserId)) {
          _tmpOwnerUserId = null;
        } else {
          _tmpOwnerUserId = _cursor.getLong(_cursorIndexOfOwnerUserId);
        }
        _item.setOwnerUserId(_tmpOwnerUserId);
        final Boolean _tmpIsDelete;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsDelete)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsDelete);
        }
        if (_tmp == null) {
          _tmpIsDelete = null;
        } else {
          _tmpIsDelete = _tmp != 0;
        }
        _item.setDelete(_tmpIsDelete);
        final Long _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _item.setCreatedAt(_tmpCreatedAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Long> getLikerIds(String mediaId, Long ownerUserId) {
    // Only the userId column is selected, so each value is taken from column 0. With no DISTINCT,
    // a user with two non-deleted liker rows on the same media and owner appears twice.
    final String _sql = "select userId from MediaLikerModel where mediaId = ? and ownerUserId = ? and isDelete = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (mediaId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mediaId);
    }
    _argIndex = 2;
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
        // A NULL userId is kept as a null element instead of being skipped, so code iterating the
        // list must allow null entries.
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

  @Override
  public MediaCommenterModel getCommenter(Long userId, Long commentId) {
    // Looks up a single commenter by user and comment id with no isDelete or owner filter, so
    // comments marked deleted are still returned.
    final String _sql = "select * from MediaCommenterModel where userId = ? and commentId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, userId);
    }
    _argIndex = 2;
    if (commentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, commentId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCommentId = CursorUtil.getColumnIndexOrThrow(_cursor, "commentId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaId");
      final int _cursorIndexOfCommentText = CursorUtil.getColumnIndexOrThrow(_cursor, "commentText");
      final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
      final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelete");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final MediaCommenterModel _result;
      // Only the first row is read. If none matches the method returns null, and any further
      // matching rows are ignored.
      if(_cursor.moveToFirst()) {
        _result = new MediaCommenterModel();
        final long _tmpCommentId;
        _tmpCommentId = _cursor.getLong(_cursorIndexOfCommentId);
        _result.setCommentId(_tmpCommentId);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final String _tmpMediaId;
        _tmpMediaId = _cursor.getString(_cursorIndexOfMediaId);
        _result.setMediaId(_tmpMediaId);
        final String _tmpCommentText;
        _tmpCommentText = _cursor.getString(_cursorIndexOfCommentText);
        _result.setCommentText(_tmpCommentText);
        final Long _tmpOwnerUserId;
        if (_cursor.isNull(_cursorIndexOfOwnerUserId)) {
          _tmpOwnerUserId = null;
        } else {
          _tmpOwnerUserId = _cursor.getLong(_cursorIndexOfOwnerUserId);
        }
        _result.setOwnerUserId(_tmpOwnerUserId);
        final Boolean _tmpIsDelete;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsDelete)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsDelete);
        }
        if (_tmp == null) {
          _tmpIsDelete = null;
        } else {
          _tmpIsDelete = _tmp != 0;
        }
        _result.setDelete(_tmpIsDelete);
        final Long _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _result.setCreatedAt(_tmpCreatedAt);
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
  public List<MediaModel> getMediasBetweenUsers(Long userId, Long ownerUserId) {
    // Returns media the given user liked for the given owner: each non-deleted liker row joins to
    // the media rows with the same mediaId. DISTINCT applies to the whole output row, not just the
    // parenthesised uid. Since only media columns are selected, several liker rows pointing at the
    // same media produce identical rows and collapse to one. For example, two likes by user 5 on
    // media X return X once.
    final String _sql = "SELECT DISTINCT(m.uid) as A, m.* FROM MediaLikerModel l inner join MediaModel  m on l.mediaId=m.mediaId where l.ownerUserId=? and l.userId=? and l.isDelete=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Placeholder 1 is l.ownerUserId and placeholder 2 is l.userId, so the method's second
    // argument is bound first. Swapping these two binds would query the reverse pairing without
    // any error.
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
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The extra column A holds the same uid value. The lookup by the name uid finds the media
      // column, so A is never read.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
      final int _cursorIndexOfIsTaggedYou = CursorUtil.getColumnIndexOrThrow(_cursor, "isTaggedYou");
      final int _cursorIndexOfIsSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "isSaved");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
      final int _cursorIndexOfShortcode = CursorUtil.getColumnIndexOrThrow(_cursor, "shortcode");
      final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
      final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
      final int _cursorIndexOfViewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "viewCount");
      final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelete");
      final int _cursorIndexOfLastUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateDate");
      final int _cursorIndexOfTakenAt = CursorUtil.getColumnIndexOrThrow(_cursor, "takenAt");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final List<MediaModel> _result = new ArrayList<MediaModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MediaModel _item;
        _item = new MediaModel();
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpMediaId;
        _tmpMediaId = _cursor.getString(_cursorIndexOfMediaId);
        _item.setMediaId(_tmpMediaId);
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final Long _tmpOwnerUserId;
        if (_cursor.isNull(_cursorIndexOfOwnerUserId)) {
          _tmpOwnerUserId = null;
        } else {
          _tmpOwnerUserId = _cursor.getLong(_cursorIndexOfOwnerUserId);
        }
        _item.setOwnerUserId(_tmpOwnerUserId);
        final boolean _tmpIsTaggedYou;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsTaggedYou);
        _tmpIsTaggedYou = _tmp != 0;
        _item.setTaggedYou(_tmpIsTaggedYou);
        final boolean _tmpIsSaved;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSaved);
        _tmpIsSaved = _tmp_1 != 0;
        _item.setSaved(_tmpIsSaved);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpThumbnailUrl;
        _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
        _item.setThumbnailUrl(_tmpThumbnailUrl);
        final String _tmpShortcode;
        _tmpShortcode = _cursor.getString(_cursorIndexOfShortcode);
        _item.setShortcode(_tmpShortcode);
        final Integer _tmpLikeCount;
        if (_cursor.isNull(_cursorIndexOfLikeCount)) {
          _tmpLikeCount = null;
        } else {
          _tmpLikeCount = _cursor.getInt(_cursorIndexOfLikeCount);
        }
        _item.setLikeCount(_tmpLikeCount);
        final Integer _tmpCommentCount;
        if (_cursor.isNull(_cursorIndexOfCommentCount)) {
          _tmpCommentCount = null;
        } else {
          _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
        }
        _item.setCommentCount(_tmpCommentCount);
        final Integer _tmpViewCount;
        if (_cursor.isNull(_cursorIndexOfViewCount)) {
          _tmpViewCount = null;
        } else {
          _tmpViewCount = _cursor.getInt(_cursorIndexOfViewCount);
        }
        _item.setViewCount(_tmpViewCount);
        final Boolean _tmpIsDelete;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsDelete)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsDelete);
        }
        if (_tmp_2 == null) {
          _tmpIsDelete = null;
        } else {
          _tmpIsDelete = _tmp_2 != 0;
        }
        _item.setDelete(_tmpIsDelete);
        final long _tmpLastUpdateDate;
        _tmpLastUpdateDate = _cursor.getLong(_cursorIndexOfLastUpdateDate);
        _item.setLastUpdateDate(_tmpLastUpdateDate);
        final Long _tmpTakenAt;
        if (_cursor.isNull(_cursorIndexOfTakenAt)) {
          _tmpTakenAt = null;
        } else {
          _tmpTakenAt = _cursor.getLong(_cursorIndexOfTakenAt);
        }
        _item.setTakenAt(_tmpTakenAt);
        final boolean _tmpIsDeleted;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp_3 != 0;
        _item.setDeleted(_tmpIsDeleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public MediaLikerModel getLiker(String mediaId, Long userId) {
    // Fetches one liker row for a media item and user regardless of owner or isDelete, so likers
    // marked deleted are found too.
    final String _sql = "select * from MediaLikerModel where mediaId = ? and userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (mediaId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mediaId);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
      final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelete");
      final MediaLikerModel _result;
      // Returns null when no liker row matches. When several match, only the first is mapped.
      if(_cursor.moveToFirst()) {
        _result = new MediaLikerModel();
        final long _tmpUid;
        // Unlike the MediaModel uid, the liker uid is read as a long.
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        _result.setUid(_tmpUid);
        final String _tmpMediaId;
        _tmpMediaId = _cursor.getString(_cursorIndexOfMediaId);
        _result.setMediaId(_tmpMediaId);
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final Long _tmpOwnerUserId;
        if (_cursor.isNull(_cursorIndexOfOwnerUserId)) {
          _tmpOwnerUserId = null;
        } else {
          _tmpOwnerUserId = _cursor.getLong(_cursorIndexOfOwnerUserId);
        }
        _result.setOwnerUserId(_tmpOwnerUserId);
        final Boolean _tmpIsDelete;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsDelete)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsDelete);
        }
        if (_tmp == null) {
          _tmpIsDelete = null;
        } else {
          _tmpIsDelete = _tmp != 0;
        }
        _result.setDelete(_tmpIsDelete);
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
  public List<MediaModel> getUserMedias(Long userId) {
    // Matches on userId rather than ownerUserId and has no LIMIT or ORDER BY, so it returns every
    // media row for that user in no guaranteed order. A null id matches nothing.
    final String _sql = "select * from mediamodel where userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
      final int _cursorIndexOfIsTaggedYou = CursorUtil.getColumnIndexOrThrow(_cursor, "isTaggedYou");
      final int _cursorIndexOfIsSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "isSaved");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
      final int _cursorIndexOfShortcode = CursorUtil.getColumnIndexOrThrow(_cursor, "shortcode");
      final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
      final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
      final int _cursorIndexOfViewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "viewCount");
      final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelete");
      final int _cursorIndexOfLastUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateDate");
      final int _cursorIndexOfTakenAt = CursorUtil.getColumnIndexOrThrow(_cursor, "takenAt");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final List<MediaModel> _result = new ArrayList<MediaModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MediaModel _item;
        _item = new MediaModel();
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpMediaId;
        _tmpMediaId = _cursor.getString(_cursorIndexOfMediaId);
        _item.setMediaId(_tmpMediaId);
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final Long _tmpOwnerUserId;
        if (_cursor.isNull(_cursorIndexOfOwnerUserId)) {
          _tmpOwnerUserId = null;
        } else {
          _tmpOwnerUserId = _cursor.getLong(_cursorIndexOfOwnerUserId);
        }
        _item.setOwnerUserId(_tmpOwnerUserId);
        final boolean _tmpIsTaggedYou;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsTaggedYou);
        _tmpIsTaggedYou = _tmp != 0;
        _item.setTaggedYou(_tmpIsTaggedYou);
        final boolean _tmpIsSaved;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSaved);
        _tmpIsSaved = _tmp_1 != 0;
        _item.setSaved(_tmpIsSaved);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpThumbnailUrl;
        _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
        _item.setThumbnailUrl(_tmpThumbnailUrl);
        final String _tmpShortcode;
        _tmpShortcode = _cursor.getString(_cursorIndexOfShortcode);
        _item.setShortcode(_tmpShortcode);
        final Integer _tmpLikeCount;
        if (_cursor.isNull(_cursorIndexOfLikeCount)) {
          _tmpLikeCount = null;
        } else {
          _tmpLikeCount = _cursor.getInt(_cursorIndexOfLikeCount);
        }
        _item.setLikeCount(_tmpLikeCount);
        final Integer _tmpCommentCount;
        if (_cursor.isNull(_cursorIndexOfCommentCount)) {
          _tmpCommentCount = null;
        } else {
          _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
        }
        _item.setCommentCount(_tmpCommentCount);
        final Integer _tmpViewCount;
        if (_cursor.isNull(_cursorIndexOfViewCount)) {
          _tmpViewCount = null;
        } else {
          _tmpViewCount = _cursor.getInt(_cursorIndexOfViewCount);
        }
        _item.setViewCount(_tmpViewCount);
        final Boolean _tmpIsDelete;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsDelete)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsDelete);
        }
        if (_tmp_2 == null) {
          _tmpIsDelete = null;
        } else {
          _tmpIsDelete = _tmp_2 != 0;
        }
        _item.setDelete(_tmpIsDelete);
        final long _tmpLastUpdateDate;
        _tmpLastUpdateDate = _cursor.getLong(_cursorIndexOfLastUpdateDate);
        _item.setLastUpdateDate(_tmpLastUpdateDate);
        final Long _tmpTakenAt;
        if (_cursor.isNull(_cursorIndexOfTakenAt)) {
          _tmpTakenAt = null;
        } else {
          _tmpTakenAt = _cursor.getLong(_cursorIndexOfTakenAt);
        }
        _item.setTakenAt(_tmpTakenAt);
        final boolean _tmpIsDeleted;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp_3 != 0;
        _item.setDeleted(_tmpIsDeleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<UserCounterModel> getFollowCounters(Long ownerUserId) {
    // Counts non-deleted liker rows per userId for one owner. For example, user 5 with three live
    // likes and one deleted like gets count 3. A user whose liker rows are all deleted or
    // NULL-flagged produces no group. Group order is not fixed by the query.
    final String _sql = "SELECT userId, count(*) AS count FROM MediaLikerModel where ownerUserId = ? and isDelete = 0 GROUP BY userId";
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
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final List<UserCounterModel> _result = new ArrayList<UserCounterModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserCounterModel _item;
        _item = new UserCounterModel();
        final long _tmpUserId;
        // userId is read as a primitive long with no isNull test, matching the UserCounterModel
        // setter.
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final long _tmpCount;
        _tmpCount = _cursor.getLong(_cursorIndexOfCount);
        _item.setCount(_tmpCount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<UserCounterModel> getCounters(Long ownerUserId) {
    // Computes the same per-user tally as getFollowCounters, but over non-deleted commenter rows
    // instead of liker rows. For example, a user with four live comments on the owner's media gets
    // count 4.
    final String _sql = "SELECT userId, count(*) AS count FROM MediaCommenterModel where ownerUserId = ? and isDelete = 0 GROUP BY userId";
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
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final List<UserCounterModel> _result = new ArrayList<UserCounterModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserCounterModel _item;
        _item = new UserCounterModel();
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final long _tmpCount;
        // count(*) is never NULL and is at least 1 for every group, so reading it straight into a
        // long is exact.
        _tmpCount = _cursor.getLong(_cursorIndexOfCount);
        _item.setCount(_tmpCount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MediaModel> getLikedMedias(Long ownerUserId) {
    // Selects one owner's media with a positive commentCount, fewest comments first, up to 50,
    // without the isDeleted filter that getVideoMedias applies. For example, comment counts 9, 1
    // and 4 return as 1, 4, 9.
    final String _sql = "SELECT * FROM MediaModel WHERE ownerUserId= ? and commentCount > 0 ORDER BY commentCount ASC LIMIT 50";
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
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
      final int _cursorIndexOfIsTaggedYou = CursorUtil.getColumnIndexOrThrow(_cursor, "isTaggedYou");
      final int _cursorIndexOfIsSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "isSaved");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
      final int _cursorIndexOfShortcode = CursorUtil.getColumnIndexOrThrow(_cursor, "shortcode");
      final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
      final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
      final int _cursorIndexOfViewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "viewCount");
      final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelete");
      final int _cursorIndexOfLastUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateDate");
      final int _cursorIndexOfTakenAt = CursorUtil.getColumnIndexOrThrow(_cursor, "takenAt");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final List<MediaModel> _result = new ArrayList<MediaModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MediaModel _item;
        _item = new MediaModel();
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpMediaId;
        _tmpMediaId = _cursor.getString(_cursorIndexOfMediaId);
        _item.setMediaId(_tmpMediaId);
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final Long _tmpOwnerUserId;
        if (_cursor.isNull(_cursorIndexOfOwnerUserId)) {
          _tmpOwnerUserId = null;
        } else {
          _tmpOwnerUserId = _cursor.getLong(_cursorIndexOfOwnerUserId);
        }
        _item.setOwnerUserId(_tmpOwnerUserId);
        final boolean _tmpIsTaggedYou;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsTaggedYou);
        _tmpIsTaggedYou = _tmp != 0;
        _item.setTaggedYou(_tmpIsTaggedYou);
        final boolean _tmpIsSaved;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSaved);
        _tmpIsSaved = _tmp_1 != 0;
        _item.setSaved(_tmpIsSaved);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpThumbnailUrl;
        _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
        _item.setThumbnailUrl(_tmpThumbnailUrl);
        final String _tmpShortcode;
        _tmpShortcode = _cursor.getString(_cursorIndexOfShortcode);
        _item.setShortcode(_tmpShortcode);
        final Integer _tmpLikeCount;
        if (_cursor.isNull(_cursorIndexOfLikeCount)) {
          _tmpLikeCount = null;
        } else {
          _tmpLikeCount = _cursor.getInt(_cursorIndexOfLikeCount);
        }
        _item.setLikeCount(_tmpLikeCount);
        final Integer _tmpCommentCount;
        if (_cursor.isNull(_cursorIndexOfCommentCount)) {
          _tmpCommentCount = null;
        } else {
          _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
        }
        _item.setCommentCount(_tmpCommentCount);
        final Integer _tmpViewCount;
        if (_cursor.isNull(_cursorIndexOfViewCount)) {
          _tmpViewCount = null;
        } else {
          _tmpViewCount = _cursor.getInt(_cursorIndexOfViewCount);
        }
        _item.setViewCount(_tmpViewCount);
        final Boolean _tmpIsDelete;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsDelete)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsDelete);
        }
        if (_tmp_2 == null) {
          _tmpIsDelete = null;
        } else {
          _tmpIsDelete = _tmp_2 != 0;
        }
        _item.setDelete(_tmpIsDelete);
        final long _tmpLastUpdateDate;
        _tmpLastUpdateDate = _cursor.getLong(_cursorIndexOfLastUpdateDate);
        _item.setLastUpdateDate(_tmpLastUpdateDate);
        final Long _tmpTakenAt;
        if (_cursor.isNull(_cursorIndexOfTakenAt)) {
          _tmpTakenAt = null;
        } else {
          _tmpTakenAt = _cursor.getLong(_cursorIndexOfTakenAt);
        }
        _item.setTakenAt(_tmpTakenAt);
        final boolean _tmpIsDeleted;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp_3 != 0;
        _item.setDeleted(_tmpIsDeleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
