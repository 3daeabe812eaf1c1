/*
 * Writes Category objects into the banks table with one reusable INSERT OR ABORT statement,
 * binding four placeholders for each object.
 */
package app.database.dao;

import com.gartetia.android.model.Category;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class BankInsertAdapter extends EntityInsertionAdapter {
    public BankInsertAdapter(RoomDatabase RoomDatabase) {
        super(RoomDatabase);
    }

    // A row_id of 0 is bound as NULL so SQLite assigns a new one.
    @Override
    public final String createQuery() {
        return "INSERT OR ABORT INTO `banks` (`row_id`,`id`,`name`,`image_url`) VALUES (nullif(?, 0),?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        Category category = (Category) obj;
        // position fills the first placeholder, so a new object with position 0 gets a generated
        // row_id, while position 7 is stored as row_id 7.
        statement.bindLong(1, (long) category.position);
        statement.bindLong(2, (long) category.getCategoryId());
        if (category.getName() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, category.getName());
        }
        // The image_url column takes getPlaceholderMediaUrl. A null value is bound as SQL NULL,
        // because bindString would not accept it.
        if (category.getPlaceholderMediaUrl() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, category.getPlaceholderMediaUrl());
        }
    }
}
