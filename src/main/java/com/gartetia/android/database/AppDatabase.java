/*
 * Holds the single Room database the app opens and hands out its data-access objects. Callers go
 * through getInstance, which builds the database on first use under a class-wide lock and returns
 * that same object on later calls. Room supplies the bodies of the abstract accessors when it
 * builds the database, so every DAO reads and writes the same database file. Queries may run on
 * the main thread, and a schema change with no migration discards the stored rows.
 */
package com.gartetia.android.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.database.dao.AboutUsDao;
import app.database.dao.AccountingTimePeriodDao;
import app.database.dao.AppTextDao;
import app.database.dao.ArrayListDao;
import app.database.dao.ArrayListTableDao;
import app.database.dao.ContactActionDao;
import app.database.dao.ContactUseDao;
import app.database.dao.DialogStatusDao;
import app.database.dao.EmployeePermissionDao;
import app.database.dao.ImageSettingDao;
import app.database.dao.InvoiceSortDao;
import app.database.dao.InvoiceStatusDao;
import app.database.dao.ItemListDao;
import app.database.dao.KeyValueDao;
import app.database.dao.LicenseDao;
import app.database.dao.ListDao;
import app.database.dao.ModelDao;
import app.database.dao.ProductSortDao;
import app.database.dao.ProductTypeDao;
import app.database.dao.RecordDao;
import app.database.dao.SegmentDao;
import app.database.dao.ServicePlanDao;
import app.database.dao.SettingsEditor;
import app.database.dao.SmsPlanDao;
import app.database.dao.StockStatusDao;
import app.database.dao.StoreDataDao;
import app.database.dao.TooltipDao;
import app.database.dao.TrackingStatusDao;
import app.database.dao.UploadSettingsDao;
import app.database.dao.WebsiteIntroductionDao;

public abstract class AppDatabase extends RoomDatabase {
    /**
     * Volatile so that a thread reading it without the lock sees either null or a fully built
     * database. The double check in getInstance depends on this.
     */
    public static volatile AppDatabase instance;

    // Lazily builds the single shared database instance.
    public static AppDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                // Checked again inside the lock because two threads can both pass the outer null
                // check. Without this second test, each of them would build its own database.
                if (instance == null) {
                    // The application context keeps this process-wide object from holding on to
                    // the Activity or other short-lived context the caller passed. A different
                    // file name would open a different, empty database.
                    RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class,
                            "gartetia.database");
                    // Without this, Room throws IllegalStateException when a query runs on the
                    // main thread. With it, such queries block the UI thread until they finish.
                    builder.allowMainThreadQueries();
                    // Turns requireMigration off and destructive downgrade on.
                    builder.fallbackToDestructiveMigration();
                    instance = (AppDatabase) builder.build();
                }
            }
        }
        return instance;
    }

    /**
     * Room implements each accessor below, and each one works against this instance's database.
     */
    public abstract EmployeePermissionDao employeePermissionDao();

    public abstract ModelDao modelDao();

    public abstract ImageSettingDao imageSettingDao();

    public abstract InvoiceStatusDao invoiceStatusDao();

    public abstract ItemListDao itemListDao();

    public abstract LicenseDao licenseDao();

    public abstract RecordDao recordDao();

    public abstract ProductTypeDao productTypeDao();

    public abstract ArrayListDao arrayListDao();

    public abstract ServicePlanDao servicePlanDao();

    public abstract InvoiceSortDao invoiceSortDao();

    public abstract ProductSortDao productSortDao();

    public abstract StockStatusDao stockStatusDao();

    public abstract StoreDataDao storeDataDao();

    public abstract TooltipDao tooltipDao();

    public abstract KeyValueDao keyValueDao();

    public abstract TrackingStatusDao trackingStatusDao();

    public abstract SegmentDao segmentDao();

    public abstract UploadSettingsDao uploadSettingsDao();

    public abstract ArrayListTableDao arrayListTableDao();

    public abstract WebsiteIntroductionDao websiteIntroductionDao();

    public abstract AboutUsDao aboutUsDao();

    public abstract AccountingTimePeriodDao accountingTimePeriodDao();

    public abstract AppTextDao appTextDao();

    public abstract ListDao listDao();

    public abstract SmsPlanDao smsPlanDao();

    public abstract SettingsEditor settingsEditor();

    public abstract ContactUseDao contactUseDao();

    public abstract ContactActionDao contactActionDao();

    public abstract DialogStatusDao dialogStatusDao();
}
