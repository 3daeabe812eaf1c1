/*
 * Contract for clearing, bulk-inserting and reading back the stored invoice status labels.
 */
package app.database.dao;

import com.gartetia.android.model.Label;

import java.util.ArrayList;
import java.util.List;

public interface InvoiceStatusDao {

    void deleteAll();

    void insertAll(List<Label> invoiceStatusList);

    ArrayList getData();
}
