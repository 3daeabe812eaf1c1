/*
 * Supplies the SQL that empties the employeePermissions table, reused across
 * EmployeePermissionDaoImpl.deleteAll calls.
 */
package app.database.dao;

public final class EmployeePermissionDeleteQuery extends androidx.room.SharedSQLiteStatement {

    public EmployeePermissionDeleteQuery(final androidx.room.RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM employeePermissions";
    }
}
