package app.network;

import android.os.Parcel;
import android.os.Parcelable;

import com.gartetia.android.model.PhoneRegistration;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the error object inside ApiResponse. It is also Parcelable, so it can pass through
 * a Parcel. writeToParcel and the Parcel constructor must keep the same field order: message,
 * viewType, code, isUserVerified, invalidUser.
 */
public final class ErrorResponse implements Parcelable {

    @SerializedName(value = "message")
    private String message;

    @SerializedName(value = "view_type")
    private String viewType;

    public static final Creator<ErrorResponse> CREATOR = new Creator<ErrorResponse>() {
        @Override
        public ErrorResponse createFromParcel(Parcel in) {
            return new ErrorResponse(in);
        }

        @Override
        public ErrorResponse[] newArray(int size) {
            return new ErrorResponse[size];
        }
    };

    @SerializedName(value = "is_user_verified")
    private Boolean isUserVerified;

    /**
     * BaseCallback switches on this value: 401, 403 and 406 get special handling, and every other
     * value shows the message.
     */
    @SerializedName(value = "code")
    private int code;

    @SerializedName("invalid_user")
    private PhoneRegistration invalidUser;

    public ErrorResponse(Parcel in) {
        message = in.readString();
        viewType = in.readString();
        code = in.readInt();
        byte tmpIsUserVerified = in.readByte();
        // Reads a three-state byte: 0 means null, 1 means true, and any other value means false.
        isUserVerified = tmpIsUserVerified == 0 ? null : tmpIsUserVerified == 1;
        invalidUser = in.readParcelable(PhoneRegistration.class.getClassLoader());
    }

    public PhoneRegistration getInvalidUser() {
        return invalidUser;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    public int describeContents() {
        return 0;
    }

    public String getViewType() {
        return viewType;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(message);
        dest.writeString(viewType);
        dest.writeInt(code);
        // Writes 0 for null, 1 for true and 2 for false, the encoding the Parcel constructor
        // decodes.
        dest.writeByte((byte) (isUserVerified == null ? 0 : isUserVerified ? 1 : 2));
        dest.writeParcelable(invalidUser, flags);
    }
}
