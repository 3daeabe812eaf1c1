/*
 * Accounting screen that loads one ParentAccounting from the API and shows its services and
 * products as up to two tabs. onViewCreated binds the views and sets hostActivity before it calls
 * loadParentAccounting, which needs both. On success, each tab fragment gets the same response
 * under "parentAccountingResponse", and a tab is added only for a non-null section. The two
 * background views are then painted to match the selected page, and TabBackgroundListener repaints
 * them on later tab changes. onSuccess, handleErrorBody and onErrorMessage each hide the progress
 * shown at the start.
 */
package accounting.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.gartetia.android.R;
import com.gartetia.android.model.ParentAccounting;
import com.google.android.material.tabs.TabLayout;

import app.ui.adapter.TabPagerAdapter;

import app.launch.UiUtils;

import app.network.ApiFactory;
import app.network.ApiResponse;
import app.network.BaseCallback;

public class ParentAccountingFragment extends Fragment {
    public static final int DEFAULT_TAB = 0;
    public LinearLayout emptyAccountingLayout;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public TextView leftTabBackground;
    public TextView rightTabBackground;
    public FrameLayout tabLayoutFrame;
    public FragmentActivity hostActivity;
    public View rootView;
    public ServicesAccountingFragment serviceAccountingFragment;
    public StuffAccountingFragment stuffAccountingFragment;


    public final void loadParentAccounting() {
        UiUtils.showProgress(rootView, true);
        UiUtils.enqueueRequest(ApiFactory.getApi().getParentAccounting(), new BaseCallback<ApiResponse<ParentAccounting>>() {
            @Override
            public final void onSuccess(retrofit2.Response data) {

                ParentAccounting parentAccounting = (ParentAccounting) ((ApiResponse) data.body()).getResult();

                // Clears the pager's old child views before a new adapter is attached.
                viewPager.removeAllViews();

                tabLayout.setupWithViewPager(viewPager);

                TabPagerAdapter viewPagerAdapter = new TabPagerAdapter(getChildFragmentManager());

                // Both fragments are built even when their section is null; only the add calls
                // below decide which become tabs.
                serviceAccountingFragment = new ServicesAccountingFragment();
                Bundle bundle1 = new Bundle();
                bundle1.putParcelable("parentAccountingResponse", parentAccounting);
                serviceAccountingFragment.setArguments(bundle1);
                stuffAccountingFragment = new StuffAccountingFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putParcelable("parentAccountingResponse", parentAccounting);
                stuffAccountingFragment.setArguments(bundle2);

                // Services are added before products, so with both present services is index 0 and
                // products index 1.
                if (parentAccounting.getServices() != null)
                    viewPagerAdapter.addFragment(serviceAccountingFragment, UiUtils.getString(R.string.service));
                if (parentAccounting.getProducts() != null)
                    viewPagerAdapter.addFragment(stuffAccountingFragment, UiUtils.getString(R.string.stuff));
                viewPager.setAdapter(viewPagerAdapter);
                // With both tabs this selects products. With one tab, ViewPager clamps the index
                // to 0, so the check below reads the page actually shown.
                viewPager.setCurrentItem(1);

                // Same mapping as TabBackgroundListener: page 0 draws the right background and
                // clears the left, and page 1 does the reverse.
                if (viewPager.getCurrentItem() == 0) {
                    leftTabBackground.setBackgroundResource(0);
                    rightTabBackground.setBackgroundResource(R.drawable.ic_tab_background_right);
                } else {
                    rightTabBackground.setBackgroundResource(0);
                    leftTabBackground.setBackgroundResource(R.drawable.ic_tab_background_left);
                }
                tabLayout.addOnTabSelectedListener(new TabBackgroundListener(ParentAccountingFragment.this));

                // A non-null section means at least one tab was added, so the empty layout is
                // hidden.
                if (parentAccounting.getServices() != null || parentAccounting.getProducts() != null) {
                    emptyAccountingLayout.setVisibility(View.GONE);

                } else {
                    //add empty layout
                    emptyAccountingLayout.setVisibility(View.VISIBLE);
                }
                // the tab strip is only shown when both tabs exist
                if (parentAccounting.getServices() != null && parentAccounting.getProducts() != null) {
                    tabLayoutFrame.setVisibility(View.VISIBLE);
                } else {
                    tabLayoutFrame.setVisibility(View.GONE);
                }

                UiUtils.showProgress(rootView, false);
            }

            @Override
            public final void handleErrorBody(retrofit2.Call<ApiResponse<ParentAccounting>> call, retrofit2.Response<ApiResponse<ParentAccounting>> errorResponse) {
                // super runs first, so the base error handling still happens before the progress
                // is hidden.
                super.handleErrorBody(call, errorResponse);
                UiUtils.showProgress(rootView, false);
            }

            @Override
            public final void onErrorMessage(String error) {
                UiUtils.showProgress(rootView, false);

            }
        }, hostActivity, false);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_parent_accounting, container, false);
        return rootView;
    }


    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set before loadParentAccounting, which passes hostActivity to the request.
        hostActivity = getActivity();
        tabLayout = rootView.findViewById(R.id.tabLayout);
        viewPager = rootView.findViewById(R.id.viewPager);
        leftTabBackground = rootView.findViewById(R.id.txt_leftTabBackground);
        rightTabBackground = rootView.findViewById(R.id.txt_rightTabBackground);
        tabLayoutFrame = rootView.findViewById(R.id.frm_tabLayout);
        emptyAccountingLayout = rootView.findViewById(R.id.ll_emptyAccounting);
        UiUtils.setupToolbar(null, view, UiUtils.getString(R.string.accountingTitle), 0, false);
        loadParentAccounting();
        UiUtils.setupNavigation(view, hostActivity);
    }
}
