/*
 * Shows the screen that follows a newly created demo account. onCreateView inflates the layout and
 * keeps the root view. onViewCreated then binds the views, plays the tick animation, and fills the
 * description, button label and toolbar title from the ResponsePage that NavigateToSuccessRunnable
 * stores under "responsePage" in the arguments. Tapping the button opens the main activity.
 */
package app.register;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.gartetia.android.R;
import com.gartetia.android.utils.MyApplication;

import com.gartetia.android.model.ResponsePage;
import app.launch.UiUtils;

public class CreateSuccessFragment extends Fragment implements View.OnClickListener {
    public TextView beginningButton;
    public LottieAnimationView tickAnimation;
    public TextView descriptionText;
    public FragmentActivity activity;
    public View rootView;

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.rootView = layoutInflater.inflate(R.layout.fragment_create_success_demo_account, viewGroup, false);
        return this.rootView;
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.activity = getActivity();
        this.tickAnimation = (LottieAnimationView) this.rootView.findViewById(R.id.lottie_tick);
        this.descriptionText = (TextView) this.rootView.findViewById(R.id.txt_description);
        this.beginningButton = (TextView) this.rootView.findViewById(R.id.txt_beginning);
        this.beginningButton.setOnClickListener(this);
        // This first toolbar setup uses the generic store title; the call at the end of the method
        // sets the toolbar up again with the page's own title.
        UiUtils.setupToolbar(this.activity, view, UiUtils.getString(R.string.create_your_store), 0, false);
        this.tickAnimation.setVisibility(View.VISIBLE);
        this.tickAnimation.playAnimation();
        // The arguments must hold a "responsePage" Parcelable, because getParcelable returns null
        // for a missing key and its cast result is dereferenced at once here and in the next two
        // lines.
        UiUtils.setFormattedText(this.descriptionText, ((ResponsePage) getArguments().getParcelable("responsePage")).getDescription());
        this.beginningButton.setText(((ResponsePage) getArguments().getParcelable("responsePage")).getButtonText());
        UiUtils.setupToolbar(this.activity, this.rootView, ((ResponsePage) getArguments().getParcelable("responsePage")).getTitle(), 0, false);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (view.getId() == R.id.txt_beginning) {
            // The main activity is started from the application context held by MyApplication, not
            // from this fragment's activity.
            UiUtils.startMainActivity(MyApplication.appContext);
        }
    }

}
