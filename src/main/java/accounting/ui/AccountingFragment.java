/*
 * Shows sale and profit charts for a chosen date range. When the view is created, the fragment
 * binds its views and builds a DeliveryDateTracker. It fills the tracker with time periods stored
 * in the local database and preselects the first one. Clicks either open one of two date pickers
 * or a period bottom sheet, or submit the range. A submit validates the range, copies the
 * tracker's deliveryDate/deliveryTime into dayLabel/timeLabel and calls loadAccounting. On
 * success, a two-tab pager of chart fragments is built. The filter field is only set in
 * onViewCreated, so onClick and loadAccounting need the view to exist first.
 */
package accounting.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.gartetia.android.R;
import com.gartetia.android.database.AppDatabase;
import com.gartetia.android.model.AccountingSettings;
import com.gartetia.android.model.AccountingTimePeriod;
import com.gartetia.android.model.ParentAccounting;
import com.gartetia.android.model.TitleValue;
import com.gartetia.android.utils.MyApplication;
import com.google.android.material.tabs.TabLayout;

import app.bottomsheet.TimePeriodSheet;
import app.database.dao.AccountingTimePeriodDao;
import app.dto.AccountingHolder;
import app.launch.TrackingCallback;
import app.launch.DatePickerChangeListener;
import app.launch.DatePickerHelper;
import app.launch.DeliveryDateTracker;
import app.launch.TrackingSubmitCallback;
import app.launch.TrackingFormCallback;
import app.launch.UiUtils;
import app.network.ApiFactory;
import app.network.ApiResponse;
import app.network.BaseCallback;
import app.ui.adapter.TabPagerAdapter;

import ir.hamsaa.persiandatepicker.PersianDatePickerDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AccountingFragment extends Fragment implements View.OnClickListener {

    public static final int REQUEST_CODE = 0;
    /**
     * The tracker holds the picked from/to values (deliveryDate/deliveryTime) and the values last
     * sent to the server (dayLabel/timeLabel), plus the two date pickers and the stored periods.
     */
    public DeliveryDateTracker filter;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public SwipeRefreshLayout swipeRefresh;
    public FrameLayout filterSubmitLayout;
    public LinearLayout filterDateLayout;
    public NestedScrollView scrollView;
    public LinearLayout toDateLayout;
    public LinearLayout fromDateLayout;
    public TextView filterDateTitle;
    public TextView toDateText;
    public TextView fromDateText;
    public FragmentActivity activity;

    /**
     * Registers this fragment as the click handler for the from date, to date, submit and period
     * views, so all four end up in onClick.
     */
    public void bindViews(View view) {
        fromDateLayout = view.findViewById(R.id.li_fromDate);
        toDateLayout = view.findViewById(R.id.li_toDate);
        scrollView = view.findViewById(R.id.nested_scroll_view);
        filterDateTitle = view.findViewById(R.id.txt_filter_date_title);
        toDateText = view.findViewById(R.id.txt_to_date);
        LinearLayout datesFilterLayout = view.findViewById(R.id.li_dates);
        fromDateText = view.findViewById(R.id.txt_from_date);
        filterDateLayout = view.findViewById(R.id.li_filter_date);
        tabLayout = view.findViewById(R.id.tabLayout);
        viewPager = view.findViewById(R.id.viewPager);
        swipeRefresh = view.findViewById(R.id.swipeRefresh);
        filterSubmitLayout = view.findViewById(R.id.frm_submit_date);
        fromDateLayout.setOnClickListener(this);
        toDateLayout.setOnClickListener(this);
        filterSubmitLayout.setOnClickListener(this);
        filterDateLayout.setOnClickListener(this);
    }

    /**
     * onCreateView inflates whatever id this returns, so a subclass has to return a real layout
     * resource; this class returns 0.
     */
    public int getLayoutId() {
        return 0;
    }

    /**
     * Returns the "parentAccountingResponse" parcelable from the arguments, or null when the
     * fragment has no arguments bundle.
     */
    public final ParentAccounting getParentAccounting() {
        if (getArguments() == null) {
            return null;
        } else {
            ParentAccounting parentAccounting = getArguments().getParcelable("parentAccountingResponse");
            return parentAccounting;
        }
    }

    /**
     * Sent as the first argument of the accounting request; this class sends null.
     */
    public String getAccountingType() {
        return null;
    }

    /**
     * Requests the range in dayLabel/timeLabel, not the picked deliveryDate/deliveryTime, so picks
     * that were never submitted do not change the request. fromBottom is true for
     * swipe-to-refresh, where the swipe spinner already shows progress and the loading overlay is
     * skipped.
     */
    public final void loadAccounting(boolean fromBottom) {
        DeliveryDateTracker filter = this.filter;
        String selectedDays = filter.dayLabel;
        String selectedTimes = filter.timeLabel;
        retrofit2.Call<ApiResponse<AccountingHolder>> call = null;
        call = ApiFactory.getApi().accounting(getAccountingType(), selectedDays, selectedTimes);
        if (call == null) return;
        if (!fromBottom) {
            UiUtils.setLoadingVisible(getView(), true);
        }
        // Each of the three outcomes hides the loading overlay and stops the swipe spinner, so
        // neither stays on screen after a failure.
        UiUtils.enqueue(call, new BaseCallback<ApiResponse<AccountingHolder>>() {
            @Override
            public final void onErrorMessage(String message) {
                UiUtils.setLoadingVisible(getView(), false);
                swipeRefresh.setRefreshing(false);
            }

            @Override
            public final void onSuccess(retrofit2.Response<ApiResponse<AccountingHolder>> response) {
                AccountingSettings data = response.body().getResult().getAccounting();
                // showCharts ignores a null accounting object, and the previous charts stay in
                // place.
                showCharts(data);
                UiUtils.setLoadingVisible(getView(), false);
                swipeRefresh.setRefreshing(false);
            }

            @Override
            public final void handleErrorBody(retrofit2.Call<ApiResponse<AccountingHolder>> call, retrofit2.Response<ApiResponse<AccountingHolder>> response) {
                super.handleErrorBody(call, response);
                UiUtils.setLoadingVisible(getView(), false);
                swipeRefresh.setRefreshing(false);
            }
        }, activity, false);
    }

    /**
     * Rebuilds the pager from scratch. The sale list goes with type 2 and the profit list with
     * type 1, each under the "chartData" argument. The cast to Serializable throws
     * ClassCastException if the list type is not serializable. The submit button is hidden again
     * once the charts are shown.
     */
    public void showCharts(AccountingSettings accountingSettings) {
        if (accountingSettings != null) {
            filterSubmitLayout.setVisibility(View.GONE);
            viewPager.removeAllViews();
            // The tabs are linked before the adapter is set; the tab titles come from the
            // adapter's page titles added below.
            tabLayout.setupWithViewPager(viewPager);
            //sales
            List<TitleValue> salesList = accountingSettings.getStats().getSale();
            Fragment saleFragment = new AccountingChartFragment();
            final Bundle args = new Bundle();
            args.putSerializable("chartData", (Serializable) salesList);
            args.putInt("type", 2);
            saleFragment.setArguments(args);
            //profit
            List<TitleValue> profitList = accountingSettings.getStats().getProfit();
            Fragment profitFragment = new AccountingChartFragment();
            final Bundle profitArgs = new Bundle();
            profitArgs.putSerializable("chartData", (Serializable) profitList);
            profitArgs.putInt("type", 1);
            profitFragment.setArguments(profitArgs);
            TabPagerAdapter viewPagerAdapter = new TabPagerAdapter(getChildFragmentManager());
            viewPagerAdapter.addFragment(saleFragment, MyApplication.appContext.getString(R.string.saleChart));
            viewPagerAdapter.addFragment(profitFragment, MyApplication.appContext.getString(R.string.profitChart));
            viewPager.setAdapter(viewPagerAdapter);
            // The adapter holds sale at index 0 and profit at index 1, so the profit tab opens
            // first.
            viewPager.setCurrentItem(1);
        }
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            // The from picker uses dateConverter and writes its result into fromDateText. The to
            // picker below uses secondaryConverter and toDateText.
            case R.id.li_fromDate: {
                DatePickerHelper fromPicker = filter.dateConverter;
                PersianDatePickerDialog picker = fromPicker.createPicker();
                picker.setListener(new DatePickerChangeListener(fromPicker, fromDateText));
                picker.show();
                break;
            }
            case R.id.li_toDate: {
                DatePickerHelper toPicker = filter.secondaryConverter;
                PersianDatePickerDialog picker = toPicker.createPicker();
                picker.setListener(new DatePickerChangeListener(toPicker, toDateText));
                picker.show();
                break;
            }
            case R.id.frm_submit_date: {
                boolean isValidRange;
                // The range is accepted when the from and to strings are equal, or when the to
                // picker's time is strictly later than the from picker's. For example, from 100 ms
                // and to 200 ms passes. Different strings with equal times fail and show
                // accountingDateError.
                if (filter.deliveryDate.equals(filter.deliveryTime) || filter.secondaryConverter.getTimeMillisOrNow() > filter.dateConverter.getTimeMillisOrNow()) {
                    isValidRange = true;
                } else {
                    String message = UiUtils.getString(R.string.accountingDateError);
                    UiUtils.showError(filter.activity, message);
                    isValidRange = false;
                }
                if (isValidRange) {
                    // The picked values become the sent values only after validation, so
                    // loadAccounting requests the new range.
                    filter.dayLabel = filter.deliveryDate;
                    filter.timeLabel = filter.deliveryTime;
                    loadAccounting(false);
                }
                break;
            }

            case R.id.li_filter_date: {
                // The sheet receives the current entryType as "filterId". The chosen period is
                // delivered to the tracker through TrackingCallback.
                int filterId = filter.entryType;
                TrackingCallback listener = new TrackingCallback(filter);
                TimePeriodSheet bottomSheet = new TimePeriodSheet();
                Bundle bundle = new Bundle();
                bundle.putInt("filterId", filterId);
                bottomSheet.listener = listener;
                bottomSheet.setArguments(bundle);
                bottomSheet.show(filter.activity.getSupportFragmentManager(), bottomSheet.getTag());
                break;
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();
        bindViews(view);
        filter = new DeliveryDateTracker(activity, new AccountingCallbacks(AccountingFragment.this));
        // The tracker's entries list is cleared and then filled from the DAO, so it holds only the
        // stored periods.
        ArrayList periods = filter.entries;
        periods.clear();
        AccountingTimePeriodDao dao = AppDatabase.getInstance(MyApplication.appContext).accountingTimePeriodDao();
        periods.addAll(dao.getData());
        FragmentActivity hostActivity = filter.activity;
        filter.dateConverter = new DatePickerHelper(hostActivity);
        filter.secondaryConverter = new DatePickerHelper(hostActivity);
        // Each picker gets a different change callback, both bound to the same tracker.
        filter.dateConverter.dateChangedListener = new TrackingSubmitCallback(filter);
        filter.secondaryConverter.dateChangedListener = new TrackingFormCallback(filter);
        AccountingTimePeriod entry = null;
        // All four range values start as null. With no stored periods they stay null, and a swipe
        // then sends a null range.
        filter.deliveryTime = null;
        filter.deliveryDate = null;
        filter.timeLabel = null;
        filter.dayLabel = null;
        // The first stored period becomes the default selection.
        if (UiUtils.hasItems(periods)) {
            entry = (AccountingTimePeriod) periods.get(0);
        }
        if (entry != null) {
            filter.applyEntry(entry);
            // The applied period is copied into the sent labels at once, so a swipe before any
            // submit already uses it.
            filter.dayLabel = filter.deliveryDate;
            filter.timeLabel = filter.deliveryTime;
            // The listener wraps this same fragment, so callbackFragment and the local filter,
            // which shadows the field, are this fragment and its tracker.
            AccountingFragment callbackFragment = ((AccountingCallbacks) filter.listener).fragment;
            DeliveryDateTracker filter = callbackFragment.filter;
            String date = filter.deliveryDate,
                    time = filter.deliveryTime;
            callbackFragment.fromDateText.setText(date);
            callbackFragment.toDateText.setText(time);
            callbackFragment.filterDateTitle.setText(entry.getTitle());
        }
        // The submit button starts hidden.
        filterSubmitLayout.setVisibility(View.GONE);
        // Swipe-to-refresh reloads with fromBottom = true, so only the swipe spinner shows.
        swipeRefresh.setOnRefreshListener(() -> loadAccounting(true));
    }
}
