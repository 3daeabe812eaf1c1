/*
 * Scrolls the accounting fragment's NestedScrollView smoothly back to its origin by scrolling by
 * the negative of its current offsets; at (0, 480) it scrolls by (0, -480).
 */
package accounting.ui;

import androidx.core.widget.NestedScrollView;

public final class ScrollToTopRunnable implements Runnable {

    public final AccountingFragment fragment;

    public ScrollToTopRunnable(AccountingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        NestedScrollView scrollView1 = fragment.scrollView;
        int scrollX = scrollView1.getScrollX(),
                scrollY = scrollView1.getScrollY();
        scrollView1.smoothScrollBy(0 - scrollX, 0 - scrollY);
    }
}
