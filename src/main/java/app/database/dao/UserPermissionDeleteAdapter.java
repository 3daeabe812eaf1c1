package app.database.dao;

import d1.o_2;
import d1.s_2;

public final class UserPermissionDeleteAdapter extends s_2 {
    public UserPermissionDeleteAdapter(o_2 RoomDatabase) {
        super(RoomDatabase);
    }

    @Override
    public final String b() {
        // With no WHERE clause, every row in userPermissions is removed.
        return "DELETE FROM userPermissions ";
    }
}
