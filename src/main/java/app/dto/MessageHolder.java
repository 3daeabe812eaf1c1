/*
 * Holds the message string that Gson reads from the "message" key, or null.
 */
package app.dto;

import com.google.gson.annotations.SerializedName;

public final class MessageHolder {
    @SerializedName("message")
    private String message;

    public final String getMessage() {
        return message;
    }
}
