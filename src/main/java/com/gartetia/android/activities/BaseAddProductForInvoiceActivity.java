/*
 * Hosts a screen for picking products into an invoice cart, with a list of recent or searched
 * products and a list of the picked cart items. Picks arrive through addItem, which merges them
 * into the list and map held by cartManager and then redraws the cart and its count header through
 * refreshItems and updateEmptyState. The three network hooks for recent products, submit and
 * add-product return null in this class. loadRecentProducts, hideLoading and the isRequesting flag
 * gate the product requests. Confirm either hands the items back to the caller as a result or
 * sends one of two requests chosen by intent extras, and onDestroy empties and releases the cart
 * state.
 */
package com.gartetia.android.activities;

import app.launch.DialogUtils;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.l_2;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.dto.InvoiceParcel;
import app.dto.InvoiceWrapper;
import app.dto.ProductsPage;
import app.launch.SearchHelper;
import app.launch.UiUtils;
import app.dialog.ConfirmationDialog;
import app.listeners.AddProductForInvoiceCallback;
import app.listeners.AddProductForInvoiceCallback2;
import app.listeners.AddProductListener;
import app.listeners.AddProductRefreshCallback;
import app.listeners.AddProductRequestCallback;
import app.listeners.BaseAddProductResultCallback;
import listeners.ExitConfirmListener;
import app.listeners.ProductScrollListener;
import app.listeners.ProductSearchListener;
import app.network.ApiResponse;
import app.ui.adapter.ProductManagerAdapter;
import app.ui.adapter.SelectedProductAdapter;
import app.util.SpanPair;

import com.gartetia.android.R;
import com.gartetia.android.model.CartItem;
import com.gartetia.android.model.Product;
import com.gartetia.android.model.TextStyle;
import com.google.android.material.appbar.AppBarLayout;

import retrofit2.Call;

import java.util.ArrayList;
import java.util.HashMap;

public class BaseAddProductForInvoiceActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Self reference, used where inner classes and helpers need the activity.
     */
    public BaseAddProductForInvoiceActivity activity;

    public SelectedProductAdapter productsAdapter;
    /**
     * Set while a recent-products request is in flight; loadRecentProducts drops calls while it is
     * true, and hideLoading clears it.
     */
    public boolean isRequesting;

    public RecyclerView productsRecycler;

    public FrameLayout loadingFrame, productsContainer, productsFrame;
    public CardView searchCard;
    public LinearLayout submitParent, emptyListLayout, emptyLayout;
    public String searchQuery;
    public ProductManagerAdapter recentProductsAdapter;
    public RecyclerView recentProductsRecycler;
    /**
     * Backing list for recentProductsAdapter, which is built on this same instance.
     */
    public final ArrayList<Product> recentProducts = new ArrayList();

    public boolean isSearching;
    public TextView addedCountText, emptyDescription;
    public AppBarLayout appBar;
    public SearchHelper searchHelper;
    public AddProductRefreshCallback invoiceHelper;
    public int scrollPosition;
    /**
     * Only while this is true does back with a non-empty cart open the exit dialog.
     */
    public boolean exitConfirmEnabled;
    public l_2 cartManager;
    /**
     * The same ArrayList object as cartManager.a, so the selected-products adapter, the cart and
     * the submit params all read one list.
     */
    public ArrayList<CartItem> items;
    public boolean isDirty;

    /**
     * Empty in this class; the two-argument onProductSelected forwards here.
     */
    public  void onItemChanged(CartItem cartItem, int position){}
    public  void onProductSelected(Product product){}

    /** A cart row's tap: the row is edited as onItemChanged does it. */
    public void onProductSelected(CartItem cartItem, int position) {
        onItemChanged(cartItem, position);
    }
    public  void onDataLoaded() {}

    /**
     * A null item skips the merge but still refreshes the cart view, scrolls recent products back
     * to the top and expands the app bar.
     */
    public final void addItem(CartItem item, Product product) {
        l_2 manager = cartManager;
        if (item != null) {
            // An item for the same product model only gets its quantity increased
            CartItem existingItem = manager.b(item.getProductModel().getId());
            if (existingItem != null) {
                // Example: an existing quantity of 2 plus an incoming 1.5 gives 3.5.
                double quantity = item.getQuantity();
                existingItem.setQuantity(existingItem.getQuantity() + quantity);
            } else {
                ((ArrayList) manager.a).add((CartItem) UiUtils.deepCopy(item));
                // The product map entry is keyed by product id and is stored only when a product
                // is given.
                if (product != null) {
                    ((HashMap) manager.b).put(product.getId(), (Product) UiUtils.deepCopy(product));
                }
            }
        }
        refreshItems();
        recentProductsRecycler.scrollToPosition(0);
        appBar.setExpanded(true, true);
    }

    /**
     * Returns null here; the confirm handler enqueues its result when the isAddProduct extra is
     * true.
     */
    public Call<ApiResponse<InvoiceParcel>> getAddProductRequest(){
        return null;
    }

    /**
     * Missing day, hour and minute extras count as 0, and a missing unlimited flag counts as
     * false.
     */
    public final String getExpireTime() {
        boolean isExpireTimeUnlimited = getIntent().getBooleanExtra("isExpireTimeUnlimited", false);
        return UiUtils.expirationValue(getIntent().getIntExtra("expireDay", 0), getIntent().getIntExtra("expireHour", 0), getIntent().getIntExtra("expireMinute", 0), isExpireTimeUnlimited);
    }

    /**
     * Returns null here; confirm uses it when neither isFromEdit nor isAddProduct is set.
     */
    public Call<ApiResponse<InvoiceWrapper>> getSubmitRequest() {
        return null;
    }

    /**
     * Returns null here, and loadRecentProducts enqueues nothing while this is null.
     */
    public Call<ApiResponse<ProductsPage>> getRecentProductsRequest() {
        return null;
    }
    /**
     * Keys are indexed by position in items, and sort numbers continue after the productsCount
     * extra. Example: with productsCount 3 and two items, invoice_items[0][sort] is 4 and
     * invoice_items[1][sort] is 5. An empty cart gives an empty map.
     */
    public final HashMap buildInvoiceItemsParams(){
        HashMap params = new HashMap<>();
        int i = getIntent().getIntExtra("productsCount", 0);
        for (int j = 0; j < items.size(); j++) {
            CartItem item = items.get(j);
            params.put("invoice_items[" + j + "][product_model_id]", String.valueOf(item.getProductModel().getId()));
            params.put("invoice_items[" + j + "][quantity]", String.valueOf(item.getQuantity()));
            i++;
            params.put("invoice_items[" + j + "][sort]", String.valueOf(i));
        }
        return params;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_product_for_invoice);
        activity = this;
        loadingFrame = findViewById(R.id.frm_main_center_alpha_loading);
        productsContainer = findViewById(R.id.frm_products_container);
        searchCard = findViewById(R.id.crd_search);
        appBar = findViewById(R.id.appbar);
        submitParent = findViewById(R.id.li_submit_parent);
        emptyListLayout = findViewById(R.id.li_empty);
        emptyLayout = findViewById(R.id.ll_emptyInvoiceProduct);
        TextView emptyInvoiceProductTitle = findViewById(R.id.txt_emptyInvoiceProductTitle);
        emptyDescription = findViewById(R.id.txt_emptyInvoiceProductDescription);
        productsRecycler = findViewById(R.id.recycler_products);
        recentProductsRecycler = findViewById(R.id.recently_products);
        productsFrame = findViewById(R.id.frm_products);
        addedCountText = findViewById(R.id.txt_addedProductsCount);
        searchCard.setOnClickListener(activity);

        cartManager = l_2.a();
        // items is bound to cartManager's list here, before either adapter is built on it.
        items = (ArrayList) cartManager.a;

        searchHelper = new SearchHelper(activity, getWindow().getDecorView().getRootView(), new ProductSearchListener(this));
        String toastMessage = getString(R.string.addProductToast);
        UiUtils.showToast(activity, toastMessage);
        // Starts in the empty state, with the submit bar and count hidden and the empty layout
        // shown.
        updateEmptyState(0);
        recentProductsAdapter = new ProductManagerAdapter("add_product", recentProducts, activity, new AddProductListener(this));
        UiUtils.setLinearLayout(1, recentProductsRecycler);
        recentProductsRecycler.setAdapter(recentProductsAdapter);
        recentProductsRecycler.addOnScrollListener(new ProductScrollListener(this));
        UiUtils.setContentLoading(getWindow().getDecorView().getRootView(), true);
        searchQuery = "";
        productsAdapter = new SelectedProductAdapter(this, items, new AddProductForInvoiceCallback(activity));
        UiUtils.setLinearLayout(1, productsRecycler);
        productsRecycler.setAdapter(productsAdapter);
        isSearching = false;
        scrollPosition = 0;
        // First load of recent products, with the overlay on productsContainer shown.
        loadRecentProducts(true, true);
        UiUtils.setupEmptyView(getWindow().getDecorView().getRootView(), UiUtils.getString(R.string.productManagmentEmptyListTitle),
                UiUtils.getString(R.string.addProductEmptyListDesc),
                R.drawable.ic_product_managment_empty_list);

        invoiceHelper = new AddProductRefreshCallback(this, activity);
        UiUtils.setupToolbar(this, null, UiUtils.getString(R.string.addProductToInvoice), 0, true);
        // The description reads prefix, then a second copy of prefix covered by an ImageSpan so
        // those characters draw as the add-circle icon, then suffix.
        ImageSpan imageSpan = new ImageSpan(this, R.drawable.ic_add_circle);
        String prefix = UiUtils.getString(R.string.addProductEmptyListDescriptionPrefix) + " ";
        String suffix = " " + UiUtils.getString(R.string.addProductEmptyListDescriptionSuffix);
        emptyDescription.append(prefix);
        SpannableStringBuilder ssb = new SpannableStringBuilder(prefix);
        ssb.setSpan(imageSpan, 0, prefix.length(), 0);
        emptyDescription.append(ssb);
        emptyDescription.append(suffix);

        UiUtils.setupSubmitButton(getString(R.string.confirm), activity, getWindow().getDecorView().getRootView(), R.drawable.ripple_primary_r10, new UiUtils.ConfirmListener() {
            @Override
            public final void onConfirm() {
                // An empty cart only shows the hint toast, and no request is made.
                if(activity.items.isEmpty()) {
                    String toastMessage = UiUtils.getString(R.string.addProductToast);
                    UiUtils.showToast(activity.activity, toastMessage);
                    return;
                }

                // In edit mode nothing is sent; items get product data attached and go back to the
                // caller as newInvoiceItems, with requestCode 7.
                boolean isNewInvoiceFromEdit = getIntent().getBooleanExtra("isFromEdit", false);
                if (isNewInvoiceFromEdit) {
                    for (CartItem item : activity.items){
                        // The product is fetched by the model's product id; its title goes onto
                        // the item, and the model title is copied only when the product has
                        // several models.
                        Product product = activity.cartManager.e(item.getProductModel().getProductId());
                        item.setProduct(product);
                        item.setProductTitle(product.getTitle());
                        if(item.getProduct().hasMultipleModels()){
                            item.setProductModelTitle(item.getProductModel().getTitle());
                        }
                    }

                    Intent intent = new Intent();
                    intent.putExtra("newInvoiceItems", activity.items);
                    intent.putExtra("requestCode", 7);
                    setResult(RESULT_OK, intent);
                    // Example: three items give the toast "3 " followed by the productAdded text.
                    String toastMessage = activity.items.size() + " " + getString(R.string.productAdded);
                    UiUtils.showToast(activity.activity, toastMessage);
                    finish();
                    return;
                }

                UiUtils.setOverlayLoading(activity.loadingFrame, true);
                // isAddProduct chooses which hook supplies the call and which callback handles its
                // response.
                boolean isSubmitAddProduct = getIntent().getBooleanExtra("isAddProduct", false);
                if(isSubmitAddProduct){
                    UiUtils.enqueue(getAddProductRequest(), new BaseAddProductResultCallback(activity), activity.activity, true);
                }
                else {
                    UiUtils.enqueue(getSubmitRequest(), new AddProductRequestCallback(activity), activity.activity, true);
                }
            }
        });

        // Empties the list both the cart and productsAdapter read, so the screen opens with no
        // picked items whatever the list held before.
        items.clear();
    }

    @Override
    public void onClick(View v) {
        // Tapping the search card opens the keyboard on the search helper's input.
        if (v.getId() == R.id.crd_search) {
            EditText etSearch = searchHelper.queryInput;
            UiUtils.showKeyboard(activity, etSearch);
        }
    }

    /**
     * Call after any change to items so that the list rows and the count header stay in step.
     */
    public final void refreshItems() {
        productsAdapter.notifyDataSetChanged();
        updateEmptyState(items.size());
    }

    /**
     * itemCount only decides between the two states; the header text counts items itself.
     */
    public final void updateEmptyState(int itemCount) {
        if (itemCount != 0) {
            submitParent.setVisibility(View.VISIBLE);
            addedCountText.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);

            int countNumber = items.size();
            // Example: two items give the added_products text followed by "(2 products_added)",
            // and that parenthesised part is styled with colour #333333 and font size 0.75.
            String countNumberStr = "(" + countNumber + " " + UiUtils.getString(R.string.products_added) + ")";
            String str = UiUtils.getString(R.string.added_products) + " " + countNumberStr;
            SpanPair spanPair = new SpanPair(str);

            TextStyle countTextStyle = new TextStyle();
            countTextStyle.setText(countNumberStr);
            countTextStyle.setColor("#333333");
            countTextStyle.setFontSize(0.75F);
            spanPair.applyStyle(addedCountText, countTextStyle);
            return;
        }

        submitParent.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
        addedCountText.setVisibility(View.GONE);
    }

    /**
     * Only one request runs at a time. z2 adds an overlay on productsContainer, z is passed on to
     * the callback, and isSearching decides whether the load-more indicator shows.
     */
    public final void loadRecentProducts(boolean z, boolean z2) {
        if (!isRequesting) {
            isRequesting = true;
            if (z2) {
                UiUtils.setOverlayLoading(productsContainer, true);
            }
            Call<ApiResponse<ProductsPage>> apiCallRecentProducts = getRecentProductsRequest();
            if (apiCallRecentProducts != null) {
                boolean z3 = isSearching;
                UiUtils.setLoadMoreLoading(UiUtils.getRootView(activity), z3);
                UiUtils.enqueue(apiCallRecentProducts, new AddProductForInvoiceCallback2(this, z), activity, true);
            }
        }
    }

    /**
     * Clears isRequesting and turns off all three loading indicators, so the next
     * loadRecentProducts call goes through.
     */
    public final void hideLoading() {
        isRequesting = false;
        UiUtils.setContentLoading(getWindow().getDecorView().getRootView(), false);
        UiUtils.setOverlayLoading(productsContainer, false);
        View progress = UiUtils.getRootView(activity);
        UiUtils.setLoadMoreLoading(progress, false);
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        if(cartManager != null){
            ((ArrayList) cartManager.a).clear();
            ((HashMap) cartManager.b).clear();
            cartManager.b = null;
            cartManager.a = null;
            l_2.c = null;
            cartManager = null;
        }
    }

    @Override
    public final void onBackPressed() {
        if (!items.isEmpty()){
            if(exitConfirmEnabled) {
                new ConfirmationDialog(this, DialogUtils.exitModel(R.string.addInvoiceExitDialogDescription), new ExitConfirmListener(this)).show();
            }
        } else {
            super.onBackPressed();
        }
    }
}
