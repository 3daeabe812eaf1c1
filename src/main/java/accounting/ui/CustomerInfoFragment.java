/*
 * Customer details tab that lists the customer's saved shipping addresses vertically, holds text
 * views for totals, purchase count and recorded date, and opens the address editor screen.
 * onViewCreated binds the views, builds an AddressAdapter over the shared addresses list and hooks
 * the add button to AddressAddClickListener. openAddressEditor reads the fragment's activity and
 * address count, so onViewCreated must have run before it is called.
 */
package accounting.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartetia.android.R;
import com.gartetia.android.activities.AddOrEditCustomerAddressActivity;
import com.gartetia.android.activities.CustomerActivity;
import app.ui.adapter.AddressAdapter;
import com.gartetia.android.model.ShippingAddress;
import com.gartetia.android.utils.TextViewWithDecimalPoint;

import java.util.ArrayList;

public class CustomerInfoFragment extends Fragment {

    public TextViewWithDecimalPoint totalPriceText;
    public TextViewWithDecimalPoint totalProfitText;

    public TextView recordedDateText;
    public RecyclerView addressList;
    public LinearLayout addAddressButton;
    /**
     * Final list handed to AddressAdapter when it is created and never replaced, so the adapter
     * and openAddressEditor always work on the same instance.
     */
    public final ArrayList<ShippingAddress> addresses = new ArrayList<>();
    public TextView purchaseCountText;
    public FragmentActivity activity;
    public AddressAdapter addressAdapter;

    public CustomerInfoFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_customer_info, container, false);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Stored on the fragment because openAddressEditor reads it from here and casts it to
        // CustomerActivity; it stays null until this method runs.
        activity = getActivity();

        addressList = view.findViewById(R.id.rec_customerAddresses);
        recordedDateText = view.findViewById(R.id.txt_recordedDate);
        totalPriceText = view.findViewById(R.id.txt_totalPrice);
        totalProfitText = view.findViewById(R.id.txt_totalProfit);
        purchaseCountText = view.findViewById(R.id.txt_purchaseCount);
        addAddressButton = view.findViewById(R.id.lin_addAddress);

        // The adapter is built before it is attached to the list below, over the still-empty
        // addresses list.
        addressAdapter = new AddressAdapter(addresses, activity, new ProductActionListener(this));
        addressList.setLayoutManager(new LinearLayoutManager(CustomerInfoFragment.this.getActivity(), RecyclerView.VERTICAL, false));
        addressList.setAdapter(addressAdapter);


        addAddressButton.setOnClickListener(new AddressAddClickListener(this));
    }


    /**
     * A null candidate means a new address, so no "customerAddress" extra is put. The current
     * address count and the customer id are passed either way; with 3 saved addresses,
     * "addressSize" is 3.
     */
    public static void openAddressEditor(CustomerInfoFragment fragment, ShippingAddress candidate) {
        FragmentActivity fragmentActivity = fragment.activity;

        int size = fragment.addresses.size();

        // Requires the host to be a CustomerActivity, otherwise the cast throws
        // ClassCastException; if the host intent has no "customerId" extra, 0 is sent.
        int customerId = ((CustomerActivity) fragment.activity).getIntent().getIntExtra("customerId", 0);

        Intent intent = new Intent(fragmentActivity, AddOrEditCustomerAddressActivity.class);
        // The cast needs the ShippingAddress to be Parcelable at run time, and it selects the
        // Parcelable overload of putExtra.
        if (candidate != null)
            intent.putExtra("customerAddress", (Parcelable) candidate);
        intent.putExtra("addressSize", size);
        intent.putExtra("customerId", customerId);
        fragment.startActivity(intent);
    }

}
