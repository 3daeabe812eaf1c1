package com.gartetia.android.model;

import android.os.Bundle;

import com.gartetia.android.R;
import com.gartetia.android.utils.MyApplication;

/**
 * What the push message dialog shows: the message body and image, a see button that opens the
 * message's target and a close button.
 */
public final class NotificationModel {
    public final String description;
    public final String imageUrl;
    public final String negativeText;
    public final String positiveText;

    public NotificationModel(Bundle extras) {
        this.description = extras.getString("gcm.notification.body");
        this.imageUrl = extras.getString("gcm.notification.image");
        this.negativeText = MyApplication.appContext.getString(R.string.see);
        this.positiveText = MyApplication.appContext.getString(R.string.close);
    }
}
