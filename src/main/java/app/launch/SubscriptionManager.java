/*
 * Reads cached user and license data from the "USER_DATA" shared preferences into new model
 * objects on each call; nothing is written back.
 */
package app.launch;

import android.content.SharedPreferences;

import com.gartetia.android.model.License;
import com.gartetia.android.model.MediaFile;
import com.gartetia.android.model.User;
import com.gartetia.android.utils.MyApplication;

public final class SubscriptionManager {
    /**
     * The preferences are opened once per instance in private mode (0), so every getter reads the
     * same file.
     */
    public final SharedPreferences userPrefs = MyApplication.appContext.getSharedPreferences("USER_DATA", 0);

    public SubscriptionManager() {
        MyApplication.appContext.getSharedPreferences("TOOLTIP", 0);
    }

    /**
     * Keys that are missing fall back to null, false or 0, so a user with nothing saved gets an
     * empty, non-premium License rather than an exception.
     */
    public final License getLicenseInfo() {
        License license = new License();
        MediaFile background = new MediaFile();
        // The background setting is stored as a plain URL string and wrapped in a new MediaFile
        // before being set on the license.
        background.setUrl(userPrefs.getString("SERVICE_PREMIUM_DAYS_LEFT_BACKGROUND", null));
        license.setDemoLicenseExpired(userPrefs.getBoolean("IS_DEMO_LICENSE_EXPIRED", false));
        license.setServicePremiumDaysLeft(userPrefs.getInt("SERVICE_PREMIUM_DAYS_LEFT", 0));
        license.setLicenseStatus(userPrefs.getString("LICENSE_STATUS", null));
        license.setServicePremiumDaysLeftColor(userPrefs.getString("SERVICE_PREMIUM_DAYS_LEFT_COLOR", null));
        license.setServicePremiumDaysLeftBackground(background);
        license.setHasPremiumLicenseAndPremiumService(userPrefs.getBoolean("HAS_PREMIUM_LICENSE_AND_PREMIUM_SERVICE", false));
        return license;
    }

    public final User getUser() {
        User user = new User();
        // Missing keys give id 0, null name and phone, and false for suspended and owner.
        user.setId(userPrefs.getInt("ID", 0));
        user.setFullName(userPrefs.getString("FULL_NAME", null));
        user.setPhone(userPrefs.getString("PHONE_NUMBER", null));
        user.setSuspended(userPrefs.getBoolean("IS_SUSPENDED", false));
        user.setOwner(userPrefs.getBoolean("IS_OWNER", false));
        return user;
    }
}
