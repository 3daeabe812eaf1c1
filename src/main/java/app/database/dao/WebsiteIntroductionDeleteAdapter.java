/*
 * Supplies the SQL that empties the WebsiteIntroduction table, compiled once by Room and reused by
 * each deleteAll call.
 */
package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class WebsiteIntroductionDeleteAdapter extends SharedSQLiteStatement {
    public WebsiteIntroductionDeleteAdapter(RoomDatabase RoomDatabase) {
        super(RoomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM WebsiteIntroduction";
    }
}
