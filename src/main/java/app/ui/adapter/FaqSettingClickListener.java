/*
 * Opens AddWebsiteFaqActivity to edit an existing Faq when its row in FaqAdapter2 is tapped. It
 * does nothing when the adapter has no listener. Otherwise it expects that listener to be a
 * WebsiteFaqSettingListener and launches through its activity's faqNavigator.
 */
package app.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.gartetia.android.activities.AddWebsiteFaqActivity;
import com.gartetia.android.activities.BaseWebsiteFaqAndCategoryActivity;
import com.gartetia.android.activities.WebsiteFaqSettingActivity;
import com.gartetia.android.model.Faq;

import app.listeners.WebsiteFaqSettingListener;

public final class FaqSettingClickListener implements View.OnClickListener {

    public final FaqAdapter2 owner;
    public final Faq faq;

    public final FaqAdapter2.FaqViewHolder holder;


    public FaqSettingClickListener(FaqAdapter2 owner, Faq faq, FaqAdapter2.FaqViewHolder holder) {
        this.owner = owner;
        this.faq = faq;

        this.holder = holder;
    }


    @Override
    public final void onClick(View v) {

        if (owner.listener != null) {

            // The position is read at click time, and faqsCount is position + 1, so the third row
            // sends 3. A row that is no longer bound reports NO_POSITION (-1), which gives 0.
            int position = holder.getAdapterPosition();
            WebsiteFaqSettingActivity activity = ((WebsiteFaqSettingListener) owner.listener).activity;
            BaseWebsiteFaqAndCategoryActivity baseActivity = activity.self;

            Intent intent = new Intent(baseActivity, AddWebsiteFaqActivity.class);
            intent.putExtra("faq", faq);
            intent.putExtra("faqsCount", position + 1);
            activity.faqNavigator.launch(intent);
        }
    }
}
