package app.launch;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.gartetia.android.model.InvoiceProduct;
import com.gartetia.android.model.Product;

import app.bottomsheet.SetProductModelValueBottomSheet;
import app.network.ApiFactory;

/**
 * The stock of a product's models, as SetProductModelValueBottomSheet sets it: unlimited, or a
 * typed value through StockValueBottomSheet. select sends it to products/increase-stock.
 */
public final class ProductValueDialog {
    public final FragmentActivity activity;
    public final Product product;

    public ProductValueDialog(FragmentActivity activity, Product product) {
        this.activity = activity;
        this.product = product;
    }

    /**
     * A limited choice adds value to the stock of the model at priceIndex; an unlimited one sends
     * no stock. The dialog closes once the server has taken it.
     */
    public static void select(ProductValueDialog owner, boolean limited, double value, Dialog dialog, View view, int priceIndex) {
        InvoiceProduct model = owner.product.getModels().get(priceIndex);
        UiUtils.setLoading(view, true);
        UiUtils.enqueue(ApiFactory.getApi().increaseProductModelStock(model.getId(), limited ? Double.valueOf(value) : null, limited),
                new StockIncreaseCallback(dialog, view), owner.activity, false);
    }

    /**
     * What the stock sheets report to: the owner and the model's index, with the product, its
     * title and its stock text that the typed-value sheet shows.
     */
    public static final class Listener implements SetProductModelValueBottomSheet.ValueSelectionListener {
        public final ProductValueDialog owner;
        public final int priceIndex;
        public final String stockText;
        public final Product product;
        public final String title;

        public Listener(ProductValueDialog owner, int priceIndex, String stockText, Product product, String title) {
            this.owner = owner;
            this.priceIndex = priceIndex;
            this.stockText = stockText;
            this.product = product;
            this.title = title;
        }
    }
}
