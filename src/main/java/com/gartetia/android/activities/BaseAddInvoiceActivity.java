/*
 * First step of invoice creation: gathers an invoice date, the seller social account, an expiry
 * setting and the customer, then starts the class from getNextActivityClass with them as intent
 * extras. onCreate records the starting date and social id so that onBackPressed can compare
 * against them, through hasChanges and the customer fields. A static instance points at the live
 * screen from onCreate until onDestroy clears it. Store config loading runs with the page loader
 * shown.
 */
package com.gartetia.android.activities;

import app.launch.DialogUtils;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.gartetia.android.R;
import com.gartetia.android.model.CategoryItem;
import com.gartetia.android.model.CustomerProfile;

import java.util.ArrayList;
import java.util.List;

import app.calendar.CalendarDate;
import app.listeners.BaseAddInvoiceCallback;
import listeners.ExitConfirmListener;
import app.listeners.BaseAddInvoiceSettingsCallback;
import app.listeners.InvoiceSelectionCallback;
import app.dialog.ConfirmationDialog;
import app.launch.ClearTextWatcher;
import app.launch.CustomerPresenter;
import app.launch.DatePickerHelper;
import app.launch.ExpireDateHolder;
import app.launch.NameTextWatcher;
import app.launch.SocialViewHolder;
import app.launch.UiUtils;
import app.config.StoreConfigLoader;

public class BaseAddInvoiceActivity extends AppCompatActivity implements View.OnClickListener {
    public BaseAddInvoiceActivity host;
    public TextView todayView, dayView, monthView, yearView;
    public LinearLayout dateContainer;
    public SocialViewHolder sellerHelper;
    public DatePickerHelper dateHelper;
    public ExpireDateHolder expiryController;
    /**
     * Baselines for the expiry comparison in hasChanges; nothing in this class sets them.
     */
    public boolean initialExpireUnlimited;
    public int initialSocialId, initialExpireDay, initialExpireHour;
    public CustomerPresenter customerForm;
    /**
     * Live screen, set in onCreate and cleared in onDestroy; the helpers built in onCreate receive
     * it.
     */
    public static BaseAddInvoiceActivity instance;
    public String initialDate;

    /**
     * Returns true at once if the date text moved from its initial value or the expiry dialog is
     * still pristine. Otherwise it returns false only when the unlimited flag matches its baseline
     * and the dialog's year and month equal initialExpireDay and initialExpireHour. For example,
     * an unchanged flag and equal year but a different month leaves z true, so the result is true.
     */
    public final boolean hasChanges() {
        boolean z = true;
        if (!initialDate.equals(dateHelper.getCurrentDateText())) return true;
        if (expiryController.expireDialog.isPristine()) return true;
        boolean changed = (initialExpireUnlimited != expiryController.expireDialog.unlimited);
        if (!changed && initialExpireDay == expiryController.expireDialog.year) {
            if (initialExpireHour == expiryController.expireDialog.month) z = false;
        }
        return changed || z;
    }

    public final CustomerProfile getCustomer() {
        return (CustomerProfile) getIntent().getParcelableExtra("customer");
    }

    /**
     * Target of the intent built on submit; this class returns null.
     */
    public Class<?> getNextActivityClass() {
        return null;
    }

    @Override
    public final void onBackPressed() {
        boolean exitDialog;
        CustomerProfile c = getCustomer();
        // With no customer in the intent, any entered phone or name or a changed seller counts.
        // With one, name and phone are compared against the passed profile instead.
        if (c == null) exitDialog = hasChanges() || !customerForm.phoneInput.getText().toString().trim().isEmpty() || !(customerForm.clientName == null || customerForm.clientName.isEmpty()) || sellerHelper.socialId != initialSocialId;
        else exitDialog = hasChanges() || !getCustomer().getName().equals(customerForm.clientName) || !getCustomer().getPhone().equals(customerForm.getPhone()) || sellerHelper.socialId != initialSocialId;
        if (exitDialog) new ConfirmationDialog(this, DialogUtils.exitModel(R.string.addInvoiceExitDialogDescription), new ExitConfirmListener(this)).show();
        else super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // The today label is registered too, but only the date row opens the picker.
        if (v.getId() == R.id.li_date) dateHelper.showPicker(dayView, monthView, yearView, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_add_invoice);
        dateContainer = findViewById(R.id.li_date);
        todayView = findViewById(R.id.txt_today);
        dayView = findViewById(R.id.txt_day);
        monthView = findViewById(R.id.txt_month);
        yearView = findViewById(R.id.txt_year);
        todayView.setOnClickListener(this);
        dateContainer.setOnClickListener(this);
        host = this;
        instance = this;
        expiryController = new ExpireDateHolder(getWindow().getDecorView().getRootView(), instance, new BaseAddInvoiceSettingsCallback(this));
        sellerHelper = new SocialViewHolder(instance);
        List<CategoryItem> list = UiUtils.getCategories();
        // The seller defaults to the first category when any exist. The baseline id is read
        // afterwards, so that default does not count as a change.
        if (!list.isEmpty()) sellerHelper.bind(list.get(0));
        initialSocialId = sellerHelper.socialId;
        dateHelper = new DatePickerHelper(instance);
        TextView dayv = dayView, mv = monthView, yv = yearView;
        CalendarDate d = new CalendarDate();
        DatePickerHelper dateHelper = this.dateHelper;
        dateHelper.day = d.day;
        // The helper keeps the month one higher than CalendarDate's; a month of 0 is stored as 1,
        // and the today check below applies the same offset.
        dateHelper.month = d.month + 1;
        dateHelper.year = d.year;
        dateHelper.setTimeMillis(d.getTimeInMillis());
        dateHelper.setTimeMillis(d.getTimeInMillis());
        dateHelper.updateDateView(mv, d, true);
        dayv.setText(d.day + "");
        yv.setText(d.year + "");
        // Captured after the date views are filled, so hasChanges compares against the starting
        // date's text.
        initialDate = this.dateHelper.getCurrentDateText();
        DatePickerHelper dateHelper2 = this.dateHelper;
        dateHelper2.dateChangedListener = new InvoiceSelectionCallback(this);
        View view = todayView;
        CalendarDate d1 = new CalendarDate();
        // Right after setup the helper holds the current date, so the today label normally starts
        // visible; InvoiceSelectionCallback, attached just above, receives later date changes.
        boolean today = d1.day == dateHelper2.day && d1.month + 1 == dateHelper2.month && d1.year == dateHelper2.year;
        if (today) view.setVisibility(View.VISIBLE);
        else view.setVisibility(View.INVISIBLE);
        UiUtils.showPageLoading(UiUtils.findLoadingView(host), true);
        StoreConfigLoader.load(host, true, new BaseAddInvoiceCallback(this));
        CustomerPresenter form = new CustomerPresenter(this);
        customerForm = form;
        form.phoneInput.addTextChangedListener(new ClearTextWatcher(form));
        form.firstNameInput.addTextChangedListener(new NameTextWatcher(form));
        CustomerProfile profile = getCustomer();
        if (profile != null) customerForm.fillFrom(profile, false);
        UiUtils.setupBottomButton(getString(R.string.continueTitle), this, null, R.drawable.ripple_primary_r10, () -> {
            ArrayList<EditText> fields = new ArrayList<>();
            // The first-name field is required only while visible, and the phone is always
            // required and must also pass phone validation.
            if (customerForm.firstNameInput.getVisibility() == View.VISIBLE) fields.add(customerForm.firstNameInput);
            fields.add(customerForm.phoneInput);
            if (UiUtils.isAllFilled(fields) && UiUtils.validatePhone(customerForm.phoneInput, getString(R.string.customerPhoneInvalid), instance)) {
                boolean nameFilled = false;
                // Later checks run in order: at least one of first or last name non-blank, then an
                // expiry choice; each failure shows a toast and stops there.
                if (!customerForm.firstNameInput.getText().toString().trim().isEmpty() || !customerForm.lastNameInput.getText().toString().trim().isEmpty()) nameFilled = true;
                if (!nameFilled) UiUtils.showErrorToast(instance, getString(R.string.fillCustomerName));
                else if (expiryController.expireDialog.isPristine()) UiUtils.showErrorToast(instance, UiUtils.getStr(R.string.chooseExpireAtTimeForInvoiceError));
                else {
                    Intent intent = new Intent(instance, getNextActivityClass());
                    // The date is sent in year/month/day order joined by slashes, with month and
                    // day passed through padTwoDigits.
                    String dateStr = dateHelper.year + "/" + UiUtils.padTwoDigits(dateHelper.month) + "/" + UiUtils.padTwoDigits(dateHelper.day);
                    intent.putExtra("date", dateStr);
                    intent.putExtra("clientPhone", customerForm.getPhone());
                    intent.putExtra("clientName", customerForm.clientName);
                    intent.putExtra("customer", (Parcelable) customerForm.selectedCustomer);
                    intent.putExtra("socialId", sellerHelper.socialId);
                    // The expiry extras read the dialog's year, month and day fields under the
                    // names expireDay, expireHour and expireMinute, the same pairing hasChanges
                    // uses.
                    intent.putExtra("expireDay", expiryController.expireDialog.year);
                    intent.putExtra("expireHour", expiryController.expireDialog.month);
                    intent.putExtra("expireMinute", expiryController.expireDialog.day);
                    intent.putExtra("isExpireTimeUnlimited", expiryController.expireDialog.unlimited);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears the static reference so it does not outlive this screen.
        instance = null;
    }
}
