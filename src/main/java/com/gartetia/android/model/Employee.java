/*
 * Carries one employee record that Gson fills from JSON, including nested permission and
 * activity-stat lists, and passes it between Android components as a Parcelable. getName and
 * setPhoneNumber are second names for the full-name and phone fields. Values travel through the
 * Parcel in the fixed order that writeToParcel and the Parcel constructor share.
 */
package com.gartetia.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class Employee implements Parcelable {

    public static final Creator<Employee> CREATOR = new Creator() {
        public Employee createFromParcel(Parcel source) {
            return new Employee(source);
        }

        public Employee[] newArray(int size) {
            return new Employee[size];
        }
    };

    @SerializedName("activity")
    private String activity;

    @SerializedName("activity_stats")
    private ArrayList<ActivityStat> activityStats;

    @SerializedName("full_name")
    private String fullName;

    @SerializedName("id")
    private int id;

    @SerializedName("permissions")
    private ArrayList<EmployeePermission> permissions;

    @SerializedName("phone")
    private String phone;

    @SerializedName("total_devices_count")
    private int totalDevicesCount;

    @SerializedName("is_suspended")
    private boolean suspended;

    @SerializedName("is_online")
    private boolean online;

    /**
     * Declared long, so sold totals above the int range parse without overflow.
     */
    @SerializedName("total_sold_amount")
    private long totalSoldAmount;

    public Employee() {
    }

    public final String getActivity() {
        return this.activity;
    }

    public final ArrayList<ActivityStat> getActivityStats() {
        return this.activityStats;
    }

    public final String getFullName() {
        return this.fullName;
    }

    /**
     * Returns the same value as getFullName.
     */
    public final String getName() {
        return getFullName();
    }

    public final int getId() {
        return this.id;
    }

    public final ArrayList<EmployeePermission> getPermissions() {
        return this.permissions;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final int getTotalDevicesCount() {
        return this.totalDevicesCount;
    }

    public final long getTotalSoldAmount() {
        return this.totalSoldAmount;
    }

    public final boolean isOnline() {
        return this.online;
    }

    public final boolean isSuspended() {
        return this.suspended;
    }

    public final void setPhone(String str) {
        this.phone = str;
    }

    /**
     * Goes through setPhone, so both setter names update the same phone field.
     */
    public final void setPhoneNumber(String phoneNumber) {
        setPhone(phoneNumber);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel constructor reads these values back by position, so any field added here must be
     * read at the same point there.
     */
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.phone);
        dest.writeString(this.fullName);
        dest.writeString(this.activity);
        dest.writeTypedList(this.permissions);
        // Each boolean takes one byte, 1 or 0. The reader treats any nonzero byte as true.
        dest.writeByte(this.suspended ? (byte) 1 : (byte) 0);
        dest.writeByte(this.online ? (byte) 1 : (byte) 0);
        dest.writeLong(this.totalSoldAmount);
        dest.writeTypedList(this.activityStats);
    }

    public Employee(Parcel in) {
        this.id = in.readInt();
        this.phone = in.readString();
        this.fullName = in.readString();
        this.activity = in.readString();
        // The element CREATOR must match the type that writeTypedList wrote. A list written as
        // null comes back as null.
        this.permissions = in.createTypedArrayList(EmployeePermission.CREATOR);
        this.suspended = in.readByte() != (byte) 0;
        this.online = in.readByte() != (byte) 0;
        this.totalSoldAmount = in.readLong();
        this.activityStats = in.createTypedArrayList(ActivityStat.CREATOR);
    }
}
