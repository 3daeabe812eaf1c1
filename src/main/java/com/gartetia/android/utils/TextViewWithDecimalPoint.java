/*
 * A text view that shows every plain number in its text with amount formatting. setText splits the
 * normalized text into whitespace-separated tokens, passes the numeric ones through
 * UiUtils.formatAmount and rejoins all tokens with single spaces. getTextWithoutDecimalFormats
 * runs the displayed text through convertDigits and then cleanNumber to read the number back.
 */
package com.gartetia.android.utils;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Pattern;

import app.launch.UiUtils;

public final class TextViewWithDecimalPoint extends AppCompatTextView {

    public TextViewWithDecimalPoint(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public String getTextWithoutDecimalFormats() {
        String str = this.getText().toString().trim();
        Pattern formatPattern = UiUtils.formatPattern;
        str = UiUtils.convertDigits(str);
        str = UiUtils.cleanNumber(str);
        return str;
    }

    @Override
    public final void setText(CharSequence text, BufferType type) {
        // Null or empty text goes straight to the superclass unchanged.
        if (text != null && UiUtils.isNotEmpty(text.toString())) {
            String normalized = UiUtils.normalize(text.toString());
            List<String> items = new ArrayList<>();

            Scanner in = new Scanner(normalized);
            while (in.hasNext()) {
                String s = in.next();
                items.add(s);
            }
            SpannableStringBuilder builder = new SpannableStringBuilder();
            // If the scanner finds no tokens, the view is cleared with null.
            if (items.isEmpty()) {
                super.setText(null, type);
            } else {
                for (String item : items) {
                    item = UiUtils.normalize(item);
                    // Only unsigned digits with an optional fraction count as numbers: "1500" and
                    // "2.5" are formatted, while "-3", "1,500" or "5kg" are kept as written.
                    if (item.matches("\\d+(?:\\.\\d+)?")) {
                        builder.append(UiUtils.formatAmount(Double.parseDouble(item)));
                        builder.append(" ");
                    } else {
                        builder.append(item);
                        builder.append(" ");
                    }
                }
                super.setText(builder.toString().trim(), type);
            }
        } else {
            super.setText(text, type);
        }
    }

}
