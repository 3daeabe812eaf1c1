/*
 * Shows either the privacy policy or the terms text, chosen by the "value" intent extra ("privacy"
 * or "terms"). That extra picks both the toolbar title and the API call, and the "refType" extra
 * is passed through to the request. The response goes to a TermsAndUseCallback bound to this
 * activity while the loading view is shown.
 */
package com.gartetia.android.activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.gartetia.android.R;

import app.dto.MessageHolder;
import app.launch.UiUtils;
import app.listeners.TermsAndUseCallback;
import retrofit2.Call;
import app.network.ApiFactory;
import app.network.ApiResponse;

public class TermsAndUseActivity extends AppCompatActivity {

    public final static int defaultValue=0;
    public TermsAndUseActivity activityContext;

    public TextView contentText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_and_use);
        activityContext = this;


        // set title
        String title = null;
        // A String switch compares with equals and throws NullPointerException when the extra is
        // missing, as do the equals calls below, so callers must always supply "value".
        switch (getIntent().getStringExtra("value")) {
            case "privacy":
                title = UiUtils.getString(R.string.privacy_policy);
                break;
            case "terms":
                title = UiUtils.getString(R.string.terms_and_rules);
                break;
        }
        UiUtils.setupToolbar(activityContext,null,title,0,true);


        contentText=findViewById(R.id.txt_text);
        UiUtils.showLoading(UiUtils.getRootView(activityContext),true);

        // For any value other than "terms" or "privacy", call stays null and title stays null, and
        // both are still passed on.
        Call<ApiResponse<MessageHolder>> call = null;
        if(getIntent().getStringExtra("value").equals("terms"))
            call= ApiFactory.getApi().getTerms(getIntent().getStringExtra("refType"));
        else if(getIntent().getStringExtra("value").equals("privacy"))
            call= ApiFactory.getApi().getPrivacy(getIntent().getStringExtra("refType"));
       UiUtils.enqueue(call,new TermsAndUseCallback(this),activityContext,true);






    }
}
