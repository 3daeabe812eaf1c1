package app.database.dao;

import android.database.Cursor;

import androidx.activity.m_2;

import com.gartetia.android.model.PaymentMethod;

import d1.o_2;
import d1.q_2;
import h1.f_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the paymentMethods table through the o_2 handle passed in. The insert and
 * delete helpers are built once here and reused on every call.
 */
public final class PaymentMethodDaoImpl implements RecordDao {
    public final o_2 __db;
    public final PaymentMethodInsertAdapter __insertionAdapterOfPaymentMethod;
    public final PaymentMethodDeleteStatement deleteStatement;

    public PaymentMethodDaoImpl(o_2 database) {
        this.__db = database;
        this.__insertionAdapterOfPaymentMethod = new PaymentMethodInsertAdapter(database);
        this.deleteStatement = new PaymentMethodDeleteStatement(database);
    }

    /**
     * Removes every payment method. The statement from a() is passed to c() in the finally block,
     * whether or not n() throws.
     */
    @Override
    public final void clear() {
        this.__db.b();
        f_2 statement = this.deleteStatement.a();
        this.__db.c();
        // If n() throws, p() is skipped while l() still runs.
        try {
            statement.n();
            this.__db.p();
        } finally {
            this.__db.l();
            this.deleteStatement.c(statement);
        }
    }

    /**
     * The whole list goes through one try block. A failure on any row skips p(), and l() runs
     * either way.
     */
    @Override
    public final void insert(List<PaymentMethod> list) {
        this.__db.b();
        this.__db.c();
        try {
            this.__insertionAdapterOfPaymentMethod.e(list);
            this.__db.p();
        } finally {
            this.__db.l();
        }
    }

    /**
     * Builds a new PaymentMethod for each row. An empty table gives an empty list, never null.
     */
    @Override
    public final ArrayList getData() {
        q_2 query = q_2.m(0, "SELECT * FROM paymentMethods");
        this.__db.b();
        Cursor cursor = androidx.activity.o_2.P(this.__db, query);
        try {
            int rowIdIndex = m_2.u(cursor, "row_id");
            int idIndex = m_2.u(cursor, "id");
            int typeIndex = m_2.u(cursor, "type");
            int titleIndex = m_2.u(cursor, "title");
            int descriptionIndex = m_2.u(cursor, "description");
            int imageUrlIndex = m_2.u(cursor, "image_url");
            // Sized from the row count so the loop never has to grow the list.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                PaymentMethod paymentMethod = new PaymentMethod();
                // rowId and id are read with getInt and no null check, unlike the text columns.
                paymentMethod.rowId = cursor.getInt(rowIdIndex);
                paymentMethod.setId(cursor.getInt(idIndex));
                String imageUrl = null;
                paymentMethod.setType(cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex));
                paymentMethod.setTitle(cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex));
                paymentMethod.setDescription(cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex));
                if (!cursor.isNull(imageUrlIndex)) {
                    imageUrl = cursor.getString(imageUrlIndex);
                }
                paymentMethod.imageUrl = imageUrl;
                arrayList.add(paymentMethod);
            }
            return arrayList;
        } finally {
            // The cursor is closed and release() is called even if a column read throws.
            cursor.close();
            query.release();
        }
    }
}
