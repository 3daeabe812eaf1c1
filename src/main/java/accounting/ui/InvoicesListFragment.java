/*
 * Shows a paged invoice list that can be filtered, sorted, searched and limited to a date range.
 * setupExtras builds the filter sections from local database tables and links each filter type
 * code to an id list. onViewCreated wires the pickers, the adapter and the scroll listener, then
 * loads the first page. Every reload goes through reloadInvoices, which defers the reload while a
 * request is loading. fetchInvoices sends the applied dates, the first selected id of each filter,
 * the sort and the search text. Its callback fills invoices and calls reloadIfPending. The pickers
 * write only fromDate and toDate; applyDateFilter copies them to the applied fields that requests
 * use.
 */
package accounting.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.ui.adapter.InvoiceAdapter;

import com.gartetia.android.R;
import com.gartetia.android.database.AppDatabase;
import com.gartetia.android.model.CategoryItem;
import com.gartetia.android.model.FilterItem;
import com.gartetia.android.model.ChoiceItem;
import com.gartetia.android.model.Invoice;
import com.gartetia.android.model.Label;
import com.gartetia.android.model.PaymentMethod;
import com.gartetia.android.model.TrackingStatus;
import com.gartetia.android.utils.MyApplication;
import com.gartetia.android.webservice.Api;

import app.database.dao.InvoiceStatusDao;
import app.database.dao.RecordDao;
import app.database.dao.ServicePlanDao;
import app.database.dao.TrackingStatusDao;

import app.entity.SortEntity;
import app.launch.DatePickerHelper;
import com.gartetia.android.model.IdSelection;

import helpers.InvoiceFormLauncher;
import helpers.SortFilterDialog;
import app.launch.UiUtils;

import retrofit2.Call;

import java.util.ArrayList;
import java.util.List;

import app.network.ApiFactory;
import app.network.ApiResponse;

import app.dto.InvoicesPage;

public class InvoicesListFragment extends FilterListFragment {

    public static final int DEFAULT_VALUE = 0;

    // UI components
    public ImageView dateArrowImage;

    public TextView dateText, monthToText, dayToText, yearToText, yearFromText, monthFromText, dayFromText,
            dateFilterText;
    /**
     * Tracks whether the date section is open; toggled by the frm_time click.
     */
    public boolean dateFilterExpanded = false;
    /**
     * Set when a reload is asked for during a load; reloadIfPending clears it and runs the reload.
     */
    private boolean reloadPending;
    /**
     * Set from getActivity in onViewCreated; used for pickers, the adapter, toasts and the add
     * button.
     */
    public FragmentActivity hostActivity2;
    /**
     * Backs the adapter. InvoiceListCallback clears it or appends to it, and its size is the
     * offset of the next page.
     */
    public final ArrayList<Invoice> invoices = new ArrayList<>();
    /**
     * These id lists are filled through the IdSelection groups registered in setupExtras;
     * fetchInvoices sends only the first id of each list.
     */
    public final ArrayList<Integer> statusFilterIds = new ArrayList<>();
    public final ArrayList<Integer> trackingFilterIds = new ArrayList<>();
    public final ArrayList<Integer> paymentFilterIds = new ArrayList<>();
    public final ArrayList<Integer> socialFilterIds = new ArrayList<>();
    public final ArrayList<Integer> typeFilterIds = new ArrayList<>();
    public InvoiceAdapter invoiceAdapter;
    /**
     * fromDate and toDate hold picker choices not yet submitted. The applied pair is what requests
     * and the range banner use. Both pairs use the "day/month/year" form.
     */
    public String appliedFromDate, fromDate, appliedToDate, toDate;

    public DatePickerHelper fromDatePicker;
    public DatePickerHelper toDatePicker;
    public LinearLayout dateFilterLayout;
    public LinearLayout dateToLayout;
    public LinearLayout dateFromLayout;
    public LinearLayout filteredTimeLayout;
    public FrameLayout timeFrame;
    public ImageView deleteDateFilterImage;

    @Override
    public final void setupExtras() {
        // DAO data is read directly in this method to build the choices.
        AppDatabase db = AppDatabase.getInstance(MyApplication.appContext);
        InvoiceStatusDao invoiceStatusDao = db.invoiceStatusDao();
        TrackingStatusDao trackingStatusDao = db.trackingStatusDao();
        RecordDao recordDao = db.recordDao();

        ServicePlanDao servicePlanDao = db.servicePlanDao();

        // Filter type codes: 1 status, 2 tracking status, 3 payment method, 4 social media, 5 invoice type
        final String invoiceTypeTitle = UiUtils.getString(R.string.invoiceType);
        final ArrayList<ChoiceItem> invoiceTypeItems = new ArrayList<>();
        // Type choices carry ids 0 and 1. fetchInvoices turns 1 into "SERVICE" and any other id
        // into "PRODUCT".
        invoiceTypeItems.add(new ChoiceItem(UiUtils.getString(R.string.stuff), 5, 0));
        invoiceTypeItems.add(new ChoiceItem(UiUtils.getString(R.string.service), 5, 1));
        final FilterItem invoiceTypes = new FilterItem(invoiceTypeTitle, invoiceTypeItems, 5);

        final String statusTitle = UiUtils.getString(R.string.status);
        final ArrayList<ChoiceItem> statusItems = new ArrayList<>();
        // Unchecked cast: getData's element type is assumed to be Label.
        for (final Label label : (List<Label>) invoiceStatusDao.getData()) {
            String title = label.getTitle();
            int labelId = label.getLabelId();
            statusItems.add(new ChoiceItem(title, 1, labelId));
        }
        final FilterItem statuses = new FilterItem(statusTitle, statusItems, 1);

        final String socialTitle = UiUtils.getString(R.string.SocialMedia);
        final ArrayList<ChoiceItem> socialMediaItems = new ArrayList<>();
        for (final CategoryItem item : (List<CategoryItem>) servicePlanDao.getData()) {
            socialMediaItems.add(new ChoiceItem(item.getTitle(), 4, item.getId()));
        }
        final FilterItem socialMedia = new FilterItem(socialTitle, socialMediaItems, 4);

        final String trackingTitle = UiUtils.getString(R.string.trackingStatusWithoutQotation);
        final ArrayList<ChoiceItem> availableTrackingItems = new ArrayList<>();
        for (final TrackingStatus item : (List<TrackingStatus>) trackingStatusDao.getData()) {
            availableTrackingItems.add(new ChoiceItem(item.getTitle(), 2, item.getId()));
        }
        final FilterItem availableTracking = new FilterItem(trackingTitle, availableTrackingItems, 2);

        final String paymentTitle = UiUtils.getString(R.string.paymentMethodWithoutQotation);
        final ArrayList<ChoiceItem> availablePaymentItems = new ArrayList<>();
        for (final PaymentMethod item : (List<PaymentMethod>) recordDao.getData()) {
            availablePaymentItems.add(new ChoiceItem(item.getTitle(), 3, item.getId()));
        }
        final FilterItem availablePayment = new FilterItem(paymentTitle, availablePaymentItems, 3);

        // Show every filter section expanded
        invoiceTypes.expanded = true;
        statuses.expanded = true;
        socialMedia.expanded = true;
        availableTracking.expanded = true;
        availablePayment.expanded = true;

        //Add filters to filter model
        filterModel.sections.add(invoiceTypes);
        filterModel.sections.add(statuses);
        filterModel.sections.add(availableTracking);
        filterModel.sections.add(availablePayment);
        filterModel.sections.add(socialMedia);

        // Each group routes the ids chosen in the sections with that type code into the matching
        // list above.
        filterModel.addGroup(new IdSelection(5, typeFilterIds));
        filterModel.addGroup(new IdSelection(1, statusFilterIds));
        filterModel.addGroup(new IdSelection(2, trackingFilterIds));
        filterModel.addGroup(new IdSelection(3, paymentFilterIds));
        filterModel.addGroup(new IdSelection(4, socialFilterIds));

    }

    @Override
    public final void bindViews(View v) {
        // The superclass binds its shared views before the date views here are looked up.
        super.bindViews(v);

        dayFromText = v.findViewById(R.id.edt_day_from);
        yearToText = v.findViewById(R.id.edt_year_to);
        monthToText = v.findViewById(R.id.edt_month_to);

        dayToText = v.findViewById(R.id.edt_day_to);
        monthFromText = v.findViewById(R.id.edt_month_from);
        yearFromText = v.findViewById(R.id.edt_year_from);
        dateFilterText = v.findViewById(R.id.txt_date_filter);
        dateText = v.findViewById(R.id.txt_date);

        dateFilterLayout = v.findViewById(R.id.li_date_filter);
        filteredTimeLayout = v.findViewById(R.id.li_filtered_time);
        dateArrowImage = v.findViewById(R.id.img_date_arrow);
        deleteDateFilterImage = v.findViewById(R.id.img_delete_date_filter);
        timeFrame = v.findViewById(R.id.frm_time);
        dateFromLayout = v.findViewById(R.id.li_date_from);

        dateToLayout = v.findViewById(R.id.li_date_to);

        // All four clicks go to this fragment's onClick.
        timeFrame.setOnClickListener(this);
        dateFromLayout.setOnClickListener(this);
        deleteDateFilterImage.setOnClickListener(this);
        dateToLayout.setOnClickListener(this);

        // The date panel and the applied-range banner start hidden. The banner is shown only by
        // applyDateFilter.
        dateFilterLayout.setVisibility(View.GONE);
        filteredTimeLayout.setVisibility(View.GONE);
    }


    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_invoices_list;
    }

    @Override
    public final void onFilterChanged() {
        // Filter, sort and search changes reload from offset 0 with the progress indicator.
        reloadInvoices(true);
    }

    @Override
    public final void onSortChanged() {
        reloadInvoices(true);
    }

    @Override
    public final void onResultsReady() {
        // The sort dialog opens when onResultsReady is called.
        sortHelper.showSortDialog();
    }

    @Override
    public final void onRefresh() {
        // Passes false so fetchInvoices skips UiUtils.showProgress during a swipe refresh.
        reloadInvoices(false);
    }

    @Override
    public final void onSearch(String query) {
        // The query is stored before reloading because fetchInvoices reads searchText.
        searchText = query;
        reloadInvoices(true);
    }

    @Override
    public final void onSubmitFilter() {
        isSubmitted = true;
        // True when either date has been chosen.
        boolean emptyDateFilter = (fromDate != null || toDate != null);
        boolean validateDates = true;
        String errorMessage = "";

        if (emptyDateFilter) {

            // One date without the other is rejected with a toast that names the missing date.
            if (fromDate == null && toDate != null) {
                errorMessage = getString(R.string.pleaseInsertFromDateErrorToast);
                validateDates = false;
            } else if (fromDate != null && toDate == null) {
                errorMessage = getString(R.string.pleaseInsertToDateErrorToast);
                validateDates = false;
            } else if (fromDate != null && !fromDate.equals(toDate) && toDate != null) {
                // A "to" time earlier than the "from" time fails validation.
                if (toDatePicker.getTimeMillisOrNow() < fromDatePicker.getTimeMillisOrNow()) {
                    errorMessage = getString(R.string.dateFilterError);
                    validateDates = false;
                }
            }

            if (validateDates) {
                // Both dates are non-null here, because the one-sided cases set validateDates to
                // false.
                boolean hasDateFilterBeenChanged = !(fromDate.equals(appliedFromDate)
                        && toDate.equals(appliedToDate));

                // Applies when the dates changed or the filter selections differ from those
                // already applied; otherwise it only closes the drawer.
                if (hasDateFilterBeenChanged
                        || UiUtils.hasChanged(filterController.filters, filterModel.buildSelectionResults())) {
                    applyDateFilter();
                } else {
                    drawerLayout.closeDrawers();
                }
            } else {
                UiUtils.showToast(hostActivity2, errorMessage);
            }
        } else {
            // No dates chosen: only the filter selections decide whether to apply.
            if (UiUtils.hasChanged(filterController.filters, filterModel.buildSelectionResults())) {
                applyDateFilter();
            } else {
                drawerLayout.closeDrawers();
            }
        }
    }




    public final void reloadInvoices(boolean showSwipeLoading) {
        // Clearing isFiltering keeps the load-more indicator off for full reloads, unlike scroll
        // paging.
        isFiltering = false;
        if (isLoadingData) {
            // Deferred rather than dropped; reloadIfPending runs it when the current request ends.
            reloadPending = true;
            return;
        }
        // Offset 0 with override true makes the callback replace the list.
        fetchInvoices(0, true, showSwipeLoading);
    }

    /** Runs the reload that was asked for while a page was loading, once that load has ended. */
    public final void reloadIfPending() {
        // The flag is cleared before reloadInvoices, so if another load is running the call can
        // set it again.
        if (reloadPending) {
            reloadPending = false;
            reloadInvoices(true);
        }
    }



    @Override
    public final void onClick(View view) {
        super.onClick(view);

        switch (view.getId()) {
            case R.id.li_date_to:
                // Each picker writes into its own day/month/year fields; picked values reach the
                // fragment through its date listener.
                toDatePicker.showPicker(dayToText, monthToText, yearToText, false);
                break;
            case R.id.frm_time:
                // Expanding sets the flag first, while collapsing clears it after the animation
                // call; each branch updates the arrow to match.
                if (!dateFilterExpanded) {
                    dateFilterExpanded = true;
                    UiUtils.updateExpandArrow(hostActivity2, false, dateText, dateArrowImage);
                    UiUtils.expand(dateFilterLayout);
                } else {
                    UiUtils.collapse(dateFilterLayout);
                    dateFilterExpanded = false;
                    UiUtils.updateExpandArrow(hostActivity2, true, dateText, dateArrowImage);
                }
                break;
            case R.id.li_date_from:
                fromDatePicker.showPicker(dayFromText, monthFromText, yearFromText, false);
                break;
            // Clears both the pending and the applied dates and the six date fields, reloads
            // without a date range, and hides the banner.
            case R.id.img_delete_date_filter:
                fromDate = null;
                toDate = null;
                appliedFromDate = null;
                appliedToDate = null;
                dayToText.setText("");
                monthToText.setText("");
                yearToText.setText("");
                dayFromText.setText("");
                monthFromText.setText("");
                yearFromText.setText("");
                reloadInvoices(true);
                filteredTimeLayout.setVisibility(View.GONE);
                break;
        }
    }


    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        hostActivity2 = getActivity();
        // The sort helper is built with the superclass's hostActivity, not hostActivity2.
        sortHelper = new SortFilterDialog(rootView, hostActivity);
        sortHelper.listener = new RefreshCallback(this);
        // Restores the stored sort: its title is shown, or the label is hidden when there is none.
        SortEntity sortItem = sortHelper.getSelectedSort();
        sortHelper.selectedSort = sortItem;
        if (sortItem == null) {
            sortHelper.selectedSortView.setVisibility(View.GONE);
        } else {
            sortHelper.selectedSortView.setVisibility(View.VISIBLE);
            sortHelper.selectedSortView.setText(sortItem.title);
        }
        // Separate helpers keep the two dates apart; each listener writes only its own field.
        fromDatePicker = new DatePickerHelper(hostActivity2);
        toDatePicker = new DatePickerHelper(hostActivity2);
        fromDatePicker.dateChangedListener = new FromDateListener(this);
        toDatePicker.dateChangedListener = new ToDateListener(this);
        UiUtils.setupEmptyView(rootView, UiUtils.getString(R.string.notAddedAnyInvoiceTitle),
                UiUtils.getString(R.string.notAddedInvoiceDesc),
                R.drawable.ic_invoice_list_empty);
        searchHelper.queryInput.setHint(UiUtils.getString(R.string.searchInInvoices));
        searchText = "";
        UiUtils.setupListView(view, true);
        // The list is a field of the fragment, so stale rows are cleared before a new adapter is
        // bound to it.
        invoices.clear();
        invoiceAdapter = new InvoiceAdapter(hostActivity2, invoices, new InvoiceItemClickListener(this));
        UiUtils.setLinearLayout(1, dataRecyclerView);
        dataRecyclerView.setAdapter(invoiceAdapter);
        dataRecyclerView.addOnScrollListener(new InvoiceScrollListener(this));
        // First load: offset 0 with the progress indicator.
        reloadInvoices(true);
        String tooltipMessage = MyApplication.appContext.getString(R.string.addInvoice);
        UiUtils.setupAddButton(view, new UiUtils.Action() {
            @Override
            public final void perform() {
                // A null argument opens the form with no invoice.
                InvoiceFormLauncher.open(hostActivity2, null);
            }
        }, tooltipMessage);
        UiUtils.setupToolbar(view, hostActivity2);
    }

    public final void updateInvoice(Invoice invoice) {
        // Ignores a null invoice or an empty list.
        if (invoice == null || !UiUtils.isNotEmpty(invoices))
            return;
        int length = invoices.size();
        // Replaces the first row with the same id and refreshes only that row. If no row matches,
        // nothing changes.
        for (int i = 0; i < length; i++) {
            if (invoices.get(i).getInvoiceId() == invoice.getInvoiceId()) {
                invoices.set(i, invoice);
                invoiceAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    public static Integer firstItemId(ArrayList<Integer> items) {
        // Null when nothing is selected in that group.
        return items.isEmpty() ? null : items.get(0);
    }

    public final void fetchInvoices(final int offset, final boolean override, final boolean showProgressbar) {
        // Only one request runs at a time; callers that need a later reload go through
        // reloadInvoices.
        if (isLoadingData)
            return;
        isLoadingData = true;
        UiUtils.showLoadMoreProgress(rootView, false);
        // Submit is disabled for as long as the request is being built and sent.
        submitTextView.setEnabled(false);
        if (showProgressbar)
            UiUtils.showProgress(rootView, true);
        final Api api = ApiFactory.getApi();
        final SortEntity sortEntity = sortHelper.selectedSort;
        final String sort = sortEntity == null ? null : sortEntity.type;
        // Uses the applied dates, not the pending ones, so a picker change takes effect only after
        // applyDateFilter.
        final String fromDate = appliedFromDate;
        final String toDate = appliedToDate;
        final Integer selectedStatus = firstItemId(statusFilterIds);
        final Integer selectedTracking = firstItemId(trackingFilterIds);
        final Integer selectedSocialMedia = firstItemId(socialFilterIds);
        final Integer selectedPayment = firstItemId(paymentFilterIds);
        // For example, [1] gives "SERVICE", [0] gives "PRODUCT", and an empty list gives null.
        final String selectedType = UiUtils.isNotEmpty(typeFilterIds) ?
                typeFilterIds.get(0) == 1 ? "SERVICE" : "PRODUCT" : null;
        final Call<ApiResponse<InvoicesPage>> objectCall = api.getInvoiceList(
                null, sort, offset, fromDate,
                toDate, selectedStatus, selectedTracking,
                selectedSocialMedia, selectedPayment, selectedType,
                UiUtils.normalizeSearch(searchText)
        );
        UiUtils.showLoadMoreProgress(rootView, isFiltering);
        // InvoiceListCallback gets override to decide between replacing and appending.
        UiUtils.enqueue(objectCall, new InvoiceListCallback(this, override), hostActivity2, false);
    }

    public final void applyDateFilter() {
        // Pending dates become the applied ones used by fetchInvoices.
        this.setFilterVisible(true);
        this.drawerLayout.closeDrawers();
        this.appliedFromDate = this.fromDate;
        this.appliedToDate = this.toDate;
        // The banner reads "<fromDate label> <from> - <toDate label> <to>" and is shown only when
        // both dates are set.
        if (this.appliedFromDate != null && this.appliedToDate != null) {
            this.filteredTimeLayout.setVisibility(View.VISIBLE);
            String fromDateTxt = UiUtils.getString(R.string.fromDate) + " " + this.appliedFromDate;
            String toDateTxt = UiUtils.getString(R.string.toDate) + " " + this.appliedToDate;
            dateFilterText.setText(fromDateTxt + " - " + toDateTxt);
        }

        reloadData();
        // Reloads from offset 0 so the list reflects the new dates and filters.
        reloadInvoices(true);
    }


}
