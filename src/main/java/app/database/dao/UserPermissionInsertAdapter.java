/*
 * Binds ContentBlock objects to one reusable INSERT OR ABORT statement for the userPermissions
 * table, filling four placeholders.
 */
package app.database.dao;

import com.gartetia.android.model.ContentBlock;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class UserPermissionInsertAdapter extends EntityInsertionAdapter {
    public UserPermissionInsertAdapter(RoomDatabase RoomDatabase) {
        super(RoomDatabase);
    }

    // A row_id of 0 is bound as NULL so SQLite assigns a new one.
    @Override
    public final String createQuery() {
        return "INSERT OR ABORT INTO `userPermissions` (`row_id`,`title`,`type`,`active`) VALUES (nullif(?, 0),?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        ContentBlock contentBlock = (ContentBlock) obj;
        // position fills the nullif placeholder, so 0 gets a generated row_id and 9 is stored as
        // 9.
        statement.bindLong(1, (long) contentBlock.position);
        if (contentBlock.getTitle() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, contentBlock.getTitle());
        }
        if (contentBlock.getType() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, contentBlock.getType());
        }
        // active is stored as 1 or 0, which getData reads back with a nonzero test.
        statement.bindLong(4, contentBlock.isActive() ? 1 : 0);
    }
}
