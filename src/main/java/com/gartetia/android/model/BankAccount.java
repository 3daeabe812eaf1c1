/*
 * Holds one bank account record that Gson fills from the JSON keys card_number, card_owner, bank,
 * account_number and sheba_number. It is Parcelable, so it can be passed between Android
 * components. writeToParcel and the Parcel constructor must handle the five fields in the same
 * order, and the bank Category is nested as its own Parcelable.
 */
package com.gartetia.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class BankAccount implements Parcelable {

    /**
     * Android uses this static CREATOR to rebuild instances: createFromParcel calls the Parcel
     * constructor, and newArray only allocates an array of nulls.
     */
    public static final Creator<BankAccount> CREATOR = new Creator() {
        public BankAccount createFromParcel(Parcel parcel) {
            return new BankAccount(parcel);
        }

        public BankAccount[] newArray(int size) {
            return new BankAccount[size];
        }
    };
    @SerializedName("card_number")
    private String cardNumber;
    @SerializedName("card_owner")
    private String cardOwner;
    @SerializedName("bank")
    private Category bank;
    @SerializedName("account_number")
    private String accountNumber;
    @SerializedName("sheba_number")
    private String shebaNumber;

    public int describeContents() {
        return 0;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public Category getBank() {
        return bank;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getCardOwner() {
        return cardOwner;
    }

    public String getShebaNumber() {
        return shebaNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setBank(Category bank) {
        this.bank = bank;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCardOwner(String cardOwner) {
        this.cardOwner = cardOwner;
    }

    public void setShebaNumber(String shebaNumber) {
        this.shebaNumber = shebaNumber;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(cardNumber);
        parcel.writeString(cardOwner);
        // The nested Category is written along with its class name so the reader can recreate it,
        // and a null bank is read back as null.
        parcel.writeParcelable(bank, flags);
        parcel.writeString(accountNumber);
        parcel.writeString(shebaNumber);
    }

    public BankAccount(Parcel parcel) {
        cardNumber = parcel.readString();
        cardOwner = parcel.readString();
        // This read must stay third, between the two string pairs, to line up with the write
        // order, and it uses Category's class loader.
        bank = (Category) parcel.readParcelable(Category.class.getClassLoader());
        accountNumber = parcel.readString();
        shebaNumber = parcel.readString();
    }

    public BankAccount() {
    }
}
