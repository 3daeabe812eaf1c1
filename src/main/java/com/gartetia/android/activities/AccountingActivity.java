/*
 * Shows a screen with two tabs, a service page and a stuff page, held by a ViewPager and mirrored
 * by a TabLayout. onCreate binds the views and sets the toolbar title. It then fills the pager
 * adapter in tab order, opens the second page and picks which side gets the rounded tab background
 * drawable.
 */
package com.gartetia.android.activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.ui.adapter.TabPagerAdapter;

import com.gartetia.android.R;
import com.google.android.material.tabs.TabLayout;

import fragments.ServiceFragment;
import fragments.StuffFragment;

import app.launch.UiUtils;

import ui.TabSelectedListener;

public class AccountingActivity extends AppCompatActivity {

    public AccountingActivity activity;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public TextView leftTabBackground, rightTabBackground;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accounting);
        activity = this;

        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        leftTabBackground = findViewById(R.id.txt_leftTabBackground);
        rightTabBackground = findViewById(R.id.txt_rightTabBackground);

        UiUtils.setupToolbar(null, UiUtils.getRootView(activity), UiUtils.getString(R.string.accountingTitle), 0, false);

        final TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new ServiceFragment(), UiUtils.getString(R.string.service));
        adapter.addFragment(new StuffFragment(), UiUtils.getString(R.string.stuff));

        viewPager.setAdapter(adapter);

        // Page index 1 is the stuff fragment, the second one added, so the screen opens on it.
        // This is set before the TabLayout is linked and before the background check below reads
        // the current item.
        viewPager.setCurrentItem(1);
        tabLayout.setupWithViewPager(viewPager);
        if (viewPager.getCurrentItem() == 0) {
            leftTabBackground.setBackgroundResource(0);
            rightTabBackground.setBackgroundResource(R.drawable.ic_tab_background_right);
        } else {
            rightTabBackground.setBackgroundResource(0);
            leftTabBackground.setBackgroundResource(R.drawable.ic_tab_background_left);
        }

        // Later tab changes go to TabSelectedListener, which is handed this activity.
        tabLayout.addOnTabSelectedListener(new TabSelectedListener(this));
    }
}
