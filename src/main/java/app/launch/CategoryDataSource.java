/*
 * Exposes the count, formats and sizeInKb of one upload-settings row chosen by category: 0 reads
 * the "store_banners" row, 1 the "general" row, and any other value the "tickets" row. Each
 * accessor calls getData again, so every read is a fresh DAO query through the shared AppDatabase
 * instance rather than a cached copy.
 */
package app.launch;

import com.gartetia.android.database.AppDatabase;
import com.gartetia.android.model.UploadSetting;
import com.gartetia.android.utils.MyApplication;

public final class CategoryDataSource extends androidx.databinding.a_2 {
    public final int category;

    public CategoryDataSource(int category) {
        super(0);
        this.category = category;
    }

    @Override
    public int t() {
        switch (category) {
            case 0:
                return getData().count;
            case 1:
                return getData().count;
            default:
                return getData().count;
        }
    }

    @Override
    public String v() {
        switch (category) {
            case 0:
                return getData().formats;
            case 1:
                return getData().formats;
            default:
                return getData().formats;
        }
    }

    @Override
    public double u() {
        switch (category) {
            case 0:
                return getData().sizeInKb;
            case 1:
                return getData().sizeInKb;
            default:
                return getData().sizeInKb;
        }
    }

    /**
     * For example, category 7 falls to the default branch and reads "tickets". If the DAO returns
     * null for a key, t, u and v throw NullPointerException.
     */
    public UploadSetting getData() {
        switch (category) {
            case 0:
                return AppDatabase.getInstance(MyApplication.appContext).uploadSettingsDao().getData("store_banners");
            case 1:
                return AppDatabase.getInstance(MyApplication.appContext).uploadSettingsDao().getData("general");
            default:
                return AppDatabase.getInstance(MyApplication.appContext).uploadSettingsDao().getData("tickets");
        }
    }
}
