/*
 * Turns one AboutUs into the parameters of a single-row INSERT into aboutUses. Room's insertion
 * adapter compiles the SQL from createQuery and calls bind once per entity before executing it.
 */
package app.database.dao;

import com.gartetia.android.model.AboutUs;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * InsertAdapter for the aboutUses.
 */
public final class AboutUsInsertAdapter extends androidx.room.EntityInsertionAdapter {
    public AboutUsInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // nullif(?, 0) stores a position of 0 as NULL and any other position as given: 0 gives
        // NULL, 7 gives 7. OR ABORT makes a constraint conflict throw, undoing the current
        // statement.
        return "INSERT OR ABORT INTO `aboutUses` (`row_id`,`link`,`id`,`title`,`type`,`image_url`,`socials_json`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object object) {
        // The cast throws ClassCastException if the adapter is handed anything other than an
        // AboutUs.
        AboutUs aboutUs = (AboutUs) object;
        // Parameter indexes are 1-based and must follow the column order in createQuery: 1 row_id,
        // 2 link, 3 id, 4 title, 5 type, 6 image_url, 7 socials_json.
        statement.bindLong(1, aboutUs.position);
        // A null string is bound with bindNull so that the column holds SQL NULL; getData reads
        // that back as null.
        if (aboutUs.getLink() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, aboutUs.getLink());
        }
        statement.bindLong(3, aboutUs.getId());
        if (aboutUs.getTitle() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, aboutUs.getTitle());
        }
        if (aboutUs.getType2() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, aboutUs.getType2());
        }
        if (aboutUs.getImageUrl() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, aboutUs.getImageUrl());
        }
        if (aboutUs.getSocialLinksJson() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, aboutUs.getSocialLinksJson());
        }
    }
}
