package app.database.dao;

import android.database.Cursor;

import com.gartetia.android.model.NamedItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the stockStatuses table as NamedItem objects, in no fixed order.
 */
public final class StockStatusDaoImpl implements StockStatusDao {
    public final d1.o_2 __db;

    public final StockStatusInsertAdapter __insertionAdapterOfNamedItem;

    public final StockStatusDeleteQuery __preparedStmtOfDeleteAll;

    public StockStatusDaoImpl(final d1.o_2 __db) {
        this.__db = __db;
        this.__insertionAdapterOfNamedItem = new StockStatusInsertAdapter(__db);
        this.__preparedStmtOfDeleteAll = new StockStatusDeleteQuery(__db);
    }

    @Override
    public void deleteAll() {
        __db.b();
        final h1.f_2 _stmt = __preparedStmtOfDeleteAll.a();
        // p() follows n() inside the try, so it runs only when n() returns normally. l() and
        // c(_stmt) always run.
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
    public void insertAll(List<NamedItem> stockStatus) {
        __db.b();
        // p() is reached only if e() finishes the whole list. l() runs on every path.
        __db.c();
        try {
            __insertionAdapterOfNamedItem.e(stockStatus);
            __db.p();
        } finally {
            __db.l();
        }
    }

    @Override
    public ArrayList<NamedItem> getAll() {
        final String _sql = "SELECT * FROM stockStatuses ";
        final d1.q_2 _statement = d1.q_2.m(0, _sql);
        __db.b();
        final Cursor _cursor = androidx.activity.o_2.P(__db, _statement);
        try {
            // Positions are resolved by name before the loop, so the column order of SELECT * does
            // not matter.
            final int _cursorIndexOfIndex = androidx.activity.m_2.u(_cursor, "row_id");
            final int _cursorIndexOfId = androidx.activity.m_2.u(_cursor, "id");
            final int _cursorIndexOfTitle = androidx.activity.m_2.u(_cursor, "title");
            // Sized to the row count. An empty table gives an empty list.
            final ArrayList<NamedItem> _result = new ArrayList<NamedItem>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final NamedItem _item;
                _item = new NamedItem();
                final int _tmpIndex;
                _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
                _item.rowId = _tmpIndex;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                _item.setTitle(_tmpTitle);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor and statement are freed even if mapping throws.
            _cursor.close();
            _statement.release();
        }
    }
}
