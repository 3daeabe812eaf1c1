/*
 * Shows a vertical list of three contact choices — WhatsApp, phone call and SMS. The list is built
 * in code and drawn by CallTypeAdapter. Taps go to a CallTypeSelectCallback that holds this sheet.
 * rootView is set in onCreateView and used here to find the list.
 */
package app.bottomsheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.CallTypeAdapter;

import com.gartetia.android.R;
import com.gartetia.android.model.CallType;

import java.util.ArrayList;

public class CallTypeSheet extends BaseBottomSheet {

    /**
     * None of the three rows built in onViewCreated uses this value; their ids are 3, 1 and 2.
     */
    public static final int CALL_TYPE_DEFAULT = 0;

    public View rootView;
    public RecyclerView recyclerView;

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.call_type_layout, container, false);
        return rootView;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = rootView.findViewById(R.id.rec_call_type);
        // List position and id differ. Position 0 is WhatsApp with id 3, position 1 is the call
        // with id 1, and position 2 is SMS with id 2.
        ArrayList<CallType> items = new ArrayList<CallType>();
        String callViaWhatsappTitle = getString(R.string.callWithWhatsappTitle);
        items.add(new CallType(3, R.drawable.ic_whatsapp, callViaWhatsappTitle));
        String regularCallTitle = getString(R.string.callTitle);
        items.add(new CallType(1, R.drawable.ic_call_phone, regularCallTitle));
        String sendSmsTitle = getString(R.string.sendSmsTitle);
        items.add(new CallType(2, R.drawable.ic_call_message_circle, sendSmsTitle));


        FragmentActivity activity = getActivity();
        CallTypeAdapter.OnCallTypeClickListener listener = new CallTypeSelectCallback(this);
        CallTypeAdapter adapter = new CallTypeAdapter(activity, items, listener);
        // The layout manager is vertical and not reversed, so rows appear in the order they were
        // added.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

}
