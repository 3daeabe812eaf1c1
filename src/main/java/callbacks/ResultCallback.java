package callbacks;

import android.os.Parcelable;

/**
 * Told the item that a sheet saved, so the screen can reload.
 */
public interface ResultCallback {

    void onResult(Parcelable parcelable);
}
