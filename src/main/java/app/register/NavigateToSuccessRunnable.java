/*
 * Last link of the timed demo sequence: wraps the stored response page in a Bundle under
 * "responsePage", the key CreateSuccessFragment reads, and replaces the register container with
 * that fragment under the tag "successCreateDemoAccountFragment". The page is captured when
 * ShowSuccessRunnable creates this runnable, which happens only after the register call has
 * succeeded.
 */
package app.register;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.gartetia.android.R;

import app.launch.UiUtils;
import com.gartetia.android.model.ResponsePage;

public final class NavigateToSuccessRunnable implements Runnable {
    public final DemoAccountProcessFragment fragment;
    public final ResponsePage responsePage;

    public NavigateToSuccessRunnable(DemoAccountProcessFragment demoAccountProcessFragment, ResponsePage responsePage) {
        this.fragment = demoAccountProcessFragment;
        this.responsePage = responsePage;
    }

    @Override // java.lang.Runnable
    public final void run() {
        DemoAccountProcessFragment demoAccountProcessFragment = this.fragment;
        Bundle bundle = new Bundle();
        bundle.putParcelable("responsePage", this.responsePage);
        Fragment createSuccessFragment = new CreateSuccessFragment();
        UiUtils.replaceFragment(R.id.frm_register_container, bundle, createSuccessFragment, demoAccountProcessFragment.fragmentManager, "successCreateDemoAccountFragment", false);
    }
}
