package app.bottomsheet;

import app.entity.SortEntity;
import app.ui.adapter.BaseItemAdapter;

/**
 * Forwards a clicked sort item, cast to SortEntity, to the sheet's listener when one is set and
 * then dismisses the sheet. Dismiss events are ignored.
 */
public final class SortSelectListener implements UnitSheet.UnitSheetListener {
    public final SortBottomSheet sheet;

    public SortSelectListener(SortBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onDismiss() {
    }

    @Override
    public final void onItemClick(Object item) {
        SortEntity sortEntity = (SortEntity) item;
        SortBottomSheet sheet = this.sheet;
        BaseItemAdapter.OnObjectClickListener listener = sheet.listener;
        if (listener != null) {
            listener.onItemClick(sortEntity);
        }
        sheet.dismiss();
    }
}
