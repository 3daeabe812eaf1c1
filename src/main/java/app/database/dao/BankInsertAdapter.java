package app.database.dao;

import com.gartetia.android.model.Category;

import d1.d;
import d1.o_2;
import h1.f_2;

public final class BankInsertAdapter extends d {
    public BankInsertAdapter(o_2 RoomDatabase) {
        super(RoomDatabase);
    }

    // A row_id of 0 is bound as NULL so SQLite assigns a new one.
    @Override
    public final String b() {
        return "INSERT OR ABORT INTO `banks` (`row_id`,`id`,`name`,`image_url`) VALUES (nullif(?, 0),?,?,?)";
    }

    /**
     * Indexes follow b(): 1 row_id, 2 id, 3 name, 4 image_url. A null name or URL goes through a0
     * instead of j.
     */
    @Override
    public final void d(f_2 statement, Object obj) {
        Category category = (Category) obj;
        statement.E(1, (long) category.position);
        statement.E(2, (long) category.getCategoryId());
        if (category.getName() == null) {
            statement.a0(3);
        } else {
            statement.j(3, category.getName());
        }
        if (category.getPlaceholderMediaUrl() == null) {
            statement.a0(4);
        } else {
            statement.j(4, category.getPlaceholderMediaUrl());
        }
    }
}
