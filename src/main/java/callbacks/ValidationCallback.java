package callbacks;

/**
 * Runs once an image's size check has finished, whatever its outcome (the screen keeps the error
 * text).
 */
public interface ValidationCallback {

    void onComplete();
}
