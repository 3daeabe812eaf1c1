package app.callbacks;

/**
 * Listener of ExpireDateSheet: the days, hours and minutes picked. Every DateSelectionListener is
 * one (its onDateSelected takes the same values).
 */
public interface ExpireDateListener {
    void onExpireDateSelected(int days, int hours, int minutes);
}
