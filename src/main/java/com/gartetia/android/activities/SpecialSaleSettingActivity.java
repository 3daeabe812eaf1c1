/*
 * Edits the store's special sale: its title, start and end day, start and end time, activation
 * state and product list. onCreate finds the views, attaches listeners and the product adapter,
 * shows progress and starts an asynchronous store-config load. bindSale copies the loaded
 * Promotion into the products list, the date helpers, the two SpecialSaleTime holders and the text
 * views, and sets dataLoaded. Edits are held in those helpers, holders and titleInput, and
 * hasUnsavedChanges compares them against saleData so onBackPressed can ask before leaving.
 * formatDateTime and parseDateTime combine the date and time pieces.
 */
package com.gartetia.android.activities;

import app.launch.DialogUtils;

import app.bottomsheet.SpecialSaleTimeBottomSheet;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gartetia.android.R;
import com.gartetia.android.model.Product;
import com.gartetia.android.model.StoreConfig;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.dialog.ConfirmationDialog;
import app.dialog.DialogModel;

import app.launch.DatePickerHelper;
import app.launch.SpecialSaleTime;
import app.launch.TimeFormatCalendar;
import app.launch.UiUtils;

import app.dto.Promotion;

import listeners.ExitConfirmListener;
import app.listeners.SpecialSaleListener;
import app.listeners.SpecialSaleSaveListener;
import app.listeners.SpecialSaleSettingCallback2;
import app.listeners.SpecialSaleSettingTask;
import app.listeners.SpecialSaleToggleListener;
import app.listeners.SpecialSaleTooltipListener;

import app.ui.adapter.ProductAdapter;

import app.config.StoreConfigLoader;

import app.calendar.CalendarDate;
import ir.hamsaa.persiandatepicker.util.PersianCalendarConstants;

public class SpecialSaleSettingActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Self-reference set in onCreate and used wherever a Context or the activity is passed, so it
     * is null until onCreate runs.
     */
    public SpecialSaleSettingActivity context;
    /**
     * Zero, passed as the mode to setupToolbar and to DialogModel.
     */
    public static final int DEFAULT_MODE = 0;
    public EditText titleInput;
    public FrameLayout addProductFrame;
    public LinearLayout startDateLayout;
    public LinearLayout endDateLayout;
    public LinearLayout activationLayout;
    public TextView startDayText;
    public TextView startMonthText;
    public TextView startYearText;
    public TextView startTimeText;
    public TextView endDayText;
    public TextView endMonthText;
    public TextView endYearText;
    public TextView endTimeText;
    public TextView activationDescriptionText;
    public DatePickerHelper startDate;
    public DatePickerHelper endDate;
    public RecyclerView productsList;
    public ProductAdapter productAdapter;
    public SpecialSaleTooltipListener activationSwitch;
    public SpecialSaleSettingTask productLauncher;
    public Promotion saleData;
    /**
     * Final and handed to productAdapter in onCreate, so bindSale clears and refills this one
     * instance and the adapter's rows follow it.
     */
    public final ArrayList<Product> products = new ArrayList<>();
    /**
     * Hour and minute of the start and end times. bindDate and the time picker change them in
     * place and never replace them, so the picker callback and the later comparisons all work on
     * the same object.
     */
    public final SpecialSaleTime startTime = new SpecialSaleTime();
    public final SpecialSaleTime endTime = new SpecialSaleTime();
    /**
     * Set true by bindSale once the config arrives; until then a back press exits without the
     * unsaved-changes check.
     */
    public boolean dataLoaded;

    @Override
    public final void onBackPressed() {
        if (dataLoaded) {
            if (hasUnsavedChanges()) {
                if (dataLoaded) {
                    new ConfirmationDialog(context, DialogUtils.exitModel(R.string.defaultExitDialogDescription), new ExitConfirmListener(this))
                            .show();
                }
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Does nothing if the activity is no longer valid. When a sale is present, the product list is
     * always refreshed, while activation, dates and title are bound only when isUserActive is
     * true; a missing sale goes to handleMissingData.
     */
    public static void bindSale(SpecialSaleSettingActivity activity, StoreConfig model, boolean isUserActive) {
        if (UiUtils.isActivityValid(activity.context)) {
            Promotion sale = model.getWebsiteSetting().getSpecialSale();
            activity.dataLoaded = true;
            if (sale != null) {
                activity.saleData = sale;
                ArrayList<Product> products = activity.products;
                {
                    // Clearing first keeps a repeated bind from duplicating products.
                    products.clear();
                    List<Product> dataList = sale.getProducts();
                    UiUtils.addAllAndNotify(activity.productAdapter, products, dataList);
                }
                if (isUserActive) {
                    {
                        activity.updateActivationState(sale.isPublished());
                        SpecialSaleSettingActivity.bindDate(sale.getStartAtTimestamp(), activity.startDate, activity.startDayText, activity.startMonthText, activity.startYearText, activity.startTimeText, activity.startTime);
                        SpecialSaleSettingActivity.bindDate(sale.getEndAtTimestamp(), activity.endDate, activity.endDayText, activity.endMonthText, activity.endYearText, activity.endTimeText, activity.endTime);
                        activity.titleInput.setText(sale.getTitle());
                    }
                }
            } else {
                UiUtils.handleMissingData(activity.context);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_sale_setting);
        context = this;
        UiUtils.setupToolbar(this, null, UiUtils.getString(R.string.specialSale), DEFAULT_MODE, true);
        titleInput = findViewById(R.id.edt_title);
        addProductFrame = findViewById(R.id.frm_addProduct);
        startDateLayout = findViewById(R.id.li_changeStartDate);
        activationLayout = findViewById(R.id.li_specialSaleActivationParent);
        endDateLayout = findViewById(R.id.li_changeEndDate);
        startDayText = findViewById(R.id.txt_startDay);
        startMonthText = findViewById(R.id.txt_startMonth);
        startYearText = findViewById(R.id.txt_startYear);
        startTimeText = findViewById(R.id.txt_startTime);
        endDayText = findViewById(R.id.txt_endDay);
        endMonthText = findViewById(R.id.txt_endMonth);
        endYearText = findViewById(R.id.txt_endYear);
        endTimeText = findViewById(R.id.txt_endTime);
        activationDescriptionText = findViewById(R.id.txt_activationDescription);
        productsList = findViewById(R.id.rec_selectedProducts);
        addProductFrame.setOnClickListener(this);
        startDateLayout.setOnClickListener(this);
        endDateLayout.setOnClickListener(this);
        startTimeText.setOnClickListener(this);
        endTimeText.setOnClickListener(this);
        // The adapter gets the shared products list and a SpecialSaleListener for row events; the
        // specialSaleProduct tag is the same one onClick sends to the add-products screen.
        productAdapter = new ProductAdapter("specialSaleProduct", 200, products, context, new SpecialSaleListener(this));
        UiUtils.setLinearLayout(1, productsList);
        productsList.setAdapter(productAdapter);
        startDate = new DatePickerHelper(context);
        endDate = new DatePickerHelper(context);
        UiUtils.setupSubmitButton(UiUtils.getString(R.string.submit), context, null, R.drawable.ripple_primary_r10, new SpecialSaleSaveListener(this));
        productLauncher = new SpecialSaleSettingTask(this, context);
        activationSwitch = new SpecialSaleTooltipListener(this, context, getRootView());
        // Progress is shown before StoreConfigLoader.load starts the asynchronous load.
        UiUtils.setProgressVisible(getRootView(), true);
        StoreConfigLoader.load(context, true, new SpecialSaleSettingCallback2(this, true));
    }

    public final View getRootView() {
        return UiUtils.getRootView(context);
    }

    /**
     * The save is sent only with a network connection.
     */
    public final boolean validateInputs() {
        // Returns true only when an active network exists and reports itself connected; no input
        // field is inspected.
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    /**
     * The listener writes the chosen hour and minute into the SpecialSaleTime it was given, which
     * is startTime or endTime, and refreshes timeView, so hasUnsavedChanges and formatDateTime see
     * the choice. The current time and the title travel to the sheet as its arguments.
     */
    public final void showTimePicker(SpecialSaleTime time, String title, TextView timeView) {
        SpecialSaleTimeBottomSheet.SpecialSaleTimeListener listener = new SpecialSaleTimeBottomSheet.SpecialSaleTimeListener() {
            @Override
            public void onTimeSelected(int hour, int minute) {
                time.hour = hour;
                time.minute = minute;
                timeView.setText(time.toTimeString());
            }
        };
        SpecialSaleTimeBottomSheet bottomSheet = new SpecialSaleTimeBottomSheet();
        Bundle bundle = new Bundle();
        bundle.putString("toolbarTitle", title);
        bundle.putParcelable("specialSaleTime", time);
        bottomSheet.listener = listener;
        bottomSheet.setArguments(bundle);
        bottomSheet.show(context.getSupportFragmentManager(), null);
    }

    /**
     * Builds the confirmation for turning the sale on or off, and SpecialSaleToggleListener
     * receives isActivating to apply the answer. When activating, the positive label is the enable
     * text and the negative one the cancellation text; when deactivating, the positive label is
     * the cancellation text and the negative one the disable text.
     */
    public static void showToggleConfirm(SpecialSaleSettingActivity activity, boolean isActivating) {
        String yesTxt;
        String noTxt;
        String title;
        if (isActivating) {
            title = UiUtils.getString(R.string.doYouWannaEnableSpecialSale);
            yesTxt = UiUtils.getString(R.string.enable);
            noTxt = UiUtils.getString(R.string.cancellationTitle);
        } else {
            title = UiUtils.getString(R.string.doYouWannaDisableSpecialSale);
            yesTxt = UiUtils.getString(R.string.cancellationTitle);
            noTxt = UiUtils.getString(R.string.disable);
        }
        DialogModel mod = new DialogModel(DEFAULT_MODE, title, yesTxt, noTxt, null, true);
        new ConfirmationDialog(activity.context, mod, new SpecialSaleToggleListener(activity, isActivating)).show();
    }

    /**
     * Joins the helper's date string and time.toTimeString() with a single space between them.
     */
    public static String formatDateTime(DatePickerHelper dateHelper, SpecialSaleTime time) {
        return dateHelper.getDateString() + " " + time.toTimeString();
    }

    /**
     * Keeps the calendar day of saleTime in the default time zone and replaces its clock time with
     * timeString. The day is formatted as yyyy-MM-dd, the time is appended after a space, and the
     * result is parsed with the matching pattern. For example, a timestamp at 09:10 on some day,
     * with timeString 18:45, yields that same day at 18:45. timeString must be in HH:mm form.
     */
    public static long parseDateTime(long saleTime, String timeString) {
        Date convertedCurrentDate = null;
        String dateFormat = "yyyy-MM-dd HH:mm";
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(saleTime);
            convertedCurrentDate = sdf.parse(android.text.format.DateFormat.format("yyyy-MM-dd", calendar).toString() + " " + timeString);
        } catch (ParseException e) {
            // Skip exception
        }
        return convertedCurrentDate.getTime();
    }

    /**
     * Checks title, start day, end day, start time and end time in that order and returns at the
     * first difference. A saved timestamp of 0 is compared as the current moment. The rebuilt date
     * has no zero padding and adds one to the zero-based month, so month index 6 on day 5 becomes
     * year-7-5; getDateString must produce the same form, or every check reports a change.
     */
    public final boolean hasUnsavedChanges() {
        if (!UiUtils.getText(titleInput).equals(saleData.getTitle())) {
            return true;
        }
        long savedStart = saleData.getStartAtTimestamp();
        CalendarDate startCalendar = new TimeFormatCalendar(savedStart == 0L ? System.currentTimeMillis() : savedStart);
        if (!startDate.getDateString().equals(startCalendar.year + "-" + (startCalendar.month + 1) + "-" + startCalendar.day)) {
            return true;
        }
        long savedEnd = saleData.getEndAtTimestamp();
        CalendarDate endCalendar = new TimeFormatCalendar(savedEnd == 0L ? System.currentTimeMillis() : savedEnd);
        if (!endDate.getDateString().equals(endCalendar.year + "-" + (endCalendar.month + 1) + "-" + endCalendar.day)) {
            return true;
        }
        if (isTimeChanged(saleData.getStartAtTimestamp(), startTime)) {
            return true;
        }
        if (isTimeChanged(saleData.getEndAtTimestamp(), endTime)) {
            return true;
        }
        return false;
    }

    /**
     * Stores the timestamp in dateHelper, then reads it back through getTimeMillisOrNow so the
     * views show what the helper holds. Hour and minute are parsed from the calendar's text forms
     * into setTime. The month is shown as the name at index calendar.month in persianMonthNames.
     */
    public static void bindDate(long sale, DatePickerHelper dateHelper, TextView day, TextView month, TextView year, TextView time, SpecialSaleTime setTime) {
        dateHelper.setTimeMillis(sale);
        TimeFormatCalendar calendar = new TimeFormatCalendar(dateHelper.getTimeMillisOrNow());
        int hour = Integer.parseInt(calendar.getHourText());
        setTime.minute = Integer.parseInt(calendar.getMinuteText());
        setTime.hour = hour;
        day.setText(String.valueOf(calendar.day));
        month.setText(String.valueOf(PersianCalendarConstants.persianMonthNames[calendar.month]));
        year.setText(String.valueOf(calendar.year));
        time.setText(setTime.toTimeString());
    }

    /**
     * Formats the saved hour and minute with UiUtils.formatTime and compares that string with
     * currentTime.toTimeString(). Both must render the same time identically, for example 9:05, or
     * an unchanged time counts as changed. A saved value of 0 is compared against the current
     * clock time.
     */
    public final boolean isTimeChanged(long saleTime, SpecialSaleTime currentTime) {
        TimeFormatCalendar savedCalendar = new TimeFormatCalendar((saleTime == 0) ? System.currentTimeMillis() : saleTime);
        TimeFormatCalendar calendar = new TimeFormatCalendar((saleTime == 0) ? System.currentTimeMillis() : saleTime);
        int savedHour = Integer.parseInt(calendar.getHourText());
        int savedMinute = Integer.parseInt(calendar.getMinuteText());
        String savedTime = UiUtils.formatTime(savedHour, savedMinute);
        return !currentTime.toTimeString().equals(savedTime);
    }

    /**
     * Switches the description text, its colour and the layout background between the enabled and
     * disabled styles, and sets activationSwitch to match.
     */
    public final void updateActivationState(boolean isActive) {
        int descriptionMessage = (isActive) ? R.string.specialSaleEnabledDescription : R.string.specialSaleDisabledDescription;
        int colorDescription = (isActive) ? R.color.colorPrimaryDark : R.color.colorGray3;
        int background = (isActive) ? R.drawable.round_primary_ultra_light_r10 : R.drawable.round_gray5_r10;
        activationDescriptionText.setText(UiUtils.getString(descriptionMessage));
        activationDescriptionText.setTextColor(UiUtils.getColor(colorDescription));
        activationLayout.setBackground(UiUtils.getDrawable(background));
        activationSwitch.setChecked(isActive);
    }

    @Override
    public void onClick(View view) {
        String title = null;
        TextView textView = null;
        int id = view.getId();
        if (id == R.id.frm_addProduct) {
            Intent intent = new Intent(context, AddSpecialSaleProductsActivity.class);
            intent.putExtra("from", "specialSaleProduct");
            productLauncher.launch(intent);
            return;
        }
        if (id == R.id.li_changeStartDate) {
            startDate.showPicker(startDayText, startMonthText, startYearText, true);
            return;
        }
        if (id == R.id.li_changeEndDate) {
            endDate.showPicker(endDayText, endMonthText, endYearText, true);
            return;
        }
        if (id == R.id.txt_startTime) {
            title = UiUtils.getString(R.string.startTimeWithColon);
            textView = startTimeText;
            showTimePicker(startTime, title, textView);
            return;
        }
        if (id == R.id.txt_endTime) {
            title = UiUtils.getString(R.string.endTimeWithColon);
            textView = endTimeText;
            showTimePicker(endTime, title, textView);
            return;
        }
    }
}
