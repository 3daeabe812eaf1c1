package app.database.dao;

import android.database.Cursor;

import androidx.activity.m_2;

import com.gartetia.android.model.ServiceInfo;

import d1.o_2;
import d1.q_2;
import h1.f_2;

/**
 * Holds ServiceInfo rows, but getData only ever returns the first one.
 */
public final class WebsiteIntroductionDaoImpl implements WebsiteIntroductionDao {

    public final o_2 database;
    public final WebsiteIntroductionInsertAdapter insertAdapter;
    public final WebsiteIntroductionDeleteAdapter deleteAdapter;

    public WebsiteIntroductionDaoImpl(o_2 RoomDatabase) {
        this.database = RoomDatabase;
        this.insertAdapter = new WebsiteIntroductionInsertAdapter(RoomDatabase);
        this.deleteAdapter = new WebsiteIntroductionDeleteAdapter(RoomDatabase);
    }

    /**
     * deleteAdapter.c() runs in finally after database.l(), on both the success path and the
     * failure path.
     */
    @Override
    public final void deleteAll() {
        this.database.b();
        f_2 acquire = deleteAdapter.a();
        this.database.c();
        try {
            acquire.n();
            this.database.p();
        } finally {
            this.database.l();
            this.deleteAdapter.c(acquire);
        }
    }

    /**
     * Earlier rows are not removed here. If f() throws, p() is skipped while l() still runs.
     */
    @Override
    public final void insert(ServiceInfo serviceInfo) {
        this.database.b();
        this.database.c();
        try {
            this.insertAdapter.f(serviceInfo);
            this.database.p();
        } finally {
            this.database.l();
        }
    }

    /**
     * Returns null when the table is empty. With several rows only the first is used, and with no
     * ORDER BY SQLite decides which row that is.
     */
    @Override
    public final ServiceInfo getData() {
        ServiceInfo _result = null;
        // SQLite matches table names case-insensitively, so this reads the table the insert
        // adapter writes as websiteIntroduction.
        q_2 _statement = q_2.m(0, "SELECT * FROM WebsiteIntroduction ");
        this.database.b();
        Cursor _cursor = androidx.activity.o_2.P(this.database, _statement);
        try {
            int row_idIndex = m_2.u(_cursor, "row_id");
            int faq_jsonIndex = m_2.u(_cursor, "faq_json");
            int sample_websites_jsonIndex = m_2.u(_cursor, "sample_websites_json");
            int buy_subscription_button_jsonIndex = m_2.u(_cursor, "buy_subscription_button_json");
            if (_cursor.moveToFirst()) {
                ServiceInfo _tmpResult = new ServiceInfo();
                _tmpResult.position = _cursor.getInt(row_idIndex);
                _tmpResult.faqJson = _cursor.isNull(faq_jsonIndex) ? null : _cursor.getString(faq_jsonIndex);
                _tmpResult.sampleWebsitesJson = _cursor.isNull(sample_websites_jsonIndex) ? null : _cursor.getString(sample_websites_jsonIndex);
                _tmpResult.buySubscriptionButtonJson = _cursor.isNull(buy_subscription_button_jsonIndex) ? null : _cursor.getString(buy_subscription_button_jsonIndex);
                _result = _tmpResult;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
