package app.database.dao;

import android.database.Cursor;

import com.gartetia.android.model.EmployeePermission;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the employeePermissions table. Unlike the other tables here, it has no id
 * column: only row_id, title and type.
 */
public final class EmployeePermissionDaoImpl implements EmployeePermissionDao {
    public final d1.o_2 __db;

    public final EmployeePermissionInsertAdapter __insertionAdapterOfTag;

    public final EmployeePermissionDeleteQuery __preparedStmtOfDeleteAll;

    public EmployeePermissionDaoImpl(final d1.o_2 __db) {
        this.__db = __db;
        this.__insertionAdapterOfTag = new EmployeePermissionInsertAdapter(__db);
        this.__preparedStmtOfDeleteAll = new EmployeePermissionDeleteQuery(__db);
    }

    @Override
    public void deleteAll() {
        __db.b();
        final h1.f_2 _stmt = __preparedStmtOfDeleteAll.a();
        // p() follows n() inside the try, so it runs only on a normal return. l() and c(_stmt) run
        // on every path.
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
    public void insertAll(List<EmployeePermission> employeePermissions) {
        __db.b();
        // p() is reached only if e() completes for every item. l() runs either way.
        __db.c();
        try {
            __insertionAdapterOfTag.e(employeePermissions);
            __db.p();
        } finally {
            __db.l();
        }
    }

    @Override
    public ArrayList<EmployeePermission> getData() {
        final String _sql = "SELECT * FROM employeePermissions ";
        final d1.q_2 _statement = d1.q_2.m(0, _sql);
        __db.b();
        final Cursor _cursor = androidx.activity.o_2.P(__db, _statement);
        try {
            // Three columns, resolved by name once before iterating.
            final int _cursorIndexOfRowId = androidx.activity.m_2.u(_cursor, "row_id");
            final int _cursorIndexOfTitle = androidx.activity.m_2.u(_cursor, "title");
            final int _cursorIndexOfType = androidx.activity.m_2.u(_cursor, "type");
            // Sized to the row count. No rows yields an empty list.
            final ArrayList<EmployeePermission> _result = new ArrayList<EmployeePermission>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final EmployeePermission _item;
                _item = new EmployeePermission();
                final int _tmpRowId;
                _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
                _item.rowId = _tmpRowId;
                final String _tmpTitle;
                // A NULL title stays null on the item.
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                _item.setTitle(_tmpTitle);
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                _item.setType(_tmpType);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs on every exit, including a throw while mapping.
            _cursor.close();
            _statement.release();
        }
    }
}
