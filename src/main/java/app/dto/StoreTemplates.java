/*
 * Holds a list of store templates and a ResponsePage, filled by Gson from "store_templates" and
 * "response_page" or restored from an Android Parcel. getDemoProcess returns the same ResponsePage
 * instance as getResponsePage.
 */
package app.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.gartetia.android.model.ResponsePage;
import com.gartetia.android.model.StoreTemplate;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class StoreTemplates implements Parcelable {
    /**
     * Reads the template list with StoreTemplate.CREATOR first and the page second, the same order
     * writeToParcel uses.
     */
    public StoreTemplates(Parcel in) {
        storeTemplates = in.createTypedArrayList(StoreTemplate.CREATOR);
        responsePage = in.readParcelable(ResponsePage.class.getClassLoader());
    }

    /**
     * No-argument constructor that leaves both fields null; Gson calls it when parsing.
     */
    public StoreTemplates() {}
    @SerializedName("store_templates")
    private ArrayList<StoreTemplate> storeTemplates;

    public final ArrayList<StoreTemplate> getStoreTemplates() {
        return storeTemplates;
    }
    @SerializedName("response_page")
    private ResponsePage responsePage;

    public final ResponsePage getResponsePage() {
        return responsePage;
    }

    /** The demo process shown while the demo store is made: the response page's steps. */
    public final ResponsePage getDemoProcess() {
        return getResponsePage();
    }

    public static final Creator<StoreTemplates> CREATOR = new Creator<StoreTemplates>() {
        @Override
        public StoreTemplates createFromParcel(Parcel in) {
            return new StoreTemplates(in);
        }

        @Override
        public StoreTemplates[] newArray(int size) {
            return new StoreTemplates[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(storeTemplates);
        dest.writeParcelable(responsePage, flags);
    }
}
