/*
 * Binds CartItem rows into the product_item layout as read-only lines. Each line shows the title
 * with an optional colored model title, the quantity with an optional unit label, the unit and
 * total prices, and a discount column. The parent ProductItemAdapter's bindProduct runs first, and
 * this class then overwrites the shared views and hides the edit icon. Holder creation records the
 * quantity view's inflated padding once, and each bind restores it or clears it depending on
 * whether a unit is shown.
 */
package app.ui.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gartetia.android.R;
import com.gartetia.android.model.CartItem;
import com.gartetia.android.model.Unit;
import com.gartetia.android.utils.MyApplication;

import java.util.ArrayList;

import androidx.core.content.ContextCompat;
import app.launch.UiUtils;

public final class ProductAdapter2 extends ProductItemAdapter {


  public interface ProductListener {
  }

  // Quantity view padding as inflated from the layout, used when a unit label follows it.
  private int[] numberPadding;


  public ProductAdapter2(Context _context, ArrayList<CartItem> _items) {
    super(_context, _items, null);
  }


  @Override
  public final void onBindViewHolder(EditProductRowHolder holder_, int position) {

    EditProductRowHolder holder = (EditProductRowHolder) holder_;
    // The parent's bind runs first, so the values set below replace whatever it wrote into the
    // same views.
    super.bindProduct(holder, position);

    CartItem item = items.get(position);

    holder.editIcon.setVisibility(View.GONE);

    // Show total price:
    String totalPrice = String.valueOf(( item.getTotalFinalPrice() ));
    holder.totalPriceView.setText(totalPrice);

    // Show unit price:
    String unitPrice = String.valueOf(( item.getProductModelOriginalPrice() ));
    holder.priceView.setText(unitPrice);

    // Show unit name:
    Unit unit = item.getUnit();

    // A recycled holder may come from either case, so both branches set padding and visibility.
    // With a unit, the layout's original padding comes back; without one, padding drops to 0.
    if (unit != null) {
      holder.numberView.setPadding(numberPadding[0], numberPadding[1], numberPadding[2], numberPadding[3]);
      holder.valueUnitView.setVisibility(View.VISIBLE);
      holder.valueUnitView.setText(unit.getTitle());
    }
    else {
      holder.numberView.setPadding(0, 0, 0, 0);
      holder.valueUnitView.setVisibility(View.GONE);
    }

    // Show product title:
    SpannableStringBuilder ssb = new SpannableStringBuilder();
    ssb.append(item.getProductTitle());

    // The model title goes on a second line, colored colorPrimaryLight over its full length. For
    // example, "Shirt" and "Blue" become "Shirt\nBlue" with only "Blue" colored.
    if (UiUtils.hasText(item.getProductModelTitle())) {

      ssb.append("\n");

      String title = item.getProductModelTitle();
      SpannableString ss = new SpannableString(title);
      ForegroundColorSpan blueForegroundBlue = new ForegroundColorSpan(
          ContextCompat.getColor(MyApplication.appContext, R.color.colorPrimaryLight));

      ss.setSpan(blueForegroundBlue, 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      ssb.append(ss);
    }

    holder.titleView.setText(ssb);

    // Show number of products:
    holder.numberView.setText(String.valueOf(item.getQuantity()));

    // Only the row at position 0 shows the discount column title, so it appears once at the top of
    // the list.
    if (position == 0) {
      holder.discountTitleView.setVisibility(View.VISIBLE);
    }
    else {
      holder.discountTitleView.setVisibility(View.GONE);
    }

    long per = item.getTotalDiscountAmount();
    // A product without a discount shows "-" and hides the unit title. Otherwise the total
    // discount amount is formatted by UiUtils.formatPrice.
    String discountText = (!item.getProductModel().getHasDiscount()) ? "-" : UiUtils.formatPrice(per);

    if (!item.getProductModel().getHasDiscount()) {
      holder.discountUnitTitleView.setVisibility(View.GONE);
    }
    else {
      holder.discountUnitTitleView.setVisibility(View.VISIBLE);
    }

    holder.discountPriceView.setText(discountText);
  }

  @Override
  public final EditProductRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {

    return createProductViewHolder(parent);
  }


  @Override
  public final EditProductRowHolder createProductViewHolder(ViewGroup parent) {

    View row = LayoutInflater.from(context).inflate(R.layout.product_item, parent, false);

    EditProductRowHolder holder = new EditProductRowHolder(row);

    // The padding is captured from the first holder inflated, before any bind changes it. All rows
    // use the same layout, so this one snapshot serves every row.
    if (numberPadding == null) {
      View numberView = holder.numberView;
      numberPadding = new int[] { numberView.getPaddingLeft(), numberView.getPaddingTop(),
          numberView.getPaddingRight(), numberView.getPaddingBottom() };
    }

    return holder;
  }
}
