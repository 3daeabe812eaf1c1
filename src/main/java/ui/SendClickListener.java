package ui;

import com.gartetia.android.R;
import com.gartetia.android.activities.EditPriceWithExcelActivity;

import app.launch.UiUtils;

/**
 * The send button of the price upload screen: without a picked file the box shows an error;
 * otherwise the upload starts, the submit frame waits, and the uploading state follows after the
 * delayer's delay. A click while an upload runs (submit disabled) does nothing.
 */
public final class SendClickListener implements UiUtils.ButtonAction {

    public final EditPriceWithExcelActivity owner;

    public SendClickListener(EditPriceWithExcelActivity owner) {
        this.owner = owner;
    }

    @Override
    public void perform() {
        if (owner.selectedFile == null) {
            owner.showError(UiUtils.getString(R.string.select_excel_file));
            return;
        }
        if (!owner.submitFrame.isEnabled()) {
            return;
        }
        owner.showError(null);
        owner.setUploading(true);
        owner.progressDelayer.start();
        owner.currentCall = owner.excelUploader.upload(owner.selectedFile);
    }
}
