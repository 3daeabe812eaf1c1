package app.options;

import app.entity.SortEntity;

/**
 * A product sort option ("product_sorts"), stored in sortProduct.
 */
public class ProductSort extends SortEntity {
}
