package ui.dialog;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.gartetia.android.R;

public final class DismissTickClickListener implements View.OnClickListener {
    public final LicenceDialog dialog;

    public DismissTickClickListener(LicenceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        LicenceDialog dialog = this.dialog;
        // The tick view is looked up from the root view, hidden, and has its animation cancelled before
        // the dialog is dismissed.
        LottieAnimationView tickView = dialog.rootView.findViewById(R.id.lottie_tick);
        tickView.setVisibility(View.GONE);
        tickView.cancelAnimation();
        dialog.dismiss();
    }
}
