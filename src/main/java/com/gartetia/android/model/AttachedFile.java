package com.gartetia.android.model;

/**
 * The Excel file picked on the price upload screen: the picked attachment
 * (app.launch.FilePickerHelper.createAttachment) under the name that screen uses.
 */
public final class AttachedFile {

    public final MediaFile media;

    public AttachedFile(MediaFile media) {
        this.media = media;
    }

    public String getName() {
        return media.getFileName();
    }
}
