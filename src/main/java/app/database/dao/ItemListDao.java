/*
 * Contract for bulk-inserting, clearing and reading back a list of InvoiceType items.
 */
package app.database.dao;

import java.util.ArrayList;
import java.util.List;

import app.options.InvoiceType;

public interface ItemListDao {
    void insertAll(List<InvoiceType> allInvoiceList);

    void deleteAll();

    ArrayList getAll();
}
