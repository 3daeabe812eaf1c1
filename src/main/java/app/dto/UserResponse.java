/*
 * Pairs a User with a ResponsePage. Gson fills them from "user" and "response_page", or they
 * travel through an Android Parcel as two nested Parcelables.
 */
package app.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.gartetia.android.model.ResponsePage;
import com.gartetia.android.model.User;
import com.google.gson.annotations.SerializedName;

public final class UserResponse implements Parcelable {
    public static final Creator<UserResponse> CREATOR = new Creator<UserResponse>() {
        @Override // android.os.Parcelable.Creator
        public UserResponse createFromParcel(Parcel source) {
            return new UserResponse(source);
        }

        @Override // android.os.Parcelable.Creator
        public UserResponse[] newArray(int i) {
            return new UserResponse[i];
        }
    };
    @SerializedName("user")
    private User user;
    @SerializedName("response_page")
    private ResponsePage responsePage;

    /**
     * Reads the user first and then the page, the same order writeToParcel writes them. Swapping
     * either side would hand each field the other's data.
     */
    public UserResponse(Parcel source) {
        user = (User) source.readParcelable(User.class.getClassLoader());
        // No cast is needed here because readParcelable is generic, so its result is inferred as
        // ResponsePage from the field type.
        responsePage = source.readParcelable(ResponsePage.class.getClassLoader());
    }

    public final ResponsePage getResponsePage() {
        return this.responsePage;
    }

    public final User getUser() {
        return this.user;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.user, flags);
        dest.writeParcelable(this.responsePage, flags);
    }
}
