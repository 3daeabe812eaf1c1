package app.dto;

import com.gartetia.android.model.Province;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson wrapper for the "provinces" list; null when the key is absent.
 */
public final class ProvinceList {
    @SerializedName("provinces")
    private List<Province> provinces;

    public final List<Province> getProvinces() {
        return provinces;
    }
}
