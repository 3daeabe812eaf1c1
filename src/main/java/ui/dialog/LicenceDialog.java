package ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.gartetia.android.R;

/**
 * The licence code dialog: a code field whose submit hands the trimmed code to UiUtils.submitCode
 * (it grants no licence), and a cancel that hides the tick and closes. The dialog itself is a
 * BaseDialog.
 */
public final class LicenceDialog {
    public final Dialog dialog;
    public final View rootView;
    public final EditText codeInput;

    /** What DialogOwnerListener implements; it declares nothing. */
    public interface DialogListener {
    }

    public LicenceDialog(Activity activity) {
        dialog = new BaseDialog(activity);
        dialog.create();
        dialog.setContentView(R.layout.dialog_licence_code);
        rootView = dialog.findViewById(android.R.id.content).getRootView();
        codeInput = rootView.findViewById(R.id.edt_code);
        rootView.findViewById(R.id.txt_submit).setOnClickListener(new SubmitTextClickListener(this));
        rootView.findViewById(R.id.txt_cancel).setOnClickListener(new DismissTickClickListener(this));
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
