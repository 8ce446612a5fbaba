/*
 * Stores and reads notification records in the NotificationEntityModel table through Room. The
 * constructor builds an insert adapter and three delete statements, each held in a final field.
 * Notification types pass through one shared NotificationTypeConverter, which turns a type into an
 * integer index for storage and back when reading, so inserts, type-filtered deletes and reads all
 * use the same mapping. Each write runs in its own transaction on the shared database. The one
 * read maps rows into new NotificationEntityModel objects.
 */
package com.pritador.instalib.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pritador.instalib.database.models.NotificationEntityModel;
import com.pritador.instalib.database.notification.NotificationTypeConverter;
import com.pritador.instalib.enums.NotificationTypes;

import java.util.ArrayList;
import java.util.List;

public final class NotificationDaoImpl implements NotificationDao {
   private final RoomDatabase __db;

   private final EntityInsertionAdapter<NotificationEntityModel> __insertionAdapterOfNotificationEntityModel;

   private final SharedSQLiteStatement __preparedStmtOfDeleteByUserId;

   private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

   private final SharedSQLiteStatement __preparedStmtOfDeleteByUserIdAndType;

   /**
    * One converter instance is shared by the insert adapter, deleteByUserIdAndType and
    * getByOwnerUserId, so the stored index and the index used for matching come from the same
    * code.
    */
   private final NotificationTypeConverter __notificationTypeConverter = new NotificationTypeConverter();

   public NotificationDaoImpl(RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfNotificationEntityModel = new EntityInsertionAdapter<NotificationEntityModel>(__db) {
         @Override
         public String createQuery() {
            // A uid of 0 becomes NULL through nullif, so a new record can take a key chosen by
            // SQLite; OR ABORT fails with an exception on a conflicting uid.
            return "INSERT OR ABORT INTO `NotificationEntityModel` (`uid`,`ownerUserId`,`type`) VALUES (nullif(?, 0),?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, NotificationEntityModel entity) {
            statement.bindLong(1, entity.getUid());
            if (entity.getOwnerUserId() == null) {
               statement.bindNull(2);
            } else {
               statement.bindLong(2, entity.getOwnerUserId());
            }
            // The type is stored as the converter's integer index, not as a name.
            statement.bindLong(3, __notificationTypeConverter.toIndex(entity.getType()));
         }
      };
      this.__preparedStmtOfDeleteByUserId = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            return "DELETE FROM notificationentitymodel WHERE ownerUserId = ?";
         }
      };
      this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            // There is no WHERE clause, so this clears notifications for every owner.
            return "DELETE FROM notificationentitymodel";
         }
      };
      this.__preparedStmtOfDeleteByUserIdAndType = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            return "DELETE FROM notificationentitymodel WHERE ownerUserId = ? and type = ?";
         }
      };
   }

   @Override
   public long insert(NotificationEntityModel model) {
      __db.assertNotSuspendingTransaction();
      __db.beginTransaction();
      try {
         // Returns the row id of the new record; an exception skips setTransactionSuccessful, so
         // endTransaction rolls back.
         long _result = __insertionAdapterOfNotificationEntityModel.insertAndReturnId(model);
         __db.setTransactionSuccessful();
         return _result;
      } finally {
         __db.endTransaction();
      }
   }

   @Override
   public void deleteByUserId(Long uid) {
      __db.assertNotSuspendingTransaction();
      final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUserId.acquire();
      // A null uid binds NULL, and "ownerUserId = NULL" never matches in SQL, so nothing is
      // deleted.
      if (uid == null) {
         _stmt.bindNull(1);
      } else {
         _stmt.bindLong(1, uid);
      }
      __db.beginTransaction();
      try {
         _stmt.executeUpdateDelete();
         __db.setTransactionSuccessful();
      } finally {
         __db.endTransaction();
         // The statement is released only after endTransaction, so the shared statement is free
         // for the next caller only once this delete has finished.
         __preparedStmtOfDeleteByUserId.release(_stmt);
      }
   }

   @Override
   public void deleteAll() {
      __db.assertNotSuspendingTransaction();
      final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
      __db.beginTransaction();
      try {
         _stmt.executeUpdateDelete();
         __db.setTransactionSuccessful();
      } finally {
         __db.endTransaction();
         __preparedStmtOfDeleteAll.release(_stmt);
      }
   }

   @Override
   public void deleteByUserIdAndType(Long uid, NotificationTypes notificationType) {
      __db.assertNotSuspendingTransaction();
      final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUserIdAndType.acquire();
      if (uid == null) {
         _stmt.bindNull(1);
      } else {
         _stmt.bindLong(1, uid);
      }
      // The type goes through the same toIndex call as the insert, so a row is deleted only when
      // both its owner and its stored index match.
      _stmt.bindLong(2, __notificationTypeConverter.toIndex(notificationType));
      __db.beginTransaction();
      try {
         _stmt.executeUpdateDelete();
         __db.setTransactionSuccessful();
      } finally {
         __db.endTransaction();
         __preparedStmtOfDeleteByUserIdAndType.release(_stmt);
      }
   }

   @Override
   public List<NotificationEntityModel> getByOwnerUserId(Long ownerUserId) {
      final String _sql = "select * from notificationentitymodel where ownerUserId = ?";
      // The 1 reserves one bind slot for ownerUserId; a null owner binds NULL and returns an empty
      // list.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      if (ownerUserId == null) {
        _statement.bindNull(1);
      } else {
        _statement.bindLong(1, ownerUserId);
      }
      __db.assertNotSuspendingTransaction();
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
        final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
        // Presized to the row count; with no matching rows the method returns an empty list, not
        // null.
        final List<NotificationEntityModel> _result = new ArrayList<NotificationEntityModel>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final NotificationEntityModel _item;
          final Long _tmpOwnerUserId;
          if (_cursor.isNull(_cursorIndexOfOwnerUserId)) {
            _tmpOwnerUserId = null;
          } else {
            _tmpOwnerUserId = _cursor.getLong(_cursorIndexOfOwnerUserId);
          }
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfType);
          final NotificationTypes _tmpType;
          // The stored integer is turned back into a NotificationTypes value by the same converter
          // that produced it.
          _tmpType = __notificationTypeConverter.fromIndex(_tmp);
          // Owner and type go through the constructor, and uid is set afterwards with the setter.
          _item = new NotificationEntityModel(_tmpOwnerUserId,_tmpType);
          final int _tmpUid;
          _tmpUid = _cursor.getInt(_cursorIndexOfUid);
          _item.setUid(_tmpUid);
          _result.add(_item);
        }
        return _result;
      } finally {
        _cursor.close();
        // Closing the cursor and releasing the query in finally frees both even when reading a row
        // throws.
        _statement.release();
      }
   }
}
