package app.database.dao;

import android.database.Cursor;

import androidx.activity.m_2;

import com.gartetia.android.model.ContentBlock;

import d1.o_2;
import d1.q_2;
import h1.f_2;

import java.util.ArrayList;

/**
 * DAO for userPermissions. Each row maps to a ContentBlock, with row_id carried in position.
 */
public final class UserPermissionDaoImpl implements ArrayListTableDao {

    public final o_2 database;
    public final UserPermissionInsertAdapter insertAdapter;
    public final UserPermissionDeleteAdapter deleteAdapter;

    public UserPermissionDaoImpl(o_2 RoomDatabase) {
        this.database = RoomDatabase;
        this.insertAdapter = new UserPermissionInsertAdapter(RoomDatabase);
        this.deleteAdapter = new UserPermissionDeleteAdapter(RoomDatabase);
    }

    /**
     * The statement from deleteAdapter.a() goes to deleteAdapter.c() in finally, after
     * database.l(), so the pair completes whether n() returns or throws.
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
     * p() is reached only if insertAdapter.e returns normally, while l() runs either way. Elements
     * must be ContentBlock, because the insert adapter's d() casts to it.
     */
    @Override
    public final void insertAll(ArrayList list) {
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
     * There is no ORDER BY, so row order is whatever SQLite returns. An empty table gives an empty
     * list, never null. active reads as true for any non-zero value.
     */
    @Override
    public final ArrayList getData() {
        q_2 _statement = q_2.m(0, "SELECT * FROM userPermissions ");
        this.database.b();
        Cursor _cursor = androidx.activity.o_2.P(this.database, _statement);
        try {
            int row_idIndex = m_2.u(_cursor, "row_id");
            int titleIndex = m_2.u(_cursor, "title");
            int typeIndex = m_2.u(_cursor, "type");
            int activeIndex = m_2.u(_cursor, "active");
            ArrayList _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                ContentBlock _item = new ContentBlock();
                _item.position = _cursor.getInt(row_idIndex);
                _item.setTitle(_cursor.isNull(titleIndex) ? null : _cursor.getString(titleIndex));
                _item.setType(_cursor.isNull(typeIndex) ? null : _cursor.getString(typeIndex));
                final boolean _tmp;
                _tmp = _cursor.getInt(activeIndex) != 0;
                _item.setActive(_tmp);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
