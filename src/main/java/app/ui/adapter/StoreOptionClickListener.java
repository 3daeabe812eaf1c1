/*
 * Opens an editing bottom sheet for one store attribute when its row is clicked. It reaches the
 * StoreOptionListActivity through the owner adapter's listener and then chooses by the attribute's
 * input type. "INPUT" shows a StoreOptionValuesSheet with a StoreOptionListListener,
 * "COLOR_PICKER_WITH_INPUT" shows a ColorOptionSheet with a StoreOptionRefreshListener, and any
 * other type does nothing. Both sheets get the attribute as a Parcelable argument under
 * "storeOption" and are shown on the activity's support fragment manager.
 */
package app.ui.adapter;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.gartetia.android.activities.StoreOptionListActivity;
import com.gartetia.android.model.AttributeType;

import app.bottomsheet.ColorOptionSheet;
import app.bottomsheet.StoreOptionValuesSheet;
import app.listeners.StoreOptionListHolder;
import app.listeners.StoreOptionListListener;
import app.listeners.StoreOptionRefreshListener;

public final class StoreOptionClickListener implements View.OnClickListener {
    public final StoreOptionAdapter3 owner;
    public final AttributeType item;

    public StoreOptionClickListener(StoreOptionAdapter3 owner, AttributeType attr) {
        this.owner = owner;
        this.item = attr;
    }

    @Override
    public final void onClick(View v) {
        // The cast requires the adapter's listener to be a StoreOptionListHolder.
        StoreOptionListHolder parent = (StoreOptionListHolder) this.owner.listener;
        // getClass() throws NullPointerException on null. This call and the two below make a null
        // holder, activity or input type fail here rather than deeper in.
        parent.getClass();
        int code = StoreOptionListActivity.defaultCode;
        StoreOptionListActivity activity = parent.activity;
        activity.getClass();
        AttributeType attr = this.item;
        String inputType = attr.getInputType();
        inputType.getClass();

        switch (inputType) {
            case "INPUT":
                FragmentActivity activity1 = activity.activityRef;
                // Built around the activity and handed to the sheet as its presenter.
                StoreOptionListListener listener = new StoreOptionListListener(activity);
                Bundle args = new Bundle();
                // The sheet receives the attribute through its arguments under this key.
                args.putParcelable("storeOption", attr);
                StoreOptionValuesSheet modalBottomSheet = new StoreOptionValuesSheet();
                modalBottomSheet.presenter = listener;
                modalBottomSheet.setArguments(args);
                modalBottomSheet.show(activity1.getSupportFragmentManager(), modalBottomSheet.getTag());
                return;
            case "COLOR_PICKER_WITH_INPUT":
                FragmentActivity activity2 = activity.activityRef;
                // Built around the activity and handed to the color sheet as its colorStore.
                StoreOptionRefreshListener listener2 = new StoreOptionRefreshListener(activity);
                Bundle args2 = new Bundle();
                args2.putParcelable("storeOption", attr);
                ColorOptionSheet colorSheet = new ColorOptionSheet();
                colorSheet.colorStore = listener2;
                colorSheet.setArguments(args2);
                colorSheet.show(activity2.getSupportFragmentManager(), colorSheet.getTag());
                return;
            // Any other input type opens nothing.
            default:
                return;
        }
    }
}
