/*
 * Screen for reordering a list. onCreate inflates the layout, sets the toolbar and description
 * text, finds the list view, and shows a confirm dialog whose action calls onSortCancelled.
 * setupSortList uses that list view, so it must run after onCreate. It sets the layout and adapter
 * and attaches an ItemTouchHelper built on a SwipeCallback wrapping a ReorderListener.
 * onSortConfirmed and onSortCancelled are empty hooks left for subclasses.
 */
package app.listeners;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.launch.SwipeCallback;
import app.launch.UiUtils;

import com.gartetia.android.R;

import java.util.ArrayList;

public class ChangeSortWebsiteActivity extends AppCompatActivity {
    /**
     * Refers to this activity once onCreate has run, and is null before that.
     */
    public ChangeSortWebsiteActivity self;
    public RecyclerView recyclerView;

    public final void setupSortList(RecyclerView.Adapter adapter, final ArrayList list) {
        UiUtils.setLinearLayout(1, recyclerView);
        recyclerView.setAdapter(adapter);
        // ReorderListener receives the same list and adapter that the view displays.
        SwipeCallback touchCallback = new SwipeCallback(new ReorderListener(this, list, adapter));
        ItemTouchHelper touchHelper = new ItemTouchHelper(touchCallback);
        // Without this attach, touch gestures on the list items get no handling.
        touchHelper.attachToRecyclerView(recyclerView);
    }


    public void onSortConfirmed() {
    }


    public void onSortCancelled() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_sort_website);

        self = this;

        UiUtils.setupToolbar(this, null, UiUtils.getString(R.string.changeSort), 0, true);

        recyclerView = findViewById(R.id.rec_faqs);

        TextView txtChangeSortDesc = findViewById(R.id.txt_changeSortDesc);

        UiUtils.setTextOrHide(txtChangeSortDesc, UiUtils.getString(R.string.changeSortDescription));

        UiUtils.showConfirmDialog(UiUtils.getString(R.string.confirm), this, null, R.drawable.ripple_primary_r15, new UiUtils.ActionListener() {
            @Override
            public final void onAction() {
                onSortCancelled();
            }
        });
    }
}
