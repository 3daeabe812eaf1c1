/*
 * Runs a bulk Excel export of products from a confirm-style form screen. The base form gets the
 * layout, the prompt text and the confirm label from this class, and confirming calls the exporter
 * that onCreate built.
 */
package com.gartetia.android.activities;

import ui.ExcelExporter;
import ui.BaseFormActivity;

import android.os.Bundle;

import com.gartetia.android.R;

import util.ActivityUtils;

public class ExportExcelProductsActivity extends BaseFormActivity {

    public ExcelExporter exportHelper;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_export_excel_products;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.exportHelper = new ExcelExporter(this, activity);
    }

    @Override
    public final String getExportMessage() {
        return ActivityUtils.getString(R.string.export_products_grouply_with_excel);
    }

    @Override
    public final String getConfirmText() {
        return ActivityUtils.getString(R.string.confirm);
    }

    @Override
    public final void onConfirm() {
        // Depends on onCreate having run, because exportHelper is null until then.
        exportHelper.export();
    }
}
