package app.database.dao;

import com.gartetia.android.model.ContentBlock;

import d1.d;
import d1.o_2;
import h1.f_2;

/**
 * Writes one ContentBlock per row of userPermissions.
 */
public final class UserPermissionInsertAdapter extends d {
    public UserPermissionInsertAdapter(o_2 RoomDatabase) {
        super(RoomDatabase);
    }

    // A row_id of 0 is bound as NULL so SQLite assigns a new one.
    @Override
    public final String b() {
        return "INSERT OR ABORT INTO `userPermissions` (`row_id`,`title`,`type`,`active`) VALUES (nullif(?, 0),?,?,?)";
    }

    /**
     * Indexes follow b(): 1 row_id, 2 title, 3 type, 4 active. Null strings take the a0 branch, so
     * j never receives null.
     */
    @Override
    public final void d(f_2 statement, Object obj) {
        ContentBlock contentBlock = (ContentBlock) obj;
        statement.E(1, (long) contentBlock.position);
        if (contentBlock.getTitle() == null) {
            statement.a0(2);
        } else {
            statement.j(2, contentBlock.getTitle());
        }
        if (contentBlock.getType() == null) {
            statement.a0(3);
        } else {
            statement.j(3, contentBlock.getType());
        }
        statement.E(4, contentBlock.isActive() ? 1 : 0);
    }
}
