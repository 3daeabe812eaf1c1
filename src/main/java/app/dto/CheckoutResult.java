/*
 * Carries the outcome of a checkout call: an optional error popup, the server timestamp, the
 * resulting invoice, the products that ran out of stock and a stock-error flag. Gson fills it from
 * JSON through the @SerializedName keys. It can also pass through an Android Parcel, where the
 * Parcel constructor and writeToParcel must handle the fields in the same order.
 */
package app.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.gartetia.android.model.Invoice;
import com.gartetia.android.model.OutOfStockProduct;
import com.gartetia.android.model.Popup;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public final class CheckoutResult implements Parcelable, Cloneable, Serializable {
    /**
     * Reads fields in exactly the order writeToParcel writes them: error dialog, timestamp,
     * invoice, out-of-stock list, then the flag. Reordering either side corrupts every field that
     * follows.
     */
    public CheckoutResult(Parcel in) {
        errorDialog = (Popup) in.readParcelable(Popup.class.getClassLoader());
        currentTimestamp = in.readLong();
        invoice = (Invoice) in.readParcelable(Invoice.class.getClassLoader());
        outOfStockProductModels = in.createTypedArrayList(OutOfStockProduct.CREATOR);
        // The boolean travels as a byte written as 1 for true and 0 for false, and any nonzero
        // byte reads back as true.
        stockError = in.readByte() != 0;
    }

    public static final Creator<CheckoutResult> CREATOR = new Creator<CheckoutResult>() {
        @Override
        public CheckoutResult createFromParcel(Parcel in) {
            return new CheckoutResult(in);
        }

        @Override
        public CheckoutResult[] newArray(int size) {
            return new CheckoutResult[size];
        }
    };
    @SerializedName("error_dialog")
    private Popup errorDialog;
    @SerializedName("current_timestamp")
    private long currentTimestamp;

    public final long getCurrentTimestamp() {
        return currentTimestamp;
    }

    public final Popup getErrorDialog() {
        return errorDialog;
    }
    @SerializedName("invoice")
    private Invoice invoice;

    public final Invoice getInvoice() {
        return invoice;
    }
    @SerializedName("out_of_stock_product_models")
    private ArrayList<OutOfStockProduct> outOfStockProductModels;

    @SerializedName("stock_error")
    private boolean stockError;

    public final boolean isStockError() {
        return stockError;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final ArrayList<OutOfStockProduct> getOutOfStockProductModels() {
        return outOfStockProductModels;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(errorDialog, flags);
        dest.writeLong(currentTimestamp);
        dest.writeParcelable(invoice, flags);
        dest.writeTypedList(outOfStockProductModels);
        dest.writeByte((byte) (stockError ? 1 : 0));
    }
}
