/*
 * Shows one FAQ passed as the faq extra, rendering the answer as HTML with tappable links, and
 * closes at once when the extra is missing.
 */
package com.gartetia.android.activities;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.gartetia.android.R;
import com.gartetia.android.model.Faq;

import app.launch.UiUtils;

public class FaqDetailActivity extends AppCompatActivity {

    public TextView answerText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq_detail);

        final Faq faq = getIntent().getParcelableExtra("faq");

        UiUtils.setupToolbar(this, null, getString(R.string.faqTitle), 0, true);

        answerText = findViewById(R.id.txt_answer);
        final TextView questionText = findViewById(R.id.txt_question);

        if(faq != null) {
            questionText.setText(faq.getQuestion());
            // Html.fromHtml turns the answer markup into spans, and LinkMovementMethod makes its
            // links respond to taps.
            answerText.setText(Html.fromHtml(faq.getAnswer()), TextView.BufferType.SPANNABLE);
            answerText.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            // Without a FAQ there is nothing to show, so the screen finishes straight away.
            finish();
        }
    }
}
