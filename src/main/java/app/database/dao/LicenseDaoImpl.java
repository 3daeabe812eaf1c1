/*
 * Persists a ServiceOffer in the license table and reads one back. insert and clear each run in
 * their own transaction, using the insert adapter and delete statement built in the constructor.
 * getData maps only the first row of a SELECT over the table into a ServiceOffer, and returns null
 * when the table is empty. insert does not remove existing rows, so after two inserts without a
 * clear, getData returns whichever row SQLite yields first. Every method checks that it is off the
 * main thread.
 */
package app.database.dao;

import static androidx.room.util.CursorUtil.getColumnIndexOrThrow;

import android.database.Cursor;

import com.gartetia.android.model.ServiceOffer;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

public final class LicenseDaoImpl implements LicenseDao {
   /**
    * The adapter and the delete statement compile their SQL against this same database.
    */
   public final RoomDatabase database;

   public final LicenseInsertAdapter insertAdapter;

   public final LicenseDeleteQuery deleteQuery;

   public LicenseDaoImpl(RoomDatabase database) {
      this.database = database;
      this.insertAdapter = new LicenseInsertAdapter(database);
      this.deleteQuery = new LicenseDeleteQuery(database);
   }

   @Override
   public void clear() {
      this.database.assertNotMainThread();
      // The borrowed statement goes back through release in the finally block, after the
      // transaction has ended.
      androidx.sqlite.db.SupportSQLiteStatement statement = this.deleteQuery.acquire();
      this.database.beginTransaction();
      try {
         statement.executeUpdateDelete();
         // Only reached if the delete did not throw; endTransaction commits when this was set and
         // rolls back otherwise.
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         this.deleteQuery.release(statement);
      }
   }

   @Override
   public void insert(ServiceOffer serviceOffer) {
      this.database.assertNotMainThread();
      this.database.beginTransaction();
      try {
         // Inserts exactly one row; a constraint conflict throws from here and the transaction is
         // rolled back.
         this.insertAdapter.insert(serviceOffer);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }
   }

   @Override
   public ServiceOffer getData() {
      // There are no arguments to bind; the pooled query is released in the finally block.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM license ", 0);
      this.database.assertNotMainThread();


      // The cursor is used directly, not copied, and no cancellation signal is passed.
      Cursor cursor = androidx.room.util.DBUtil.query(database, query, false, null);
      // Declared outside the try so it can be returned after the finally block has closed the
      // cursor.
      ServiceOffer serviceOffer;
      try {
         // All 24 column indexes are resolved before any row is read. If the table lacks one of
         // these columns, getColumnIndexOrThrow throws and no object is built.
         int rowId = getColumnIndexOrThrow(cursor, "row_id");
         int id = getColumnIndexOrThrow(cursor, "id");
         int licensePriceUnit = getColumnIndexOrThrow(cursor, "license_price_unit");
         int serviceTitle = getColumnIndexOrThrow(cursor, "service_title");
         int servicePrice = getColumnIndexOrThrow(cursor, "service_price");
         int licensePrice = getColumnIndexOrThrow(cursor, "license_price");

         int pageTitle = getColumnIndexOrThrow(cursor, "page_title");
         int finalTitle = getColumnIndexOrThrow(cursor, "final_title");

         int finalPriceUnit = getColumnIndexOrThrow(cursor, "final_price_unit");
         int finalPrice = getColumnIndexOrThrow(cursor, "final_price");

         int licenseTitle = getColumnIndexOrThrow(cursor, "license_title");
         int licenseSubtitle = getColumnIndexOrThrow(cursor, "license_subtitle");
         int buttonText = getColumnIndexOrThrow(cursor, "button_text");

         int demoWarnText = getColumnIndexOrThrow(cursor, "demo_warn_text");
         int contactUsText = getColumnIndexOrThrow(cursor, "contact_us_text");
         int contactUsPhone = getColumnIndexOrThrow(cursor, "contact_us_phone");
         int demoWarnColor = getColumnIndexOrThrow(cursor, "demo_warn_color");
         int demoWarnBackgroundColor = getColumnIndexOrThrow(cursor, "demo_warn_background_color");

         int discountPercent = getColumnIndexOrThrow(cursor, "discount_percent");
         int discountPriceTitle = getColumnIndexOrThrow(cursor, "discount_price_title");
         int discountPrice = getColumnIndexOrThrow(cursor, "discount_price");
         int discountPriceUnit = getColumnIndexOrThrow(cursor, "discount_price_unit");

         int finalOldPrice = getColumnIndexOrThrow(cursor, "final_old_price");
         int finalOldPriceUnit = getColumnIndexOrThrow(cursor, "final_old_price_unit");

         // Only the first row is mapped and any further rows are ignored; an empty table falls to
         // the else branch.
         if (cursor.moveToFirst()) {
            serviceOffer = new ServiceOffer();
            // row_id and id are read as ints without a null check; every other column is a
            // nullable string.
            serviceOffer.index = cursor.getInt(rowId);
            serviceOffer.setOfferId(cursor.getInt(id));
            // Prices, the discount percent and the colours are all kept as the strings stored,
            // with SQL NULL mapped to null.
            serviceOffer.setLicensePriceUnit((cursor.isNull(licensePriceUnit) ? null : cursor.getString(licensePriceUnit)));
            serviceOffer.setServiceTitle((cursor.isNull(serviceTitle) ? null : cursor.getString(serviceTitle)));
            serviceOffer.setServicePrice((cursor.isNull(servicePrice) ? null : cursor.getString(servicePrice)));
            serviceOffer.setLicensePrice((cursor.isNull(licensePrice) ? null : cursor.getString(licensePrice)));

            serviceOffer.setPageTitle((cursor.isNull(pageTitle) ? null : cursor.getString(pageTitle)));
            serviceOffer.setFinalTitle((cursor.isNull(finalTitle) ? null : cursor.getString(finalTitle)));

            serviceOffer.setFinalPriceUnit((cursor.isNull(finalPriceUnit) ? null : cursor.getString(finalPriceUnit)));
            serviceOffer.setFinalPrice((cursor.isNull(finalPrice) ? null : cursor.getString(finalPrice)));

            serviceOffer.setLicenseTitle((cursor.isNull(licenseTitle) ? null : cursor.getString(licenseTitle)));
            serviceOffer.setLicenseSubtitle((cursor.isNull(licenseSubtitle) ? null : cursor.getString(licenseSubtitle)));
            serviceOffer.setButtonText((cursor.isNull(buttonText) ? null : cursor.getString(buttonText)));

            serviceOffer.setDemoWarnText((cursor.isNull(demoWarnText) ? null : cursor.getString(demoWarnText)));
            serviceOffer.setContactUsText((cursor.isNull(contactUsText) ? null : cursor.getString(contactUsText)));
            serviceOffer.setContactUsPhone((cursor.isNull(contactUsPhone) ? null : cursor.getString(contactUsPhone)));
            serviceOffer.setDemoWarnColor((cursor.isNull(demoWarnColor) ? null : cursor.getString(demoWarnColor)));
            serviceOffer.setDemoWarnBackgroundColor((cursor.isNull(demoWarnBackgroundColor) ? null : cursor.getString(demoWarnBackgroundColor)));


            serviceOffer.setDiscountPercent((cursor.isNull(discountPercent) ? null : cursor.getString(discountPercent)));
            serviceOffer.setDiscountPriceTitle((cursor.isNull(discountPriceTitle) ? null : cursor.getString(discountPriceTitle)));
            serviceOffer.setDiscountPrice((cursor.isNull(discountPrice) ? null : cursor.getString(discountPrice)));
            serviceOffer.setDiscountPriceUnit((cursor.isNull(discountPriceUnit) ? null : cursor.getString(discountPriceUnit)));

            serviceOffer.setFinalOldPrice((cursor.isNull(finalOldPrice) ? null : cursor.getString(finalOldPrice)));
            serviceOffer.setFinalOldPriceUnit((cursor.isNull(finalOldPriceUnit) ? null : cursor.getString(finalOldPriceUnit)));

         } else {
            // For an empty table callers get null, not an empty ServiceOffer, so they must check
            // for it before use.
            serviceOffer = null;
         }
      } finally {
         // Runs before the return below, so the cursor is already closed when serviceOffer is
         // handed back.
         cursor.close();
         query.release();
      }
      return serviceOffer;
   }

}
