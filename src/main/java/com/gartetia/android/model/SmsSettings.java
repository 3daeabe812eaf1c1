/*
 * Holds SMS notification settings: five send flags, one per event, credit counts and thresholds,
 * the limits and step for buying credit, and a nested Faq. Gson fills it from JSON, and it is
 * Parcelable. The five-flag constructor builds an instance that carries only the send choices. The
 * Parcel constructor restores every field in the fixed order that writeToParcel uses.
 */
package com.gartetia.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class SmsSettings implements Parcelable {

    public static final Creator<SmsSettings> CREATOR = new Creator() {
        public SmsSettings createFromParcel(Parcel parcel) {
            return new SmsSettings(parcel);
        }

        public SmsSettings[] newArray(int size) {
            return new SmsSettings[size];
        }
    };
    @SerializedName("send_product_sent_sms")
    private boolean sendProductSentSms;
    @SerializedName("send_invoice_accepted_sms")
    private boolean sendInvoiceAcceptedSms;
    @SerializedName("send_low_credit_sms")
    private boolean sendLowCreditSms;
    @SerializedName("send_customer_completed_invoice_sms")
    private boolean sendCustomerCompletedInvoiceSms;
    @SerializedName("send_product_packing_sms")
    private boolean sendProductPackingSms;
    /**
     * The credit counts are ints, while the payment amounts and the step below are longs.
     */
    @SerializedName("sms_credit")
    private int smsCredit;
    @SerializedName("warning_sms_credit")
    private int warningSmsCredit;
    @SerializedName("min_sms_credit")
    private int minSmsCredit;
    @SerializedName("at_least_one_sms_setting_activated")
    private boolean atLeastOneSmsSettingActivated;
    /**
     * These are the minimum, maximum and step for a credit payment amount. getSmsStep returns the
     * step.
     */
    @SerializedName("min_sms_credit_payment_amount")
    private long minSmsCreditPaymentAmount;
    @SerializedName("max_sms_credit_payment_amount")
    private long maxSmsCreditPaymentAmount;
    @SerializedName("sms_credit_step")
    private long smsCreditStep;
    @SerializedName("faq")
    private Faq faq;

    /**
     * The parameter order differs from the field and parcel order: invoice accepted, packing,
     * sent, customer completed, low credit. Fields not set here keep Java defaults, so the credits
     * and amounts are 0, atLeastOneSmsSettingActivated is false and faq is null. For example, new
     * SmsSettings(true, false, false, false, false) sets only sendInvoiceAcceptedSms to true.
     */
    public SmsSettings(boolean sendInvoiceAcceptedSms, boolean sendProductPackingSms,
                       boolean sendProductSentSms, boolean sendCustomerCompletedInvoiceSms,
                       boolean sendLowCreditSms) {
        this.sendInvoiceAcceptedSms = sendInvoiceAcceptedSms;
        this.sendProductPackingSms = sendProductPackingSms;
        this.sendProductSentSms = sendProductSentSms;
        this.sendCustomerCompletedInvoiceSms = sendCustomerCompletedInvoiceSms;
        this.sendLowCreditSms = sendLowCreditSms;
    }

    public Faq getFaq() {
        return faq;
    }

    public long getMaxSmsCreditPaymentAmount() {
        return maxSmsCreditPaymentAmount;
    }

    public int getMinSmsCredit() {
        return minSmsCredit;
    }

    public long getMinSmsCreditPaymentAmount() {
        return minSmsCreditPaymentAmount;
    }

    public int describeContents() {
        return 0;
    }

    public int getSmsCredit() {
        return smsCredit;
    }

    public long getSmsStep() {
        return smsCreditStep;
    }

    public int getWarningSmsCredit() {
        return warningSmsCredit;
    }

    public boolean isAtLeastOneSmsSettingActivated() {
        return atLeastOneSmsSettingActivated;
    }

    public boolean isSendCustomerCompletedInvoiceSms() {
        return sendCustomerCompletedInvoiceSms;
    }

    public boolean isSendInvoiceAcceptedSms() {
        return sendInvoiceAcceptedSms;
    }

    public boolean isSendLowCreditSms() {
        return sendLowCreditSms;
    }

    public boolean isSendProductPackingSms() {
        return sendProductPackingSms;
    }

    public boolean isSendProductSentSms() {
        return sendProductSentSms;
    }

    /**
     * The layout is five flag bytes (sent, invoice accepted, low credit, customer completed,
     * packing), three ints, one flag byte, three longs, then the Faq Parcelable. Each boolean is
     * written as 1 or 0.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeByte((byte) (sendProductSentSms ? 1 : 0));
        parcel.writeByte((byte) (sendInvoiceAcceptedSms ? 1 : 0));
        parcel.writeByte((byte) (sendLowCreditSms ? 1 : 0));
        parcel.writeByte((byte) (sendCustomerCompletedInvoiceSms ? 1 : 0));
        parcel.writeByte((byte) (sendProductPackingSms ? 1 : 0));
        parcel.writeInt(smsCredit);
        parcel.writeInt(warningSmsCredit);
        parcel.writeInt(minSmsCredit);
        parcel.writeByte((byte) (atLeastOneSmsSettingActivated ? 1 : 0));
        parcel.writeLong(minSmsCreditPaymentAmount);
        parcel.writeLong(maxSmsCreditPaymentAmount);
        parcel.writeLong(smsCreditStep);
        // A null faq is written as null and read back as null.
        parcel.writeParcelable(faq, flags);
    }

    /**
     * Must read in exactly the write order. A misplaced readByte would shift every later int and
     * long read and corrupt all of them.
     */
    public SmsSettings(Parcel parcel) {
        sendProductSentSms = parcel.readByte() != 0;
        sendInvoiceAcceptedSms = parcel.readByte() != 0;
        sendLowCreditSms = parcel.readByte() != 0;
        sendCustomerCompletedInvoiceSms = parcel.readByte() != 0;
        sendProductPackingSms = parcel.readByte() != 0;
        smsCredit = parcel.readInt();
        warningSmsCredit = parcel.readInt();
        minSmsCredit = parcel.readInt();
        atLeastOneSmsSettingActivated = parcel.readByte() != 0;
        minSmsCreditPaymentAmount = parcel.readLong();
        maxSmsCreditPaymentAmount = parcel.readLong();
        smsCreditStep = parcel.readLong();
        // The Faq is restored last, using its own class loader.
        faq = (Faq) parcel.readParcelable(Faq.class.getClassLoader());
    }
}
