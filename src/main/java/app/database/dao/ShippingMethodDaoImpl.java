package app.database.dao;

import android.database.Cursor;

import androidx.activity.m_2;

import com.gartetia.android.database.AppDatabase;
import com.gartetia.android.model.Offer;

import d1.o_2;
import d1.q_2;
import h1.f_2;

import java.util.ArrayList;

/**
 * DAO for shippingMethods. Each row maps to an Offer, with row_id carried in position.
 */
public final class ShippingMethodDaoImpl implements ArrayListDao {

    public final o_2 database;
    public final ShippingMethodInsertAdapter insertAdapter;
    public final ShippingMethodDeleteAdapter deleteAdapter;

    public ShippingMethodDaoImpl(AppDatabase appDatabase) {
        this.database = appDatabase;
        this.insertAdapter = new ShippingMethodInsertAdapter(appDatabase);
        this.deleteAdapter = new ShippingMethodDeleteAdapter(appDatabase);
    }

    /**
     * deleteAdapter.c() runs in finally after database.l(), so every a() is paired with it on both
     * the success path and the failure path.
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
     * Elements must be Offer, since the insert adapter casts each one. A throwing insert skips
     * p(), while l() still runs.
     */
    @Override
    public final void insertAll(ArrayList list) {
        this.database.b();
        this.database.c();
        try {
            this.insertAdapter.e(list);
            this.database.p();
        } finally {
            this.database.l();
        }
    }

    /**
     * price is read with getLong, so the full long range round-trips. The three flags read as true
     * for any non-zero value, which matches the 1 or 0 written on insert. An empty table gives an
     * empty list.
     */
    @Override
    public final ArrayList getData() {
        q_2 _statement = q_2.m(0, "SELECT * FROM shippingMethods");
        this.database.b();
        Cursor _cursor = androidx.activity.o_2.P(this.database, _statement);
        try {
            int row_idIndex = m_2.u(_cursor, "row_id");
            int descriptionIndex = m_2.u(_cursor, "description");
            int priceIndex = m_2.u(_cursor, "price");
            int idIndex = m_2.u(_cursor, "id");
            int titleIndex = m_2.u(_cursor, "title");
            int publishedIndex = m_2.u(_cursor, "published");
            int carriage_forwardIndex = m_2.u(_cursor, "carriage_forward");
            int countrywide_supportIndex = m_2.u(_cursor, "countrywide_support");

            ArrayList _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                Offer _item = new Offer();
                _item.position = _cursor.getInt(row_idIndex);
                _item.setDescription(_cursor.isNull(descriptionIndex) ? null : _cursor.getString(descriptionIndex));
                _item.setPrice(_cursor.getLong(priceIndex));
                _item.setOfferId(_cursor.getInt(idIndex));
                _item.setTitle(_cursor.isNull(titleIndex) ? null : _cursor.getString(titleIndex));

                _item.setPublished(_cursor.getInt(publishedIndex) != 0);

                _item.setCarriageForward(_cursor.getInt(carriage_forwardIndex) != 0);

                _item.setCountrywideSupport(_cursor.getInt(countrywide_supportIndex) != 0);

                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
