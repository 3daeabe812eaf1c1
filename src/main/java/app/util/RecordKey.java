/*
 * An immutable key holding groups, a code, a weight, a title and a label. The hash covers only
 * code, label and title, so items and weight do not affect it.
 */
package app.util;

import java.util.ArrayList;
import java.util.List;

import app.content.ContentGroup;

public final class RecordKey {

    public final List<ContentGroup> items;
    public final char code;
    public final double weight;
    public final String title;
    public final String label;

    public RecordKey(ArrayList items, char code, double weight, String title, String label) {
        this.items = items;
        this.code = code;
        this.weight = weight;
        this.title = title;
        this.label = label;
    }

    @Override
    public int hashCode() {
        return combineHash(code, label, title);
    }

    /**
     * label and title must be non-null. For code 'A' (65), label "a" (97) and title "b" (98), the
     * result is 31*(31*65+97)+98 = 31*2112+98 = 65570.
     */
    public static int combineHash(char code, String label, String title) {
        int result = 0;
        result = 31 * result + (int) code;
        result = 31 * (31 * result + label.hashCode()) + title.hashCode();
        return result;
    }

}
