package app.launch;

/**
 * Passes the dismiss event on to the owning ReorderHost and keeps no state of its own.
 */
public final class DismissRefreshListener implements y.a_2 {
    public final ReorderHost owner;

    public DismissRefreshListener(ReorderHost imageList) {
        this.owner = imageList;
    }

    @Override
    public final void onDismiss() {
        ReorderHost imageList = this.owner;
        imageList.j.a(imageList.j());
    }
}
