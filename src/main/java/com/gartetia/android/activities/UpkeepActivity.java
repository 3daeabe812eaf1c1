/*
 * Shows a full-screen notice built from a Banner2 passed as the "upkeep" intent extra. onCreate
 * fills an image, a title, a description and two buttons, and hides each view whose value is
 * empty. The exit button calls finishAffinity. The link button opens the banner's URL and then
 * calls finishAffinity too, so both buttons close the app's activities. getUpkeep re-reads the
 * extra on every call instead of caching it.
 */
package com.gartetia.android.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.gartetia.android.R;
import com.gartetia.android.model.Banner2;

import app.launch.ImageLoader;
import app.launch.UiUtils;

import androidx.core.content.ContextCompat;

public class UpkeepActivity extends AppCompatActivity implements View.OnClickListener {

    public UpkeepActivity self;
    public ImageView imageView;
    public TextView titleView;
    public TextView descriptionView;
    public TextView exitView;
    public TextView urlView;
    public LinearLayout imageContainer;

    // ════════════════════════════════════════════════════════════════════
    //  Helpers
    // ════════════════════════════════════════════════════════════════════
    public final Banner2 getUpkeep() {
        // Returns null when no "upkeep" extra was passed, and onCreate checks for that before
        // reading any banner fields.
        return getIntent().getParcelableExtra("upkeep");
    }
    // ════════════════════════════════════════════════════════════════════
    //  Life Cycle
    // ════════════════════════════════════════════════════════════════════

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upkeep);

        self = this;
        // When no banner is present, the toolbar title falls back to null, so the page still
        // opens.
        UiUtils.setupToolbar(this,null,getUpkeep() != null ? getUpkeep().getTitle() : null,0,false);

        imageView = findViewById(R.id.img_upkeepDialogImage);
        titleView = findViewById(R.id.txt_upkeepDialogTitle);
        descriptionView = findViewById(R.id.txt_upkeepDialogDescription);
        exitView = findViewById(R.id.txt_upkeepExitApp);
        urlView = findViewById(R.id.txt_upkeepUrl);
        imageContainer = findViewById(R.id.ll_image);

        urlView.setOnClickListener(this);
        exitView.setOnClickListener(this);


        // Without a banner, every view keeps its layout defaults and only the two click listeners
        // are active.
        if (getUpkeep() != null) {
            String imageUrl = getUpkeep().getImage().getUrl();

            if (UiUtils.isNotEmpty(imageUrl)) {
                imageContainer.setVisibility(View.VISIBLE);
                ImageLoader.loadImage(self, imageUrl, imageView, null);

                // imageWeight holds the height and imageLength holds the width. LayoutParams takes
                // width first, so px2 goes first and px1 second. For example, a banner 300 dp wide
                // and 150 dp tall gives LayoutParams(dpToPx(300), dpToPx(150)).
                int imageWeight = getUpkeep().getImageHeight();
                int imageLength = getUpkeep().getImageWidth();

                int px1 = UiUtils.dpToPx(self, imageWeight);
                int px2 = UiUtils.dpToPx(self, imageLength);
                imageView.setLayoutParams(new LinearLayout.LayoutParams(px2, px1));
            } else {
                imageContainer.setVisibility(View.GONE);
            }


            TextView textView = titleView;
            String title = getUpkeep().getTitle();
            if (UiUtils.isNotEmpty(title)) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(title);
            } else {
                textView.setVisibility(View.GONE);
            }

            TextView description = descriptionView;
            String desc = getUpkeep().getDescription();
            if (UiUtils.isNotEmpty(desc)) {
                description.setVisibility(View.VISIBLE);
                description.setText(desc);
            } else {
                description.setVisibility(View.GONE);
            }

            TextView exit = exitView;
            String exitTxt = getUpkeep().getExitButtonText();
            if (UiUtils.isNotEmpty(exitTxt)) {
                exit.setText(exitTxt);
                exit.setVisibility(View.VISIBLE);
            } else {
                exit.setVisibility(View.GONE);
            }

            TextView url = urlView;
            String urlTxt = getUpkeep().getButtonText();
            if (UiUtils.isNotEmpty(urlTxt)) {
                url.setText(urlTxt);
                url.setVisibility(View.VISIBLE);
            } else {
                url.setVisibility(View.GONE);
            }

            // This repeats the link-text check. When a link button is shown, the exit button gets
            // the ripple_strok_primary_r15 background with primary-coloured text; otherwise it
            // gets ripple_primary_r15 with white text.
            if (UiUtils.isNotEmpty(getUpkeep().getButtonText())) {
                exitView.setBackgroundResource(R.drawable.ripple_strok_primary_r15);
                exitView.setTextColor(ContextCompat.getColor(self, R.color.colorPrimary));
            } else {
                exitView.setBackgroundResource(R.drawable.ripple_primary_r15);
                exitView.setTextColor(ContextCompat.getColor(self, R.color.colorWhite));
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks are routed by view id, and only the exit and link views register this listener.
        switch (v.getId()) {
            case R.id.txt_upkeepExitApp:
                finishAffinity();
                break;
            case R.id.txt_upkeepUrl:
                String url = getUpkeep().getUrl();
                // finishAffinity follows openUrl, so once the URL has been handed off, this
                // activity and the ones below it in the task with the same affinity are finished.
                UiUtils.openUrl(self, url);
                finishAffinity();
                break;
        }
    }
}
