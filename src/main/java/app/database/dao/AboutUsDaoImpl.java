package app.database.dao;

import static androidx.activity.m_2.u;

import android.database.Cursor;

import com.gartetia.android.model.AboutUs;

import java.util.ArrayList;
import java.util.List;

import d1.o_2;
import d1.q_2;

public final class AboutUsDaoImpl implements AboutUsDao {
   public final o_2 database;

   public final AboutUsInsertAdapter insertAdapter;

   public final AboutUsDeleteQuery deleteQuery;

   public AboutUsDaoImpl(o_2 database) {
      this.database = database;
      this.insertAdapter = new AboutUsInsertAdapter(database);
      this.deleteQuery = new AboutUsDeleteQuery(database);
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
   public void insert(List<AboutUs> aboutUses) {
      this.database.b();
      this.database.c();
      try {
         // The whole list goes through one call, so one failing row skips p() for all of them.
         this.insertAdapter.e(aboutUses);
         this.database.p();
      } finally {
         this.database.l();
      }
   }

   @Override
   public ArrayList getData() {
      q_2 query = q_2.m(0, "SELECT * FROM aboutUses ");
      this.database.b();


      // The cursor is closed and the query released on every path, including the early return.
      Cursor cursor = androidx.activity.o_2.P(database, query);
      try {
         int rowId = u(cursor, "row_id");
         int link = u(cursor, "link");
         int id = u(cursor, "id");
         int title = u(cursor, "title");
         int type = u(cursor, "type");
         int imageUrl = u(cursor, "image_url");
         int socialsJson = u(cursor, "socials_json");

         // getCount only sizes the list; an empty table gives an empty list, never null.
         ArrayList aboutUses = new ArrayList<AboutUs>(cursor.getCount());
         while (cursor.moveToNext()) {
            AboutUs aboutUs = new AboutUs();
            aboutUs.rowId = cursor.getInt(rowId);
            aboutUs.setLink((cursor.isNull(link) ? null : cursor.getString(link)));
            aboutUs.setId(cursor.getInt(id));
            aboutUs.setTitle((cursor.isNull(title) ? null : cursor.getString(title)));
            aboutUs.setType((cursor.isNull(type) ? null : cursor.getString(type)));
            aboutUs.imageUrl = (cursor.isNull(imageUrl) ? null : cursor.getString(imageUrl));
            aboutUs.socialsJson = (cursor.isNull(socialsJson) ? null : cursor.getString(socialsJson));
            aboutUses.add(aboutUs);
         }
         return aboutUses;
      } finally {
         cursor.close();
         query.release();
      }
   }
}
