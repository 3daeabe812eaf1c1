package app.launch;

import androidx.fragment.app.FragmentActivity;

/**
 * Attach button of a form: refresh() asks for the media permission, then runs onRefresh().
 */
public abstract class RefreshableTask extends MediaPermissionHandler {

    public RefreshableTask(FragmentActivity activity) {
        super(activity);
    }

    public final void refresh() {
        checkPermission();
    }

    public abstract void onRefresh();

    @Override
    public void onPermissionGranted() {
        onRefresh();
    }
}
