/*
 * Opens the detail screen for one Faq when its row is tapped, casting the owning adapter's context
 * to FragmentActivity for IntentLauncher.openFaqDetail.
 */
package app.ui.adapter;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.gartetia.android.model.Faq;

import app.launch.IntentLauncher;

public final class FaqClickListener implements View.OnClickListener {

    public final FaqAdapter owner;
    public final Faq faq;


    public FaqClickListener(FaqAdapter owner, Faq faq) {
        this.owner = owner;
        this.faq = faq;
    }


    @Override
    public final void onClick(View v) {
        IntentLauncher.openFaqDetail((FragmentActivity) owner.context, faq);
    }
}
