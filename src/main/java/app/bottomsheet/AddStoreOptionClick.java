/*
 * Handles the add button of a StoreOptionValuesSheet. It opens an AddStoreOptionValueSheet for the
 * owner's option, titled with the option's create-button title. It sets a StoreOptionAddedCallback
 * as that sheet's presenter, so a newly created value is put back into the owner's list.
 */
package app.bottomsheet;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.launch.UiUtils;
import app.launch.UiUtils.OnAddClickListener;
import app.listener.OptionCreationCallback;

import com.gartetia.android.model.AttributeType;

public final class AddStoreOptionClick implements OnAddClickListener {

    public final StoreOptionValuesSheet owner;

    public AddStoreOptionClick(StoreOptionValuesSheet owner) {
        this.owner = owner;
    }

    @Override
    public final void onAddClick() {
        StoreOptionValuesSheet sheet = owner;
        FragmentActivity activity = sheet.activity;
        AttributeType storeOption = sheet.option;
        String btnTitle = storeOption.getCreateButtonTitle();
        OptionCreationCallback listener = new StoreOptionAddedCallback(sheet);

        AddStoreOptionValueSheet fragment = new AddStoreOptionValueSheet();
        Bundle bundle = new Bundle();

        OptionCreationCallback presenter = listener;
        // The presenter is a field on the new fragment, not part of its arguments.
        fragment.presenter = presenter;

        // The child sheet gets its option through the bundle under "storeOption", not through the
        // owner's field.
        AttributeType option = (AttributeType) UiUtils.copyParcelable(storeOption);
        bundle.putParcelable("storeOption", option);
        bundle.putString("bottomSheetToolbarTitle", btnTitle);

        fragment.setArguments(bundle);
        fragment.show(activity.getSupportFragmentManager(), fragment.getTag());
    }

}
