/*
 * Shows store options as a list. The adapter wraps the shared options list together with a
 * StoreOptionClickListener. onCreate then requests the options from the server with a
 * StoreOptionsCallback that is given this activity. The list starts empty, and nothing in this
 * class adds to it.
 */
package com.gartetia.android.activities;

import ui.ListLayoutHelper;
import ui.StoreOptionClickListener;
import ui.StoreOptionsCallback;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import adapters.StoreOptionsAdapter;

import com.gartetia.android.R;
import com.gartetia.android.model.StoreOption;

import java.util.ArrayList;

import util.ActivityUtils;
import api.ApiClient;

public class StoreOptionSettingActivity extends AppCompatActivity {

    public StoreOptionSettingActivity activity;
    public RecyclerView optionsList;
    public StoreOptionsAdapter optionsAdapter;
    /**
     * The adapter holds this same instance, so it has to be changed in place; final prevents
     * reassignment.
     */
    public final ArrayList<StoreOption> options = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_option_setting);
        this.activity = this;
        optionsList = findViewById(R.id.rec_options);
        ActivityUtils.setupToolbar(activity, ActivityUtils.getToolbar(activity), ActivityUtils.getString(R.string.store_options_setting), 0, true);
        optionsAdapter = new StoreOptionsAdapter(this.activity, options, new StoreOptionClickListener(this));
        ListLayoutHelper.setup(optionsList);
        optionsList.setAdapter(optionsAdapter);
        ActivityUtils.setBackVisible(ActivityUtils.getToolbar(activity), true);
        // The request is made only once, after the adapter is attached, so the callback can fill a
        // list that is already bound.
        ActivityUtils.callApi(ApiClient.getInstance().getStoreOptions(null), new StoreOptionsCallback(this), activity, true);
    }
}
