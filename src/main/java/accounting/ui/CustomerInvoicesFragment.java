/*
 * Shows one customer's invoices in a paged RecyclerView. onCreateView inflates the layout, and
 * onViewCreated finds the views and connects the adapter and scroll listener to the shared
 * invoices list. loadInvoices then asks the API for a page, using the customer id from the host
 * activity's intent. The loading flag lets only one request run at a time; every callback path
 * clears it and hides the spinners.
 */
package accounting.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gartetia.android.R;
import com.gartetia.android.activities.CustomerActivity;
import com.gartetia.android.model.Invoice;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import app.dto.InvoicesPage;
import helpers.SortFilterDialog;
import app.launch.UiUtils;
import app.network.ApiFactory;
import app.network.ApiResponse;
import app.network.BaseCallback;
import app.ui.adapter.InvoiceAdapter;

import retrofit2.Call;
import retrofit2.Response;

public class CustomerInvoicesFragment
        extends Fragment {

    public final ArrayList<Invoice> invoices = new ArrayList<>();

    public boolean loading = false;
    public boolean isLastPage = false;
    public boolean loaded;

    public View rootView;
    public FragmentActivity activity;

    public InvoiceAdapter adapter;
    public LinearLayout emptyView;
    public LinearLayout loadingView;

    public RecyclerView recyclerView;
    public FloatingActionButton scrollToTopButton;

    /**
     * Does nothing while a request is running, so a call made then is lost, not queued. The
     * loading parameter hides the field of the same name and only decides whether the general
     * loading indicator shows. loadMode also shows loadingView. add makes the success handler
     * clear the list, so the page replaces the rows instead of extending them.
     */
    public final void loadInvoices(int page, boolean loadMode, boolean add, boolean loading) {
        if (!this.loading) {
            this.loading = true;
            UiUtils.setLoadingVisible(rootView, loading);
            if (loadMode)
                loadingView.setVisibility(View.VISIBLE);

            // The cast needs the host activity to be a CustomerActivity; a missing customerId
            // extra becomes 0.
            int customerId = ((CustomerActivity) activity).getIntent().getIntExtra("customerId", 0);
            // The sort type comes from a new SortFilterDialog built on this view, and every other
            // filter argument is null.
            Call<ApiResponse<InvoicesPage>> api = ApiFactory.getApi()
                    .getInvoiceList(customerId, new SortFilterDialog(rootView, activity).getSelectedSort().type, page, null, null, null, null,
                            null, null, null, null);
            UiUtils.callApi(api, new BaseCallback<ApiResponse<InvoicesPage>>() {
                @Override
                public final void onSuccess(Response response) {
                    InvoicesPage result = ((ApiResponse<InvoicesPage>) response.body()).getResult();
                    isLastPage = result.isEnd();
                    List<Invoice> customerInvoices = result.getInvoices();
                    // With add set, old rows are dropped first: a list of 20 rows reloaded with a
                    // 15-row page ends with 15, not 35.
                    if (add)
                        invoices.clear();
                    loaded = true;
                    UiUtils.appendItems(adapter, invoices, customerInvoices);
                    // The empty view follows the list after the append, so an empty page added to
                    // existing rows keeps it hidden.
                    if (invoices.isEmpty())
                        emptyView.setVisibility(View.VISIBLE);
                    else
                        emptyView.setVisibility(View.GONE);
                    // Clearing the flag is what lets the next loadInvoices call run; the error
                    // paths below clear it too.
                    CustomerInvoicesFragment.this.loading = false;
                    UiUtils.setLoadingVisible(rootView, false);
                    loadingView.setVisibility(View.GONE);
                }

                @Override
                public final void onErrorMessage(String message) {
                    CustomerInvoicesFragment.this.loading = false;
                    UiUtils.setLoadingVisible(rootView, false);
                    loadingView.setVisibility(View.GONE);
                }

                @Override
                public final void handleErrorBody(Call<ApiResponse<InvoicesPage>> call, Response<ApiResponse<InvoicesPage>> response) {
                    // The base error handling runs first, then the loading state is cleared as in
                    // the other paths.
                    super.handleErrorBody(call, response);
                    CustomerInvoicesFragment.this.loading = false;
                    UiUtils.setLoadingVisible(rootView, false);
                    loadingView.setVisibility(View.GONE);
                }
            }, activity, false);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_customer_invoices, container, false);

        return rootView;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // activity and the views are only set here, so loadInvoices needs this method to have run.
        activity = getActivity();
        loadingView = rootView.findViewById(R.id.li_loading);
        recyclerView = rootView.findViewById(R.id.rec_invoices);
        scrollToTopButton = rootView.findViewById(R.id.fab_scroll_to_top);
        emptyView = rootView.findViewById(R.id.li_empty);

        // The adapter holds the same invoices list that appendItems changes.
        adapter = new InvoiceAdapter(activity, invoices, new ProductSelectionListener(this));
        UiUtils.setLinearLayout(1, recyclerView);
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new ProductListScrollListener(this));

        // Sets the empty-state text and icon; onSuccess only changes whether the view is shown.
        UiUtils.showEmptyState(
                rootView,
                UiUtils.getStringRes(R.string.customerInvoiceListEmptyDesc),
                null,
                R.drawable.ic_invoice_list_empty);
    }

}
