/*
 * Shows one customer's profile in a two-tab pager, with invoices on page 0 and info on page 1.
 * onCreate wires the views and builds the pager, which opens on the info page. onResume calls
 * loadCustomer on every return; it fetches the customer by the "customerId" intent extra and
 * writes the result into the header and the info fragment. With the INVOICES permission and tab 0
 * selected, it also reloads the invoice fragments. The loading flag allows one request at a time,
 * and the edit screen returns with request code 3, which triggers another load.
 */
package com.gartetia.android.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import accounting.ui.CustomerInfoFragment;
import accounting.ui.CustomerInvoicesFragment;

import app.dto.CustomerParcel;
import helpers.InvoiceFormLauncher;
import app.launch.UiUtils;
import app.listeners.CustomerTabListener;
import app.network.ApiFactory;
import app.network.ApiResponse;
import app.network.BaseCallback;
import app.ui.adapter.TabPagerAdapter;

import com.gartetia.android.R;
import com.gartetia.android.model.ShippingAddress;
import com.gartetia.android.model.CustomerProfile;
import com.gartetia.android.model.TitleValue;
import com.gartetia.android.utils.MyApplication;
import com.google.android.material.tabs.TabLayout;

import retrofit2.Response;
import retrofit2.Call;

import java.util.ArrayList;
import java.util.List;

public class CustomerActivity extends AppCompatActivity
      implements View.OnClickListener {

    public ImageView menuImage;
    public TextView nameText;
    public TextView phoneText;
    public CustomerProfile customer;
    /**
     * Becomes true after the first request, so later reloads such as those from onResume refresh
     * without showing the loading overlay again.
     */
    public boolean progressShown = false;
    /**
     * Guards loadCustomer against overlapping requests; the success, error-body and error-message
     * callbacks each reset it to false.
     */
    public boolean loading = false;

    /**
     * Read only in onSuccess to decide whether the invoices list is refreshed; this class never
     * reassigns it, so any change arrives through the public field.
     */
    public int currentTab = 0;

    public TabLayout tabLayout;
    public ViewPager viewPager;
    public LinearLayout addFactorLayout;

    public CustomerInvoicesFragment factorsFragment;
    public CustomerInfoFragment infoFragment;
    public TabPagerAdapter pagerAdapter;

    /**
     * Holds this activity so the anonymous callback and the helper calls can reach it.
     */
    public CustomerActivity self;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer);

        addFactorLayout = findViewById(R.id.li_add_factor);
        menuImage = findViewById(R.id.img_menuToolbar);
        tabLayout = findViewById(R.id.tablayout_customer_account);
        viewPager = findViewById(R.id.viewpager_customer_account);
        nameText = findViewById(R.id.txt_customer_name);
        phoneText = findViewById(R.id.txt_customer_phone);

        addFactorLayout.setOnClickListener(this);
        menuImage.setOnClickListener(this);
        phoneText.setOnClickListener(this);

        // Assigned before onResume can run loadCustomer, which passes self to UiUtils and to the
        // callback.
        self = this;

        // The edit menu stays hidden until onSuccess has a customer and makes it visible, so the
        // edit screen is never opened before data arrives.
        menuImage.setVisibility(View.GONE);
        UiUtils.setupToolbar(this, null,
                    getString(R.string.customers),
                    R.drawable.ic_edit_gray9,
                    true);

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        factorsFragment = new CustomerInvoicesFragment();
        infoFragment = new CustomerInfoFragment();

        // The order of addFragment fixes the page indices: invoices at 0 and info at 1, which is
        // the index currentTab is compared with.
        pagerAdapter.addFragment(factorsFragment, MyApplication.appContext.getString(R.string.customerFactors));
        pagerAdapter.addFragment(infoFragment, MyApplication.appContext.getString(R.string.customerInfo));

        viewPager.setAdapter(pagerAdapter);

        // Page 1 (info) is selected before setupWithViewPager, so the tab strip starts on that
        // page too.
        viewPager.setCurrentItem(1);
        tabLayout.setupWithViewPager(viewPager);

        tabLayout.addOnTabSelectedListener(new CustomerTabListener(this));

        // The add-invoice button appears only for users holding the INVOICES permission.
        if (UiUtils.hasPermission("INVOICES")) {
            addFactorLayout.setVisibility(View.VISIBLE);
        } else {
            addFactorLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reloads on every resume, so the data is fresh after returning from another screen, such
        // as the invoice form.
        loadCustomer();
    }

    public final void loadCustomer() {

        if (!loading) {
            loading = true;

            // A missing extra yields 0, and that id is sent to the API as it is.
            int customerId = getIntent().getIntExtra("customerId", 0);

            Call<ApiResponse<CustomerParcel>> call = ApiFactory.getApi().showCustomer(customerId);

            // The overlay is turned on only for the first request; progressShown stays true
            // afterwards.
            if (!progressShown) {
                UiUtils.setLoading(UiUtils.getRootView(self), true);
            }
            progressShown = true;

            UiUtils.enqueue(call, new BaseCallback<ApiResponse<CustomerParcel>>() {
                @Override
                public void onSuccess(Response response) {
                    // Unwraps the response body, then the CustomerParcel result, then its
                    // CustomerProfile.
                    CustomerProfile profile = ((CustomerParcel) ((ApiResponse) response.body()).getResult()).getCustomer();

                    // If the activity is gone, view updates are skipped, but loading and the
                    // overlay are still reset below.
                    if (UiUtils.isActivityAlive(self)) {

                        if (profile != null) {
                            customer = profile;

                            nameText.setText(customer.getName());
                            phoneText.setText(customer.getPhone());

                            menuImage.setVisibility(View.VISIBLE);

                            CustomerInfoFragment info = infoFragment;
                            // The fragment's own list is cleared and refilled in place, so its
                            // adapter keeps the same list and only needs notifyDataSetChanged.
                            ArrayList<ShippingAddress> addresses = info.addresses;
                            addresses.clear();
                            if (UiUtils.hasItems(customer.getAddresses())) {
                                addresses.addAll(customer.getAddresses());
                            }
                            info.addressAdapter.notifyDataSetChanged();
                            info.recordedDateText.setText(customer.getRegisterDate());
                            // Concatenating with an empty string turns the count into text;
                            // passing an int to setText would treat it as a resource id instead.
                            info.purchaseCountText.setText("" + customer.getInvoicesCount());
                            // The profit pair fills two rows: its title becomes the total price
                            // and its value the total profit, each followed by the currency. With
                            // a null pair, both rows keep their previous text.
                            TitleValue summary = customer.getProfit();
                            if (summary != null) {
                                info.totalPriceText.setText(summary.getTitle() + " " + UiUtils.getCurrency());
                                info.totalProfitText.setText(summary.getValue() + " " + UiUtils.getCurrency());
                            }

                            // Invoices are reloaded only while the invoices page (index 0) is the
                            // current tab and the user has invoice permission.
                            if (UiUtils.hasPermission("INVOICES") && currentTab == 0) { // refresh the invoices list
                                refreshFactorsFragments();
                            }
                            UiUtils.setLoading(UiUtils.getRootView(self), false);
                        } else {
                            // A response without a customer profile closes the screen.
                            self.finish();
                        }
                    }
                    // Runs on every success path, including when the activity was no longer alive.
                    loading = false;
                    UiUtils.setLoading(UiUtils.getRootView(self), false);
                }

                @Override
                public void handleErrorBody(Call<ApiResponse<CustomerParcel>> call,
                                            Response<ApiResponse<CustomerParcel>> response) {
                    super.handleErrorBody(call, response);

                    loading = false;
                    UiUtils.setLoading(UiUtils.getRootView(self), false);

                    // An error code of 403 keeps the screen open; any other code closes it.
                    if (response.body().getError().getCode() != 403) {
                        self.finish();
                    }
                }

                @Override
                public void onErrorMessage(String errorMessage) {
                    loading = false;
                    UiUtils.setLoading(UiUtils.getRootView(self), false);
                    // Any plain error message closes the screen after the loading state is
                    // cleared.
                    self.finish();
                }
            }, self, true);
        }
    }

    public final void refreshFactorsFragments() {
        // Searches the fragment manager for every CustomerInvoicesFragment instance rather than
        // using the factorsFragment field.
        List<Fragment> fragments = self.getSupportFragmentManager().getFragments();
        if (UiUtils.hasItems(fragments)) {
            for (Fragment f : fragments) {
                if (f instanceof CustomerInvoicesFragment) {
                    CustomerInvoicesFragment possibleFactorFragment = (CustomerInvoicesFragment) f;
                    // Each call starts at 0; the second argument is false once the fragment
                    // reports loaded, and true before its first load.
                    if (possibleFactorFragment.loaded) {
                        possibleFactorFragment.loadInvoices(0, false, true, false);
                    } else {
                        possibleFactorFragment.loadInvoices(0, true, true, false);
                    }
                }
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode,
                                    int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (resultCode == Activity.RESULT_OK) {
                // Request code 3 matches the edit-customer launch in onClick; a reload needs both
                // RESULT_OK and non-null result data.
                if (requestCode == 3) {
                    loadCustomer();
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_menuToolbar:
                CustomerActivity activity = self;
                Intent intent = new Intent(activity, AddOrEditCustomerActivity.class);
                // The loaded profile is passed to the edit screen under "customerInfo".
                intent.putExtra("customerInfo", (Parcelable) customer);
                activity.startActivityForResult(intent, 3);
                break;
            case R.id.li_add_factor:
                InvoiceFormLauncher.open(self, customer);
                break;
            case R.id.txt_customer_phone:
                // Tapping the phone number starts a call to the loaded customer's phone.
                String phone = customer.getPhone();
                UiUtils.callPhone(self, phone);
                break;
        }
    }
}
