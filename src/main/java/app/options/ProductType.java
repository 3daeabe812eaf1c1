package app.options;

import app.entity.InvoiceItem;

/**
 * A product type ("product_types"), stored in productTypes.
 */
public class ProductType extends InvoiceItem {
}
