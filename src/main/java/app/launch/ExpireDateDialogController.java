package app.launch;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.bottomsheet.ExpireTimeSheet;
import app.callback.ExpireDateCallbacks;

/**
 * Holds the last bound expire state, which ExpireDateHolder.bindExpireDate writes.
 */
public class ExpireDateDialogController {
    public final FragmentActivity activity;
    public boolean unlimited;
    public int year;
    public int month;
    public int day;
    public final ExpireDateCallbacks listener;
    public boolean fromNow;

    public ExpireDateDialogController(FragmentActivity activity, ExpireDateCallbacks responseCallback) {
        this.listener = responseCallback;
        this.activity = activity;
    }

    /**
     * The flag is put into the sheet's arguments under "hasExpireButtonMustShow", so it is kept if
     * the sheet is recreated.
     */
    public final void showExpireDialog(boolean hasExpireButton, ExpireDateCallbacks responseCallback) {
        ExpireTimeSheet.ExpireTimeListener sheetListener = new ExpireTimeSheet.ExpireTimeListener() {
        };
        ExpireTimeSheet newInstance = new ExpireTimeSheet();
        Bundle bundle = new Bundle();
        bundle.putBoolean("hasExpireButtonMustShow", hasExpireButton);
        newInstance.setArguments(bundle);
        newInstance.listener = sheetListener;
        newInstance.show(this.activity.getSupportFragmentManager(), (String) null);
    }

}
