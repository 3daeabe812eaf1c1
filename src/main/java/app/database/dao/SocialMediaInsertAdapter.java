/*
 * Binds a CategoryItem into the socialMedias insert statement: position, id, image URL and title
 * in column order, with nulls bound as SQL NULL.
 */
package app.database.dao;

import com.gartetia.android.model.CategoryItem;

public final class SocialMediaInsertAdapter extends androidx.room.EntityInsertionAdapter {

    public SocialMediaInsertAdapter(final androidx.room.RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        // nullif stores a position of 0 as a NULL row_id, while position 4 stores 4. OR ABORT
        // throws on a conflicting row.
        return "INSERT OR ABORT INTO `socialMedias` (`row_id`,`id`,`image_url`,`title`) VALUES (nullif(?, 0),?,?,?)";
    }

    @Override
    public final void bind(final androidx.sqlite.db.SupportSQLiteStatement stmt, final Object o) {
        // A non-CategoryItem argument fails this cast with ClassCastException.
        final CategoryItem value = (CategoryItem) o;
        stmt.bindLong(1, value.position);
        stmt.bindLong(2, value.getId());
        if (value.getImageUrl() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.getImageUrl());
        }
        if (value.getTitle() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, value.getTitle());
        }
    }
}
