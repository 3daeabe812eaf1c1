package app.database.dao;

import android.database.Cursor;

import androidx.activity.m_2;

import com.gartetia.android.model.Category;

import d1.o_2;
import d1.q_2;
import h1.f_2;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO for banks. Each row maps to a Category, with id in categoryId and image_url in
 * placeholderMediaUrl.
 */
public final class BankDaoImpl implements ListDao {

    public final o_2 database;
    public final BankInsertAdapter insertAdapter;
    public final BankDeleteAdapter deleteAdapter;

    public BankDaoImpl(o_2 RoomDatabase) {
        this.database = RoomDatabase;
        this.insertAdapter = new BankInsertAdapter(RoomDatabase);
        this.deleteAdapter = new BankDeleteAdapter(RoomDatabase);
    }

    /**
     * deleteAdapter.c() runs in finally after database.l(), so every a() is matched whether n()
     * succeeds or throws.
     */
    @Override
    public final void deleteAll() {
        this.database.b();
        f_2 acquire = deleteAdapter.a();
        this.database.c();
        try {
            acquire.n();
            this.database.p();
        } finally {
            this.database.l();
            this.deleteAdapter.c(acquire);
        }
    }

    /**
     * If insertAdapter.e throws, p() is skipped while l() still runs. Elements are cast to
     * Category when bound.
     */
    @Override
    public final void insertAll(List<Category> list) {
        this.database.b();
        this.database.c();
        try {
            this.insertAdapter.e(list);
            this.database.p();
        } finally {
            this.database.l();
        }
    }

    /**
     * No ORDER BY is given, and an empty table yields an empty list. These column names must match
     * those written by BankInsertAdapter.
     */
    @Override
    public final ArrayList getData() {
        final q_2 _statement = q_2.m(0, "SELECT * FROM banks  ");
        this.database.b();
        final Cursor _cursor = androidx.activity.o_2.P(this.database, _statement);
        try {
            final int row_idIndex = m_2.u(_cursor, "row_id");
            final int idIndex = m_2.u(_cursor, "id");
            final int nameIndex = m_2.u(_cursor, "name");
            final int image_urlIndex = m_2.u(_cursor, "image_url");
            final ArrayList _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Category _item = new Category();
                _item.position = _cursor.getInt(row_idIndex);
                _item.setCategoryId(_cursor.getInt(idIndex));
                _item.setName(_cursor.isNull(nameIndex) ? null : _cursor.getString(nameIndex));
                _item.placeholderMediaUrl = _cursor.isNull(image_urlIndex) ? null : _cursor.getString(image_urlIndex);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
