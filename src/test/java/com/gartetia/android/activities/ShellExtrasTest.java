/*
 * Robolectric tests that drive the main screen and the screens it leads to against a
 * StandInServer, checking system status, the version check and change log, the exit sheet, push
 * messages, the web view and the images screen. Before each test a new store owner with a phone
 * number unique to the run is created and logged in. After each test the server's "upkeep" and
 * "update" content is reset. Results are read from what the app exposes: dialogs through
 * ShadowDialog, started screens through the application shadow's queue of started intents, and
 * fields of the activities themselves.
 */
package com.gartetia.android.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.bottomsheet.ExitDialogFragment;
import app.launch.IntentLauncher;

import com.gartetia.android.R;
import com.gartetia.android.appMassaging.MyFirebaseMessagingService;
import com.gartetia.android.model.MediaFile;
import com.gartetia.android.utils.MyApplication;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;
import support.AppTest;
import ui.dialog.FirebaseNotificationDialog;

/** The main screen's extras: system status, version check, exit sheet, push, web view, images, change log. */
@RunWith(RobolectricTestRunner.class)
public class ShellExtrasTest {
    /**
     * Each test takes the next number, so the first phone is "0913000" + 3001 = "09130003001". The
     * prefix and base differ from the other test classes so owners never share a phone.
     */
    private static final AtomicInteger PHONES = new AtomicInteger(3000);
    /**
     * Set in login and read again in clearStatus, so both hooks work on the same server.
     */
    private StandInServer server;

    @Before
    public void login() throws Exception {
        // The value addOwner returns is handed to AppTest.login together with the same phone.
        server = AppTest.server();
        String phone = "0913000" + PHONES.incrementAndGet();
        AppTest.login(server.addOwner(phone, "Store owner"), phone);
    }

    @After
    public void clearStatus() {
        // Writing "null" to both keys after every test stops an upkeep or update notice set by one
        // test from reaching the main screen of the next.
        server.putContent("upkeep", "null");
        server.putContent("update", "null");
    }

    /** Lets the app's requests answer (no condition to wait for: something must NOT happen). */
    private static void settle() throws InterruptedException {
        // The condition turns true only once the 1500 ms deadline passes, so the call just lets
        // that time run inside waitFor. Use it before asserting that something did not happen.
        long end = System.currentTimeMillis() + 1500;
        AppTest.waitFor(() -> System.currentTimeMillis() > end);
    }

    private static Intent nextStarted() throws InterruptedException {
        // A lambda cannot assign a local variable, so the one-element array carries the intent
        // out. getNextStartedActivity removes the intent it returns, so successive calls give
        // successive started screens.
        Intent[] next = new Intent[1];
        AppTest.waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    private static boolean updateDialogShown() {
        // getShownDialogs covers every dialog shown so far in the test, so false means no
        // AlertDialog appeared at any point, not just that none is on top now.
        return ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof AlertDialog);
    }

    @Test
    public void systemStatusShowsTheUpdateDialogOnlyWhenTheServerAnnouncesOne() throws Exception {
        // The test expects an announced version of 1.0 to raise no dialog and 9.2 to raise one. It
        // therefore relies on the installed app's version lying between them.
        server.putContent("update", "{\"version\":\"1.0\"}");
        Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        assertFalse(updateDialogShown());

        server.putContent("update", "{\"version\":\"9.2\"}");
        Robolectric.buildActivity(MainActivity.class).setup();
        // The latest dialog may arrive after setup returns, so the test polls until it is an
        // AlertDialog whose texts name the announced version.
        assertTrue(AppTest.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && AppTest.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("9.2")));
    }

    @Test
    public void systemStatusUpkeepOpensTheUpkeepScreenWhoseButtonsCloseTheApp() throws Exception {
        server.putContent("update", "{\"version\":\"9.2\"}");
        // Both notices are set at once, so this also fixes their priority: the upkeep screen opens
        // and the update dialog is not shown.
        server.putContent("upkeep", "{\"title\":\"Down for upkeep\",\"description\":\"Back at noon\","
                + "\"btn_text_exit_app\":\"Exit\",\"btn_text\":\"News\",\"url\":\"example.org/news\",\"image_media\":{\"url\":\"\"}}");
        Robolectric.buildActivity(MainActivity.class).setup();
        Intent intent = nextStarted();
        assertEquals(UpkeepActivity.class.getName(), intent.getComponent().getClassName());
        assertFalse(updateDialogShown()); // upkeep wins over the update

        // Built from the captured intent, so whatever extras the main screen put on it are what
        // the upkeep screen shows.
        UpkeepActivity upkeep = Robolectric.buildActivity(UpkeepActivity.class, intent).setup().get();
        assertTrue(AppTest.texts(upkeep.getWindow().getDecorView()).containsAll(
                java.util.List.of("Down for upkeep", "Back at noon", "Exit", "News")));
        upkeep.urlView.performClick();
        assertEquals("http://example.org/news", nextStarted().getDataString());
        assertTrue(upkeep.isFinishing());

        // The first instance is already finishing, so the exit button is checked on a fresh screen
        // built from the same intent.
        UpkeepActivity again = Robolectric.buildActivity(UpkeepActivity.class, intent).setup().get();
        again.exitView.performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void versionCheckOpensTheChangeLogOnceAfterAnUpdate() throws Exception {
        // The first run records the version and opens nothing; so does a run of the same version.
        Robolectric.buildActivity(MainActivity.class).setup();
        // The second run stores the same version as the first, so it too must start nothing.
        // settle gives any late start time to appear before the null check.
        Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Overwriting the recorded version with an older one makes the next main screen see an
        // update. commit writes synchronously, so the next setup already reads "0.9".
        RuntimeEnvironment.getApplication().getSharedPreferences("USER_DATA", Context.MODE_PRIVATE).edit()
                .putString("APP_VERSION", "0.9").commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        Intent intent = nextStarted();
        assertEquals(AppVersionChangeLogsActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void changeLogListsTheServersLogsPageByPage() throws Exception {
        // Builds a JSON array of 25 entries; for i = 1 it appends
        // {"version":"1.1","description":"Change 1"}, and every later entry is preceded by a
        // comma.
        StringBuilder logs = new StringBuilder("[");
        for (int i = 1; i <= 25; i++) {
            logs.append(i > 1 ? "," : "").append("{\"version\":\"1.").append(i).append("\",\"description\":\"Change ").append(i).append("\"}");
        }
        server.putContent("change_logs", logs.append("]").toString());
        AppVersionChangeLogsActivity activity = Robolectric.buildActivity(AppVersionChangeLogsActivity.class).setup().get();
        // Only the first page, 20 of the 25 entries, is expected before any scrolling, with
        // loading already finished.
        assertTrue(AppTest.waitFor(() -> activity.changeLogs.size() == 20 && !activity.isLoading));
        assertTrue(AppTest.texts(activity.recyclerView).contains("Change 1"));

        RecyclerView list = activity.recyclerView;
        // Scrolling to the last loaded row and then a few pixels further is what makes the list
        // ask for the next page.
        list.scrollToPosition(19);
        list.scrollBy(0, 10);
        // The second page brings the remaining 5 entries, for 25 in all, in server order, so entry
        // 24 is "Change 25".
        assertTrue(AppTest.waitFor(() -> activity.changeLogs.size() == 25 && !activity.isLoading));
        assertEquals("Change 25", activity.changeLogs.get(24).getDescription());
        assertTrue(activity.hasMore); // the server's "end": no further page is asked for
    }

    @Test
    public void changeLogRefusedForAnEndedLoginStopsLoadingAndOpensTheLogin() throws Exception {
        // Replaces the login from the Before hook with a session the server refuses, so the change
        // log's request fails as for an ended login.
        AppTest.login("ended-session", "09130000000");
        AppVersionChangeLogsActivity activity = Robolectric.buildActivity(AppVersionChangeLogsActivity.class).setup().get();
        try {
            Intent login = nextStarted();
            assertEquals(com.gartetia.android.activities.login.LoginActivity.class.getName(), login.getComponent().getClassName());
            // After the refusal the loading flag and the loading row must both be cleared, and no
            // entries kept.
            assertFalse(activity.isLoading);
            assertFalse(activity.findViewById(R.id.li_loading).isShown());
            assertTrue(activity.changeLogs.isEmpty());
        } finally {
            // isLoggingOut is set on the shared application instance by the refusal. It is cleared
            // in finally, even when an assertion fails, so later tests in the same process start
            // without it.
            MyApplication.instance.isLoggingOut = false;
        }
    }

    @Test
    public void backOnTheMainScreenOpensTheExitSheetWhoseButtonsStayOrExit() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Back is pressed only once the "invoices" fragment exists, so the main screen is on its
        // first tab, where back opens the exit sheet.
        AppTest.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("invoices") != null);
        activity.onBackPressed();
        ExitDialogFragment sheet = exitSheet(activity);
        // The stay button must close the sheet without closing the screen. settle gives the
        // dismissal time before checking that no sheet fragment is left.
        sheet.stayText.performClick();
        settle();
        assertNull(exitSheetOrNull(activity));
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        exitSheet(activity).exitLayout.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backOnAnotherTabReturnsToTheInvoicesTab() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // On any tab other than invoices, back selects the invoices tab (R.id.factors) instead of
        // opening the exit sheet.
        activity.bottomNavigationView.setSelectedItemId(R.id.clientele);
        activity.onBackPressed();
        settle();
        assertEquals(R.id.factors, activity.bottomNavigationView.getSelectedItemId());
        assertNull(exitSheetOrNull(activity));
    }

    /**
     * Returns the first ExitDialogFragment held by the activity's fragment manager, or null when
     * none is attached.
     */
    private static ExitDialogFragment exitSheetOrNull(MainActivity activity) {
        return activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ExitDialogFragment)
                .map(f -> (ExitDialogFragment) f).findFirst().orElse(null);
    }

    private static ExitDialogFragment exitSheet(MainActivity activity) throws InterruptedException {
        // Waits for the fragment and for its stayText to be bound, since the buttons are set only
        // once the sheet's view exists.
        assertTrue(AppTest.waitFor(() -> exitSheetOrNull(activity) != null && exitSheetOrNull(activity).stayText != null));
        return exitSheetOrNull(activity);
    }

    /**
     * A data message shaped like one delivered by Firebase Cloud Messaging: the title and body sit
     * under the gcm.notification keys, with the type and ticket fields beside them. The ticket id
     * is the string "42". The other push tests copy it and change the type.
     */
    private static Bundle ticketMessage() {
        Bundle data = new Bundle();
        data.putString("gcm.notification.title", "Support");
        data.putString("gcm.notification.body", "Your ticket has a reply");
        data.putString("type", "TICKET");
        data.putString("ticket_id", "42");
        data.putString("ticket_title", "Printer");
        return data;
    }

    @Test
    public void pushInTheBackgroundPostsANotificationThatOpensTheSplashWithItsData() throws Exception {
        // With no main screen and the app marked as in the background, the service has to post a
        // system notification rather than show a dialog.
        MyApplication.mainActivity = null;
        MyApplication.instance.isInForeground = false;
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);

        // A message with a body but no title posts nothing; the count stays 0.
        Intent untitled = new Intent().putExtra("gcm.notification.body", "No title");
        service.handleIntent(untitled);
        assertEquals(0, shadowOf(manager).getAllNotifications().size());

        service.handleIntent(new Intent().putExtras(ticketMessage()));
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Support", notification.extras.getString(Notification.EXTRA_TITLE));
        // The notification's pending intent opens the splash screen and passes the whole message
        // on as the "cloudMassagingData" bundle, so the ticket id arrives there unchanged.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashScreenActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("42", open.getBundleExtra("cloudMassagingData").getString("ticket_id"));
    }

    @Test
    public void pushDataOnTheMainScreenShowsTheMessageWhoseSeeButtonOpensTheTicket() throws Exception {
        // Opens the main screen the way the splash hands a message on: the message bundle sits
        // under "cloudMassagingData".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("cloudMassagingData", ticketMessage());
        Robolectric.buildActivity(MainActivity.class, intent).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof FirebaseNotificationDialog);
        assertTrue(AppTest.texts(dialog.getWindow().getDecorView()).contains("Your ticket has a reply"));
        ((FirebaseNotificationDialog) dialog).negativeButton.performClick();
        Intent ticket = nextStarted();
        assertEquals(TicketRepliesActivity.class.getName(), ticket.getComponent().getClassName());
        // The ticket id travels as the string "42" and reaches the replies screen as the int extra
        // 42. The see button also dismisses the dialog.
        assertEquals(42, ticket.getIntExtra("ticketId", 0));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void pushInTheForegroundShowsTheMessageWhoseSeeButtonOpensTheInvoiceOrTheLink() throws Exception {
        // A live main screen plus the foreground flag makes the service show the message as a
        // FirebaseNotificationDialog instead of a notification.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MyApplication.instance.isInForeground = true;
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        Bundle invoice = ticketMessage();
        // Overrides the copied type. With invoice_type "SERVICE", the see button opens the service
        // invoice screen with invoiceId 7, parsed from the string "7".
        invoice.putString("type", "INVOICE");
        invoice.putString("invoice_id", "7");
        invoice.putString("invoice_type", "SERVICE");
        Bundle general = ticketMessage();
        general.putString("type", "GENERAL");
        general.putString("link", "https://example.org/offer");
        service.handleIntent(new Intent().putExtras(invoice));
        ((FirebaseNotificationDialog) ShadowDialog.getLatestDialog()).negativeButton.performClick();
        Intent opened = nextStarted();
        assertEquals(ShowServiceInvoiceActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(7, opened.getIntExtra("invoiceId", 0));

        // A "GENERAL" message's see button opens its link as the intent data. In the foreground no
        // notification is posted at any point, so the manager's count stays 0.
        service.handleIntent(new Intent().putExtras(general));
        ((FirebaseNotificationDialog) ShadowDialog.getLatestDialog()).negativeButton.performClick();
        assertEquals("https://example.org/offer", nextStarted().getDataString());
        assertEquals(0, shadowOf((NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE)).size());

        general.remove("type"); // a message of no type: the see button only closes it
        service.handleIntent(new Intent().putExtras(general));
        // Without a type the dialog still shows, and its see button only dismisses it without
        // starting a screen.
        Dialog untyped = ShadowDialog.getLatestDialog();
        assertTrue(untyped.isShowing());
        ((FirebaseNotificationDialog) untyped).negativeButton.performClick();
        assertFalse(untyped.isShowing());
    }

    @Test
    public void webViewLoadsTheUrlExtraAndReloadsOnPull() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("url", "http://localhost/help");
        // The screen loads the "url" extra as given, and the loading row stays shown until the
        // page reports that it finished.
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView webView = activity.webView;
        assertEquals("http://localhost/help", shadowOf(webView).getLastLoadedUrl());
        assertTrue(activity.findViewById(R.id.li_loading).isShown());
        // Robolectric never finishes a page load itself, so the test calls the registered client's
        // onPageFinished, which hides the loading row.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "http://localhost/help");
        assertFalse(activity.findViewById(R.id.li_loading).isShown());
        // The refresh layout is put in its refreshing state first, as a pull would, before the
        // listener's onRefresh is called. That call must reload the page exactly once.
        activity.refreshLayout.setRefreshing(true);
        new app.listeners.WebViewRefreshListener(activity).onRefresh();
        assertEquals(1, shadowOf(webView).getReloadInvocations());
    }

    @Test
    public void imagesScreenDeletesImagesAndReturnsWhatIsLeft() throws Exception {
        ArrayList<MediaFile> images = new ArrayList<>();
        images.add(new MediaFile("http://localhost/a.png", 1));
        images.add(new MediaFile("http://localhost/b.png", 2));
        // A bare FragmentActivity serves only as the context for building the images intent.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Intent intent = IntentLauncher.createShowImagesIntent(host, images, 0, true);
        ShowImagesActivity activity = Robolectric.buildActivity(ShowImagesActivity.class, intent).setup().get();
        // Each pass deletes the shown image and confirms with the dialog's txt_negativeButton: the
        // list goes from 2 to 1, then from 1 to 0.
        for (int left = 1; left >= 0; left--) {
            activity.deleteButton.performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.txt_negativeButton).performClick();
            assertEquals(left, activity.imageUploads.size());
        }
        // Deleting the last image finishes the screen with RESULT_OK, and the result's
        // "imageUploads" list is empty.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(0, ((ArrayList<?>) shadowOf(activity).getResultIntent().getSerializableExtra("imageUploads")).size());

        // Given an empty list, the screen finishes as soon as it is set up.
        Intent empty = IntentLauncher.createShowImagesIntent(host, new ArrayList<>(), 0, false);
        assertTrue(Robolectric.buildActivity(ShowImagesActivity.class, empty).setup().get().isFinishing());
    }
}
