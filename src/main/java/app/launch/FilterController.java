/*
 * Sets up the filter bar. It finds the filter and sort buttons, the delete-filters text and the
 * list of applied filters, hides the bar, and attaches click listeners that each keep a reference
 * back to this controller. The applied filters live in the filters list, which a
 * FilteredFieldsAdapter receives at construction together with a FilterAdapterListener.
 */
package app.launch;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gartetia.android.R;
import com.gartetia.android.model.SelectionResult;

import accounting.ui.FilterCallback;
import app.ui.adapter.FilteredFieldsAdapter;

import java.util.ArrayList;

public final class FilterController {
    public final FilterListener listener;
    public FilteredFieldsAdapter adapter;
    public final FragmentActivity activity;
    public LinearLayout filterContainer;
    public TextView deleteFiltersText;
    public RecyclerView recycler;
    public final ArrayList<SelectionResult> filters = new ArrayList<>();
    public FrameLayout sortLayout;
    public FrameLayout filterLayout;

    public FilterController(View view, FragmentActivity activity, FilterListener onFilterUpdateListener) {
        this.listener = onFilterUpdateListener;
        this.activity = activity;
        this.filterContainer = (LinearLayout) view.findViewById(R.id.li_filters);
        this.sortLayout = (FrameLayout) view.findViewById(R.id.frm_sort);
        this.filterLayout = (FrameLayout) view.findViewById(R.id.frm_filter);
        this.deleteFiltersText = (TextView) view.findViewById(R.id.txt_delete_filters);
        this.recycler = (RecyclerView) view.findViewById(R.id.recycler_filtered);
        // 8 is View.GONE, so the bar takes no space until it is shown.
        this.filterContainer.setVisibility(8);
        this.filterLayout.setOnClickListener(new SubmitClickListener(this));
        this.sortLayout.setOnClickListener(new ButtonClickListener(this));
        this.deleteFiltersText.setOnClickListener(new ResetClickListener(this));
        // The adapter is built before it is set on the recycler below, and the recycler's layout
        // is set before that.
        this.adapter = new FilteredFieldsAdapter(this.filters, activity, new FilterAdapterListener(this));
        UiUtils.setLinearLayout(0, this.recycler);
        this.recycler.setAdapter(this.adapter);
    }

    /**
     * FilterListener declares no methods here; the listener given to the constructor is only
     * stored.
     */
    public interface FilterListener {
    }
}
