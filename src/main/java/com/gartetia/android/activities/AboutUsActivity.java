/*
 * Shows the about screen: it sets the toolbar and app version, reads the slogan and the about-us
 * entries from the local database, and binds the entries to a list through SocialAdapter with an
 * AboutUsCallback. All database reads run directly inside onCreate on the calling thread, so the
 * screen is filled before the first frame is drawn.
 */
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

public class AboutUsActivity extends AppCompatActivity {
    /**
     * Holds this activity once onCreate has run, and is null before that.
     */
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
        appVersionText.setText(UiUtils.getAppVersion());
        AppDatabase database = AppDatabase.getInstance(MyApplication.appContext);
        AppTextDao appTextDao = database.appTextDao();
        database.employeePermissionDao();
        database.aboutUsDao();
        // getData() is dereferenced without a check, so the app text record must already exist in
        // the database or this line throws.
        String slogan = appTextDao.getData().getSloganDescription();
        // A null slogan leaves the text that the layout already gives the view.
        if (slogan != null) sloganText.setText(slogan);
        AppDatabase database2 = AppDatabase.getInstance(MyApplication.appContext);
        database2.appTextDao();
        database2.employeePermissionDao();
        AboutUsDao aboutUsDao = database2.aboutUsDao();
        ArrayList data = aboutUsDao.getData();
        // The callback gets this activity, so clicks on social entries can be handled in this
        // screen's context.
        AboutUsCallback aboutUsCallback = new AboutUsCallback(this);
        SocialAdapter socialAdapter = new SocialAdapter(this, data, aboutUsCallback);
        UiUtils.setLinearLayout(1, aboutList);
        aboutList.setAdapter(socialAdapter);

    }
}
