/*
 * A date sheet titled for an invoice expiry date. After each update it reports the year, month and
 * day pickers' values to onDateSelected half a second later.
 */
package app.bottomsheet;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gartetia.android.R;

import app.launch.UiUtils;

public class ExpireDateBottomSheet extends DateBottomSheet {
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        UiUtils.setBottomSheetTitle(getDialog(), view, UiUtils.getString(R.string.expireDateInvoiceWithColon));
    }

    @Override
    public void postUpdate() {
        // new Handler() posts to the calling thread's Looper. The picker values are read when the
        // delayed task runs, 500 ms later, not when postUpdate is called.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                onDateSelected(yearPicker.getValue(), monthPicker.getValue(), dayPicker.getValue());
            }
        }, 500);
    }
}
