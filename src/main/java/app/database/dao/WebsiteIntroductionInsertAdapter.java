package app.database.dao;

import com.gartetia.android.model.ServiceInfo;

import d1.d;
import d1.o_2;
import h1.f_2;

public final class WebsiteIntroductionInsertAdapter extends d {
    public WebsiteIntroductionInsertAdapter(o_2 RoomDatabase) {
        super(RoomDatabase);
    }

    // A row_id of 0 is bound as NULL so SQLite assigns a new one.
    @Override
    public final String b() {
        return "INSERT OR ABORT INTO `websiteIntroduction` (`row_id`,`faq_json`,`sample_websites_json`,`buy_subscription_button_json`) VALUES (nullif(?, 0),?,?,?)";
    }
    /**
     * Each ...ToJson() method is called once for the null test and again for binding, at indexes 2
     * to 4 in the column order of b().
     */
    @Override
    public final void d(f_2 statement, Object obj) {
        ServiceInfo serviceInfo = (ServiceInfo) obj;
        statement.E(1, (long) serviceInfo.position);
        if (serviceInfo.faqToJson() == null) {
            statement.a0(2);
        } else {
            statement.j(2, serviceInfo.faqToJson());
        }
        if (serviceInfo.sampleWebsitesToJson() == null) {
            statement.a0(3);
        } else {
            statement.j(3, serviceInfo.sampleWebsitesToJson());
        }
        if (serviceInfo.buySubscriptionButtonToJson() == null) {
            statement.a0(4);
        } else {
            statement.j(4, serviceInfo.buySubscriptionButtonToJson());
        }
    }
}
