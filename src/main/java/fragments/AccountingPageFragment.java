package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import accounting.ui.AccountingFragment;

import app.launch.UiUtils;
import app.network.ApiFactory;
import app.network.ApiResponse;
import app.network.BaseCallback;

import com.gartetia.android.R;
import com.gartetia.android.model.ParentAccounting;

import retrofit2.Response;

/**
 * A page of AccountingActivity. It loads the accounting (accountings/index) as ParentAccountingFragment
 * does and shows it in the page fragment that the subclass makes, handed the result under
 * "parentAccountingResponse" as ParentAccountingFragment hands it; a section the accounting lacks
 * gets no page.
 */
public abstract class AccountingPageFragment extends Fragment {

    public AccountingFragment page;

    /** The page for the loaded accounting, or null when it has no such section. */
    public abstract AccountingFragment newPage(ParentAccounting parentAccounting);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(inflater.getContext());
        frame.setId(R.id.container);
        return frame;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        UiUtils.enqueueRequest(ApiFactory.getApi().getParentAccounting(), new BaseCallback<ApiResponse<ParentAccounting>>() {
            @Override
            public void onSuccess(Response<ApiResponse<ParentAccounting>> response) {
                ParentAccounting parentAccounting = response.body().getResult();
                page = newPage(parentAccounting);
                if (page != null) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("parentAccountingResponse", parentAccounting);
                    UiUtils.replaceFragment(R.id.container, bundle, page, getChildFragmentManager(), null, false);
                }
            }
        }, getActivity(), false);
    }
}
