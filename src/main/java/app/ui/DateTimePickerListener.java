package app.ui;

/**
 * Listener of a time picker (the website invoice payment deadline): the picked days, hours and
 * minutes, and the load state of the screen's settings.
 */
public interface DateTimePickerListener {
    void onLoadFailed();

    void onLoadEnd();

    void onLoadStart();

    void onDateTimeSet(int days, int hours, int minutes);
}
