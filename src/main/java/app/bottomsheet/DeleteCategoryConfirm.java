/*
 * Runs when the user confirms deleting the category shown in an AddProductCategoryBottomSheet. It
 * turns on loading and enqueues deleteProductCategory for that category's id. The request is
 * wrapped in ApiCallbackAdapter so a DeleteCategoryCallback receives the outcome and clears
 * loading.
 */
package app.bottomsheet;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.launch.UiUtils;
import app.api.ApiCallback;
import app.network.ApiFactory;
import app.api.ApiCallbackAdapter;

public final class DeleteCategoryConfirm implements UiUtils.ConfirmDialogListener {

    public final AddProductCategoryBottomSheet owner;

    public DeleteCategoryConfirm(AddProductCategoryBottomSheet owner) {
        this.owner = owner;
    }

    @Override
    public final void onConfirm() {
        AddProductCategoryBottomSheet sheet = owner;
        View root = sheet.getView();
        UiUtils.setLoading(root, true);
        FragmentActivity activity = sheet.activity;

        // sheet.category must be set here, because its id is read without a null check.
        int categoryId = sheet.category.getId();

        ApiCallback listener = new DeleteCategoryCallback(sheet);
        UiUtils.enqueue(ApiFactory.getApi().deleteProductCategory(categoryId), new ApiCallbackAdapter(listener), activity, false);
    }

    /**
     * Cancelling or dismissing the dialog sends no request and changes nothing.
     */
    @Override
    public final void onCancel() {
    }

    @Override
    public final void onDismiss() {
    }

}
