/*
 * Summary figures that Gson reads from a stats response: a device count as an int, a total sold
 * amount as a long and a list of ActivityStat entries. Absent numeric keys stay 0, and an absent
 * list stays null.
 */
package app.dto;

import com.gartetia.android.model.ActivityStat;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class DeviceStats {
    @SerializedName("total_devices_count")
    private int totalDevicesCount;

    public final int getTotalDevicesCount() {
        return this.totalDevicesCount;
    }

    @SerializedName("total_sold_amount")
    private long totalSoldAmount;

    public final long getTotalSoldAmount() {
        return this.totalSoldAmount;
    }

    @SerializedName("activity_stats")
    private ArrayList<ActivityStat> activityStats;

    public final ArrayList<ActivityStat> getActivityStats() {
        return this.activityStats;
    }
}
