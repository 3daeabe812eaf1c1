package com.chaos.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Stand-in for the PinView library (no registry serves it): a plain text field for a code. The
 * item background the app sets is the field's background.
 */
public class PinView extends AppCompatEditText {

    public PinView(Context context) {
        super(context);
    }

    public PinView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItemBackground(Drawable background) {
        setBackground(background);
    }
}
