/*
 * Lets the user pick a currency from a bottom sheet and keeps that choice. showCurrencyDialog
 * opens a CurrencyPickerSheet seeded with the current pick. The sheet's item callback stores the
 * chosen Category2 in selectedCurrency and writes its getTitleFa text into the view found in the
 * constructor.
 */
package app.launch;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.gartetia.android.R;
import com.gartetia.android.model.Category2;
import com.gartetia.android.utils.MyApplication;

import app.bottomsheet.CurrencyPickerSheet;

public final class CurrencyPicker {

    public final FragmentActivity fragment;
    public TextView currencyText;
    public Category2 selectedCurrency;

    public CurrencyPicker(LinearLayout layout, FragmentActivity fragment) {
        this.fragment = fragment;
        this.currencyText = (TextView) layout.findViewById(R.id.txt_currentCurrency);
    }

    public final void showCurrencyDialog() {

        // The sheet's initialIndex gets the current pick's category id, or 0 when nothing has been
        // picked yet.
        int selectedId = selectedCurrency != null ? selectedCurrency.getCategoryId() : 0;

        /*
         * Callback for when the user selects a currency from the sheet.
         */
        CurrencyPickerSheet.OnDismissListener listener = new CurrencyPickerSheet.OnDismissListener() {
            @Override
            public void onItemClick(Object selected) {
                // The sheet must hand back a Category2, or this cast throws.
                Category2 currency = (Category2) selected;

                currencyText.setText(currency.getTitleFa());
                // The field is updated on every pick, so the next showCurrencyDialog call opens
                // with this currency's id.
                selectedCurrency = currency;
            }

            @Override
            public void onDismiss() {
                // no-op
            }
        };

        CurrencyPickerSheet sheet = new CurrencyPickerSheet();
        sheet.initialIndex = selectedId;
        Bundle args = new Bundle();
        args.putString("title", MyApplication.appContext.getString(R.string.choose_currency_title));
        sheet.listener = listener;
        sheet.setArguments(args);
        sheet.show(fragment.getSupportFragmentManager(), sheet.getTag());
    }

}
