package app.database.dao;

import com.gartetia.android.model.AboutUs;

import java.util.ArrayList;
import java.util.List;

/**
 * Data Access Object for the aboutUses.
 */
public interface AboutUsDao {
    /**
     * insert takes a whole list; getData returns a raw, unchecked ArrayList.
     */
    void insert(List<AboutUs> aboutUsList);

    void clear();

    ArrayList getData();
}
