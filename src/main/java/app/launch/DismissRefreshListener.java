/*
 * On dismissal, marks the bottom tooltip as shown for the controller's entity id, which is read at
 * dismissal time rather than when the listener was created.
 */
package app.launch;

public final class DismissRefreshListener implements ItemHolder.DismissListener {
    public final ImageUploadController owner;

    public DismissRefreshListener(ImageUploadController imageList) {
        this.owner = imageList;
    }

    @Override
    public final void onDismiss() {
        ImageUploadController imageList = this.owner;
        imageList.bottomTooltip.markShown(imageList.getEntityId());
    }
}
