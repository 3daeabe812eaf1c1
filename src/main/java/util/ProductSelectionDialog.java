package util;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.gartetia.android.R;

import ui.ProductSelectionListener;

/**
 * The search box of the product model list (R.id.edt_search in the toolbar): each change of its text
 * is handed to the listener.
 */
public final class ProductSelectionDialog {

    public final EditText searchInput;

    public ProductSelectionDialog(FragmentActivity activity, View toolbar, ProductSelectionListener listener) {
        searchInput = toolbar.findViewById(R.id.edt_search);
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                listener.onSearch(s.toString().trim());
            }
        });
    }
}
