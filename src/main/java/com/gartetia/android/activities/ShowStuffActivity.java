/*
 * Displays a physical ("stuff") product, like the service screen but without a
 * necessary-information block. onCreate prepares the single-model row holder and the list adapter
 * on the shared categoryList. bindProduct fills one of the two and then always applies the fully
 * rounded description backgrounds.
 */
package com.gartetia.android.activities;

import android.os.Bundle;
import android.view.View;


import com.gartetia.android.R;
import com.gartetia.android.model.InvoiceProduct;
import com.gartetia.android.model.Product;

import java.util.ArrayList;

import app.launch.ListViewHolder;
import app.launch.UiUtils;

import adapters.StuffListAdapter;

public class ShowStuffActivity extends BaseShowProductActivity {

    public StuffListAdapter stuffListAdapter;
    public ListViewHolder stuffListHelper;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_show_stuff;
    }

    @Override
    public final void bindProduct(Product product) {
        super.bindProduct(product);
        ArrayList<InvoiceProduct> invoiceProducts = product.getInvoiceProducts();
        // Models are bound only while isActivityAlive reports the activity alive. The two
        // background lines below run in either case.
        if (UiUtils.isActivityAlive(self)) {
            // a single model is shown in place, several go to the list
            if (!this.product.hasMultipleModels()) {
                // If getInvoiceProducts returns an empty list, get(0) throws here.
                stuffListHelper.bind(invoiceProducts.get(0));
            } else {
                categoryList.clear();
                UiUtils.updateItems(stuffListAdapter, categoryList, invoiceProducts);
            }
        }
        descriptionParentLayout.setBackground(UiUtils.getDrawable(R.drawable.container_shadow_r10));
        descriptionContainer.setBackground(UiUtils.getDrawable(R.drawable.round_white_r10));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = getRootView();
        stuffListHelper = new ListViewHolder(rootView);
        // The adapter wraps the base class's categoryList, so the clear and update in bindProduct
        // act on the list this adapter shows.
        this.stuffListAdapter = new StuffListAdapter(self, categoryList);
        UiUtils.setLinearLayout(1, modelsRecycler);
        modelsRecycler.setAdapter(stuffListAdapter);
        UiUtils.setupToolbar(self, null, UiUtils.getString(R.string.showStuff), 0, true);
    }
}
