/*
 * Displays a service product on top of BaseShowProductActivity and adds a "necessary information"
 * block below the inherited description block. onCreate creates the single-model row holder and
 * the list adapter over the shared categoryList, so both exist before any product is bound.
 * bindViews finds the extra views. bindProduct fills either the holder or the list, shows or hides
 * the necessary-information block, and chooses background drawables according to which of the
 * description and the necessary information are non-empty. setContainerBackgrounds applies those
 * drawables and skips any slot that is passed as 0.
 */
package com.gartetia.android.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;


import app.launch.RowViewHolder;
import app.launch.UiUtils;
import app.ui.adapter.ServiceListAdapter;

import com.gartetia.android.R;
import com.gartetia.android.model.InvoiceProduct;
import com.gartetia.android.model.Product;

import java.util.ArrayList;

public class ShowServiceActivity extends BaseShowProductActivity {

    /**
     * Adapter for the multi-model list. It is built on the base class's categoryList, which
     * bindProduct clears and then refills.
     */
    public ServiceListAdapter serviceListAdapter;
    /**
     * Holder for the single row that is bound directly when the product has only one model.
     */
    public RowViewHolder productListHelper;
    public TextView necessaryInfoText;
    public LinearLayout necessaryInfoParent;
    public LinearLayout necessaryInfoContainer;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_show_service;
    }

    @Override
    public final void bindViews() {
        super.bindViews();
        necessaryInfoText = (TextView) this.findViewById(R.id.txt_necessary_information);
        necessaryInfoParent = (LinearLayout) this.findViewById(R.id.li_necessary_information_parent);
        necessaryInfoContainer = (LinearLayout) this.findViewById(R.id.li_necessary_information_container);
    }

    @Override
    public final void bindProduct(Product product) {
        super.bindProduct(product);
        ArrayList<InvoiceProduct> invoiceProducts = product.getInvoiceProducts();
        // a single model is shown in place, several go to the list
        if (!this.product.hasMultipleModels()) {
            // Only the first invoice product is used here, so an empty list from
            // getInvoiceProducts would make get(0) throw IndexOutOfBoundsException.
            productListHelper.bind(invoiceProducts.get(0));
        } else {
            // Clearing first means the list is empty when updateItems receives the new models,
            // even if the product is bound again.
            categoryList.clear();
            UiUtils.updateItems(serviceListAdapter, categoryList, invoiceProducts);
        }
        String necessaryInformation = product.getNecessaryInformation();
        // An empty or missing text hides the whole parent block rather than leaving an empty box.
        if (UiUtils.isNotEmpty(necessaryInformation)) {
            necessaryInfoText.setText(necessaryInformation);
            necessaryInfoParent.setVisibility(View.VISIBLE);
        } else {
            necessaryInfoParent.setVisibility(View.GONE);
        }
        // If both texts are present, the description gets the bottom drawables and the necessary
        // info gets the top ones. If only the description is present, it gets the fully rounded
        // pair and 0 is passed for the other two. If only the necessary info is present, the
        // choice is mirrored. When both are empty no branch runs, and the backgrounds stay as they
        // were.
        if (UiUtils.isNotEmpty(product.getDescription()) && UiUtils.isNotEmpty(product.getNecessaryInformation())) {
            setContainerBackgrounds(R.drawable.container_shadow_bottom_r10,
                    R.drawable.round_white_r10_bottom_radius,
                    R.drawable.container_shadow_top_r10,
                    R.drawable.round_white_r10_top_radius);
        } else if (UiUtils.isNotEmpty(product.getDescription()) && !UiUtils.isNotEmpty(product.getNecessaryInformation())) {
            setContainerBackgrounds(R.drawable.container_shadow_r10, R.drawable.round_white_r10, 0, 0);
        } else if (!UiUtils.isNotEmpty(product.getDescription()) && UiUtils.isNotEmpty(product.getNecessaryInformation())) {
            setContainerBackgrounds(0, 0, R.drawable.container_shadow_r10, R.drawable.round_white_r10);
        }
    }

    /**
     * Each argument is a drawable resource id, and 0 leaves that view's background untouched. For
     * example, (A, B, 0, 0) restyles only the two description views.
     */
    public final void setContainerBackgrounds(int descriptionParentResId,
                                              int descriptionResId,
                                              int necessaryInfoParentResId,
                                              int necessaryInfoResId) {
        if (descriptionParentResId != 0)
            descriptionParentLayout.setBackground(UiUtils.getDrawable(descriptionParentResId));

        if (descriptionResId != 0)
            descriptionContainer.setBackground(UiUtils.getDrawable(descriptionResId));

        if (necessaryInfoParentResId != 0)
            necessaryInfoParent.setBackground(UiUtils.getDrawable(necessaryInfoParentResId));

        if (necessaryInfoResId != 0)
            necessaryInfoContainer.setBackground(UiUtils.getDrawable(necessaryInfoResId));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = getRootView();

        productListHelper = new RowViewHolder(rootView);
        // The recycler gets a linear layout before the adapter is attached. Because categoryList
        // is shared, bindProduct's clear-and-update is seen by this adapter.
        this.serviceListAdapter = new ServiceListAdapter(self, categoryList);
        UiUtils.setLinearLayout(1, modelsRecycler);
        modelsRecycler.setAdapter(serviceListAdapter);


        UiUtils.setupToolbar(self, null, UiUtils.getString(R.string.showService), 0, true);
    }
}
