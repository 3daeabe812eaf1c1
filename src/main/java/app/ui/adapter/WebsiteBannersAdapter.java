/*
 * Shows website banner images on top of BaseBannersAdapter's image binding, adding a numbered
 * label and the banner's link. The link row is visible only when UiUtils.isValidLink accepts the
 * link. The overrides blank the index text, hide the overlay and supply a new BannerLayoutHelper
 * as the action handler.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gartetia.android.R;
import com.gartetia.android.model.MediaFile;

import java.util.ArrayList;

import app.launch.BannerLayoutHelper;
import app.launch.UiUtils;
import app.launch.ViewSizeUtils;
import app.listeners.WebsiteBannersAdapterListener;

public final class WebsiteBannersAdapter extends BaseBannersAdapter {

    public WebsiteBannersAdapter(FragmentActivity context, ArrayList<MediaFile> items, WebsiteBannersAdapterListener listener) {
        super(context, items, listener);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.website_banners_item, parent, false);
        return new WebsiteBannerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BaseBannersViewHolder viewHolder = (BaseBannersViewHolder) holder;
        super.bindImage(viewHolder, position);
        MediaFile item = images.get(position);
        // The cast holds because onCreateViewHolder here only ever creates
        // WebsiteBannerViewHolder.
        WebsiteBannerViewHolder websiteViewHolder = (WebsiteBannerViewHolder) viewHolder;
        // The label is 1-based: position 0 shows the banner string followed by " 1:", and position
        // 2 shows " 3:".
        websiteViewHolder.numberText.setText(UiUtils.getString(R.string.banner) + " " + (position + 1) + ":");

        String link = item.getLink();
        websiteViewHolder.linkText.setText(link);
        // Both branches set visibility, so a recycled row never keeps the previous banner's link
        // row.
        if (UiUtils.isValidLink(link)) {
            websiteViewHolder.linkContainer.setVisibility(View.VISIBLE);
        } else {
            websiteViewHolder.linkContainer.setVisibility(View.GONE);
        }
    }


    @Override
    public void showOverlay(BaseBannersViewHolder holder) {
        super.showOverlay(holder);
        // Runs after the base, so a banner row's overlay ends up hidden whatever the base did.
        holder.overlayFrame.setVisibility(View.GONE);
    }


    @Override
    public void setIndexText(BaseBannersViewHolder holder, int position) {
        // The base's index text is replaced with an empty string, since the number label already
        // shows the position.
        holder.imageIndexText.setText("");
    }


    public final class WebsiteBannerViewHolder extends BaseBannersViewHolder {

        public final LinearLayout linkContainer;

        public final TextView linkText;
        public final TextView numberText;

        public WebsiteBannerViewHolder(View view) {
            super(view);
            linkContainer = view.findViewById(R.id.ll_linkParent);
            linkText = view.findViewById(R.id.txt_link);
            numberText = view.findViewById(R.id.txt_number);

            // This runs once per created holder, not on each bind.
            ViewSizeUtils.setAspectHeight(imageView, 56, 2.88f);
        }
    }

    @Override
    public BannerLayoutHelper getActionHandler() {
        // Every call returns a new helper instance.
        return new BannerLayoutHelper();
    }




}
