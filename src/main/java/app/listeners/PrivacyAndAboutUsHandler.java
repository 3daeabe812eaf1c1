package app.listeners;

import androidx.fragment.app.FragmentActivity;

import app.launch.ActivityLauncher;
import com.gartetia.android.activities.BaseShowPrivacyAndAboutUsActivity;

/**
 * Launcher handler for BaseShowPrivacyAndAboutUsActivity; when onCancelled is called, it finishes
 * that screen through its self reference.
 */
public final class PrivacyAndAboutUsHandler extends ActivityLauncher {
    public final BaseShowPrivacyAndAboutUsActivity activity;

    public PrivacyAndAboutUsHandler(BaseShowPrivacyAndAboutUsActivity activity, FragmentActivity activityRef) {
        super(activityRef, null);
        this.activity = activity;
    }

    @Override
    public final void onCancelled() {
        this.activity.self.finish();
    }
}
