package helpers;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.gartetia.android.model.PriceOption;

import java.util.ArrayList;

/**
 * A titled list of options with the current one checked; a tap hands the option to the listener and
 * closes the list.
 */
public final class OptionDialogHelper {

    public interface OnOptionSelected {
        void onSelected(PriceOption option);
    }

    private OptionDialogHelper() {
    }

    public static void show(FragmentActivity activity, String title, ArrayList<PriceOption> options, PriceOption selected,
                            OnOptionSelected listener) {
        String[] titles = new String[options.size()];
        int checked = -1;
        for (int i = 0; i < options.size(); i++) {
            titles[i] = options.get(i).title;
            if (selected != null && options.get(i).value.equals(selected.value)) checked = i;
        }
        new AlertDialog.Builder(activity).setTitle(title).setSingleChoiceItems(titles, checked, (dialog, which) -> {
            listener.onSelected(options.get(which));
            dialog.dismiss();
        }).show();
    }
}
