package app.bottomsheet;

import app.ui.adapter.BaseItemAdapter;

import com.gartetia.android.model.Province;

public final class ItemSelectListener implements BaseItemAdapter.OnItemSelectedListener {
  
  public final ProvinceSheet sheet;
  
  public ItemSelectListener(ProvinceSheet sheet) {
    this.sheet = sheet;
  }
  
  @Override
  public final void onItemSelected(Object item) {
    Province province =(Province)item;
    sheet.listener.onItemSelected(province);
    sheet.dismiss();
  }
}
