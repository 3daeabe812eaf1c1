package com.gartetia.android.model;

/**
 * One applied filter choice as the filter bar shows it: its title, the chosen option's id and the
 * id of the filter group it belongs to.
 */
public final class SelectionResult {
    public final String title;
    public final int id;
    public final int groupId;

    public SelectionResult(String title, int id, int groupId) {
        this.title = title;
        this.id = id;
        this.groupId = groupId;
    }
}
