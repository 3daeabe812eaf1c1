/*
 * Hour and minute of a sale time that can travel in a Parcel or Bundle and prints as zero-padded
 * HH:mm.
 */
package app.launch;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The hour and minute of a special sale's start or end, shown as HH:mm.
 */
public final class SpecialSaleTime implements Parcelable {

    public int hour;
    public int minute;

    public SpecialSaleTime() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them, hour then minute; changing one
     * order without the other swaps the values.
     */
    public SpecialSaleTime(Parcel in) {
        hour = in.readInt();
        minute = in.readInt();
    }

    public String toTimeString() {
        // Through UiUtils.formatTime: hour 9 and minute 5 give "09:05".
        return UiUtils.formatTime(hour, minute);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(hour);
        dest.writeInt(minute);
    }

    /**
     * Parcel and Bundle use this to rebuild the time, each time through the Parcel constructor.
     */
    public static final Creator<SpecialSaleTime> CREATOR = new Creator<SpecialSaleTime>() {
        @Override
        public SpecialSaleTime createFromParcel(Parcel source) {
            return new SpecialSaleTime(source);
        }

        @Override
        public SpecialSaleTime[] newArray(int size) {
            return new SpecialSaleTime[size];
        }
    };
}
