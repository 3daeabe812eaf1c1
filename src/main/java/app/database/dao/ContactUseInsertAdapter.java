package app.database.dao;

import com.gartetia.android.model.Banner;

import d1.d;
import d1.o_2;
import h1.f_2;

public final class ContactUseInsertAdapter extends d {
    public ContactUseInsertAdapter(o_2 RoomDatabase) {
        super(RoomDatabase);
    }

    // A row_id of 0 is bound as NULL so SQLite assigns a new one.
    @Override
    public final String b() {
        return "INSERT OR ABORT INTO `contactUses` (`row_id`,`description`,`title`,`type`,`subtitle`,`link`,`image_url`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
    }

    /**
     * Indexes follow b(): 1 row_id, 2 description, 3 title, 4 type, 5 subtitle, 6 link, 7
     * image_url. Any text field may be null and goes through a0. Changing the column list means
     * renumbering here.
     */
    @Override
    public final void d(f_2 statement, Object obj) {
        Banner banner = (Banner) obj;
        statement.E(1, (long) banner.position);
        if (banner.getDescription() == null) {
            statement.a0(2);
        } else {
            statement.j(2, banner.getDescription());
        }
        if (banner.getTitle() == null) {
            statement.a0(3);
        } else {
            statement.j(3, banner.getTitle());
        }
        if (banner.getType() == null) {
            statement.a0(4);
        } else {
            statement.j(4, banner.getType());
        }
        if (banner.getSubtitle() == null) {
            statement.a0(5);
        } else {
            statement.j(5, banner.getSubtitle());
        }
        if (banner.getLink() == null) {
            statement.a0(6);
        } else {
            statement.j(6, banner.getLink());
        }
        if (banner.getImageUrl() == null) {
            statement.a0(7);
        } else {
            statement.j(7, banner.getImageUrl());
        }
    }
}
