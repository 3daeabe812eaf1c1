/*
 * Bottom sheet for entering a product description. It prefills the text field from the lastDesc
 * argument. On confirm, it sends the text to the product activity reached through the listener, or
 * shows a toast when the field is blank.
 */
package app.bottomsheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.gartetia.android.R;

import app.launch.UiUtils;
import app.listeners.ProductSelectListener;

public class DescriptionSheet extends BaseBottomSheet {

    public FragmentActivity activity;
    public EditText descriptionInput;
    public DescriptionListener listener;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.add_desc_for_product_bottom_sheet, container, false);
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();
        descriptionInput = view.findViewById(R.id.edt_description);
        UiUtils.setSheetTitle(this.getDialog(), view, UiUtils.getString(R.string.productDescription));
        UiUtils.setupConfirmButton(UiUtils.getString(R.string.confirm), activity, view, R.drawable.ripple_primary_r10, new UiUtils.ConfirmCallback() {
            @Override
            public void onConfirm() {
                String desc = descriptionInput.getText().toString().trim();
                // Checks the trimmed text, so input made only of spaces counts as empty. For
                // example, "   " is rejected while " a " passes.
                if (desc.length() > 0) {
                    dismiss();
                    // listener must be a ProductSelectListener, because the next statement casts
                    // it to reach the activity. dismiss runs first, so the sheet closes before the
                    // description is set.
                    String description = UiUtils.getText(descriptionInput);
                    ((ProductSelectListener) listener).activity.setDescription(description);
                } else {
                    String text = UiUtils.getString(R.string.descErrorToast);
                    UiUtils.showToast(activity, text);
                }
            }
        });
        Bundle args = getArguments();
        String lastDesc = args != null ? args.getString("lastDesc") : null;
        // lastDesc is applied only when UiUtils.hasText accepts it; otherwise the field is left
        // empty.
        if (UiUtils.hasText(lastDesc)) {
            descriptionInput.setText(lastDesc);
        }
    }

    public interface DescriptionListener {
    }
}
