/*
 * An edit text that reformats its own input while typing through a ThousandsSeparatorWatcher, and
 * can hand back the entered number with that display formatting stripped.
 */
package com.gartetia.android.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.regex.Pattern;

import app.launch.ThousandsSeparatorWatcher;
import app.launch.UiUtils;

public final class EditTextWithDecimalPoint extends AppCompatEditText {

    public EditTextWithDecimalPoint(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        addTextChangedListener(new ThousandsSeparatorWatcher(this));
    }

    public String getTextWithoutDecimalFormats() {
        String str = this.getText().toString().trim();
        Pattern formatPattern = UiUtils.formatPattern;
        str = UiUtils.convertDigits(str);
        str = UiUtils.cleanNumber(str);
        // A value that ends in a decimal point, such as "12." typed mid-entry, is returned as
        // "12", so callers do not receive a dangling point.
        if (UiUtils.isNotEmpty(str) && str.endsWith(".")) {
            str = str.replace(".", "");
        }
        return str;
    }

}
