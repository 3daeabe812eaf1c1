/*
 * Base sheet for entering a numeric value against an invoice and sending it to the server. It
 * inflates the layout given by getLayoutId, binds edt_value, and wires the confirm button to
 * submit. submit turns on loading and enqueues the request from createCall. On success it passes
 * the CheckoutResult to listener and dismisses; on an error it only clears loading. valueEdit is
 * bound in onViewCreated, so setValue and getValue work only after that, and listener must be set
 * before a successful response arrives.
 */
package app.bottomsheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import app.dto.CheckoutResult;
import retrofit2.Call;
import retrofit2.Response;
import app.launch.UiUtils;
import app.network.ApiResponse;
import app.network.BaseCallback;

import com.gartetia.android.R;
import com.gartetia.android.model.Invoice;
import com.gartetia.android.utils.EditTextWithDecimalPoint;

public class BaseSelectInvoiceDialog extends BaseBottomSheet {

    public OnInvoiceSelectListener listener;

    public FragmentActivity activity;

    public EditTextWithDecimalPoint valueEdit;

    /**
     * onCreateView inflates whatever id this returns, so overriding it picks the layout.
     */
    public int getLayoutId() {
        return 0;
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();
        valueEdit = view.findViewById(R.id.edt_value);

        UiUtils.setupConfirmButton(UiUtils.getResString(R.string.confirm), getActivity(), view, R.drawable.ripple_primary_r10, new UiUtils.ButtonClickListener() {
            @Override
            public final void onClick() {
                submit();
            }
        });
    }

    /**
     * submit enqueues whatever call this returns; overriding it decides which request is sent.
     */
    public Call<ApiResponse<CheckoutResult>> createCall() {
        return null;
    }

    public void submit() {
        UiUtils.setLoading(getView(), true);
        UiUtils.enqueue(createCall(), new BaseCallback<ApiResponse<CheckoutResult>>() {

            @Override
            public final void handleErrorBody(Call<ApiResponse<CheckoutResult>> call, Response<ApiResponse<CheckoutResult>> response) {
                super.handleErrorBody(call, response);
                UiUtils.setLoading(getView(), false);
            }

            @Override
            public final void onErrorMessage(String message) {
                UiUtils.setLoading(getView(), false);
            }

            @Override
            public final void onSuccess(Response<ApiResponse<CheckoutResult>> response) {
                // The result is handed to the listener before the sheet is dismissed.
                CheckoutResult data = response.body().getResult();
                listener.onSelected(data);
                dismiss();
            }
        }, activity, false);
    }

    public interface OnInvoiceSelectListener {
        void onSelected(CheckoutResult result);
    }

    /**
     * Returns null when there are no arguments or the "invoice" key is absent.
     */
    public final Invoice getInvoice() {
        Invoice invoice = null;
        Bundle args = getArguments();
        if (args != null) {
            invoice = args.getParcelable("invoice");
        }
        return invoice;
    }

    public final void setValue(Long value) {
        // null and 0 both leave the field blank. For example, 1500 shows as "1500".
        if (value == null || value == 0) {
            valueEdit.setText("");
        } else {
            valueEdit.setText(String.valueOf(value));
        }
    }

    /**
     * Blank or whitespace-only text gives 0, which mirrors setValue.
     */
    public final long getValue() {
        String raw = valueEdit.getText().toString().trim();
        if (!UiUtils.hasText(raw)) {
            return 0;
        } else {
            // Only the blank check uses the raw text. The number comes from
            // getTextWithoutDecimalFormats, and Long.parseLong throws NumberFormatException if
            // that text is not a plain integer within long range.
            String num = valueEdit.getTextWithoutDecimalFormats();
            long longNum = Long.parseLong(num);
            return longNum;
        }
    }

}
