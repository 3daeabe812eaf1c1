package app.launch;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.employee.EmployeeRequestListener;

public final class ImageViewBundle {

    public final View view;
    public final EmployeeRequestListener controller;

    /**
     * Pairs a view with its employee request controller; the activity argument is not kept.
     */
    public ImageViewBundle(FragmentActivity activity, View view, EmployeeRequestListener controller) {
        this.view = view;
        this.controller = controller;
    }
}
