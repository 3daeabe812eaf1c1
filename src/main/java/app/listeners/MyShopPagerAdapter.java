/*
 * Permission handler for the image pickers of MyShopInformationActivity, branching on the
 * activity's pickerType. The media permissions it requests depend only on the SDK level. Once they
 * are granted, type 5 opens ChooseProfileImageBottomSheet. Type 7 calls
 * imagePickerCallback.saveGeneral with true, and types 6 and 62 call it with false. Any other type
 * does nothing after the grant.
 */
package app.listeners;

import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.gartetia.android.activities.MyShopInformationActivity;

import app.bottomsheet.ChooseProfileImageBottomSheet;
import app.launch.PermissionConstants;
import app.launch.BasePermissionHandler;

public final class MyShopPagerAdapter extends BasePermissionHandler {

    public final MyShopInformationActivity activity;

    public MyShopPagerAdapter(MyShopInformationActivity activity, FragmentActivity fragmentHost) {
        super(fragmentHost);
        this.activity = activity;
    }

    @Override
    public final String[] getPermissions() {
        if (activity.pickerType == 5) {
            // SDK 33 and above use the API 33 media permission set; older versions use the legacy
            // set.
            return Build.VERSION.SDK_INT >= 33
                    ? PermissionConstants.MEDIA_PERMISSIONS_API33
                    : PermissionConstants.MEDIA_PERMISSIONS_LEGACY;
        }

        return Build.VERSION.SDK_INT >= 33
                ? PermissionConstants.MEDIA_PERMISSIONS_API33
                : PermissionConstants.MEDIA_PERMISSIONS_LEGACY;
    }

    @Override
    public final void onPermissionGranted() {
        switch (activity.pickerType) {
            case 5: {
                FragmentActivity fragmentHost = activity.hostActivity;
                boolean hasShopLogo = activity.hasShopLogo;
                MyShopInformationHolder listener = new MyShopInformationHolder(activity);
                ChooseProfileImageBottomSheet sheet = new ChooseProfileImageBottomSheet();
                Bundle bundle = new Bundle();
                // The sheet reads hasShopLogo from its arguments bundle, while the listener is
                // assigned to its field directly rather than through the bundle.
                bundle.putBoolean("hasShopLogo", hasShopLogo);
                sheet.setArguments(bundle);
                sheet.listener = listener;
                sheet.show(fragmentHost.getSupportFragmentManager(), sheet.getTag());
                break;
            }
            case 6:
                activity.imagePickerCallback.saveGeneral(false);
                break;
            case 7:
                activity.imagePickerCallback.saveGeneral(true);
                break;
            case 62:
                activity.imagePickerCallback.saveGeneral(false);
                break;
        }
    }
}
