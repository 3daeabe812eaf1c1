/*
 * Shows the store's website product categories in a list on the shared FAQ-and-category screen,
 * fetching them with CategoriesRequest and filling categoryAdapter from the result. Adding an item
 * and the empty-state path both open AddProductCategoryBottomSheet with no category, and any
 * result from that sheet starts a fresh load with progress shown. The sort action hands an Intent
 * for ChangeWebsiteCategoriesSortActivity to categoryNavigator. The categories list is shared by
 * reference with the adapter, so loads clear and refill it rather than replace it.
 */
package com.gartetia.android.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;


import app.ui.adapter.WebsiteCategoryAdapter;
import app.bottomsheet.AddProductCategoryBottomSheet;
import app.api.ApiCallback;
import callbacks.ResultCallback;
import helpers.CategoriesRequest;
import app.launch.CategoryCallback;
import app.launch.UiUtils;
import app.listeners.FaqCategoryRefreshListener;
import app.listeners.WebsiteCategoryHolder;
import app.listeners.WebsiteCategoryPageCallback;

import com.gartetia.android.R;
import com.gartetia.android.model.ProductCategory;
import com.gartetia.android.model.ProductCategoryList;

import java.util.ArrayList;

public class WebsiteCategoryActivity extends BaseWebsiteFaqAndCategoryActivity {
    public static final int DEFAULT_REQUEST_CODE = 0;
    /**
     * Final list handed to WebsiteCategoryAdapter in onCreate; each load changes it in place, so
     * the adapter keeps the same instance.
     */
    public final ArrayList<ProductCategory> categories = new ArrayList<>();
    public WebsiteCategoryAdapter categoryAdapter;
    public WebsiteCategoryPageCallback categoryNavigator;

    @Override
    public final void onAddNewItem() {
        showCategoryEditor(null);
    }

    @Override
    public final void onChangeSort() {
        Intent intent = new Intent(self, ChangeWebsiteCategoriesSortActivity.class);
        categoryNavigator.launch(intent);
    }

    @Override
    public final void onLoadItems() {
        // Same path as onAddNewItem: passing null opens the editor for a new category.
        showCategoryEditor(null);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UiUtils.setupToolbar(self, null, UiUtils.getStringRes(R.string.webSiteCategories), 0, true);
        // The first load passes false and so calls hideProgress; reloads after an edit pass true.
        loadCategories(false);
        categoryAdapter = new WebsiteCategoryAdapter(categories, self, 2, new WebsiteCategoryHolder(this));
        UiUtils.setLinearLayout(1, itemsRecycler);
        itemsRecycler.setAdapter(categoryAdapter);
        categoryNavigator = new WebsiteCategoryPageCallback(this, self);
        addItemTitleView.setText(UiUtils.getStringRes(R.string.addNewCategory));
        String stringRes = UiUtils.getStringRes(R.string.notAddCategory);
        String stringRes2 = UiUtils.getStringRes(R.string.notAddCategoryDesc);
        String stringRes3 = UiUtils.getStringRes(R.string.addCategory);
        UiUtils.showEmptyState(UiUtils.getRootView(self), stringRes, stringRes2, stringRes3, R.drawable.ic_product_managment_empty_list, new FaqCategoryRefreshListener(this));
    }

    /**
     * z picks showProgress (true) or hideProgress (false) on the root view before the request is
     * sent.
     */
    public final void loadCategories(boolean z) {
        if (z) {
            UiUtils.showProgress(UiUtils.getRootView(this), true);
        } else {
            UiUtils.hideProgress(UiUtils.getRootView(this), true);
        }
        CategoriesRequest.load(self, true, new ApiCallback() {
            @Override
            public void onSuccess(Object o) {
                // A response that arrives after the activity is gone is dropped here.
                if (UiUtils.isActivityAlive(self)) {
                    // Cleared before replaceItems gets the list and the fetched categories, and
                    // the list size afterwards is what showPage receives.
                    WebsiteCategoryActivity.this.categories.clear();
                    ProductCategoryList productCategoryList = (ProductCategoryList) o;
                    UiUtils.replaceItems(WebsiteCategoryActivity.this.categoryAdapter, WebsiteCategoryActivity.this.categories, productCategoryList.getCategories());
                    WebsiteCategoryActivity.this.hideLoading();
                    showPage(WebsiteCategoryActivity.this.categories.size());
                }
            }

            @Override
            public void onError(int errorCode, String str) {
                hideLoading();
                // A 403 only hides loading and keeps the screen open; any other error code closes
                // the activity, as does onFailure below.
                if (errorCode != 403) {
                    self.finish();
                }
            }

            @Override
            public void onFailure() {
                self.finish();
            }
        });
    }

    /**
     * A null productCategory opens the sheet for a new category; a non-null one goes into the
     * arguments under "productCategory" and into CategoryCallback. Whatever the sheet reports
     * through the callback, the list is reloaded with progress shown.
     */
    public final void showCategoryEditor(ProductCategory productCategory) {
        ResultCallback resultCallback = new ResultCallback() {
            @Override
            public void onResult(Parcelable parcelable) {
                int requestCode = WebsiteCategoryActivity.DEFAULT_REQUEST_CODE;
                loadCategories(true);
            }
        };
        AddProductCategoryBottomSheet bottomSheet = new AddProductCategoryBottomSheet();
        bottomSheet.listener = new CategoryCallback(resultCallback, productCategory);
        Bundle bundle = new Bundle();
        bundle.putParcelable("productCategory", productCategory);
        bottomSheet.setArguments(bundle);
        bottomSheet.show(this.self.getSupportFragmentManager(), null);
    }
}
