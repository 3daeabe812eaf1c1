package app.database.dao;

import d1.o_2;
import d1.s_2;

public final class BankDeleteAdapter extends s_2 {
    public BankDeleteAdapter(o_2 RoomDatabase) {
        super(RoomDatabase);
    }

    @Override
    public final String b() {
        // With no WHERE clause, every bank row is removed.
        return "DELETE FROM banks ";
    }
}
