/*
 * Profile-image listener that MyShopPagerAdapter hands to ChooseProfileImageBottomSheet; it only
 * keeps the MyShopInformationActivity reference and defines no callbacks itself.
 */
package app.listeners;

import com.gartetia.android.activities.MyShopInformationActivity;

import app.bottomsheet.ChooseProfileImageBottomSheet;

public final class MyShopInformationHolder implements ChooseProfileImageBottomSheet.ProfileImageListener {

    public final MyShopInformationActivity activity;

    public MyShopInformationHolder(MyShopInformationActivity activity) {
        this.activity = activity;
    }
}
