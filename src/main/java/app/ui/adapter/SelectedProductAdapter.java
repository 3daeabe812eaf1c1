/*
 * Binds cart rows on top of ProductItemAdapter. After the base bindProduct, it fills in the total
 * price, quantity, row number, unit title, price, title (with the model name in gray) and
 * discount, and picks the edit or delete icon from deleteMode. The product is looked up by id
 * through drawableManager, and the unit, price and title are set only when that lookup returns a
 * product. numberPadding stores the quantity view's original padding, captured the first time a
 * service row clears it, so later non-service rows can restore it.
 */
package app.ui.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.l_2;
import androidx.recyclerview.widget.RecyclerView;

import com.gartetia.android.R;
import com.gartetia.android.model.CartItem;
import com.gartetia.android.model.InvoiceProduct;
import com.gartetia.android.model.Product;
import com.gartetia.android.model.Unit;

import androidx.core.content.ContextCompat;
import app.launch.UiUtils;
import app.listeners.AddProductForInvoiceCallback;

import java.util.ArrayList;
import java.util.List;

public final class SelectedProductAdapter extends ProductItemAdapter {

    public final l_2 drawableManager = l_2.a();
    public boolean deleteMode;
    /**
     * Left, top, right and bottom padding of the quantity view; null until the first service row
     * is bound.
     */
    private int[] numberPadding;

    public SelectedProductAdapter(Context context, ArrayList<CartItem> items,
            AddProductForInvoiceCallback callback) {
        super(context, items, callback);
    }

    @Override
    public void onBindViewHolder(EditProductRowHolder holder, int position) {
        EditProductRowHolder h = (EditProductRowHolder) holder;
        super.bindProduct(h, position);
        // The item and row number come from getAdapterPosition instead of the position argument.
        int position2 = h.getAdapterPosition();
        CartItem item = items.get(position2);
        InvoiceProduct subItem = item.getProductModel();
        Product product = drawableManager.e(subItem.getProductId());

        double quantity = item.getQuantity();
        // The total is price times quantity, truncated toward zero: a price of 1500 with quantity
        // 2.5 gives 3750, and a price of 7 with quantity 0.5 gives 3.
        long price = InvoiceProduct.effectivePrice(item.getProductModel());
        long total = (long) (price * quantity);
        h.totalPriceView.setText(String.valueOf(total));

        h.numberView.setText(String.valueOf(item.getQuantity()));

        h.parentLayout.setOnClickListener(new OptionClickListener(this, item, h));

        h.rowView.setText("" + (position2 + 1));
        if (product != null) {
            TextView valueUnit = h.valueUnitView;
            // Non-service rows restore the saved padding and show the unit title. Service rows
            // save the padding once, then clear it and hide the unit.
            if (!product.isService()) {
                if (numberPadding != null) {
                    h.numberView.setPadding(numberPadding[0], numberPadding[1], numberPadding[2],
                            numberPadding[3]);
                }
                valueUnit.setVisibility(View.VISIBLE);
                Unit unit = product.getUnit();
                List<Unit> allUnits = priceFormatter.units.getData();
                String title = null;
                // The unit title is found by matching ids in the formatter's unit list. With no
                // match the title stays null, and setText(null) leaves the view empty.
                for (int i = 0; i < allUnits.size(); i++) {
                    Unit unit1 = allUnits.get(i);
                    if (unit.getId() == unit1.getId()) {
                        title = unit1.getTitle();
                        break;
                    }
                }
                valueUnit.setText(title);
            } else {
                if (numberPadding == null) {
                    numberPadding = new int[] {h.numberView.getPaddingLeft(),
                            h.numberView.getPaddingTop(), h.numberView.getPaddingRight(),
                            h.numberView.getPaddingBottom()};
                }
                h.numberView.setPadding(0, 0, 0, 0);
                valueUnit.setVisibility(View.GONE);
            }

            // The price column shows the original price, not the effective price used for the
            // total.
            long price2 = item.getProductModel().getOriginalPrice();
            h.priceView.setText(String.valueOf(price2));

            SpannableStringBuilder stringBuilder = new SpannableStringBuilder();

            String mainTitle = product.getTitle();
            stringBuilder.append(mainTitle);

            // The model name goes on a second line and is colored gray over its whole length.
            if (product.hasMultipleModels()) {
                stringBuilder.append("\n");
                String modelTitle = item.getProductModel().getTitle();
                SpannableString modelSpannable = new SpannableString(modelTitle);
                ForegroundColorSpan colorSpan =
                        new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorGray3));
                modelSpannable.setSpan(colorSpan, 0, modelTitle.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                stringBuilder.append(modelSpannable);
            }

            h.titleView.setText(stringBuilder);
        }

        View discountTitle = h.discountTitleView;
        // Only the first row shows the discount title.
        if (position2 == 0) {
            discountTitle.setVisibility(View.VISIBLE);
        } else {
            discountTitle.setVisibility(View.GONE);
        }

        boolean hasDiscount = item.getProductModel().getHasDiscount();
        long originalPrice = item.getProductModel().getOriginalPrice();
        long price2 = item.getProductModel().getAfterDiscountPrice();

        // The discount per unit is the original price minus the discounted price.
        if (hasDiscount) {
            // A discounted price of 0 leaves the full original price as the per-unit discount, and
            // a discounted price equal to the original gives 0. For example, an original of 1000
            // and a discounted price of 800 give 200 per unit, so a quantity of 3 shows 600.
            if (price2 != 0) {
                if (price2 != originalPrice) {
                    originalPrice = originalPrice - price2;
                } else {
                    originalPrice = 0;
                }
            }
        } else {
            originalPrice = 0;
        }

        // The product is truncated to a whole number, like the total above.
        long discount = (long) (item.getQuantity() * originalPrice);

        hasDiscount = item.getProductModel().getHasDiscount();
        // Rows without a discount show a dash and hide the discount unit title.
        String discountStr = hasDiscount ? UiUtils.formatPrice(discount) : "-";
        h.discountPriceView.setText(discountStr);

        View discountUnitTitle = h.discountUnitTitleView;
        if (!hasDiscount) {
            discountUnitTitle.setVisibility(View.GONE);
        } else {
            discountUnitTitle.setVisibility(View.VISIBLE);
        }

        // deleteMode only chooses which drawable is shown; the icon is made visible in both cases.
        if (deleteMode) {
            h.editIcon.setImageDrawable(UiUtils.getDrawable(R.drawable.ic_delete_red));
        } else {
            h.editIcon.setImageDrawable(UiUtils.getDrawable(R.drawable.ic_edit_phone_number));
        }
        h.editIcon.setVisibility(View.VISIBLE);
    }
}
