/*
 * Builds a website introduction screen from one ServiceInfo row read synchronously from the local
 * database. Gson turns the row's footnote, summary and headline JSON into a styled buy-plan
 * banner, a sample-website list and a question-answer pair, and the list goes into the websites
 * field that the adapter shares. The buy-plan button leads to the service charge screen when a
 * licence exists, and to licence submission otherwise.
 */
package com.gartetia.android.activities;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartetia.android.R;
import com.gartetia.android.database.AppDatabase;
import com.gartetia.android.model.BannerInfo;
import com.gartetia.android.model.Faq;
import com.gartetia.android.model.SampleWebsite;
import com.gartetia.android.model.ServiceInfo;
import com.gartetia.android.model.WebsiteListTypeToken;
import com.gartetia.android.utils.MyApplication;
import com.google.gson.Gson;

import app.ui.adapter.WebsiteAdapter;
import app.database.dao.WebsiteIntroductionDao;
import app.launch.IntentLauncher;
import app.launch.UiUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;

public class WebsiteIntroductionActivity extends AppCompatActivity implements View.OnClickListener {

    public WebsiteIntroductionActivity activity;

    public WebsiteAdapter adapter;
    /**
     * The same list instance is handed to WebsiteAdapter, so it is filled in place and never
     * replaced; it stays empty until the stored data is read.
     */
    public final ArrayList<SampleWebsite> websites = new ArrayList<>();

    public TextView buyPlanButton, answerText, questionText, buyPlanDescriptionText;
    public LinearLayout buyPlanDescriptionLayout;
    public RecyclerView sampleList;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_buyPlan:
                if (UiUtils.hasLicence()) IntentLauncher.openServiceCharge(activity);
                else IntentLauncher.openSubmitLicence(activity, false, false);
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_website_introduction);
        activity = this;
        buyPlanButton = findViewById(R.id.txt_buyPlan);
        answerText = findViewById(R.id.txt_answer);
        questionText = findViewById(R.id.txt_question);
        buyPlanDescriptionText = findViewById(R.id.txt_buyPlanDescription);
        buyPlanDescriptionLayout = findViewById(R.id.ll_buyPlanDescription);
        sampleList = findViewById(R.id.rec_sampleWebsite);
        buyPlanButton.setOnClickListener(this);
        UiUtils.setupToolbar(activity, null, UiUtils.getString(R.string.websiteIntroduction), 0, true);
        sampleList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new WebsiteAdapter(activity, websites);
        sampleList.setAdapter(adapter);
        // read the stored introduction data
        AppDatabase appDatabase = AppDatabase.getInstance(MyApplication.appContext);
        WebsiteIntroductionDao dao = appDatabase.websiteIntroductionDao();
        ServiceInfo serviceInfo = dao.getData();
        // With no stored row nothing is bound: the list stays empty and the banner and FAQ views
        // keep their layout defaults.
        if (serviceInfo != null) {
            String buyButtonInfo = serviceInfo.footnote;
            // Gson returns null for a null footnote, which skips all banner styling and leaves the
            // description layout and button in their layout state.
            BannerInfo banner = new Gson().fromJson(buyButtonInfo, BannerInfo.class);
            if (banner != null) {
                if (UiUtils.isNotEmpty(banner.getDescription())) {
                    buyPlanDescriptionLayout.setVisibility(View.VISIBLE);
                    buyPlanDescriptionText.setText(banner.getDescription());
                    // The description color must be a string Color.parseColor accepts, otherwise
                    // it throws; the same holds for the background and text colors below.
                    buyPlanDescriptionText.setTextColor(Color.parseColor(banner.getDescriptionColor()));
                } else {
                    buyPlanDescriptionLayout.setVisibility(View.GONE);
                }

                // The button is hidden when a plan is already active or the banner has no title;
                // for example, an inactive plan with title text shows and styles it.
                if (UiUtils.isPlanActive() || !UiUtils.isNotEmpty(banner.getTitle())) {
                    buyPlanButton.setVisibility(View.GONE);
                } else {
                    buyPlanButton.setVisibility(View.VISIBLE);
                    buyPlanButton.setText(banner.getTitle());
                    // rounded background in the banner's color with a black ripple
                    float[] radii = new float[8];
                    for (int index = 0; index < radii.length; index++) {
                        radii[index] = UiUtils.dpToPx(activity, 10);
                    }
                    GradientDrawable background = new GradientDrawable();
                    background.setColor(Color.parseColor(banner.getBackgroundColor()));
                    background.setCornerRadii(radii);
                    background.setShape(GradientDrawable.RECTANGLE);
                    ColorStateList rippleColor = ColorStateList.valueOf(Color.parseColor("#000000"));
                    buyPlanButton.setBackground(new RippleDrawable(rippleColor, background, null));
                    buyPlanButton.setTextColor(Color.parseColor(banner.getTextColor()));
                }
            }
            ArrayList<SampleWebsite> children = new ArrayList<>();
            if (UiUtils.isNotEmpty(serviceInfo.summary)) {
                // The summary JSON is an array, so the generic list type comes from
                // WebsiteListTypeToken; an empty summary skips parsing and adds nothing.
                Type type = new WebsiteListTypeToken().getType();
                children.addAll((Collection<SampleWebsite>) new Gson().fromJson(serviceInfo.summary, type));
            }
            websites.addAll(children);
            adapter.notifyDataSetChanged();
            String answerJson = serviceInfo.headline;
            // A null headline hides both question and answer views; otherwise each text goes
            // through UiUtils.setTextValue.
            Faq headline = new Gson().fromJson(answerJson, Faq.class);
            if (headline != null) {
                UiUtils.setTextValue(answerText, headline.getAnswer());
                UiUtils.setTextValue(questionText, headline.getQuestion());
            } else {
                questionText.setVisibility(View.GONE);
                answerText.setVisibility(View.GONE);
            }
        }
    }

}
