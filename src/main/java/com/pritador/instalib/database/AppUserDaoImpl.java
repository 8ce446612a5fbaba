/*
 * Stores and reads app user accounts in the AppUserModel table through Room. The constructor
 * builds each SQL statement once, as adapters and shared statements held in final fields. Each
 * write method then runs its statement in its own transaction on the shared RoomDatabase, and the
 * transaction commits only if no exception is thrown. The two read methods run a SELECT, look up
 * column positions by name, and copy each row field by field into a new AppUserModel. No method
 * here sets the default flag on one row only, so making one user the sole default takes
 * updateAllDefaultToFalse followed by an update or insert with isDefault true.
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

import com.pritador.instalib.database.models.AppUserModel;

import java.util.ArrayList;
import java.util.List;

public final class AppUserDaoImpl implements AppUserDao {
   /**
    * The database every statement runs on and every transaction begins and ends on; it is passed
    * to each adapter in the constructor.
    */
   private final RoomDatabase __db;

   /**
    * Prepared insert for one AppUserModel; insert uses it to get back the new row id.
    */
   private final EntityInsertionAdapter<AppUserModel> __insertionAdapterOfAppUserModel;

   /**
    * Prepared update that matches rows by uid; updateUser and updateUsers both use it.
    */
   private final EntityDeletionOrUpdateAdapter<AppUserModel> __updateAdapterOfAppUserModel;

   /**
    * Shared statement with no parameters; it is acquired and released around each
    * updateAllDefaultToFalse call.
    */
   private final SharedSQLiteStatement __preparedStmtOfClearDefault;

   /**
    * Shared statement with one parameter, the userId to delete by.
    */
   private final SharedSQLiteStatement __preparedStmtOfDeleteByUserId;

   public AppUserDaoImpl(RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfAppUserModel = new EntityInsertionAdapter<AppUserModel>(__db) {
         @Override
         public String createQuery() {
            // nullif(?, 0) turns a uid of 0 into NULL, so a model whose uid is still 0 lets SQLite
            // pick the key when uid is the integer primary key. With OR ABORT, a constraint
            // conflict such as a duplicate uid fails the statement with an exception instead of
            // replacing the row.
            return "INSERT OR ABORT INTO `AppUserModel` (`uid`,`userId`,`userName`,`email`,`fullName`,`profilePictureUrl`,`isDefault`,`cookie`,`isDataInit`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, AppUserModel entity) {
            // Parameter indexes start at 1 and follow the column list above: uid 1, userId 2, the
            // four text fields 3 to 6, isDefault 7, cookie 8, isDataInit 9.
            statement.bindLong(1, entity.getUid());
            // userId is a boxed Long, so a null id binds SQL NULL rather than 0.
            if (entity.getUserId() == null) {
               statement.bindNull(2);
            } else {
               statement.bindLong(2, entity.getUserId());
            }
            if (entity.getUserName() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entity.getUserName());
            }
            if (entity.getEmail() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, entity.getEmail());
            }
            if (entity.getFullName() == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, entity.getFullName());
            }
            if (entity.getProfilePictureUrl() == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, entity.getProfilePictureUrl());
            }
            // Booleans are stored as integers, for example isDefault true binds 1 and false binds
            // 0. The readers below turn any nonzero value back into true.
            final int _tmp = entity.isDefault() ? 1 : 0;
            statement.bindLong(7, _tmp);
            if (entity.getCookie() == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, entity.getCookie());
            }
            final int _tmp_1 = entity.isDataInit() ? 1 : 0;
            statement.bindLong(9, _tmp_1);
         }
      };
      // The deletion adapter is built but never kept.
      new EntityDeletionOrUpdateAdapter<AppUserModel>(__db) {
         @Override
         public String createQuery() {
            return "DELETE FROM `AppUserModel` WHERE `uid` = ?";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, AppUserModel entity) {
            statement.bindLong(1, entity.getUid());
         }
      };
      this.__updateAdapterOfAppUserModel = new EntityDeletionOrUpdateAdapter<AppUserModel>(__db) {
         @Override
         public String createQuery() {
            // Ten parameters: the first nine set every column, including uid itself, and the tenth
            // is the uid in the WHERE clause. A model whose uid matches no row changes nothing and
            // raises no error.
            return "UPDATE OR ABORT `AppUserModel` SET `uid` = ?,`userId` = ?,`userName` = ?,`email` = ?,`fullName` = ?,`profilePictureUrl` = ?,`isDefault` = ?,`cookie` = ?,`isDataInit` = ? WHERE `uid` = ?";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, AppUserModel entity) {
            statement.bindLong(1, entity.getUid());
            if (entity.getUserId() == null) {
               statement.bindNull(2);
            } else {
               statement.bindLong(2, entity.getUserId());
            }
            if (entity.getUserName() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entity.getUserName());
            }
            if (entity.getEmail() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, entity.getEmail());
            }
            if (entity.getFullName() == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, entity.getFullName());
            }
            if (entity.getProfilePictureUrl() == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, entity.getProfilePictureUrl());
            }
            final int _tmp = entity.isDefault() ? 1 : 0;
            statement.bindLong(7, _tmp);
            if (entity.getCookie() == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, entity.getCookie());
            }
            final int _tmp_1 = entity.isDataInit() ? 1 : 0;
            statement.bindLong(9, _tmp_1);
            // The WHERE parameter gets the same uid as parameter 1, so the row keeps its key while
            // all other columns are overwritten.
            statement.bindLong(10, entity.getUid());
         }
      };
      this.__preparedStmtOfClearDefault = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            // There is no WHERE clause, so every row's isDefault becomes 0, rows already at 0
            // included.
            return "UPDATE appusermodel SET isDefault = 0";
         }
      };
      this.__preparedStmtOfDeleteByUserId = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            // A single call removes every row with this userId, so duplicate rows for one account
            // are all deleted.
            return "DELETE FROM appusermodel WHERE userId = ?";
         }
      };
   }

   @Override
   public long insert(AppUserModel user) {
      // Room throws here if the call is made from inside a suspending coroutine transaction, where
      // this blocking call is not allowed.
      __db.assertNotSuspendingTransaction();
      __db.beginTransaction();
      try {
         // Returns the row id SQLite assigned, or the uid given when it was nonzero. If an
         // exception is thrown, setTransactionSuccessful is skipped and endTransaction rolls back.
         long _result = __insertionAdapterOfAppUserModel.insertAndReturnId(user);
         __db.setTransactionSuccessful();
         return _result;
      } finally {
         __db.endTransaction();
      }
   }

   @Override
   public void updateUser(AppUserModel user) {
      __db.assertNotSuspendingTransaction();
      __db.beginTransaction();
      try {
         // Runs the update for this one entity; the number of rows changed is dropped.
         __updateAdapterOfAppUserModel.handle(user);
         __db.setTransactionSuccessful();
      } finally {
         __db.endTransaction();
      }
   }

   @Override
   public void updateUsers(List<AppUserModel> users) {
      __db.assertNotSuspendingTransaction();
      __db.beginTransaction();
      try {
         // Each user is updated in turn inside the one transaction, so an exception on any of them
         // rolls back the earlier updates too. An empty list commits an empty transaction.
         __updateAdapterOfAppUserModel.handleMultiple(users);
         __db.setTransactionSuccessful();
      } finally {
         __db.endTransaction();
      }
   }

   @Override
   public void updateAllDefaultToFalse() {
      __db.assertNotSuspendingTransaction();
      // The statement is acquired before the transaction and released only in the finally block,
      // after endTransaction, so another caller cannot reuse it while it is still running.
      final SupportSQLiteStatement _stmt = __preparedStmtOfClearDefault.acquire();
      __db.beginTransaction();
      try {
         _stmt.executeUpdateDelete();
         __db.setTransactionSuccessful();
      } finally {
         __db.endTransaction();
         // Releasing returns the compiled statement to the shared slot; without it, later calls
         // would compile a new statement each time.
         __preparedStmtOfClearDefault.release(_stmt);
      }
   }

   @Override
   public void deleteByUserId(Long userId) {
      __db.assertNotSuspendingTransaction();
      final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUserId.acquire();
      // A null id binds NULL. Because "userId = NULL" is never true in SQL, no row is deleted.
      if (userId == null) {
         _stmt.bindNull(1);
      } else {
         _stmt.bindLong(1, userId);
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

   @Override
   public List<AppUserModel> getAllUsers() {
      // Reads every stored user, in whatever order SQLite returns the rows, since there is no
      // ORDER BY.
      final String _sql = "SELECT * FROM appusermodel";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      __db.assertNotSuspendingTransaction();
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
         // Column positions are found once by name before the loop; a missing column throws right
         // away instead of misreading each row.
         final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
         final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
         final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
         final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
         final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
         final int _cursorIndexOfProfilePictureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profilePictureUrl");
         final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
         final int _cursorIndexOfCookie = CursorUtil.getColumnIndexOrThrow(_cursor, "cookie");
         final int _cursorIndexOfIsDataInit = CursorUtil.getColumnIndexOrThrow(_cursor, "isDataInit");
         // The list is sized to the row count, so an empty table gives an empty list, never null.
         final List<AppUserModel> _result = new ArrayList<AppUserModel>(_cursor.getCount());
         while (_cursor.moveToNext()) {
            AppUserModel _item;
            _item = new AppUserModel();
            final int _tmpUid;
            _tmpUid = _cursor.getInt(_cursorIndexOfUid);
            _item.setUid(_tmpUid);
            final Long _tmpUserId;
            // isNull is checked first so that a NULL userId stays null instead of being read as a
            // number.
            if (_cursor.isNull(_cursorIndexOfUserId)) {
               _tmpUserId = null;
            } else {
               _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            }
            _item.setUserId(_tmpUserId);
            final String _tmpUserName;
            // getString gives null for a NULL column, so the text fields need no separate null
            // check.
            _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            _item.setUserName(_tmpUserName);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            _item.setEmail(_tmpEmail);
            final String _tmpFullName;
            _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
            _item.setFullName(_tmpFullName);
            final String _tmpProfilePictureUrl;
            _tmpProfilePictureUrl = _cursor.getString(_cursorIndexOfProfilePictureUrl);
            _item.setProfilePictureUrl(_tmpProfilePictureUrl);
            final boolean _tmpIsDefault;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
            // Any nonzero stored value reads as true, for example 1 becomes true and 0 becomes
            // false.
            _tmpIsDefault = _tmp != 0;
            _item.setDefault(_tmpIsDefault);
            final String _tmpCookie;
            _tmpCookie = _cursor.getString(_cursorIndexOfCookie);
            _item.setCookie(_tmpCookie);
            final boolean _tmpIsDataInit;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDataInit);
            _tmpIsDataInit = _tmp_1 != 0;
            _item.setDataInit(_tmpIsDataInit);
            _result.add(_item);
         }
         return _result;
      } finally {
         _cursor.close();
         // The cursor is closed and the query returned to Room's pool in finally, so both happen
         // even if mapping a row throws.
         _statement.release();
      }
   }

   @Override
   public AppUserModel getDefaultUser() {
      // Matches every row flagged default, but only the first one is read below.
      final String _sql = "SELECT * FROM appusermodel WHERE isDefault = 1";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      __db.assertNotSuspendingTransaction();
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
         final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
         final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
         final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
         final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
         final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
         final int _cursorIndexOfProfilePictureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profilePictureUrl");
         final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
         final int _cursorIndexOfCookie = CursorUtil.getColumnIndexOrThrow(_cursor, "cookie");
         final int _cursorIndexOfIsDataInit = CursorUtil.getColumnIndexOrThrow(_cursor, "isDataInit");
         final AppUserModel _result;
         // Zero matching rows returns null. If more than one row has isDefault = 1, only the first
         // is returned and the rest are ignored.
         if (_cursor.moveToFirst()) {
            _result = new AppUserModel();
            final int _tmpUid;
            _tmpUid = _cursor.getInt(_cursorIndexOfUid);
            _result.setUid(_tmpUid);
            final Long _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
               _tmpUserId = null;
            } else {
               _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            }
            _result.setUserId(_tmpUserId);
            final String _tmpUserName;
            _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            _result.setUserName(_tmpUserName);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            _result.setEmail(_tmpEmail);
            final String _tmpFullName;
            _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
            _result.setFullName(_tmpFullName);
            final String _tmpProfilePictureUrl;
            _tmpProfilePictureUrl = _cursor.getString(_cursorIndexOfProfilePictureUrl);
            _result.setProfilePictureUrl(_tmpProfilePictureUrl);
            final boolean _tmpIsDefault;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
            _tmpIsDefault = _tmp != 0;
            _result.setDefault(_tmpIsDefault);
            final String _tmpCookie;
            _tmpCookie = _cursor.getString(_cursorIndexOfCookie);
            _result.setCookie(_tmpCookie);
            final boolean _tmpIsDataInit;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDataInit);
            _tmpIsDataInit = _tmp_1 != 0;
            _result.setDataInit(_tmpIsDataInit);
         } else {
            _result = null;
         }
         return _result;
      } finally {
         _cursor.close();
         _statement.release();
      }
   }
}
