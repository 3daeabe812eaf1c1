/*
 * Toggles a permission row on tap. It inverts the checkbox's current state, writes that value into
 * the EmployeePermission with setAllowed, and then shows it on the checkbox. The model and the
 * view therefore end each click holding the same value.
 */
package app.ui.adapter;

import android.view.View;

import com.gartetia.android.model.EmployeePermission;

public final class PermissionClickListener implements View.OnClickListener {

    public final PermissionAdapter.PermissionViewHolder holder;
    public final EmployeePermission permission;

    public PermissionClickListener(PermissionAdapter.PermissionViewHolder holder, EmployeePermission permission) {
        this.holder = holder;
        this.permission = permission;
    }

    @Override
    public final void onClick(View v) {

        // get checkbox value
        boolean status = !(holder.checkBox.isChecked());

        // put checkbox state into permission object
        permission.setAllowed(status);

        // set status
        holder.checkBox.setChecked(status);
    }
}
