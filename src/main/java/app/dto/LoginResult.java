/*
 * Login response holding the User and the token string, each null when its key is absent from the
 * JSON.
 */
package app.dto;

import com.gartetia.android.model.User;
import com.google.gson.annotations.SerializedName;

public final class LoginResult {
    @SerializedName("user")
    private User user;

    public final User getUser() {
        return user;
    }
    @SerializedName("token")
    private String token;

    public final String getToken() {
        return token;
    }
}
