/*
 * Holds one Invoice, read by Gson from the "invoice" key or restored from an Android Parcel, where
 * it is stored as a single nested Parcelable using Invoice's class loader.
 */
package app.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.gartetia.android.model.Invoice;
import com.google.gson.annotations.SerializedName;

public final class InvoiceWrapper implements Parcelable {
    @SerializedName("invoice")
    private Invoice invoice;

    public InvoiceWrapper(Parcel source) {
        invoice = (Invoice) source.readParcelable(Invoice.class.getClassLoader());
    }

    public final Invoice getInvoice() {
        return invoice;
    }

    public static final Creator<InvoiceWrapper> CREATOR = new Creator<InvoiceWrapper>() {
        @Override
        public InvoiceWrapper createFromParcel(Parcel source) {
            return new InvoiceWrapper(source);
        }

        @Override
        public InvoiceWrapper[] newArray(int size) {
            return new InvoiceWrapper[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel accepts a null here, and the constructor then reads back a null invoice.
        dest.writeParcelable(invoice, flags);
    }
}
