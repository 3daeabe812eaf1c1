package ui;

import android.os.Bundle;

import com.gartetia.android.activities.StoreOptionSettingActivity;
import com.gartetia.android.model.AttributeType;

import app.bottomsheet.ColorOptionSheet;
import app.bottomsheet.StoreOptionValuesSheet;
import app.ui.RefreshListener;

/**
 * The store options setting screen's row listener: opens the values sheet that matches the
 * option's input type, as app.ui.adapter.StoreOptionClickListener does on a product's options, and
 * redraws the list when that sheet is confirmed.
 */
public final class StoreOptionClickListener implements RefreshListener {

    public final StoreOptionSettingActivity activity;

    public StoreOptionClickListener(StoreOptionSettingActivity activity) {
        this.activity = activity;
    }

    public final void onOptionClick(AttributeType option) {
        Bundle args = new Bundle();
        args.putParcelable("storeOption", option);
        switch (option.getInputType()) {
            case "INPUT":
                StoreOptionValuesSheet valuesSheet = new StoreOptionValuesSheet();
                valuesSheet.presenter = this;
                valuesSheet.setArguments(args);
                valuesSheet.show(activity.getSupportFragmentManager(), valuesSheet.getTag());
                return;
            case "COLOR_PICKER_WITH_INPUT":
                ColorOptionSheet colorSheet = new ColorOptionSheet();
                colorSheet.colorStore = this;
                colorSheet.setArguments(args);
                colorSheet.show(activity.getSupportFragmentManager(), colorSheet.getTag());
                return;
            default:
                return;
        }
    }

    @Override
    public final void onRefresh() {
        activity.optionsAdapter.notifyDataSetChanged();
    }
}
