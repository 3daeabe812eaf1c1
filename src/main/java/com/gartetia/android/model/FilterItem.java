/*
 * A filter group: a title, a ChoiceItem list and a fixed position, plus selected and expanded
 * flags that start false and a RecyclerView adapter field that callers fill in.
 */
package com.gartetia.android.model;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class FilterItem {
    public final String title;
    public final ArrayList<ChoiceItem> items;
    public RecyclerView.Adapter viewHolder;
    public boolean selected;
    public boolean expanded;
    public final int position;

    public FilterItem(String title, ArrayList<ChoiceItem> items, int position) {
        super();
        this.title = title;
        this.items = items;
        this.position = position;
        this.selected = false;
    }
}
