/*
 * Renumbers the action controls of the rows. For each index below the attached adapter's item
 * count, it fetches that row's holder and sets its position to the index.
 */
package app.ui.adapter;

public final class PositionUpdater implements Runnable {

    public final BaseServiceAdapter adapter;

    public PositionUpdater(BaseServiceAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        for (int i = 0; i < adapter.recyclerView.getAdapter().getItemCount(); i++) {
            BaseServiceAdapter.BaseServiceViewHolder viewHolder =
                    (BaseServiceAdapter.BaseServiceViewHolder) adapter.getViewHolder(i);
            viewHolder.actions.setPosition(i);
        }
    }
}
