/*
 * Forwards the choice made in the image source sheet to its owner: camera goes to pickFromCamera
 * and gallery goes to pickFromGallery. The owner is passed in as a UriAttachmentHandler and stored
 * as a PermissionChecker.
 */
package app.launch;

import app.bottomsheet.ChooseImageSheet;

public final class DialogCallbacks implements ChooseImageSheet.ImageSourceListener {
    public final PermissionChecker owner;

    public DialogCallbacks(UriAttachmentHandler uriAttachmentHandler) {
        this.owner = uriAttachmentHandler;
    }

    @Override
    public final void onCameraClick() {
        this.owner.pickFromCamera();
    }

    @Override
    public final void onGalleryClick() {
        this.owner.pickFromGallery();
    }
}
