/*
 * Handles the response to one invoice-list page request made by
 * InvoicesListFragment.fetchInvoices. On success it records whether this is the last page, then
 * either replaces or extends the shared invoices list through the adapter. It updates the empty
 * view and ends the loading state. Every path, success or error, finishes by calling
 * reloadIfPending, so a reload that was asked for while this request ran is started once it ends.
 */
package accounting.ui;

import android.content.Context;
import android.content.SharedPreferences;

import com.gartetia.android.model.Invoice;
import com.gartetia.android.utils.MyApplication;

import app.launch.UiUtils;

import retrofit2.Call;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

import app.network.ApiResponse;
import app.network.BaseCallback;

import app.dto.InvoicesPage;

public final class InvoiceListCallback extends BaseCallback<ApiResponse<InvoicesPage>> {
	public final InvoicesListFragment owner;
	/**
	 * True for offset-0 reloads, which replace the list; false for scroll paging, which appends.
	 */
	public final boolean override;

	public InvoiceListCallback(final InvoicesListFragment owner, final boolean override) {
		this.owner = owner;
		this.override = override;
	}

	@Override
	public final void handleErrorBody(Call<ApiResponse<InvoicesPage>> originalCall, Response<ApiResponse<InvoicesPage>> response) {
		super.handleErrorBody(originalCall, response);
		owner.stopLoading();
		owner.reloadIfPending();
	}

	@Override
	public final void onErrorMessage(String message) {
		owner.stopLoading();
		owner.reloadIfPending();
	}

	@Override
	public final void onSuccess(Response response) {
		// Raw casts; assumes a body with a non-null InvoicesPage result.
		ApiResponse apiResponse = (ApiResponse) response.body();
		final InvoicesPage invoicePage = (InvoicesPage) apiResponse.getResult();
		// InvoiceScrollListener reads it before requesting another page.
		owner.isLastPage = invoicePage.isEnd();
		List<Invoice> tempData = invoicePage.getInvoices();
		final ArrayList<Invoice> invoices = owner.invoices;
		// Clearing happens here, not when the request starts, so the old rows stay visible until
		// new data arrives.
		if (this.override) {
			invoices.clear();
		}
		UiUtils.appendItems(owner.invoiceAdapter, invoices, tempData);
		MyApplication.appContext.getSharedPreferences("USER_DATA", Context.MODE_PRIVATE);
		MyApplication.appContext.getSharedPreferences("TOOLTIP", Context.MODE_PRIVATE);
		// Once at least one invoice is listed, the TOOLTIP preference records the settings tooltip
		// as shown.
		if (invoices.size() != 0) {
			SharedPreferences.Editor editor = MyApplication.appContext.getSharedPreferences("TOOLTIP", Context.MODE_PRIVATE).edit();
			editor.putBoolean("COMPLETE_SETTING_TOOLTIP_SHOWN_STATUS", true);
			editor.apply();
		}
		owner.updateEmptyState(invoices.size(), owner.appliedFromDate, owner.appliedToDate);
		owner.stopLoading();
		// isSubmitted is cleared only when no filter is applied.
		if (owner.filterController.filters.size() == 0) {
			owner.isSubmitted = false;
		}
		// Comes after stopLoading so a queued reload is not ignored as overlapping this request.
		owner.reloadIfPending();
	}
}
