/*
 * Contract for clearing, bulk-inserting and reading back stored ProductSummary records.
 */
package app.database.dao;

import com.gartetia.android.model.ProductSummary;

import java.util.ArrayList;
import java.util.List;

public interface SmsPlanDao {
    public void deleteAll();

    public void insert(List<ProductSummary> list);

    public ArrayList getData();
}
