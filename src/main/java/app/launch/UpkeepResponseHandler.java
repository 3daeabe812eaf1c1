/*
 * Acts on the system status returned by the server. An upkeep banner replaces the whole task with
 * UpkeepActivity; otherwise, an available update is offered in UpdateDialog. A missing status, or
 * one with neither part, does nothing.
 */
package app.launch;

import android.content.Context;
import android.content.Intent;

import app.dto.SystemStatus;
import app.network.ApiResponse;
import app.network.BaseCallback;
import app.update.UpdateDialog;

import com.gartetia.android.activities.UpkeepActivity;
import com.gartetia.android.model.Banner2;
import com.gartetia.android.model.UpdateStatus;

public final class UpkeepResponseHandler extends BaseCallback<ApiResponse<SystemStatus>> {
    public final ActivityHolder holder;

    public UpkeepResponseHandler(ActivityHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess(retrofit2.Response<ApiResponse<SystemStatus>> response) {
        SystemStatus response1 = response.body().getResult();
        UpdateStatus updates = response1.getStatus();
        if (updates == null) return;
        // Upkeep is checked first, so when both parts are present only UpkeepActivity opens.
        if (updates.getUpkeep() != null) {
            Context context = holder.activity;
            Banner2 upkeep = updates.getUpkeep();
            if (upkeep != null) {
                Intent intent = new Intent(context, UpkeepActivity.class);
                // NEW_TASK with CLEAR_TASK starts a fresh task holding only UpkeepActivity, so
                // Back cannot return to the screens beneath it.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("upkeep", upkeep);
                context.startActivity(intent);
            }
        } else if (updates.getUpdate() != null) {
            new UpdateDialog(holder.activity, updates.getUpdate()).show();
        }
    }
}
