/*
 * Gallery picker built with a null second argument; each call for its file size limit provider
 * returns a new CategoryDataSource(1).
 */
package app.launch;

import androidx.fragment.app.FragmentActivity;

public class PermissionChecker extends GalleryPicker {
    public PermissionChecker(FragmentActivity activity) {
        super(activity, null);
    }

    @Override
    public final androidx.databinding.a_2 getFileSizeLimitProvider() {
        return new CategoryDataSource(1);
    }
}
