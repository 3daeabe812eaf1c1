/*
 * Provides the About Us variant of the shared description editor. The toolbar title depends on
 * whether an existing description came in the intent, and submitting sends the trimmed text of the
 * inherited descriptionEdit field through updateAboutUs.
 */
package com.gartetia.android.activities;

import android.os.Bundle;

import com.gartetia.android.R;

import app.launch.UiUtils;

import retrofit2.Call;
import app.network.ApiFactory;
import app.network.ApiResponse;

import app.dto.StoreHolder;

public class UpdateWebsiteAboutUsActivity extends BaseUpdateWebsiteAboutUsAndTermsActivity {


    @Override
    public final String getToolbarTitle() {
        // A non-empty "description" extra means text already exists, so the page is titled as an
        // edit; a missing or empty extra titles it as writing new text.
        return UiUtils.isNotEmpty(getIntent().getStringExtra("description"))
                ? UiUtils.getString(R.string.editAboutUsTitle)
                : UiUtils.getString(R.string.writeAboutUsTitle);
    }

    @Override
    public final String getTitleText() {
        return UiUtils.getString(R.string.about_us_with_colon);
    }

    @Override
    public final Call<ApiResponse<StoreHolder>> getSubmitRequest() {
        return ApiFactory.getApi().updateAboutUs(descriptionEdit.getText().toString().trim());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

}
