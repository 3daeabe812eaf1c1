/*
 * Handles the network response of a customer lookup for a CustomerPresenter. In all three
 * overridden outcomes it hides the loading indicator and sets presenter.requesting to false. On
 * success it also shows the returned customer.
 */
package app.launch;

import app.dto.CustomerHolder;
import app.network.ApiResponse;
import app.network.BaseCallback;

import com.gartetia.android.model.CustomerProfile;

import retrofit2.Call;
import retrofit2.Response;

public final class RequestCallback extends BaseCallback<ApiResponse<CustomerHolder>> {

    public final CustomerPresenter presenter;

    public RequestCallback(final CustomerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleErrorBody(Call<ApiResponse<CustomerHolder>> apiCall, Response<ApiResponse<CustomerHolder>> apiResponse) {
        // The base error handling runs first, and then the presenter state is reset.
        super.handleErrorBody(apiCall, apiResponse);
        presenter.showLoading(false);
        presenter.requesting = false;
    }

    @Override
    public void onErrorMessage(String errorMessageForDeveloper) {
        presenter.showLoading(false);
        presenter.requesting = false;
    }

    @Override
    public void onSuccess(Response<ApiResponse<CustomerHolder>> apiResponse) {
        // The customer comes from body().getResult().getCustomer() and is passed to showCustomer
        // with true.
        final CustomerProfile customer = apiResponse.body().getResult().getCustomer();
        presenter.showCustomer(customer, true);
        presenter.showLoading(false);
        // requesting is cleared only after the customer has been shown and loading hidden.
        presenter.requesting = false;
    }
}
