/*
 * Renders a Popup model on the confirmation layout: the text lines shift depending on whether a
 * title is present, the image comes from a drawable id, a loaded URL or nowhere, and the button
 * colours are parsed from strings. closable and enabled separately decide whether the close icon
 * shows and whether back or outside touches may cancel. The listener is optional; without it the
 * clicks only close the popup.
 */
package ui.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gartetia.android.R;
import com.gartetia.android.model.Popup;

import app.launch.ImageLoader;
import app.launch.UiUtils;

/**
 * The server's (or the app's) popup: picture, title, texts and one button, in the confirmation
 * dialog's layout. The button answers onConfirm, the close icon onCancel; both close the popup.
 */
public final class PaymentDetailDialog extends BaseDialog implements View.OnClickListener {

    public final Popup popup;
    public final Listener listener;

    public PaymentDetailDialog(Activity activity, Popup popup, Listener listener) {
        super(activity);
        this.popup = popup;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirmation);
        TextView button = findViewById(R.id.txt_positiveButton);
        ImageView close = findViewById(R.id.img_close);
        ImageView image = findViewById(R.id.img_status);
        // With title "T", the lines are "T" and the description; with no title and description
        // "A", subDescription "B", they are "A" and "B".
        UiUtils.setTextOrHide(findViewById(R.id.txt_primaryDescription), UiUtils.isNotEmpty(popup.title) ? popup.title : popup.description);
        UiUtils.setTextOrHide(findViewById(R.id.txt_secondaryDescription), UiUtils.isNotEmpty(popup.title) ? popup.description : popup.subDescription);
        findViewById(R.id.txt_negativeButton).setVisibility(View.GONE);
        findViewById(R.id.li_tooltip).setVisibility(View.GONE);
        UiUtils.setText(button, popup.buttonText);
        // The colour strings must be in a form Color.parseColor accepts, such as "#RRGGBB";
        // otherwise it throws IllegalArgumentException and onCreate stops there.
        if (UiUtils.isNotEmpty(popup.buttonTextColor)) button.setTextColor(Color.parseColor(popup.buttonTextColor));
        if (UiUtils.isNotEmpty(popup.buttonBackgroundColor)) button.setBackgroundColor(Color.parseColor(popup.buttonBackgroundColor));
        // A local popup carries a drawable id in position; a server popup an image media.
        if (popup.position != 0) image.setImageResource(popup.position);
        else if (popup.imageMedia != null) ImageLoader.loadImage(getContext(), popup.imageMedia.getUrl(), image, null);
        else image.setVisibility(View.GONE);
        // closable only shows or hides the icon; whether the popup can be cancelled is decided by
        // enabled on the next line.
        UiUtils.setVisible(close, popup.closable);
        // A back-key or outside cancel does not pass through onClick, so the listener hears
        // nothing in that case.
        setCancelable(popup.enabled);
        button.setOnClickListener(this);
        close.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // With a null listener the popup still closes.
        if (listener != null) {
            if (v.getId() == R.id.txt_positiveButton) listener.onConfirm();
            else listener.onCancel();
        }
        dismiss();
    }

    /**
     * One callback for each clickable view: onConfirm for the button, onCancel for the close icon.
     */
    public interface Listener {
        void onConfirm();

        void onCancel();
    }

    /**
     * Adds no methods; an implementation is used exactly like a plain Listener.
     */
    public interface ConfirmListener extends Listener {
    }

    public interface Callback extends Listener {
    }
}
