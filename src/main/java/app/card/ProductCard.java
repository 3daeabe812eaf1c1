package app.card;

import android.view.View;
import android.widget.TextView;

import com.gartetia.android.R;
import com.gartetia.android.model.InvoiceProduct;

import app.launch.UiUtils;

/**
 * The title row of a product model's card: the model's title, or "Model N" for an untitled one.
 */
public class ProductCard {

    public final TextView titleText;
    public int position;

    public ProductCard(View itemView) {
        titleText = itemView.findViewById(R.id.txt_modelTitle);
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void bindProduct(InvoiceProduct product) {
        String title = product.getTitle();
        titleText.setText(UiUtils.isNotEmpty(title) ? title : UiUtils.getString(R.string.modelTitle) + " " + (position + 1));
    }
}
