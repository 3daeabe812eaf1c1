/*
 * Keeps store data in the storeNecessaryData table and reads it back as a StoreNecessaryData
 * object. deleteAll and updateNavbarStatus each borrow a shared compiled statement, run it in a
 * transaction and release it. insert writes through StoreDataInsertAdapter. getData maps only the
 * first row, or returns null when none exists. Each method asserts it is off the main thread, so
 * callers must use a background thread. Booleans go in as 1 or 0 and come back as nonzero checks.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

import app.database.entity.StoreNecessaryData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class StoreDataDaoImpl implements StoreDataDao {
    /**
     * One database is shared by all three statement helpers, so their transactions and pooled
     * statements belong to the same connection.
     */
    public final RoomDatabase database;
    /**
     * Binds and runs the INSERT OR ABORT for insert.
     */
    public final StoreDataInsertAdapter insertAdapter;
    /**
     * Compiled UPDATE of the navbar status, borrowed per call in updateNavbarStatus.
     */
    public final StoreDataNavbarUpdateQuery navbarUpdateQuery;
    /**
     * Compiled DELETE of every row, borrowed per call in deleteAll.
     */
    public final StoreDataDeleteAllQuery deleteAllQuery;

    public StoreDataDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new StoreDataInsertAdapter(database);
        this.navbarUpdateQuery = new StoreDataNavbarUpdateQuery(database);
        this.deleteAllQuery = new StoreDataDeleteAllQuery(database);
    }

    @Override
    public void deleteAll() {
        this.database.assertNotMainThread();
        // The borrowed statement is returned in finally, so a failing delete does not keep it
        // checked out.
        SupportSQLiteStatement _stmt = this.deleteAllQuery.acquire();
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            // Without this line, endTransaction would roll the delete back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllQuery.release(_stmt);
        }
    }

    @Override
    public void insert(StoreNecessaryData arg0) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            // A conflicting row_id aborts the insert and throws. setTransactionSuccessful is then
            // skipped, and nothing is committed.
            this.insertAdapter.insert(arg0);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public StoreNecessaryData getData() {
        String _sql = "SELECT * FROM storeNecessaryData ";
        // Zero bind arguments; the pooled query is released after the cursor is closed in finally.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotMainThread();
        // No copied cursor and no cancellation signal.
        Cursor _cursor = androidx.room.util.DBUtil.query(this.database, _statement, false, null);
        try {
            // All twenty-one columns must exist; a missing name makes its lookup throw before any
            // row is read.
            int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "row_id");
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfSmsCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "sms_credit");
            int _cursorIndexOfDoesRequiredFieldsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "does_required_fields_completed");
            int _cursorIndexOfSendProductSentSms = CursorUtil.getColumnIndexOrThrow(_cursor, "send_product_sent_sms");
            int _cursorIndexOfSendInvoiceAcceptedSms = CursorUtil.getColumnIndexOrThrow(_cursor, "send_invoice_accepted_sms");
            int _cursorIndexOfSendProductPackingSMS = CursorUtil.getColumnIndexOrThrow(_cursor, "send_product_packing_sms");
            int _cursorIndexOfMinSmsCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "min_sms_credit");
            int _cursorIndexOfWarningSmsCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "warning_sms_credit");
            int _cursorIndexOfMinSmsCreditPaymentAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "min_sms_credit_payment_amount");
            int _cursorIndexOfMaxSmsCreditPaymentAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "max_sms_credit_payment_amount");
            int _cursorIndexOfSettingsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "settings_completed");
            int _cursorIndexOfPaymentMethodsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methods_completed");
            int _cursorIndexOfShippingMethodsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "shipping_methods_completed");
            int _cursorIndexOfAtLeastOneSmsSettingActivated = CursorUtil.getColumnIndexOrThrow(_cursor, "at_least_one_sms_setting_activated");
            int _cursorIndexOfNavbarSettingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "navbar_setting_status");
            int _cursorIndexOfInvoiceUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice_unit_id");
            int _cursorIndexOfUnreadTicketsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unread_tickets_count");
            int _cursorIndexOfSelectedCurrencyTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_currency_title");
            int _cursorIndexOfDemoLicenseDaysLeftText = CursorUtil.getColumnIndexOrThrow(_cursor, "demo_license_days_left_text");
            int _cursorIndexOfSmsCreditStep = CursorUtil.getColumnIndexOrThrow(_cursor, "sms_credit_step");
            // Declared without a value because both branches below assign it: a mapped object or
            // null.
            StoreNecessaryData _result;
            // Only the first row is mapped. With several rows, the others are ignored.
            if (_cursor.moveToFirst()) {
                _result = new StoreNecessaryData();
                final int _tmpRowId;
                _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
                // rowId receives row_id, which StoreDataInsertAdapter binds back through nullif.
                // id is a separate column read as it is.
                _result.rowId = _tmpRowId;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _result.id = _tmpId;
                final int _tmpSmsCredit;
                _tmpSmsCredit = _cursor.getInt(_cursorIndexOfSmsCredit);
                _result.smsCredit = _tmpSmsCredit;
                final boolean _tmpDoesRequiredFieldsCompleted;
                final int _tmp;
                // Booleans are stored as integers, and any nonzero value reads as true. For
                // example, 1 gives true, 0 gives false and 2 would also give true. The insert
                // adapter only ever writes 1 or 0.
                _tmp = _cursor.getInt(_cursorIndexOfDoesRequiredFieldsCompleted);
                _tmpDoesRequiredFieldsCompleted = _tmp != 0;
                _result.doesRequiredFieldsCompleted = _tmpDoesRequiredFieldsCompleted;
                final boolean _tmpSendProductSentSms;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfSendProductSentSms);
                _tmpSendProductSentSms = _tmp_1 != 0;
                _result.sendProductSentSms = _tmpSendProductSentSms;
                final boolean _tmpSendInvoiceAcceptedSms;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfSendInvoiceAcceptedSms);
                _tmpSendInvoiceAcceptedSms = _tmp_2 != 0;
                _result.sendInvoiceAcceptedSms = _tmpSendInvoiceAcceptedSms;
                final boolean _tmpSendProductPackingSMS;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfSendProductPackingSMS);
                _tmpSendProductPackingSMS = _tmp_3 != 0;
                _result.sendProductPackingSms = _tmpSendProductPackingSMS;
                final int _tmpMinSmsCredit;
                _tmpMinSmsCredit = _cursor.getInt(_cursorIndexOfMinSmsCredit);
                _result.minSmsCredit = _tmpMinSmsCredit;
                final int _tmpWarningSmsCredit;
                _tmpWarningSmsCredit = _cursor.getInt(_cursorIndexOfWarningSmsCredit);
                _result.warningSmsCredit = _tmpWarningSmsCredit;
                final long _tmpMinSmsCreditPaymentAmount;
                // The two payment amounts are read with getLong, matching the bindLong calls at
                // parameters 10 and 11 of the insert.
                _tmpMinSmsCreditPaymentAmount = _cursor.getLong(_cursorIndexOfMinSmsCreditPaymentAmount);
                _result.minSmsCreditPaymentAmount = _tmpMinSmsCreditPaymentAmount;
                final long _tmpMaxSmsCreditPaymentAmount;
                _tmpMaxSmsCreditPaymentAmount = _cursor.getLong(_cursorIndexOfMaxSmsCreditPaymentAmount);
                _result.maxSmsCreditPaymentAmount = _tmpMaxSmsCreditPaymentAmount;
                final boolean _tmpSettingsCompleted;
                // The same integer-to-boolean rule covers the three completion flags and the SMS
                // activation flag that follow.
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfSettingsCompleted);
                _tmpSettingsCompleted = _tmp_4 != 0;
                _result.settingsCompleted = _tmpSettingsCompleted;
                final boolean _tmpPaymentMethodsCompleted;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfPaymentMethodsCompleted);
                _tmpPaymentMethodsCompleted = _tmp_5 != 0;
                _result.paymentMethodsCompleted = _tmpPaymentMethodsCompleted;
                final boolean _tmpShippingMethodsCompleted;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfShippingMethodsCompleted);
                _tmpShippingMethodsCompleted = _tmp_6 != 0;
                _result.shippingMethodsCompleted = _tmpShippingMethodsCompleted;
                final boolean _tmpAtLeastOneSmsSettingActivated;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfAtLeastOneSmsSettingActivated);
                _tmpAtLeastOneSmsSettingActivated = _tmp_7 != 0;
                _result.atLeastOneSmsSettingActivated = _tmpAtLeastOneSmsSettingActivated;
                final String _tmpNavbarSettingStatus;
                // Text columns check for SQL NULL first, so an unset navbar status comes back as
                // null instead of going through getString.
                if (_cursor.isNull(_cursorIndexOfNavbarSettingStatus)) {
                    _tmpNavbarSettingStatus = null;
                } else {
                    _tmpNavbarSettingStatus = _cursor.getString(_cursorIndexOfNavbarSettingStatus);
                }
                _result.navbarSettingStatus = _tmpNavbarSettingStatus;
                final int _tmpInvoiceUnitId;
                _tmpInvoiceUnitId = _cursor.getInt(_cursorIndexOfInvoiceUnitId);
                _result.invoiceUnitId = _tmpInvoiceUnitId;
                final int _tmpUnreadTicketsCount;
                _tmpUnreadTicketsCount = _cursor.getInt(_cursorIndexOfUnreadTicketsCount);
                _result.unreadTicketsCount = _tmpUnreadTicketsCount;
                final String _tmpSelectedCurrencyTitle;
                // Currency title and the demo license text follow the same null check.
                if (_cursor.isNull(_cursorIndexOfSelectedCurrencyTitle)) {
                    _tmpSelectedCurrencyTitle = null;
                } else {
                    _tmpSelectedCurrencyTitle = _cursor.getString(_cursorIndexOfSelectedCurrencyTitle);
                }
                _result.selectedCurrencyTitle = _tmpSelectedCurrencyTitle;
                final String _tmpDemoLicenseDaysLeftText;
                if (_cursor.isNull(_cursorIndexOfDemoLicenseDaysLeftText)) {
                    _tmpDemoLicenseDaysLeftText = null;
                } else {
                    _tmpDemoLicenseDaysLeftText = _cursor.getString(_cursorIndexOfDemoLicenseDaysLeftText);
                }
                _result.demoLicenseDaysLeftText = _tmpDemoLicenseDaysLeftText;
                final long _tmpSmsCreditStep;
                // sms_credit_step is read as a long, like the payment amounts.
                _tmpSmsCreditStep = _cursor.getLong(_cursorIndexOfSmsCreditStep);
                _result.smsCreditStep = _tmpSmsCreditStep;
            } else {
                // An empty table yields null, so callers of getData must check for it.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void updateNavbarStatus(String arg0) {
        this.database.assertNotMainThread();
        // Borrows the shared UPDATE; the status is bound before the transaction starts, and the
        // statement is released in finally.
        SupportSQLiteStatement _stmt = this.navbarUpdateQuery.acquire();
        // A null status is bound as SQL NULL, which clears the column.
        if (arg0 == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, arg0);
        }
        this.database.beginTransaction();
        try {
            // The UPDATE has no WHERE clause, so every row in storeNecessaryData gets the new
            // status. With no rows, nothing changes and no error is raised.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.navbarUpdateQuery.release(_stmt);
        }
    }
}
