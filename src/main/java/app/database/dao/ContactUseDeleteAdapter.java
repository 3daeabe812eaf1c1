package app.database.dao;

import d1.o_2;
import d1.s_2;

public final class ContactUseDeleteAdapter extends s_2 {
    public ContactUseDeleteAdapter(o_2 RoomDatabase) {
        super(RoomDatabase);
    }

    @Override
    public final String b() {
        // With no WHERE clause, every contactUses row is removed.
        return "DELETE FROM contactUses";
    }
}
