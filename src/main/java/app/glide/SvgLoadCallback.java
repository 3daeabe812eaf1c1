package app.glide;

/**
 * Told when an SVG load ends.
 */
public interface SvgLoadCallback {
    void onResourceReady();

    void onLoadFailed();
}
