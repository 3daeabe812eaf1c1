/*
 * Runs the add-or-edit screen for a physical product. On creation it wires a unit picker, a
 * price-fields binder and a models list into the base screen. On submit it checks the inputs and
 * that a unit was chosen, then hands over to the base class's onPrepare step. The request it
 * builds carries the chosen unit's id, or 0 when none is chosen. The unit picker is only created
 * in onCreate, so createRequest, onSubmit and onClick rely on onCreate having run first.
 */
package app.listeners;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import app.dto.ProductOptions;
import app.launch.PriceFieldsBinder;
import app.launch.UiUtils;
import app.launch.UnitPicker;
import app.network.ApiFactory;
import app.network.ApiResponse;
import app.ui.adapter.StuffModelAdapter;
import com.gartetia.android.R;
import com.gartetia.android.activities.BaseAddOrEditProductActivity;
import com.gartetia.android.model.InvoiceProduct;
import com.gartetia.android.model.Unit;
import com.gartetia.android.utils.MyApplication;
import com.gartetia.android.webservice.Api;

public class AddOrEditProductActivity extends BaseAddOrEditProductActivity {

    /**
     * Created in onCreate; its selectedUnit is read at submit and request time.
     */
    public UnitPicker unitHelper;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_base_stuff;
    }

    @Override
    public final retrofit2.Call<ApiResponse<ProductOptions>> createRequest() {
        Api api = ApiFactory.getApi();
        Unit unit = unitHelper.selectedUnit;
        // A missing unit becomes id 0, the same value onSubmit treats as no unit chosen.
        int unitId = unit != null ? unit.getId() : 0;
        return api.editProduct(buildProduct("PRODUCT", unitId));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((LinearLayout) findViewById(R.id.li_select_product_unit)).setOnClickListener(this);
        unitHelper = new UnitPicker(getRootView(), activity);
        singleModel = new PriceFieldsBinder(getRootView(), activity);
        unitHelper.listener = new SortDialogCallback(this);
        modelsAdapter = new StuffModelAdapter(activity, productModels);
        UiUtils.setLinearLayout(1, modelsRecycler);
        modelsRecycler.setAdapter(modelsAdapter);
        String title = UiUtils.getStringRes(R.string.haveModelForThisProductTitle);
        haveModelTitle.setText(title);
        String desc = UiUtils.getStringRes(R.string.writeDescForStuff);
        descriptionTitle.setText(desc);
        // The price fields start from an empty product.
        singleModel.bindProduct(new InvoiceProduct());
    }

    @Override
    public final void onSubmit() {
        if (validateInputs()) {
            Unit unit = unitHelper.selectedUnit;
            int unitId = unit != null ? unit.getId() : 0;
            // The unit is checked only after the general inputs pass, and model prices and
            // discounts only once a unit is set; each failed check stops the ones after it.
            if (unitId == 0) {
                Context ctx = MyApplication.appContext;
                UiUtils.showToast(activity, ctx.getString(R.string.productUnitToastError));
            } else if (validateModelPrices() && validateDiscounts()) {
                onPrepare();
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.li_select_product_unit) {
            unitHelper.openUnitPicker();
        }
    }
}
