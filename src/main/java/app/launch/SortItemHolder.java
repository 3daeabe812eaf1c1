/*
 * RecyclerView view holder for a sortable list row. It caches the index text, the change-sort
 * index text, the ripple frame and the edit frame found in the item view.
 */
package app.launch;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gartetia.android.R;

public class SortItemHolder extends RecyclerView.ViewHolder {
    public final TextView indexText;
    public final TextView sortIndexText;
    public final FrameLayout rippleFrame;
    public final FrameLayout editFrame;

    public SortItemHolder(View itemView) {
        super(itemView);
        // findViewById returns null when the layout lacks the id, so each field can be null for a
        // layout without these views.
        editFrame = itemView.findViewById(R.id.frm_edit);
        indexText = itemView.findViewById(R.id.txt_index);
        rippleFrame = itemView.findViewById(R.id.frm_parentRipple);
        FrameLayout shadowFrame = itemView.findViewById(R.id.frm_parentShadow);
        sortIndexText = itemView.findViewById(R.id.txt_changeSortIndex);
    }
}
