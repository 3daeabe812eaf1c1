/*
 * Handles the removeEmployee response. On success it sets RESULT_OK with requestCode 29 on the
 * owner's activity and closes it. Error bodies go to the base handling, and error messages are
 * ignored.
 */
package app.profile;

import android.app.Activity;
import android.content.Intent;

import app.network.ApiResponse;
import app.network.BaseCallback;

public final class DeleteEmployeeCallback extends BaseCallback<ApiResponse> {

    public final EmployeeProfileFragment owner;

    public DeleteEmployeeCallback(EmployeeProfileFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void handleErrorBody(retrofit2.Call<ApiResponse> call, retrofit2.Response<ApiResponse> errorResponse) {
        super.handleErrorBody(call, errorResponse);
    }

    @Override
    public final void onErrorMessage(String message) {

    }

    @Override
    public final void onSuccess(retrofit2.Response response) {
        Intent intent = new Intent();
        // requestCode 29 tells the calling screen that the employee was deleted.
        intent.putExtra("requestCode", 29);
        owner.activity.setResult(Activity.RESULT_OK, intent);

        owner.activity.finish();
    }
}
