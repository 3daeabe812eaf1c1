/*
 * Formats a numeric EditText as the user types. It strips commas, converts digits and decimal
 * marks, caps the fraction at three digits and writes the number back with comma separators.
 * lastText holds the last cleaned value, so text whose comma-free form has not changed is skipped.
 */
package app.launch;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public final class ThousandsSeparatorWatcher implements TextWatcher {
    public static final Locale US_LOCALE = Locale.US;
    public String lastText;
    public final EditText editText;

    public ThousandsSeparatorWatcher(EditText editText) {
        this.editText = editText;
    }

    /**
     * Reverses the digits, puts a comma before every third one, then reverses back. For 1234567,
     * the reversed 7654321 becomes 765,432,1 and then 1,234,567.
     */
    public static String addThousandsSeparators(String str) {
        StringBuilder sb = new StringBuilder(UiUtils.normalizeDigits(str));
        sb.reverse();
        StringBuilder sb2 = new StringBuilder();
        for (int i = 0; i < sb.length(); i++) {
            if (i > 0 && i % 3 == 0) {
                sb2.append(',');
            }
            sb2.append(sb.charAt(i));
        }
        return sb2.reverse().toString();
    }

    /**
     * Keeps the characters after the first point and drops every point: 12.345 gives 345, 1.2.3
     * gives 23, and text without a point gives an empty string.
     */
    public static String getDecimalPart(String str) {
        StringBuilder sb = new StringBuilder();
        boolean afterPoint = false;
        for (int i = 0; i < str.length(); i++) {
            char charAt = str.charAt(i);
            if (str.indexOf(".") == i) {
                afterPoint = true;
            }
            if (afterPoint) {
                sb.append(charAt);
            }
        }
        return sb.toString().replace(".", "");
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String obj = editable.toString();
        String replaceAll = obj.replaceAll("[,]", "");
        // lastText starts as null, so the first non-empty entry is always processed; an emptied
        // field is left untouched.
        if (!replaceAll.equals(this.lastText) && !replaceAll.isEmpty()) {
            String englishDigits = UiUtils.toEnglishDigits(replaceAll);
            String cleanNumber = UiUtils.cleanNumber(UiUtils.normalizeDecimal(englishDigits));
            this.lastText = cleanNumber;
            if (getDecimalPart(cleanNumber).length() > 3) {
                // More than three fraction digits drops the last typed character. This setText
                // fires the watcher again with the shorter text, which differs from lastText and
                // is formatted then.
                this.editText.setText(obj.substring(0, obj.length() - 1));
                return;
            }
            if (cleanNumber.contains(".")) {
                // A lone point becomes 0.
                if (cleanNumber.equals(".")) {
                    cleanNumber = "0.";
                } else {
                    cleanNumber = UiUtils.normalizeDecimal(addThousandsSeparators(cleanNumber) + "." + getDecimalPart(cleanNumber));
                }
            } else {
                BigDecimal decimal = new BigDecimal(cleanNumber);
                // US symbols keep the separator a comma whatever the device locale, so 1234567
                // becomes 1,234,567.
                cleanNumber = new DecimalFormat("#,###", new DecimalFormatSymbols(US_LOCALE)).format(decimal);
            }
            EditText editText = this.editText;
            // The watcher is removed around setText so its own rewrite does not trigger it. The
            // cursor then goes to the end, capped at position 20.
            editText.removeTextChangedListener(this);
            editText.setText(cleanNumber);
            editText.setSelection(Math.min(editText.getText().length(), 20));
            editText.addTextChangedListener(this);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
