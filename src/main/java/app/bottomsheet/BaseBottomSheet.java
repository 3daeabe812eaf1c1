/*
 * Base for the bottom sheets. It creates the dialog with the no-frame bottomSheetStyle and opens
 * it fully expanded. onViewCreated captures the BottomSheetBehavior and onStart later uses it, so
 * a subclass that overrides onViewCreated must call super or onStart will find behavior null.
 */
package app.bottomsheet;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gartetia.android.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class BaseBottomSheet extends BottomSheetDialogFragment {

    public BottomSheetBehavior<View> behavior;

    @Override
    public final Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        setStyle(STYLE_NO_FRAME, R.style.bottomSheetStyle);
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public final void onStart() {
        super.onStart();

        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The behavior is taken from the dialog container that is the parent of the fragment's
        // view. BottomSheetBehavior.from throws IllegalArgumentException if that view does not
        // carry a bottom sheet behavior.
        behavior = BottomSheetBehavior.from(
                (View) view.getParent());
    }
}
