/*
 * Shows one block of store text, or an empty state when that text is blank. Subclasses fill it in
 * through hooks that return null or do nothing here: toolbar title, heading text, the empty-state
 * action and a handler for the loaded StoreConfig. onCreate inflates a fixed layout, binds the
 * views and shows a page loader. It then calls StoreConfigLoader.load with a PrivacyAboutCallback
 * that wraps this activity. showDescription switches between the data and empty layouts. The empty
 * button and the toolbar action both run onEmptyAction.
 */
package com.gartetia.android.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.gartetia.android.R;
import com.gartetia.android.model.StoreConfig;

import app.config.StoreConfigLoader;

import app.launch.UiUtils;

import app.listeners.PrivacyAndAboutUsHandler;
import app.listeners.PrivacyAboutCallback;

public class BaseShowPrivacyAndAboutUsActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Passed to setupToolbar as the start icon id.
     */
    private static final int DEFAULT_FLAG = 0;
    /**
     * Assigned at the start of onCreate, before setupToolbar and getRootView read it.
     */
    public BaseShowPrivacyAndAboutUsActivity self;
    public TextView descriptionView;
    public TextView titleView;
    public TextView emptyButton;
    public LinearLayout emptyLayout;
    public LinearLayout dataLayout;
    public TextView emptyTitleView;
    public TextView emptyDescriptionView;
    public PrivacyAndAboutUsHandler helper;

    // region Abstraction

    public String getToolbarTitle() {
        return null;
    }

    public String getTitleText() {
        return null;
    }

    public void onEmptyAction() {
    }

    public void onModelLoaded(StoreConfig storeConfig) {
    }

    // endregion

    public final View getRootView() {
        return UiUtils.findRootView(self);
    }

    @Override
    public void onClick(View view) {
        // Only the empty button is handled; clicks from any other view fall through and do
        // nothing.
        switch (view.getId()) {
            case R.id.txt_emptyButton: {
                onEmptyAction();
                break;
            }
        }
    }

    public final void showDescription(String description) {
        descriptionView.setText(description);
        // The text is set first in both branches, so a blank description still reaches
        // descriptionView while the empty layout covers it.
        if (UiUtils.isNotEmpty(description)) {
            emptyLayout.setVisibility(View.GONE);
            dataLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            dataLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_privacy_and_about_us);

        this.self = this;
        String toolbarTitle = getToolbarTitle();
        int startIconId = DEFAULT_FLAG;
        boolean showBottomNavigation = true;
        // Null second argument, start icon 0 and bottom navigation shown.
        UiUtils.setupToolbar(self, null, toolbarTitle, startIconId, showBottomNavigation);
        descriptionView = findViewById(R.id.txt_description);
        titleView = findViewById(R.id.txt_title);
        emptyButton = findViewById(R.id.txt_emptyButton);
        emptyLayout = findViewById(R.id.ll_empty);
        dataLayout = findViewById(R.id.ll_data);
        emptyTitleView = findViewById(R.id.txt_emptyTitle);
        emptyDescriptionView = findViewById(R.id.txt_emptyDescription);

        emptyButton.setOnClickListener(this);

        titleView.setText(getTitleText());

        helper = new PrivacyAndAboutUsHandler(this, self);
        // The loader is switched on before the load starts; nothing in this class switches it off.
        UiUtils.showPageLoading(getRootView(), true);
        StoreConfigLoader.load(self, true,
                new PrivacyAboutCallback(this));

        // The toolbar action is labelled with the edit string but runs the same hook as the
        // empty-state button.
        UiUtils.setToolbarAction(
                getRootView(),
                () -> onEmptyAction(),
                UiUtils.getString(R.string.edit)
        );
    }
}
