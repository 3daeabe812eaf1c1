package ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;

/**
 * Base of the app's own dialogs: a plain dialog without a title bar, holding the activity that
 * opened it.
 */
public class BaseDialog extends Dialog {

    public Activity dialog;

    public BaseDialog(Activity activity) {
        super(activity);
        this.dialog = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
}
