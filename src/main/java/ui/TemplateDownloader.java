package ui;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.gartetia.android.R;
import com.gartetia.android.activities.EditPriceWithExcelActivity;

/**
 * The template link of the price upload screen (R.id.txt_downloadTemplate): the template is the
 * Excel file of the store's products (Api.exportExcelProducts), whose prices the user edits and
 * sends back; its address is opened, where it is downloaded.
 */
public final class TemplateDownloader implements View.OnClickListener {

    public final EditPriceWithExcelActivity owner;
    public final FragmentActivity activity;

    public TemplateDownloader(EditPriceWithExcelActivity owner, FragmentActivity activity) {
        this.owner = owner;
        this.activity = activity;
        owner.findViewById(R.id.txt_downloadTemplate).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        ExcelExporter.openProductsFile(activity, () -> {
        });
    }
}
