/*
 * Holds process-wide state for the app and sets it up at launch. onCreate initializes Firebase,
 * stores the first instance, the application context and the shared AppDatabase in static fields,
 * then rebuilds the stored user from USER_DATA to tag Sentry reports. The inner tracker counts
 * started activities to drive isInForeground, and it clears posted notifications whenever an
 * activity resumes.
 */
package com.gartetia.android.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.gartetia.android.activities.MainActivity;
import com.gartetia.android.activities.TicketActivity;
import com.gartetia.android.database.AppDatabase;
import com.gartetia.android.model.User;
import com.google.firebase.FirebaseApp;

import io.sentry.Sentry;

import androidx.core.app.NotificationManagerCompat;

public class MyApplication extends Application {

    public static Context appContext;
    public static MainActivity mainActivity;
    /** The address FinalWizardActivity's start button opens (nothing in this version sets it). */
    public static String link;
    public TicketActivity ticketActivity;

    public boolean isInitialized = false;
    /** Set while a logout runs, so parallel 401 answers log out once. */
    public boolean isLoggingOut;

    public static AppDatabase database;
    public boolean isInForeground;

    public static MyApplication instance;

    @Override
    public final void onCreate() {
        super.onCreate();

        // Registered at the start of onCreate so that every activity started afterwards is counted
        // by the tracker.
        registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());
        FirebaseApp.initializeApp(this);
        // The guard means an instance that is already set is never replaced.
        if (instance == null) {
            instance = this;
        }
        appContext = getApplicationContext();
        if (database == null) {
            database = AppDatabase.getInstance(this);
        }
        SharedPreferences mPrefs = appContext.getSharedPreferences("USER_DATA", Context.MODE_PRIVATE);

        appContext.getSharedPreferences("TOOLTIP", Context.MODE_PRIVATE);

        // Missing keys fall back to ID 0, a null name and phone, and false flags, so an empty
        // USER_DATA file yields a user with ID 0.
        User currentUser = new User();
        currentUser.setId(mPrefs.getInt("ID", 0));
        currentUser.setFullName(mPrefs.getString("FULL_NAME", null));
        currentUser.setPhone(mPrefs.getString("PHONE_NUMBER", null));
        currentUser.setSuspended(mPrefs.getBoolean("IS_SUSPENDED", false));
        currentUser.setOwner(mPrefs.getBoolean("IS_OWNER", false));

        // ID 0 means no user is stored, so nothing is tagged; owners are tagged under userId and
        // everyone else under employeeId.
        if (currentUser.getId() != 0)
            Sentry.setTag(currentUser.isOwner() ? "userId" : "employeeId", String.valueOf(currentUser.getId()));

    }

    public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

        public int startedActivityCount = 0;

        @Override
        public final void onActivityStarted(Activity activity) {
            // A count rather than a flag keeps the app in the foreground during transitions: going
            // from A to B starts B (count 2) before A stops (count 1), so the count reaches 0 only
            // when the last started activity stops.
            if (startedActivityCount == 0) {
                isInForeground = true;
            }
            startedActivityCount++;
        }

        @Override
        public final void onActivityStopped(Activity activity) {
            startedActivityCount--;
            if (startedActivityCount == 0) {
                isInForeground = false;
            }
        }

        @Override
        public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public final void onActivityResumed(Activity activity) {
            NotificationManagerCompat.from(activity).cancelAll();
        }

        @Override
        public final void onActivityPaused(Activity activity) {

        }

        @Override
        public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public final void onActivityDestroyed(Activity activity) {

        }
    }
}
