/*
 * Holds an account's id, name, phone, suspended and owner flags, ContentBlock permissions and
 * StoreConfig, filled from JSON by Gson or through setters and passed between components as a
 * Parcelable. getFullName returns an empty string when UiUtils.isNotEmpty rejects the stored name.
 * Permissions and store have only getters, so they change only through the objects those getters
 * return.
 */
package com.gartetia.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import app.launch.UiUtils;

public final class User implements Parcelable {

    @SerializedName("id")
    private int id;

    @SerializedName("full_name")
    private String fullName;

    @SerializedName("phone")
    private String phone;

    @SerializedName("is_suspended")
    private boolean suspended;

    @SerializedName("is_owner")
    private boolean owner;

    @SerializedName("permissions")
    private ArrayList<ContentBlock> permissions;

    @SerializedName("store")
    private StoreConfig store;

    public User() {

    }

    /**
     * Returns the stored name only when UiUtils.isNotEmpty accepts it and "" otherwise, so display
     * code does not have to handle the rejected value itself.
     */
    public String getFullName() {
        if (UiUtils.isNotEmpty(fullName))
            return fullName;
        else
            return "";
    }

    public int getId() {
        return id;
    }

    public ArrayList<ContentBlock> getPermissions() {
        return permissions;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getPhone() {
        return phone;
    }

    public StoreConfig getStore() {
        return store;
    }

    public boolean isOwner() {
        return owner;
    }

    public boolean isSuspended() {
        return suspended;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOwner(boolean owner) {
        this.owner = owner;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSuspended(boolean isSuspended) {
        this.suspended = isSuspended;
    }

    /**
     * Booleans are written as bytes 1 or 0, and the store comes before the permissions, the
     * reverse of their declaration order; the Parcel constructor reads in this same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.fullName);
        dest.writeString(this.phone);
        dest.writeByte(this.suspended ? (byte) 1 : (byte) 0);
        dest.writeByte(this.owner ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.store, flags);
        dest.writeTypedList(this.permissions);
    }

    public User(Parcel in) {
        this.id = in.readInt();
        this.fullName = in.readString();
        this.phone = in.readString();
        this.suspended = in.readByte() != 0;
        this.owner = in.readByte() != 0;
        this.store = in.readParcelable(StoreConfig.class.getClassLoader());
        // Rebuilds the permission list with ContentBlock.CREATOR, matching the writeTypedList in
        // writeToParcel.
        this.permissions = in.createTypedArrayList(ContentBlock.CREATOR);
    }

    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel source) {
            return new User(source);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
}
