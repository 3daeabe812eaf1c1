/*
 * An Android screen for editing an existing invoice. onCreate inflates the layout, binds views,
 * builds helper controllers, then loads the invoice from a parcelable "showInvoiceResponse" extra,
 * fetches it by the "invoiceId" extra, or finishes when neither is present. loadInvoice copies the
 * invoice into the form fields, the receipt list and a deep-copied product list that the products
 * adapter shares. The bottom submit button runs a fixed chain of checks before submitInvoice opens
 * a confirmation dialog that sends the update or insert request. Subclasses supply the layout,
 * both requests and the discount check through hooks whose base versions return 0, null and false.
 */
package com.gartetia.android.activities;

import app.launch.DialogUtils;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gartetia.android.R;
import com.gartetia.android.model.CartItem;
import com.gartetia.android.model.CategoryItem;
import com.gartetia.android.model.CustomerProfile;
import com.gartetia.android.model.Invoice;
import com.gartetia.android.model.JalaliDate;
import com.gartetia.android.model.MediaFile;
import com.gartetia.android.utils.EditTextWithDecimalPoint;
import com.gartetia.android.utils.MyApplication;
import com.wang.avi.AVLoadingIndicatorView;
import com.yalantis.ucrop.UCrop;

import adapters.ClearFocusTask;
import app.ui.adapter.ImageUploadAdapter;
import adapters.MarkOutOfStockTask;
import app.ui.adapter.ProductImageAdapter;
import app.network.ApiFactory;
import app.network.ApiResponse;
import app.dialog.ConfirmationDialog;
import app.dialog.DialogModel;
import app.dto.CheckoutResult;
import app.launch.CustomerPresenter;
import app.launch.DatePickerHelper;
import app.launch.DialogFactory;
import app.launch.ExpireDateHolder;
import app.launch.FilePickerHelper;
import app.launch.ImageResizer;
import app.launch.IntentLauncher;
import app.launch.ItemActionListener;
import app.launch.NameTextWatcher;
import app.launch.ClearTextWatcher;
import app.launch.ReceiptUploadView;
import app.launch.ImageUploadResultHandler;
import app.launch.SocialViewHolder;
import app.launch.UiUtils;
import app.launch.UploadCallbackAdapter;
import app.launch.UploadPanel;
import app.launch.UriAttachmentHandler;
import retrofit2.Call;
import app.listeners.BaseEditInvoiceCallback;
import app.listeners.BaseEditInvoiceImageListener;
import app.listeners.BaseEditInvoiceResultReceiver;
import app.listeners.EditInvoiceCallback2;
import app.listeners.InvoiceEditCallback;
import app.listeners.InvoiceEditCallback2;
import ui.dialog.PaymentDetailDialog;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Fields are public so that the listener and callback objects given this activity can read and
 * change its views, controllers and invoice state.
 */
public class BaseEditInvoiceActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Serves as the default layout id, the toolbar argument and the "no invoice id" value that
     * getInvoiceId returns when the extra is absent.
     */
    public static final int NO_VALUE = 0;
    /**
     * The same list object is handed to ProductImageAdapter in onCreate; loadInvoice clears and
     * refills it in place, so the adapter sees new rows after notifyDataSetChanged.
     */
    public final ArrayList<CartItem> selectedProducts = new ArrayList<>();
    public LinearLayout issuanceDateLayout, expireTimeParent, addProductLayout, expireTimeContainer;
    public TextView monthText, dayText, yearText, titleView;
    public EditText descriptionEdit;
    public AVLoadingIndicatorView buttonsProgress;
    public LinearLayout otherPricesLayout, selectedItemsLayout;
    public FrameLayout receiptsFrame, customerFrame;
    /**
     * Set to this in onCreate right after bindViews, and used as the context by nearly every
     * method, so code that runs before that assignment would see null.
     */
    public BaseEditInvoiceActivity activityRef;
    /**
     * Becomes true at the start of loadInvoice; until then confirmExit finishes without asking.
     */
    public boolean hasLoadedInvoice;
    public Invoice invoice;
    /**
     * Jalali issuance-date text taken from the loaded invoice; buildInvoice wraps it in a new
     * JalaliDate.
     */
    public String dateString;
    public DatePickerHelper datePicker;
    public ExpireDateHolder priceSummary;
    public CustomerPresenter customerForm;
    public SocialViewHolder typeSelector;
    public ReceiptUploadView receiptsHelper;
    public BaseEditInvoiceResultReceiver launcher;
    public ProductImageAdapter productsAdapter;
    public RecyclerView productsRecycler;
    public EditTextWithDecimalPoint offerEdit;
    /**
     * Set by applyPendingUploads when the response reports a stock error; submitInvoice then
     * always opens the submit dialog.
     */
    public boolean pendingSubmit;

    /**
     * Shows the update toast, returns the checkout result's invoice with requestCode 10 as
     * RESULT_OK, and finishes. The toast and finish go through the activity's own activityRef
     * field, which onCreate sets to the activity itself.
     */
    public static void setResultAndFinish(BaseEditInvoiceActivity activityRef, CheckoutResult checkoutResult) {
        var returnIntent = new Intent();
        var toastMessage = UiUtils.getString(R.string.updateData);
        UiUtils.showToast(activityRef.activityRef, toastMessage);
        returnIntent.putExtra("invoice", (android.os.Parcelable) checkoutResult.getInvoice());
        returnIntent.putExtra("requestCode", 10);
        activityRef.setResult(RESULT_OK, returnIntent);
        activityRef.activityRef.finish();
    }

    /**
     * Parses the field's text after getTextWithoutDecimalFormats removes its formatting, giving 0
     * when that text is empty; non-numeric text makes Long.parseLong throw NumberFormatException.
     */
    public static long parseDecimalText(EditTextWithDecimalPoint editText) {
        var text = editText.getTextWithoutDecimalFormats();
        if (UiUtils.isNotEmpty(text)) {
            return Long.parseLong(editText.getTextWithoutDecimalFormats());
        }
        return 0;
    }

    /**
     * Unlike parseDecimalText, the empty test looks at the raw displayed text trimmed of spaces,
     * and only the parse uses the unformatted text.
     */
    public static long parseDecimalTextOrZero(EditTextWithDecimalPoint editText) {
        if (editText.getText().toString().trim().isEmpty()) {
            return 0;
        }
        return Long.parseLong(editText.getTextWithoutDecimalFormats());
    }

    /**
     * Before any invoice is loaded there is nothing to lose, so the screen closes at once.
     * Otherwise only the dialog's confirm button finishes the activity; cancel and dismiss leave
     * it open.
     */
    public void confirmExit() {
        if (!hasLoadedInvoice) {
            finish();
            return;
        }
        DialogFactory.showStatusDialog(this.activityRef, R.string.defaultExitDialogDescription, new UiUtils.ConfirmDialogListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onDismiss() {

            }

            @Override
            public void onConfirm() {
                finish();
            }
        });
    }

    /**
     * On confirm, the submit button switches to its loading state and one request is built.
     * Limited-edit invoices use createUpdateRequest and all others use createInsertRequest. The
     * request is then sent with BaseEditInvoiceCallback bound to this activity.
     */
    public final void showSubmitDialog() {
        var listener = new UiUtils.ConfirmDialogListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onDismiss() {
            }

            @Override
            public void onConfirm() {
                UiUtils.setSubmitLoading(getRootView(), true);
                final Call<ApiResponse<CheckoutResult>> request;
                if (UiUtils.isLimitedEditInvoice(invoice)) {
                    request = createUpdateRequest();
                } else {
                    request = createInsertRequest();
                }
                UiUtils.request(activityRef, new BaseEditInvoiceCallback(BaseEditInvoiceActivity.this), request, true);
            }
        };
        // The dialog model carries the edit icon, the message, the submit and cancel labels, a
        // null argument and true.
        new ConfirmationDialog(activityRef, new DialogModel(R.drawable.ic_edit_dialog, MyApplication.instance.getString(R.string.applyChangesDefaultText), MyApplication.instance.getString(R.string.submit), MyApplication.instance.getString(R.string.cancellationTitle), null, true), listener).show();
    }

    /**
     * Returns true to let validation continue. Returns false, after a toast, only when a row was
     * flagged and the invoice is not limited-edit. The message gets a 1-based row number, so index
     * 2 is shown as 3.
     */
    public final boolean showErrorForRow(int index, int errorMessageResId) {
        if (UiUtils.isLimitedEditInvoice(invoice)) {
            return true;
        }
        if (index != -1) {
            var errorMessage = String.format(UiUtils.getString(errorMessageResId), (index + 1));
            UiUtils.showToast(activityRef, errorMessage);
            return false;
        }
        return true;
    }

    /**
     * Builds a new Invoice holding only customer, expiration, social-media id, receipts, notes,
     * secondary discount and issuance date. Null phone and name become empty strings, and a null
     * customer stays null. Both getSocialMedia and getIssuanceDate must be non-null, since they
     * are dereferenced without checks.
     */
    public Invoice copyInvoice(Invoice invoice) {
        Invoice invoice2 = new Invoice();
        CustomerProfile customerProfile = null;
        if (invoice.getCustomer() != null) {
            customerProfile = new CustomerProfile(UiUtils.nullToEmpty(invoice.getCustomer().getPhone()), UiUtils.nullToEmpty(invoice.getCustomer().getName()));
        }
        invoice2.setCustomer(customerProfile);
        invoice2.setInvoiceExpiration(invoice.getInvoiceExpiration());
        CategoryItem categoryItem = new CategoryItem();
        categoryItem.setId(invoice.getSocialMedia().getId());
        invoice2.setSocialMedia(categoryItem);
        invoice2.setReceiptMedias(invoice.getReceiptMedias());
        invoice2.setNotes(UiUtils.nullToEmpty(invoice.getNotes()));
        invoice2.setSecondaryDiscountPrice(invoice.getSecondaryDiscountPrice() == 0 ? 0 : invoice.getSecondaryDiscountPrice());
        invoice2.setIssuanceDate(new JalaliDate(invoice.getIssuanceDate().getJalaliIssuanceAt()));
        return invoice2;
    }

    /**
     * Must run after setContentView, because every lookup searches the inflated layout. The
     * issuance-date and add-product rows route their clicks to onClick.
     */
    public void bindViews() {
        receiptsFrame = findViewById(R.id.frm_receipts);
        titleView = findViewById(R.id.txt_title);
        buttonsProgress = findViewById(R.id.prg_buttons);
        selectedItemsLayout = findViewById(R.id.li_selected_invoice_items);
        expireTimeContainer = findViewById(R.id.li_expire_time_container);
        otherPricesLayout = findViewById(R.id.li_other_invoice_prices);
        customerFrame = findViewById(R.id.frm_customer);
        addProductLayout = findViewById(R.id.li_add_product);
        offerEdit = findViewById(R.id.edt_offer);
        expireTimeParent = findViewById(R.id.li_expire_time_parent);
        descriptionEdit = findViewById(R.id.edt_description);
        issuanceDateLayout = findViewById(R.id.li_chooseIssuanceDate);
        productsRecycler = findViewById(R.id.rec_products);
        dayText = findViewById(R.id.txt_day);
        monthText = findViewById(R.id.txt_month);
        yearText = findViewById(R.id.txt_year);
        issuanceDateLayout.setOnClickListener(this);
        addProductLayout.setOnClickListener(this);
    }

    public final View getRootView() {
        return UiUtils.findRootView(activityRef);
    }

    /**
     * onCreate passes this value to setContentView, so subclasses override it to provide their
     * layout.
     */
    public int getLayoutId() {
        return NO_VALUE;
    }

    /**
     * While the expiry controller is pristine, meaning no date has been chosen, this returns null.
     * Otherwise it builds the expiration value from the controller's year, month and day, with its
     * unlimited flag passed as the start-of-day argument.
     */
    public final String getIssuanceDateString() {
        final var controller = priceSummary.expireDialog;
        if (!controller.isPristine()) {
            var isStartOfDay = controller.unlimited;
            return UiUtils.expirationValue(Integer.valueOf(controller.year), controller.month, controller.day, isStartOfDay);
        }
        return null;
    }

    /**
     * Builds a fresh Invoice from the current form state. Unlike getIssuanceDateString, it does
     * not check whether the expiry controller is pristine. The customer comes from the phone field
     * and the presenter's client name, and the social media is reduced to the selected id.
     */
    public Invoice buildInvoice() {
        var invoice = new Invoice();
        final var controller = priceSummary.expireDialog;
        boolean isStartOfDay = controller.unlimited;
        invoice.setInvoiceExpiration(
                UiUtils.expirationValue(Integer.valueOf(controller.year), controller.month, controller.day, isStartOfDay)
        );
        invoice.setCustomer(new CustomerProfile(UiUtils.getText(customerForm.phoneInput), customerForm.clientName));
        var categoryItem = new CategoryItem();
        categoryItem.setId(typeSelector.socialId);
        invoice.setSocialMedia(categoryItem);
        invoice.setReceiptMedias(receiptsHelper.images);
        invoice.setNotes(descriptionEdit.getText().toString().trim());
        var discountText = offerEdit.getTextWithoutDecimalFormats();
        long secondaryDiscountPrice;
        // A null discount text gives 0. Text that Long.parseLong rejects also gives 0 through the
        // catch, for example an empty string.
        if (discountText != null) {
            try {
                secondaryDiscountPrice = Long.parseLong(discountText);
            } catch (Exception e) {
                secondaryDiscountPrice = 0;
            }
        } else {
            secondaryDiscountPrice = 0;
        }
        invoice.setSecondaryDiscountPrice(secondaryDiscountPrice);
        invoice.setIssuanceDate(new JalaliDate(dateString));

        return invoice;
    }

    /**
     * Returns 0 (NO_VALUE) when the intent has no "invoiceId" extra; onCreate treats that as
     * having nothing to load.
     */
    public final int getInvoiceId() {
        Intent intent = getIntent();
        return intent.getIntExtra("invoiceId", NO_VALUE);
    }

    public final String getDescription() {
        return UiUtils.getText(descriptionEdit);
    }

    /**
     * The base version returns null; showSubmitDialog uses this request for invoices that are not
     * limited-edit.
     */
    public Call<ApiResponse<CheckoutResult>> createInsertRequest() {
        return null;
    }

    /**
     * The base version returns null; showSubmitDialog uses this request for limited-edit invoices.
     */
    public Call<ApiResponse<CheckoutResult>> createUpdateRequest() {
        return null;
    }

    /**
     * Handles only successful crop results. The cropped image from UCrop is resized under the
     * "shop_logo_size" key, and only its onSuccess result is checked and uploaded as a receipt.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (ImageResizer.isCropSuccess(requestCode, resultCode, data)) {
            var imageUri = UCrop.getOutput(data);
            new ImageResizer("shop_logo_size", imageUri, new ImageResizer.ImageLoadCallback() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(Uri uri) {
                    var file = FilePickerHelper.createAttachment(uri);
                    var receiptsView = receiptsHelper;
                    // The limit comes from the "general" upload-settings row in the local
                    // database. For example, with a limit of 5 and 5 images already attached,
                    // newCount is 6, so a toast shows 5 and nothing is uploaded.
                    int maxCount = MyApplication.database.uploadSettingsDao().getData("general").count;
                    ArrayList<MediaFile> medias = receiptsView.images;
                    int newCount = medias.size() + 1;
                    var host = receiptsView.activity;
                    if (maxCount < newCount) {
                        UiUtils.showToast(host, String.format(UiUtils.getString(R.string.invalidMediaCountError), maxCount));
                    } else {
                        boolean isValidFile;
                        // A file with the wrong size or format shows its own error message and is
                        // not uploaded.
                        if (!file.invalidSize && !file.invalidFormat) {
                            isValidFile = true;
                        } else {
                            UiUtils.showToast(host, file.errorMessage);
                            isValidFile = false;
                        }
                        if (isValidFile) {
                            // The empty and list layouts are toggled from the list size before
                            // this upload starts.
                            if (medias.isEmpty()) {
                                UiUtils.setVisibleOrGone(receiptsView.emptyLayout, true);
                                UiUtils.setVisibleOrInvisible(receiptsView.listLayout, false);
                            } else {
                                UiUtils.setVisibleOrGone(receiptsView.emptyLayout, false);
                                UiUtils.setVisibleOrInvisible(receiptsView.listLayout, true);
                            }
                            receiptsView.uploadPanel.startUpload(uri, R.string.receipt);
                        }
                    }
                }

                @Override
                public void onFailure() {

                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // In the base class, shouldConfirmExit returns true, so Back always goes through
        // confirmExit.
        if (this.shouldConfirmExit()) {
            confirmExit();
        } else {
            activityRef.finish();
        }
    }

    @Override
    public void onClick(View view) {
        // The add-product row hides the keyboard and posts a ClearFocusTask to the products
        // recycler. A service invoice may hold only one item, so when one is already selected a
        // popup appears instead of the add-item screen.
        switch (view.getId()) {
            case R.id.li_add_product:
                final var adapter = productsAdapter;
                UiUtils.hideKeyboard(activityRef);
                adapter.recyclerView.post(new ClearFocusTask(adapter));
                if (invoice.isServiceType() && selectedProducts.size() > 0) {
                    new PaymentDetailDialog(activityRef, DialogUtils.oneServicePopup(), null).show();
                } else {
                    final var intent = IntentLauncher.createAddInvoiceItemIntent(activityRef, NO_VALUE, invoice.isServiceType(), false, true);
                    // The add-item intent goes through BaseEditInvoiceResultReceiver, which
                    // receives the chosen item.
                    launcher.launch(intent);
                }
                break;
            case R.id.li_chooseIssuanceDate:
                // The picker writes the chosen date into the day, month and year text views.
                datePicker.showPicker(dayText, monthText, yearText, true);
                break;
        }
    }

    /**
     * The order matters. The layout must exist before bindViews, the adapter needs activityRef,
     * and initControllers must run before loadInvoice, which uses the date picker, the expiry
     * holder, the customer form, the type selector and the receipts helper.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        bindViews();
        activityRef = this;
        UiUtils.setupToolbar(this, null, UiUtils.getString(R.string.editInvoice), NO_VALUE, true);
        productsAdapter = new ProductImageAdapter(activityRef, selectedProducts);
        UiUtils.setLinearLayout(1, productsRecycler);
        productsRecycler.setAdapter(productsAdapter);

        initControllers();
        final Intent intent = getIntent();
        // A response passed in the intent is used directly. Otherwise the invoice is fetched by id
        // with the page loader shown, and loadInvoice later hides that loader.
        final var response = (CheckoutResult) intent.getParcelableExtra("showInvoiceResponse");
        if (response != null) {
            loadInvoice(response);
        } else {
            if (getInvoiceId() != NO_VALUE) {
                UiUtils.setPageLoading(getRootView(), true);
                UiUtils.request(activityRef, new InvoiceEditCallback(this), ApiFactory.getApi().showInvoice(getInvoiceId()), true);
            } else {
                finish();
            }
        }
        // Submit checks run in this order: receipt upload finished, customer phone present and
        // valid, customer name present, expiry chosen, validateInvoice, isDiscountValid,
        // isReadyToSubmit. The first failing check stops the chain.
        UiUtils.setupBottomButton(UiUtils.getString(R.string.submitChanges), this, null, R.drawable.ripple_typical_green_r10, new UiUtils.SubmitListener() {
            @Override
            public void onSubmit() {
                // uploadEnabled starts true in initControllers, so submitting is blocked only
                // while the upload panel has it set to false.
                if (!receiptsHelper.uploadPanel.uploadEnabled) {
                    UiUtils.showToast(activityRef, UiUtils.getString(R.string.fileNotUploadedToastError));
                    return;
                }
                boolean validateInputs = true;
                if (!UiUtils.validateRequiredFields(new ArrayList<>(Arrays.asList(customerForm.phoneInput))) || !UiUtils.validatePhoneNumber(customerForm.phoneInput, UiUtils.getString(R.string.customerPhoneInvalid), activityRef)) {
                    validateInputs = false;
                } else if (!UiUtils.isNotEmpty(customerForm.clientName)) {
                    validateInputs = false;
                    UiUtils.showToast(activityRef, UiUtils.getString(R.string.customerNameErrorToast));
                }
                if (validateInputs) {
                    if (priceSummary.expireDialog.isPristine()) {
                        UiUtils.showToast(activityRef, UiUtils.getString(R.string.chooseExpireAtTimeForInvoiceError));
                    } else if (validateInvoice()) {
                        if (!isDiscountValid()) {
                            UiUtils.showToast(activityRef, UiUtils.getString(R.string.discountPriceBiggerThanFinalPriceErrorToast));
                        } else if (isReadyToSubmit()) {
                            if (priceSummary.expireDialog.isPristine() && !invoice.isExpirationUnlimited()) {
                                UiUtils.showToast(activityRef, UiUtils.getString(R.string.please_choosing_invoice_expire_date));
                            } else {
                                submitInvoice();
                            }
                        }
                    }
                }
            }
        });
        UiUtils.setupRootView(getRootView());
    }

    /**
     * Cancels any running receipt upload and clears the resizer's cache when the screen is
     * destroyed.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        receiptsHelper.uploadPanel.cancel();
        ImageResizer.clearCache();
    }

    /**
     * Hook that decides both whether Back asks for confirmation and whether submitInvoice shows
     * the dialog or just finishes.
     */
    public boolean shouldConfirmExit() {
        return true;
    }

    /**
     * Creates the helper controllers and wires their listeners to this activity. The receipt
     * helper's handler, result launcher, image adapter and upload panel are filled in here. The
     * image adapter is bound to the receipt helper's images list, so in-place edits made by
     * loadInvoice appear in the list.
     */
    public void initControllers() {
        datePicker = new DatePickerHelper(activityRef);
        datePicker.dateChangedListener = new InvoiceEditCallback2(this);
        priceSummary = new ExpireDateHolder(getRootView(), activityRef, new EditInvoiceCallback2(this));
        priceSummary.expireCard.setCardBackgroundColor(UiUtils.getColor(R.color.colorPrimaryUltraLight));
        customerForm = new CustomerPresenter(activityRef);
        customerForm.phoneInput.addTextChangedListener(new ClearTextWatcher(customerForm));
        customerForm.firstNameInput.addTextChangedListener(new NameTextWatcher(customerForm));
        typeSelector = new SocialViewHolder(this);
        launcher = new BaseEditInvoiceResultReceiver(this, activityRef);
        receiptsHelper = new ReceiptUploadView(activityRef, UiUtils.findRootView(activityRef), new BaseEditInvoiceImageListener(this));
        getInvoiceId();
        var receiptsView = receiptsHelper;
        var host = receiptsView.activity;
        receiptsView.presenter = new UriAttachmentHandler(host);
        receiptsView.resultLauncher = new ImageUploadResultHandler(receiptsView, host);
        receiptsView.fileUtils = new ImageUploadAdapter(host, receiptsView.images, new ItemActionListener(receiptsView));
        UiUtils.setLinearLayout(0, receiptsView.recyclerView);
        receiptsView.recyclerView.setAdapter(receiptsView.fileUtils);
        var panel = new UploadPanel(host, receiptsView.rootView, new UploadCallbackAdapter(receiptsView));
        // Starting with uploads enabled lets the submit check pass until the upload panel turns it
        // off.
        panel.uploadEnabled = true;
        receiptsView.uploadPanel = panel;
    }

    public void onPrepareIntent(Intent intent) {

    }

    /**
     * The base version returns false, so submit stops with the discount error unless a subclass
     * overrides this check.
     */
    public boolean isDiscountValid() {
        return false;
    }

    /**
     * Receipts are shown when the status label id is 2 or the invoice is limited-edit.
     */
    public final boolean shouldShowReceipts() {
        return invoice.getInvoiceStatus().getLabelId() == 2 || UiUtils.isLimitedEditInvoice(invoice);
    }

    /**
     * An empty product list always fails. Limited-edit invoices pass as soon as there is at least
     * one product. All other invoices then go through a quantity check, a stock check and a
     * removed-product check, in that order, and the first failure ends validation.
     */
    public boolean validateInvoice() {
        if (selectedProducts.isEmpty()) {
            UiUtils.showToast(activityRef, UiUtils.getString(R.string.addProductToast));
            return false;
        }

        if (UiUtils.isLimitedEditInvoice(invoice)) {
            return true;
        }

        var index = -1;
        for (var i = 0; i < productsAdapter.items.size(); i++) {
            var viewHolder = productsAdapter.getViewHolder(i);
            // Rows without a view holder have no input fields to read, so they are skipped here
            // and in the stock loop.
            if (viewHolder == null) {
                continue;
            }
            var invalidQuantity = viewHolder.binding.quantityEdit.getTextWithoutDecimalFormats();
            // The validator is fed the quantity text with its formatting removed, and it judges
            // the first row that fails.
            viewHolder.binding.quantityValidator.setValue(invalidQuantity);
            if (!viewHolder.binding.quantityValidator.isValid()) {
                index = i;
                break;
            }
        }
        if (!showErrorForRow(index, R.string.editInvoiceQuantityError)) {
            return false;
        }
        index = -1;
        for (int i = 0; i < productsAdapter.items.size(); i++) {
            var viewHolder = productsAdapter.getViewHolder(i);
            if (viewHolder != null) {
                var forRegisteredStock = productsAdapter.getStock(productsAdapter.items.get(i));
                var enteredStock = Double.parseDouble(productsAdapter.getViewHolder(i).binding.quantityEdit.getTextWithoutDecimalFormats());
                // The test is written as a negation, so any case where the comparison is not true
                // counts as over stock. For example, registered stock 3 with an entered quantity
                // of 4 is over stock, but only rows whose binding has checkStock set are flagged.
                var isOverStock = !(forRegisteredStock >= enteredStock);
                if (isOverStock && viewHolder.binding.checkStock) {
                    index = i;
                    break;
                }
            }
        }
        if (!showErrorForRow(index, R.string.editInvoiceStockError)) {
            return false;
        }

        var invalid = false;

        if (!UiUtils.isLimitedEditInvoice(invoice)) {
            for (int i = 0; i < selectedProducts.size(); i++) {
                // Flags the first product marked for removal and reports its 1-based position.
                if (selectedProducts.get(i).getShouldRemove()) {
                    UiUtils.showToast(activityRef, String.format(UiUtils.getString(R.string.productModelIsDeletedOrEdited), i + 1));
                    invalid = true;
                    break;
                }
            }
        }
        return !invalid;
    }

    /**
     * Last hook in the submit chain; the base version always allows submitting.
     */
    public boolean isReadyToSubmit() {
        return true;
    }

    /**
     * A pending stock error always reopens the submit dialog. Otherwise the dialog appears only
     * when shouldConfirmExit is true, and if it is false the screen finishes without sending
     * anything.
     */
    public void submitInvoice() {
        if (pendingSubmit) {
            showSubmitDialog();
        } else if (shouldConfirmExit()) {
            showSubmitDialog();
        } else {
            activityRef.finish();
        }
    }

    public void loadInvoice(CheckoutResult checkoutResult) {
        // The response can arrive after the activity is gone, so binding stops at that point.
        if (!UiUtils.isActivityAlive(activityRef)) {
            return;
        }
        hasLoadedInvoice = true;
        var invoice = checkoutResult.getInvoice();
        if (null == invoice) {
            activityRef.finish();
            return;
        }
        var customerProfile = invoice.getCustomer();
        this.invoice = invoice;
        productsAdapter.invoice = invoice;
        dateString = invoice.getIssuanceDate().getJalaliIssuanceAt();
        if (shouldShowReceipts()) {
            receiptsFrame.setVisibility(View.VISIBLE);
        } else {
            receiptsFrame.setVisibility(View.GONE);
        }
        // load receipts
        var receiptsView = receiptsHelper;
        var receiptMedias = this.invoice.getReceiptMedias();
        var medias = receiptsView.images;
        // The list is cleared and refilled in place, because the image adapter holds this same
        // list object.
        medias.clear();
        medias.addAll(0, receiptMedias);
        receiptsView.fileUtils.notifyDataSetChanged();
        receiptsView.recyclerView.scrollToPosition(0);
        receiptsView.listLayout.setVisibility(View.VISIBLE);
        receiptsView.updateVisibility();
        final var calendar = invoice.getIssuanceDate().getIssuanceTimestamp();
        // The issuance timestamp is in seconds, so it is multiplied by 1000 for the picker's
        // milliseconds; for example, 1,000 seconds becomes 1,000,000 ms.
        datePicker.setTimeMillis(calendar * 1000);
        priceSummary.bindExpireDate(
                calendar,
                !invoice.isExpirationUnlimited(),
                invoice.isExpirationUnlimited(),
                invoice.getExpirationYear(),
                invoice.getExpirationMonth(),
                invoice.getExpirationDay()
        );
        if (customerProfile != null) {
            customerForm.fillFrom(customerProfile, false);
        }
        var id = invoice.getSocialMedia().getId();
        var categories = UiUtils.getSocialMediaList();
        // Finds the social-media entry whose id matches the invoice's; with no match, the selector
        // is left unbound.
        for (var server : categories) {
            if (id == server.getId()) {
                typeSelector.bind(server);
                break;
            }
        }
        // Completed invoices hide the expiry section. A non-completed invoice with unlimited
        // expiration leaves that section's visibility unchanged.
        if (invoice.isCompleted()) {
            expireTimeParent.setVisibility(View.GONE);
        } else if (!invoice.isExpirationUnlimited()) {
            expireTimeParent.setVisibility(View.VISIBLE);
        }
        // Date part 2 fills the day view and date part 0 fills the year view, with the month shown
        // by name.
        dayText.setText(String.valueOf(invoice.getIssuanceDate().getDatePart(2)));
        monthText.setText(String.valueOf(invoice.getIssuanceDate().getMonthName()));
        yearText.setText(String.valueOf(invoice.getIssuanceDate().getDatePart(0)));
        final String desc = invoice.getNotes();
        if (UiUtils.isNotEmpty(desc)) {
            descriptionEdit.setText(desc);
        }
        UiUtils.setDecimalText(invoice.getSecondaryDiscountPrice(), offerEdit);
        if (UiUtils.isLimitedEditInvoice(this.invoice)) {
            customerFrame.setVisibility(View.GONE);
            expireTimeContainer.setVisibility(View.GONE);
            selectedItemsLayout.setVisibility(View.GONE);
            issuanceDateLayout.setVisibility(View.GONE);
        }
        // The extra-prices section appears only on invoices that are not limited-edit and have a
        // nonzero packing price or secondary discount.
        if (!UiUtils.isLimitedEditInvoice(this.invoice) && (this.invoice.getPackingPrice() != 0 || this.invoice.getSecondaryDiscountPrice() != 0)) {
            otherPricesLayout.setVisibility(View.VISIBLE);
        } else {
            otherPricesLayout.setVisibility(View.GONE);
        }
        UiUtils.setPageLoading(UiUtils.findRootView(activityRef), false);
        var products = invoice.getInvoiceItems();
        selectedProducts.clear();
        for (var item : products) {
            // Each item is deep-copied, so edits made in the list do not change the loaded
            // invoice's own items.
            final var clone = (CartItem) UiUtils.deepCopy(item);
            selectedProducts.add(clone);
        }
        productsAdapter.notifyDataSetChanged();
        // Runs last, so the product rows already exist when the out-of-stock marks are posted.
        applyPendingUploads(checkoutResult);
    }

    /**
     * On a stock error, this sets pendingSubmit and shows the response's error dialog as closable.
     * It then posts MarkOutOfStockTask so the adapter marks the listed product models once the
     * recycler runs the task.
     */
    public final void applyPendingUploads(CheckoutResult checkoutResult) {
        if (checkoutResult.isStockError()) {
            pendingSubmit = true;
            var popup = checkoutResult.getErrorDialog();
            popup.closable = true;
            new PaymentDetailDialog(activityRef, popup, null).show();
            var adapter = productsAdapter;
            var outOfStockProducts = checkoutResult.getOutOfStockProductModels();
            adapter.recyclerView.post(new MarkOutOfStockTask(adapter, outOfStockProducts));
        }
    }
}
