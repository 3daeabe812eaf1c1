/*
 * On a click, turns the SMS toggle on when enough SMS credit is left; otherwise it shows a
 * low-credit toast on the credit charge view.
 */
package app.listeners;

import android.content.Context;
import android.view.View;

import app.launch.EnableToggle;
import app.launch.UiUtils;
import com.gartetia.android.R;
import com.gartetia.android.activities.SmsActivity;
import com.gartetia.android.utils.MyApplication;

public final class SmsClickListener implements View.OnClickListener {

    public final SmsActivity activity;
    public final EnableToggle dialogHelper;

    public SmsClickListener(SmsActivity ac, EnableToggle dialog) {
        activity = ac;
        dialogHelper = dialog;
    }

    @Override
    public void onClick(View v) {
        SmsActivity ac = activity;
        // The dialog opens only when the SMS credit is above the required amount
        if (UiUtils.getCreditInfo().smsCredit > UiUtils.getCreditInfo().minSmsCredit) {
            dialogHelper.setChecked(true);
        } else {
            Context ctx = MyApplication.appContext;
            UiUtils.showToast(ac.getCreditChargeView(), ctx.getString(R.string.lowSmsCreditToastError));
        }
    }
}
