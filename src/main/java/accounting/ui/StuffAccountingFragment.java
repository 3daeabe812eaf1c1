/*
 * Accounting tab for products that draws its charts and summary values from the products section
 * of the parent accounting data. It plugs into AccountingFragment through bindViews, getLayoutId,
 * getAccountingType and showCharts. Every showCharts call also refills the seven summary text
 * views, including the buying, packaging and shipping totals, so new settings update charts and
 * values together.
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

public class StuffAccountingFragment extends AccountingFragment {

    public TextViewWithDecimalPoint factorText;
    public TextViewWithDecimalPoint countSelledText;
    public TextViewWithDecimalPoint countSellWebsiteText;
    public TextViewWithDecimalPoint totalProfitText;
    public TextViewWithDecimalPoint packagingCostText;
    public TextViewWithDecimalPoint shippingCostText;
    public TextViewWithDecimalPoint countBuyText;

    @Override
    public final void bindViews(View view) {
        // Base views are bound first. The seven fields here stay null until this runs, and
        // fillAccountingValues dereferences every one of them.
        super.bindViews(view);

        factorText = view.findViewById(R.id.txt_factor);
        countSellWebsiteText = view.findViewById(R.id.txt_countSellWebsite);
        totalProfitText = view.findViewById(R.id.txt_total_profit);
        countSelledText = view.findViewById(R.id.txt_count_selled);
        countBuyText = view.findViewById(R.id.txt_count_buy);
        packagingCostText = view.findViewById(R.id.txt_packaging_cost);
        shippingCostText = view.findViewById(R.id.txt_shipping_cost);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_stuff_accounting;
    }

    @Override
    public final String getAccountingType() {
        // The type comes from the same products settings that onViewCreated hands to showCharts.
        return getParentAccounting().getProducts().getType();
    }

    @Override
    public final void showCharts(AccountingSettings accountingSettings) {
        super.showCharts(accountingSettings);
        // Values are refilled on every chart redraw, so passing a new settings object updates both
        // at once.
        fillAccountingValues(accountingSettings);
    }

    public final void fillAccountingValues(AccountingSettings accountingSettings) {
        // Money amounts get two spaces and the currency unit, so a buy total of 800 shows as "800
        // " followed by the unit. The invoice count and the profit below are bare numbers with no
        // unit.
        countBuyText.setText(accountingSettings.getTotalBuyPrice() + "  " + UiUtils.getCurrencyUnit());
        factorText.setText(accountingSettings.getInvoiceCount() + "");
        countSelledText.setText(accountingSettings.getTotalSalePrice() + "  " + UiUtils.getCurrencyUnit());
        shippingCostText.setText(accountingSettings.getTotalShippingCost() + "  " + UiUtils.getCurrencyUnit());
        packagingCostText.setText(accountingSettings.getTotalPackagingCost() + "  " + UiUtils.getCurrencyUnit());
        countSellWebsiteText.setText(accountingSettings.getTotalSalesWebsite() + "  " + UiUtils.getCurrencyUnit());
        totalProfitText.setText(accountingSettings.getTotalProfit() + "");
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The charts and the values both come from getProducts(); fillAccountingValues runs here
        // again after showCharts has already called it.
        showCharts(getParentAccounting().getProducts());
        fillAccountingValues(getParentAccounting().getProducts());
    }
}
