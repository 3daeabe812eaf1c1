/*
 * Bottom sheet that asks whether a product model's stock is unlimited or an entered value, for a
 * ProductValueDialog reached through the listener. The unlimited row applies the choice at once
 * through ProductValueDialog.select. The value row hands off to a StockValueBottomSheet that
 * carries the listener's price index, stock text, product and title.
 */
package app.bottomsheet;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.gartetia.android.R;

import app.launch.ProductValueDialog;
import app.launch.StockValueListener;
import app.launch.UiUtils;

@SuppressLint("NonConstantResourceId")
public class SetProductModelValueBottomSheet extends BaseBottomSheet implements View.OnClickListener {

    public LinearLayout unlimitedLayout, insertValueLayout;
    /**
     * Must be a ProductValueDialog.Listener, because both rows cast it to reach the owning dialog
     * and its price index.
     */
    public ValueSelectionListener listener;
    public interface ValueSelectionListener {

    }

    @Override
    public void onClick(View v) {
        Dialog dialog;

        switch (v.getId()) {
            case R.id.li_unlimited:
                dialog = SetProductModelValueBottomSheet.this.getDialog();
                ProductValueDialog.select(((ProductValueDialog.Listener) listener).owner, false, 0.0, dialog, getView(), ((ProductValueDialog.Listener) listener).priceIndex);
                // A DefaultBottomSheet instance stays open here; any other instance closes after
                // the selection.
                if (!(this instanceof DefaultBottomSheet))
                    dismiss();
                break;
            case R.id.li_insert_value:
                ProductValueDialog.Listener listener2 = ((ProductValueDialog.Listener) listener);
                ProductValueDialog owner = listener2.owner;
                // The new sheet's listener is built from the same owner and price index held by
                // this sheet's listener.
                StockValueListener stockValueListener = new StockValueListener(owner, listener2.priceIndex);
                Bundle bundle = new Bundle();
                bundle.putString("stockText", listener2.stockText);
                bundle.putParcelable("product", listener2.product);
                bundle.putString("title", listener2.title);
                StockValueBottomSheet stockValueBottomSheet = new StockValueBottomSheet();
                stockValueBottomSheet.listener = stockValueListener;
                stockValueBottomSheet.setArguments(bundle);
                // The value sheet is shown through the owner activity's fragment manager, then
                // this sheet closes, leaving only the value sheet on screen.
                stockValueBottomSheet.show(owner.activity.getSupportFragmentManager(), null);
                dismiss();
                break;

        }


    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.set_product_model_value_bottomsheet, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        UiUtils.setupDialogTitle(getDialog(), view, UiUtils.getString(R.string.valueOfAvailebleWithoutQuatation));

        unlimitedLayout = (LinearLayout) view.findViewById(R.id.li_unlimited);
        insertValueLayout = (LinearLayout) view.findViewById(R.id.li_insert_value);

        unlimitedLayout.setOnClickListener(this);
        insertValueLayout.setOnClickListener(this);
    }
}
