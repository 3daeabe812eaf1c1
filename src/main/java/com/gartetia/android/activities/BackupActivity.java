/*
 * Shows backup instructions whose title and HTML description come from the locally stored
 * LocalizedStrings, read through AppTextDao in onCreate; the back row closes the screen.
 */
package com.gartetia.android.activities;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.gartetia.android.R;
import com.gartetia.android.database.AppDatabase;
import com.gartetia.android.model.LocalizedStrings;
import com.gartetia.android.utils.MyApplication;

import app.database.dao.AppTextDao;
import app.launch.UiUtils;

public class BackupActivity extends AppCompatActivity implements View.OnClickListener {
    public TextView descView, titleView;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.li_back) finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_backup);
        UiUtils.setupToolbar(this, null, getString(R.string.doingBackupTitle), 0, true);
        titleView = findViewById(R.id.txt_title);
        descView = findViewById(R.id.txt_desc);
        findViewById(R.id.li_back).setOnClickListener(this);
        AppDatabase db = AppDatabase.getInstance(MyApplication.appContext);
        AppTextDao dao = db.appTextDao();
        LocalizedStrings loc = dao.getData();
        // When no strings are stored, both views keep their layout text.
        if (loc != null) {
            // The description is parsed as HTML and given LinkMovementMethod so links inside it
            // respond to taps.
            descView.setText(Html.fromHtml(loc.getBackupDescription()), TextView.BufferType.SPANNABLE);
            descView.setMovementMethod(LinkMovementMethod.getInstance());
            titleView.setText(loc.getBackupTitle());
        }
    }
}
