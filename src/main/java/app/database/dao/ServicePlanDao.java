/*
 * Contract for clearing, bulk-inserting and reading back stored CategoryItem records.
 */
package app.database.dao;

import com.gartetia.android.model.CategoryItem;

import java.util.ArrayList;
import java.util.List;

public interface ServicePlanDao {
    public void deleteAll();

    public void insert(List<CategoryItem> list);

    public ArrayList getData();
}
