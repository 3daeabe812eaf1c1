package app.database.dao;

import android.database.Cursor;

import androidx.activity.m_2;

import com.gartetia.android.model.Tooltip;

import java.util.List;

import d1.o_2;
import d1.q_2;
import h1.f_2;

/**
 * Reads and writes tooltips, looking rows up by their type column.
 */
public final class TooltipDaoImpl implements TooltipDao {
    public final o_2 database;
    public final TooltipInsertAdapter insertAdapter;
    public final TooltipDeleteAllQuery deleteAllQuery;

    public TooltipDaoImpl(o_2 database) {
        this.database = database;
        this.insertAdapter = new TooltipInsertAdapter(database);
        this.deleteAllQuery = new TooltipDeleteAllQuery(database);
    }

    /**
     * Removes every row. p() is reached only when n() returns normally, and l() and
     * deleteAllQuery.c(_stmt) always run.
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
     * In SQL, type = NULL is never true. So a null argument binds NULL and always returns null.
     * When several rows share a type, only the first one SQLite yields is used.
     */
    @Override
    public Tooltip getTooltipByType(String arg0) {
        String _sql = "SELECT * FROM tooltips WHERE type=?  ";
        q_2 _statement = q_2.m(1, _sql);
        if (arg0 == null) {
            _statement.a0(1);
        } else {
            _statement.j(1, arg0);
        }
        this.database.b();
        Cursor _cursor = androidx.activity.o_2.P(this.database, _statement);
        try {
            int _cursorIndexOfId = m_2.u(_cursor, "id");
            int _cursorIndexOfCloseable = m_2.u(_cursor, "closeable");
            int _cursorIndexOfDescription = m_2.u(_cursor, "description");
            int _cursorIndexOfTitle = m_2.u(_cursor, "title");
            int _cursorIndexOfType = m_2.u(_cursor, "type");

            Tooltip _result = null;
            if (_cursor.moveToFirst()) {
                _result = new Tooltip();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _result.id = _tmpId;
                // closeable is stored as an integer, and any nonzero value reads as true.
                final boolean _tmpCloseable;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfCloseable);
                _tmpCloseable = _tmp != 0;
                _result.setCloseable(_tmpCloseable);
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                _result.setDescription(_tmpDescription);
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                _result.setTitle(_tmpTitle);
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                _result.setType(_tmpType);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * The whole list goes in one c()/l() pair. If any tooltip's insert throws, p() is skipped for
     * the batch.
     */
    @Override
    public void insertAll(List<Tooltip> arg0) {
        this.database.b();
        this.database.c();
        try {
            this.insertAdapter.e(arg0);
            this.database.p();
        } finally {
            this.database.l();
        }
    }
}
