/*
 * Holds the view that ImageRequestListener disables together with the EmployeeLoadListener it
 * reports to, so both pass into its constructor as one argument.
 */
package app.launch;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.listener.EmployeeLoadListener;

public final class ImageViewBundle {

    public final View view;
    public final EmployeeLoadListener controller;

    public ImageViewBundle(FragmentActivity activity, View view, EmployeeLoadListener controller) {
        this.view = view;
        this.controller = controller;
    }
}
