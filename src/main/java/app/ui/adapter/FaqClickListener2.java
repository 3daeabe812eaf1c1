/*
 * Opens the FAQ editor when an answer is tapped. The intent carries the Faq and its 1-based
 * position and is launched through the settings activity's faqNavigator, reached by casting the
 * adapter's listener.
 */
package app.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.gartetia.android.activities.AddWebsiteFaqActivity;
import com.gartetia.android.activities.BaseWebsiteFaqAndCategoryActivity;
import com.gartetia.android.activities.WebsiteFaqSettingActivity;
import com.gartetia.android.model.Faq;

import app.listeners.WebsiteFaqSettingListener;

final class FaqClickListener2 implements View.OnClickListener {
    private final Faq faq;
    private final FaqAdapter2.FaqViewHolder holder;
    private final FaqAdapter2 adapter;

    FaqClickListener2(FaqAdapter2 adapter, Faq faq, FaqAdapter2.FaqViewHolder holder) {
        this.adapter = adapter;
        this.faq = faq;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, the tap is ignored.
        if (adapter.listener != null) {
            // The position is read when the click happens rather than when the row was bound, so
            // it reflects rows moved since then; RecyclerView.NO_POSITION (-1) would send a
            // faqsCount of 0.
            int position = holder.getAdapterPosition();
            WebsiteFaqSettingListener settingListener = (WebsiteFaqSettingListener) adapter.listener;
            WebsiteFaqSettingActivity activity = settingListener.activity;
            BaseWebsiteFaqAndCategoryActivity self = activity.self;
            Intent intent = new Intent(self, AddWebsiteFaqActivity.class);
            intent.putExtra("faq", faq);
            // faqsCount is the 1-based place of this FAQ, for example 3 for the third row.
            intent.putExtra("faqsCount", position + 1);
            activity.faqNavigator.launch(intent);
        }
    }
}
