/*
 * Opens an AddStoreOptionColorDialog when the add action of a color option sheet fires. The dialog
 * gets the sheet's current option under the "storeOption" argument and an AddItemCallback as its
 * presenter, so the value it creates goes back into the same sheet's list.
 */
package app.bottomsheet;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.launch.UiUtils.AddClickListener;

import com.gartetia.android.model.AttributeType;

public final class AddOptionListener implements AddClickListener {
    public final ColorOptionSheet sheet;

    public AddOptionListener(ColorOptionSheet sheet) {
        super();
        this.sheet = sheet;
    }

    @Override
    public final void onAddClicked() {
        final FragmentActivity act = sheet.activity;

        com.gartetia.android.model.AttributeType option = sheet.storeOption;
        AddItemCallback callback = new AddItemCallback(sheet);

        // From here on the local sheet hides the field, so every later sheet reference means the
        // new dialog and not the ColorOptionSheet.
        AddStoreOptionColorDialog sheet = new AddStoreOptionColorDialog();

        Bundle bundle = new Bundle();
        sheet.presenter = callback;

        bundle.putParcelable("storeOption", option);
        sheet.setArguments(bundle);

        String tag = sheet.getTag();

        FragmentManager manager = act.getSupportFragmentManager();
        sheet.show(manager, tag);

    }
}
