package app.database.dao;

import android.database.Cursor;

import androidx.activity.m_2;

import com.gartetia.android.model.Label;

import java.util.ArrayList;
import java.util.List;

import d1.o_2;
import d1.q_2;
import h1.f_2;

/**
 * Reads and writes invoiceStatus as a list of Label rows.
 */
public final class InvoiceStatusDaoImpl implements InvoiceStatusDao {
    public final o_2 database;
    public final InvoiceStatusInsertAdapter insertAdapter;
    public final InvoiceStatusDeleteAllQuery deleteAllQuery;

    public InvoiceStatusDaoImpl(o_2 database) {
        this.database = database;
        this.insertAdapter = new InvoiceStatusInsertAdapter(database);
        this.deleteAllQuery = new InvoiceStatusDeleteAllQuery(database);
    }

    /**
     * Removes every row. p() runs only if n() does not throw, and the finally block always runs
     * l() and deleteAllQuery.c(_stmt).
     */
    @Override
    public void deleteAll() {
        this.database.b();
        f_2 _stmt = this.deleteAllQuery.a();
        this.database.c();
        try {
            _stmt.n();
            this.database.p();
        } finally {
            this.database.l();
            this.deleteAllQuery.c(_stmt);
        }
    }

    /**
     * The whole list goes in one c()/l() pair. One failing Label means p() is skipped for all of
     * them.
     */
    @Override
    public void insertAll(List<Label> arg0) {
        this.database.b();
        this.database.c();
        try {
            this.insertAdapter.e(arg0);
            this.database.p();
        } finally {
            this.database.l();
        }
    }

    /**
     * Returns every row, or an empty list when the table is empty. The query has no ORDER BY.
     */
    @Override
    public ArrayList getData() {
        String _sql = "SELECT * FROM invoiceStatus ";
        q_2 _statement = q_2.m(0, _sql);
        this.database.b();
        Cursor _cursor = androidx.activity.o_2.P(this.database, _statement);
        try {
            int _cursorIndexOfRowId = m_2.u(_cursor, "row_id");
            int _cursorIndexOfColor = m_2.u(_cursor, "color");
            int _cursorIndexOfSubtitle = m_2.u(_cursor, "subtitle");
            int _cursorIndexOfId = m_2.u(_cursor, "id");
            int _cursorIndexOfTitle = m_2.u(_cursor, "title");

            // The list capacity comes from the cursor's row count.
            ArrayList<Label> _result = new ArrayList<Label>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                Label _item;
                _item = new Label();
                final int _tmpRowId;
                _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
                _item.rowId = _tmpRowId;
                final String _tmpColor;
                if (_cursor.isNull(_cursorIndexOfColor)) {
                    _tmpColor = null;
                } else {
                    _tmpColor = _cursor.getString(_cursorIndexOfColor);
                }
                _item.setColor(_tmpColor);
                final String _tmpSubtitle;
                if (_cursor.isNull(_cursorIndexOfSubtitle)) {
                    _tmpSubtitle = null;
                } else {
                    _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
                }
                _item.setSubtitle(_tmpSubtitle);
                // id is read without a null check, unlike the text columns.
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
            _cursor.close();
            _statement.release();
        }
    }
}
