package app.database.dao;

import android.database.Cursor;

import com.gartetia.android.model.Category2;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the currency table as Category2 objects. The query has no ORDER BY, so getData
 * returns rows in whatever order SQLite yields them.
 */
public final class CurrencyDaoImpl implements ContactActionDao {
    public final d1.o_2 __db;

    public final CurrencyInsertAdapter __insertionAdapterOfCategory2;

    public final CurrencyDeleteQuery __preparedStmtOfDeleteAll;

    public CurrencyDaoImpl(final d1.o_2 __db) {
        this.__db = __db;
        this.__insertionAdapterOfCategory2 = new CurrencyInsertAdapter(__db);
        this.__preparedStmtOfDeleteAll = new CurrencyDeleteQuery(__db);
    }

    @Override
    public void deleteAll() {
        __db.b();
        final h1.f_2 _stmt = __preparedStmtOfDeleteAll.a();
        // __db.p() comes after n() inside the try, so it runs only when n() returns normally. l()
        // and c(_stmt) run on every path, in that order.
        __db.c();
        try {
            _stmt.n();
            __db.p();
        } finally {
            __db.l();
            __preparedStmtOfDeleteAll.c(_stmt);
        }
    }

    @Override
    public void insert(final List<Category2> categoryItems) {
        __db.b();
        // p() is reached only if e() gets through the whole list without throwing. l() runs either
        // way.
        __db.c();
        try {
            __insertionAdapterOfCategory2.e(categoryItems);
            __db.p();
        } finally {
            __db.l();
        }
    }

    @Override
    public ArrayList<Category2> getData() {
        final String _sql = "SELECT * FROM currency ";
        final d1.q_2 _statement = d1.q_2.m(0, _sql);
        __db.b();
        final Cursor _cursor = androidx.activity.o_2.P(__db, _statement);
        try {
            // Column positions are looked up by name once, before the loop, so the column order of
            // SELECT * does not matter.
            final int _cursorIndexOfRowId = androidx.activity.m_2.u(_cursor, "row_id");
            final int _cursorIndexOfId = androidx.activity.m_2.u(_cursor, "id");
            final int _cursorIndexOfTitle = androidx.activity.m_2.u(_cursor, "title");
            final int _cursorIndexOfTitleFa = androidx.activity.m_2.u(_cursor, "titleFa");
            // Sized to the row count. An empty table gives an empty list, not null.
            final ArrayList<Category2> _result = new ArrayList<Category2>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Category2 _item;
                _item = new Category2();
                final int _tmpRowId;
                _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
                // row_id lands in position, the same field the insert adapter writes back into
                // row_id.
                _item.position = _tmpRowId;
                final int _tmpCategoryId;
                _tmpCategoryId = _cursor.getInt(_cursorIndexOfId);
                _item.setCategoryId(_tmpCategoryId);
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                _item.setTitle(_tmpTitle);
                final String _tmpMainTitle;
                if (_cursor.isNull(_cursorIndexOfTitleFa)) {
                    _tmpMainTitle = null;
                } else {
                    _tmpMainTitle = _cursor.getString(_cursorIndexOfTitleFa);
                }
                _item.setTitleFa(_tmpMainTitle);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the statement released even when mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }
}
