// Issue-4 helper under the name these files use (ui.ListLayoutHelper): a vertical list through app.launch.UiUtils.
package ui;

import androidx.recyclerview.widget.RecyclerView;

import app.launch.UiUtils;

public final class ListLayoutHelper {

    public static void setup(RecyclerView list) {
        UiUtils.setLinearLayout(list);
    }

    public static void setupLinearLayout(RecyclerView list) {
        UiUtils.setLinearLayout(list);
    }
}
