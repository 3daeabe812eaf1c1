/*
 * Shows a modal confirmation built from a DialogModel and reports the user's choice to an optional
 * Listener. onCreate inflates the layout, binds the views, wires the close icon and both buttons
 * to onClick, then fills text, icon, tooltip, cancelability and description colour from the model.
 * A button click fires its own callback first and then dismisses, and every dismiss reports
 * onDismissed to a listener, so the listener sees the choice before the dismissal.
 */
package app.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.gartetia.android.R;

import ui.dialog.BaseDialog;

import app.launch.UiUtils;

public final class ConfirmationDialog extends BaseDialog implements View.OnClickListener {

    /**
     * May be null; every callback site checks it before calling.
     */
    public final Listener listener;
    public final DialogModel data;
    public TextView positiveButton, primaryDescription, secondaryDescription, tooltipDescription, negativeButton;
    public ImageView iconClose, statusIcon;
    public LinearLayout tooltipLayout;

    public ConfirmationDialog(FragmentActivity activity, DialogModel data, Listener listener) {
        super(activity);
        this.data = data;
        this.listener = listener;
    }

    @Override
    public void dismiss() {
        // The base dismissal runs before onDismissed, so the listener is told only once the dialog
        // is being closed.
        super.dismiss();
        if (listener != null)
            listener.onDismissed();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The close icon dismisses without a positive or negative callback, so the listener only
        // gets onDismissed.
        if (id == R.id.img_close)
            dismiss();
        else if (id == R.id.txt_positiveButton) {
            if (listener != null)
                listener.onPositiveClicked();
            dismiss();
        } else if (id == R.id.txt_negativeButton) {
            if (listener != null)
                listener.onNegativeClicked();
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirmation);
        /*
        Views
         */
        tooltipLayout = findViewById(R.id.li_tooltip);
        iconClose = findViewById(R.id.img_close);
        statusIcon = findViewById(R.id.img_status);
        tooltipDescription = findViewById(R.id.txt_tooltipDescription);
        negativeButton = findViewById(R.id.txt_negativeButton);
        positiveButton = findViewById(R.id.txt_positiveButton);
        secondaryDescription = findViewById(R.id.txt_secondaryDescription);
        primaryDescription = findViewById(R.id.txt_primaryDescription);
        /*
        Listeners
         */
        positiveButton.setOnClickListener(this);
        iconClose.setOnClickListener(this);
        negativeButton.setOnClickListener(this);
        /*
        Set Data
         */
        UiUtils.setText(positiveButton, data.positiveButtonText);
        UiUtils.setText(negativeButton, data.negativeButtonText);
        UiUtils.setText(primaryDescription, data.primaryDescription);
        UiUtils.setText(secondaryDescription, data.secondaryDescription);
        // A zero resource id means no icon, so the image view is removed from the layout instead
        // of showing an empty slot.
        if (data.iconRes != 0) {
            statusIcon.setVisibility(View.VISIBLE);
            statusIcon.setImageResource(data.iconRes);
        } else
            statusIcon.setVisibility(View.GONE);
        // The whole tooltip row, not just its text, is hidden when the model has no tooltip text.
        if (UiUtils.isNotEmpty(data.tooltipText)) {
            tooltipLayout.setVisibility(View.VISIBLE);
            UiUtils.setText(tooltipDescription, data.tooltipText);
        } else
            tooltipLayout.setVisibility(View.GONE);
        setCancelable(data.cancelable);
        primaryDescription.setTextColor(UiUtils.getColor(data.colorRes));
    }

    public interface Listener {

        void onPositiveClicked();

        void onNegativeClicked();

        void onDismissed();
    }

}
