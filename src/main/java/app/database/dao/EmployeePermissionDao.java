/*
 * Declares reading, bulk inserting and clearing EmployeePermission records; getData returns a raw
 * ArrayList.
 */
package app.database.dao;

import java.util.ArrayList;
import java.util.List;

import com.gartetia.android.model.EmployeePermission;

public interface EmployeePermissionDao {

    ArrayList getData();

    void insertAll(List<EmployeePermission> employeePermission);

    void deleteAll();

}
