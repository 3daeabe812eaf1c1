/*
 * Declares clearing, bulk inserting ProductType objects and reading them back as a raw list.
 */
package app.database.dao;

import app.options.ProductType;

import java.util.ArrayList;
import java.util.List;

public interface ProductTypeDao {
    void deleteAll();

    void insertAll(List<ProductType> list);

    ArrayList getProductTypes();
}
