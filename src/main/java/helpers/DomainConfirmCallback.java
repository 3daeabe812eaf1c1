package helpers;

import com.gartetia.android.activities.WebsiteAddressSettingActivity;
import com.gartetia.android.model.DialogConfig;

import app.dialog.ConfirmationDialog;
import domaindialogs.DomainSubmitDialog;

/**
 * The answer to the dialog (dialogConfig) shown before a verified domain is changed: its action
 * opens the domain dialog for the new domain; the other ways out change nothing.
 */
public final class DomainConfirmCallback implements ConfirmationDialog.Listener {
    public final WebsiteAddressSettingActivity activity;
    public final DialogConfig dialogConfig;

    public DomainConfirmCallback(WebsiteAddressSettingActivity activity, DialogConfig dialogConfig) {
        this.activity = activity;
        this.dialogConfig = dialogConfig;
    }

    @Override
    public void onPositiveClicked() {
        new DomainSubmitDialog(activity.websiteAddressResponse.getWebsiteAddress(), activity, new SubmitDomainCallback(activity)).show();
    }

    @Override
    public void onNegativeClicked() {
    }

    @Override
    public void onDismissed() {
    }
}
