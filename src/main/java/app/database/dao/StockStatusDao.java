/*
 * Declares listing, bulk inserting and clearing stock status entries held as NamedItem values.
 */
package app.database.dao;

import java.util.ArrayList;
import java.util.List;

import com.gartetia.android.model.NamedItem;

public interface StockStatusDao {

    ArrayList getAll();

    void insertAll(List<NamedItem> stockStatuses);

    void deleteAll();

}
