package app.database.dao;

import android.database.Cursor;

import androidx.activity.m_2;

import com.gartetia.android.model.ProductSummary;

import d1.o_2;
import d1.q_2;
import h1.f_2;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO for smsPlans. Each row maps to a ProductSummary, with row_id carried in position.
 */
public final class SmsPlanDaoImpl implements SmsPlanDao {

    public final o_2 database;
    public final SmsPlanInsertAdapter insertAdapter;
    public final SmsPlanDeleteAdapter deleteAdapter;

    public SmsPlanDaoImpl(o_2 RoomDatabase) {
        this.database = RoomDatabase;
        this.insertAdapter = new SmsPlanInsertAdapter(RoomDatabase);
        this.deleteAdapter = new SmsPlanDeleteAdapter(RoomDatabase);
    }

    /**
     * deleteAdapter.c() runs in finally after database.l(), whether n() returns or throws.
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
     * p() is reached only when insertAdapter.e returns normally. Elements are cast to
     * ProductSummary when bound.
     */
    @Override
    public final void insert(List<ProductSummary> mysteries) {
        this.database.b();
        this.database.c();
        try {
            this.insertAdapter.e(mysteries);
            this.database.p();
        } finally {
            this.database.l();
        }
    }

    /**
     * No ORDER BY is given. An empty table yields an empty list, and a NULL name reads back as
     * null.
     */
    @Override
    public final ArrayList getData() {
        q_2 _statement = q_2.m(0, "SELECT * FROM smsPlans ");
        this.database.b();
        Cursor _cursor = androidx.activity.o_2.P(this.database, _statement);
        try {
            int row_idIndex = m_2.u(_cursor, "row_id");
            int priceIndex = m_2.u(_cursor, "price");
            int nameIndex = m_2.u(_cursor, "name");
            int idIndex = m_2.u(_cursor, "id");
            ArrayList _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                ProductSummary _item = new ProductSummary();
                _item.position = _cursor.getInt(row_idIndex);
                _item.setPrice(_cursor.getInt(priceIndex));
                _item.setName(_cursor.isNull(nameIndex) ? null : _cursor.getString(nameIndex));
                _item.setId(_cursor.getInt(idIndex));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
