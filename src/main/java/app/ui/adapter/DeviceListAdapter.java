/*
 * Shows each Device with its name and last activity text, styling the row by online state. Online
 * rows get a green dot, a green border and green text; offline rows get the input-coloured dot, a
 * plain ripple and grey text. Tapping the delete icon goes through DeviceClickListener to
 * OnDeviceActionListener.onDeviceClick with the device and its position.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;
import app.launch.UiUtils;

import com.gartetia.android.R;
import com.gartetia.android.model.Device;

import java.util.ArrayList;

public final class DeviceListAdapter extends RecyclerView.Adapter {

    public final FragmentActivity context;
    public final ArrayList<Device> devices;
    public final OnDeviceActionListener listener;

    public DeviceListAdapter(FragmentActivity context, ArrayList<Device> devices, OnDeviceActionListener listener) {
        this.devices = devices;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    @NonNull
    @Override
    public DeviceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rowView = LayoutInflater.from(context).inflate(R.layout.device_item, parent, false);
        return new DeviceViewHolder(rowView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DeviceViewHolder h = (DeviceViewHolder) holder;
        Device device = devices.get(position);
        String deviceName = device.getName();
        h.title.setText(deviceName);

        // A new listener is made on every bind so it carries the current device and position.
        DeviceClickListener clickListener = new DeviceClickListener(this, device, position);
        h.deleteIcon.setOnClickListener(clickListener);
        boolean isOnline = device.isOnline();
        LinearLayout parent = h.parent;
        ImageView onlineIcon = h.onlineIcon;
        TextView lastAction = h.lastAction;

        // Both branches set the dot, the background and the text colour, because a recycled holder
        // may still show the other state.
        if (isOnline) {
            onlineIcon.setImageDrawable(UiUtils.getDrawable(R.drawable.round_oval_green));
            parent.setBackground(UiUtils.getDrawable(R.drawable.ripple_white_r10_with_typical_green_border));
            lastAction.setTextColor(ContextCompat.getColor(context, R.color.colorGreenLight));
        } else {
            onlineIcon.setImageDrawable(UiUtils.getDrawable(R.drawable.round_oval_input));
            parent.setBackground(UiUtils.getDrawable(R.drawable.ripple_white_r10));
            lastAction.setTextColor(ContextCompat.getColor(context, R.color.colorGray3));
        }

        lastAction.setText(device.getActivity());
    }

    /**
     * Single callback, fired from a row's delete icon with the device and its bind-time position.
     */
    public interface OnDeviceActionListener {

        void onDeviceClick(Device device, int position);
    }

    /**
     * Looks up the row's five views once per holder.
     */
    public final class DeviceViewHolder extends RecyclerView.ViewHolder {

        public final TextView title;
        public final LinearLayout parent;
        public final ImageView deleteIcon;
        public final ImageView onlineIcon;
        public final TextView lastAction;

        public DeviceViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.txt_title);
            parent = itemView.findViewById(R.id.ll_parent);
            deleteIcon = itemView.findViewById(R.id.img_deleteDevice);
            onlineIcon = itemView.findViewById(R.id.img_onlineState);
            lastAction = itemView.findViewById(R.id.txt_lastAction);
        }
    }
}
