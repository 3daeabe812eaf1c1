/*
 * Runnable that marks every row of a BaseBannersAdapter as changed, so each visible row is bound
 * again when it runs.
 */
package app.ui.adapter;

public final class DelayedRefreshTask implements Runnable {

    public final BaseBannersAdapter adapter;

    public DelayedRefreshTask(BaseBannersAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        adapter.notifyItemRangeChanged(0, adapter.getItemCount());
    }
}
