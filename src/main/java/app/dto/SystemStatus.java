package app.dto;

import com.gartetia.android.model.UpdateStatus;
import com.google.gson.annotations.SerializedName;

/**
 * Gson wrapper for the system "status" (upkeep and update); null when the key is absent.
 */
public final class SystemStatus {
    @SerializedName("status")
    private UpdateStatus status;

    public final UpdateStatus getStatus() {
        return status;
    }
}
