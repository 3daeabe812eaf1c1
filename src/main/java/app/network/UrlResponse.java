package app.network;

import android.os.Parcel;
import android.os.Parcelable;

import com.gartetia.android.model.User;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model carrying message, url, error and user. It is Parcelable so it can pass through a
 * Parcel, and only url is exposed through a getter.
 */
public final class UrlResponse implements Parcelable {

    @SerializedName("message")
    private String message;

    @SerializedName("url")
    private String url;

    @SerializedName("error")
    private String error;

    @SerializedName("user")
    private User user;

    /**
     * Reads the fields in the same order writeToParcel writes them (message, url, error, user); a
     * change to either method needs the same change in the other.
     */
    public UrlResponse(Parcel in) {
        message = in.readString();
        url = in.readString();
        error = in.readString();
        user = in.readParcelable(User.class.getClassLoader());
    }

    /**
     * Parcelable requires this creator. It rebuilds instances through the Parcel constructor and
     * allocates typed arrays of the requested size.
     */
    public static final Creator<UrlResponse> CREATOR = new Creator<UrlResponse>() {
        @Override
        public UrlResponse createFromParcel(Parcel in) {
            return new UrlResponse(in);
        }

        @Override
        public UrlResponse[] newArray(int size) {
            return new UrlResponse[size];
        }
    };

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(message);
        dest.writeString(url);
        dest.writeString(error);
        dest.writeParcelable(user, flags);
    }
}
