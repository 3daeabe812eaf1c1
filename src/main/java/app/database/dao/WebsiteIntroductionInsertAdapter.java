/*
 * Binds one ServiceInfo to a reusable INSERT OR ABORT statement. The three text columns are filled
 * with JSON strings produced by the object's own converter methods.
 */
package app.database.dao;

import com.gartetia.android.model.ServiceInfo;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class WebsiteIntroductionInsertAdapter extends EntityInsertionAdapter {
    public WebsiteIntroductionInsertAdapter(RoomDatabase RoomDatabase) {
        super(RoomDatabase);
    }

    // A row_id of 0 is bound as NULL so SQLite assigns a new one.
    @Override
    public final String createQuery() {
        return "INSERT OR ABORT INTO `websiteIntroduction` (`row_id`,`faq_json`,`sample_websites_json`,`buy_subscription_button_json`) VALUES (nullif(?, 0),?,?,?)";
    }
    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        ServiceInfo serviceInfo = (ServiceInfo) obj;
        // position fills the nullif placeholder, so 0 gets a generated row_id and a nonzero value
        // is stored as is.
        statement.bindLong(1, (long) serviceInfo.position);
        // Each converter is called twice, once for the null check and once for the bind. A null
        // result is stored as SQL NULL.
        if (serviceInfo.faqToJson() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, serviceInfo.faqToJson());
        }
        if (serviceInfo.sampleWebsitesToJson() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, serviceInfo.sampleWebsitesToJson());
        }
        if (serviceInfo.buySubscriptionButtonToJson() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, serviceInfo.buySubscriptionButtonToJson());
        }
    }
}
