/*
 * Declares listing, bulk inserting and clearing ProductSort options; getAll returns a raw
 * ArrayList.
 */
package app.database.dao;

import java.util.ArrayList;
import java.util.List;

import app.options.ProductSort;

public interface ProductSortDao {

    ArrayList getAll();

    void insertAll(List<ProductSort> sortEntities);

    void deleteAll();

}
