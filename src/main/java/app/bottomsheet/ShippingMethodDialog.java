/*
 * Bottom list sheet that lists shipping methods loaded from the app database and pre-selects
 * selectedId. It reports a tapped Offer through ShippingMethodCallback and reports its own
 * dismissal to listener through onDismiss.
 */
package app.bottomsheet;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.gartetia.android.R;
import com.gartetia.android.database.AppDatabase;
import com.gartetia.android.utils.MyApplication;

import java.util.ArrayList;

import app.launch.UiUtils;
import app.ui.adapter.BaseItemAdapter;
import app.ui.adapter.CarriageForwardAdapter;

public class ShippingMethodDialog extends BottomListSheet {
    public FragmentActivity activity;
    public final ArrayList<Object> shippingMethods = new ArrayList<>();
    /**
     * Must be set before the sheet is dismissed, because onDismiss calls it without a null check.
     */
    public ShippingMethodListener listener = null;
    public CarriageForwardAdapter adapter = null;
    /**
     * Set by the caller before the sheet is shown; 0 means no pre-selection.
     */
    public int selectedId = 0;

    public interface ShippingMethodListener extends BaseItemAdapter.OnObjectClickListener {
        void onDismiss();
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        this.listener.onDismiss();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.activity = getActivity();
        setTitle(MyApplication.appContext.getString(R.string.choose_shipping_method));
        ArrayList<Object> arrayList = this.shippingMethods;
        ShippingMethodCallback shippingMethodCallback = new ShippingMethodCallback(this);
        this.adapter = new CarriageForwardAdapter(this.activity, arrayList, shippingMethodCallback);
        UiUtils.setLinearLayout(1, this.recyclerView);
        this.recyclerView.setAdapter(this.adapter);
        // Read directly from arrayListDao inside this call, each time the view is created.
        ArrayList data = AppDatabase.getInstance(MyApplication.appContext).arrayListDao().getData();
        // Cleared before adding so that a recreated view does not duplicate the rows already held
        // by this field.
        arrayList.clear();
        UiUtils.addAllItems(this.adapter, arrayList, data);
        int i = this.selectedId;
        if (i != 0) {
            this.adapter.selectById(i);
        }
        // Enabled only after the initial selection has been applied.
        this.adapter.selectionEnabled = true;
    }
}
