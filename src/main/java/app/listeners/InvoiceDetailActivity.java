/*
 * Shows one invoice: customer, issue date, totals, discounts, item rows, receipt images, notes and
 * download buttons. onCreate sets the layout from getLayoutId, binds the views and attaches the
 * product and receipt-image adapters. loadInvoice fetches the invoice through showInvoice and
 * passes it to bindInvoice, which fills the views. finalizeInvoice2 calls finalizeInvoice, resets
 * and reloads the invoices list fragment in the main activity, and then opens either the edit
 * screen or a new detail screen. loaderShown and isLoading are shared by loadInvoice and
 * hideLoading.
 */
package app.listeners;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import accounting.ui.InvoicesListFragment;
import app.bottomsheet.InvoiceDescriptionBottomSheet;
import app.api.ApiCallback;
import app.dto.CheckoutResult;
import app.launch.ActivityLauncher;
import app.launch.ImageLoader;
import app.launch.IntentLauncher;
import app.launch.UiUtils;
import app.network.ApiFactory;
import app.ui.adapter.ProductAdapter2;
import app.ui.adapter.ImageUploadAdapter;

import com.gartetia.android.R;
import com.gartetia.android.model.CartItem;
import com.gartetia.android.model.CategoryItem;
import com.gartetia.android.model.CustomerProfile;
import com.gartetia.android.model.Invoice;
import com.gartetia.android.model.MediaFile;
import com.gartetia.android.utils.MyApplication;
import com.gartetia.android.utils.TextViewWithDecimalPoint;

import java.util.ArrayList;
import java.util.List;

public class InvoiceDetailActivity extends AppCompatActivity implements View.OnClickListener
{
    /**
     * Set to this same instance in onCreate; the methods use it as the Context, for requests and
     * for finish().
     */
    public InvoiceDetailActivity activity;
    public Invoice invoice;
    /**
     * Backing list held by productAdapter. bindInvoice refills this list in place, so the adapter
     * keeps the same list object.
     */
    public final ArrayList<CartItem> products;
    public ProductAdapter2 productAdapter;
    public ImageUploadAdapter fishAdapter;
    /**
     * Receipt images shown by fishAdapter, refilled in place the same way as products.
     */
    public final ArrayList<MediaFile> fish;
    /**
     * loaderShown becomes true once the first load starts, so later loads skip the full-screen
     * loader. isLoading blocks a second load while one is running.
     */
    public boolean loaderShown, isLoading;
    /**
     * Passed on to IntentLauncher.openEditInvoice by finalizeInvoice2 and downloadInvoice.
     */
    public ActivityLauncher printHelper;
    public LinearLayout totalDiscountLayout;
    public TextViewWithDecimalPoint itemsTotalPriceText, itemsUnitPriceText, itemsDiscountText;
    public TextView totalDiscountUnitTitle;
    public RecyclerView productsRecycler, fishRecycler;
    public LinearLayout fishLayout, discountLayout, customerPhoneLayout;
    public TextViewWithDecimalPoint totalPriceText, discountText;
    public TextView customerNameText, invoiceNumberText, issueDateText, customerPhoneText;
    public ImageView socialImage;
    public LinearLayout factorDescriptionLayout;
    public TextView factorDescriptionText, downloadPdfButton, downloadImageButton;

    public InvoiceDetailActivity()
    {
        products = new ArrayList<>();
        fish = new ArrayList<>();
    }

    /**
     * Pushes an updated invoice into the main activity's fragment tagged "invoices". Nothing
     * happens when the main activity is not active or the fragment is missing or not added.
     */
    public static void refreshInvoicesFragment(Invoice updatedInvoice)
    {

        Fragment findFrag;

        boolean activeInvoice;

        if ((UiUtils.isActive(MyApplication.mainActivity)))
        {

            findFrag = MyApplication.mainActivity.getSupportFragmentManager().findFragmentByTag("invoices");

            if (
                    findFrag != null && findFrag.isAdded()
            )
            {
                activeInvoice = true;
            }
            else
            {
                activeInvoice = false;
            }

            if (activeInvoice)
            {

                ((InvoicesListFragment)findFrag).updateInvoice(updatedInvoice);

            }

        }

    }

    /**
     * Only the customer phone row is handled: it dials the phone of the bound invoice's customer,
     * so an invoice must be bound first.
     */
    @Override
    public void onClick(View view)
    {
        if (
                view.getId() == R.id.ll_customerPhone
        )
        {

            UiUtils.callPhone(this.activity, this.invoice.getCustomer().getPhone());

        }

    }

    /**
     * Layout passed to setContentView in onCreate; this class returns 0.
     */
    public int getLayoutId()
    {
        return 0;
    }

    /**
     * Looks up every view by id, so it must run after setContentView and before onCreate attaches
     * adapters to the recyclers.
     */
    public void bindViews()
    {
        this.totalDiscountLayout = (LinearLayout) findViewById(R.id.li_totalInvoiceDiscountParent);
        this.totalDiscountUnitTitle = (TextView) findViewById(R.id.txt_totalDiscountUnitTitle);
        this.itemsTotalPriceText = (TextViewWithDecimalPoint) findViewById(R.id.txt_totalInvoiceItemsTotalPrice);
        this.itemsDiscountText = (TextViewWithDecimalPoint) findViewById(R.id.txt_totalDiscountItemsPrice);
        this.itemsUnitPriceText = (TextViewWithDecimalPoint) findViewById(R.id.txt_totalItemsUnitPrice);
        TextView discount = (TextView) findViewById(R.id.txt_totalUnitPriceTitle);
        this.fishRecycler = (RecyclerView) findViewById(R.id.rec_fish);
        this.fishLayout = (LinearLayout) findViewById(R.id.li_fish);
        this.productsRecycler = (RecyclerView) findViewById(R.id.rec_products);
        this.customerNameText = (TextView) findViewById(R.id.txt_customer_name);
        this.invoiceNumberText = (TextView) findViewById(R.id.txt_invoice_number);
        this.factorDescriptionText = (TextView) findViewById(R.id.txt_factor_description);
        this.factorDescriptionLayout = (LinearLayout) findViewById(R.id.li_factor_description);
        this.issueDateText = (TextView) findViewById(R.id.txt_issuance_date);
        this.customerPhoneText = (TextView) findViewById(R.id.txt_customer_phone_number);
        this.socialImage = (ImageView) findViewById(R.id.img_social);
        this.totalPriceText = (TextViewWithDecimalPoint) findViewById(R.id.txt_total_price);
        this.discountText = (TextViewWithDecimalPoint) findViewById(R.id.txt_discount);
        this.discountLayout = (LinearLayout) findViewById(R.id.li_discount);
        this.customerPhoneLayout = (LinearLayout) findViewById(R.id.ll_customerPhone);
        this.downloadPdfButton = (TextView) findViewById(R.id.txt_downloadInvoicePdf);
        this.downloadImageButton = (TextView) findViewById(R.id.txt_downloadInvoiceImage);
        // 8 is View.GONE, so the description row starts hidden until bindFactorDescription finds
        // notes.
        this.factorDescriptionLayout.setVisibility(8);
        this.customerPhoneLayout.setOnClickListener(this);
    }

    /**
     * Fills the screen from an invoice and ignores a null one. Adapter lists are replaced only
     * when new data is present, and visibility is set for the receipt, discount and item-discount
     * sections.
     */
    public void bindInvoice(Invoice invoice)
    {
        if (
                invoice != null
        )
        {

            this.invoice = invoice;

            CategoryItem socialMedia = invoice.getSocialMedia();
            bindFactorDescription(invoice.getNotes());
            if (
                    socialMedia != null
            )
            {

                // The social image loads only when the invoice has a social media entry; otherwise
                // the view keeps whatever it showed before.
                ImageLoader.loadImage(this.activity, socialMedia.getImageUrl(), this.socialImage, null);

            }
            CustomerProfile info;

            info = invoice.getCustomer();

            Long types = invoice.getSecondaryDiscountPrice();

            String shippingType = invoice.getIssuanceDate().getJalaliIssuanceAt();
            // Amounts are followed by two spaces and the currency, e.g. 15000 shows as "15000  "
            // plus the currency string.
            this.totalPriceText.setText(invoice.getPaymentPrice() + "  " + UiUtils.getCurrency());
            this.issueDateText.setText(shippingType);

            if (info != null)
            {
                this.customerNameText.setText(info.getName());

                this.customerPhoneText.setText(info.getPhone());
            }
            // Appending "" makes setText receive text, whatever type the code has.
            this.invoiceNumberText.setText(invoice.getInvoiceCode() + "");
            List<CartItem> products = invoice.getInvoiceItems();

            // Items are replaced only when hasItems passes; otherwise the earlier rows stay in the
            // list.
            if (
                    UiUtils.hasItems(products)
            )
            {

                this.products.clear();

                UiUtils.addAllAndNotify(this.productAdapter, this.products, products);

            }
            List<MediaFile> fishAll = invoice.getReceiptMedias();
            // The receipt section shows (0 is View.VISIBLE) and is refilled when images are
            // present; otherwise it is hidden (8 is View.GONE).
            if (
                    UiUtils.hasItems(fishAll)
            )
            {

                this.fish.clear();

                UiUtils.addAllAndNotify(this.fishAdapter, this.fish, fishAll);

                this.fishLayout.setVisibility(0);

            }
            else
            {

                this.fishLayout.setVisibility(8);

            }
            // The secondary discount row shows only for a non-null, non-zero amount; null and 0
            // both hide it.
            if (types != null && types != 0L)
            {
                this.discountLayout.setVisibility(0);

                this.discountText.setText(types + "  " + UiUtils.getCurrency());

            }
            else
            {

                this.discountLayout.setVisibility(8);

            }
            // The loader is hidden before the item totals are written, so isLoading is already
            // false at that point.
            hideLoading();

            this.itemsTotalPriceText.setText(String.valueOf(this.invoice.getTotalInvoiceItemsFinalPrice()));

            this.itemsUnitPriceText.setText(String.valueOf(this.invoice.getTotalInvoiceItemsOriginalPrice()));

            long pdt = this.invoice.getTotalInvoiceItemsDiscountAmount();

            // anyItemHasFlag runs on the adapter that already holds the new items. Inside this
            // section, a positive discount shows the amount with its unit title, and zero or a
            // negative value shows "-" and hides the title.
            if (!this.productAdapter.anyItemHasFlag())
            {
                this.totalDiscountLayout.setVisibility(8);
            }
            else
            {
                this.totalDiscountLayout.setVisibility(0);
                if (pdt > 0L)
                {
                    totalDiscountUnitTitle.setVisibility(0);
                    this.itemsDiscountText.setText(String.valueOf(pdt));
                }
                else
                {
                    this.itemsDiscountText.setText("-");
                    this.totalDiscountUnitTitle.setVisibility(8);
                }
            }
            UiUtils.setupPdfDownload(invoice, this.downloadPdfButton);
            UiUtils.setupImageDownload(invoice, this.downloadImageButton);
        }
    }

    /**
     * Shows the notes under a localized heading, separated by a newline. When isNotEmpty fails,
     * the row is hidden.
     */
    public final void bindFactorDescription(String description)
    {
        boolean hasDescription = UiUtils.isNotEmpty(description);
        if (
                hasDescription
        )
        {
            String temp = UiUtils.getString(R.string.invoiceDescWithColon) + "\n" + description;

            this.factorDescriptionText.setText(temp);

            this.factorDescriptionLayout.setVisibility(0);
        }
        else
        {
            this.factorDescriptionLayout.setVisibility(8);
        }
    }

    /**
     * Id used by finalizeInvoice2, downloadInvoice and showDescriptionDialog. This class returns
     * 0, and with 0 showDescriptionDialog shows nothing.
     */
    public int getInvoiceId()
    {
        return 0;
    }

    /**
     * Fetches the invoice by id and binds it. A call made while isLoading is true is dropped, and
     * hideLoading clears the flag. A failure closes the screen; an error hides the loader and
     * closes the screen unless the code is 403.
     */
    public final void loadInvoice(int invoiceId)
    {
        if (!this.isLoading)
        {
            this.isLoading = true;

            // the full-screen loader is only shown for the first load
            if (!this.loaderShown)
            {
                UiUtils.showLoading(this.getProgressView(), true);
            }

            // Set even when the loader was already shown, so only the very first call shows it.
            this.loaderShown = true;

            UiUtils.request(this.activity, new ApiCallback()
            {
                @Override
                public final void onFailure()
                {
                    InvoiceDetailActivity detail = InvoiceDetailActivity.this;
                    detail.hideLoading();
                    detail.activity.finish();
                }

                @Override
                public final void onError(int code, String message)
                {
                    InvoiceDetailActivity detail = InvoiceDetailActivity.this;
                    detail.hideLoading();
                    if (code != 403)
                    {
                        detail.activity.finish();
                    }
                }

                @Override
                public final void onSuccess(Object result)
                {
                    // The response is cast to CheckoutResult, and its invoice goes to bindInvoice.
                    CheckoutResult checkoutResult = (CheckoutResult) result;
                    InvoiceDetailActivity.this.bindInvoice(checkoutResult.getInvoice());
                }
            }, ApiFactory.getApi().showInvoice(invoiceId), true);
        }

    }

    /**
     * Asks the server to finalize the invoice from getInvoiceId, with the progress view shown
     * until a response arrives; failure and error only hide it.
     */
    public final void finalizeInvoice2()
    {
        UiUtils.showProgress(this.getProgressView(), true);

        InvoiceDetailActivity activity = this.activity;

        final int invoiceIdField = this.getInvoiceId();

        UiUtils.request(activity, new ApiCallback()
        {
            @Override
            public final void onFailure()
            {
                UiUtils.showProgress(InvoiceDetailActivity.this.getProgressView(), false);
            }

            @Override
            public final void onError(int code, String message)
            {
                UiUtils.showProgress(InvoiceDetailActivity.this.getProgressView(), false);
            }

            @Override
            public final void onSuccess(Object result)
            {
                // Before navigating, the list fragment is emptied, its filters, dates and search
                // are cleared, its filter UI is hidden and it is reloaded.
                if (UiUtils.isActive(MyApplication.mainActivity))
                {
                    Fragment fragment = MyApplication.mainActivity.getSupportFragmentManager().findFragmentByTag("invoices");
                    if (fragment != null && fragment.isAdded())
                    {
                        // reset the invoices list and its filters, then reload it
                        InvoicesListFragment invoicesFragment = (InvoicesListFragment) fragment;
                        invoicesFragment.invoices.clear();
                        invoicesFragment.filterModel.resetSelections();
                        invoicesFragment.filterModel.buildSelectionResults();
                        invoicesFragment.appliedFromDate = null;
                        invoicesFragment.appliedToDate = null;
                        invoicesFragment.fromDate = null;
                        invoicesFragment.toDate = null;
                        invoicesFragment.searchText = "";
                        invoicesFragment.setFilterVisible(false);
                        invoicesFragment.filteredTimeLayout.setVisibility(8);
                        invoicesFragment.reloadInvoices(true);
                    }
                }
                CheckoutResult checkoutResult = (CheckoutResult) result;
                // When isStockError is true, the edit screen opens with the returned result and
                // this screen stays. Otherwise the finalized invoice opens in a new detail screen
                // and this one closes.
                boolean limitReached = checkoutResult.isStockError();
                InvoiceDetailActivity detail = InvoiceDetailActivity.this;
                if (limitReached)
                {
                    IntentLauncher.openEditInvoice(detail.activity, checkoutResult, detail.invoice.isServiceType(), detail.invoice.getInvoiceId(), detail.printHelper);
                }
                else
                {
                    IntentLauncher.openInvoiceDetail(detail.activity, checkoutResult.getInvoice(), true);
                    detail.activity.finish();
                }
                UiUtils.showProgress(detail.getProgressView(), false);
            }
        }, ApiFactory.getApi().finalizeInvoice(invoiceIdField), true);
    }

    /**
     * Root view of activity from UiUtils.getRootView. Both the loader and the progress indicator
     * are shown on this view.
     */
    public final View getProgressView()
    {
        return UiUtils.getRootView(this.activity);
    }

    /**
     * Turns off both indicators and clears isLoading, so loadInvoice accepts a new request.
     */
    public final void hideLoading()
    {
        UiUtils.showLoading(this.getProgressView(), false);
        UiUtils.showProgress(this.getProgressView(), false);
        this.isLoading = false;
    }

    /**
     * Opens the edit screen with the given result, the bound invoice's service flag and
     * getInvoiceId, so an invoice must be bound first.
     */
    public final void downloadInvoice(CheckoutResult checkoutResult)
    {
        IntentLauncher.openEditInvoice(this.activity, checkoutResult, this.invoice.isServiceType(), this.getInvoiceId(), this.printHelper);
    }

    /**
     * Opens the description bottom sheet with the current notes under "lastDescription" and the id
     * under "invoiceId". The listener given to it overrides nothing.
     */
    public final void showDescriptionDialog()
    {
        String oldDescription = this.invoice.getNotes();
        int invoiceId = this.getInvoiceId();
        FragmentActivity activity = this.activity;
        InvoiceDescriptionBottomSheet.DescriptionListener dialogListener = new InvoiceDescriptionBottomSheet.DescriptionListener()
        {
        };

        int invoiceIdValue = invoiceId;

        if (
                invoiceIdValue != 0
        )
        {
            InvoiceDescriptionBottomSheet bottomSheet = new InvoiceDescriptionBottomSheet();
            Bundle bundle = new Bundle();
            bundle.putString("lastDescription", oldDescription);
            bundle.putInt("invoiceId", invoiceIdValue);
            bottomSheet.setArguments(bundle);

            bottomSheet.listener = dialogListener;

            bottomSheet.show(activity.getSupportFragmentManager(), bottomSheet.getTag());
        }
    }

    /**
     * Order matters: setContentView, then bindViews so the recyclers exist, then activity is set
     * before fishAdapter receives it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setContentView(this.getLayoutId());
        this.bindViews();

        this.activity = this;
        this.productAdapter = new ProductAdapter2(this, this.products);
        UiUtils.setLinearLayout(1, this.productsRecycler);
        this.productsRecycler.setAdapter(this.productAdapter);
        this.fishAdapter = new ImageUploadAdapter(this.activity, this.fish, new ShippingTypeLauncher(this));
        UiUtils.setLinearLayout(0, this.fishRecycler);
        this.fishRecycler.setAdapter(this.fishAdapter);

    }

}
