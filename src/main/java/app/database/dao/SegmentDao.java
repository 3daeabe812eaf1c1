/*
 * Declares bulk insert, clear-all and read-all over stored Unit lists.
 */
package app.database.dao;

import com.gartetia.android.model.Unit;

import java.util.ArrayList;
import java.util.List;

public interface SegmentDao {
    void insert(List<Unit> unitList);

    void clear();

    ArrayList getData();
}
