package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart (no registry serves it): the horizontal axis, with the angle and the side of its labels.
 */
public class XAxis extends AxisBase {
    public enum XAxisPosition {TOP, BOTTOM}

    protected float labelRotationAngle;
    protected XAxisPosition position = XAxisPosition.TOP;

    public void setLabelRotationAngle(float angle) {
        this.labelRotationAngle = angle;
    }

    public float getLabelRotationAngle() {
        return labelRotationAngle;
    }

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public XAxisPosition getPosition() {
        return position;
    }
}
