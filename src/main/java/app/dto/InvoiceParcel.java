/*
 * Wraps one Invoice so that Gson can read it from the "invoice" key or it can move through an
 * Android Parcel as a single nested Parcelable.
 */
package app.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.gartetia.android.model.Invoice;
import com.google.gson.annotations.SerializedName;

public final class InvoiceParcel implements Parcelable {
    /**
     * CREATOR is the static field Android looks up by name to rebuild this type from a Parcel. It
     * delegates to the Parcel constructor.
     */
    public static final Creator<InvoiceParcel> CREATOR = new Creator<InvoiceParcel>() {
        @Override // android.os.Parcelable.Creator
        public InvoiceParcel createFromParcel(Parcel source) {
            return new InvoiceParcel(source);
        }

        @Override // android.os.Parcelable.Creator
        public InvoiceParcel[] newArray(int i) {
            return new InvoiceParcel[i];
        }
    };
    @SerializedName("invoice")
    private Invoice invoice;

    public InvoiceParcel(Parcel source) {
        invoice = (Invoice) source.readParcelable(Invoice.class.getClassLoader());
    }

    public final Invoice getInvoice() {
        return this.invoice;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(invoice, flags);
    }
}
