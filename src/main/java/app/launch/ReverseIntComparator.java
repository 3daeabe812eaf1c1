/*
 * Orders Integers in descending order: compare(3, 5) returns a positive value, so 5 sorts before
 * 3.
 */
package app.launch;

import java.util.Comparator;

public final class ReverseIntComparator implements Comparator<Integer> {

    public ReverseIntComparator() {
    }

    @Override
    public final int compare(Integer n, Integer n2) {
        return n2.compareTo(n);
    }
}
