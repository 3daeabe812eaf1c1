/*
 * Plain holder of the store's state row: public fields only and no methods, so every read and
 * write goes straight to a field.
 */
package app.database.entity;

/**
 * The store's settings and counters kept in storeNecessaryData (one row). Booleans are stored as
 * 0 or 1.
 */
public class StoreNecessaryData {
    public int rowId;

    public int id;

    public int smsCredit;

    public boolean doesRequiredFieldsCompleted;

    public boolean sendProductSentSms;

    public boolean sendInvoiceAcceptedSms;

    public boolean sendProductPackingSms;

    public int minSmsCredit;

    public int warningSmsCredit;

    /**
     * The payment bounds and smsCreditStep are longs, while the credit counters above are ints.
     */
    public long minSmsCreditPaymentAmount;

    public long maxSmsCreditPaymentAmount;

    public boolean settingsCompleted;

    public boolean paymentMethodsCompleted;

    public boolean shippingMethodsCompleted;

    public boolean atLeastOneSmsSettingActivated;

    public String navbarSettingStatus;

    public int invoiceUnitId;

    public int unreadTicketsCount;

    public String selectedCurrencyTitle;

    public String demoLicenseDaysLeftText;

    public long smsCreditStep;
}
