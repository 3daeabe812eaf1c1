/*
 * When opened, shows an ExpirationTimeDialog seeded with the controller's current year, month and
 * day. On a pick it writes the date back into that controller, clears unlimited and sets fromNow,
 * then forwards the date to the controller's own listener. Its other callbacks, and those of the
 * inner listener, do nothing.
 */
package app.launch;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.bottomsheet.ExpirationTimeDialog;
import app.callbacks.DateSelectionListener;

public final class TimeRangeListener implements DateSelectionListener {
    public final ExpireDateDialogController state;

    public TimeRangeListener(ExpireDateDialogController state) {
        this.state = state;
    }

    @Override
    public void onOpen() {
        ExpireDateDialogController controller = state;
        FragmentActivity activity = controller.activity;
        // These values are read once at open time; later changes to the controller do not reach
        // the dialog's arguments.
        int year = controller.year;
        int month = controller.month;
        int day = controller.day;

        DateSelectionListener dateListener = new DateSelectionListener() {
            @Override
            public void onOpen() {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onDismiss() {

            }

            @Override
            public void onDateSelected(int year, int month, int day) {
                // The state is written before forwarding, so anything that reads the controller
                // during the forwarded call sees the new date and flags.
                state.fromNow = true;
                state.year = year;
                state.month = month;
                state.day = day;
                state.unlimited = false;

                // Here controller and state refer to the same object.
                controller.listener.onDateSelected(year, month, day);
            }
        };
        Bundle args = FragmentLauncher.createDateArgs(year, month, day);
        ExpirationTimeDialog dialog = new ExpirationTimeDialog();
        dialog.listener = dateListener;
        dialog.setArguments(args);
        // The dialog is shown with a null tag.
        dialog.show(activity.getSupportFragmentManager(), null);
    }

    @Override
    public void onDateSelected(int year, int month, int day) {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onDismiss() {

    }
}
