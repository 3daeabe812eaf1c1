/*
 * Contract for clearing, bulk-inserting and reading back stored Category2 records.
 */
package app.database.dao;

import com.gartetia.android.model.Category2;

import java.util.ArrayList;
import java.util.List;

public interface ContactActionDao {
    void deleteAll();

    void insert(List<Category2> list);

    ArrayList getData();
}
