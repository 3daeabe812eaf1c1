/*
 * Receives the template picked in the bottom sheet and stores its id in
 * RegisterFragment.selectedTemplateId, which submit checks against 0. It also shows the template's
 * title and clears any error mark that a failed submit left on the template row.
 */
package app.register;

import com.gartetia.android.model.StoreTemplate;

import app.bottomsheet.StoreTemplateBottomSheet;
import app.launch.UiUtils;

public final class StoreTemplateSelectedListener implements StoreTemplateBottomSheet.StoreTemplateListener {
    public final RegisterFragment fragment;

    public StoreTemplateSelectedListener(RegisterFragment registerFragment) {
        this.fragment = registerFragment;
    }

    @Override
    public final void onItemClick(Object obj) {
        RegisterFragment registerFragment = this.fragment;
        StoreTemplate storeTemplate = (StoreTemplate) obj;
        registerFragment.selectedTemplateId = storeTemplate.getId();
        registerFragment.selectedTemplateText.setText(storeTemplate.getTitle());
        UiUtils.clearError(registerFragment.templateLayout, null);
    }
}
