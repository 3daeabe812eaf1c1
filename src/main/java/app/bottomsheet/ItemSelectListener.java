/*
 * Casts a tapped row to Province, forwards it to the ProvinceSheet's listener and dismisses the
 * sheet, so picking a row both reports and closes.
 */
package app.bottomsheet;

import app.ui.adapter.BaseItemAdapter;

import com.gartetia.android.model.Province;

public final class ItemSelectListener implements BaseItemAdapter.OnObjectClickListener {
  
  public final ProvinceSheet sheet;
  
  public ItemSelectListener(ProvinceSheet sheet) {
    this.sheet = sheet;
  }
  
  @Override
  public final void onItemClick(Object item) {
    Province province =(Province)item;
    sheet.listener.onItemClick(province);
    sheet.dismiss();
  }
}
