package ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.gartetia.android.R;
import com.gartetia.android.model.TrackingStatus;

import app.launch.UiUtils;

/**
 * Asks to change an invoice's tracking status to the given one. Confirm reports to the listener,
 * which sends the change; while it runs the buttons give way to progressView. Cancel and the close
 * icon dismiss; every dismissal reports onDismiss.
 */
public final class TrackingStatusDialog extends BaseDialog implements View.OnClickListener {
    public final int statusId;
    public final UiUtils.ConfirmDialogListener listener;
    public View contentView;
    public View progressView;

    public TrackingStatusDialog(Activity activity, int statusId, UiUtils.ConfirmDialogListener listener) {
        super(activity);
        this.statusId = statusId;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.txt_positiveButton) {
            listener.onConfirm();
        } else {
            listener.onCancel();
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tracking_status_dialog);
        contentView = findViewById(R.id.li_content);
        progressView = findViewById(R.id.prg_loading);
        TextView description = findViewById(R.id.txt_primaryDescription);
        TrackingStatus status = UiUtils.getTrackingStatus(statusId);
        description.setText(UiUtils.getString(R.string.orderStatus) + ": " + (status == null ? "" : status.getTitle()));
        findViewById(R.id.txt_positiveButton).setOnClickListener(this);
        findViewById(R.id.txt_negativeButton).setOnClickListener(this);
        findViewById(R.id.img_close).setOnClickListener(this);
        setOnDismissListener(dialog -> listener.onDismiss());
    }
}
