/*
 * Shows the store's terms and privacy text through BaseShowPrivacyAndAboutUsActivity, which is
 * given the titles, the empty-state texts and the edit screen. When the store config arrives,
 * onModelLoaded fills the empty-state title and description from locally stored localized strings.
 * It then passes the terms-and-privacy text to showDescription.
 */
package com.gartetia.android.activities;

import android.content.Intent;
import android.os.Bundle;

import com.gartetia.android.R;
import com.gartetia.android.database.AppDatabase;
import com.gartetia.android.model.LocalizedStrings;
import com.gartetia.android.model.StoreConfig;
import com.gartetia.android.utils.MyApplication;

import app.launch.UiUtils;

public class ShowWebsitePrivacyActivity extends BaseShowPrivacyAndAboutUsActivity {

    @Override
    public final String getToolbarTitle() {
        return UiUtils.getString(R.string.terms_conditions_and_privacy_title);
    }

    @Override
    public final String getTitleText() {
        return UiUtils.getString(R.string.terms_conditions_and_privacy_title_with_colon);
    }

    @Override
    public final void onEmptyAction() {
        // The shown text is trimmed and sent as the "description" extra, so the terms edit screen
        // opens with the current content, without leading or trailing whitespace.
        String description = descriptionView.getText().toString().trim();
        helper.launch(new Intent(self, UpdateWebsiteTermsActivity.class)
                .putExtra("description", description));
    }

    @Override
    public final void onModelLoaded(StoreConfig storeConfig) {
        final AppDatabase appDatabase = AppDatabase.getInstance(MyApplication.appContext);
        // The localized strings are read from the database directly on the calling thread, with no
        // callback.
        LocalizedStrings localizedStrings = appDatabase.appTextDao().getData();
        String emptyTitle = localizedStrings.getPrivacyEmptyTitle();
        String emptyDescription = localizedStrings.getPrivacyEmptyDescription();

        emptyTitleView.setText(emptyTitle);
        emptyDescriptionView.setText(emptyDescription);
        showDescription(storeConfig.getStoreSetting().getTermsAndPrivacy());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
