// Issue-4 helper under the name these files use (helpers.ActivityUtils): each member calls app.launch.UiUtils.
package helpers;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collection;
import java.util.List;

import app.launch.UiUtils;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Every method here is a static forwarder: it passes its arguments unchanged to the UiUtils method
 * of the same name and returns that method's result.
 */
public final class ActivityUtils {

    public static void setupToolbar(Activity activity, View root, String title, int iconRes, boolean showBack) {
        UiUtils.setupToolbar(activity, root, title, iconRes, showBack);
    }

    public static String getString(int resId) {
        return UiUtils.getString(resId);
    }

    public static Drawable getDrawable(int resId) {
        return UiUtils.getDrawable(resId);
    }

    public static void setupEmptyView(View root, String title, String description, int imageRes) {
        UiUtils.setupEmptyView(root, title, description, imageRes);
    }

    public static View getRootView(Activity activity) {
        return UiUtils.getRootView(activity);
    }

    public static void setLoading(View view, boolean loading) {
        UiUtils.setLoading(view, loading);
    }

    public static void setLoadMore(View view, boolean loading) {
        UiUtils.setLoadMore(view, loading);
    }

    public static void setButtonLoading(View view, boolean loading) {
        UiUtils.setButtonLoading(view, loading);
    }

    /**
     * The action type comes from UiUtils itself, so callers must implement UiUtils.ButtonAction to
     * use this forwarder.
     */
    public static void setupBottomButton(String text, Activity activity, View root, int backgroundRes, UiUtils.ButtonAction action) {
        UiUtils.setupBottomButton(text, activity, root, backgroundRes, action);
    }

    public static void setText(TextView view, String text) {
        UiUtils.setText(view, text);
    }

    public static void showKeyboard(FragmentActivity activity, EditText input) {
        UiUtils.showKeyboard(activity, input);
    }

    public static void addTextWatcher(EditText input, TextWatcher watcher) {
        UiUtils.addTextWatcher(input, watcher);
    }

    public static boolean isNotEmpty(CharSequence text) {
        return UiUtils.isNotEmpty(text);
    }

    /**
     * Forwards to UiUtils.isAlive, while common.ActivityUtils forwards its similar check,
     * isActivityAlive, to UiUtils.isActivityAlive; the two call different UiUtils methods.
     */
    public static boolean isAlive(Activity activity) {
        return UiUtils.isAlive(activity);
    }

    /**
     * The raw Adapter, List and Collection types let callers with any item type use one method.
     * How items are added and how the adapter is notified is left to UiUtils.addItems.
     */
    @SuppressWarnings("rawtypes")
    public static void addItems(RecyclerView.Adapter adapter, List target, Collection items) {
        UiUtils.addItems(adapter, target, items);
    }

    public static String getCurrencyName() {
        return UiUtils.getCurrencyName();
    }

    /**
     * The raw Call and Callback types accept a request of any response type; host and
     * finishOnError pass through to UiUtils.enqueue as given.
     */
    @SuppressWarnings("rawtypes")
    public static void enqueue(Call call, Callback callback, Object host, boolean finishOnError) {
        UiUtils.enqueue(call, callback, host, finishOnError);
    }

    /**
     * The varargs let callers cancel any number of calls in one statement; a call with no
     * arguments reaches UiUtils.cancelCall as an empty array.
     */
    @SuppressWarnings("rawtypes")
    public static void cancelCall(Call... calls) {
        UiUtils.cancelCall(calls);
    }
}
