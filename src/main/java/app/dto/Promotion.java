/*
 * Describes a promotion: its id, title, published flag, start and end timestamps and its products.
 * Gson fills it from JSON, and it can also move through an Android Parcel. There, the constructor
 * must read the fields in the order writeToParcel writes them.
 */
package app.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.gartetia.android.model.Product;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import app.launch.UiUtils;

public final class Promotion implements Parcelable, Serializable {
    /**
     * The order shared with writeToParcel is id, start, published byte, title, end, then the
     * product list built with Product.CREATOR.
     */
    public Promotion(Parcel in) {
        promotionId = in.readInt();
        startAtTimestamp = in.readLong();
        // A nonzero byte reads as true; writeToParcel writes 1 or 0.
        published = in.readByte() != 0;
        title = in.readString();
        endAtTimestamp = in.readLong();
        products = in.createTypedArrayList(Product.CREATOR);
    }

    public static final Creator<Promotion> CREATOR = new Creator<Promotion>() {
        @Override
        public Promotion createFromParcel(Parcel in) {
            return new Promotion(in);
        }

        @Override
        public Promotion[] newArray(int size) {
            return new Promotion[size];
        }
    };
    @SerializedName("start_at_timestamp")
    private long startAtTimestamp;

    public final long getStartAtTimestamp() {
        return startAtTimestamp;
    }
    @SerializedName("end_at_timestamp")
    private long endAtTimestamp;
    @SerializedName("id")
    private int promotionId;
    @SerializedName("published")
    private boolean published;
    @SerializedName("title")
    private String title;

    public final long getEndAtTimestamp() {
        return endAtTimestamp;
    }

    public final String getTitle() {
        // Returns the title only when UiUtils.hasText accepts it; otherwise it returns an empty
        // string in its place.
        String result="";
        if (UiUtils.hasText(title))
        {
            result=title;
        }
        return result;
    }

    public final boolean isPublished() {
        return published;
    }

    @SerializedName("products")
    private List<Product> products;

    public final List<Product> getProducts() {
        return products;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(promotionId);
        dest.writeLong(startAtTimestamp);
        dest.writeByte((byte) (published ? 1 : 0));
        dest.writeString(title);
        dest.writeLong(endAtTimestamp);
        dest.writeTypedList(products);
    }
}
