package ui;

import android.view.View;

import com.gartetia.android.R;
import com.gartetia.android.activities.EditPriceWithExcelActivity;

import app.launch.UiUtils;

/** The delayer's way back to the price upload screen: the box switches to the uploading state. */
public final class ProgressDelayCallback {

    public final EditPriceWithExcelActivity owner;

    public ProgressDelayCallback(EditPriceWithExcelActivity owner) {
        this.owner = owner;
    }

    public void onDelayPassed() {
        owner.selectFileLayout.setVisibility(View.INVISIBLE);
        owner.attachedFileLayout.setVisibility(View.INVISIBLE);
        owner.uploadingLayout.setVisibility(View.VISIBLE);
        owner.uploadingText.setText(String.format(UiUtils.getString(R.string.uploadingWithTitle), owner.selectedFile.getName()));
    }
}
