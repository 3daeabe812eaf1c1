/*
 * Fills a product card with an invoice product's prices, sold quantity and stock. bind looks up
 * the views on every call and writes each price followed by the currency. It shows the discount
 * and purchase rows only when they apply, and shows either the limited stock with its unit or the
 * unlimited text.
 */
package app.launch;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartetia.android.R;
import com.gartetia.android.model.InvoiceProduct;
import com.gartetia.android.model.Unit;
import com.gartetia.android.utils.TextViewWithDecimalPoint;

public class ProductPriceViewHolder implements View.OnClickListener {
    public TextViewWithDecimalPoint discountPriceText;
    public LinearLayout discountPriceLayout;
    public final View itemView;
    public TextViewWithDecimalPoint priceText;
    public TextViewWithDecimalPoint purchasePriceText;
    public LinearLayout purchasePriceLayout;
    public TextViewWithDecimalPoint sellStockText;
    public TextViewWithDecimalPoint stockText;
    public TextView stockUnitText;

    public ProductPriceViewHolder(View view) {
        this.itemView = view;
    }

    /**
     * A null product leaves the view contents as they were, although the lookups still run and the
     * fields are still assigned.
     */
    public void bind(InvoiceProduct invoiceProduct) {
        View view = this.itemView;
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.li_price_parent);
        this.purchasePriceLayout = (LinearLayout) view.findViewById(R.id.li_purchase_price);
        this.discountPriceLayout = (LinearLayout) view.findViewById(R.id.li_discount_price);
        this.priceText = (TextViewWithDecimalPoint) view.findViewById(R.id.txt_price);
        this.purchasePriceText = (TextViewWithDecimalPoint) view.findViewById(R.id.txt_purchase_price);
        this.discountPriceText = (TextViewWithDecimalPoint) view.findViewById(R.id.txt_discount_price);
        this.sellStockText = (TextViewWithDecimalPoint) view.findViewById(R.id.txt_sell_stock);
        this.stockText = (TextViewWithDecimalPoint) view.findViewById(R.id.txt_stock);
        this.stockUnitText = (TextView) view.findViewById(R.id.txt_availableStockUnit);
        if (invoiceProduct != null) {
            long originalPrice = invoiceProduct.getOriginalPrice();
            Long purchasePrice = invoiceProduct.getPurchasePrice();
            long afterDiscountPrice = invoiceProduct.getAfterDiscountPrice();
            // Example: an original price of 1500 shows as 1500, a space and the currency text.
            this.priceText.setText(originalPrice + " " + UiUtils.getCurrency());
            this.discountPriceText.setText(afterDiscountPrice + " " + UiUtils.getCurrency());
            this.purchasePriceText.setText(purchasePrice + " " + UiUtils.getCurrency());
            // The discount row shows when either an after-discount price or a discount flag is
            // present.
            if (!invoiceProduct.hasAfterDiscountPrice() && !invoiceProduct.getHasDiscount()) {
                this.discountPriceLayout.setVisibility(8);
            } else {
                this.discountPriceLayout.setVisibility(View.VISIBLE);
            }
            // A null purchase price counts as 0, so the purchase row is hidden for null, zero or
            // negative prices.
            if ((purchasePrice != null ? purchasePrice.longValue() : 0L) > 0) {
                this.purchasePriceLayout.setVisibility(View.VISIBLE);
            } else {
                this.purchasePriceLayout.setVisibility(View.GONE);
            }
            double soldQuantity = invoiceProduct.getSoldQuantity();
            Unit unit = invoiceProduct.getUnit();
            // soldQuantity is a double, so a quantity of 2 shows as 2.0 followed by a space and
            // the unit title, or by a bare trailing space when there is no unit.
            String str = soldQuantity + " " + (unit != null ? unit.getTitle() : "");
            this.sellStockText.setText(str);
            // For limited stock, str is reused for the unit title, and an empty title hides the
            // unit label.
            if (invoiceProduct.isLimited()) {
                String formatNumber = UiUtils.formatNumber(invoiceProduct.getStock());
                Unit unit2 = invoiceProduct.getUnit();
                if (unit2 != null) {
                    str = unit2.getTitle();
                } else {
                    str = "";
                }
                this.stockUnitText.setText(str);
                if (UiUtils.isNotEmpty(str)) {
                    this.stockUnitText.setVisibility(View.VISIBLE);
                } else {
                    this.stockUnitText.setVisibility(View.GONE);
                }
                this.stockText.setText(formatNumber);
                return;
            }
            // Unlimited stock shows the unlimited text with no unit.
            this.stockText.setText(UiUtils.getString(R.string.unlimited));
            this.stockUnitText.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onClick(View view) {
        view.getId();
    }
}
