/*
 * Keeps the accountingTimePeriods table in step with lists of AccountingTimePeriod, using Room's
 * statement classes directly. The constructor creates the insert adapter and the delete statement
 * once, on the shared RoomDatabase, and they are reused. insert and clear each wrap their work in
 * a transaction. getData maps every row of a plain SELECT into a new object. All three methods
 * refuse to run on the main thread.
 */
package app.database.dao;

import static androidx.room.util.CursorUtil.getColumnIndexOrThrow;

import android.database.Cursor;

import com.gartetia.android.model.AccountingTimePeriod;

import java.util.ArrayList;
import java.util.List;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

public final class AccountingTimePeriodDaoImpl implements AccountingTimePeriodDao {
   public final RoomDatabase database;

   public final AccountingTimePeriodInsertAdapter insertAdapter;

   public final AccountingTimePeriodDeleteQuery deleteQuery;

   public AccountingTimePeriodDaoImpl(RoomDatabase database) {
      this.database = database;
      this.insertAdapter = new AccountingTimePeriodInsertAdapter(database);
      this.deleteQuery = new AccountingTimePeriodDeleteQuery(database);
   }

   @Override
   public void clear() {
      this.database.assertNotMainThread();
      // Released in the finally block, so later clear calls get the cached statement back even if
      // the delete throws.
      androidx.sqlite.db.SupportSQLiteStatement statement = this.deleteQuery.acquire();
      this.database.beginTransaction();
      try {
         statement.executeUpdateDelete();
         // Reached only when the delete succeeded; otherwise endTransaction rolls back.
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         this.deleteQuery.release(statement);
      }
   }

   @Override
   public void insert(List<AccountingTimePeriod> accountingTimePeriodList) {
      this.database.assertNotMainThread();
      this.database.beginTransaction();
      try {
         // An empty list runs no INSERT and just commits an empty transaction.
         this.insertAdapter.insert(accountingTimePeriodList);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }
   }

   @Override
   public ArrayList getData() {
      // There is no WHERE or ORDER BY, so the rows come back in SQLite's own order.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM accountingTimePeriods", 0);
      this.database.assertNotMainThread();


      Cursor cursor = androidx.room.util.DBUtil.query(database, query, false, null);
      try {
         // A renamed or missing column fails here, before the loop starts.
         int rowId = getColumnIndexOrThrow(cursor, "row_id");
         int days = getColumnIndexOrThrow(cursor, "days");
         int id = getColumnIndexOrThrow(cursor, "id");
         int title = getColumnIndexOrThrow(cursor, "title");
         // Capacity is the row count: three stored periods give a list of size three after the
         // loop.
         ArrayList accountingTimePeriodList = new ArrayList<AccountingTimePeriod>(cursor.getCount());
         while (cursor.moveToNext()) {
            AccountingTimePeriod accountingTimePeriod = new AccountingTimePeriod();
            accountingTimePeriod.position = cursor.getInt(rowId);
            accountingTimePeriod.setDays(cursor.getInt(days));
            accountingTimePeriod.setId(cursor.getInt(id));
            accountingTimePeriod.setTitle((cursor.isNull(title) ? null : cursor.getString(title)));
            accountingTimePeriodList.add(accountingTimePeriod);
         }
         return accountingTimePeriodList;
      } finally {
         // The cursor is closed first and the pooled query released second, whether mapping
         // succeeded or threw.
         cursor.close();
         query.release();
      }
   }
}
