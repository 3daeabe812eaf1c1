// Issue-4 helper under the name these files use (helpers.ListLayoutHelper): a vertical list through app.launch.UiUtils.
package helpers;

import androidx.recyclerview.widget.RecyclerView;

import app.launch.UiUtils;

public final class ListLayoutHelper {

    public static void configure(RecyclerView list) {
        UiUtils.setLinearLayout(list);
    }
}
