/*
 * Base screen for adding or editing a product. The layout, the save request and the submit action
 * come from getLayoutResId, createRequest and onSubmit, which are empty or return null here.
 * onCreate binds views and wires adapters over the shared lists productImages, selectedCategories
 * and storeOptions, then sets up toggles, the submit button and a keyboard listener.
 * createProduct2 or fetchProduct gets the product from the API, and populateProduct fills the form
 * with it. Before saving, validateInputs, validateModelPrices and validateDiscounts check the form
 * and buildProduct reads it into a Product, while loadProduct sends createRequest's call and on
 * success sets the result and finishes. The option string in haveModelAdapter.selectedValue
 * decides whether the single-model form or the list of model rows is shown and read.
 */
package com.gartetia.android.activities;

import app.bottomsheet.DescriptionSheet;
import app.bottomsheet.CategoryPickerSheet;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.l_2;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartetia.android.R;
import com.gartetia.android.database.AppDatabase;
import com.gartetia.android.model.AttributeType;
import app.dialog.DialogModel;
import com.gartetia.android.model.CartItem;
import com.gartetia.android.model.InvoiceProduct;
import com.gartetia.android.model.MediaFile;
import com.gartetia.android.model.Product;
import com.gartetia.android.model.ProductCategory;
import com.gartetia.android.utils.MyApplication;
import com.google.android.flexbox.FlexboxLayoutManager;

import app.database.dao.UploadSettingsDao;

import retrofit2.Call;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;

import app.api.ApiCallback;

import app.api.ApiCallbackAdapter;

import app.launch.UiUtils;
import app.launch.DialogUtils;
import app.launch.KeyboardVisibilityListener;
import app.launch.StockFormController;
import app.launch.EnableToggle;

import app.dto.ProductOptions;

import app.listeners.ProductSelectListener;
import app.listeners.ProductPickListener;
import app.listeners.BaseAddOrEditProductCallback;
import app.listeners.ProductImagesResultReceiver;
import app.listeners.BaseAddOrEditProductListener;
import app.listeners.BaseAddOrEditProductCallback2;
import app.listeners.BaseAddOrEditProductHolder;
import app.listeners.ProductScrollRunnable;

import app.network.ApiFactory;
import app.network.ApiResponse;
import app.network.BaseCallback;

import app.ui.adapter.ImageUploadAdapter;
import app.ui.adapter.EditStoreOptionAdapter;
import app.ui.adapter.StringListAdapter;
import app.ui.adapter.BaseServiceAdapter;
import app.ui.adapter.SelectedCategoryAdapter;
import app.ui.adapter.ModelsRefreshRunnable;

public class BaseAddOrEditProductActivity
        extends AppCompatActivity
        implements View.OnClickListener {
    /**
     * Marks "no product id": getProductId falls back to it when there is neither a loaded product
     * nor a "productId" extra, fetchProduct finishes the screen on it, and openUploadImages builds
     * no upload intent for it.
     */
    public static final int DEFAULT_VALUE = 0;

    public FrameLayout singleModelContainer, haveModelContainer;
    public FrameLayout selectCategoryFrame, storeOptionFrame;
    public LinearLayout topContainer,
                        uploadImagesContainer, descriptionContainer,
                        websiteContainer, specialSaleContainer,
                        favouriteContainer, multipleModelContainer;
    public NestedScrollView scrollView;
    public ImageView removeDescButton;
    public View submitButton, submitProgress;
    public TextView descriptionText, uploadMaxText, haveModelTitle,
                     haveModelError, emptyModelError, descriptionTitle, editImagesText;
    public EditText productNameInput;
    public ImageUploadAdapter imagesAdapter;
    public StringListAdapter haveModelAdapter;
    public RecyclerView haveModelRecycler, categoryRecycler, modelsRecycler,
                        imagesRecycler, storeOptionRecycler;

    /**
     * Set to this in onCreate; callbacks and helpers use it as the context, to show dialogs and
     * sheets, and to set the result and finish.
     */
    public BaseAddOrEditProductActivity activity;

    public BaseServiceAdapter modelsAdapter;

    /**
     * Shared by openStoreOptions and openUploadImages to start the other screens; built in
     * onCreate, so neither may run before it.
     */
    public ProductImagesResultReceiver launcher;

    /**
     * These lists are the adapters' backing data: the adapters built in onCreate are given these
     * same instances, so code changes them in place and notifies the adapter instead of assigning
     * new lists.
     */
    public final ArrayList<MediaFile>       productImages      = new ArrayList<>();
    public final ArrayList<ProductCategory> selectedCategories = new ArrayList<>();
    public final ArrayList<InvoiceProduct> productModels       = new ArrayList<>();

    public SelectedCategoryAdapter           categoryAdapter;
    public StockFormController          singleModel;
    public EnableToggle        specialSaleToggle, websiteToggle, favouriteToggle;
    /**
     * Read by finishWithResult and loadProduct: when true, the main product list is refreshed even
     * if no product came back, and the flag is returned under "isProductImagesUpdated".
     */
    public boolean                  imagesUpdated;

    /**
     * Obtained from l_2.a() in onCreate; loadProduct and isProductInCache treat its a as a list of
     * CartItem and its b as a map keyed by product id.
     */
    public l_2 cache;
    /**
     * Null until createProduct2 or populateProduct stores a product; openStoreOptions dereferences
     * it, so the product must be loaded before the store option frame is tapped.
     */
    public Product product;

    public final ArrayList<AttributeType> storeOptions = new ArrayList<>();
    public EditStoreOptionAdapter storeOptionAdapter;

    /**
     * Replaces the contents in place so storeOptionAdapter, which holds this list, sees the
     * change; an empty list hides the whole store option frame, and one or more entries show it.
     */
    public final void setStoreOptions(ArrayList<AttributeType> list) {
        storeOptions.clear();
        storeOptions.addAll(list);
        storeOptionAdapter.notifyDataSetChanged();

        if (storeOptions.isEmpty()) {
            storeOptionFrame.setVisibility(View.GONE);
        } else
            storeOptionFrame.setVisibility(View.VISIBLE);
    }

    /**
     * Stores the same option string that isMultipleModels tests for, so afterwards
     * isMultipleModels returns true and buildProduct and the validators read the model rows; it
     * shows multipleModelContainer and hides the single-model form. populateProduct calls it when
     * product.hasMultipleModels() is true.
     */
    public void showSingleModel() {
        haveModelAdapter.selectedValue = "\u0628\u0644\u0647";
        haveModelAdapter.notifyDataSetChanged();

        storeOptionFrame.setVisibility(View.VISIBLE);
        singleModelContainer.setVisibility(View.GONE);
        multipleModelContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Stores the other option string, so isMultipleModels returns false afterwards and the
     * single-model form is read; it also hides the store option frame.
     */
    public void showMultipleModels() {
        haveModelAdapter.selectedValue = "\u062e\u06cc\u0631";
        haveModelAdapter.notifyDataSetChanged();

        singleModelContainer.setVisibility(View.VISIBLE);
        multipleModelContainer.setVisibility(View.GONE);
        storeOptionFrame.setVisibility(View.GONE);
    }

    /**
     * In multi-model mode every bound row first gets its normal background back, then the scan
     * stops at the first row whose stock is empty or whose fields fail validate, and only that row
     * is painted red. getViewHolder can return null for a row with no bound holder, and such rows
     * are skipped in both passes. On failure the scroll target is the height of topContainer plus
     * haveModelContainer, e.g. 300 + 120 = 420 px, the offset just below the model choice block.
     */
    public final boolean validateModelPrices() {
        boolean isValid = true;

        if (isMultipleModels()) {
            boolean isSomeModelWrong = false;

            // clear errors
            for (int i = 0; i < modelsAdapter.recyclerView.getAdapter().getItemCount(); i++) {
                BaseServiceAdapter.BaseServiceViewHolder viewHolder =
                        modelsAdapter.getViewHolder(i);
                if (viewHolder != null) {
                    Drawable drawable = UiUtils.getDrawable(R.drawable.container_shadow_r10);
                    viewHolder.frameParent.setBackground(drawable);
                }
            }

            for (int i = 0; i < modelsAdapter.recyclerView.getAdapter().getItemCount(); i++) {
                BaseServiceAdapter.BaseServiceViewHolder viewHolder =
                        modelsAdapter.getViewHolder(i);
                if (viewHolder != null
                        && (viewHolder.detailView.isStockEmpty() || !viewHolder.detailView.validate()
                    )
                ) {
                    isSomeModelWrong = true;
                    // Looks the row up again by its adapter position to paint the red background
                    // on that holder.
                    BaseServiceAdapter.BaseServiceViewHolder view_holder =
                            modelsAdapter.getViewHolder(viewHolder.getAdapterPosition());

                    if (view_holder != null) {
                        Drawable drawable = UiUtils.getDrawable(R.drawable.container_shadow_red_color_r10);
                        view_holder.frameParent.setBackground(drawable);
                    }

                    break;
                }
            }

            if (isSomeModelWrong) {
                String errorMessage = UiUtils.getString(R.string.required_multiple_product_model_price_error_text);

                int topContainerHeight = topContainer.getHeight();
                int haveModelError = topContainerHeight + haveModelContainer.getHeight();
                // Posted rather than run at once, so the scroll happens after the current layout
                // pass when the error text becomes visible.
                scrollView.post(new ProductScrollRunnable(this, haveModelError));
                emptyModelError.setText(errorMessage);
                emptyModelError.setVisibility(View.VISIBLE);
                isValid = false;
            }
        } else {
            // Single-model mode checks only the one StockFormController form; the same scroll
            // target and error view are used as for the model rows.
            if (!singleModel.validate()) {
                String errorMessage = UiUtils.getString(R.string.required_single_product_model_price_error_text);

                int topContainerHeight = topContainer.getHeight();
                int haveModelError = topContainerHeight + haveModelContainer.getHeight();
                scrollView.post(new ProductScrollRunnable(this, haveModelError));
                emptyModelError.setText(errorMessage);
                emptyModelError.setVisibility(View.VISIBLE);
                isValid = false;
            }
        }

        return isValid;
    }

    /**
     * Clears both error displays first so stale errors from an earlier attempt do not remain. The
     * name must be non-empty before the model choice is checked, so a missing name returns false
     * without marking the choice block. The choice counts as made whenever selectedValue is
     * non-null, whichever option it holds.
     */
    public final boolean validateInputs() {
        clearHaveModelError();
        clearErrors();
        ArrayList<EditText> requiredInputs = new ArrayList<>();

        // prevent from being empty
        requiredInputs.add(productNameInput);

        if (!UiUtils.validateRequiredInputs(requiredInputs)) {
            return false;
        }

        clearHaveModelError();
        boolean userChoseOnModelOrHaveModels = haveModelAdapter.selectedValue != null;

        if (!userChoseOnModelOrHaveModels) {
            String errorMessage = UiUtils.getString(R.string.userHaveModelOrTypeInAddProductToastError);
            clearHaveModelError();
            int topContainerHeight = topContainer.getHeight();
            // Scrolls to the bottom edge of topContainer, which is where the model choice block
            // starts.
            scrollView.post(new ProductScrollRunnable(this, topContainerHeight));
            haveModelContainer.setBackground(UiUtils.getDrawable(R.drawable.container_shadow_red_color_r10));
            haveModelError.setText(errorMessage);
            haveModelError.setVisibility(View.VISIBLE);
            return false;
        }

        return true;
    }

    /**
     * Drops focus from the name field and from every model row; any exception, such as one from a
     * position with no bound holder, is caught and ends the loop without failing the caller.
     */
    public final void clearModelFocus() {
        productNameInput.clearFocus();

        try {
            for (int i = 0; i < modelsAdapter.recyclerView.getAdapter().getItemCount(); i++)
                modelsAdapter.getViewHolder(i)
                             .detailView.clearFieldFocus();
        } catch (Exception e) {
        }
    }

    /**
     * Empty here; an overriding class supplies any preparation step.
     */
    public void onPrepare() {

    }

    /**
     * Empty here; the submit button set up in onCreate calls this on each click.
     */
    public void onSubmit() {

    }

    /** Shows the submit button again with the loader off (a failed save). */
    public void showSubmitButton() {
        UiUtils.setSubmitLoading(getRootView(), false);
    }

    /** Shows the submit loader while the save request runs. */
    public void hideSubmitButton() {
        UiUtils.setSubmitLoading(getRootView(), true);
    }

    public final View getRootView() {
        return UiUtils.getRootView(activity);
    }

    /**
     * onCreate passes this value straight to setContentView, so any screen built on this class
     * must return its real layout id here.
     */
    public int getLayoutResId() {
        return 0;
    }

    /**
     * Must run after setContentView, because findViewById searches the inflated layout. This
     * activity is set as the click listener for five views, and onClick dispatches on their ids.
     */
    public void bindViews() {
        editImagesText         = findViewById(R.id.txt_editImages);
        websiteContainer       = findViewById(R.id.li_showInWebsite);
        specialSaleContainer   = findViewById(R.id.li_showAsSpecialSale);
        favouriteContainer     = findViewById(R.id.li_showAsFavourite);
        emptyModelError        = findViewById(R.id.txt_emptyProductModelError);
        haveModelContainer     = findViewById(R.id.frm_haveModelOrNot);
        haveModelError         = findViewById(R.id.txt_haveModelError);
        haveModelTitle         = findViewById(R.id.txt_haveModelOrNotTitle);
        uploadMaxText          = findViewById(R.id.txt_uploadMaxValue);
        topContainer           = findViewById(R.id.li_topContainer);
        scrollView             = findViewById(R.id.nested_scroll_view);
        modelsRecycler         = findViewById(R.id.rec_product_models);
        storeOptionRecycler = findViewById(R.id.rec_storeOption);
        categoryRecycler       = findViewById(R.id.rec_selected_product_category);
        uploadImagesContainer  = findViewById(R.id.ll_uploadImages);
        descriptionContainer   = findViewById(R.id.li_product_desc_data);
        removeDescButton       = findViewById(R.id.img_remove_desc);
        selectCategoryFrame    = findViewById(R.id.frm_selectCategory);
        descriptionText        = findViewById(R.id.txt_description);
        imagesRecycler         = findViewById(R.id.rec_other_product_image);
        LinearLayout descParent   = findViewById(R.id.li_product_desc_data_parent);
        productNameInput       = findViewById(R.id.edt_product_name);
        multipleModelContainer = findViewById(R.id.li_multiple_model);
        haveModelRecycler      = findViewById(R.id.recycler_have_model);
        singleModelContainer   = findViewById(R.id.frm_singleModel);
        descriptionTitle       = findViewById(R.id.txt_productDescriptionTitle);
        storeOptionFrame    = findViewById(R.id.frm_storeOption);

        removeDescButton.setOnClickListener(this);
        descriptionContainer.setOnClickListener(this);
        selectCategoryFrame.setOnClickListener(this);
        uploadImagesContainer.setOnClickListener(this);
        storeOptionFrame.setOnClickListener(this);
    }

    /**
     * Resets the background of every bound model row and hides the model error text; rows with no
     * bound holder are skipped.
     */
    public final void clearErrors() {
        for (int i = 0; i < modelsAdapter.recyclerView.getAdapter().getItemCount(); i++) {
            BaseServiceAdapter.BaseServiceViewHolder viewHolder =
                    modelsAdapter.getViewHolder(i);
            if (viewHolder != null) {
                Drawable drawable = UiUtils.getDrawable(R.drawable.container_shadow_r10);
                viewHolder.frameParent.setBackground(drawable);
            }
        }
        emptyModelError.setText("");
        emptyModelError.setVisibility(View.GONE);
    }

    public final void clearHaveModelError() {
        haveModelContainer.setBackground(UiUtils.getDrawable(R.drawable.container_shadow_r10));
        haveModelError.setVisibility(View.GONE);
    }

    /**
     * True only when selectedValue equals exactly the string that showSingleModel stores; null,
     * meaning no choice yet, and the other option both give false.
     */
    public final boolean isMultipleModels() {
        final String type = haveModelAdapter.selectedValue;
        return type != null && type.equals("\u0628\u0644\u0647");
    }

    /**
     * Rejects the save while any price form is still in its discount-editing state. In multi-model
     * mode only the first such row is reported, with a 1-based number, so the row at index 2 is
     * shown as item 3.
     */
    public final boolean validateDiscounts() {
        if (isMultipleModels()) {
            int invalidIndex = -1;

            for (int i = 0; i < modelsAdapter.recyclerView.getAdapter().getItemCount(); i++) {
                BaseServiceAdapter.BaseServiceViewHolder viewHolder =
                        modelsAdapter.getViewHolder(i);
                if (viewHolder.detailView.priceForm.discountEditing) {
                    invalidIndex = i;
                    break;
                }
            }

            if (invalidIndex != -1) {
                int itemIndex = invalidIndex + 1;

                String errorMessage = String.format(UiUtils.getString(R.string.invalid_discount_price_for_multiple_item_toast_error),itemIndex);
                UiUtils.showToast(activity, errorMessage);
                return false;
            }

        } else {
            if (singleModel.priceForm.discountEditing) {
                String errorMessage = UiUtils.getString(R.string.invalid_discount_price_toast_error);
                UiUtils.showToast(activity, errorMessage);
                return false;
            }
        }

        return true;
    }

    /**
     * The title has its line breaks turned into spaces and is then trimmed, so "Red\nShirt "
     * becomes "Red Shirt". A blank description is saved as "". Category ids keep the order of
     * selectedCategories. In multi-model mode one model is read from each row's holder in position
     * order; otherwise the list holds exactly the single form's product.
     */
    public final Product buildProduct(String productType, Integer unitId) {
        Product product = new Product();
        product.setId(getProductId());
        product.setTitle(productNameInput.getText()
                .toString()
                .replace("\n", " ")
                .trim());
        product.setType(productType);
        product.setUnitId(unitId);
        product.setDescription(descriptionText.getText()
                .toString()
                .trim()
                .isEmpty() ?
                "" :
                descriptionText.getText()
                        .toString()
                        .trim());
        product.setExistsInSpecialSale(specialSaleToggle.enableCheck.isChecked());
        product.setVisibleInWebsite(websiteToggle.enableCheck.isChecked());
        product.setFavouriteInWebsite(this.favouriteToggle.enableCheck.isChecked());

        ArrayList<Integer> categoryList = new ArrayList<>();
        for (ProductCategory category : this.selectedCategories) {
            categoryList.add(category.getId());
        }
        product.setProductCategoryIds(categoryList);
        product.setHasMultipleModels(isMultipleModels());

        ArrayList<InvoiceProduct> productModels;

        if (isMultipleModels()) {
            BaseServiceAdapter adapter = this.modelsAdapter;
            productModels = new ArrayList<>();
            for (int i = 0; i < adapter.recyclerView.getAdapter().getItemCount(); i++) {
                productModels.add(adapter.getViewHolder(i).detailView.getProduct());
            }
        } else {
            productModels = new ArrayList<>();
            productModels.add(this.singleModel.getProduct());
        }
        product.setProductModels(productModels);
        return product;
    }

    /**
     * Returns null here; loadProduct enqueues whatever this returns, so the request has to come
     * from an override.
     */
    public Call<ApiResponse<ProductOptions>> createRequest() {
        return null;
    }

    /**
     * Prefers the id of the loaded product, then the "productId" intent extra, then DEFAULT_VALUE.
     */
    public final int getProductId() {
        if (this.product != null) {
            return this.product.getId();
        }
        return getIntent().getIntExtra(
                "productId",
                BaseAddOrEditProductActivity.DEFAULT_VALUE
        );
    }

    /**
     * Sends the store option value ids already in use, the service flag and the product id to
     * StoreOptionListActivity; product must already be set or the first lines fail.
     */
    public final void openStoreOptions() {
        int productId            = getProductId();
        boolean isService        = product.isService();
        ArrayList<Integer> usedIds = product.getUsedStoreOptionValueIds();

        Intent intent = new Intent(activity, StoreOptionListActivity.class);
        intent.putExtra("usedStoreOptionValueIds", usedIds);
        intent.putExtra("isService", isService);
        intent.putExtra("productId", productId);
        this.launcher.launch(intent);
    }

    /**
     * Hides the submit button and shows the loader until the request ends; both error paths show
     * the button again. On success, an AddStuffActivity or AddServicesActivity refreshes the main
     * list when a product came back or images changed, returns the product with requestCode 3 and
     * finishes. Any other screen goes through finishWithResult with requestCode 2 and then drops
     * the cached entries for this product id.
     */
    public final void loadProduct() {
        Call<ApiResponse<ProductOptions>> call = createRequest();
        hideSubmitButton();

        UiUtils.enqueue(
                call,
                new BaseCallback<ApiResponse<ProductOptions>>() {
                    @Override public final void onSuccess(Response response) {
                        final Product product = ((ProductOptions) ((ApiResponse) response.body()).getResult())
                                .getProduct();
                        final BaseAddOrEditProductActivity activity = BaseAddOrEditProductActivity.this;
                        // activity.activity is the same instance, assigned in onCreate, so the
                        // type check tests this screen's own class.
                        final BaseAddOrEditProductActivity context  = activity.activity;

                        if (context instanceof AddStuffActivity
                                || context instanceof AddServicesActivity
                        ) {
                            if (product != null || activity.imagesUpdated) {
                                final MainActivity context_ = MyApplication.mainActivity;

                                if (UiUtils.isAlive(context_)) {
                                    context_.refreshProducts();
                                }
                            }


                            final Intent intent = new Intent();
                            intent.putExtra("requestCode", 3);
                            intent.putExtra("product", (Parcelable) product);
                            activity.activity.setResult(
                                    RESULT_OK,
                                    intent
                            );
                            activity.activity.finish();
                        } else {
                            final MainActivity context_ = MyApplication.mainActivity;

                            if (UiUtils.isAlive(context_)) {
                                context_.refreshProducts();
                            }
                            activity.finishWithResult(product);
                            final l_2 cache = activity.cache;
                            final int productId = product.getId();
                            ((HashMap) cache.b).remove(Integer.valueOf(productId));

                            // drop the cached cart items of this product
                            if (UiUtils.isNotEmpty((ArrayList) cache.a)) {
                                // Walks from the last index down so a removal does not shift
                                // entries not yet visited; with three items it visits indexes 2, 1
                                // and 0.
                                for (
                                        int j = ((ArrayList) cache.a).size();
                                        --j >= 0;
                                ) {
                                    final InvoiceProduct invoice = ((CartItem) ((ArrayList) cache.a).get(j))
                                            .getProductModel();

                                    if (invoice != null
                                            && productId == invoice.getProductId()
                                    ) {
                                        ((ArrayList) cache.a).remove(j);
                                    }
                                }
                            }
                        }
                    }

                    @Override public final void onErrorMessage(String message) {
                        BaseAddOrEditProductActivity.this.showSubmitButton();
                    }

                    @Override public final void handleErrorBody(Call<ApiResponse<ProductOptions>> call, Response<ApiResponse<ProductOptions>> response) {
                        super.handleErrorBody(call, response);
                        BaseAddOrEditProductActivity.this.showSubmitButton();
                    }
                },
                activity,
                true
        );
    }

    /**
     * Asks the API to create a new item of kind "SERVICE" or "PRODUCT" and stores the returned
     * product without filling the form. The screen closes on a network failure, when no product
     * comes back, or on an error status other than 403; for a 403 it stays open with the page
     * loader cleared.
     */
    public final void createProduct2(final boolean isService) {
        UiUtils.setPageLoading(getRootView(), true);
        final BaseAddOrEditProductActivity activity = this.activity;
        ApiCallback callback = new ApiCallback() {
            @Override
            public final void onFailure() {
                BaseAddOrEditProductActivity.this.activity.finish();
            }

            @Override
            public final void onError(int i, String str) {
                final BaseAddOrEditProductActivity context = BaseAddOrEditProductActivity.this;

                UiUtils.setPageLoading(context.getRootView(), false);

                if (i != 403) {
                    context.activity.finish();
                }
            }

            @Override
            public final void onSuccess(Object response) {
                ProductOptions productOptions = (ProductOptions) response;
                final BaseAddOrEditProductActivity context = BaseAddOrEditProductActivity.this;

                UiUtils.setPageLoading(context.getRootView(), false);

                if (productOptions.getProduct() != null) {
                    context.product = productOptions.getProduct();
                } else {
                    context.activity.finish();
                }
            }
        };
        String key = isService ? "SERVICE" : "PRODUCT";

        UiUtils.enqueue(
                ApiFactory.getApi().createProduct(key),
                new ApiCallbackAdapter(callback),
                activity,
                true
        );
    }

    /**
     * Closes the screen at once when there is no product id, because nothing can be fetched. On
     * success populateProduct fills the form and clears the page loader, and setStoreOptions fills
     * the option list; a null response leaves the screen unchanged.
     */
    public final void fetchProduct() {
        int prdId = getProductId();

        if (prdId == DEFAULT_VALUE) {
            activity.finish();
            return;
        }

        UiUtils.setPageLoading(getRootView(), true);
        final BaseAddOrEditProductActivity activity = this.activity;
        final int productId = getProductId();
        ApiCallback callback = new ApiCallback() {
            @Override
            public final void onFailure() {
                BaseAddOrEditProductActivity.this.activity.finish();
            }

            @Override
            public final void onError(int i, String str) {
                final BaseAddOrEditProductActivity context = BaseAddOrEditProductActivity.this;

                UiUtils.setPageLoading(context.getRootView(), false);

                // A 403 keeps the screen open with only the loader cleared; every other error
                // status closes it.
                if (i != 403) {
                    context.activity.finish();
                }
            }

            @Override
            public final void onSuccess(Object response) {
                ProductOptions productOptions = (ProductOptions) response;

                if (productOptions != null) {
                    final BaseAddOrEditProductActivity context = BaseAddOrEditProductActivity.this;

                    context.populateProduct(
                                productOptions.getProduct()
                            );
                    context.setStoreOptions(
                                productOptions.getStoreOptions()
                            );
                }
            }
        };

        UiUtils.enqueue(
                ApiFactory.getApi().showProduct(productId),
                new ApiCallbackAdapter(callback),
                activity,
                true
        );
    }

    /**
     * The remove button is shown only when the description has text, so a cleared description
     * cannot be removed again.
     */
    public final void setDescription(final String description) {
        this.descriptionText.setText(description);

        if(UiUtils.hasText(description)) {
            removeDescButton.setVisibility(View.VISIBLE);
        } else {
            removeDescButton.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the product, the images-updated flag and requestCode 2 to the caller, then finishes.
     * The main product list is refreshed only when MyApplication.mainActivity is still alive and
     * either a product came back or images changed.
     */
    public final void finishWithResult(Product product) {
        if (product != null || this.imagesUpdated) {
            MainActivity mainActivity = MyApplication.mainActivity;

            if (UiUtils.isAlive(mainActivity)) {
                mainActivity.refreshProducts();
            }
        }

        Intent intent = new Intent();
        intent.putExtra("product", (Parcelable) product);
        intent.putExtra(
                "isProductImagesUpdated",
                this.imagesUpdated
        );
        intent.putExtra("requestCode", 2);
        this.activity.setResult(
                    RESULT_OK,
                    intent
                );
        this.activity.finish();
    }

    /**
     * Does nothing once the activity is no longer alive, and closes the screen when there is no
     * product. Images are added only when a cover exists: the cover goes first and the gallery
     * images follow. The model mode, title, description and the three toggles are then set from
     * the product.
     */
    public void populateProduct(Product product) {
        if (! UiUtils.isAlive(this.activity))
            return;

        if (product == null) {
            this.activity.finish();
            return;
        }

        this.product = product;
        // Swaps the selected categories for the product's own and notifies the category adapter.
        UiUtils.replaceItems(this.categoryAdapter, this.selectedCategories, product.getProductCategories());

        UiUtils.replaceItems(this.categoryAdapter, this.storeOptions, product.getProductCategories());

        // show product image
        MediaFile imageFile = product.getCoverMedia();
        // The image list is updated only when the product has a main image. That image is added
        // first, and the product's gallery images after it.
        if (imageFile != null) {
            this.productImages.add(imageFile);

            ArrayList<MediaFile> mediaFileList =
                    product.getGalleryMedias();

            UiUtils.addAllAndNotify(this.imagesAdapter, this.productImages, mediaFileList);

            if (productImages.isEmpty()) {
                editImagesText.setVisibility(View.GONE);
            } else {
                editImagesText.setVisibility(View.VISIBLE);
            }
        }

        this.setDescription(product.getDescription());

        if (product.hasMultipleModels()) {
            this.showSingleModel();
        } else {
            this.showMultipleModels();
        }

        // Clears the page loader that fetchProduct turned on.
        UiUtils.setPageLoading(getRootView(), false);
        this.productNameInput.setText(product.getTitle());

        // Posted with a 20 ms delay rather than run directly, so the refresh happens on a later
        // main-thread pass, after the rows just set up have been handled.
        if (UiUtils.isNotEmpty(this.modelsAdapter.items)) {
            this.modelsAdapter.recyclerView
                    .postDelayed(
                                new ModelsRefreshRunnable(this.modelsAdapter),
                                20L
                    );
        }

        this.websiteToggle.setChecked(product.isVisibleInWebsite());
        this.specialSaleToggle.setChecked(product.isExistsInSpecialSale());
        this.favouriteToggle.setChecked(product.isFavouriteInWebsite());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Passes the current selection as "lastSelectedItems"; the picked categories come back
            // through ProductPickListener.
            case R.id.frm_selectCategory: {
                FragmentActivity fragmentActivity = activity;
                ArrayList<ProductCategory> lastSelectedItems = selectedCategories;
                ProductPickListener listener = new ProductPickListener(this);
                Bundle bundle = new Bundle();
                bundle.putSerializable("lastSelectedItems", lastSelectedItems);
                CategoryPickerSheet bottomSheet = new CategoryPickerSheet();
                bottomSheet.listener = listener;
                bottomSheet.setArguments(bundle);
                bottomSheet.show(fragmentActivity.getSupportFragmentManager(), null);
                break;
            }
            case R.id.frm_storeOption:
                openStoreOptions();
                break;
            // Asks for confirmation first; BaseAddOrEditProductCallback handles the answer.
            case R.id.img_remove_desc:
                DialogUtils.show(
                        activity,
                        new DialogModel(
                                UiUtils.getString(R.string.didYouDeleteProductDesc),
                                UiUtils.getString(R.string.delete),
                                UiUtils.getString(R.string.cancelTitle),
                                R.drawable.ic_delete_red,
                                null
                        ),
                        new BaseAddOrEditProductCallback(this)
                );
                break;
            // Passes the trimmed current text as "lastDesc"; the edited text comes back through
            // ProductSelectListener.
            case R.id.li_product_desc_data: {
                String lastDescription = descriptionText.getText().toString().trim();
                FragmentActivity fragmentActivity = activity;
                ProductSelectListener listener = new ProductSelectListener(this);
                Bundle bundle = new Bundle();
                bundle.putString("lastDesc", lastDescription);
                DescriptionSheet bottomSheet = new DescriptionSheet();
                bottomSheet.listener = listener;
                bottomSheet.setArguments(bundle);
                bottomSheet.show(fragmentActivity.getSupportFragmentManager(), bottomSheet.getTag());
                break;
            }
            case R.id.ll_uploadImages:
                openUploadImages();
                break;
            default:
                break;
        }
    }

    /**
     * Passes the product id and the current image list to UploadProductImagesActivity; with no
     * product id the intent stays null.
     */
    public final void openUploadImages() {
        final BaseAddOrEditProductActivity context = activity;
        final ArrayList<MediaFile> file_list = productImages;
        final int productId = getProductId();
        Intent intent;

        if (productId == DEFAULT_VALUE) {
            intent = null;
        } else {
            intent = new Intent(context, UploadProductImagesActivity.class);
            intent.putExtra("productId", productId);
            intent.putExtra("productImages", file_list);
        }
        launcher.launch(intent);
    }

    /**
     * The order matters: setContentView before bindViews so views can be found, activity and cache
     * before the adapters and listeners that use them, and launcher before any click can open
     * another screen. Toggle defaults are website on, special sale and favourite off;
     * populateProduct later replaces them with the product's values.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(getLayoutResId());

        this.activity = this;
        this.cache      = l_2.a();
        this.bindViews();

        // product images
        this.imagesAdapter =
                new ImageUploadAdapter(
                        this.activity,
                        this.productImages,
                        new BaseAddOrEditProductListener(this)
                );
        // Four columns for the image grid; the yes/no choice below uses two, so both options sit
        // on one row.
        this.imagesRecycler.setLayoutManager(
                new GridLayoutManager(this.activity, 4)
        );
        this.imagesRecycler.setAdapter(this.imagesAdapter);

        storeOptionAdapter =
                new EditStoreOptionAdapter(
                        activity,
                        storeOptions
                );
        UiUtils.setLinearLayout(1, storeOptionRecycler);
        storeOptionRecycler.setAdapter(storeOptionAdapter);

        FlexboxLayoutManager mgr = new FlexboxLayoutManager(this.activity);
        this.categoryAdapter =
                new SelectedCategoryAdapter(
                        this.activity,
                        this.selectedCategories
                );
        this.categoryRecycler.setLayoutManager(mgr);
        this.categoryRecycler.setAdapter(this.categoryAdapter);

        // The two options are added in yes, no order, and StringListAdapter shows them in that
        // order.
        ArrayList<String> itemList = new ArrayList<>();
        itemList.add(UiUtils.getString(R.string.yes));
        itemList.add(UiUtils.getString(R.string.no));
        BaseAddOrEditProductCallback2 callback = new BaseAddOrEditProductCallback2(this);
        this.haveModelAdapter = new StringListAdapter(
                this.activity,
                itemList,
                callback
        );
        final GridLayoutManager layoutManager =
                new GridLayoutManager(this.activity, 2);
        this.haveModelRecycler.setLayoutManager(layoutManager);
        this.haveModelRecycler.setAdapter(this.haveModelAdapter);
        this.launcher =
                new ProductImagesResultReceiver(this, this.activity);

        this.websiteToggle = new EnableToggle(this.websiteContainer, this.activity);
        this.websiteToggle.setChecked(true);
        this.specialSaleToggle = new EnableToggle(this.specialSaleContainer, this.activity);
        this.specialSaleToggle.setChecked(false);

        UiUtils.setupSubmitButton(this.getRootView(), new UiUtils.OnClickCallback() {
            @Override
            public final void onClick() {
                BaseAddOrEditProductActivity.this.onSubmit();
            }
        }, UiUtils.getString(R.string.submit));
        this.submitButton = findViewById(R.id.txt_submit);
        this.submitProgress = findViewById(R.id.li_loading);

        AppDatabase database = AppDatabase.getInstance(MyApplication.appContext);
        database.employeePermissionDao();
        database.invoiceStatusDao();
        database.licenseDao();
        database.modelDao();
        database.appTextDao();
        database.recordDao();
        database.productTypeDao();
        database.arrayListDao();
        database.imageSettingDao();
        database.dialogStatusDao();
        database.servicePlanDao();
        database.invoiceSortDao();
        database.stockStatusDao();
        database.itemListDao();
        database.storeDataDao();
        database.tooltipDao();
        database.keyValueDao();
        database.segmentDao();
        database.arrayListTableDao();
        database.websiteIntroductionDao();
        database.productSortDao();
        database.aboutUsDao();
        database.accountingTimePeriodDao();
        database.listDao();
        database.trackingStatusDao();
        database.smsPlanDao();
        database.settingsEditor();
        UploadSettingsDao uploadSettingsDao = database.uploadSettingsDao();
        database.contactUseDao();
        database.contactActionDao();
        // The upload limit comes in kilobytes and is divided by 1000 for megabytes, e.g. 5000 KB
        // gives 5.0, which is formatted and shown before the size error text.
        uploadMaxText.setText(
                UiUtils.formatNumber(
                        uploadSettingsDao
                                .getData("products")
                                .sizeInKb / 1000.0
                ) + " MB :" + UiUtils.getString(R.string.selectedFileIsBigFileErrorWithoutQotation)
        );

        // replace any listener already registered for this callback
        final BaseAddOrEditProductActivity context = this.activity;
        final BaseAddOrEditProductHolder holder = new BaseAddOrEditProductHolder(this);
        HashMap<KeyboardVisibilityListener.Owner, KeyboardVisibilityListener> listeners =
                KeyboardVisibilityListener.instances;
        // The shared map is keyed by holder; when an equal key is already present, the old
        // listener loses its owner and is detached from the view tree before removal, so only one
        // layout listener stays registered for that key.
        if (listeners.containsKey(holder)) {
            KeyboardVisibilityListener oldListener = listeners.get(holder);
            oldListener.owner = null;
            oldListener.contentView.getViewTreeObserver().removeOnGlobalLayoutListener(oldListener);
            listeners.remove(holder);
        }
        listeners.put(holder, new KeyboardVisibilityListener(context, holder));

        this.favouriteToggle = new EnableToggle(this.favouriteContainer, this.activity);
        this.favouriteToggle.setChecked(false);
        UiUtils.setupRootView(getRootView(), this);
    }

    /**
     * A null cache means nothing is cached. The fast path needs a non-empty cart list and a map
     * entry for the product id; otherwise the cart items are scanned for a model whose product id
     * matches. If no product id is known, DEFAULT_VALUE is the id used for both checks.
     */
    public final boolean isProductInCache() {
        if (this.cache == null) {
            return false;
        }
        final int productId =
                getProductId();
        final boolean isProductIdExistsInCache =
                UiUtils.isNotEmpty((ArrayList) this.cache.a)
                && ((HashMap) this.cache.b).get(productId) != null;
        if (isProductIdExistsInCache) {
            return true;
        }

        // Cart items that belong to the current product id
        final l_2 currentCache = this.cache;
        final int currentProductId = getProductId();
        if (UiUtils.isNotEmpty((ArrayList) currentCache.a)) {
            for (CartItem cartItem : (ArrayList<CartItem>) currentCache.a) {
                if (cartItem.getProductModel() != null
                        && cartItem.getProductModel().getProductId() == currentProductId) {
                    return true;
                }
            }
        }
        return false;
    }
}
