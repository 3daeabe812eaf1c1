package app.database.dao;

import android.database.Cursor;

import androidx.activity.m_2;

import com.gartetia.android.model.Banner;

import d1.o_2;
import d1.q_2;
import h1.f_2;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO for contactUses. Each row maps to a Banner, with row_id carried in position.
 */
public final class ContactUseDaoImpl implements ContactUseDao {

    public final o_2 database;
    public final ContactUseInsertAdapter insertAdapter;
    public final ContactUseDeleteAdapter deleteAdapter;

    public ContactUseDaoImpl(o_2 RoomDatabase) {
        this.database = RoomDatabase;
        this.insertAdapter = new ContactUseInsertAdapter(RoomDatabase);
        this.deleteAdapter = new ContactUseDeleteAdapter(RoomDatabase);
    }

    /**
     * deleteAdapter.c() runs in finally after database.l(), on both the success path and the
     * failure path.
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
     * If insertAdapter.e throws, p() is skipped while l() still runs. Each element is cast to
     * Banner when bound.
     */
    @Override
    public final void insert(List<Banner> banners) {
        this.database.b();
        this.database.c();
        try {
            this.insertAdapter.e(banners);
            this.database.p();
        } finally {
            this.database.l();
        }
    }

    /**
     * Each text column reads back as null when stored as NULL, so a Banner saved with a null link
     * returns with a null link. imageUrl is set directly on the field. An empty table gives an
     * empty list.
     */
    @Override
    public final ArrayList getData() {
        q_2 _statement = q_2.m(0, "SELECT * FROM contactUses ");
        this.database.b();
        Cursor _cursor = androidx.activity.o_2.P(this.database, _statement);
        try {
            int row_idIndex = m_2.u(_cursor, "row_id");
            int descriptionIndex = m_2.u(_cursor, "description");
            int titleIndex = m_2.u(_cursor, "title");
            int typeIndex = m_2.u(_cursor, "type");
            int subtitleIndex = m_2.u(_cursor, "subtitle");
            int linkIndex = m_2.u(_cursor, "link");
            int image_urlIndex = m_2.u(_cursor, "image_url");

            ArrayList _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                Banner _item = new Banner();
                _item.position = _cursor.getInt(row_idIndex);
                _item.setDescription(_cursor.isNull(descriptionIndex) ? null : _cursor.getString(descriptionIndex));
                _item.setTitle(_cursor.isNull(titleIndex) ? null : _cursor.getString(titleIndex));
                _item.setType(_cursor.isNull(typeIndex) ? null : _cursor.getString(typeIndex));
                _item.setSubtitle(_cursor.isNull(subtitleIndex) ? null : _cursor.getString(subtitleIndex));

                _item.setLink(_cursor.isNull(linkIndex) ? null : _cursor.getString(linkIndex));


                _item.imageUrl = _cursor.isNull(image_urlIndex) ? null : _cursor.getString(image_urlIndex);

                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
