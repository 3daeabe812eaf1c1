/*
 * A text view that routes every non-null text set on it through UiUtils.formatCurrency before
 * display; null is passed to the superclass as is, which leaves the view empty.
 */
package com.gartetia.android.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.launch.UiUtils;

public final class TextViewWithDynamicCurrency extends AppCompatTextView {

    public TextViewWithDynamicCurrency(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final void setText(CharSequence text, BufferType type) {
        String str = text == null ? null : UiUtils.formatCurrency(text.toString());
        super.setText(str, type);
    }

}
