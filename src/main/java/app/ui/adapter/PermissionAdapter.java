/*
 * Lists employee permissions in one of two modes chosen by the mode string. "selectedPermissions"
 * shows each permission's icon. "permissions" shows a checkbox bound to isAllowed, and tapping the
 * row toggles it through a PermissionClickListener. onCreateViewHolder and onBindViewHolder branch
 * on the same two strings, so one holder class serves two layouts. The list is stored as passed,
 * so toggles change the caller's EmployeePermission objects directly.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gartetia.android.R;
import com.gartetia.android.model.EmployeePermission;

import java.util.ArrayList;
import java.util.List;

import app.launch.ImageLoader;

public final class PermissionAdapter extends RecyclerView.Adapter {

    /**
     * Only "selectedPermissions" and "permissions" are handled; with any other value
     * onCreateViewHolder yields null and onBindViewHolder sets only the title.
     */
    public final String mode;

    public final Context context;

    public final List<EmployeePermission> permissions;


    public PermissionAdapter(String mode, Context context, ArrayList<EmployeePermission> permissions) {
        this.mode = mode;
        this.context = context;
        this.permissions = permissions;
    }


    @Override
    public final int getItemCount() {
        return permissions.size();
    }


    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Every holder this adapter creates is a PermissionViewHolder, which is what makes this
        // cast hold.
        PermissionViewHolder viewHolder = (PermissionViewHolder) holder;
        EmployeePermission permission = permissions.get(position);

        // set title
        String title = permission.getTitle();
        viewHolder.title.setText(title);

        // check type
        if (mode.equals("selectedPermissions")) {
            // set icon
            String thumbIcon = permission.iconMedia.getThumb250Url();
            // In this mode each permission needs a non-null iconMedia, because its thumbnail URL
            // is read directly.
            ImageLoader.loadImage(context, thumbIcon, viewHolder.icon, null);

        } else if (mode.equals("permissions")) {
            // set checkbox
            viewHolder.checkBox.setChecked(permission.isAllowed());

            // A new listener is attached on each bind and replaces the one left by the holder's
            // previous row. This keeps a recycled row from toggling a permission it no longer
            // shows.
            PermissionClickListener clickListener = new PermissionClickListener(viewHolder, permission);
            viewHolder.itemView.setOnClickListener(clickListener);
        }
    }


    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // check type
        if (mode.equals("selectedPermissions")) {
            // create selected item
            View selected = LayoutInflater.from(context).inflate(R.layout.employee_selected_permission_item, parent, false);
            return new PermissionViewHolder(selected);

        } else if (mode.equals("permissions")) {
            // create normal item
            View normal = LayoutInflater.from(context).inflate(R.layout.employee_permission_item, parent, false);
            return new PermissionViewHolder(normal);
        }
        // Reached only for a mode string other than the two handled above.
        return null;
    }


    /**
     * findViewById returns null for any id missing from the inflated layout. Each mode touches
     * only the fields its own layout is used for.
     */
    public final class PermissionViewHolder extends RecyclerView.ViewHolder {

        public final TextView title;

        public final CheckBox checkBox;

        public final ImageView icon;


        public PermissionViewHolder(@NonNull View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.txt_title);
            checkBox = itemView.findViewById(R.id.cb_permission);
            icon = itemView.findViewById(R.id.img_icon);
        }
    }
}
