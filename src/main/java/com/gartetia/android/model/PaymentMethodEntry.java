/*
 * Pairs a PaymentMethod with the store's settings for it: whether it is active, the bank account
 * used for card payments and the list of online merchants. It comes from JSON and moves between
 * components as a Parcelable. The alias getters return the same fields under the names other
 * screens use, so getStatus, isActive and isOfflineEnabled always agree.
 */
package com.gartetia.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class PaymentMethodEntry implements Parcelable {
    public static final Parcelable.Creator<PaymentMethodEntry> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new PaymentMethodEntry(parcel);
        }

        @Override
        public final Object[] newArray(int size) {
            return new PaymentMethodEntry[size];
        }
    };
    @SerializedName("is_active")
    private boolean active;
    @SerializedName("card_meta")
    private BankAccount cardMeta;
    @SerializedName("online_meta")
    private ArrayList<MerchantInfo> onlineMeta;
    @SerializedName("payment_method")
    private PaymentMethod paymentMethod;

    public PaymentMethodEntry(Parcel parcel) {
        boolean z = true;
        // Any non-zero byte means active; writeToParcel writes 1 or 0, and this flag is read first
        // because it is written first.
        if (parcel.readByte() == (byte) 0) {
            z = false;
        }
        this.active = z;
        this.cardMeta = (BankAccount) parcel.readParcelable(BankAccount.class.getClassLoader());
        this.paymentMethod = (PaymentMethod) parcel.readParcelable(PaymentMethod.class.getClassLoader());
        // The merchant list is rebuilt with MerchantInfo.CREATOR; a list written as null by
        // writeTypedList comes back as null, not as an empty list.
        this.onlineMeta = parcel.createTypedArrayList(MerchantInfo.CREATOR);
    }

    public final BankAccount getCardMeta() {
        return this.cardMeta;
    }

    public final ArrayList<MerchantInfo> getOnlineMeta() {
        return this.onlineMeta;
    }

    public final PaymentMethod getPaymentMethod() {
        return this.paymentMethod;
    }

    public final PaymentMethod getPaymentType() {
        return getPaymentMethod();
    }

    // Names the payment screens' config loaders (OnlinePaymentCallback, CardToCardCallback2) read.
    public final PaymentMethod getMethod() {
        return getPaymentMethod();
    }

    public final ArrayList<MerchantInfo> getMerchants() {
        return getOnlineMeta();
    }

    public final BankAccount getBankAccount() {
        return getCardMeta();
    }

    // The card method's on/off state is its offline-payment switch.
    public final boolean isOfflineEnabled() {
        return isActive();
    }

    /** Whether the store has this payment method turned on. */
    public final boolean getStatus() {
        return isActive();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final boolean isActive() {
        return this.active;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeByte(this.active ? (byte) 1 : (byte) 0);
        parcel.writeParcelable(this.cardMeta, i);
        parcel.writeParcelable(this.paymentMethod, i);
        // writeTypedList stores the elements without their class names, so the reader must already
        // know the element type, which is why the constructor passes MerchantInfo.CREATOR
        // directly.
        parcel.writeTypedList(this.onlineMeta);
    }
}
