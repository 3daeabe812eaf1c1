/*
 * Base bottom sheet for choosing a product model and entering a value that is written into a cart
 * item. Subclasses provide the product (getProductFromArgs) and the default price, and react
 * through hooks such as onItemAdded, onConfirm and onSelectionChanged. In onViewCreated the sheet
 * binds its views and builds stockView, a ProductModelView that drives the price field through
 * ProductModelSheetCallbacks. It also attaches the model adapter over selectedModels and a confirm
 * button that validates the entry and writes the chosen model and parsed value into the
 * "invoiceItem" argument. After that it loads the product, dismissing when there is none or it has
 * no models. The price display is recomputed by updatePrice from the field's text watcher and from
 * the callbacks.
 */
package app.bottomsheet;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gartetia.android.R;
import com.gartetia.android.activities.EditServicesActivity;
import com.gartetia.android.activities.EditStuffActivity;
import com.gartetia.android.model.CartItem;
import com.gartetia.android.model.InvoiceProduct;
import com.gartetia.android.model.MediaFile;
import com.gartetia.android.model.Product;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.ArrayList;

import app.dto.PriceInfo;
import app.launch.ImageLoader;
import app.launch.PriceInput;
import app.launch.ProductModelView;
import app.launch.UiUtils;
import app.ui.adapter.ProductModelAdapter;

public class ProductModelSheet extends BaseBottomSheet implements View.OnClickListener {
    public View rootView;
    public RecyclerView modelsRecycler;
    public ProductModelAdapter modelAdapter;
    public Product invoiceData;
    public FragmentActivity activity;
    public TextView productNumberText, productTitleText, modelTitleText, productModelPriceText;
    public ImageView closeImage, productImage, placeholderImage;
    public SheetListener sheetListener;
    public LinearLayout stockParent, submitButtonParent, editProductLayout;
    /**
     * Assigned in onViewCreated. ProductModelSheetCallbacks.onPriceChanged returns at once while
     * this is still null.
     */
    public androidx.appcompat.widget.l_2 invoiceHelper;


    /**
     * Backing list of modelAdapter. It is final so the adapter keeps the same reference while
     * refreshModels refills it and applyPriceToList edits its entries.
     */
    public final ArrayList<InvoiceProduct> selectedModels = new ArrayList<>();
    public ProductModelView stockView;

    public void onProductSelected(InvoiceProduct selectedProduct) {
        //override
    }

    /**
     * With several models the adapter's current choice is returned, which isTrackingEnabled treats
     * as possibly null. Otherwise the product's first model is used.
     */
    public final InvoiceProduct getSelectedProduct() {
        if (invoiceData.hasMultipleModels()) {
            return modelAdapter.getSelectedModel();
        } else {
            return getDefaultProduct();
        }
    }


    /**
     * Null when there are no arguments or no "invoiceItem" key. The confirm action uses the result
     * without a null check, so subclasses must supply it.
     */
    public final CartItem getInvoiceItem() {
        Bundle args = getArguments();
        if (args != null) {
            return args.getParcelable("invoiceItem");
        }
        return null;
    }

    /**
     * Tracking follows the model whose value is being entered. With several models and nothing
     * selected, the result is false. With a single model, it is the first model's isLimited flag.
     */
    public final boolean isTrackingEnabled() {

        Boolean isTracking;
        if (invoiceData.hasMultipleModels()) {
            InvoiceProduct selected = modelAdapter.getSelectedModel();
            isTracking = selected != null && selected.isLimited();
        } else {
            isTracking = invoiceData.getFirstProductModel().isLimited();
        }
        return isTracking;
    }

    /**
     * The base returns null, which makes onViewCreated dismiss the sheet at once, so subclasses
     * must override this to show anything.
     */
    public Product getProductFromArgs() {
        return null;
    }

    public final InvoiceProduct getDefaultProduct() {
        return invoiceData.getFirstProductModel();
    }

    /**
     * With tracking on and this default of 0, any entry above 0 fails the confirm check. For
     * example, entering 1 gives 1 > 0, and the inventory toast is shown.
     */
    public double getDefaultPrice() {
        return 0;
    }

    public String getConfirmText() {
        return UiUtils.getString(R.string.confirm);
    }

    public void onSelectionChanged(PriceInfo priceInfo) {
        // override
    }


    /**
     * Passes the entered value, the default price and the tracking flag to stockView. This runs on
     * every price-field edit through ProductModelSheetWatcher, after showModelPrice, and when
     * editing is enabled or disabled.
     */
    public final void updatePrice() {
        double adminPrice = stockView.getPrice();
        double price = getDefaultPrice();
        boolean maximum = isTrackingEnabled();
        stockView.updatePrices(adminPrice, price, maximum);

    }

    /**
     * The discount handed to stockView is price minus totalPrice; for example, price 100 and
     * totalPrice 80 give 20. The format string receives modelId as a long.
     */
    public final void showModelPrice(long modelId, double price, double totalPrice, boolean useDiscount) {
        String number = String.format(
                UiUtils.getString(R.string.chooseProductPriceModel), modelId);
        productModelPriceText.setText(UiUtils.formatText(number));
        productModelPriceText.setVisibility(View.VISIBLE);
        stockView.setDiscount(price - totalPrice, useDiscount);
        updatePrice();
    }

    public void onConfirm() {
        //override
    }

    public void onItemAdded() {
        //override
    }

    public void refreshModels() {
        // Refills selectedModels, which is the list the adapter shows, from the product's models.
        UiUtils.replaceItems(modelAdapter, selectedModels, invoiceData.getProductModels());
    }

    /**
     * Matches entries by id against the adapter's current selection, so a model must be selected.
     * Every match is updated; the loop does not stop at the first one.
     */
    public final void applyPriceToList(ArrayList<InvoiceProduct> list, PriceInfo result) {
        for (InvoiceProduct model : list) {
            if (model.getId().equals(modelAdapter.getSelectedModel().getId())) {
                model.setPrice(result.getPrice());
                model.setUseDiscount(result.isDiscounted());
            }
        }
    }

    // A product id of 0 passes no intent on
    private void openUpdateScreen(Class<?> screen, int id) {
        Intent intent = null;
        if (id != 0) {
            intent = new Intent(activity, screen);
            intent.putExtra("productId", id);
        }
        // sheetListener is created in onViewCreated, so this is only usable after the view has
        // been set up.
        sheetListener.startIntent(intent);
    }

    @Override
    public final void onClick(View view) {
        // The edit row opens EditStuffActivity when the "isFromStuff" argument is true. With no
        // arguments or a false flag, it opens EditServicesActivity.
        switch (view.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            case R.id.li_edit_product:
                Bundle args = getArguments();
                boolean fromStuff = false;
                if (args != null) {
                    fromStuff = args.getBoolean("isFromStuff");
                }
                if (fromStuff) {
                    openUpdateScreen(EditStuffActivity.class, invoiceData.getId());
                } else {
                    openUpdateScreen(EditServicesActivity.class, invoiceData.getId());
                }
                break;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // activity is captured here so it is already set when onViewCreated builds the views and
        // adapters that need it.
        activity = getActivity();
        return (rootView = inflater.inflate(R.layout.choose_product_model_bottom_sheet, container, false));

    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        invoiceHelper = androidx.appcompat.widget.l_2.a();

        modelTitleText = rootView.findViewById(R.id.txt_model_title);
        stockParent = rootView.findViewById(R.id.li_stockParent);
        submitButtonParent = rootView.findViewById(R.id.li_submitButtonParent);
        LinearLayout modelParent = rootView.findViewById(R.id.li_model_data);
        productModelPriceText = rootView.findViewById(R.id.txt_product_model_with_price);

        productImage = rootView.findViewById(R.id.img_product_image);
        placeholderImage = rootView.findViewById(R.id.img_product_image_placeholder);

        productNumberText = rootView.findViewById(R.id.txt_product_number);
        productTitleText = rootView.findViewById(R.id.txt_product_title);

        closeImage = rootView.findViewById(R.id.img_close);
        editProductLayout = rootView.findViewById(R.id.li_edit_product);

        modelsRecycler = rootView.findViewById(R.id.recycler_models);


        closeImage.setOnClickListener(this);
        editProductLayout.setOnClickListener(this);

        // getView() here returns the view inflated by onCreateView, so stockView finds its widgets
        // inside this sheet's layout.
        stockView = new ProductModelView(
                activity,
                getView(),
                new ProductModelSheetCallbacks(this)
        );


        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(activity);

        // The adapter is given selectedModels itself, so later refills of that list are what it
        // displays.
        modelAdapter = new ProductModelAdapter(selectedModels, new StoreOptionCallback(this));
        modelsRecycler.setLayoutManager(flexboxLayoutManager);
        modelsRecycler.setAdapter(modelAdapter);

        // ATTACH THE BUTTON HELPER
        UiUtils.setupButton(
                getConfirmText(),
                activity,
                view,
                R.drawable.ripple_primary_r10,
                new UiUtils.ActionListener() {
                    @Override
                    public void onAction() {
                        // VALIDATE USER INPUT
                        stockView.priceInput.setInput(
                                stockView.priceField.getText().toString().trim()
                        );

                        double adminPrice = stockView.getPrice();
                        double price = getDefaultPrice();
                        boolean maximum = isTrackingEnabled();
                        boolean valid = stockView.priceInput.isValid();
                        // The inventory limit applies only when tracking is on: the entry must not
                        // exceed getDefaultPrice().
                        boolean isMax = maximum && adminPrice > price;

                        // The validity check comes before the limit check, so an invalid entry
                        // shows only the invalid-value toast.
                        if (!valid) {
                            String message = UiUtils.getString(R.string.productValueInvalidErrorToast);
                            UiUtils.showToast(activity, message);
                            return;
                        }

                        if (isMax) {
                            String message = UiUtils.getString(R.string.amountEnteredIsMoreThanTheInventory);
                            UiUtils.showToast(activity, message);
                            return;
                        }

                        // READ INPUTS
                        CartItem invoiceItem = getInvoiceItem();
                        InvoiceProduct selectedProduct;

                        if (invoiceData.hasMultipleModels()) {
                            selectedProduct = modelAdapter.getSelectedModel();
                        } else {
                            selectedProduct = invoiceData.getFirstProductModel();
                        }


                        // APPLY VALUES
                        if (selectedProduct != null) {
                            invoiceItem.setProductModel(selectedProduct);
                        }

                        PriceInput receipt = stockView.priceInput;
                        // The value is rebuilt from its integer and decimal parts; for example,
                        // parts "12" and "5" give "12.5", which parses to 12.5.
                        double amount = Double.parseDouble(
                                PriceInput.integerPart(receipt.getValue()) + "."
                                        + PriceInput.decimalPart(receipt.getValue())
                        );

                        invoiceItem.setQuantity(amount);


                        // NOTIFY THE CALLER
                        onItemAdded();
                        dismiss();
                    }
                });


        sheetListener = new SheetListener(this, this);
        // The watcher calls updatePrice on every edit, so the price display follows the field.
        stockView.priceField.addTextChangedListener(new ProductModelSheetWatcher(this));
        invoiceData = getProductFromArgs();
        boolean loaded = true;

        // A missing product or an empty model list dismisses the sheet. The view is still set up
        // above, and the adapter block at the end still runs for a product that has no models.
        if (invoiceData == null) {
            loaded = false;
            dismiss();
        } else if (!UiUtils.isNotEmpty(invoiceData.getProductModels())) {
            loaded = false;
            dismiss();
        }

        if (loaded) {
            // The list is emptied before refreshModels refills it, so models from an earlier load
            // are not kept.
            selectedModels.clear();

            // FILL THE PRODUCT HEADER SECTION


            //IMAGE
            MediaFile image = invoiceData.getCoverMedia();
            if (image != null) {
                // The 250 thumbnail is loaded. Without a cover image the drawable is cleared, so
                // no earlier image stays visible.
                ImageLoader.loadImage(activity, image.getThumb250Url(), productImage, null);
            } else {
                productImage.setImageDrawable(null);
            }


            //TITLE
            productTitleText.setText(
                    invoiceData.getTitle()
            );

            //NO/PLACE HOLDER
            UiUtils.showPlaceholder(placeholderImage, invoiceData.isService());
            // This text is the "title" argument, not a field of the product, and onModelUpdate
            // reads it back as the title.
            productNumberText.setText(getArguments() != null ? getArguments().getString("title") : null);

            refreshModels();

            // The model title and list are shown only when the product has several models; a
            // single model is used implicitly.
            if (invoiceData.hasMultipleModels()) {
                modelTitleText.setVisibility(View.VISIBLE);
                modelsRecycler.setVisibility(View.VISIBLE);
            } else {
                modelTitleText.setVisibility(View.GONE);
                modelsRecycler.setVisibility(View.GONE);
            }


            ProductModelView.setStockLabel(
                    stockView.stockLabelView,
                    invoiceData.getStockLabel()
            );
        }

        if (invoiceData != null) {
            // Remove controls are shown only for services, and the whole list is redrawn to apply
            // the change.
            modelAdapter.showRemove = invoiceData.isService();
            modelAdapter.notifyDataSetChanged();
        }
    }


}
