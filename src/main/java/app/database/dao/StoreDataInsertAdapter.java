/*
 * Binds a StoreNecessaryData object to a 21-parameter INSERT into storeNecessaryData, which
 * StoreDataDaoImpl.insert runs inside a transaction. The column list, the placeholders and bind
 * indexes 1 to 21 must stay in the same order, and StoreDataDaoImpl.getData reads the same column
 * names back. Booleans are written as 1 or 0, and text fields are written as text or NULL.
 */
package app.database.dao;

import app.database.entity.StoreNecessaryData;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class StoreDataInsertAdapter extends androidx.room.EntityInsertionAdapter {
    public StoreDataInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // nullif sends a rowId of 0 as NULL, so SQLite assigns the next rowid when row_id is an
        // integer primary key. OR ABORT makes an existing nonzero row_id throw instead of
        // overwriting the row.
        return "INSERT OR ABORT INTO `storeNecessaryData` (`row_id`,`id`,`sms_credit`,`does_required_fields_completed`,`send_product_sent_sms`,`send_invoice_accepted_sms`,`send_product_packing_sms`,`min_sms_credit`,`warning_sms_credit`,`min_sms_credit_payment_amount`,`max_sms_credit_payment_amount`,`settings_completed`,`payment_methods_completed`,`shipping_methods_completed`,`at_least_one_sms_setting_activated`,`navbar_setting_status`,`invoice_unit_id`,`unread_tickets_count`,`selected_currency_title`,`demo_license_days_left_text`,`sms_credit_step`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object o) {
        StoreNecessaryData _object = (StoreNecessaryData) o;
        // Parameter 1 feeds nullif. For example, rowId 0 gets a fresh rowid, while rowId 1 is
        // stored as row_id 1.
        statement.bindLong(1, _object.rowId);
        // id is a column separate from row_id and is bound exactly as held.
        statement.bindLong(2, _object.id);
        statement.bindLong(3, _object.smsCredit);
        final int _tmp;
        // Each boolean becomes 1 for true and 0 for false, which getData turns back with a nonzero
        // check.
        _tmp = _object.doesRequiredFieldsCompleted ? 1 : 0;
        statement.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = _object.sendProductSentSms ? 1 : 0;
        statement.bindLong(5, _tmp_1);
        final int _tmp_2;
        _tmp_2 = _object.sendInvoiceAcceptedSms ? 1 : 0;
        statement.bindLong(6, _tmp_2);
        final int _tmp_3;
        _tmp_3 = _object.sendProductPackingSms ? 1 : 0;
        statement.bindLong(7, _tmp_3);
        statement.bindLong(8, _object.minSmsCredit);
        statement.bindLong(9, _object.warningSmsCredit);
        // The payment amounts are bound with bindLong at 10 and 11 and read back with getLong.
        statement.bindLong(10, _object.minSmsCreditPaymentAmount);
        statement.bindLong(11, _object.maxSmsCreditPaymentAmount);
        final int _tmp_4;
        _tmp_4 = _object.settingsCompleted ? 1 : 0;
        statement.bindLong(12, _tmp_4);
        final int _tmp_5;
        _tmp_5 = _object.paymentMethodsCompleted ? 1 : 0;
        statement.bindLong(13, _tmp_5);
        final int _tmp_6;
        _tmp_6 = _object.shippingMethodsCompleted ? 1 : 0;
        statement.bindLong(14, _tmp_6);
        final int _tmp_7;
        _tmp_7 = _object.atLeastOneSmsSettingActivated ? 1 : 0;
        statement.bindLong(15, _tmp_7);
        // Nullable text is bound as SQL NULL rather than passed to bindString; the same applies at
        // 19 and 20.
        if (_object.navbarSettingStatus == null) {
            statement.bindNull(16);
        } else {
            statement.bindString(16, _object.navbarSettingStatus);
        }
        statement.bindLong(17, _object.invoiceUnitId);
        statement.bindLong(18, _object.unreadTicketsCount);
        if (_object.selectedCurrencyTitle == null) {
            statement.bindNull(19);
        } else {
            statement.bindString(19, _object.selectedCurrencyTitle);
        }
        if (_object.demoLicenseDaysLeftText == null) {
            statement.bindNull(20);
        } else {
            statement.bindString(20, _object.demoLicenseDaysLeftText);
        }
        // Parameter 21 is the last placeholder; a new column must extend the list, the
        // placeholders and these indexes together.
        statement.bindLong(21, _object.smsCreditStep);
    }
}
