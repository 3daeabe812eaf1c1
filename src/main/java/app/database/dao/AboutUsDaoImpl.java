/*
 * Stores, empties and reads the aboutUses table through Room's low-level statement classes. The
 * constructor creates one insert adapter and one delete statement on the given RoomDatabase and
 * keeps them for the object's lifetime. insert and clear each run inside their own transaction.
 * getData runs a plain SELECT and maps every row into a new AboutUs. Each method first checks that
 * it is not on the main thread. clear and insert are separate transactions, so a reader between
 * the two calls can see an empty table.
 */
package app.database.dao;

import static androidx.room.util.CursorUtil.getColumnIndexOrThrow;

import android.database.Cursor;

import com.gartetia.android.model.AboutUs;

import java.util.ArrayList;
import java.util.List;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

public final class AboutUsDaoImpl implements AboutUsDao {
   public final RoomDatabase database;

   public final AboutUsInsertAdapter insertAdapter;

   public final AboutUsDeleteQuery deleteQuery;

   public AboutUsDaoImpl(RoomDatabase database) {
      this.database = database;
      this.insertAdapter = new AboutUsInsertAdapter(database);
      this.deleteQuery = new AboutUsDeleteQuery(database);
   }

   @Override
   public void clear() {
      // Room throws here when called on the main thread, unless the database was built to allow
      // main-thread queries.
      this.database.assertNotMainThread();
      // Borrows the shared compiled DELETE statement; the finally block hands it back through
      // release after the transaction has ended.
      androidx.sqlite.db.SupportSQLiteStatement statement = this.deleteQuery.acquire();
      this.database.beginTransaction();
      try {
         statement.executeUpdateDelete();
         // Not reached if executeUpdateDelete throws; endTransaction then rolls the delete back
         // and no row is removed.
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         this.deleteQuery.release(statement);
      }
   }

   @Override
   public void insert(List<AboutUs> aboutUses) {
      this.database.assertNotMainThread();
      this.database.beginTransaction();
      try {
         // The adapter binds and executes one INSERT per list element. A conflict throws and skips
         // setTransactionSuccessful, so rows already inserted from this list are rolled back too.
         this.insertAdapter.insert(aboutUses);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }
   }

   @Override
   public ArrayList getData() {
      // Pooled query with zero bind arguments; release in the finally block returns it to the
      // pool.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM aboutUses ", 0);
      this.database.assertNotMainThread();


      // false means the cursor is used directly rather than copied, and null means no cancellation
      // signal.
      Cursor cursor = androidx.room.util.DBUtil.query(database, query, false, null);
      try {
         // Column indexes are looked up by name once, before the loop; a missing column throws
         // IllegalArgumentException before any row is read.
         int rowId = getColumnIndexOrThrow(cursor, "row_id");
         int link = getColumnIndexOrThrow(cursor, "link");
         int id = getColumnIndexOrThrow(cursor, "id");
         int title = getColumnIndexOrThrow(cursor, "title");
         int type = getColumnIndexOrThrow(cursor, "type");
         int imageUrl = getColumnIndexOrThrow(cursor, "image_url");
         int socialsJson = getColumnIndexOrThrow(cursor, "socials_json");

         // Presized to the row count; an empty table yields an empty list, never null.
         ArrayList aboutUses = new ArrayList<AboutUs>(cursor.getCount());
         while (cursor.moveToNext()) {
            AboutUs aboutUs = new AboutUs();
            aboutUs.position = cursor.getInt(rowId);
            // isNull is checked first so that a SQL NULL comes back as Java null; the integer
            // columns row_id and id are read without this check.
            aboutUs.setLink((cursor.isNull(link) ? null : cursor.getString(link)));
            aboutUs.setId(cursor.getInt(id));
            aboutUs.setTitle((cursor.isNull(title) ? null : cursor.getString(title)));
            aboutUs.setType((cursor.isNull(type) ? null : cursor.getString(type)));
            aboutUs.subtitle = (cursor.isNull(imageUrl) ? null : cursor.getString(imageUrl));
            aboutUs.socialLinksJson = (cursor.isNull(socialsJson) ? null : cursor.getString(socialsJson));
            aboutUses.add(aboutUs);
         }
         return aboutUses;
      } finally {
         // Runs on both return and exception: the cursor is closed before the query object goes
         // back to the pool.
         cursor.close();
         query.release();
      }
   }
}
