package app.database.dao;

import com.gartetia.android.model.CategoryItem;

public final class SocialMediaInsertAdapter extends d1.d {

    public SocialMediaInsertAdapter(final d1.o_2 db) {
        super(db);
    }

    @Override
    public final String b() {
        // A rowId of 0 becomes NULL through nullif. OR ABORT fails the statement on a constraint
        // clash.
        return "INSERT OR ABORT INTO `socialMedias` (`row_id`,`id`,`image_url`,`title`) VALUES (nullif(?, 0),?,?,?)";
    }

    @Override
    public final void d(final h1.f_2 stmt, final Object o) {
        // Only CategoryItem is accepted. Anything else throws ClassCastException.
        final CategoryItem value = (CategoryItem) o;
        stmt.E(1, value.rowId);
        stmt.E(2, value.getId());
        if (value.getImageUrl() == null) {
            stmt.a0(3);
        } else {
            stmt.j(3, value.getImageUrl());
        }
        if (value.getTitle() == null) {
            stmt.a0(4);
        } else {
            stmt.j(4, value.getTitle());
        }
    }
}
