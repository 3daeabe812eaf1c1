package app.database.dao;

import android.database.Cursor;

import androidx.activity.m_2;

import com.gartetia.android.model.Unit;

import d1.o_2;
import d1.q_2;
import h1.f_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Follows the same pattern as the other DAOs, for the units table: one reusable insert helper and
 * one reusable delete-all statement.
 */
public final class UnitDaoImpl implements SegmentDao {
    public final o_2 __db;
    public final UnitInsertAdapter __insertionAdapterOfUnit;
    public final UnitDeleteStatement deleteStatement;

    public UnitDaoImpl(o_2 database) {
        this.__db = database;
        this.__insertionAdapterOfUnit = new UnitInsertAdapter(database);
        this.deleteStatement = new UnitDeleteStatement(database);
    }

    /**
     * Deletes all units. The statement goes to c() in the finally block even when n() or p()
     * throws.
     */
    @Override
    public final void clear() {
        this.__db.b();
        f_2 statement = this.deleteStatement.a();
        this.__db.c();
        try {
            statement.n();
            this.__db.p();
        } finally {
            this.__db.l();
            this.deleteStatement.c(statement);
        }
    }

    /**
     * A failure while inserting any unit skips p(), and l() runs either way.
     */
    @Override
    public final void insert(List<Unit> list) {
        this.__db.b();
        this.__db.c();
        try {
            this.__insertionAdapterOfUnit.e(list);
            this.__db.p();
        } finally {
            this.__db.l();
        }
    }

    /**
     * Maps each row to a Unit, and an empty table yields an empty list. The cursor and query are
     * released in finally.
     */
    @Override
    public final ArrayList getData() {
        q_2 query = q_2.m(0, "SELECT * FROM units ");
        this.__db.b();
        Cursor cursor = androidx.activity.o_2.P(this.__db, query);
        try {
            int rowIdIndex = m_2.u(cursor, "row_id");
            int idIndex = m_2.u(cursor, "id");
            int titleIndex = m_2.u(cursor, "title");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                Unit unit = new Unit();
                // row_id and id have no null check. Only title maps NULL to null.
                unit.rowId = cursor.getInt(rowIdIndex);
                unit.setId(cursor.getInt(idIndex));
                unit.setTitle(cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex));
                arrayList.add(unit);
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
