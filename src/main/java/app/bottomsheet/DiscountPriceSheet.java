/*
 * Invoice option sheet for editing the discount amount. It prefills the value with the invoice's
 * secondary discount price. It checks the value against the invoice total, then submits it through
 * updateDiscountPrice for the invoice's id.
 */
package app.bottomsheet;

import android.os.Bundle;
import android.view.View;

import com.gartetia.android.R;

import app.dto.CheckoutResult;
import app.launch.UiUtils;
import app.network.ApiFactory;
import app.network.ApiResponse;

import retrofit2.Call;

public class DiscountPriceSheet extends BaseSelectInvoiceDialog {

    @Override
    public final int getLayoutId() { return R.layout.discount_stuff_invoice_option_bottomsheet; }

    @Override
    public final Call<ApiResponse<CheckoutResult>> createCall() {
        return ApiFactory.getApi().updateDiscountPrice(getInvoice().getInvoiceId(), getValue());
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        UiUtils.setSheetTitle(this.getDialog(), this.getView(), UiUtils.getString(R.string.discountCostStuffInvoiceBottomSheetTitle));
        this.setValue(this.getInvoice().getSecondaryDiscountPrice());
    }

    @Override
    public final void submit() {
        // The discount may equal the items' final total but not exceed it. For example, with a
        // total of 100, a value of 100 is submitted and a value of 120 shows a toast.
        if (this.getValue() <= this.getInvoice().getTotalInvoiceItemsFinalPrice()) {
            super.submit();
        } else {
            String text = UiUtils.getString(R.string.discountPriceBiggerThanFinalPriceErrorToast);
            UiUtils.showToast(this.activity, text);
        }
    }
}
