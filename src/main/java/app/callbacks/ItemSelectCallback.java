package app.callbacks;

import android.os.Parcelable;

/**
 * Result of a single-choice sheet: the chosen item.
 */
public interface ItemSelectCallback {
    void onItemSelected(Parcelable item);
}
