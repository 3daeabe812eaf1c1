/*
 * Gson fills the private fields by their serialized names and the getters return them as parsed,
 * so manager, its title and devices are each null when their key is absent.
 */
package app.dto;

import com.gartetia.android.model.Device;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The manager's sessions: the "manager" header (this device's title) and the other "devices".
 */
public final class ManagerDevicesResponse {
    @SerializedName("manager")
    private Manager manager;

    public final Manager getManager() {
        return manager;
    }
    @SerializedName("devices")
    private List<Device> devices;

    public final List<Device> getDevices() {
        return devices;
    }

    public static final class Manager {
        @SerializedName("title")
        private String title;

        public final String getTitle() {
            return title;
        }
    }
}
