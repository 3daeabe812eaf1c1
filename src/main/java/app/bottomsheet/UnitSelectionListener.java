/*
 * Casts a tapped row to Unit, forwards it to the UnitSheet's listener and dismisses the sheet. Its
 * own onDismiss callback does nothing.
 */
package app.bottomsheet;

import com.gartetia.android.model.Unit;

public final class UnitSelectionListener implements UnitSheet.UnitSheetListener {

    public final UnitSheet sheet;

    public UnitSelectionListener(UnitSheet sheet) {
        super();
        this.sheet = sheet;
    }

    @Override
    public final void onItemClick(Object data) {
  Unit unit = (Unit)data;
  sheet.listener.onItemClick(unit);
  sheet.dismiss();
    }

    @Override
    public final void onDismiss() {
    }

}
