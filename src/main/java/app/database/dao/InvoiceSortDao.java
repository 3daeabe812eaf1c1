/*
 * Declares listing, bulk inserting and clearing InvoiceSort options; getAll returns a raw
 * ArrayList.
 */
package app.database.dao;

import java.util.ArrayList;
import java.util.List;

import app.options.InvoiceSort;

public interface InvoiceSortDao {

    ArrayList getAll();

    void insertAll(List<InvoiceSort> sortEntities);

    void deleteAll();

}
