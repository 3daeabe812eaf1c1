/*
 * Holds the City list that Gson reads from the "cities" key, or null when that key is absent.
 */
package app.dto;

import com.gartetia.android.model.City;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class CityList {
    @SerializedName("cities")
    private List<City> cities;

    public final List<City> getCities() {
        return cities;
    }
}
