/*
 * Lists TimedItem titles, each with one status indicator chosen from its flags: a playing tick
 * animation, an error icon or a loading spinner. onBindViewHolder picks the state, and the three
 * static setters toggle each view. Alongside visibility, the setters also start or stop the
 * animation or loader, so hidden indicators are halted.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.gartetia.android.R;
import com.gartetia.android.model.TimedItem;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

public class DescriptionAdapter extends RecyclerView.Adapter {

    public final List<TimedItem> items;
    public final FragmentActivity context;

    public DescriptionAdapter(FragmentActivity context, ArrayList<?> items) {
        // Unchecked cast of the caller's list; every element must be a TimedItem or binding throws
        // ClassCastException.
        this.items = (List<TimedItem>) items;
        this.context = context;
    }

    public static void setErrorVisible(DescriptionViewHolder holder, boolean visible) {
        ImageView errorIcon = holder.errorIcon;

        if (visible) {
            errorIcon.setVisibility(View.VISIBLE);
        } else {
            errorIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Showing also calls show() and hiding calls hide(), keeping the loader's own state in step
     * with its visibility.
     */
    public static void setLoaderVisible(DescriptionViewHolder holder, boolean visible) {
        AVLoadingIndicatorView loader = holder.loader;

        if (visible) {
            loader.setVisibility(View.VISIBLE);
            loader.show();
        } else {
            loader.setVisibility(View.GONE);
            loader.hide();
        }
    }

    /**
     * Hiding cancels the animation, so a recycled row does not carry on a tick that was playing
     * for another item.
     */
    public static void setLottieVisible(DescriptionViewHolder holder, boolean visible) {
        LottieAnimationView tickView = holder.tickView;

        if (visible) {
            tickView.setVisibility(View.VISIBLE);
            tickView.playAnimation();
        } else {
            tickView.setVisibility(View.GONE);
            tickView.cancelAnimation();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public DescriptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View rowView = LayoutInflater.from(context).inflate(R.layout.demo_store_description_item, parent, false);
        return new DescriptionViewHolder(rowView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        DescriptionViewHolder h = (DescriptionViewHolder) holder;
        TimedItem item = items.get(position);
        String title = item.getTitle();

        h.title.setText(title);

        // Flags are tested in the order highlighted, expanded, selected, and the first one set
        // wins; for example, an item with both expanded and selected shows only the error icon.
        // With none set, no setter runs and the row keeps whatever indicators its recycled holder
        // last showed.
        if (item.highlighted) {
            setLottieVisible(h, true);
            setErrorVisible(h, false);
            setLoaderVisible(h, false);
        } else if (item.expanded) {
            setErrorVisible(h, true);
            setLottieVisible(h, false);
            setLoaderVisible(h, false);
        } else if (item.selected) {
            setLoaderVisible(h, true);
            setErrorVisible(h, false);
            setLottieVisible(h, false);
        }
    }

    /**
     * Caches the title and the three indicator views that the static setters switch between.
     */
    public final class DescriptionViewHolder extends RecyclerView.ViewHolder {

        public final TextView title;
        public final ImageView errorIcon;
        public final LottieAnimationView tickView;
        public final AVLoadingIndicatorView loader;

        public DescriptionViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.txt_title);
            errorIcon = itemView.findViewById(R.id.img_error);
            tickView = itemView.findViewById(R.id.lottie_tick);
            loader = itemView.findViewById(R.id.loader);
        }
    }
}
