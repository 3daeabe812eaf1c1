package app.database.dao;

import android.database.Cursor;

import androidx.activity.m_2;

import app.database.entity.StoreNecessaryData;
import d1.o_2;
import d1.q_2;
import h1.f_2;

/**
 * Reads and writes storeNecessaryData, which getData treats as a single row of store state.
 */
public final class StoreDataDaoImpl implements StoreDataDao {
    public final o_2 database;
    public final StoreDataInsertAdapter insertAdapter;
    public final StoreDataNavbarUpdateQuery navbarUpdateQuery;
    public final StoreDataDeleteAllQuery deleteAllQuery;

    public StoreDataDaoImpl(o_2 database) {
        this.database = database;
        this.insertAdapter = new StoreDataInsertAdapter(database);
        this.navbarUpdateQuery = new StoreDataNavbarUpdateQuery(database);
        this.deleteAllQuery = new StoreDataDeleteAllQuery(database);
    }

    /**
     * Removes every row. p() runs only if n() returns normally, while l() and
     * deleteAllQuery.c(_stmt) run in the finally block either way.
     */
    @Override
    public void deleteAll() {
        this.database.b();
        f_2 _stmt = this.deleteAllQuery.a();
        this.database.c();
        try {
            _stmt.n();
            this.database.p();
        } finally {
            this.database.l();
            this.deleteAllQuery.c(_stmt);
        }
    }

    /**
     * Inserts one row per call. If the insert throws, for example on a constraint conflict under
     * INSERT OR ABORT, p() is skipped and l() still runs.
     */
    @Override
    public void insert(StoreNecessaryData arg0) {
        this.database.b();
        this.database.c();
        try {
            this.insertAdapter.f(arg0);
            this.database.p();
        } finally {
            this.database.l();
        }
    }

    /**
     * Only the first row is read and any others are ignored. With no ORDER BY, that row is
     * whichever one SQLite yields first. An empty table gives null.
     */
    @Override
    public StoreNecessaryData getData() {
        String _sql = "SELECT * FROM storeNecessaryData ";
        q_2 _statement = q_2.m(0, _sql);
        this.database.b();
        Cursor _cursor = androidx.activity.o_2.P(this.database, _statement);
        try {
            int _cursorIndexOfRowId = m_2.u(_cursor, "row_id");
            int _cursorIndexOfId = m_2.u(_cursor, "id");
            int _cursorIndexOfSmsCredit = m_2.u(_cursor, "sms_credit");
            int _cursorIndexOfDoesRequiredFieldsCompleted = m_2.u(_cursor, "does_required_fields_completed");
            int _cursorIndexOfSendProductSentSms = m_2.u(_cursor, "send_product_sent_sms");
            int _cursorIndexOfSendInvoiceAcceptedSms = m_2.u(_cursor, "send_invoice_accepted_sms");
            int _cursorIndexOfSendProductPackingSMS = m_2.u(_cursor, "send_product_packing_sms");
            int _cursorIndexOfMinSmsCredit = m_2.u(_cursor, "min_sms_credit");
            int _cursorIndexOfWarningSmsCredit = m_2.u(_cursor, "warning_sms_credit");
            int _cursorIndexOfMinSmsCreditPaymentAmount = m_2.u(_cursor, "min_sms_credit_payment_amount");
            int _cursorIndexOfMaxSmsCreditPaymentAmount = m_2.u(_cursor, "max_sms_credit_payment_amount");
            int _cursorIndexOfSettingsCompleted = m_2.u(_cursor, "settings_completed");
            int _cursorIndexOfPaymentMethodsCompleted = m_2.u(_cursor, "payment_methods_completed");
            int _cursorIndexOfShippingMethodsCompleted = m_2.u(_cursor, "shipping_methods_completed");
            int _cursorIndexOfAtLeastOneSmsSettingActivated = m_2.u(_cursor, "at_least_one_sms_setting_activated");
            int _cursorIndexOfNavbarSettingStatus = m_2.u(_cursor, "navbar_setting_status");
            int _cursorIndexOfInvoiceUnitId = m_2.u(_cursor, "invoice_unit_id");
            int _cursorIndexOfUnreadTicketsCount = m_2.u(_cursor, "unread_tickets_count");
            int _cursorIndexOfSelectedCurrencyTitle = m_2.u(_cursor, "selected_currency_title");
            int _cursorIndexOfDemoLicenseDaysLeftText = m_2.u(_cursor, "demo_license_days_left_text");
            int _cursorIndexOfSmsCreditStep = m_2.u(_cursor, "sms_credit_step");
            StoreNecessaryData _result;
            // moveToFirst is false on an empty cursor, so _result becomes null below.
            if (_cursor.moveToFirst()) {
                _result = new StoreNecessaryData();
                final int _tmpRowId;
                _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
                _result.rowId = _tmpRowId;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _result.id = _tmpId;
                final int _tmpSmsCredit;
                _tmpSmsCredit = _cursor.getInt(_cursorIndexOfSmsCredit);
                _result.smsCredit = _tmpSmsCredit;
                // Booleans are stored as integers and read back with a nonzero test. So 1 or 2
                // give true, and only 0 gives false.
                final boolean _tmpDoesRequiredFieldsCompleted;
                final int _tmp;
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
                // The two payment amounts and smsCreditStep are read with getLong to fill long
                // fields. The other numbers use getInt.
                final long _tmpMinSmsCreditPaymentAmount;
                _tmpMinSmsCreditPaymentAmount = _cursor.getLong(_cursorIndexOfMinSmsCreditPaymentAmount);
                _result.minSmsCreditPaymentAmount = _tmpMinSmsCreditPaymentAmount;
                final long _tmpMaxSmsCreditPaymentAmount;
                _tmpMaxSmsCreditPaymentAmount = _cursor.getLong(_cursorIndexOfMaxSmsCreditPaymentAmount);
                _result.maxSmsCreditPaymentAmount = _tmpMaxSmsCreditPaymentAmount;
                final boolean _tmpSettingsCompleted;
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
                // Only the three text columns are checked with isNull. A NULL there becomes a Java
                // null, not a string.
                final String _tmpNavbarSettingStatus;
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
                _tmpSmsCreditStep = _cursor.getLong(_cursorIndexOfSmsCreditStep);
                _result.smsCreditStep = _tmpSmsCreditStep;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * This UPDATE has no WHERE clause, so it sets navbar_setting_status on every row. A null
     * argument binds SQL NULL.
     */
    @Override
    public void updateNavbarStatus(String arg0) {
        this.database.b();
        f_2 _stmt = this.navbarUpdateQuery.a();
        // The value is bound before c(), so it is already in place when n() runs.
        if (arg0 == null) {
            _stmt.a0(1);
        } else {
            _stmt.j(1, arg0);
        }
        this.database.c();
        try {
            _stmt.n();
            this.database.p();
        } finally {
            this.database.l();
            this.navbarUpdateQuery.c(_stmt);
        }
    }
}
