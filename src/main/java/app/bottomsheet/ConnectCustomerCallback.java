/*
 * Takes the option tapped in the social-connect sheet's list, passes it as a CategoryItem to the
 * sheet's listener (which must be a SocialSelectListener) and then closes the sheet. Dismiss
 * events are ignored.
 */
package app.bottomsheet;

import com.gartetia.android.model.CategoryItem;

import app.launch.SocialSelectListener;

public final class ConnectCustomerCallback implements UnitSheet.UnitSheetListener {

    public final SocialConnectBottomSheet owner;

    public ConnectCustomerCallback(SocialConnectBottomSheet owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(Object item) {
        CategoryItem categoryItem = (CategoryItem) item;
        ((SocialSelectListener) owner.listener).onItemClick(categoryItem);
        owner.dismiss();
    }

    @Override
    public void onDismiss() {
    }
}
