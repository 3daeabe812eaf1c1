/*
 * Persists Banner objects in the contactUses table through Room. The constructor binds both
 * adapters to the same database. deleteAll empties the table and insert writes a list, each inside
 * its own transaction that commits only when the single operation succeeds. getData maps every row
 * back to a new Banner, turning SQL NULL text columns into null fields. Every method checks that
 * it is off the main thread before touching the database. Callers wanting a full replace must call
 * deleteAll and then insert, because the two steps do not share a transaction.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

import com.gartetia.android.model.Banner;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class ContactUseDaoImpl implements ContactUseDao {

    public final RoomDatabase database;
    public final ContactUseInsertAdapter insertAdapter;
    public final ContactUseDeleteAdapter deleteAdapter;

    public ContactUseDaoImpl(RoomDatabase RoomDatabase) {
        this.database = RoomDatabase;
        this.insertAdapter = new ContactUseInsertAdapter(RoomDatabase);
        this.deleteAdapter = new ContactUseDeleteAdapter(RoomDatabase);
    }

    @Override
    public final void deleteAll() {
        // Room throws an IllegalStateException here on the main thread, before the shared
        // statement is acquired.
        this.database.assertNotMainThread();
        SupportSQLiteStatement acquire = deleteAdapter.acquire();
        this.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // The shared DELETE statement goes back to the adapter in the finally block, so a
            // failed delete still leaves it reusable.
            this.deleteAdapter.release(acquire);
        }
    }

    @Override
    public final void insert(List<Banner> banners) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            // Each Banner is bound and executed in turn. A constraint failure on any of them
            // throws out of the try block, and endTransaction then discards every row already
            // inserted in this call.
            this.insertAdapter.insert(banners);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final ArrayList getData() {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM contactUses ", 0);
        this.database.assertNotMainThread();
        Cursor _cursor = androidx.room.util.DBUtil.query(this.database, _statement, false, null);
        try {
            int row_idIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "row_id");
            int descriptionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int subtitleIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
            int linkIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
            int image_urlIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");

            // The list is sized to the cursor's row count. An empty table gives an empty list.
            ArrayList _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                Banner _item = new Banner();
                // row_id returns to position, so the object can be inserted again under the same
                // row_id.
                _item.position = _cursor.getInt(row_idIndex);
                _item.setDescription(_cursor.isNull(descriptionIndex) ? null : _cursor.getString(descriptionIndex));
                _item.setTitle(_cursor.isNull(titleIndex) ? null : _cursor.getString(titleIndex));
                _item.setType(_cursor.isNull(typeIndex) ? null : _cursor.getString(typeIndex));
                _item.setSubtitle(_cursor.isNull(subtitleIndex) ? null : _cursor.getString(subtitleIndex));

                _item.setLink(_cursor.isNull(linkIndex) ? null : _cursor.getString(linkIndex));


                // The image_url column fills the caption field, while the insert adapter writes it
                // from getImageUrl.
                _item.caption = _cursor.isNull(image_urlIndex) ? null : _cursor.getString(image_urlIndex);

                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
