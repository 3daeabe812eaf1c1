package app.database.dao;

import android.database.Cursor;

import com.gartetia.android.model.CategoryItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the socialMedias table as CategoryItem objects. Rows come back unordered
 * because the query has no ORDER BY.
 */
public final class SocialMediaDaoImpl implements ServicePlanDao {
    public final d1.o_2 __db;

    public final SocialMediaInsertAdapter __insertionAdapterOfBanner;

    public final SocialMediaDeleteQuery __preparedStmtOfDeleteAll;

    public SocialMediaDaoImpl(final d1.o_2 __db) {
        this.__db = __db;
        this.__insertionAdapterOfBanner = new SocialMediaInsertAdapter(__db);
        this.__preparedStmtOfDeleteAll = new SocialMediaDeleteQuery(__db);
    }

    @Override
    public void deleteAll() {
        __db.b();
        final h1.f_2 _stmt = __preparedStmtOfDeleteAll.a();
        // p() follows n() inside the try, so it runs only on a normal return. l() and c(_stmt)
        // always run.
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
    public void insert(final List<CategoryItem> socialMedia) {
        __db.b();
        // p() is reached only if e() finishes the whole list without throwing. l() runs either
        // way.
        __db.c();
        try {
            __insertionAdapterOfBanner.e(socialMedia);
            __db.p();
        } finally {
            __db.l();
        }
    }

    @Override
    public ArrayList<CategoryItem> getData() {
        final String _sql = "SELECT * FROM socialMedias ";
        final d1.q_2 _statement = d1.q_2.m(0, _sql);
        __db.b();
        final Cursor _cursor = androidx.activity.o_2.P(__db, _statement);
        try {
            // Positions are resolved by name before the loop, so the column order of SELECT * is
            // irrelevant.
            final int _cursorIndexOfRowId = androidx.activity.m_2.u(_cursor, "row_id");
            final int _cursorIndexOfId = androidx.activity.m_2.u(_cursor, "id");
            final int _cursorIndexOfLabel = androidx.activity.m_2.u(_cursor, "image_url");
            final int _cursorIndexOfTitle = androidx.activity.m_2.u(_cursor, "title");
            // Sized to the row count. An empty table yields an empty list.
            final ArrayList<CategoryItem> _result = new ArrayList<CategoryItem>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final CategoryItem _item;
                _item = new CategoryItem();
                final int _tmpRowId;
                _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
                _item.rowId = _tmpRowId;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpLabel;
                if (_cursor.isNull(_cursorIndexOfLabel)) {
                    _tmpLabel = null;
                } else {
                    _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                }
                // image_url is assigned to the field directly, while title goes through setTitle.
                _item.imageUrl = _tmpLabel;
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
            // Cleanup runs even if building an item throws.
            _cursor.close();
            _statement.release();
        }
    }
}
