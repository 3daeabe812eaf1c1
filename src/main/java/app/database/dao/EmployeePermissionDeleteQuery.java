package app.database.dao;

public final class EmployeePermissionDeleteQuery extends d1.s_2 {

    public EmployeePermissionDeleteQuery(final d1.o_2 db) {
        super(db);
    }

    @Override
    public final String b() {
        // No WHERE clause, so every employeePermissions row is removed.
        return "DELETE FROM employeePermissions";
    }
}
