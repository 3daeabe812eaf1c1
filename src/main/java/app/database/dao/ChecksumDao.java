/*
 * Keeps one set of checksum strings, one per data category, in the checksum table through Room,
 * and exposes them through the SettingsEditor methods. The constructor builds one reusable UPDATE
 * statement per checksum column, plus an insert adapter and a delete statement, all against the
 * same RoomDatabase. Each string setter acquires its statement, binds the value or NULL, runs it
 * in its own transaction and releases it. setViewState inserts a whole ChecksumSet, getViewState
 * reads the first row back, and clear empties the table. The UPDATE statements have no WHERE
 * clause, so they change every row and change nothing until setViewState has inserted one, and
 * every method must run off the main thread.
 */
package app.database.dao;

import android.database.Cursor;
import androidx.room.util.CursorUtil;
import com.gartetia.android.model.ChecksumSet;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ChecksumDao implements SettingsEditor {
    /**
     * Shared by every statement and adapter below; its assertNotMainThread and transaction calls
     * wrap each method of this class.
     */
    public final RoomDatabase database;
    /**
     * Binds all 22 columns of a ChecksumSet, row_id included, for setViewState.
     */
    public final ChecksumInsertAdapter insertAdapter;

    /**
     * One prepared UPDATE per checksum column; each of the 21 string setters below uses exactly
     * one of them, and the column a setter writes is fixed only by the field it acquires, e.g.
     * setTitle writes banks_checksum and setDescription writes product_types_checksum.
     */
    public final UpdateProductTypesChecksum updateProductTypesStatement;
    public final UpdateInvoiceStatusesChecksum updateInvoiceStatusesStatement;
    public final UpdateUploadSettingsChecksum updateUploadSettingsStatement;
    public final UpdateTooltipsChecksum updateTooltipsStatement;
    public final UpdateInvoiceSortsChecksum updateInvoiceSortsStatement;
    public final UpdateAccountingTimePeriodsChecksum updateAccountingTimePeriodsStatement;
    public final UpdateImageSettingsChecksum updateImageSettingsStatement;
    public final UpdateSocialMediasChecksum updateSocialMediasStatement;
    public final UpdatePaymentMethodsChecksum updatePaymentMethodsStatement;
    public final UpdateStockStatusesChecksum updateStockStatusesStatement;
    public final UpdateFaqsChecksum updateFaqsStatement;
    public final UpdateAppTextsChecksum updateAppTextsStatement;
    public final UpdateAboutUsChecksum updateAboutUsStatement;
    public final UpdateInvoiceTypesChecksum updateInvoiceTypesStatement;
    public final UpdateUnitsChecksum updateUnitsStatement;
    public final UpdateTrackingStatusesChecksum updateTrackingStatusesStatement;
    public final UpdateProductSortsChecksum updateProductSortsStatement;
    public final UpdateBanksChecksum updateBanksStatement;
    public final UpdateCurrenciesChecksum updateCurrenciesStatement;
    public final UpdateContactUsChecksum updateContactUsStatement;
    public final UpdatePermissionsChecksum updatePermissionsStatement;

    /**
     * Removes every checksum row; clear runs it.
     */
    public final DeleteChecksums deleteAllStatement;

    /**
     * Builds every statement object against the same database, so they all share its connection
     * and its transactions.
     */
    public ChecksumDao(final RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new ChecksumInsertAdapter(database);
        this.updateProductTypesStatement = new UpdateProductTypesChecksum(database);
        this.updateInvoiceStatusesStatement = new UpdateInvoiceStatusesChecksum(database);
        this.updateUploadSettingsStatement = new UpdateUploadSettingsChecksum(database);
        this.updateTooltipsStatement = new UpdateTooltipsChecksum(database);
        this.updateInvoiceSortsStatement = new UpdateInvoiceSortsChecksum(database);
        this.updateAccountingTimePeriodsStatement = new UpdateAccountingTimePeriodsChecksum(database);
        this.updateImageSettingsStatement = new UpdateImageSettingsChecksum(database);
        this.updateSocialMediasStatement = new UpdateSocialMediasChecksum(database);
        this.updatePaymentMethodsStatement = new UpdatePaymentMethodsChecksum(database);
        this.updateStockStatusesStatement = new UpdateStockStatusesChecksum(database);
        this.updateFaqsStatement = new UpdateFaqsChecksum(database);
        this.updateAppTextsStatement = new UpdateAppTextsChecksum(database);
        this.updateAboutUsStatement = new UpdateAboutUsChecksum(database);
        this.updateInvoiceTypesStatement = new UpdateInvoiceTypesChecksum(database);
        this.updateUnitsStatement = new UpdateUnitsChecksum(database);
        this.updateTrackingStatusesStatement = new UpdateTrackingStatusesChecksum(database);
        this.updateProductSortsStatement = new UpdateProductSortsChecksum(database);
        this.updateBanksStatement = new UpdateBanksChecksum(database);
        this.updateCurrenciesStatement = new UpdateCurrenciesChecksum(database);
        this.updateContactUsStatement = new UpdateContactUsChecksum(database);
        this.updatePermissionsStatement = new UpdatePermissionsChecksum(database);
        this.deleteAllStatement = new DeleteChecksums(database);
    }

    /**
     * Deletes all checksum rows in one transaction; afterwards getViewState returns null and every
     * UPDATE setter matches no row until setViewState inserts again.
     */
    @Override
    public void clear() {
        // Fails at once when called on the main thread, unless the database was built to allow
        // main-thread queries, before any statement is taken.
        database.assertNotMainThread();
        // acquire hands out the shared compiled statement, so it has to be given back with release
        // in the finally block below.
        final SupportSQLiteStatement stmt = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
            // If this throws, setTransactionSuccessful is skipped and endTransaction rolls the
            // delete back.
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            // endTransaction commits only when the transaction was marked successful; release
            // comes after it so the statement is returned on failure too.
            database.endTransaction();
            deleteAllStatement.release(stmt);
        }
    }

    /**
     * Writes the string, or NULL, into banks_checksum of every checksum row; e.g. setTitle("abc")
     * with one stored row sets that row's banks_checksum to abc, and with an empty table changes
     * nothing and still returns normally.
     */
    @Override
    public void setTitle(final String version) {
        database.assertNotMainThread();
        final SupportSQLiteStatement stmt = updateBanksStatement.acquire();
        // A null value is bound with bindNull so the column becomes SQL NULL instead of being
        // handed to bindString; parameter 1 is the single ? in the UPDATE.
        if (version == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, version);
        }
        // Binding is done before the transaction opens; only the update and the success mark run
        // inside it.
        database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Returning the statement lets the next setTitle reuse the same compiled UPDATE.
            updateBanksStatement.release(stmt);
        }
    }

    /**
     * Same acquire, bind, transaction and release flow as setTitle, writing permissions_checksum
     * on every row.
     */
    @Override
    public void setSubtitle(final String version) {
        database.assertNotMainThread();
        final SupportSQLiteStatement stmt = updatePermissionsStatement.acquire();
        if (version == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, version);
        }
        database.beginTransaction();
        try {
            // executeUpdateDelete returns the number of changed rows, which is dropped here, so
            // callers cannot tell an empty table from a successful write.
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            updatePermissionsStatement.release(stmt);
        }
    }

    /**
     * Writes the string, or NULL, into product_types_checksum on every checksum row in one
     * transaction.
     */
    @Override
    public void setDescription(final String version) {
        database.assertNotMainThread();
        final SupportSQLiteStatement stmt = updateProductTypesStatement.acquire();
        if (version == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, version);
        }
        database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            updateProductTypesStatement.release(stmt);
        }
    }

    /**
     * Writes payment_methods_checksum on every row; e.g. setHint(null) leaves that column NULL in
     * each stored row.
     */
    @Override
    public void setHint(final String version) {
        database.assertNotMainThread();
        final SupportSQLiteStatement stmt = updatePaymentMethodsStatement.acquire();
        if (version == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, version);
        }
        database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            updatePaymentMethodsStatement.release(stmt);
        }
    }

    /**
     * Writes tooltips_checksum on every checksum row; the value is bound before the transaction
     * starts.
     */
    @Override
    public void setPlaceholder(final String version) {
        database.assertNotMainThread();
        final SupportSQLiteStatement stmt = updateTooltipsStatement.acquire();
        if (version == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, version);
        }
        database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            updateTooltipsStatement.release(stmt);
        }
    }

    /**
     * Writes invoice_sorts_checksum on every checksum row in its own transaction.
     */
    @Override
    public void setLabel(final String version) {
        database.assertNotMainThread();
        final SupportSQLiteStatement stmt = updateInvoiceSortsStatement.acquire();
        if (version == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, version);
        }
        database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            updateInvoiceSortsStatement.release(stmt);
        }
    }

    /**
     * Writes invoice_statuses_checksum on every checksum row; a null argument stores SQL NULL.
     */
    @Override
    public void setEmail(final String version) {
        database.assertNotMainThread();
        final SupportSQLiteStatement stmt = updateInvoiceStatusesStatement.acquire();
        if (version == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, version);
        }
        database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            updateInvoiceStatusesStatement.release(stmt);
        }
    }

    /**
     * Writes stock_statuses_checksum on every checksum row in its own transaction.
     */
    @Override
    public void setPhone(final String version) {
        database.assertNotMainThread();
        final SupportSQLiteStatement stmt = updateStockStatusesStatement.acquire();
        if (version == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, version);
        }
        database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            updateStockStatusesStatement.release(stmt);
        }
    }

    /**
     * Writes faqs_checksum on every checksum row; with no stored row the call does nothing and
     * raises no error.
     */
    @Override
    public void setAddress(final String version) {
        database.assertNotMainThread();
        final SupportSQLiteStatement stmt = updateFaqsStatement.acquire();
        if (version == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, version);
        }
        database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            updateFaqsStatement.release(stmt);
        }
    }

    /**
     * Inserts the whole ChecksumSet as a new row through INSERT OR ABORT; a version of 0 is sent
     * as NULL for row_id, and a constraint conflict makes insert throw, so the transaction is
     * never marked successful and is rolled back.
     */
    @Override
    public void setViewState(final ChecksumSet value) {
        database.assertNotMainThread();
        // The insert gets its own transaction, committed before any later setter call, so setters
        // issued after this returns find the row.
        database.beginTransaction();
        try {
            // insert acquires, binds, executes and releases its own statement, so nothing is
            // released here.
            insertAdapter.insert(value);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Writes currencies_checksum on every row; e.g. setCity("x") with two stored rows sets both
     * rows to x.
     */
    @Override
    public void setCity(final String version) {
        database.assertNotMainThread();
        final SupportSQLiteStatement stmt = updateCurrenciesStatement.acquire();
        if (version == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, version);
        }
        database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            updateCurrenciesStatement.release(stmt);
        }
    }

    /**
     * Writes about_us_checksum on every checksum row in one transaction.
     */
    @Override
    public void setCountry(final String version) {
        database.assertNotMainThread();
        final SupportSQLiteStatement stmt = updateAboutUsStatement.acquire();
        if (version == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, version);
        }
        database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            updateAboutUsStatement.release(stmt);
        }
    }

    /**
     * Writes social_medias_checksum on every checksum row; null becomes SQL NULL.
     */
    @Override
    public void setPostalCode(final String version) {
        database.assertNotMainThread();
        final SupportSQLiteStatement stmt = updateSocialMediasStatement.acquire();
        if (version == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, version);
        }
        database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            updateSocialMediasStatement.release(stmt);
        }
    }

    /**
     * Writes invoice_types_checksum on every checksum row in its own transaction.
     */
    @Override
    public void setWebsite(final String version) {
        database.assertNotMainThread();
        final SupportSQLiteStatement stmt = updateInvoiceTypesStatement.acquire();
        if (version == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, version);
        }
        database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            updateInvoiceTypesStatement.release(stmt);
        }
    }

    /**
     * Maps only the first row the cursor yields into a new ChecksumSet and returns null for an
     * empty table; no ORDER BY is given, so with several rows SQLite decides which one comes
     * first.
     */
    @Override
    public ChecksumSet getViewState() {
        // The query takes zero bind arguments; the pooled query object goes back through release
        // in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
                "SELECT * FROM checksum ", 0);
        database.assertNotMainThread();
        // Runs the query with no cancellation signal; false asks Room not to copy the cursor into
        // memory.
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
        try {
            // Indexes are looked up by name once; getColumnIndexOrThrow throws
            // IllegalArgumentException when a column is absent, so a table missing any of these 22
            // columns fails here instead of yielding a partly filled object.
            final int _columnRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "row_id");
            final int _columnProductTypesChecksum = CursorUtil.getColumnIndexOrThrow(_cursor, "product_types_checksum");
            final int _columnInvoiceStatusesChecksum = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice_statuses_checksum");
            final int _columnUploadSettingsChecksum = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_settings_checksum");
            final int _columnTooltipsChecksum = CursorUtil.getColumnIndexOrThrow(_cursor, "tooltips_checksum");
            final int _columnInvoiceSortsChecksum = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice_sorts_checksum");
            final int _columnAccountingTimePeriodsChecksum = CursorUtil.getColumnIndexOrThrow(_cursor, "accounting_time_periods_checksum");
            final int _columnImageSettingsChecksum = CursorUtil.getColumnIndexOrThrow(_cursor, "image_settings_checksum");
            final int _columnSocialMediasChecksum = CursorUtil.getColumnIndexOrThrow(_cursor, "social_medias_checksum");
            final int _columnPaymentMethodsChecksum = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methods_checksum");
            final int _columnStockStatusesChecksum = CursorUtil.getColumnIndexOrThrow(_cursor, "stock_statuses_checksum");
            final int _columnFaqsChecksum = CursorUtil.getColumnIndexOrThrow(_cursor, "faqs_checksum");
            final int _columnAppTextsChecksum = CursorUtil.getColumnIndexOrThrow(_cursor, "app_texts_checksum");
            final int _columnAboutUsChecksum = CursorUtil.getColumnIndexOrThrow(_cursor, "about_us_checksum");
            final int _columnInvoiceTypesChecksum = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice_types_checksum");
            final int _columnUnitsChecksum = CursorUtil.getColumnIndexOrThrow(_cursor, "units_checksum");
            final int _columnTrackingStatusesChecksum = CursorUtil.getColumnIndexOrThrow(_cursor, "tracking_statuses_checksum");
            final int _columnProductSortsChecksum = CursorUtil.getColumnIndexOrThrow(_cursor, "product_sorts_checksum");
            final int _columnBanksChecksum = CursorUtil.getColumnIndexOrThrow(_cursor, "banks_checksum");
            final int _columnCurrenciesChecksum = CursorUtil.getColumnIndexOrThrow(_cursor, "currencies_checksum");
            final int _columnContactUsChecksum = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_us_checksum");
            final int _columnPermissionsChecksum = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions_checksum");
            final ChecksumSet _result;
            // moveToFirst is false on an empty result, which leads to the null return below.
            if (_cursor.moveToFirst()) {
                _result = new ChecksumSet();
                // row_id is read as an int into version, the same field the insert adapter binds
                // into row_id.
                _result.version = _cursor.getInt(_columnRowId);
                final String _tmpProductTypesChecksum;
                // Each text column is checked with isNull first so SQL NULL reaches the setter as
                // Java null; the same pattern repeats for all 21 checksum columns.
                if (_cursor.isNull(_columnProductTypesChecksum)) {
                    _tmpProductTypesChecksum = null;
                } else {
                    _tmpProductTypesChecksum = _cursor.getString(_columnProductTypesChecksum);
                }
                _result.setProductTypesChecksum(_tmpProductTypesChecksum);
                final String _tmpInvoiceStatusesChecksum;
                if (_cursor.isNull(_columnInvoiceStatusesChecksum)) {
                    _tmpInvoiceStatusesChecksum = null;
                } else {
                    _tmpInvoiceStatusesChecksum = _cursor.getString(_columnInvoiceStatusesChecksum);
                }
                _result.setInvoiceStatusesChecksum(_tmpInvoiceStatusesChecksum);
                final String _tmpUploadSettingsChecksum;
                if (_cursor.isNull(_columnUploadSettingsChecksum)) {
                    _tmpUploadSettingsChecksum = null;
                } else {
                    _tmpUploadSettingsChecksum = _cursor.getString(_columnUploadSettingsChecksum);
                }
                _result.setUploadSettingsChecksum(_tmpUploadSettingsChecksum);
                final String _tmpTooltipsChecksum;
                if (_cursor.isNull(_columnTooltipsChecksum)) {
                    _tmpTooltipsChecksum = null;
                } else {
                    _tmpTooltipsChecksum = _cursor.getString(_columnTooltipsChecksum);
                }
                _result.setTooltipsChecksum(_tmpTooltipsChecksum);
                final String _tmpInvoiceSortsChecksum;
                if (_cursor.isNull(_columnInvoiceSortsChecksum)) {
                    _tmpInvoiceSortsChecksum = null;
                } else {
                    _tmpInvoiceSortsChecksum = _cursor.getString(_columnInvoiceSortsChecksum);
                }
                _result.setInvoiceSortsChecksum(_tmpInvoiceSortsChecksum);
                final String _tmpAccountingTimePeriodsChecksum;
                if (_cursor.isNull(_columnAccountingTimePeriodsChecksum)) {
                    _tmpAccountingTimePeriodsChecksum = null;
                } else {
                    _tmpAccountingTimePeriodsChecksum = _cursor.getString(_columnAccountingTimePeriodsChecksum);
                }
                _result.setAccountingTimePeriodsChecksum(_tmpAccountingTimePeriodsChecksum);
                final String _tmpImageSettingsChecksum;
                if (_cursor.isNull(_columnImageSettingsChecksum)) {
                    _tmpImageSettingsChecksum = null;
                } else {
                    _tmpImageSettingsChecksum = _cursor.getString(_columnImageSettingsChecksum);
                }
                _result.setImageSettingsChecksum(_tmpImageSettingsChecksum);
                final String _tmpSocialMediasChecksum;
                if (_cursor.isNull(_columnSocialMediasChecksum)) {
                    _tmpSocialMediasChecksum = null;
                } else {
                    _tmpSocialMediasChecksum = _cursor.getString(_columnSocialMediasChecksum);
                }
                _result.setSocialMediasChecksum(_tmpSocialMediasChecksum);
                final String _tmpPaymentMethodsChecksum;
                if (_cursor.isNull(_columnPaymentMethodsChecksum)) {
                    _tmpPaymentMethodsChecksum = null;
                } else {
                    _tmpPaymentMethodsChecksum = _cursor.getString(_columnPaymentMethodsChecksum);
                }
                _result.setPaymentMethodsChecksum(_tmpPaymentMethodsChecksum);
                final String _tmpStockStatusesChecksum;
                if (_cursor.isNull(_columnStockStatusesChecksum)) {
                    _tmpStockStatusesChecksum = null;
                } else {
                    _tmpStockStatusesChecksum = _cursor.getString(_columnStockStatusesChecksum);
                }
                _result.setStockStatusesChecksum(_tmpStockStatusesChecksum);
                final String _tmpFaqsChecksum;
                if (_cursor.isNull(_columnFaqsChecksum)) {
                    _tmpFaqsChecksum = null;
                } else {
                    _tmpFaqsChecksum = _cursor.getString(_columnFaqsChecksum);
                }
                _result.setFaqsChecksum(_tmpFaqsChecksum);
                final String _tmpAppTextsChecksum;
                if (_cursor.isNull(_columnAppTextsChecksum)) {
                    _tmpAppTextsChecksum = null;
                } else {
                    _tmpAppTextsChecksum = _cursor.getString(_columnAppTextsChecksum);
                }
                _result.setAppTextsChecksum(_tmpAppTextsChecksum);
                final String _tmpAboutUsChecksum;
                if (_cursor.isNull(_columnAboutUsChecksum)) {
                    _tmpAboutUsChecksum = null;
                } else {
                    _tmpAboutUsChecksum = _cursor.getString(_columnAboutUsChecksum);
                }
                _result.setAboutUsChecksum(_tmpAboutUsChecksum);
                final String _tmpInvoiceTypesChecksum;
                if (_cursor.isNull(_columnInvoiceTypesChecksum)) {
                    _tmpInvoiceTypesChecksum = null;
                } else {
                    _tmpInvoiceTypesChecksum = _cursor.getString(_columnInvoiceTypesChecksum);
                }
                _result.setInvoiceTypesChecksum(_tmpInvoiceTypesChecksum);
                final String _tmpUnitsChecksum;
                if (_cursor.isNull(_columnUnitsChecksum)) {
                    _tmpUnitsChecksum = null;
                } else {
                    _tmpUnitsChecksum = _cursor.getString(_columnUnitsChecksum);
                }
                _result.setUnitsChecksum(_tmpUnitsChecksum);
                final String _tmpTrackingStatusesChecksum;
                if (_cursor.isNull(_columnTrackingStatusesChecksum)) {
                    _tmpTrackingStatusesChecksum = null;
                } else {
                    _tmpTrackingStatusesChecksum = _cursor.getString(_columnTrackingStatusesChecksum);
                }
                _result.setTrackingStatusesChecksum(_tmpTrackingStatusesChecksum);
                final String _tmpProductSortsChecksum;
                if (_cursor.isNull(_columnProductSortsChecksum)) {
                    _tmpProductSortsChecksum = null;
                } else {
                    _tmpProductSortsChecksum = _cursor.getString(_columnProductSortsChecksum);
                }
                _result.setProductSortsChecksum(_tmpProductSortsChecksum);
                final String _tmpBanksChecksum;
                if (_cursor.isNull(_columnBanksChecksum)) {
                    _tmpBanksChecksum = null;
                } else {
                    _tmpBanksChecksum = _cursor.getString(_columnBanksChecksum);
                }
                _result.setBanksChecksum(_tmpBanksChecksum);
                final String _tmpCurrenciesChecksum;
                if (_cursor.isNull(_columnCurrenciesChecksum)) {
                    _tmpCurrenciesChecksum = null;
                } else {
                    _tmpCurrenciesChecksum = _cursor.getString(_columnCurrenciesChecksum);
                }
                _result.setCurrenciesChecksum(_tmpCurrenciesChecksum);
                final String _tmpContactUsChecksum;
                if (_cursor.isNull(_columnContactUsChecksum)) {
                    _tmpContactUsChecksum = null;
                } else {
                    _tmpContactUsChecksum = _cursor.getString(_columnContactUsChecksum);
                }
                _result.setContactUsChecksum(_tmpContactUsChecksum);
                final String _tmpPermissionsChecksum;
                if (_cursor.isNull(_columnPermissionsChecksum)) {
                    _tmpPermissionsChecksum = null;
                } else {
                    _tmpPermissionsChecksum = _cursor.getString(_columnPermissionsChecksum);
                }
                _result.setPermissionsChecksum(_tmpPermissionsChecksum);
            } else {
                // An empty table yields null, not an empty ChecksumSet, so callers must check for
                // it.
                _result = null;
            }
            return _result;
        } finally {
            // Cursor and query are released on every path, including a throw from the column
            // lookups.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Writes units_checksum on every checksum row in its own transaction.
     */
    @Override
    public void setFax(final String version) {
        database.assertNotMainThread();
        final SupportSQLiteStatement stmt = updateUnitsStatement.acquire();
        if (version == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, version);
        }
        database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            updateUnitsStatement.release(stmt);
        }
    }

    /**
     * Writes product_sorts_checksum on every checksum row; a null argument stores SQL NULL.
     */
    @Override
    public void setMobile(final String version) {
        database.assertNotMainThread();
        final SupportSQLiteStatement stmt = updateProductSortsStatement.acquire();
        if (version == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, version);
        }
        database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            updateProductSortsStatement.release(stmt);
        }
    }

    /**
     * Writes upload_settings_checksum on every checksum row in its own transaction.
     */
    @Override
    public void setCompany(final String version) {
        database.assertNotMainThread();
        final SupportSQLiteStatement stmt = updateUploadSettingsStatement.acquire();
        if (version == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, version);
        }
        database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            updateUploadSettingsStatement.release(stmt);
        }
    }

    /**
     * Writes contact_us_checksum on every checksum row; with no stored row the update changes
     * nothing.
     */
    @Override
    public void setNote(final String version) {
        database.assertNotMainThread();
        final SupportSQLiteStatement stmt = updateContactUsStatement.acquire();
        if (version == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, version);
        }
        database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            updateContactUsStatement.release(stmt);
        }
    }

    /**
     * Writes app_texts_checksum on every checksum row in its own transaction.
     */
    @Override
    public void setFooter(final String version) {
        database.assertNotMainThread();
        final SupportSQLiteStatement stmt = updateAppTextsStatement.acquire();
        if (version == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, version);
        }
        database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            updateAppTextsStatement.release(stmt);
        }
    }

    /**
     * Writes accounting_time_periods_checksum on every checksum row; null becomes SQL NULL.
     */
    @Override
    public void setHeader(final String version) {
        database.assertNotMainThread();
        final SupportSQLiteStatement stmt = updateAccountingTimePeriodsStatement.acquire();
        if (version == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, version);
        }
        database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            updateAccountingTimePeriodsStatement.release(stmt);
        }
    }

    /**
     * Writes tracking_statuses_checksum on every checksum row in its own transaction.
     */
    @Override
    public void setButtonText(final String version) {
        database.assertNotMainThread();
        final SupportSQLiteStatement stmt = updateTrackingStatusesStatement.acquire();
        if (version == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, version);
        }
        database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            updateTrackingStatusesStatement.release(stmt);
        }
    }

    /**
     * Writes image_settings_checksum on every checksum row; as with the other setters, the
     * statement is released after the transaction ends, even on failure.
     */
    @Override
    public void setTag(final String version) {
        database.assertNotMainThread();
        final SupportSQLiteStatement stmt = updateImageSettingsStatement.acquire();
        if (version == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, version);
        }
        database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            updateImageSettingsStatement.release(stmt);
        }
    }
}
