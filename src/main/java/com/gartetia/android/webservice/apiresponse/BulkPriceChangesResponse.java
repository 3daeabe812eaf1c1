/*
 * Holds the server's preview of a bulk price change. It has an id, a title and summary, lists of
 * accepted and rejected changes, a confirm flag and an optional dialog. Gson fills it from JSON,
 * and it is passed between screens as a Parcelable, with the item lists and dialog nested.
 */
package com.gartetia.android.webservice.apiresponse;

import android.os.Parcel;
import android.os.Parcelable;

import com.gartetia.android.model.DialogConfig;
import com.gartetia.android.model.PriceChangeItem;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The server's preview of a bulk price change: the accepted and rejected changes, a summary, and
 * the preview's id that applying it sends. When confirm_required is set (nothing can be applied)
 * the server's dialog is shown instead of applying.
 */
public final class BulkPriceChangesResponse implements Parcelable {
    /**
     * The preview's id, sent back when the preview is applied.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("summary")
    private String summary;
    @SerializedName("accepted_changes")
    private ArrayList<PriceChangeItem> acceptedChanges;
    @SerializedName("rejected_changes")
    private ArrayList<PriceChangeItem> rejectedChanges;
    /**
     * When true, the dialog below is shown instead of applying.
     */
    @SerializedName("confirm_required")
    private boolean confirmRequired;
    @SerializedName("dialog")
    private DialogConfig dialog;

    /**
     * Reads in writeToParcel's order. Each list is rebuilt through PriceChangeItem.CREATOR, and a
     * list written as null comes back as null.
     */
    public BulkPriceChangesResponse(Parcel in) {
        id = in.readInt();
        title = in.readString();
        summary = in.readString();
        acceptedChanges = in.createTypedArrayList(PriceChangeItem.CREATOR);
        rejectedChanges = in.createTypedArrayList(PriceChangeItem.CREATOR);
        confirmRequired = in.readByte() != 0;
        // The dialog may be absent; the DialogConfig class loader lets readParcelable rebuild it,
        // or return null.
        dialog = in.readParcelable(DialogConfig.class.getClassLoader());
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public ArrayList<PriceChangeItem> getAcceptedChanges() {
        return acceptedChanges;
    }

    public ArrayList<PriceChangeItem> getRejectedChanges() {
        return rejectedChanges;
    }

    public boolean isConfirmRequired() {
        return confirmRequired;
    }

    public DialogConfig getDialog() {
        return dialog;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(summary);
        // Each item is written by PriceChangeItem.writeToParcel, in list order.
        dest.writeTypedList(acceptedChanges);
        dest.writeTypedList(rejectedChanges);
        dest.writeByte((byte) (confirmRequired ? 1 : 0));
        dest.writeParcelable(dialog, flags);
    }

    public static final Creator<BulkPriceChangesResponse> CREATOR = new Creator<BulkPriceChangesResponse>() {
        @Override
        public BulkPriceChangesResponse createFromParcel(Parcel in) {
            return new BulkPriceChangesResponse(in);
        }

        @Override
        public BulkPriceChangesResponse[] newArray(int size) {
            return new BulkPriceChangesResponse[size];
        }
    };
}
