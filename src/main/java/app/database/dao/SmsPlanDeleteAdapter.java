package app.database.dao;

import d1.o_2;
import d1.s_2;

public final class SmsPlanDeleteAdapter extends s_2 {
    public SmsPlanDeleteAdapter(o_2 RoomDatabase) {
        super(RoomDatabase);
    }

    @Override
    public final String b() {
        // With no WHERE clause, every SMS plan row is removed.
        return "DELETE FROM smsPlans";
    }
}
