/*
 * Replaces and reads the units table through Room, with clear, insert and getData each checking
 * that they are off the main thread. Writes run inside a transaction that rolls back on any
 * exception. getData maps row_id, id and title of every row into new Unit objects, keeping row_id
 * in position so that UnitInsertAdapter can write it back unchanged.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

import com.gartetia.android.model.Unit;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class UnitDaoImpl implements SegmentDao {
    public final RoomDatabase __db;
    public final UnitInsertAdapter __insertionAdapterOfUnit;
    public final UnitDeleteStatement deleteStatement;

    public UnitDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfUnit = new UnitInsertAdapter(database);
        this.deleteStatement = new UnitDeleteStatement(database);
    }

    @Override
    public final void clear() {
        this.__db.assertNotMainThread();
        // The shared DELETE is acquired after the thread check and released in the finally block.
        SupportSQLiteStatement statement = this.deleteStatement.acquire();
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.deleteStatement.release(statement);
        }
    }

    @Override
    public final void insert(List<Unit> list) {
        this.__db.assertNotMainThread();
        this.__db.beginTransaction();
        try {
            // If any Unit in the list hits a constraint, the exception skips
            // setTransactionSuccessful and no unit from the list is kept.
            this.__insertionAdapterOfUnit.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final ArrayList getData() {
        // No ORDER BY, so the list order is whatever SQLite returns.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM units ", 0);
        this.__db.assertNotMainThread();
        Cursor cursor = androidx.room.util.DBUtil.query(this.__db, query, false, null);
        try {
            int rowIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "row_id");
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            // An empty table yields an empty list rather than null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                Unit unit = new Unit();
                // row_id goes into position, the field the insert adapter binds to the nullif
                // placeholder, so a reread Unit keeps its row number when inserted again.
                unit.position = cursor.getInt(rowIdIndex);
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
