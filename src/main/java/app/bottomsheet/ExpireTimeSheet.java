/*
 * Offers three ways to set an invoice's expiry: unlimited, expire-invoice and insert-value. The
 * expire-invoice row shows only when the "hasExpireButtonMustShow" argument is true. Every click
 * casts listener to ExpireDateDialogController.ExpireTimeCallback and dismisses the sheet
 * afterwards. The unlimited choice writes straight into the callback's outer controller and
 * reports the change. The other two choices forward to the callback's own handlers.
 */
package app.bottomsheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import app.launch.ExpireDateDialogController;
import app.launch.UiUtils;

import com.gartetia.android.R;

public class ExpireTimeSheet extends BaseBottomSheet implements View.OnClickListener {

    public LinearLayout unlimitedLayout;
    public LinearLayout expireLayout;
    public LinearLayout insertValueLayout;

    public ExpireTimeListener listener;

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.choose_invoice_expire_time_bottomsheet, container, false);
    }

    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        UiUtils.setupSheetToolbar(getDialog(), view, UiUtils.getResString(R.string.expireDateInvoiceWithoutColon));
        unlimitedLayout = (LinearLayout) view.findViewById(R.id.li_unlimited);
        expireLayout = (LinearLayout) view.findViewById(R.id.li_expireInvoice);
        insertValueLayout = (LinearLayout) view.findViewById(R.id.li_insertValue);

        expireLayout.setOnClickListener(this);
        unlimitedLayout.setOnClickListener(this);
        insertValueLayout.setOnClickListener(this);
        Bundle arguments = this.getArguments();
        // Missing arguments, or a missing key, count as false, so the expire-invoice row is
        // hidden.
        boolean hasValueButtonMustShow = arguments != null ? arguments.getBoolean("hasExpireButtonMustShow") : false;
        if (hasValueButtonMustShow) {
            expireLayout.setVisibility(View.VISIBLE);
        } else {
            expireLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.li_unlimited:
                // The cast throws ClassCastException if listener is any other ExpireTimeListener,
                // because the interface declares no methods to call through.
                ExpireDateDialogController.ExpireTimeCallback controllerListener = (ExpireDateDialogController.ExpireTimeCallback) listener;
                ExpireDateDialogController controller = controllerListener.outer;
                // All fields are written before onValueChanged so the controller's listener sees
                // the final state. Year, month and day become 0, with unlimited true and fromNow
                // true.
                controller.fromNow = true;
                controller.year = 0;
                controller.month = 0;
                controller.day = 0;
                controller.unlimited = true;
                controller.listener.onValueChanged();

                dismiss();
                break;
            case R.id.li_expireInvoice:
                controllerListener = (ExpireDateDialogController.ExpireTimeCallback) listener;
                // This row exists only when the argument made it visible, so this case runs only
                // in that state.
                controllerListener.callback.onExpireInvoiceClick();

                dismiss();
                break;
            case R.id.li_insertValue:
                controllerListener = (ExpireDateDialogController.ExpireTimeCallback) listener;
                controllerListener.callback.onInsertValueClick();

                dismiss();
                break;

        }
    }

    /**
     * Marker type for the listener field. It declares nothing, and the concrete callback is
     * reached only by casting.
     */
    public interface ExpireTimeListener {


    }
}
