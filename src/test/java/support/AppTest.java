package support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gartetia.android.database.AppDatabase;
import com.gartetia.android.utils.MyApplication;

import app.launch.UiUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import standin.StandInServer;

/** Shared by the tests and the start command: the stand-in server, a saved login, waiting, screens. */
public final class AppTest {
    private static StandInServer server;

    private AppTest() {
    }

    /** One server for the whole run; the app's base URL points at it. */
    public static synchronized StandInServer server() throws Exception {
        if (server == null) {
            server = new StandInServer();
            int port = server.start(Integer.getInteger("start.port", 0));
            System.setProperty("gartetia.base_url", "http://localhost:" + port + "/");
        }
        return server;
    }

    /** Saves an owner's token as the login saves it, for screens behind the login. */
    public static void login(String token, String phone) {
        RuntimeEnvironment.getApplication().getSharedPreferences("USER_DATA", Context.MODE_PRIVATE).edit()
                .putString("TOKEN", token).putString("PHONE_NUMBER", phone).putBoolean("IS_OWNER", true).commit();
        UiUtils.lastClickTime = 0; // the click guard and the loaded store outlive a test
        UiUtils.storeConfig = null;
    }

    /** Runs the main looper until the condition holds, at most ten seconds. */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    /** Waits until the screen shows a text view with exactly this text. */
    public static boolean shows(Activity activity, String text) throws InterruptedException {
        return waitFor(() -> texts(activity.getWindow().getDecorView()).contains(text));
    }

    /** The text view in the view's tree whose text is the given one, or null. */
    public static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view with the given text in an open sheet or dialog fragment of the activity, or null. */
    public static View sheetText(FragmentActivity activity, String text) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && f.getView() != null) {
                View found = find(f.getView(), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A database of the test's own in place of the one an earlier test left open. */
    public static AppDatabase freshDatabase() {
        if (AppDatabase.instance != null) {
            AppDatabase.instance.close();
            AppDatabase.instance = null;
        }
        MyApplication.database = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
        return MyApplication.database;
    }

    /** Runs the main looper with its clock moving (upload loops tick once a second), at most 20 seconds. */
    public static boolean waitWithClock(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    /** A picture in the phone's gallery. */
    public static Uri picture(String name, int width, int height) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Uri.fromFile(file);
    }

    /** The activity that the screen started last, checked to be of the type, started in turn. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Hands the finished screen's result back to the screen that launched it for a result. */
    public static void returnResult(Activity to, Activity finished) {
        ShadowActivity.IntentForResult launched = shadowOf(to).getNextStartedActivityForResult();
        shadowOf(to).receiveResult(launched.intent, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** The list's row at the position, once the list has laid it out. */
    public static View row(RecyclerView list, int position) throws Exception {
        assertTrue(waitFor(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            return list.findViewHolderForAdapterPosition(position) != null;
        }));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The screen's fragment of the type, once its view is made. */
    public static <T extends Fragment> T shown(FragmentActivity screen, Class<T> type) throws Exception {
        assertTrue(waitFor(() -> screen.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> type.isInstance(f) && f.getView() != null)));
        return screen.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).map(type::cast).findFirst().get();
    }

    /** Starts the activity, then each activity it starts in turn, and returns the last one. */
    public static Activity launch(Class<? extends Activity> type, long settleMillis) throws Exception {
        Activity activity = Robolectric.buildActivity(type).setup().get();
        while (true) {
            long end = System.currentTimeMillis() + settleMillis;
            Intent next = null;
            while (next == null && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper();
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                Thread.sleep(20);
            }
            if (next == null || next.getComponent() == null) {
                return activity;
            }
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
        }
    }

    /** The texts of the visible text views, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** Draws the activity's window into a PNG file. */
    public static void screenshot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
