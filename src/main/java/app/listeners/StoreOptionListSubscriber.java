/*
 * Loads the store's option types into StoreOptionListActivity. On success the activity's option
 * list is cleared and refilled from the response through the adapter. Option values whose ids
 * arrived in the launching intent's usedStoreOptionValueIds extra are then flagged as selected,
 * and the progress view is hidden. Error bodies and error messages only hide the progress view,
 * after the base handling.
 */
package app.listeners;

import com.gartetia.android.activities.StoreOptionListActivity;
import app.ui.adapter.StoreOptionAdapter3;
import app.dto.StoreOptions;
import app.launch.UiUtils;
import app.network.ApiResponse;
import app.network.BaseCallback;
import com.gartetia.android.model.AttributeType;
import com.gartetia.android.model.OptionItem;

import java.util.ArrayList;
import java.util.Iterator;

public final class StoreOptionListSubscriber extends BaseCallback<ApiResponse<StoreOptions>> {

    private final StoreOptionListActivity activity;

    public StoreOptionListSubscriber(StoreOptionListActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onSuccess(retrofit2.Response response) {
        // The response body is cast to ApiResponse, and its result is cast to StoreOptions, whose
        // option types arrive as a list of AttributeType.
        final ArrayList<AttributeType> attributeTypes = ((StoreOptions) ((ApiResponse) response.body()).getResult()).getStoreOptions();
        ArrayList<AttributeType> options = this.activity.options;
        // Clearing first means a repeated load replaces the list instead of appending to it.
        options.clear();
        UiUtils.addItems(this.activity.adapter, options, attributeTypes);
        StoreOptionAdapter3 adapter = this.activity.adapter;
        // Without this extra, no value is marked and the adapter is not notified a second time
        // here.
        ArrayList<Integer> usedIds = this.activity.getIntent().getIntegerArrayListExtra("usedStoreOptionValueIds");
        // Mark the option values that are already in use
        if (usedIds != null) {
            // This walks adapter.options rather than the response list and checks every id for every
            // item. The flag is only ever set to true, never cleared.
            Iterator<AttributeType> iterator = adapter.options.iterator();
            while (iterator.hasNext()) {
                for (OptionItem item : iterator.next().getStoreOptionValues()) {
                    for (Integer id : usedIds) {
                        // The comparison unboxes the Integer, so an item id of 4 matches a used id
                        // of 4 by value and not by object identity.
                        if (item.getItemId() == id.intValue()) {
                            item.selected = true;
                        }
                    }
                }
            }
            // One full refresh runs after all the flags are set, so the rows show the selections.
            adapter.notifyDataSetChanged();
        }
        StoreOptionListActivity.hideProgress(this.activity);
    }

    @Override
    public void handleErrorBody(retrofit2.Call<ApiResponse<StoreOptions>> call, retrofit2.Response<ApiResponse<StoreOptions>> response) {
        super.handleErrorBody(call, response);
        StoreOptionListActivity.hideProgress(this.activity);
    }

    @Override
    public void onErrorMessage(String message) {
        StoreOptionListActivity.hideProgress(this.activity);
    }
}
