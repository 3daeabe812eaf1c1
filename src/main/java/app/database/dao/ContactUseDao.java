/*
 * Contract for clearing, bulk-inserting and reading back all stored Banner records.
 */
package app.database.dao;

import com.gartetia.android.model.Banner;

import java.util.ArrayList;
import java.util.List;

public interface ContactUseDao {
    public void deleteAll();

    public void insert(List<Banner> list);

    public ArrayList getData();
}
