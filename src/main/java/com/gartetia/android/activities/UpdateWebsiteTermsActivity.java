/*
 * Provides the terms-and-privacy variant of the same base editor used for About Us. It picks the
 * page labels and sends the trimmed text of descriptionEdit through updateTerms.
 */
package com.gartetia.android.activities;

import android.os.Bundle;

import com.gartetia.android.R;

import app.launch.UiUtils;

import retrofit2.Call;
import app.network.ApiFactory;
import app.network.ApiResponse;

import app.dto.StoreHolder;

public class UpdateWebsiteTermsActivity extends BaseUpdateWebsiteAboutUsAndTermsActivity {


    @Override
    public final String getTitleText() {
        return UiUtils.getString(R.string.terms_conditions_and_privacy_title_with_colon);
    }

    @Override
    public final String getToolbarTitle() {
        // The edit title is used only when a non-empty "description" extra was passed; otherwise
        // the write title is used.
        return UiUtils.isNotEmpty(getIntent().getStringExtra("description"))
                ? UiUtils.getString(R.string.edit_terms_conditions_and_privacy_title)
                : UiUtils.getString(R.string.write_terms_conditions_and_privacy_title);
    }

    @Override
    public final Call<ApiResponse<StoreHolder>> getSubmitRequest() {
        // trim() strips surrounding whitespace, so a body made only of spaces is submitted as an
        // empty string.
        return ApiFactory.getApi().updateTerms(descriptionEdit.getText().toString().trim());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

}
