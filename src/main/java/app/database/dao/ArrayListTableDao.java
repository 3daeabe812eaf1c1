/*
 * Declares the same three operations: clear, bulk insert, read back a raw list.
 */
package app.database.dao;

import java.util.ArrayList;

public interface ArrayListTableDao {
    void deleteAll();

    void insertAll(ArrayList arrayList);

    ArrayList getData();
}
