/*
 * Invoice option sheet for editing the packing cost. It supplies its own layout, prefills the
 * value with the invoice's current packing price and builds the request that sends the entered
 * value with the invoice id to updatePackingPrice.
 */
package app.bottomsheet;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.dto.CheckoutResult;
import app.launch.UiUtils;
import app.network.ApiFactory;
import app.network.ApiResponse;

import com.gartetia.android.R;

public class PackingCostSheet
  extends BaseSelectInvoiceDialog {

  @Override
  public final int getLayoutId() {
    return R.layout.packing_cost_stuff_invoice_option_bottomsheet;
  }
  
  @Override
  public final retrofit2.Call<ApiResponse<CheckoutResult>> createCall() {
    // This only creates the Retrofit call. Nothing is sent until the call is executed or enqueued.
    return ApiFactory.getApi().updatePackingPrice(
      getInvoice()
        .getInvoiceId(),
      getValue());
  }
  
  @Override
  public final void onViewCreated(@NonNull View paramView, @Nullable Bundle paramBundle) {
    super.onViewCreated(paramView, paramBundle);
    UiUtils.setupToolbar(getDialog(), getView(), UiUtils.getString(R.string.packingCostStuffInvoiceBottomSheetTitle));
    setValue(getInvoice().getPackingPrice());
  }
}
