package ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.gartetia.android.R;
import com.gartetia.android.activities.SelectProductsBulkPriceActivity;
import com.gartetia.android.model.PriceOption;
import com.gartetia.android.model.ProductItem;

import java.util.ArrayList;

import app.launch.UiUtils;
import helpers.OptionDialogHelper;

/**
 * Base of the product forms that act on many products at once (bulk price update, Excel export): the
 * subclass's layout with a toolbar titled by getSubtitleText and a bottom button titled by
 * getActionTitle. The button runs onConfirm, which by default checks the inputs and submits them.
 * Where the layout has a products row (R.id.frm_scope), the change is for all products or for the
 * product models picked in SelectProductsBulkPriceActivity (selectedScope, getSelection).
 */
public abstract class BaseFormActivity extends AppCompatActivity implements View.OnClickListener {

    public static final int SELECT_PRODUCTS = 41;
    public BaseFormActivity activity;
    public PriceOption selectedScope;
    public TextView scopeText;
    public final ArrayList<ProductItem> selectedProducts = new ArrayList<>();

    public abstract int getLayoutId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        activity = this;
        selectedScope = scope(1, R.string.all_products, "all");
        bindViews();
        UiUtils.setupToolbar(this, null, getSubtitleText(), 0, true);
        UiUtils.setupBottomButton(getActionTitle(), this, null, R.drawable.ripple_primary_r10, this::onConfirm);
        onViewsReady();
    }

    public void bindViews() {
        scopeText = findViewById(R.id.txt_scope);
        if (scopeText != null) {
            scopeText.setText(selectedScope.title);
            findViewById(R.id.frm_scope).setOnClickListener(this);
        }
    }

    private PriceOption scope(int id, int title, String value) {
        PriceOption option = new PriceOption();
        option.id = id;
        option.title = getString(title);
        option.value = value;
        return option;
    }

    public void onViewsReady() {
    }

    public String getActionTitle() {
        return getConfirmText();
    }

    public String getSubtitleText() {
        return getExportMessage();
    }

    public String getExportMessage() {
        return null;
    }

    public String getConfirmText() {
        return null;
    }

    public void onConfirm() {
        if (validateInputs()) submitPrices();
    }

    public boolean validateInputs() {
        return selectedScope != null;
    }

    public void submitPrices() {
    }

    /** The product model ids acted on; empty when the change is for all products. */
    public ArrayList<Integer> getSelection() {
        ArrayList<Integer> ids = new ArrayList<>();
        if ("selected".equals(selectedScope.value)) {
            for (ProductItem product : selectedProducts) ids.add(product.id);
        }
        return ids;
    }

    /** What shows the submit's loading: the screen, whose loading view covers the form. */
    public View getSubmitButton() {
        return UiUtils.getRootView(this);
    }

    /** Shows or hides a field's error under its frame, with the frame's error background. */
    public void setFieldValid(boolean valid, TextView errorText, FrameLayout parent) {
        errorText.setVisibility(valid ? View.GONE : View.VISIBLE);
        if (!valid) errorText.setText(UiUtils.getString(R.string.inputError));
        parent.setBackground(UiUtils.getDrawable(valid ? R.drawable.round_input_r15 : R.drawable.round_input_error_r15));
    }

    /** The products row: all products, or the product models picked in the selection list. */
    @Override
    public void onClick(View view) {
        if (view.getId() != R.id.frm_scope) return;
        ArrayList<PriceOption> options = new ArrayList<>();
        options.add(scope(1, R.string.all_products, "all"));
        options.add(scope(2, R.string.selected_products, "selected"));
        OptionDialogHelper.show(this, getString(R.string.products), options, selectedScope, option -> {
            if (option.value.equals("all")) {
                selectedScope = option;
                scopeText.setText(option.title);
            } else {
                startActivityForResult(new Intent(this, SelectProductsBulkPriceActivity.class)
                        .putExtra("selectedProductModels", new ArrayList<>(selectedProducts)), SELECT_PRODUCTS);
            }
        });
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != SELECT_PRODUCTS || resultCode != RESULT_OK || data == null) return;
        selectedProducts.clear();
        selectedProducts.addAll((ArrayList<ProductItem>) data.getSerializableExtra("selectedProductModels"));
        // No model picked is a change for all products again.
        selectedScope = selectedProducts.isEmpty() ? scope(1, R.string.all_products, "all")
                : scope(2, R.string.selected_products, "selected");
        scopeText.setText(selectedProducts.isEmpty() ? selectedScope.title
                : getString(R.string.selected_products_count, selectedProducts.size()));
    }
}
