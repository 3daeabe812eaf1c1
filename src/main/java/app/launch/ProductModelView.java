package app.launch;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import app.dto.PriceInfo;

import com.gartetia.android.R;
import com.gartetia.android.model.InvoiceProduct;
import com.gartetia.android.model.Product;
import com.gartetia.android.utils.EditTextWithDecimalPoint;

import java.text.DecimalFormat;

/**
 * The amount part of a product-model sheet: the amount field with its plus and minus steps, the
 * model's stock, the discount of its price and the row that removes the item.
 */
public final class ProductModelView implements View.OnClickListener {

    /** What the sheet does when the view's state changes. */
    public interface Callbacks {
        void onCancelled();

        void onEditDisabled();

        void onPriceChanged(PriceInfo result);

        void onModelUpdate();

        void onStockRefresh();

        void onEditEnabled();

        void onDismissRequested();
    }

    public final FragmentActivity activity;
    public final Callbacks callbacks;
    public final PriceInput priceInput = new PriceInput();
    public final EditTextWithDecimalPoint priceField;
    public final TextView quantityText;
    public final TextView countTitle;
    public final TextView stockLabelView;
    public final TextView discountText;
    public final LinearLayout nonInvoiceLayout;

    public ProductModelView(FragmentActivity activity, View root, Callbacks callbacks) {
        this.activity = activity;
        this.callbacks = callbacks;
        priceField = root.findViewById(R.id.edt_product_count);
        quantityText = priceField;
        countTitle = root.findViewById(R.id.txt_modelValueAvailableText);
        stockLabelView = root.findViewById(R.id.txt_model_value_available);
        discountText = root.findViewById(R.id.txt_discount);
        nonInvoiceLayout = root.findViewById(R.id.li_delete_product);
        root.findViewById(R.id.li_price_plus).setOnClickListener(this);
        root.findViewById(R.id.li_price_mines).setOnClickListener(this);
        nonInvoiceLayout.setOnClickListener(this);
    }

    public static void setStockLabel(TextView view, String label) {
        view.setText(label);
    }

    /** The amount typed, 0 when the field holds no number. */
    public double getPrice() {
        try {
            return Double.parseDouble(priceField.getTextWithoutDecimalFormats());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** An amount over the stock of a tracked model is shown in red. */
    public void updatePrices(double amount, double stock, boolean tracking) {
        int color = tracking && amount > stock ? R.color.colorRed : R.color.colorGray2;
        priceField.setTextColor(ContextCompat.getColor(activity, color));
    }

    /** Shows the discount of the model's price, or hides it when the price has none. */
    public void setDiscount(double discount, boolean useDiscount) {
        if (useDiscount && discount > 0) {
            discountText.setText(UiUtils.getString(R.string.discountPriceInTomanWithColon) + " " + UiUtils.formatPrice((long) discount));
            discountText.setVisibility(View.VISIBLE);
        } else {
            discountText.setVisibility(View.GONE);
        }
    }

    public void setStockText(String text) {
        stockLabelView.setText(text);
    }

    /** The amount as typed, kept while the model's stock is shown again. */
    public String getState() {
        return priceField.getText().toString();
    }

    /** Shows the stock of the product's model with the given id and keeps the typed amount. */
    public void updateModel(String state, String title, Product product, Integer modelId) {
        for (InvoiceProduct model : product.getProductModels()) {
            if (modelId.equals(model.getId())) {
                setStockText(UiUtils.formatStockText(title, new DecimalFormat("#.##").format(model.getStock()), product.hasMultipleModels()));
            }
        }
        priceField.setText(state);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.li_price_plus) {
            UiUtils.changeCount(activity, priceField, true);
        } else if (id == R.id.li_price_mines) {
            UiUtils.changeCount(activity, priceField, false);
        } else if (id == R.id.li_delete_product) {
            callbacks.onDismissRequested();
        }
    }
}
