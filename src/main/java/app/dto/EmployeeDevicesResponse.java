package app.dto;

import com.gartetia.android.model.Device;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson wrapper for an employee's "devices" list; null when the key is absent.
 */
public final class EmployeeDevicesResponse {
    @SerializedName("devices")
    private List<Device> devices;

    public final List<Device> getDevices() {
        return devices;
    }
}
