package app.listeners;

import android.app.Dialog;
import android.view.View;

/**
 * Told the count confirmed in ChooseProductModelBottomSheet, with the sheet's dialog and view.
 */
public interface ProductCountListener {
    void onCountConfirmed(double count, Dialog dialog, View view);
}
