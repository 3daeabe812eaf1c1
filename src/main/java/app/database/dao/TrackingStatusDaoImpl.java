/*
 * Saves lists of TrackingStatus into the trackingStatus table, empties it, and reads every row
 * back. The constructor creates one insert adapter and one delete statement on the given
 * RoomDatabase and keeps them for the object's lifetime. insert and clear each commit or roll back
 * as one transaction. getData builds a new TrackingStatus for each row of an unfiltered SELECT.
 * None of the methods may run on the main thread.
 */
package app.database.dao;

import static androidx.room.util.CursorUtil.getColumnIndexOrThrow;

import android.database.Cursor;

import com.gartetia.android.model.TrackingStatus;

import java.util.ArrayList;
import java.util.List;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

public final class TrackingStatusDaoImpl implements TrackingStatusDao {
   public final RoomDatabase database;

   public final TrackingStatusInsertAdapter insertAdapter;

   public final TrackingStatusDeleteQuery deleteQuery;

   public TrackingStatusDaoImpl(RoomDatabase database) {
      this.database = database;
      this.insertAdapter = new TrackingStatusInsertAdapter(database);
      this.deleteQuery = new TrackingStatusDeleteQuery(database);
   }

   @Override
   public void clear() {
      this.database.assertNotMainThread();
      // Taken from the shared statement and given back in finally, after endTransaction, even when
      // the delete throws.
      androidx.sqlite.db.SupportSQLiteStatement statement = this.deleteQuery.acquire();
      this.database.beginTransaction();
      try {
         statement.executeUpdateDelete();
         // Skipped if executeUpdateDelete throws, in which case endTransaction undoes the delete.
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         this.deleteQuery.release(statement);
      }
   }

   @Override
   public void insert(List<TrackingStatus> TrackingStatusList) {
      this.database.assertNotMainThread();
      this.database.beginTransaction();
      try {
         // One INSERT per element; the first conflict throws, and the rows before it in the same
         // list are rolled back with the transaction.
         this.insertAdapter.insert(TrackingStatusList);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }
   }

   @Override
   public ArrayList getData() {
      // Selects every row and column with no ordering and zero bind arguments.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM trackingStatus ", 0);
      this.database.assertNotMainThread();


      Cursor cursor = androidx.room.util.DBUtil.query(database, query, false, null);
      try {
         // Indexes are found by column name; a missing column throws before any row is read.
         int rowId = getColumnIndexOrThrow(cursor, "row_id");
         int subtitle = getColumnIndexOrThrow(cursor, "subtitle");
         int smsTitle = getColumnIndexOrThrow(cursor, "sms_title");
         int id = getColumnIndexOrThrow(cursor, "id");
         int title = getColumnIndexOrThrow(cursor, "title");
         int imageUrl = getColumnIndexOrThrow(cursor, "image_url");
         // Sized from the row count; an empty table yields an empty list.
         ArrayList trackingStatusList = new ArrayList<TrackingStatus>(cursor.getCount());
         while (cursor.moveToNext()) {
            TrackingStatus trackingStatus = new TrackingStatus();
            trackingStatus.position = cursor.getInt(rowId);
            // Strings go through isNull so that SQL NULL stays null; row_id and id are read as
            // plain ints.
            trackingStatus.setSubtitle((cursor.isNull(subtitle) ? null : cursor.getString(subtitle)));
            trackingStatus.setSmsTitle((cursor.isNull(smsTitle) ? null : cursor.getString(smsTitle)));
            trackingStatus.setId(cursor.getInt(id));
            trackingStatus.setTitle((cursor.isNull(title) ? null : cursor.getString(title)));
            trackingStatus.extra = (cursor.isNull(imageUrl) ? null : cursor.getString(imageUrl));
            trackingStatusList.add(trackingStatus);
         }
         return trackingStatusList;
      } finally {
         // The cursor is closed and then the pooled query released, on every exit path.
         cursor.close();
         query.release();
      }
   }
}
