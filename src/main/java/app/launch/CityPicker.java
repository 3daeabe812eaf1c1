package app.launch;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.callbacks.FillReceiverFlowListener;

import com.gartetia.android.R;

import java.util.ArrayList;

/**
 * City row of an address form: the chosen city's id and title, the cities of the chosen province
 * (filled by CityLoadCallback) and the row's loading indicator.
 */
public final class CityPicker {
    public final FragmentActivity activity;
    public final FillReceiverFlowListener listener;
    public TextView titleView;
    public final View progressView;
    public int selectedCityId;
    public final ArrayList cities = new ArrayList<>();

    public CityPicker(View view, FragmentActivity activity, FillReceiverFlowListener listener) {
        this.activity = activity;
        this.listener = listener;
        this.titleView = view.findViewById(R.id.txt_city_title);
        this.progressView = view.findViewById(R.id.prg_city);
    }

    public final void showLoading(boolean loading) {
        UiUtils.setVisible(progressView, loading);
    }
}
