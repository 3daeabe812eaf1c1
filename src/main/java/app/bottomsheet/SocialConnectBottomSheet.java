/*
 * List sheet of social channels for reaching customers. It fills a FieldOptionAdapter with the
 * category items from UiUtils, preselects the one given by the "socialId" argument and forwards
 * taps through ConnectCustomerCallback.
 */
package app.bottomsheet;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.gartetia.android.R;
import com.gartetia.android.model.CategoryItem;

import java.util.ArrayList;
import java.util.List;

import app.ui.adapter.BaseItemAdapter;
import app.ui.adapter.FieldOptionAdapter;
import app.launch.UiUtils;

public class SocialConnectBottomSheet extends BottomListSheet {

    public FieldOptionAdapter socialAdapter;
    public final ArrayList<Object> socialItems = new ArrayList<>();

    public SocialConnectListener listener;

    public interface SocialConnectListener extends BaseItemAdapter.OnObjectClickListener {

    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(UiUtils.getString(R.string.socialOfConnectToCustmerWithoutQuotation));

        socialAdapter = new FieldOptionAdapter(getActivity(), socialItems, new ConnectCustomerCallback(this));
        UiUtils.setLinearLayout(1, recyclerView);
        recyclerView.setAdapter(socialAdapter);

        List<CategoryItem> categoryItems = UiUtils.getCategoryItems();
        socialItems.clear();
        UiUtils.fillItems(socialAdapter, socialItems, categoryItems);

        // No bundle gives -1, which still calls selectById. A bundle without the key gives 0, as
        // does an explicit 0, and then nothing is preselected.
        int socialId = getArguments() != null ? getArguments().getInt("socialId") : -1;
        if (socialId != 0) {
            socialAdapter.selectById(socialId);
        }

        // Selection is turned on only after the initial preselection.
        socialAdapter.selectionEnabled = true;
    }

}
