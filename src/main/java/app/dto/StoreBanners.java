/*
 * Turns the store banner gallery into MediaFile entries that carry each banner's link.
 */
package app.dto;

import com.gartetia.android.model.GalleryItem;
import com.gartetia.android.model.MediaFile;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import app.launch.UiUtils;

public final class StoreBanners {
    @SerializedName("store_banners")
    private ArrayList<GalleryItem> storeBanners;

    /**
     * Builds a fresh list on each call, in gallery order, and sets each item's link onto the
     * MediaFile from its getMedia. When UiUtils.hasItems rejects the gallery, it returns an empty
     * list.
     */
    public final ArrayList<MediaFile> getBanners() {
        ArrayList<MediaFile> banners = new ArrayList<>();
        if (UiUtils.hasItems(storeBanners)) {
            for (GalleryItem item : storeBanners) {
                MediaFile media = item.getMedia();
                media.setLink(item.getLink());
                banners.add(media);
            }
        }
        return banners;
    }
}
