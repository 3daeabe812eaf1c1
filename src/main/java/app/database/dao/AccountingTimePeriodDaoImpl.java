package app.database.dao;

import static androidx.activity.m_2.u;

import android.database.Cursor;

import com.gartetia.android.model.AccountingTimePeriod;

import java.util.ArrayList;
import java.util.List;

import d1.o_2;
import d1.q_2;

public final class AccountingTimePeriodDaoImpl implements AccountingTimePeriodDao {
   public final o_2 database;

   public final AccountingTimePeriodInsertAdapter insertAdapter;

   public final AccountingTimePeriodDeleteQuery deleteQuery;

   public AccountingTimePeriodDaoImpl(o_2 database) {
      this.database = database;
      this.insertAdapter = new AccountingTimePeriodInsertAdapter(database);
      this.deleteQuery = new AccountingTimePeriodDeleteQuery(database);
   }

   @Override
   public void clear() {
      this.database.b();
      // The statement is returned to deleteQuery in finally, even when the delete throws.
      h1.f_2 statement = this.deleteQuery.a();
      this.database.c();
      try {
         statement.n();
         this.database.p();
      } finally {
         this.database.l();
         this.deleteQuery.c(statement);
      }
   }

   @Override
   public void insert(List<AccountingTimePeriod> accountingTimePeriodList) {
      this.database.b();
      this.database.c();
      try {
         // The whole list goes through one call, so one failing row skips p() for all of them.
         this.insertAdapter.e(accountingTimePeriodList);
         this.database.p();
      } finally {
         this.database.l();
      }
   }

   @Override
   public ArrayList getData() {
      q_2 query = q_2.m(0, "SELECT * FROM accountingTimePeriods");
      this.database.b();


      Cursor cursor = androidx.activity.o_2.P(database, query);
      try {
         int rowId = u(cursor, "row_id");
         int days = u(cursor, "days");
         int id = u(cursor, "id");
         int title = u(cursor, "title");
         // getCount only sizes the list; an empty table gives an empty list, never null.
         ArrayList accountingTimePeriodList = new ArrayList<AccountingTimePeriod>(cursor.getCount());
         while (cursor.moveToNext()) {
            AccountingTimePeriod accountingTimePeriod = new AccountingTimePeriod();
            accountingTimePeriod.rowId = cursor.getInt(rowId);
            // days and id are read with getInt and no null check; only title keeps NULL as null.
            accountingTimePeriod.setDays(cursor.getInt(days));
            accountingTimePeriod.setId(cursor.getInt(id));
            accountingTimePeriod.setTitle((cursor.isNull(title) ? null : cursor.getString(title)));
            accountingTimePeriodList.add(accountingTimePeriod);
         }
         return accountingTimePeriodList;
      } finally {
         cursor.close();
         query.release();
      }
   }
}
