/*
 * Lists the store's website FAQs on the shared FAQ-and-category screen: onCreate sets up
 * FaqAdapter2 over the faqs list, requests getStoreFaqList and passes the response to
 * WebsiteFaqLoadCallback through ApiCallbackAdapter. Adding an item and the empty-state path both
 * open AddWebsiteFaqActivity for a new FAQ, and the sort action opens
 * ChangeSortWebsiteFaqActivity; all three launches go through faqNavigator.
 */
package com.gartetia.android.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;


import app.ui.adapter.FaqAdapter2;
import app.dto.StoreFaqs;
import app.api.ApiCallbackAdapter;
import retrofit2.Call;
import app.launch.UiUtils;
import app.listeners.FaqCategoryRefreshListener;
import app.listeners.WebsiteFaqLoadCallback;
import app.listeners.WebsiteFaqRefreshCallback;
import app.listeners.WebsiteFaqSettingListener;
import app.network.ApiFactory;
import app.network.ApiResponse;

import com.gartetia.android.R;
import com.gartetia.android.model.Faq;

import java.util.ArrayList;

public class WebsiteFaqSettingActivity extends BaseWebsiteFaqAndCategoryActivity {
    public static final int DEFAULT_REQUEST_CODE = 0;
    public final ArrayList<Faq> faqs = new ArrayList<>();
    public FaqAdapter2 faqAdapter;
    public WebsiteFaqRefreshCallback faqNavigator;

    @Override
    public final void onAddNewItem() {
        // A new FAQ gets a null "faq" extra and "faqsCount" one above the adapter's current count,
        // so with 3 FAQs listed the editor receives 4.
        int faqCount = this.faqAdapter.getItemCount();
        Intent intent = new Intent(this.self, AddWebsiteFaqActivity.class);
        intent.putExtra("faq", (Parcelable) null);
        intent.putExtra("faqsCount", faqCount + 1);
        this.faqNavigator.launch(intent);
    }

    @Override
    public final void onChangeSort() {
        Intent intent = new Intent(this.self, ChangeSortWebsiteFaqActivity.class);
        this.faqNavigator.launch(intent);
    }

    @Override
    public final void onLoadItems() {
        // Same launch as onAddNewItem, counting from the adapter's current items.
        int faqCount = this.faqAdapter.getItemCount();
        Intent intent = new Intent(this.self, AddWebsiteFaqActivity.class);
        intent.putExtra("faq", (Parcelable) null);
        intent.putExtra("faqsCount", faqCount + 1);
        this.faqNavigator.launch(intent);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        UiUtils.setupToolbar(this, null, getString(R.string.faqTitle), 0, true);
        // The adapter is built and attached before the FAQ request is queued.
        this.faqAdapter = new FaqAdapter2(this, this.faqs, 2, new WebsiteFaqSettingListener(this));
        UiUtils.setLinearLayout(1, this.itemsRecycler);
        this.itemsRecycler.setAdapter(this.faqAdapter);
        UiUtils.hideProgress(UiUtils.getRootView(this.self), true);
        Call<ApiResponse<StoreFaqs>> storeFaqList = ApiFactory.getApi().getStoreFaqList();
        WebsiteFaqLoadCallback websiteFaqLoadCallback = new WebsiteFaqLoadCallback(this);
        UiUtils.enqueueCall(storeFaqList, new ApiCallbackAdapter(websiteFaqLoadCallback), this.self, true);
        this.faqNavigator = new WebsiteFaqRefreshCallback(this, this.self);
        this.addItemTitleView.setText(UiUtils.getStringRes(R.string.newFaq));
        String stringRes = UiUtils.getStringRes(R.string.faqNotAddedTitle);
        String stringRes2 = UiUtils.getStringRes(R.string.faqNotAddedDescription);
        String stringRes3 = UiUtils.getStringRes(R.string.newFaq);
        UiUtils.showEmptyState(UiUtils.getRootView(this.self), stringRes, stringRes2, stringRes3, R.drawable.ic_website_empty, new FaqCategoryRefreshListener(this));
    }
}
