/*
 * Specializes GalleryPicker for a given activity and fragment, overriding only its file size limit
 * provider with a CategoryDataSource built from 2.
 */
package app.launch;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class BindingFactory extends GalleryPicker {
    public BindingFactory(FragmentActivity context, Fragment fragment) {
        super(context, fragment);
    }

    @Override
    public final androidx.databinding.a_2 getFileSizeLimitProvider() {
        return new CategoryDataSource(2);
    }
}
