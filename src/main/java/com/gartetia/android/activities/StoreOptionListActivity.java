/*
 * Shows the store options of one product in a vertical list and lets the user submit them.
 * onCreate inflates the layout and builds an adapter over the shared options list. It then shows
 * the loading view and sends a getStoreOptions request for the "productId" extra, which is 0 when
 * absent, with a StoreOptionListSubscriber bound to this activity. The submit button gets a
 * StoreOptionCallback bound to the same activity. Those helpers reach back through the public
 * fields, and hideProgress turns off both the loading view and the progress view.
 */
package com.gartetia.android.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.gartetia.android.R;
import com.gartetia.android.model.AttributeType;

import java.util.ArrayList;

import app.launch.UiUtils;
import app.listeners.StoreOptionCallback;
import app.listeners.StoreOptionListHolder;
import app.listeners.StoreOptionListSubscriber;
import app.network.ApiFactory;
import app.ui.adapter.StoreOptionAdapter3;

public class StoreOptionListActivity extends AppCompatActivity {

    public RecyclerView optionsRecycler;


    /**
     * The adapter is built over this same list instance, so it is final; refill it in place rather
     * than replacing it.
     */
    public final ArrayList<AttributeType> options = new ArrayList<>();

    public Long selectedId;
    public Long pendingId;
    public StoreOptionAdapter3 adapter;
    public StoreOptionListActivity activityRef;

    public boolean isLoading;
    public long lastLoadTime;
    public final static int defaultCode=0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_option_list);
        // Must be set first, because getRootView, the toolbar setup and the adapter all read
        // activityRef.
        activityRef=this;

        optionsRecycler=findViewById(R.id.rec_options);

        UiUtils.setupToolbar(activityRef,getRootView(), UiUtils.getString(R.string.add_color_size_and_model),0,true);
        adapter=new StoreOptionAdapter3(activityRef,options,new StoreOptionListHolder(this));


        optionsRecycler.setLayoutManager(new LinearLayoutManager(activityRef, OrientationHelper.VERTICAL, false));
        optionsRecycler.setAdapter(adapter);


        UiUtils.showLoading(getRootView(),true);
        UiUtils.enqueue(ApiFactory.getApi().getStoreOptions(getIntent().getIntExtra("productId",0)),new StoreOptionListSubscriber(this),activityRef,true);
        UiUtils.setupBottomButton(UiUtils.getString(R.string.submit), activityRef, getRootView(), R.drawable.ripple_primary_r10, new StoreOptionCallback(this));




    }




    public final View getRootView(){
        return UiUtils.getRootView(activityRef);
    }


    public static void hideProgress(StoreOptionListActivity activityRef){
        UiUtils.showLoading(activityRef.getRootView(), false);
        UiUtils.showProgress(activityRef.getRootView(), false);
    }


}
