package androidx.appcompat.widget;

import com.gartetia.android.model.CartItem;
import com.gartetia.android.model.Product;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The app's own cart of the invoice being built (not an AppCompat class; the name is the one the
 * code uses): a = the CartItem list, b = the products they came from by product id. One instance,
 * shared by the screens that add products to an invoice; c holds it until it is reset.
 */
public final class l_2 {

    public static l_2 c;

    public Object a = new ArrayList<CartItem>();
    public Object b = new HashMap<Integer, Product>();

    public static l_2 a() {
        if (c == null) {
            c = new l_2();
        }
        return c;
    }

    /** The cart item of the given product model, or null. */
    public CartItem b(Integer productModelId) {
        for (CartItem item : (ArrayList<CartItem>) a) {
            if (item.getProductModel() != null && productModelId.equals(item.getProductModel().getId())) {
                return item;
            }
        }
        return null;
    }

    /** The product the cart holds under this product id, or null. */
    public Product e(int productId) {
        return (Product) ((HashMap) b).get(productId);
    }
}
