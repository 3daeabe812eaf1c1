/*
 * Shows the trending products in a single-column grid. onCreate inflates the layout, sets up the
 * toolbar and an add button, and binds a ProductAdapter to the shared products list. It then shows
 * the page loader and requests the trending list from the API. TrendingProductsCallback and the
 * two listeners each receive this activity, so they can reach its public products list, adapter,
 * empty layout and root view. Because the adapter holds the same list instance, changes made to
 * products appear once the adapter is notified.
 */
package com.gartetia.android.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartetia.android.R;
import com.gartetia.android.model.Product;

import java.util.ArrayList;

import app.launch.UiUtils;

import app.network.ApiFactory;

import app.listeners.TrendingProductsAddListener;
import app.listeners.TrendingProductsItemListener;
import app.listeners.TrendingProductsCallback;
import app.listeners.TrendingProductsTask;

import app.ui.adapter.ProductAdapter;

public class TrendingProductsActivity extends AppCompatActivity {

    public final static int DEFAULT_CODE = 0;

    /**
     * Final, so the adapter built in onCreate and any code that fills the list keep working on one
     * list instance; reassigning it would leave the adapter showing a stale list.
     */
    public final ArrayList<Product> products = new ArrayList<>();
    public TrendingProductsTask trendingHelper;
    public ProductAdapter adapter;
    public LinearLayout emptyLayout;
    public RecyclerView productsRecycler;
    public TrendingProductsActivity activity;
    public View rootView;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_trending_products);
        activity = this;
        rootView = UiUtils.getRootView(this);

        productsRecycler = (RecyclerView) findViewById(R.id.rec_trendingProducts);
        emptyLayout = (LinearLayout) findViewById(R.id.li_empty);

        // page title
        String pageTitle = UiUtils.getString(R.string.trending_product);
        UiUtils.setupToolbar(activity, null, pageTitle, DEFAULT_CODE, true);

        // float button
        String addProduct = UiUtils.getString(R.string.addProductToTrending);
        UiUtils.ButtonAction add =new TrendingProductsAddListener(this);
        UiUtils.setupAddButton(rootView, add, addProduct);

        // adapter
        TrendingProductsItemListener listener = new TrendingProductsItemListener(this);
        adapter = new ProductAdapter("trendingProduct", 200, products, activity, listener);
        // A GridLayoutManager with a span count of 1 places one item per row, so the grid behaves
        // like a vertical list.
        productsRecycler.setLayoutManager(new GridLayoutManager(activity, 1));
        productsRecycler.setAdapter(adapter);

        // products
        UiUtils.setPageLoading(rootView, true);
        // The page loader is switched on just before this request, and nothing in this method
        // turns it off again.
        UiUtils.sendRequest(ApiFactory.getApi().getTrendingProducts(), new TrendingProductsCallback(this), activity, false);
        trendingHelper = new TrendingProductsTask(this, this);

    }
}
