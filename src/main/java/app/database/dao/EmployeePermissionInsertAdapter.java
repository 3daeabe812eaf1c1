package app.database.dao;

import com.gartetia.android.model.EmployeePermission;

public final class EmployeePermissionInsertAdapter extends d1.d {

    public EmployeePermissionInsertAdapter(final d1.o_2 db) {
        super(db);
    }

    @Override
    public final String b() {
        // A rowId of 0 goes in as NULL through nullif. OR ABORT fails the statement on a
        // constraint clash.
        return "INSERT OR ABORT INTO `employeePermissions` (`row_id`,`title`,`type`) VALUES (nullif(?, 0),?,?)";
    }

    @Override
    public final void d(final h1.f_2 stmt,
            final Object o) {
        // Anything but an EmployeePermission throws ClassCastException.
        final EmployeePermission value = (EmployeePermission) o;
        stmt.E(1, value.rowId);
        if (value.getTitle() == null) {
            stmt.a0(2);
        } else {
            stmt.j(2, value.getTitle());
        }
        if (value.getType() == null) {
            stmt.a0(3);
        } else {
            stmt.j(3, value.getType());
        }
    }
}
