/*
 * Turns incoming cloud messages that carry both a notification title and body into in-app handling
 * or a system notification. handleIntent filters the messages and, when an image URL is present,
 * loads it with Glide as a bitmap. showNotification is then called once, after the image loads or
 * fails, or right away without an image. showNotification checks MyApplication's foreground flag:
 * in the foreground only PushMessageHandler gets the extras. In the background a notification that
 * reopens SplashScreenActivity with the extras is posted. Because handleIntent does not call the
 * superclass, messages lacking a title or body are dropped here.
 */
package com.gartetia.android.appMassaging;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.gartetia.android.R;
import com.gartetia.android.activities.SplashScreenActivity;
import com.gartetia.android.utils.MyApplication;
import com.google.firebase.messaging.FirebaseMessagingService;

import push.PushMessageHandler;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import androidx.core.app.NotificationCompat.BigTextStyle;
import androidx.core.app.NotificationCompat.Builder;

public class MyFirebaseMessagingService extends FirebaseMessagingService
{
    @Override
    public final void onNewToken(String s)
    {
        // Only delegates to the superclass; the new token is not stored or sent by this class.
        super.onNewToken(s);
    }

    @Override
    public final void handleIntent(final Intent intent)
    {
        // A message is handled only when the intent exists and both title and body extras are
        // non-null.
        if (intent != null && intent.getStringExtra(
                "gcm.notification.title") != null && intent.getStringExtra(
                "gcm.notification.body") != null) {
            String notificationImage = intent.getStringExtra("gcm.notification.image");
            if (notificationImage != null) {
                RequestBuilder<Bitmap> requestBuilder = Glide.with(this).asBitmap().load(
                        notificationImage);
                // Exactly one of onResourceReady or onLoadFailed posts the notification, so a
                // failed download still produces one, just without the large icon.
                requestBuilder.into(new CustomTarget<Bitmap>() {
                            @Override
                            public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                Bitmap resultBitmap = (Bitmap) resource;
                                showNotification(intent, resultBitmap);
                            }

                            @Override
                            public final void onLoadFailed(Drawable errorDrawable) {
                                showNotification(intent, null);
                            }

                            @Override
                            public final void onLoadCleared(Drawable placeholder) {

                            }
                        });
            }
            else {
                showNotification(intent, null);
            }
        }
    }

    public final void showNotification(Intent intent, Bitmap largeIcon)
    {
        String title = intent.getStringExtra(
                "gcm.notification.title");
        String body = intent.getStringExtra("gcm.notification.body");
        // The full extras bundle goes both to PushMessageHandler and into the splash intent, so
        // either path sees the whole message data.
        Bundle extras = intent.getExtras();

        // In the foreground the message data is handled without posting a notification
        if (MyApplication.instance.isInForeground) {
            new PushMessageHandler(extras);
        }
        else {
            // In the background, PushMessageHandler runs only when MyApplication still holds a
            // main activity, in addition to the notification being posted.
            if (MyApplication.mainActivity != null) {
                new PushMessageHandler(extras);
            }
            Intent intent1 = new Intent(getApplicationContext(),
                    SplashScreenActivity.class);
            intent1.putExtra("cloudMassagingData",
                    intent.getExtras());
            // If SplashScreenActivity is already in the task, the activities above it are cleared
            // when the notification is tapped.
            intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Current milliseconds truncated to int serve as both the PendingIntent request code
            // and the notification id. Two messages 1 ms apart get ids differing by 1, so they
            // neither replace each other's notification nor share a PendingIntent. The cast may
            // wrap to a negative value, which both APIs accept.
            int requestID = (int) System.currentTimeMillis();
            // FLAG_ONE_SHOT lets the intent fire once; an explicit mutability flag such as
            // FLAG_IMMUTABLE is required for apps targeting Android 12 and later.
            PendingIntent pendingIntent = PendingIntent.getActivity(
                    getApplicationContext(),
                    requestID,
                    intent1,
                    PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

            String channelId = getString(R.string.default_notification_channel_id);
            Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Builder notificationBuilder = new Builder(
                    getApplicationContext(), channelId);
            notificationBuilder.setSmallIcon(R.drawable.ic_logo_for_light_background);
            notificationBuilder.setContentTitle(title);
            notificationBuilder.setContentText(body);
            notificationBuilder.setAutoCancel(true);
            notificationBuilder.setSound(soundUri);
            notificationBuilder.setContentIntent(pendingIntent);

            // BigTextStyle lets a long body expand past the single collapsed line.
            BigTextStyle textStyle = new BigTextStyle();
            textStyle.bigText(
                    body);
            notificationBuilder.setStyle(textStyle);

            if (largeIcon != null) {
                notificationBuilder.setLargeIcon(largeIcon);
            }

            NotificationManager notificationManager = (NotificationManager) getSystemService(
                    NOTIFICATION_SERVICE);

            // Channels exist only from Android O; creating the same channel id on every message
            // leaves an existing channel in place, so repeating it is harmless.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(
                        channelId,
                        "Channel human readable title",
                        NotificationManager.IMPORTANCE_DEFAULT);
                notificationManager.createNotificationChannel(channel);
            }

            // The same requestID used for the PendingIntent identifies this notification.
            notificationManager.notify(requestID,
                    notificationBuilder.build());
        }
    }
}
