/*
 * Takes one page of customers for CustomersFragment and writes it into the fragment's shared list,
 * adapter and empty-state view. Success, error message and error body all end in
 * CustomersFragment.finishLoading, which clears the loading flag and may start a refresh that was
 * waiting.
 */
package accounting.ui;

import android.view.View;

import java.util.List;

import com.gartetia.android.model.CustomerProfile;

import app.dto.CustomerPage;
import app.launch.UiUtils;
import app.network.ApiResponse;
import app.network.BaseCallback;

import retrofit2.Call;
import retrofit2.Response;

public final class CustomerListCallback extends BaseCallback<ApiResponse<CustomerPage>> {
    /**
     * When true the current rows are cleared before the page is added; loadCustomers passes its
     * refresh argument here.
     */
    public final boolean append;
    public final CustomersFragment fragment2;

    public CustomerListCallback(CustomersFragment f, boolean append) {
        super();
        this.fragment2 = f;
        this.append = append;
    }

    @Override
    public final void handleErrorBody(Call<ApiResponse<CustomerPage>> call,
                                      Response<ApiResponse<CustomerPage>> response) {
        super.handleErrorBody(call, response);
        CustomersFragment.finishLoading(fragment2);
    }

    @Override
    public final void onErrorMessage(String message) {
        CustomersFragment.finishLoading(fragment2);
    }

    @Override
    public final void onSuccess(Response response) {
        CustomerPage result = ((ApiResponse<CustomerPage>) response.body()).getResult();
        // hasMore gets isEnd, so it is true when the server reports no more pages;
        // CustomerScrollListener only loads more while it is false.
        fragment2.hasMore = result.isEnd();
        List<CustomerProfile> customersInfo = result.getCustomers();
        // A null customer list leaves the current rows as they are.
        if (customersInfo != null) {
            if (append) fragment2.customers.clear();
            UiUtils.appendItems(fragment2.adapter, fragment2.customers, customersInfo);
        }
        boolean search = false;
        int size = fragment2.customers.size();
        UiUtils.setListLoading(fragment2.rootView, search);
        fragment2.emptyView.setVisibility(View.GONE);
        // Only an empty list gets more handling. With no search query the empty view is shown;
        // with a query, the list loading state is set instead.
        if (size == 0) {
            if (fragment2.searchQuery.equals("")) {
                if (fragment2.customers.size() == 0) {
                    fragment2.emptyView.setVisibility(View.VISIBLE);
                } else {
                    fragment2.emptyView.setVisibility(View.GONE);
                }
            } else {
                boolean z = fragment2.customers.size() == 0;
                UiUtils.setListLoading(fragment2.rootView, z);
            }
        }
        // Called last, so the views are updated before the next request is allowed.
        CustomersFragment.finishLoading(fragment2);
    }
}
