/*
 * Accounting tab for services that draws its charts and summary values from the services section
 * of the parent accounting data. It plugs into AccountingFragment through bindViews, getLayoutId,
 * getAccountingType and showCharts. Each showCharts call also refills the five summary text views,
 * so new settings update both at once.
 */
package accounting.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gartetia.android.R;
import app.launch.UiUtils;
import com.gartetia.android.model.AccountingSettings;
import com.gartetia.android.utils.TextViewWithDecimalPoint;

public class ServicesAccountingFragment extends AccountingFragment {

    public TextViewWithDecimalPoint totalProfitText;
    public TextViewWithDecimalPoint countSelledText;
    public TextViewWithDecimalPoint countSelledWebsiteText;
    public TextViewWithDecimalPoint costsText;
    public TextViewWithDecimalPoint factorText;

    @Override
    public final void bindViews(View view) {
        // Base views are bound first. The five fields below stay null until this runs, and
        // fillAccountingValues dereferences every one of them.
        super.bindViews(view);

        factorText = view.findViewById(R.id.txt_factor);
        costsText = view.findViewById(R.id.txt_costs);
        countSelledWebsiteText = view.findViewById(R.id.txt_countSelledWebsite);
        totalProfitText = view.findViewById(R.id.txt_total_profit);
        countSelledText = view.findViewById(R.id.txt_count_selled);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_services_accounting;
    }

    @Override
    public final String getAccountingType() {
        // The type comes from the same services settings that onViewCreated hands to showCharts.
        return getParentAccounting().getServices().getType();
    }

    @Override
    public final void showCharts(AccountingSettings accountingSettings) {
        super.showCharts(accountingSettings);
        fillAccountingValues(accountingSettings);
    }

    public final void fillAccountingValues(AccountingSettings accountingSettings) {
        // The invoice count and the profit are shown as bare numbers. Money amounts get two spaces
        // and the currency unit, so a sale total of 1500 becomes "1500  " followed by the unit.
        factorText.setText(accountingSettings.getInvoiceCount() + "");
        countSelledText.setText(accountingSettings.getTotalSalePrice() + "  " + UiUtils.getCurrencyUnit());
        countSelledWebsiteText.setText(accountingSettings.getTotalSalesWebsite() + "  " + UiUtils.getCurrencyUnit());
        totalProfitText.setText(accountingSettings.getTotalProfit() + "");
        costsText.setText(accountingSettings.getTotalCost() + "  " + UiUtils.getCurrencyUnit());
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The charts and the values both come from getServices(); fillAccountingValues runs here
        // again after showCharts has already called it.
        showCharts(getParentAccounting().getServices());
        fillAccountingValues(getParentAccounting().getServices());
    }
}
