/*
 * Holds the views of one editable product row, each looked up once by id in the constructor so
 * that bind code elsewhere can fill them through these public final fields. The fields fall into
 * five groups: header captions, a row label and number, the numeric values with their unit and
 * total, the layouts that show or hide whole sections, and the discount block. The class does no
 * binding itself and only keeps the references.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gartetia.android.R;
import com.gartetia.android.utils.TextViewWithDecimalPoint;

public final class EditProductRowHolder extends RecyclerView.ViewHolder {

    public final ImageView editIcon;
    public final TextView productTitleView;
    public final TextView numberTitleView;
    public final TextView priceTitleView;
    public final TextView totalPriceTitleView;

    public final TextView rowTitleView;
    public final TextView rowView;

    public final TextView titleView;
    /**
     * The number, unit price and total price fields use TextViewWithDecimalPoint, while the
     * captions and the unit use plain TextView. Each field type must match the widget class
     * declared in the layout, because the generic findViewById result is cast at assignment and a
     * mismatch throws ClassCastException.
     */
    public final TextViewWithDecimalPoint numberView;
    public final TextViewWithDecimalPoint priceView;
    public final TextView valueUnitView;
    public final TextViewWithDecimalPoint totalPriceView;

    public final LinearLayout parentLayout;
    public final LinearLayout valueLayout;
    public final LinearLayout totalPriceLayout;
    public final LinearLayout unitLayout;

    public final LinearLayout discountLayout;
    public final LinearLayout discountParentLayout;
    public final TextView discountUnitTitleView;
    public final TextView discountPriceView;
    public final TextView discountTitleView;

    /**
     * Each findViewById searches only this inflated row, and an id missing from that layout leaves
     * its field null. Every field is final, so each one must be assigned exactly once here.
     */
    public EditProductRowHolder(@NonNull View view) {
        super(view);

        discountParentLayout = view.findViewById(R.id.li_discountParent);
        discountLayout = view.findViewById(R.id.li_discount);
        editIcon = view.findViewById(R.id.img_edit);

        productTitleView = view.findViewById(R.id.txt_product_title);
        numberTitleView = view.findViewById(R.id.txt_number_title);
        parentLayout = view.findViewById(R.id.li_parent);
        priceTitleView = view.findViewById(R.id.txt_price_title);
        totalPriceTitleView = view.findViewById(R.id.txt_total_price_title);
        rowTitleView = view.findViewById(R.id.txt_row_title);
        rowView = view.findViewById(R.id.txt_row);
        titleView = view.findViewById(R.id.txt_title);
        numberView = view.findViewById(R.id.txt_number);
        priceView = view.findViewById(R.id.txt_price);
        valueUnitView = view.findViewById(R.id.txt_value_unit);
        totalPriceView = view.findViewById(R.id.txt_total_price);
        valueLayout = view.findViewById(R.id.li_value);
        totalPriceLayout = view.findViewById(R.id.li_total_price);
        unitLayout = view.findViewById(R.id.li_unit);
        discountUnitTitleView = view.findViewById(R.id.txt_discountUnitTitle);
        discountPriceView = view.findViewById(R.id.txt_discount_price);
        discountTitleView = view.findViewById(R.id.txt_discount_title);

    }
}
