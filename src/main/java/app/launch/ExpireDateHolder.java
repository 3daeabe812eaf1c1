/*
 * Shows an invoice's expiry on a card and sends taps on the expire row to its listener.
 * bindExpireDate writes both the date text and a duration label, then copies the values into the
 * PendingDatePickerState, so the dialog reopens with what the card shows. The same listener
 * receives the row tap and, through the picker state, the date callbacks.
 */
package app.launch;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;

import com.gartetia.android.R;

import app.callback.ExpireDateCallbacks;

public final class ExpireDateHolder implements View.OnClickListener {
    public final ExpireDateListener listener;
    /**
     * Used through its ExpireDateDialogController fields: bindExpireDate writes the date values
     * into it and reads fromNow from it.
     */
    public PendingDatePickerState expireDialog;
    public CardView expireCard;
    public TextView expireInDateView;
    public TextView expireAtView;

    public interface ExpireDateListener extends ExpireDateCallbacks {
        void onExpireButtonClick();
    }

    public ExpireDateHolder(View view, FragmentActivity activity, ExpireDateListener expireDateListener) {
        this.listener = expireDateListener;
        this.expireCard = (CardView) view.findViewById(R.id.crd_expire_at);
        this.expireInDateView = (TextView) view.findViewById(R.id.txt_expire_in_date);
        this.expireAtView = (TextView) view.findViewById(R.id.txt_expire_at);
        ((LinearLayout) view.findViewById(R.id.li_expire_date)).setOnClickListener(this);
        this.expireDialog = new PendingDatePickerState(activity, expireDateListener);
    }

    /**
     * If durationText gives a label such as "2 months", and the card is neither editing nor
     * unlimited, the shown text is that label, a space and the from-invoicing-date string. While
     * editing, the label gets the from-now string when fromNow is set, and is replaced by the
     * choosing text otherwise. Unlimited without editing shows only the unlimited string. A label
     * equal to the unknown string is kept without a suffix.
     */
    public final void bindExpireDate(long timestamp, boolean editing, boolean unlimited, int year, int month, int day) {
        String str;
        String formattedDate = UiUtils.expireAtText(timestamp, unlimited, year, month, day);
        this.expireAtView.setText(formattedDate);
        // 0 is View.VISIBLE; the card is made visible again at the end as well.
        this.expireCard.setVisibility(0);
        TextView textView = this.expireInDateView;
        if (unlimited) {
            str = UiUtils.getString(R.string.unlimited);
        } else {
            str = UiUtils.durationText(year, month, day);
        }
        if (editing) {
            if (this.expireDialog.fromNow) {
                str = new StringBuilder(str).append(" ").append(UiUtils.getString(R.string.fromNow)).toString();
            } else {
                str = UiUtils.getString(R.string.choosingWithoutColon);
            }
        } else if (!unlimited) {
            if (!str.equals(UiUtils.getString(R.string.unKnown))) {
                str = new StringBuilder(str).append(" ").append(UiUtils.getString(R.string.fromInvoicingDate)).toString();
            } else {
                str = UiUtils.getString(R.string.unKnown);
            }
        }
        textView.setText(str);
        // Stores the shown values so the next dialog opens with them.
        ExpireDateDialogController expireDateDialogController = this.expireDialog;
        expireDateDialogController.unlimited = unlimited;
        expireDateDialogController.year = year;
        expireDateDialogController.month = month;
        expireDateDialogController.day = day;
        this.expireCard.setVisibility(0);
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.li_expire_date) {
            this.listener.onExpireButtonClick();
        }
    }
}
