/*
 * Holds a GalleryPicker so it can act as a FilePickerHelper2.Host.
 */
package app.launch;

public final class OwnerCallbackAdapter implements FilePickerHelper2.Host {
    public final GalleryPicker owner;

    public OwnerCallbackAdapter(GalleryPicker owner) {
        this.owner = owner;
    }
}
