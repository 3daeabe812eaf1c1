/*
 * Shows one product, fetched by the "productId" intent extra, and offers edit, delete, description
 * expand and sales-link actions. onCreate inflates the subclass-supplied layout, binds views,
 * shows a page loader and requests the product through an ApiCallbackAdapter wrapping a
 * ShowProductCallback for this activity. It then attaches the category and image adapters;
 * pull-to-refresh repeats the same request. bindProduct fills every view from a Product and clears
 * the loader and refresh spinner. The lists backing the adapters belong to this activity and are
 * mutated in place, so each adapter keeps reading the same list object.
 */
package com.gartetia.android.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import at.blogc.android.views.ExpandableTextView;

import com.gartetia.android.R;
import com.gartetia.android.model.Product;
import com.gartetia.android.model.ProductCategory;
import com.gartetia.android.model.Faq;
import com.gartetia.android.model.InvoiceProduct;
import com.gartetia.android.model.Popup;
import com.gartetia.android.model.MediaFile;
import app.dialog.DialogModel;
import com.google.android.flexbox.FlexboxLayoutManager;

import app.network.ApiFactory;
import app.launch.DialogUtils;
import app.launch.IntentLauncher;
import app.launch.ImageLoader;
import app.launch.ShowProductCallback;
import app.launch.UiUtils;
import app.ui.adapter.ProductImageAdapter2;
import app.ui.adapter.ProductCategoryAdapter;
import ui.dialog.PaymentDetailDialog;

import app.listeners.ProductDescriptionToggleListener;
import app.listeners.ShowProductListener;
import app.listeners.ShowProductIntentCallback;

import app.listeners.RemoveProductConfirm;

import java.util.ArrayList;

import app.api.ApiCallbackAdapter;

public class BaseShowProductActivity
        extends AppCompatActivity
        implements View.OnClickListener {

    /**
     * Fallback for a missing "productId" extra, so the fetch then asks for product 0.
     */
    private static final int DEFAULT_ID = 0;
    /**
     * Null until bindProduct runs; getProductLink and the edit click dereference it.
     */
    public Product product;
    public ShowProductIntentCallback navigator;
    public LinearLayout descriptionContainer;
    /**
     * Only read here, by the what-is-sales-link click, which passes it to
     * IntentLauncher.openFaqDetail.
     */
    public Faq salesLinkInfo;

    public ImageView serviceWithoutImageView;
    public ImageView serviceWithImageView;
    public FrameLayout deleteButton;
    public TextView showAllDescView;
    public CardView serviceWithoutImageCard;
    public LinearLayout descriptionParentLayout;
    public FrameLayout editButton;
    public LinearLayout multipleModelLayout;
    public LinearLayout singleModelLayout;
    public TextView showInWebsiteStatusView;
    public TextView specialSaleStatusView;
    public BaseShowProductActivity self;
    public LinearLayout showAllDescLayout;
    public ImageView showAllDescIcon;
    public TextView productNameView;
    public ProductImageAdapter2 imagesAdapter;
    public LinearLayout imagesLayout;
    public TextView noCategoryView;
    public ProductCategoryAdapter categoriesAdapter;
    public FrameLayout salesLinkButton;
    public TextView salesLinkView;
    public TextView copySalesLinkView;
    public TextView whatIsSalesLinkView;
    public RecyclerView modelsRecycler;
    public RecyclerView imagesRecycler;
    public RecyclerView categoriesRecycler;
    public SwipeRefreshLayout refreshLayout;
    public TextView showFavouriteStatusView;
    public ExpandableTextView descriptionView;
    public TextView codeView;
    public final ArrayList<InvoiceProduct> categoryList = new ArrayList<>();
    /**
     * Backing list of imagesAdapter; bindProduct rebuilds it from the cover, the gallery and
     * inserted empty MediaFile entries.
     */
    public final ArrayList<MediaFile> imageList = new ArrayList<>();
    /**
     * Backing list of categoriesAdapter; bindProduct refills it with the product's categories.
     */
    public final ArrayList<ProductCategory> modelList = new ArrayList<>();

    public final View getRootView() {
        return UiUtils.findRootView(self);
    }

    /**
     * onCreate passes this to setContentView, so the layout it names must contain every id that
     * bindViews looks up.
     */
    public int getLayoutId() {
        return 0;
    }

    /**
     * Must run after setContentView, since findViewById searches the inflated layout. It registers
     * this activity as click listener on five views, which onClick dispatches by id.
     */
    public void bindViews() {
        showInWebsiteStatusView = findViewById(R.id.txt_showInWebSiteStatus);
        specialSaleStatusView = findViewById(R.id.txt_specialSaleStatus);
        showFavouriteStatusView = findViewById(R.id.txt_showFavouriteStatus);
        salesLinkButton = findViewById(R.id.frm_productSalesLink);
        showAllDescIcon = findViewById(R.id.img_show_all_desc);
        showAllDescView = findViewById(R.id.txt_show_all_desc);
        categoriesRecycler = findViewById(R.id.rec_product_categories);
        refreshLayout = findViewById(R.id.swipeRefresh);
        imagesRecycler = findViewById(R.id.rec_images);
        imagesLayout = findViewById(R.id.li_images);
        descriptionContainer = findViewById(R.id.li_description_container);
        descriptionParentLayout = findViewById(R.id.li_description_parent);
        LinearLayout categoryContainerLayout = findViewById(R.id.li_categories);
        multipleModelLayout = findViewById(R.id.li_multiple_model);
        singleModelLayout = findViewById(R.id.li_single_model);
        showAllDescLayout = findViewById(R.id.li_show_all_desc);
        serviceWithImageView = findViewById(R.id.img_is_service_with_product_image);
        serviceWithoutImageView = findViewById(R.id.img_is_service_without_product_image);
        serviceWithoutImageCard = findViewById(R.id.crd_is_service_without_product_image);
        noCategoryView = findViewById(R.id.txt_without_category);
        descriptionView = findViewById(R.id.txt_description);
        whatIsSalesLinkView = findViewById(R.id.txt_whatIsProductSalesLink);
        copySalesLinkView = findViewById(R.id.txt_copyProductSalesLink);
        salesLinkView = findViewById(R.id.txt_productSalesLink);
        codeView = findViewById(R.id.txt_code);
        productNameView = findViewById(R.id.txt_product_name);
        deleteButton = findViewById(R.id.frm_delete);
        editButton = findViewById(R.id.frm_edit);
        modelsRecycler = findViewById(R.id.rec_models);

        whatIsSalesLinkView.setOnClickListener(this);
        copySalesLinkView.setOnClickListener(this);

        editButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        showAllDescLayout.setOnClickListener(this);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout comes from the subclass hook rather than a fixed resource.
        setContentView(getLayoutId());

        // Set before bindViews and getRootView, which use it.
        self = this;
        bindViews();
        UiUtils.showPageLoading(getRootView(), true);
        // The id comes from the intent extra on each call. The result arrives through
        // ShowProductCallback, which holds this activity.
        UiUtils.callApi(ApiFactory.getApi().showProduct(getIntent().getIntExtra("productId", DEFAULT_ID)), new ApiCallbackAdapter(new app.listeners.ShowProductCallback(this)), self, true);
        // The adapter is given modelList itself, so bindProduct's clear and replace on that list
        // are what the adapter shows.
        categoriesAdapter = new ProductCategoryAdapter(modelList);
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(self);
        categoriesRecycler.setLayoutManager(flexboxLayoutManager);
        categoriesRecycler.setAdapter(categoriesAdapter);
        navigator = new ShowProductIntentCallback(this, self);
        imagesAdapter = new ProductImageAdapter2(imageList, self, new ShowProductListener(this));
        // Two-column vertical staggered grid for the cover, gallery and placeholder tiles.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        imagesRecycler.setLayoutManager(layoutManager);
        imagesRecycler.setAdapter(imagesAdapter);

        // Refresh re-issues the identical request; bindProduct calls setRefreshing(false) once a
        // product is bound.
        refreshLayout.setOnRefreshListener(() ->
                UiUtils.callApi(ApiFactory.getApi().showProduct(getIntent().getIntExtra("productId", DEFAULT_ID)),
                        new ApiCallbackAdapter(new app.listeners.ShowProductCallback(BaseShowProductActivity.this)), self, true));

        descriptionView.addOnExpandListener(new ProductDescriptionToggleListener(this));

        UiUtils.setupHeader(getRootView(), this);
    }

    /**
     * True gives the enable string in colorPrimary; false gives the disable string in colorGray3.
     */
    public static void setStatusText(TextView textView, boolean isEnable) {
        String statusText = (isEnable) ? UiUtils.getString(R.string.enable) : UiUtils.getString(R.string.disable);
        int colorId = (isEnable) ? R.color.colorPrimary : R.color.colorGray3;
        textView.setText(statusText);
        textView.setTextColor(UiUtils.getColor(colorId));
    }

    /**
     * Does nothing when the activity is no longer alive or the product is null. In those cases the
     * loader and refresh spinner stay as they are, because only this path hides them.
     */
    public void bindProduct(Product featuredModel) {
        if (UiUtils.isActivityAlive(self)) {
            if (featuredModel != null) {
                this.product = featuredModel;
                ArrayList<ProductCategory> productCategoryList = featuredModel.getProductCategories();
                String description = featuredModel.getDescription();

                boolean isEnableFavouriteStatus = featuredModel.isFavouriteInWebsite();
                setStatusText(showFavouriteStatusView, isEnableFavouriteStatus);

                boolean isEnableWebsiteStatus = featuredModel.isVisibleInWebsite();
                setStatusText(showInWebsiteStatusView, isEnableWebsiteStatus);

                boolean isEnableSpecialSaleStatus = featuredModel.isExistsInSpecialSale();
                setStatusText(specialSaleStatusView, isEnableSpecialSaleStatus);
                // Duration and overshoot interpolators are applied again on every bind, including
                // refreshes.
                descriptionView.setAnimationDuration(400);
                descriptionView.setInterpolator(new OvershootInterpolator());
                descriptionView.setExpandInterpolator(new OvershootInterpolator());
                descriptionView.setCollapseInterpolator(new OvershootInterpolator());


                productNameView.setText(featuredModel.getTitle());

                // This one flag picks the link text colour, the button shadow, the copy-button
                // label and the link text. When the flag is on, the link text is getProductLink,
                // which can be null. When it is off, the text asks for a renewal, worded by
                // whether canRenewSubscription allows one.
                boolean isEnableAdvertisement = UiUtils.isProductLinkEnabled();
                // Handle Sales Link View

                int productColorId = isEnableAdvertisement ? R.color.colorAccent : R.color.colorOrange;
                int shadowId = isEnableAdvertisement ? R.drawable.container_shadow_r10 : R.drawable.container_shadow_orange_color_r10;

                copySalesLinkView.setText(
                        isEnableAdvertisement ? UiUtils.getString(R.string.copyProductLink) : UiUtils.getString(R.string.enableProductLink)
                );
                salesLinkView.setTextColor(UiUtils.getColor(productColorId));
                salesLinkView.setText(
                        isEnableAdvertisement ?
                                getProductLink() :
                                UiUtils.canRenewSubscription() ?
                                        UiUtils.getString(R.string.renewal_subscription) :
                                        UiUtils.getString(R.string.please_renewal_subscription)
                );
                salesLinkButton.setBackground(
                        UiUtils.getDrawable(shadowId)
                );

                //   Handle category
                if (UiUtils.hasItems(productCategoryList)) {
                    noCategoryView.setVisibility(View.GONE);
                    categoriesRecycler.setVisibility(View.VISIBLE);
                } else {
                    noCategoryView.setVisibility(View.VISIBLE);
                    categoriesRecycler.setVisibility(View.GONE);
                }
                // The list is cleared first so a refresh replaces the previous categories instead
                // of appending to them. product.getProductCategories() is the same source as
                // productCategoryList, because product was just set.
                modelList.clear();
                UiUtils.replaceItems(categoriesAdapter, modelList, product.getProductCategories());

                descriptionView.setText(description);

                if (UiUtils.isNotEmpty(description)) {
                    descriptionParentLayout.setVisibility(View.VISIBLE);
                } else {
                    descriptionParentLayout.setVisibility(View.GONE);
                }
                // The show-all row is hidden when the text held by the view's Layout matches
                // description, ignoring case, and shown otherwise.
                if (descriptionView.getLayout().getText().toString().equalsIgnoreCase(description)) {
                    showAllDescLayout.setVisibility(View.GONE);
                } else {
                    showAllDescLayout.setVisibility(View.VISIBLE);
                }

                // With no product models, neither model layout is touched, so both keep their
                // earlier visibility from the layout file or a previous bind.
                if (UiUtils.hasItems(featuredModel.getProductModels())) {
                    if (product.hasMultipleModels()) {
                        multipleModelLayout.setVisibility(View.VISIBLE);
                        singleModelLayout.setVisibility(View.GONE);
                    } else {
                        singleModelLayout.setVisibility(View.VISIBLE);
                        multipleModelLayout.setVisibility(View.GONE);
                    }
                }

//              handle product Code
                String productCode = UiUtils.getString(R.string.productCodeWithColon) + " " + featuredModel.getCode();
                // The code follows the colon label and a single space.
                codeView.setText(productCode);
                // The page loader is hidden here, before the image list is built.
                UiUtils.showPageLoading(getRootView(), false);

                // The cover goes first, then the gallery, then one or two empty MediaFile slots.
                // Cover plus two gallery items gives size 3, under 5, so index 1 gets a slot:
                // cover, slot, g1, g2. Cover plus five gives size 6, so a slot goes in at 1, then
                // another at 5: cover, slot, g1, g2, g3, slot, g4, g5.
                if (featuredModel.getCoverMedia() != null) {
                    imageList.clear();
                    imageList.add(featuredModel.getCoverMedia());
                    imageList.addAll(featuredModel.getGalleryMedias());
                    if (imageList.size() < 5) {
                        imageList.add(1, new MediaFile());
                    } else {
                        imageList.add(1, new MediaFile());
                        imageList.add(5, new MediaFile());
                    }
                    imagesAdapter.notifyDataSetChanged();
                    imagesLayout.setVisibility(View.VISIBLE);
                } else {
                    // With no cover the whole image block is hidden and imageList keeps its
                    // previous contents.
                    imagesLayout.setVisibility(View.GONE);
                }
                refreshLayout.setRefreshing(false);
                // The same service image URL loads into both image views; the cover check below
                // decides which one is visible.
                String imageUrl = UiUtils.getServiceImageUrl(true, product.isService());
                ImageLoader.loadImage(self, imageUrl, serviceWithoutImageView, null);
                ImageLoader.loadImage(self, imageUrl, serviceWithImageView, null);

                if (product.hasCoverMedia()) {
                    serviceWithoutImageCard.setVisibility(View.GONE);
                    serviceWithImageView.setVisibility(View.VISIBLE);
                } else {
                    serviceWithoutImageCard.setVisibility(View.VISIBLE);
                    serviceWithImageView.setVisibility(View.GONE);
                }
            }

        }
    }

    /**
     * Returns the website link only when the link object exists and its text is non-empty,
     * otherwise null. product must already be bound.
     */
    public final String getProductLink() {
        if (product.getWebsiteLink() != null
                && UiUtils.isNotEmpty(product.getWebsiteLink().getLink())) {
            return product.getWebsiteLink().getLink();
        } else {
            return null;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.frm_delete:
                // Deleting goes through a confirm dialog; RemoveProductConfirm holds this activity
                // and receives the choice.
                DialogUtils.showConfirmDialog(self,
                        new DialogModel(UiUtils.getString(R.string.didYouDeleteProduct),
                                UiUtils.getString(R.string.delete),
                                UiUtils.getString(R.string.cancelTitle),
                                R.drawable.ic_delete_red, null), new RemoveProductConfirm(this));
                break;
            case R.id.frm_edit:
                // Services open EditServicesActivity and other products open EditStuffActivity,
                // both carrying the same productId. If the extra is 0, intent stays null and null
                // is passed to navigator.launch.
                if (product.isService()) {
                    Intent intent = null;
                    int productId = getIntent().getIntExtra("productId", 0);
                    if (productId != 0) {
                        intent = new Intent(self, EditServicesActivity.class);
                        intent.putExtra("productId", productId);
                    }
                    navigator.launch(intent);
                } else {
                    Intent intent = null;
                    int productId = getIntent().getIntExtra("productId", 0);
                    if (productId != 0) {
                        intent = new Intent(self, EditStuffActivity.class);
                        intent.putExtra("productId", productId);
                    }
                    navigator.launch(intent);
                }
                break;
            case R.id.li_show_all_desc:
                // The show-all row only toggles the expandable description; visibility of the row
                // is decided in bindProduct.
                descriptionView.toggle();
                break;
            case R.id.txt_whatIsProductSalesLink:
                IntentLauncher.openFaqDetail(self, salesLinkInfo);
                break;
            case R.id.txt_copyProductSalesLink:
                // With the link feature off, only the no-access popup is shown. With it on, a
                // non-empty link is copied to the clipboard; otherwise a popup explains what to
                // complete.
                if (UiUtils.isProductLinkEnabled()) {
                    if (UiUtils.isNotEmpty(getProductLink())) {
                        String productLink = getProductLink();
                        UiUtils.copyToClipboard(self, productLink);
                    } else {
                        BaseShowProductActivity self = this.self;
                        boolean isWebSiteDataFilled = UiUtils.isWebsiteDataFilled();
                        Popup popup;
                        // Both popups share colours, title and image. They differ in button text
                        // and description, and the website-filled flag is also handed to
                        // ShowProductCallback for the dialog's button.
                        if (isWebSiteDataFilled) {
                            popup = new Popup();
                            popup.buttonBackgroundColor = "#757DFF";
                            popup.buttonTextColor = "#FFFFFF";
                            popup.buttonText = UiUtils.getString(R.string.underStand);
                            popup.title = UiUtils.getString(R.string.productLinkWithoutColon);
                            popup.description = UiUtils.getString(R.string.web_site_data_not_filled_for_copy_invoice_link_from_admin);
                            // The drawable resource id goes into the popup's position field.
                            popup.position = R.drawable.ic_website_and_link_setting_image;
                        } else {
                            popup = new Popup();
                            popup.buttonBackgroundColor = "#757DFF";
                            popup.buttonTextColor = "#FFFFFF";
                            popup.buttonText = UiUtils.getString(R.string.completeInfo);
                            popup.title = UiUtils.getString(R.string.productLinkWithoutColon);
                            popup.description = UiUtils.getString(R.string.enableProductLinkDialogDescription);
                            popup.position = R.drawable.ic_website_and_link_setting_image;
                        }
                        new PaymentDetailDialog(self, popup, new ShowProductCallback(self, isWebSiteDataFilled)).show();
                    }
                } else {
                    UiUtils.showPopup(self, UiUtils.noAccessMessage());
                }
                break;
        }
    }

}
