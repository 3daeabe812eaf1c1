/*
 * Declares clearing, bulk inserting Category objects and reading them back as a raw list.
 */
package app.database.dao;

import com.gartetia.android.model.Category;

import java.util.ArrayList;
import java.util.List;

public interface ListDao {
    void deleteAll();

    void insertAll(List<Category> list);

    ArrayList getData();
}
