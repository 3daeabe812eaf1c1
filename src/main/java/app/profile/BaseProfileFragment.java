/*
 * A base profile screen that inflates the layout chosen by getLayoutId in onCreateView. In
 * onViewCreated it captures the host activity, calls bindViews and attaches an ActivityStatAdapter
 * over the shared items list to the statistics RecyclerView. Subclasses override getLayoutId and
 * bindViews, calling super so the shared views exist. To show new statistics, they fill items in
 * place and call adapter.refresh. bindViews needs rootView, so it only works after onCreateView
 * has run.
 */
package app.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gartetia.android.R;
import com.gartetia.android.model.ActivityStat;

import java.util.ArrayList;

import app.launch.UiUtils;

import app.ui.adapter.ActivityStatAdapter;

public class BaseProfileFragment extends Fragment implements View.OnClickListener {

    public FragmentActivity activity;
    /**
     * The adapter is built over this same list instance, so it must be cleared and refilled rather
     * than replaced.
     */
    public final ArrayList<ActivityStat> items = new ArrayList<>();
    public ActivityStatAdapter adapter;
    public View rootView;
    public FrameLayout devicesButton;
    public TextView activeDeviceCountText;
    public RecyclerView recyclerView;

    /**
     * Subclasses override this to supply the layout that onCreateView inflates.
     */
    public int getLayoutId() {
        return 0;
    }

    public void bindViews() {
        FrameLayout statsData = rootView.findViewById(R.id.frm_statisticsData);
        recyclerView = rootView.findViewById(R.id.rec_profileStatistics);
        devicesButton = rootView.findViewById(R.id.frm_devicesManager);
        activeDeviceCountText = rootView.findViewById(R.id.txt_activeDeviceCount);
        // Clicks come back to onClick, which is empty here; subclasses override it to handle the
        // devices button.
        devicesButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * A positive count shows the number and the device label, so 3 gives "3 " followed by that
     * label. A count of zero or less shows the no-active-device message instead.
     */
    public final void updateDeviceCount(int count) {
        String text =
                count > 0 ? count + " " + UiUtils.getString(R.string.device) : UiUtils.getString(R.string.activeDeviceNotExist);
        activeDeviceCountText.setText(text);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The activity is captured before bindViews and before the adapter is built, because the
        // adapter takes it as its context.
        activity = getActivity();

        bindViews();

        // The adapter shares the items list, which starts empty until a subclass fills it.
        adapter = new ActivityStatAdapter(activity, items);
        UiUtils.setLinearLayout(1, recyclerView);
        recyclerView.setAdapter(adapter);
    }

}
