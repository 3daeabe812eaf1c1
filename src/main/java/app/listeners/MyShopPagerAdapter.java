package app.listeners;

import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.gartetia.android.activities.MyShopInformationActivity;

import app.bottomsheet.ImagePickerSheet;
import app.launch.PageTitles;
import app.launch.TabPagerAdapter;

/**
 * Tab titles and page actions depend on the activity's permissionRequestType.
 */
public final class MyShopPagerAdapter extends TabPagerAdapter {

    public final MyShopInformationActivity activity;

    public MyShopPagerAdapter(MyShopInformationActivity activity, FragmentActivity fragmentHost) {
        super(fragmentHost, 0);
        this.activity = activity;
    }

    @Override
    public final String[] getPages() {
        // Type 5 has its own title set. Each set has one variant for API 33 and above and one for
        // older releases.
        if (activity.permissionRequestType == 5) {
            return Build.VERSION.SDK_INT >= 33
                    ? PageTitles.PAGES_TYPE5
                    : PageTitles.LEGACY_PAGES_TYPE5;
        }

        return Build.VERSION.SDK_INT >= 33
                ? PageTitles.PAGES
                : PageTitles.LEGACY_PAGES;
    }

    @Override
    public final void onPageAction() {
        // Type 5 opens the image picker sheet, 6 and 62 hide the menu, and 7 shows it. Any other
        // value does nothing.
        switch (activity.permissionRequestType) {
            case 5: {
                FragmentActivity fragmentHost = activity.fragmentHost;
                boolean hasShopLogo = activity.hasShopLogo;
                MyShopInformationHolder listener = new MyShopInformationHolder(activity);
                ImagePickerSheet sheet = new ImagePickerSheet();
                // hasShopLogo is captured when the sheet opens and passed to it as an argument.
                Bundle bundle = new Bundle();
                bundle.putBoolean("hasShopLogo", hasShopLogo);
                sheet.setArguments(bundle);
                sheet.listener = listener;
                sheet.show(fragmentHost.getSupportFragmentManager(), sheet.getTag());
                break;
            }
            case 6:
                activity.menuController.setVisible(false);
                break;
            case 7:
                activity.menuController.setVisible(true);
                break;
            case 62:
                activity.menuController.setVisible(false);
                break;
        }
    }
}
