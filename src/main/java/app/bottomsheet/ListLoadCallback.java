/*
 * Handles the province list request for a ProvinceSheet. Failure or an error code closes the
 * sheet. Success passes the provinces to showProvinces and turns off the sheet's loading
 * indicator.
 */
package app.bottomsheet;

import app.api.ApiCallback;
import app.dto.ProvinceList;
import app.launch.UiUtils;

public final class ListLoadCallback implements ApiCallback {

    public final ProvinceSheet sheet;

    public ListLoadCallback(ProvinceSheet sheet) {
        super();
        this.sheet = sheet;
    }

    @Override
    public final void onFailure() {
        sheet.dismiss();
    }

    @Override
    public final void onError(int code, String message) {
        sheet.dismiss();
    }

    @Override
    public final void onSuccess(Object result) {
        ProvinceList provinceList = (ProvinceList) result;
        sheet.showProvinces(provinceList.getProvinces());
        UiUtils.setLoading(sheet.getView(), false);
    }
}
