/*
 * Looks up the bank-name and credit-card bank-name TextViews under the given root and keeps the
 * activity. selectedName and selectedIndex stay null and 0 until other code assigns them.
 */
package app.launch;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.gartetia.android.R;

public final class BankNameViewHolder {

    public TextView bankNameView;
    public TextView creditCardBankNameView;
    public String selectedName;
    public int selectedIndex;
    public final FragmentActivity activity;

    public BankNameViewHolder(View view, FragmentActivity activity) {
        this.activity = activity;
        bankNameView = view.findViewById(R.id.txt_bank_name);
        creditCardBankNameView = view.findViewById(R.id.txt_credit_card_bank_name);
    }
}
