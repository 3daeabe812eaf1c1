/*
 * Handles the server's answer to deleting a product category for an AddProductCategoryBottomSheet.
 * Every outcome clears the loading state. A 403 error shows nothing more, any other error code
 * shows its message in errorText, and success dismisses the sheet and notifies its listener.
 */
package app.bottomsheet;

import android.view.View;

import app.launch.UiUtils;
import app.api.ApiCallback;

public final class DeleteCategoryCallback implements ApiCallback {

    public final AddProductCategoryBottomSheet owner;

    public DeleteCategoryCallback(AddProductCategoryBottomSheet owner) {
        this.owner = owner;
    }

    @Override
    public final void onFailure() {
        AddProductCategoryBottomSheet sheet = owner;

        View view = sheet.getView();
        UiUtils.setLoading(view, false);
    }

    @Override
    public final void onError(int code, String message) {
        AddProductCategoryBottomSheet sheet = owner;
        View root = sheet.getView();
        UiUtils.setLoading(root, false);

        switch (code) {
            // For 403, the error text is left untouched.
            case 403:
                break;
            default:
                sheet.errorText.setVisibility(View.VISIBLE);
                sheet.errorText.setText(message);
                break;
        }
    }

    @Override
    public final void onSuccess(Object data) {
        AddProductCategoryBottomSheet sheet = owner;
        View view = sheet.getView();
        UiUtils.setLoading(view, false);
        // The sheet is dismissed before listener.onCategorySaved runs.
        sheet.dismiss();

        sheet.listener.onCategorySaved();
    }
}
