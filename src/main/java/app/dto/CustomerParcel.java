/*
 * Wraps one CustomerProfile so that Gson can parse it from the "customer" key or it can travel
 * through an Android Parcel. The Parcel constructor and writeToParcel each handle only this field,
 * so the parcel holds a single nested Parcelable.
 */
package app.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.gartetia.android.model.CustomerProfile;
import com.gartetia.android.model.User;
import com.google.gson.annotations.SerializedName;

public final class CustomerParcel implements Parcelable {
    public static final Creator<CustomerParcel> CREATOR = new Creator<CustomerParcel>() {
        @Override // android.os.Parcelable.Creator
        public CustomerParcel createFromParcel(Parcel source) {
            return new CustomerParcel(source);
        }

        @Override // android.os.Parcelable.Creator
        public CustomerParcel[] newArray(int i) {
            return new CustomerParcel[i];
        }
    };
    @SerializedName("customer")
    private CustomerProfile customer;

    public CustomerParcel(Parcel source) {
        customer = (CustomerProfile) source.readParcelable(User.class.getClassLoader());
    }

    public final CustomerProfile getCustomer() {
        return this.customer;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes the profile as a nested Parcelable. A null customer is written as null and reads back
     * as null.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(customer, flags);
    }
}
