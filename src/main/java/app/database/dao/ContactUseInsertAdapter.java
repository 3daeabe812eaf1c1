/*
 * Binds Banner objects to one reusable INSERT OR ABORT statement for the contactUses table,
 * filling seven placeholders in column order.
 */
package app.database.dao;

import com.gartetia.android.model.Banner;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ContactUseInsertAdapter extends EntityInsertionAdapter {
    public ContactUseInsertAdapter(RoomDatabase RoomDatabase) {
        super(RoomDatabase);
    }

    // A row_id of 0 is bound as NULL so SQLite assigns a new one.
    @Override
    public final String createQuery() {
        return "INSERT OR ABORT INTO `contactUses` (`row_id`,`description`,`title`,`type`,`subtitle`,`link`,`image_url`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        Banner banner = (Banner) obj;
        // position goes into the nullif placeholder, so 0 yields a generated row_id and 12 is
        // stored as 12.
        statement.bindLong(1, (long) banner.position);
        // Each of the six text columns follows the same pattern: a null getter result is bound as
        // SQL NULL, and anything else as a string. For example, a Banner with only a title set
        // stores NULL in every other text column.
        if (banner.getDescription() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, banner.getDescription());
        }
        if (banner.getTitle() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, banner.getTitle());
        }
        if (banner.getType() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, banner.getType());
        }
        if (banner.getSubtitle() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, banner.getSubtitle());
        }
        if (banner.getLink() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, banner.getLink());
        }
        // image_url is written from getImageUrl, while reads put it into caption.
        if (banner.getImageUrl() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, banner.getImageUrl());
        }
    }
}
