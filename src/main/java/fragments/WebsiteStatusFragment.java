/*
 * Shows the store website's address, whether the address is set and whether the site is published,
 * from the StoreConfig that StoreConfigLoader.load delivers. The loading view is raised before the
 * load and lowered on success, error and failure alike, so every outcome clears it. The text views
 * are looked up before the load starts because the callback writes into them.
 */
package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.config.StoreConfigLoader;
import app.launch.UiUtils;

import com.gartetia.android.R;
import com.gartetia.android.model.StoreConfig;
import com.gartetia.android.model.WebsiteInfo;

/**
 * WebsiteStatusActivity's page: the store website's status as the server holds it (my-store/show):
 * its address, whether the address is set (the badge WebsiteSettingActivity shows) and whether the
 * website is published.
 */
public class WebsiteStatusFragment extends Fragment {

    public View rootView;
    /**
     * These are assigned in onViewCreated and filled only from the loader's onSuccess.
     */
    public TextView addressText, addressStateText, publishedText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_website_status, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        addressText = view.findViewById(R.id.txt_websiteDomain);
        addressStateText = view.findViewById(R.id.txt_domainSettingFilledState);
        publishedText = view.findViewById(R.id.txt_websitePublished);
        UiUtils.setupToolbar(getActivity(), view, UiUtils.getString(R.string.webLinkAndWebSite), 0, true);
        // Loading is shown before the request starts; each of the three callbacks below turns it
        // off.
        UiUtils.setLoading(rootView, true);
        StoreConfigLoader.load(getActivity(), false, new StoreConfigLoader.Callback() {
            @Override
            public void onSuccess(StoreConfig config) {
                WebsiteInfo website = config.getWebsiteSetting();
                // When isNotEmpty rejects the address, the line is set to GONE, so it takes no
                // space instead of showing blank.
                if (UiUtils.isNotEmpty(website.getAddress())) {
                    addressText.setVisibility(View.VISIBLE);
                    addressText.setText(website.getAddress());
                } else {
                    addressText.setVisibility(View.GONE);
                }
                // The badge shows completed on a green background when the address is filled,
                // otherwise notCompleted on a red one.
                if (website.isAddressFilled()) {
                    addressStateText.setText(UiUtils.getString(R.string.completed));
                    addressStateText.setBackground(UiUtils.getDrawable(R.drawable.round_typical_green_r20));
                } else {
                    addressStateText.setText(UiUtils.getString(R.string.notCompleted));
                    addressStateText.setBackground(UiUtils.getDrawable(R.drawable.round_red_r20));
                }
                // One of two string resources is chosen from isPublished; the text view itself
                // never changes visibility.
                publishedText.setText(UiUtils.getString(website.isPublished() ? R.string.websitePublished : R.string.websiteNotPublished));
                UiUtils.setLoading(rootView, false);
            }

            @Override
            public void onError(int errorCode) {
                // An error only clears the loading view; the text views keep their layout
                // defaults.
                UiUtils.setLoading(rootView, false);
            }

            @Override
            public void onFailure() {
                UiUtils.setLoading(rootView, false);
            }
        });
    }
}
