/*
 * Declares clearing, bulk inserting and reading back a raw list of records.
 */
package app.database.dao;

import java.util.ArrayList;

public interface ArrayListDao {
    void deleteAll();

    void insertAll(ArrayList arrayList);

    ArrayList getData();
}
