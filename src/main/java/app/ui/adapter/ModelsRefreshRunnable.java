package app.ui.adapter;

/**
 * Redraws the model rows once the list has been laid out.
 */
public final class ModelsRefreshRunnable implements Runnable {

    public final BaseServiceAdapter adapter;

    public ModelsRefreshRunnable(BaseServiceAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        adapter.notifyDataSetChanged();
    }
}
