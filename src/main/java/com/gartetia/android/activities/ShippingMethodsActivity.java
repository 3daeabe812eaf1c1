/*
 * Lists shipping methods (Offer items) and opens screens to add or edit them. onCreate wires both
 * add controls and builds the ShippingMethodsLoader used to launch child screens. It also binds
 * the adapter to the shippingMethods list and requests the shipping method group, whose response
 * goes to ShippingMethodsCallback2. onBackPressed either finishes normally or, when returnResult
 * is set, returns an OK result.
 */
package com.gartetia.android.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gartetia.android.R;
import com.gartetia.android.model.Offer;

import java.util.ArrayList;

import app.launch.UiUtils;
import app.network.ApiFactory;
import app.ui.adapter.ShippingMethodAdapter;

import app.listeners.ShippingMethodsCallback;
import app.listeners.ShippingMethodsCallback2;
import app.listeners.ShippingMethodsLoader;

public class ShippingMethodsActivity extends AppCompatActivity implements View.OnClickListener {
    public static final int UNSET_VALUE = 0;
    public RecyclerView shippingList;
    public TextView addButton;
    public FrameLayout addItemFrame;
    public ShippingMethodsActivity context;
    public LinearLayout emptyView;
    public ShippingMethodAdapter shippingAdapter;
    /**
     * Final list handed to the adapter, so both refer to this one instance.
     */
    public final ArrayList<Offer> shippingMethods = new ArrayList<>();
    /**
     * Defaults to false, so back behaves normally unless something sets it.
     */
    public boolean returnResult;
    public ShippingMethodsLoader launcher;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shipping_method_group);

        addItemFrame = findViewById(R.id.frm_add_new_item);
        shippingList = findViewById(R.id.rec_shipping_methods);
        emptyView = findViewById(R.id.ll_emptyWebsiteShippingMethod);
        addButton = findViewById(R.id.txt_addShippingMethod);

        addItemFrame.setOnClickListener(this);
        addButton.setOnClickListener(this);
        context = this;
        launcher = new ShippingMethodsLoader(this,this);
        UiUtils.setupToolbar(this, null, UiUtils.getResString(R.string.shippingMethodTitle), 0, true);
        shippingAdapter = new ShippingMethodAdapter(context, shippingMethods, new ShippingMethodsCallback(this));
        UiUtils.setLinearLayout(1, shippingList);
        shippingList.setAdapter(shippingAdapter);
        UiUtils.toggleLoading(UiUtils.getContentView(this), true);
        UiUtils.enqueue(ApiFactory.getApi().getShippingMethodGroup(), new ShippingMethodsCallback2(this), context, true);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Both add controls fall through to the same call; a null item means a new shipping
            // method.
            case R.id.frm_add_new_item:
            case R.id.txt_addShippingMethod:
                openShippingMethod(null);
                break;
        }
    }

    /**
     * A non-null item opens EditShopPostMethodActivity and null opens AddShopPostMethodActivity.
     * The item goes in the "shippingMethod" extra either way, null included, and the launch runs
     * through the loader built in onCreate.
     */
    public final void openShippingMethod(Offer item) {
        Intent intent;
        if(item!=null)   intent = new Intent(context, EditShopPostMethodActivity.class);
        else intent = new Intent(context, AddShopPostMethodActivity.class);
        intent.putExtra("shippingMethod", item);
        launcher.launch(intent);
    }

    @Override
    public final void onBackPressed() {
        // With returnResult set, back sets RESULT_OK with requestCode 15 in the data and finishes,
        // but only while UiUtils.isAlive accepts the activity; otherwise the press does nothing.
        if (returnResult) {
            if (UiUtils.isAlive(context)) {
                Intent res = new Intent();
                res.putExtra("requestCode", 15);
                setResult(RESULT_OK, res);
                context.finish();
            }
        } else super.onBackPressed();
    }
}
