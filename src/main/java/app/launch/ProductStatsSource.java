/*
 * Serves the "products" upload settings from the app database: t returns their count, u their size
 * in KB, v their formats.
 */
package app.launch;

import com.gartetia.android.database.AppDatabase;
import com.gartetia.android.utils.MyApplication;

import app.database.dao.UploadSettingsDao;

public final class ProductStatsSource extends androidx.databinding.a_2 {
    public ProductStatsSource() {
        super(0);
    }

    @Override
    public final int t() {
        // Each call looks up the settings row afresh; nothing is cached between the three methods.
        UploadSettingsDao dao = AppDatabase.getInstance(MyApplication.appContext).uploadSettingsDao();
        return dao.getData("products").count;
    }

    @Override
    public final double u() {
        UploadSettingsDao dao = AppDatabase.getInstance(MyApplication.appContext).uploadSettingsDao();
        return dao.getData("products").sizeInKb;
    }

    @Override
    public final String v() {
        UploadSettingsDao dao = AppDatabase.getInstance(MyApplication.appContext).uploadSettingsDao();
        return dao.getData("products").formats;
    }
}
