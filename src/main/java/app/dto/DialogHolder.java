package app.dto;

import com.gartetia.android.model.Popup;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson wrapper for the server's "dialogs" (popups, each for one page type); null when the key is
 * absent.
 */
public final class DialogHolder {
    @SerializedName("dialogs")
    private List<Popup> dialogs;

    public final List<Popup> getDialogs() {
        return dialogs;
    }
}
