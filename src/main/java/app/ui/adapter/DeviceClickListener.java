/*
 * Click handler that passes the bound device and its position to the adapter's
 * OnDeviceActionListener.
 */
package app.ui.adapter;

import android.view.View;

import com.gartetia.android.model.Device;

public final class DeviceClickListener implements View.OnClickListener {

    public final DeviceListAdapter owner;
    public final Device item;
    /**
     * Captured when the row was bound, so it is the position at that bind, not at click time.
     */
    public final int position;

    public DeviceClickListener(DeviceListAdapter owner, Device item, int position) {
        this.owner = owner;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        DeviceListAdapter.OnDeviceActionListener listener = owner.listener;
        listener.onDeviceClick(item, position);
    }
}
