package com.gartetia.android.model;

/**
 * How badges.BadgeDrawer marks a run of text: the run, its colour and boldness as a TextStyle (what
 * app.util.SpanPair applies) and the width of the outline drawn around it.
 */
public final class BadgeStyle {
    public final TextStyle textStyle = new TextStyle();
    public float strokeWidth;

    public final void setText(String text) {
        textStyle.setText(text);
    }

    public final void setBold(boolean bold) {
        textStyle.setBold(bold);
    }

    public final void setColor(String color) {
        textStyle.setColor(color);
    }

    public final void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }
}
