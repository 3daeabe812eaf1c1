package app.database.dao;

import android.database.Cursor;

import androidx.activity.m_2;

import d1.o_2;
import d1.q_2;
import entity.InvoiceItem;
import entity.ProductType;
import h1.f_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves the productTypes table. It has no row_id, so id is the column that goes through nullif on
 * insert.
 */
public final class ProductTypeDaoImpl implements ProductTypeDao {
    public final o_2 __db;
    public final ProductTypeInsertAdapter __insertionAdapterOfProductType;
    public final ProductTypeDeleteStatement deleteStatement;

    public ProductTypeDaoImpl(o_2 database) {
        this.__db = database;
        this.__insertionAdapterOfProductType = new ProductTypeInsertAdapter(database);
        this.deleteStatement = new ProductTypeDeleteStatement(database);
    }

    /**
     * Deletes every product type. The statement is passed to c() in finally whether or not n()
     * throws.
     */
    @Override
    public final void deleteAll() {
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
     * If inserting any item throws, p() is skipped and l() still runs.
     */
    @Override
    public final void insertAll(List<ProductType> list) {
        this.__db.b();
        this.__db.c();
        try {
            this.__insertionAdapterOfProductType.e(list);
            this.__db.p();
        } finally {
            this.__db.l();
        }
    }

    /**
     * Each row is read into a new InvoiceItem. An empty table gives an empty list.
     */
    @Override
    public final ArrayList getProductTypes() {
        q_2 query = q_2.m(0, "select * from productTypes ");
        this.__db.b();
        Cursor cursor = androidx.activity.o_2.P(this.__db, query);
        try {
            int idIndex = m_2.u(cursor, "id");
            int titleIndex = m_2.u(cursor, "title");
            int subtitleIndex = m_2.u(cursor, "subtitle");
            int typeIndex = m_2.u(cursor, "type");
            int imageUrlIndex = m_2.u(cursor, "image_url");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                InvoiceItem item = new InvoiceItem();
                // id is read without a null check, while the four text columns keep NULL as null.
                item.setId(cursor.getInt(idIndex));
                String imageUrl = null;
                item.setTitle(cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex));
                item.setSubtitle(cursor.isNull(subtitleIndex) ? null : cursor.getString(subtitleIndex));
                item.setType(cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex));
                if (!cursor.isNull(imageUrlIndex)) {
                    imageUrl = cursor.getString(imageUrlIndex);
                }
                item.imageUrl = imageUrl;
                arrayList.add(item);
            }
            return arrayList;
        } finally {
            // Runs even when a read throws, so the cursor is always closed and the query released.
            cursor.close();
            query.release();
        }
    }
}
