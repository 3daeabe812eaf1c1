package app.database.dao;

import d1.o_2;
import d1.s_2;

public final class WebsiteIntroductionDeleteAdapter extends s_2 {
    public WebsiteIntroductionDeleteAdapter(o_2 RoomDatabase) {
        super(RoomDatabase);
    }

    @Override
    public final String b() {
        // Removes every row. Because of case-insensitive matching, this is the same table the
        // insert adapter writes.
        return "DELETE FROM WebsiteIntroduction";
    }
}
