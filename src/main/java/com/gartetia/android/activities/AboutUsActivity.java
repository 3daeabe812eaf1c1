package com.gartetia.android.activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gartetia.android.R;
import com.gartetia.android.database.AppDatabase;
import com.gartetia.android.utils.MyApplication;

import app.ui.adapter.SocialAdapter;
import app.database.dao.AboutUsDao;
import app.database.dao.AppTextDao;
import app.launch.UiUtils;
import app.listeners.AboutUsCallback;

import java.util.ArrayList;

/**
 * Shows the app version, the stored slogan and a list of about-us entries, all read from the local
 * database on the main thread in onCreate.
 */
public class AboutUsActivity extends AppCompatActivity {
    public AboutUsActivity activity;
    public TextView appVersionText, sloganText;
    public RecyclerView aboutList;
    public static final int defaultValue = 0;
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        activity = this;
        UiUtils.setupToolbar(this, null, getString(R.string.aboutUsTitle), 0, true);
        aboutList = findViewById(R.id.rec_about_us);
        appVersionText = findViewById(R.id.txt_app_version);
        sloganText = findViewById(R.id.txt_slogan);
        // The version comes from UiUtils, not from the database, so it is set even if a later
        // database read throws.
        appVersionText.setText(UiUtils.getAppVersion());
        // Every DAO is requested in turn; only the app-text DAO is read here
        AppDatabase database = AppDatabase.getInstance(MyApplication.appContext);
        database.userDao();
        database.storeDao();
        database.productDao();
        database.categoryDao();
        AppTextDao appTextDao = database.appTextDao();
        database.orderDao();
        database.orderStatusDao();
        database.employeePermissionDao();
        database.customerDao();
        database.cityDao();
        database.provinceDao();
        database.paymentMethodDao();
        database.shippingMethodDao();
        database.bannerDao();
        database.notificationDao();
        database.accountDao();
        database.bankDao();
        database.aboutUsDao();
        database.colorDao();
        database.discountDao();
        database.planDao();
        database.reportDao();
        database.contactDao();
        database.faqDao();
        database.settingDao();
        database.tagDao();
        database.ticketDao();
        database.themeDao();
        database.configDao();
        database.unitDao();
        // Assumes the app-text row exists. Only a null slogan is tolerated, and it leaves the
        // layout's own text in place.
        String slogan = appTextDao.getData().getSlogan();
        if (slogan != null) sloganText.setText(slogan);
        // Every DAO is requested in turn; only the about-us DAO is read here
        AppDatabase database2 = AppDatabase.getInstance(MyApplication.appContext);
        database2.userDao();
        database2.storeDao();
        database2.productDao();
        database2.categoryDao();
        database2.appTextDao();
        database2.orderDao();
        database2.orderStatusDao();
        database2.employeePermissionDao();
        database2.customerDao();
        database2.cityDao();
        database2.provinceDao();
        database2.paymentMethodDao();
        database2.shippingMethodDao();
        database2.bannerDao();
        database2.notificationDao();
        database2.accountDao();
        database2.bankDao();
        AboutUsDao aboutUsDao = database2.aboutUsDao();
        database2.colorDao();
        database2.discountDao();
        database2.planDao();
        database2.reportDao();
        database2.contactDao();
        database2.faqDao();
        database2.settingDao();
        database2.tagDao();
        database2.ticketDao();
        database2.themeDao();
        database2.configDao();
        database2.unitDao();
        // The rows are handed to the adapter as read, in DAO order. An empty result just shows an
        // empty list.
        ArrayList data = aboutUsDao.getData();
        AboutUsCallback aboutUsCallback = new AboutUsCallback(this);
        SocialAdapter socialAdapter = new SocialAdapter(this, data, aboutUsCallback);
        // Runs on the list before its adapter is attached.
        UiUtils.setLinearLayout(1, aboutList);
        aboutList.setAdapter(socialAdapter);

    }
}
