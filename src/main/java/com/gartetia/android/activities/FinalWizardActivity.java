/*
 * Shows the last step of a wizard. It binds the views of the final layout and fills them from the
 * summary carried in the launching intent's "wizardRegistration" extra. A tap on the start button
 * opens a link. The activity is its own click listener, registered only on the start button.
 */
package com.gartetia.android.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.gartetia.android.R;
import com.gartetia.android.model.WizardRegistration;
import com.gartetia.android.model.WizardSummary;
import com.gartetia.android.utils.MyApplication;

import app.launch.UiUtils;
import util.ImageLoader;

public class FinalWizardActivity extends AppCompatActivity implements View.OnClickListener {

    public TextView descriptionText;
    public TextView startButton;
    public TextView noticeText;
    public TextView domainText;
    public FinalWizardActivity activity;
    public TextView nameTitleText;
    public ImageView logoImage;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_wizard_final);
        activity = this;
        nameTitleText = findViewById(R.id.txt_nameTitle);
        logoImage=findViewById(R.id.img_logo);
        descriptionText = findViewById(R.id.txt_description);
        startButton = findViewById(R.id.txt_beginning);
        noticeText = findViewById(R.id.txt_notice);
        domainText = findViewById(R.id.txt_domain);
        startButton.setOnClickListener(this);
        // Requires a WizardRegistration under "wizardRegistration"; if the extra is absent,
        // getParcelableExtra yields null and the getSummary call throws.
        WizardSummary summary = ((WizardRegistration) getIntent().getParcelableExtra("wizardRegistration")).getSummary();
        ImageLoader.load(activity,logoImage,summary.getLogoUrl(),"URL",null);
        // Only the name title goes through setTextSafe; the other texts are set directly from the
        // summary values.
        UiUtils.setTextSafe(nameTitleText,summary.getNameTitle());
        startButton.setText(summary.getStartText());
        noticeText.setText(summary.getNotice());
        domainText.setText(summary.getDomain());
        descriptionText.setText(summary.getDescription());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.txt_beginning) {
            // The link comes from MyApplication.link, not from the summary, so every wizard ends
            // at the same target.
            UiUtils.openLink(MyApplication.link);
        }
    }
}
