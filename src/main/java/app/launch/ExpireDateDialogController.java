/*
 * Holds the state of an expire date choice and opens the expire time sheet that edits it. That
 * state is the unlimited flag, year, month, day and whether the period counts from now.
 * showExpireDialog wires each new sheet to an ExpireTimeCallback, which pairs this controller with
 * a SheetRows handler for the sheet's rows. ExpireDateHolder writes the date fields when it binds
 * and reads fromNow.
 */
package app.launch;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.bottomsheet.ExpireTimeSheet;
import app.callback.ExpireDateCallbacks;
import app.listeners.EditInvoiceCallback2;

public class ExpireDateDialogController {
    public final FragmentActivity activity;
    /**
     * Set by ExpireDateHolder.bindExpireDate together with year, month and day.
     */
    public boolean unlimited;
    public int year;
    public int month;
    public int day;
    public final ExpireDateCallbacks listener;
    /**
     * Read by ExpireDateHolder to add the from-now suffix while editing.
     */
    public boolean fromNow;

    /**
     * The listener stored here is kept apart from the one passed to each showExpireDialog call.
     */
    public ExpireDateDialogController(FragmentActivity activity, ExpireDateCallbacks responseCallback) {
        this.listener = responseCallback;
        this.activity = activity;
    }

    /**
     * A new sheet and a new callback are built on every call. The sheet reads
     * hasExpireButtonMustShow from its arguments, and the tag passed to show is null.
     */
    public final void showExpireDialog(boolean hasExpireButton, ExpireDateCallbacks responseCallback) {
        ExpireTimeSheet.ExpireTimeListener sheetListener = new ExpireTimeCallback(this, responseCallback);
        ExpireTimeSheet newInstance = new ExpireTimeSheet();
        Bundle bundle = new Bundle();
        bundle.putBoolean("hasExpireButtonMustShow", hasExpireButton);
        newInstance.setArguments(bundle);
        newInstance.listener = sheetListener;
        newInstance.show(this.activity.getSupportFragmentManager(), (String) null);
    }

    /**
     * The expire-time sheet's listener: the controller (unlimited row) and the handler of the
     * other two rows.
     */
    public static final class ExpireTimeCallback implements ExpireTimeSheet.ExpireTimeListener {
        public final ExpireDateDialogController outer;
        public final SheetRows callback;

        /**
         * Each callback gets its own SheetRows, bound to the same controller and listener.
         */
        public ExpireTimeCallback(ExpireDateDialogController outer, ExpireDateCallbacks responseCallback) {
            this.outer = outer;
            this.callback = new SheetRows(outer, responseCallback);
        }
    }

    /**
     * "Insert value" opens the time dialog for the controller; "expire the invoice" shows only for
     * the edit screen's listener (EditInvoiceCallback2, hasExpireButton), which asks to reject.
     */
    public static final class SheetRows {
        public final ExpireDateDialogController outer;
        public final ExpireDateCallbacks responseCallback;

        public SheetRows(ExpireDateDialogController outer, ExpireDateCallbacks responseCallback) {
            this.outer = outer;
            this.responseCallback = responseCallback;
        }

        /**
         * A new TimeRangeListener is built for each click.
         */
        public void onInsertValueClick() {
            new TimeRangeListener(outer).onOpen();
        }

        /**
         * Because of the cast, this row may only be used with an EditInvoiceCallback2 listener;
         * any other listener type throws ClassCastException.
         */
        public void onExpireInvoiceClick() {
            ((EditInvoiceCallback2) responseCallback).onReject();
        }
    }

}
