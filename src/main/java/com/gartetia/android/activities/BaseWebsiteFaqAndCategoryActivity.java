/*
 * Base list screen with add and change-sort buttons; subclasses implement the load, add and sort
 * hooks, which do nothing here. onCreate inflates a fixed layout, binds the views and routes both
 * button clicks to their hooks. showPage sets the empty state and sort button from an item count.
 * hideLoading clears both the submit and page loaders. onLoadItems is never called from this
 * class.
 */
package com.gartetia.android.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gartetia.android.R;

import app.launch.UiUtils;

public class BaseWebsiteFaqAndCategoryActivity extends AppCompatActivity implements View.OnClickListener {

    public BaseWebsiteFaqAndCategoryActivity self;
    public RecyclerView itemsRecycler;

    public TextView addItemTitleView;
    public FrameLayout changeSortButton;
    public FrameLayout addNewItemButton;

    // region Abstraction (dynamic)

    public LinearLayout emptyLayout;

    public void onLoadItems() {
    }

    public void onAddNewItem() {
    }

    public void onChangeSort() {
    }

    // endregion

    // region UI management

    public final void hideLoading() {
        UiUtils.showSubmitLoading(UiUtils.findRootView(self), false);
        UiUtils.showPageLoading(UiUtils.findRootView(self), false);
    }

    /**
     * Count 0 shows the empty layout and hides sort. Count 1 hides both, because the second block
     * overrides the first. Counts of 2 or more show sort. A negative count hides the empty layout
     * and shows sort.
     */
    public final void showPage(int counts) {
        if (counts == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            changeSortButton.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            changeSortButton.setVisibility(View.VISIBLE);
        }

        if (counts == 0 || counts == 1) {
            changeSortButton.setVisibility(View.GONE);
        } else {
            changeSortButton.setVisibility(View.VISIBLE);
        }
    }

    // endregion

    @Override
    public void onClick(View view) {
        // Only the add and sort buttons are registered in onCreate, so these two cases cover every
        // click this class wires up.
        switch (view.getId()) {
            case R.id.frm_add_new_item: {
                onAddNewItem();
                break;
            }
            case R.id.frm_change_sort: {
                onChangeSort();
                break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_website_faq_and_category_setting);
        self = this;

        addItemTitleView = findViewById(R.id.txt_add_item_title);
        itemsRecycler = findViewById(R.id.rec_items);
        changeSortButton = findViewById(R.id.frm_change_sort);
        addNewItemButton = findViewById(R.id.frm_add_new_item);
        emptyLayout = findViewById(R.id.ll_empty);

        changeSortButton.setOnClickListener(this);
        addNewItemButton.setOnClickListener(this);
    }
}
