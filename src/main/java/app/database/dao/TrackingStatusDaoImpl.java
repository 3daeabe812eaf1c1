package app.database.dao;

import static androidx.activity.m_2.u;

import android.database.Cursor;

import com.gartetia.android.model.TrackingStatus;

import java.util.ArrayList;
import java.util.List;

import d1.o_2;
import d1.q_2;

public final class TrackingStatusDaoImpl implements TrackingStatusDao {
   public final o_2 database;

   public final TrackingStatusInsertAdapter insertAdapter;

   public final TrackingStatusDeleteQuery deleteQuery;

   public TrackingStatusDaoImpl(o_2 database) {
      this.database = database;
      this.insertAdapter = new TrackingStatusInsertAdapter(database);
      this.deleteQuery = new TrackingStatusDeleteQuery(database);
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
   public void insert(List<TrackingStatus> TrackingStatusList) {
      this.database.b();
      this.database.c();
      try {
         // The whole list goes through one call, so one failing row skips p() for all of them.
         this.insertAdapter.e(TrackingStatusList);
         this.database.p();
      } finally {
         this.database.l();
      }
   }

   @Override
   public ArrayList getData() {
      q_2 query = q_2.m(0, "SELECT * FROM trackingStatus ");
      this.database.b();


      // The cursor is closed and the query released on every path, including the early return.
      Cursor cursor = androidx.activity.o_2.P(database, query);
      try {
         int rowId = u(cursor, "row_id");
         int subtitle = u(cursor, "subtitle");
         int smsTitle = u(cursor, "sms_title");
         int id = u(cursor, "id");
         int title = u(cursor, "title");
         int imageUrl = u(cursor, "image_url");
         // getCount only sizes the list; an empty table gives an empty list, never null.
         ArrayList trackingStatusList = new ArrayList<TrackingStatus>(cursor.getCount());
         while (cursor.moveToNext()) {
            TrackingStatus trackingStatus = new TrackingStatus();
            trackingStatus.rowId = cursor.getInt(rowId);
            trackingStatus.setSubtitle((cursor.isNull(subtitle) ? null : cursor.getString(subtitle)));
            trackingStatus.setSmsTitle((cursor.isNull(smsTitle) ? null : cursor.getString(smsTitle)));
            trackingStatus.setId(cursor.getInt(id));
            trackingStatus.setTitle((cursor.isNull(title) ? null : cursor.getString(title)));
            trackingStatus.imageUrl = (cursor.isNull(imageUrl) ? null : cursor.getString(imageUrl));
            trackingStatusList.add(trackingStatus);
         }
         return trackingStatusList;
      } finally {
         cursor.close();
         query.release();
      }
   }
}
