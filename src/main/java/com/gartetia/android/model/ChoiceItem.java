/*
 * One selectable choice with a title, list position and count; selected starts false and is the
 * only field that can change.
 */
package com.gartetia.android.model;

public final class ChoiceItem {
    public final String title;
    public final int position;
    public final int count;
    public boolean selected;

    public ChoiceItem(String title, int position, int count) {
        super();
        this.position = position;
        this.title = title;
        this.count = count;
        this.selected = false;
    }
}
