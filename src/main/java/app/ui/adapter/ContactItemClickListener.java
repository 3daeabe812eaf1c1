/*
 * Handles a tap on a contact row by switching on the banner's type string. "ticket" opens
 * TicketActivity, "link" opens the banner's link, "phone" calls the number held in its
 * description, and any other type does nothing.
 */
package app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.gartetia.android.activities.TicketActivity;
import com.gartetia.android.model.Banner;

import app.launch.UiUtils;
import app.listeners.ContactUsListener;

final class ContactItemClickListener implements View.OnClickListener {
    private final ContactUsAdapter.ContactViewHolder holder;
    private final Banner contactItem;
    private final ContactUsAdapter adapter;

    ContactItemClickListener(ContactUsAdapter adapter, Banner contactItem, ContactUsAdapter.ContactViewHolder holder) {
        this.adapter = adapter;
        this.contactItem = contactItem;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.getAdapterPosition();

        String link;
        String type = contactItem.getType();
        // Switching on a String throws NullPointerException when the value is null, so a banner
        // with no type fails here rather than reaching default.
        switch (type) {
            case "ticket":
                // ContactUsAdapter's constructor accepts only a ContactUsListener, so this cast
                // holds for any listener the adapter stored; the ticket screen is started from
                // that listener's activity.
                ContactUsListener contactUsListener = (ContactUsListener) adapter.listener;
                Context context = contactUsListener.activity;
                context.startActivity(new Intent(context, TicketActivity.class));
                break;

            case "link":
                link = contactItem.getLink();
                UiUtils.openUrl(adapter.context, link);
                break;

            case "phone":
                // The phone case casts the adapter's context to Activity, so an adapter built with
                // a non-Activity context throws ClassCastException when such a row is tapped.
                UiUtils.callNumber((Activity) adapter.context, contactItem.getDescription());
                break;

            default:
                break;
        }
    }
}
