/*
 * Runs the demo-account creation screen as a timed list of steps raced against the register
 * request. onViewCreated copies the steps from the StoreTemplates argument, sends the request and
 * posts FirstStepRunnable, which chains SecondStepRunnable. The request's success callback and the
 * second step each set one flag and call showSuccessIfReady, so whichever finishes later moves on
 * through ShowSuccessRunnable to NavigateToSuccessRunnable. A failed request shows the retry
 * layout, and clicking it sends the request again.
 */
package app.register;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartetia.android.R;
import com.gartetia.android.model.TimedItem;

import java.util.ArrayList;

import com.gartetia.android.model.ResponsePage;
import app.dto.StoreTemplates;
import app.dto.UserResponse;
import retrofit2.Call;
import retrofit2.Response;
import app.launch.UiUtils;
import app.network.ApiFactory;
import app.network.BaseCallback;
import app.ui.adapter.StepsAdapter;

public class DemoAccountProcessFragment extends Fragment implements View.OnClickListener {
    public static final int defaultIndex = 0;
    public FragmentActivity activity;
    public ResponsePage accountResponse;
    public FragmentManager fragmentManager;
    public LinearLayout retryLayout;
    public RecyclerView stepsRecycler;
    public StepsAdapter stepsAdapter;
    public View rootView;
    /**
     * Set by SecondStepRunnable once step index 1 is highlighted; it is one of the two flags
     * showSuccessIfReady waits for.
     */
    public boolean stepTwoDone = false;
    public final ArrayList<TimedItem> steps = new ArrayList<>();
    /**
     * Set only in the register call's onSuccess, so after a failed call it stays false and a retry
     * can still complete the flow.
     */
    public boolean requestDone = false;

    /**
     * Toggles the retry layout: true makes it visible, and false sets it GONE so it takes no
     * space.
     */
    public final void setProgressVisible(boolean z) {
        if (z) {
            this.retryLayout.setVisibility(View.VISIBLE);
        } else {
            this.retryLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Requires a non-empty step list; with no steps, ArrayList.get(-1) throws
     * IndexOutOfBoundsException.
     */
    public final TimedItem getLastStep() {
        return this.steps.get(this.steps.size() - 1);
    }

    // Continues only after both the register request and the second step have finished
    public static void showSuccessIfReady(DemoAccountProcessFragment demoAccountProcessFragment) {
        if (demoAccountProcessFragment.requestDone && demoAccountProcessFragment.stepTwoDone) {
            // The delay is the last step's duration, counted from whichever call came second.
            // Example: with step durations of 1000, 2000 and 1500 ms and a response at 2000 ms,
            // step 1 ends at 3000 ms, the last step is highlighted at 4500 ms, and the success
            // screen opens at 6000 ms.
            new Handler().postDelayed(new ShowSuccessRunnable(demoAccountProcessFragment), demoAccountProcessFragment.getLastStep().getDuration());
        }
    }

    public final void registerDemoAccount() {
        // Each attempt, retries included, first hides the retry layout and resets the last step to
        // selected, unhighlighted and collapsed, then refreshes only that row.
        setProgressVisible(false);
        getLastStep().selected = true;
        getLastStep().highlighted = false;
        getLastStep().expanded = false;
        this.stepsAdapter.refreshStep(this.steps.size() - 1);
        // Sends the template id and the name read from this fragment's arguments, under the same
        // keys RegisterFragment puts into its intent extras.
        UiUtils.enqueue(ApiFactory.getApi().register(getArguments().getInt("selectedStoreTemplateId"), getArguments().getString("name")), new BaseCallback<app.network.ApiResponse<UserResponse>>() {
            @Override // app.network.BaseCallback
            public final void onSuccess(Response response) {
                DemoAccountProcessFragment.this.requestDone = true;
                // The result's response page is kept for NavigateToSuccessRunnable, and its user
                // is saved before the readiness check runs.
                UserResponse result = (UserResponse) ((app.network.ApiResponse) response.body()).getResult();
                DemoAccountProcessFragment.this.accountResponse = result.getResponsePage();
                UiUtils.saveUser(result.getUser());
                showSuccessIfReady(DemoAccountProcessFragment.this);
            }

            @Override // app.network.BaseCallback
            public final void handleErrorBody(Call<app.network.ApiResponse<UserResponse>> apiCall, Response<app.network.ApiResponse<UserResponse>> response) {
                // Both error paths do the same work: they show the retry layout and expand the
                // last step row, and requestDone stays false.
                DemoAccountProcessFragment.this.setProgressVisible(true);
                DemoAccountProcessFragment.this.getLastStep().expanded = true;
                DemoAccountProcessFragment.this.stepsAdapter.refreshStep(DemoAccountProcessFragment.this.steps.size() - 1);
            }

            @Override // app.network.BaseCallback
            public final void onErrorMessage(String str) {
                DemoAccountProcessFragment.this.setProgressVisible(true);
                DemoAccountProcessFragment.this.getLastStep().expanded = true;
                DemoAccountProcessFragment.this.stepsAdapter.refreshStep(DemoAccountProcessFragment.this.steps.size() - 1);
            }
        }, this.activity, true);
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.rootView = layoutInflater.inflate(R.layout.fragment_demo_account_process, viewGroup, false);
        return this.rootView;
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.activity = getActivity();
        this.fragmentManager = this.activity.getSupportFragmentManager();
        this.retryLayout = (LinearLayout) this.rootView.findViewById(R.id.ll_retry);
        this.stepsRecycler = (RecyclerView) this.rootView.findViewById(R.id.rec_process);
        this.retryLayout.setOnClickListener(this);
        UiUtils.setupToolbar(this.activity, view, UiUtils.getString(R.string.create_your_store), 0, false);
        this.steps.addAll(((StoreTemplates) getArguments().getParcelable("storeTemplateResponse")).getDemoProcess().getSteps());
        this.stepsAdapter = new StepsAdapter(this.activity, this.steps);
        UiUtils.setLinearLayout(1, this.stepsRecycler);
        this.stepsRecycler.setAdapter(this.stepsAdapter);
        registerDemoAccount();
        // The first step's timer starts alongside the request, so the step animation and the
        // network call run in parallel.
        new Handler().postDelayed(new FirstStepRunnable(this), this.steps.get(0).getDuration());
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (view.getId() == R.id.ll_retry) {
            registerDemoAccount();
        }
    }

}
