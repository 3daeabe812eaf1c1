/*
 * Static helpers that the screens share: resource and text look-ups, digit and phone
 * normalization, number and time formatting, view toggles found by fixed ids, toolbar and button
 * wiring, Retrofit request setup, and the stored login, licence and store settings. Most public
 * methods are aliases that forward to one core method, so a change to a core such as setLoading,
 * setupAddButton, enqueue or getAppSettings reaches every alias. State lives in two static fields,
 * the USER_DATA preferences and the database reached through MyApplication: saveUser and
 * saveStoreConfig write it, the getters and checks read it back, and logout clears it.
 */
package app.launch;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gartetia.android.R;
import com.gartetia.android.activities.MainActivity;
import com.gartetia.android.activities.SplashScreenActivity;
import com.gartetia.android.activities.login.LoginActivity;
import com.gartetia.android.model.Category;
import com.gartetia.android.model.CategoryItem;
import com.gartetia.android.model.Invoice;
import com.gartetia.android.model.Label;
import com.gartetia.android.model.MediaFile;
import com.gartetia.android.model.StoreConfig;
import com.gartetia.android.model.TrackingStatus;
import com.gartetia.android.model.Unit;
import com.gartetia.android.model.User;
import com.gartetia.android.utils.MyApplication;
import com.google.android.material.appbar.AppBarLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import app.database.entity.StoreNecessaryData;
import app.dialog.ConfirmationDialog;
import app.network.BaseCallback;
import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's shared helpers: resources, texts, loading views, toolbars and buttons, requests,
 * the stored login, licence and store settings.
 */
public final class UiUtils {

    /** The store settings of the last store response. */
    public static StoreConfig storeConfig;
    /**
     * Time of the last accepted click from SystemClock.elapsedRealtime; it is shared by every
     * caller of isClickBlocked, so a tap on one button also blocks a tap on another for a second.
     */
    public static long lastClickTime;

    // ---------------------------------------------------------------- listeners

    /** What a button runs when clicked; every button listener below is one. */
    public interface ButtonAction {
        /**
         * The one method the button wiring calls; each sub-interface gives it a default that runs
         * its own named hook, which leaves that interface with a single abstract method so a
         * lambda can still implement it.
         */
        void perform();
    }

    /**
     * Adds nothing, so an Action lambda implements perform itself.
     */
    public interface Action extends ButtonAction {
    }

    public interface ButtonClickListener extends ButtonAction {
        /**
         * The hook that this interface and its empty sub-interfaces below leave abstract; perform
         * forwards to it.
         */
        void onClick();

        default void perform() {
            onClick();
        }
    }

    /**
     * Empty sub-interfaces: a lambda for any of them implements onClick.
     */
    public interface OnButtonClickListener extends ButtonClickListener {
    }

    public interface OnBottomButtonClickListener extends ButtonClickListener {
    }

    public interface FabClickListener extends ButtonClickListener {
    }

    public interface OnClickCallback extends ButtonClickListener {
    }

    public interface ActionListener extends ButtonAction {
        /**
         * Same pattern: onAction is the single abstract method, and ActionCallback and
         * DialogActionListener inherit it unchanged.
         */
        void onAction();

        default void perform() {
            onAction();
        }
    }

    public interface ActionCallback extends ActionListener {
    }

    public interface DialogActionListener extends ActionListener {
    }

    public interface ConfirmCallback extends ButtonAction {
        /**
         * onConfirm is the abstract hook; ConfirmListener and OnConfirmListener add nothing to it.
         */
        void onConfirm();

        default void perform() {
            onConfirm();
        }
    }

    public interface ConfirmListener extends ConfirmCallback {
    }

    public interface OnConfirmListener extends ConfirmCallback {
    }

    public interface SubmitCallback extends ButtonAction {
        void onSubmit();

        default void perform() {
            onSubmit();
        }
    }

    public interface SubmitListener extends SubmitCallback {
    }

    public interface SubmitClickListener extends ButtonClickListener {
    }

    public interface OnSubmitClickListener extends ButtonAction {
        void onSubmitClick();

        default void perform() {
            onSubmitClick();
        }
    }

    public interface AddClickListener extends ButtonAction {
        void onAddClicked();

        default void perform() {
            onAddClicked();
        }
    }

    public interface OnAddClickListener extends ButtonAction {
        void onAddClick();

        default void perform() {
            onAddClick();
        }
    }

    public interface SaveListener extends ButtonAction {
        void onSave();

        default void perform() {
            onSave();
        }
    }

    public interface SaveClickListener extends ButtonAction {
        void onSaveClicked();

        default void perform() {
            onSaveClicked();
        }
    }

    public interface RetryListener extends ButtonAction {
        /**
         * Each interface from here down follows the same default-perform pattern with its own hook
         * name.
         */
        void onUploadRetry();

        default void perform() {
            onUploadRetry();
        }
    }

    public interface RefreshCallback extends ButtonAction {
        void onRefresh();

        default void perform() {
            onRefresh();
        }
    }

    public interface AddTrendingListener extends ButtonAction {
        void onAddProductClick();

        default void perform() {
            onAddProductClick();
        }
    }

    /**
     * A confirmation dialog's answer; it is the listener that ConfirmationDialog takes. The
     * dialog's action button is its negative slot, the cancel button its positive one.
     */
    public interface ConfirmDialogListener extends ConfirmationDialog.Listener {
        /**
         * Runs when the dialog's action button is pressed: ConfirmationDialog reports that button
         * as negative, and onNegativeClicked forwards it here.
         */
        void onConfirm();

        default void onCancel() {
        }

        default void onDismiss() {
        }

        default void onNegativeClicked() {
            onConfirm();
        }

        /**
         * The cancel button arrives as positive and goes to onCancel, which does nothing unless
         * overridden; a dismissal reaches onDismiss the same way.
         */
        default void onPositiveClicked() {
            onCancel();
        }

        default void onDismissed() {
            onDismiss();
        }
    }

    // ---------------------------------------------------------------- resources

    public static String getString(int resId) {
        // Resolved through the application context, so callers need no activity; an unknown id
        // throws Resources.NotFoundException.
        return MyApplication.appContext.getString(resId);
    }

    public static String getStringRes(int resId) {
        return getString(resId);
    }

    public static String getResString(int resId) {
        return getString(resId);
    }

    public static String getStr(int resId) {
        return getString(resId);
    }

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(MyApplication.appContext, resId);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(MyApplication.appContext, resId);
    }

    public static int dpToPx(Context context, int dp) {
        // Converts with the display density and truncates: 10 dp at density 2.75 is 27.5 px and
        // comes back as 27.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static String getAppVersion() {
        Context context = MyApplication.appContext;
        try {
            // versionName of the running package; the not-found branch returns an empty text.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    // ---------------------------------------------------------------- text checks

    public static boolean isNotEmpty(CharSequence text) {
        // Null and zero length both count as empty; a text of spaces is not empty here, unlike in
        // isNotBlank.
        return text != null && text.length() > 0;
    }

    public static boolean isNotEmpty(Collection<?> items) {
        return items != null && !items.isEmpty();
    }

    public static boolean hasText(String text) {
        return isNotEmpty(text);
    }

    public static boolean isFilled(String text) {
        return isNotEmpty(text);
    }

    public static boolean isEmpty(String text) {
        return !isNotEmpty(text);
    }

    public static boolean isEmpty(Collection<?> items) {
        return !isNotEmpty(items);
    }

    public static boolean isNotBlank(String text) {
        // Trims before testing, so "   " is blank even though isNotEmpty accepts it.
        return text != null && !text.trim().isEmpty();
    }

    public static boolean hasItems(Collection<?> items) {
        return isNotEmpty(items);
    }

    public static boolean isNotEmptyList(Collection<?> items) {
        return isNotEmpty(items);
    }

    public static String emptyToNull(String text) {
        // Returns the trimmed text: "  ab " gives "ab", while "   " and null give null; the
        // aliases below only forward to this.
        return isNotBlank(text) ? text.trim() : null;
    }

    public static String nullIfEmpty(String text) {
        return emptyToNull(text);
    }

    public static String normalizeSearch(String text) {
        return emptyToNull(text);
    }

    public static String toQueryParam(String text) {
        return emptyToNull(text);
    }

    public static String trimToNull(String text) {
        return emptyToNull(text);
    }

    public static String nullToEmpty(String text) {
        // Null becomes ""; any other text, blank or not, is returned unchanged.
        return text == null ? "" : text;
    }

    /** The field's text as typed. */
    public static String getText(TextView input) {
        // The field's whole content, untrimmed and with digits as typed; the parsing helpers run
        // normalize before reading numbers.
        return String.valueOf(input.getText());
    }

    public static boolean isPositive(Integer value) {
        // Null, zero and negative values are false; durationText relies on this to skip missing
        // parts.
        return value != null && value > 0;
    }

    /** "0" .. "count - 1", the labels of a number picker. */
    public static String[] numberLabels(int count) {
        // numberLabels(3) gives {"0", "1", "2"}; a count of 0 gives an empty array and a negative
        // count throws NegativeArraySizeException.
        String[] labels = new String[count];
        for (int i = 0; i < count; i++) labels[i] = String.valueOf(i);
        return labels;
    }

    /** The file's size in megabytes (0 when there is no such file). */
    public static double fileSizeMb(String path) {
        // File.length returns 0 for a file that does not exist, so a missing file also reads as 0
        // MB; 1,572,864 bytes divided by 1,048,576 gives 1.5.
        return path == null ? 0 : new java.io.File(path).length() / (1024.0 * 1024.0);
    }

    /** A size in megabytes with two decimals. */
    public static String formatFileSize(double megabytes) {
        // Locale.US keeps a point as decimal mark and ASCII digits whatever the device language:
        // 1.5 gives "1.50".
        return String.format(Locale.US, "%.2f", megabytes);
    }

    public static String fileSizeText(String path) {
        // The 1.5 MB file above is shown as "1.50 MB".
        return formatFileSize(fileSizeMb(path)) + " MB";
    }

    public static boolean hasValue(String text) {
        return isNotEmpty(text);
    }

    /** A number text without its thousands separators. */
    public static String cleanNumber(String text) {
        // Only ASCII commas are removed; the Arabic separator that formatPattern also covers
        // stays, and null text throws.
        return text.replace(",", "");
    }

    /** Persian and Arabic digits become ASCII digits; null stays null. */
    public static String convertDigits(String text) {
        if (text == null) return null;
        StringBuilder out = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            if (c >= '\u06F0' && c <= '\u06F9') c = (char) ('0' + (c - '\u06F0'));
            else if (c >= '\u0660' && c <= '\u0669') c = (char) ('0' + (c - '\u0660'));
            out.append(c);
        }
        return out.toString();
    }

    public static String normalizeDigits(String text) {
        return convertDigits(text);
    }

    /** The grouping separators of a formatted number (ASCII and Arabic). */
    public static final java.util.regex.Pattern formatPattern = java.util.regex.Pattern.compile("[,\u066C]");

    /** The Arabic decimal separator becomes a point. */
    public static String normalizeDecimal(String text) {
        // Only the separator changes; digits are not converted, so a caller that parses the result
        // also needs convertDigits.
        return text.replace('\u066B', '.');
    }

    public static String toEnglishDigits(String text) {
        return convertDigits(text);
    }

    /** Trimmed, with ASCII digits; null becomes "". */
    public static String normalize(String text) {
        // Digits are converted before trimming; formatText and changeCount read numbers through
        // this.
        return text == null ? "" : convertDigits(text).trim();
    }

    /** A mobile number as the server takes it: ASCII digits, no spaces, leading 0 (+98/0098 dropped). */
    public static String normalizePhone(String phone) {
        // Null stays null; every other input comes back cleaned, valid or not, and
        // validatePhoneNumber is the check.
        if (phone == null) return null;
        // Spaces and hyphens go after digit conversion, so "+98 900-000-0000" becomes
        // "+989000000000".
        String p = convertDigits(phone).replaceAll("[\\s-]", "");
        // Continuing the example, "+98" is replaced by "0" to give "09000000000"; a ten-digit
        // number starting with 9 gets the same leading 0, and any other form is returned as
        // cleaned.
        if (p.startsWith("+98")) p = "0" + p.substring(3);
        else if (p.startsWith("0098")) p = "0" + p.substring(4);
        else if (p.startsWith("9") && p.length() == 10) p = "0" + p;
        return p;
    }

    /** The normalized number, or null when it is no valid mobile number. */
    public static String normalizePhoneNumber(String phone) {
        return validatePhoneNumber(phone);
    }

    /** The normalized number when it is a valid mobile number (09 and nine digits), else null. */
    public static String validatePhoneNumber(String phone) {
        String p = normalizePhone(phone);
        // Exactly eleven characters, "09" then nine digits: "09000000000" passes, while a
        // ten-digit number or one with letters gives null.
        return p != null && p.matches("09\\d{9}") ? p : null;
    }

    /** Checks the field's number; on failure shows the message and returns false. */
    public static boolean validatePhoneNumber(EditText input, String message, Context context) {
        // A valid number shows nothing; a failure puts the same message on the field's error and
        // in a toast.
        if (validatePhoneNumber(input.getText().toString()) != null) return true;
        input.setError(message);
        showToast(context, message);
        return false;
    }

    public static boolean validatePhone(EditText input, String message, Context context) {
        return validatePhoneNumber(input, message, context);
    }

    public static boolean isValidPhone(EditText input, String message, Context context) {
        return validatePhoneNumber(input, message, context);
    }

    /** A postal code has ten digits; otherwise the field shows the error. */
    public static boolean validatePostalCode(Context context, EditText input) {
        // The text is trimmed and its digits converted first, so ten Persian digits with spaces
        // around them pass; nine or eleven digits fail.
        boolean valid = convertDigits(input.getText().toString().trim()).matches("\\d{10}");
        if (!valid) {
            String message = context.getString(R.string.postalCodeInvalid);
            input.setError(message);
            showToast(context, message);
        }
        return valid;
    }

    /** True when every field has text; each empty one shows an error. */
    public static boolean validateRequired(List<? extends EditText> fields) {
        // Every field is checked even after a failure, so all empty fields show their error at
        // once; whitespace-only text counts as empty.
        boolean valid = true;
        for (EditText field : fields) {
            if (!isNotBlank(field.getText().toString())) {
                field.setError(getString(R.string.fillRequireFieldsErrorTitle));
                valid = false;
            }
        }
        return valid;
    }

    public static boolean validateRequiredFields(List<? extends EditText> fields) {
        return validateRequired(fields);
    }

    public static boolean validateFields(List<? extends EditText> fields) {
        return validateRequired(fields);
    }

    public static boolean validateInputs(List<? extends EditText> fields) {
        return validateRequired(fields);
    }

    public static boolean isAllFilled(List<? extends EditText> fields) {
        return validateRequired(fields);
    }

    public static boolean areFieldsFilled(List<? extends EditText> fields) {
        return validateRequired(fields);
    }

    public static boolean validateRequiredInputs(List<? extends EditText> fields) {
        return validateRequired(fields);
    }

    public static boolean isValidNumber(String text) {
        try {
            // Digits are converted and commas removed before parsing, and only values above zero
            // pass: "0", "-5" and "abc" are false, and a null text fails inside the try and lands
            // in the catch as well.
            return Double.parseDouble(convertDigits(text).replace(",", "")) > 0;
        } catch (RuntimeException e) {
            return false;
        }
    }

    public static boolean isUrl(String text) {
        // The whole text must match the platform's WEB_URL pattern; null is false.
        return text != null && Patterns.WEB_URL.matcher(text).matches();
    }

    public static boolean isValidLink(String text) {
        return isUrl(text);
    }

    // ---------------------------------------------------------------- formatting

    /** Groups thousands with commas: 1234567 -> "1,234,567". */
    public static String formatPrice(long price) {
        // A new DecimalFormat per call takes the default locale's symbols, so the grouping mark
        // follows the device language; values under 1000 get no separator.
        return new DecimalFormat("#,###").format(price);
    }

    public static String formatPrice(Long price) {
        // Null prints as an empty text, not "0".
        return price == null ? "" : formatPrice(price.longValue());
    }

    public static String formatNumber(double number) {
        return formatAmount(number);
    }

    public static String formatAmount(double amount) {
        // At most two decimals, none for a whole value: 1234.5 gives "1,234.5" and 1234.0 gives
        // "1,234"; extra decimals are rounded half-even, the DecimalFormat default.
        return new DecimalFormat("#,###.##").format(amount);
    }

    /** A number text with its thousands grouped; a text that is no number is returned as it is. */
    public static String formatText(String number) {
        try {
            // Normalized and stripped of commas before parsing, so "1234567" and "1,234,567" both
            // come back grouped; null normalizes to "", whose parse fails, so null is returned.
            return formatAmount(Double.parseDouble(normalize(number).replace(",", "")));
        } catch (NumberFormatException e) {
            return number;
        }
    }

    public static String formatCurrency(String number) {
        return formatText(number);
    }

    public static String padTwoDigits(int value) {
        // Zero-padded with ASCII digits: 5 gives "05", 12 gives "12", and 123 stays "123".
        return String.format(Locale.US, "%02d", value);
    }

    public static String padNumber(int value) {
        return padTwoDigits(value);
    }

    /** A price field's hint with the store's currency. */
    public static String formatHint(String hint) {
        // The currency is read from the stored store settings on each call.
        return hint + " (" + getCurrency() + ")";
    }

    public static String formatTime(int hour, int minute) {
        // Hour 9 and minute 5 give "09:05"; SpecialSaleTime prints its time through this.
        return padTwoDigits(hour) + ":" + padTwoDigits(minute);
    }

    /** Part 1, 2 or 3 of an "a/b/c" value such as "1402/05/17"; 0 when it has no three parts. */
    public static int datePart(int index, String value) {
        // Null or a value without exactly three parts gives 0; "12/3/45" with index 2 gives 3. The
        // index must be 1 to 3, and a part that is no number throws NumberFormatException.
        String[] parts = value == null ? new String[0] : value.split("/");
        return parts.length == 3 ? Integer.parseInt(parts[index - 1].trim()) : 0;
    }

    /** An invoice expiration as the server takes it: "unlimited", or "days/hours/minutes". */
    public static String expirationValue(Integer days, int hours, int minutes, boolean unlimited) {
        // 2 days, 3 hours and 0 minutes give "2/3/0"; unlimited ignores the other arguments, and a
        // null days value is printed as "null".
        return unlimited ? "unlimited" : days + "/" + hours + "/" + minutes;
    }

    /** "3 days 02:30"; the unknown text when all three are zero. */
    public static String durationText(Integer days, Integer hours, Integer minutes) {
        // Days 3, hours 2, minutes 30 give the day text then " 02:30"; days null with hours 2
        // gives "02:00"; once hours or minutes is positive, the other one read as null counts as
        // 0.
        boolean hasDays = isPositive(days), hasTime = isPositive(hours) || isPositive(minutes);
        if (!hasDays && !hasTime) return getString(R.string.unKnown);
        String text = hasDays ? days + " " + getString(R.string.day) : "";
        if (hasTime) text += (hasDays ? " " : "") + formatTime(hours == null ? 0 : hours, minutes == null ? 0 : minutes);
        return text;
    }

    /** When a duration that starts at the timestamp (seconds; 0 is now) ends: "yyyy/MM/dd HH:mm". */
    public static String expireAtText(long timestamp, boolean unlimited, long days, long hours, long minutes) {
        if (unlimited) return getString(R.string.unlimited);
        // A timestamp in seconds becomes milliseconds; zero or a negative one starts from the
        // current time.
        long start = timestamp > 0 ? timestamp * 1000 : System.currentTimeMillis();
        // The duration in minutes times 60,000: 1 day, 2 hours and 30 minutes is (24 + 2) * 60 +
        // 30 = 1590 minutes, so 95,400,000 ms are added to the start.
        long end = start + ((days * 24 + hours) * 60 + minutes) * 60_000L;
        // Printed in the device's time zone with ASCII digits.
        return new java.text.SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.US).format(new java.util.Date(end));
    }

    /** The edit screens send the customer's phone (customer_phone) through this: its digits in ASCII, whole. */
    public static String formatDate(String phone) {
        // Only digits are converted; spaces and the country prefix stay, unlike in normalizePhone.
        return phone == null ? null : normalizeDigits(phone);
    }

    /** The message with %d (or %s) filled with the value. */
    public static String formatValue(int value, String message) {
        // The message must take one int argument; Locale.US keeps the number in ASCII digits.
        return String.format(Locale.US, message, value);
    }

    public static String formatWithValue(int value, String message) {
        return formatValue(value, message);
    }

    /** "title - model: stock" when the product has models, else "title: stock". */
    public static String formatStockText(String title, String stockText, boolean hasModels) {
        // With models, title and stock text are joined by " - "; without them the stock text is
        // returned alone and the title is dropped.
        return hasModels ? title + " - " + stockText : stockText;
    }

    /** The text in a relative size, bold when asked. */
    public static CharSequence styledText(String text, float size, boolean bold) {
        SpannableString span = new SpannableString(text);
        // Both spans cover the whole text; a size of 1.2 draws it at 120% of the view's text size.
        span.setSpan(new RelativeSizeSpan(size), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (bold) span.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    public static CharSequence createSubtitleSpan(String text, float size, boolean bold) {
        return styledText(text, size, bold);
    }

    // ---------------------------------------------------------------- views and texts

    public static void setVisible(View view, boolean visible) {
        // Hidden views are GONE and free their space; setVisibleOrInvisible keeps the space
        // instead.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void setVisibleOrGone(View view, boolean visible) {
        setVisible(view, visible);
    }

    public static void setVisibleOrInvisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /** The placeholder picture shows for the products that have none of their own. */
    public static void showPlaceholder(View placeholder, boolean visible) {
        setVisible(placeholder, visible);
    }

    public static void showPlaceholder(View placeholder, String icon) {
        // Visible when the icon text is non-empty, hidden when it is null or empty.
        setVisible(placeholder, isNotEmpty(icon));
    }

    public static void setText(TextView view, String text) {
        view.setText(text);
    }

    public static void setTextValue(TextView view, String text) {
        setText(view, text);
    }

    public static void setContentText(TextView view, String text) {
        setText(view, text);
    }

    public static void setTextSafe(TextView view, String text) {
        // Null is shown as an empty text.
        setText(view, nullToEmpty(text));
    }

    /** Texts from the server may hold HTML tags. */
    public static void setFormattedText(TextView view, String text) {
        // Legacy mode turns the HTML tags into spans; null becomes an empty text.
        view.setText(text == null ? "" : androidx.core.text.HtmlCompat.fromHtml(text, androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY));
    }

    /** Shows the text, or hides the view when there is none. */
    public static void setTextOrHide(TextView view, String text) {
        // Visibility is set first; with an empty text the old text stays in the hidden view.
        setVisible(view, isNotEmpty(text));
        if (isNotEmpty(text)) view.setText(text);
    }

    public static void setTextIfPresent(TextView view, String text) {
        setTextOrHide(view, text);
    }

    public static void setCardOwner(TextView view, String text) {
        setTextOrHide(view, text);
    }

    /** Shows the row only when the value has text. */
    public static void setVisibleIfNotEmpty(View row, String text) {
        setVisible(row, isNotEmpty(text));
    }

    public static void showIfNotEmpty(View row, String text) {
        setVisibleIfNotEmpty(row, text);
    }

    /** The text in the given colour ("#rrggbb"); an unreadable colour leaves the view's own. */
    public static void setColoredText(TextView view, String text, String color) {
        // The text is always set; the colour applies only when Color.parseColor accepts it, such
        // as "#rrggbb" or "#aarrggbb", and an unreadable one throws IllegalArgumentException,
        // caught below.
        view.setText(text);
        if (isNotEmpty(color)) {
            try {
                view.setTextColor(Color.parseColor(color));
            } catch (IllegalArgumentException e) {
                // the view keeps its own colour
            }
        }
    }

    public static void setStatusText(TextView view, String text, String color) {
        setColoredText(view, text, color);
    }

    public static void setCardColor(CardView card, String color) {
        if (isNotEmpty(color)) {
            try {
                // Null, empty or unreadable colours leave the card's background as it was.
                card.setCardBackgroundColor(Color.parseColor(color));
            } catch (IllegalArgumentException e) {
                // the card keeps its own colour
            }
        }
    }

    public static void setColor(CardView card, String color) {
        setCardColor(card, color);
    }

    /** The colour preview (R.id.crd_selectedColor) of the activity's shown dialog shows the colour picked. */
    public static void setColorPreview(Activity activity, String color) {
        // Casts the activity to FragmentActivity and checks every fragment of its support manager;
        // each one whose view holds R.id.crd_selectedColor as a CardView gets the colour, and
        // fragments without a view are skipped.
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            View preview = fragment.getView() != null ? fragment.getView().findViewById(R.id.crd_selectedColor) : null;
            if (preview instanceof CardView) setCardColor((CardView) preview, color);
        }
    }

    public static void setDecimalText(long value, EditText input) {
        // Zero clears the field so its hint shows instead of "0".
        input.setText(value == 0 ? "" : String.valueOf(value));
    }

    /** Steps the count in the field by one, never below one. */
    public static void changeCount(Activity activity, EditText input, boolean increase) {
        int count;
        try {
            // Digits are normalized and commas removed; "2.7" parses and truncates to 2, and text
            // that is no number counts as 0.
            count = (int) Double.parseDouble(normalize(input.getText().toString()).replace(",", ""));
        } catch (NumberFormatException e) {
            count = 0;
        }
        // Increase has no upper bound; decrease stops at 1, so "1" stays "1", and an unreadable
        // field becomes "1" either way. The activity is not read.
        count = increase ? count + 1 : Math.max(1, count - 1);
        input.setText(String.valueOf(count));
    }

    public static void adjustStock(Activity activity, EditText input, boolean increase) {
        changeCount(activity, input, increase);
    }

    public static void setViewEnabled(View view, boolean enabled) {
        // Disabled views are also drawn at half opacity, and enabled ones restored to full.
        view.setEnabled(enabled);
        view.setAlpha(enabled ? 1f : 0.5f);
    }

    public static void setViewEnabled(Context context, View view, boolean enabled) {
        setViewEnabled(view, enabled);
    }

    public static void setEnabled(View view, boolean enabled) {
        setViewEnabled(view, enabled);
    }

    public static void setFieldEnabled(Context context, View view, boolean enabled) {
        setViewEnabled(view, enabled);
    }

    public static void setEnabledState(View view, boolean enabled) {
        setViewEnabled(view, enabled);
    }

    public static void setButtonEnabled(View root, boolean enabled) {
        // Needs R.id.txt_submit in the root; submitButton returns null otherwise.
        setViewEnabled(submitButton(root), enabled);
    }

    public static void setButtonsEnabled(View root, boolean enabled) {
        setButtonEnabled(root, enabled);
    }

    /** The submit button is enabled only while the input has text. */
    public static void updateSubmitState(EditText input, TextView submitButton) {
        // Whitespace-only text keeps the button disabled.
        setViewEnabled(submitButton, isNotBlank(input.getText().toString()));
    }

    public static void setSelectedState(View view, boolean selected) {
        view.setSelected(selected);
    }

    /** A selected option gets a primary-coloured border on its frame. */
    public static void setSelectedState(View layout, View frame, boolean selected) {
        layout.setSelected(selected);
        // A new drawable replaces the frame's whole background on each call: 10 dp corners and a 2
        // dp stroke, primary colour when selected and transparent otherwise, with no fill.
        GradientDrawable border = new GradientDrawable();
        border.setCornerRadius(dpToPx(frame.getContext(), 10));
        border.setStroke(dpToPx(frame.getContext(), 2), selected ? getColor(R.color.colorPrimary) : Color.TRANSPARENT);
        frame.setBackground(border);
    }

    public static void setSelectedStyle(View layout, View frame, boolean selected) {
        setSelectedState(layout, frame, selected);
    }

    public static void setSelectionBorder(View layout, View frame, boolean selected) {
        setSelectedState(layout, frame, selected);
    }

    /** A rounded grey border of the given radius and width (dp). */
    public static void applyBorder(View view, Context context, int radius, int width) {
        // Replaces the view's background; radius and width are in dp, converted through dpToPx.
        GradientDrawable border = new GradientDrawable();
        border.setCornerRadius(dpToPx(context, radius));
        border.setStroke(dpToPx(context, width), Color.LTGRAY);
        view.setBackground(border);
    }

    public static void setPadding(Context context, View view, int start, int top, int end) {
        // Start, top and end are dp, while the bottom keeps its pixel value; relative padding
        // swaps start and end in right-to-left layouts.
        view.setPaddingRelative(dpToPx(context, start), dpToPx(context, top), dpToPx(context, end), view.getPaddingBottom());
    }

    /** An arrow pointing down when open, sideways when closed; the text in primary colour when open. */
    public static void updateExpandArrow(Context context, boolean expanded, TextView text, ImageView arrow) {
        // Rotation is absolute, so repeating a state does not add up; the context is not read,
        // which is why updateOptionsState can pass null.
        arrow.setRotation(expanded ? 180 : 0);
        text.setTextColor(expanded ? getColor(R.color.colorPrimary) : getColor(R.color.colorGray3));
    }

    public static void updateExpandState(Context context, boolean expanded, TextView text, ImageView arrow) {
        updateExpandArrow(context, expanded, text, arrow);
    }

    public static void setVisibleStatus(Context context, boolean expanded, TextView text, ImageView arrow) {
        updateExpandArrow(context, expanded, text, arrow);
    }

    /** Shows a filter section's title and arrow as closed (true) or open (false), as setVisibleStatus does. */
    public static void updateOptionsState(List<?> items, boolean closed, ImageView arrow, TextView title) {
        // items is not read; closed takes the expanded slot of updateExpandArrow, so closed true
        // turns the arrow by 180 and colours the title primary.
        updateExpandArrow(null, closed, title, arrow);
    }

    /** Opens the layout to its full height with a height animation. */
    public static void expand(ViewGroup view) {
        // Measures at the parent's exact width with unbounded height to get the full wrapped
        // height; the parent must be laid out, or its width reads 0.
        view.measure(View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int height = view.getMeasuredHeight();
        // Height is set to 0 before the view turns visible, so the first frame does not show it at
        // full size.
        view.getLayoutParams().height = 0;
        view.setVisibility(View.VISIBLE);
        ValueAnimator animator = ValueAnimator.ofInt(0, height);
        // Each value from 0 to the measured height goes to HeightAnimatorListener2 with the view.
        animator.addUpdateListener(new HeightAnimatorListener2(view));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Back to WRAP_CONTENT at the end, so content added later can still resize the
                // view.
                view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                view.requestLayout();
            }
        });
        animator.start();
    }

    /** Closes the layout with a height animation and hides it. */
    public static void collapse(ViewGroup view) {
        // Starts from the laid-out height; a view never laid out has height 0 and just ends
        // hidden.
        ValueAnimator animator = ValueAnimator.ofInt(view.getHeight(), 0);
        animator.addUpdateListener(new HeightAnimatorListener2(view));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Hidden first, then the height is reset to WRAP_CONTENT so a later expand
                // measures afresh.
                view.setVisibility(View.GONE);
                view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
        });
        animator.start();
    }

    public static void expandView(ViewGroup view) {
        expand(view);
    }

    public static void collapseView(ViewGroup view) {
        collapse(view);
    }

    /** Slides the view up into sight (or out of it). */
    public static void animateIn(View view, boolean show) {
        // Show true places the view one height below and slides it to 0 in 300 ms; show false
        // slides it down by its height and leaves it VISIBLE there. A view not laid out yet has
        // height 0 and does not move.
        setVisible(view, true);
        view.setTranslationY(show ? view.getHeight() : 0);
        view.animate().translationY(show ? 0 : view.getHeight()).setDuration(300).start();
    }

    // ---------------------------------------------------------------- root and loading views

    /** The activity's content view, which holds its loading, empty and button views. */
    public static View getRootView(Activity activity) {
        // Every look-up alias below returns this same content view; callers then find their
        // toolbar, loading or button views inside it by id.
        return activity.findViewById(android.R.id.content);
    }

    public static View findRootView(Activity activity) {
        return getRootView(activity);
    }

    public static View rootViewOf(Activity activity) {
        return getRootView(activity);
    }

    public static View getRootLayout(Activity activity) {
        return getRootView(activity);
    }

    public static View getContentView(Activity activity) {
        return getRootView(activity);
    }

    public static View getLoadingView(Activity activity) {
        return getRootView(activity);
    }

    public static View findLoadingView(Activity activity) {
        return getRootView(activity);
    }

    public static View getProgressView(Activity activity) {
        return getRootView(activity);
    }

    public static View getLoadingDialog(Activity activity) {
        return getRootView(activity);
    }

    public static View getToolbar(Activity activity) {
        return getRootView(activity);
    }

    public static void setBackVisible(View toolbar, boolean visible) {
        // The toolbar must contain R.id.img_backToolbar; setVisible does not accept a missing
        // view.
        setVisible(toolbar.findViewById(R.id.img_backToolbar), visible);
    }

    public static void setActionVisible(View toolbar, boolean visible) {
        setVisible(toolbar.findViewById(R.id.txt_toolbarAction), visible);
    }

    /**
     * Shows or hides the view with the id: the given view itself or the one inside it (a screen,
     * sheet or row that has no such view is left as it is).
     */
    static void showPart(View view, int id, boolean visible) {
        // View.findViewById checks the view's own id before its descendants, so both cases are
        // found; a null view or an absent id does nothing.
        View part = view == null ? null : view.findViewById(id);
        if (part != null) setVisible(part, visible);
    }

    /** Shows or hides the loading view (R.id.li_loading) of the screen or sheet given. */
    public static void setLoading(View view, boolean loading) {
        // Core of the loading aliases below, each of which only forwards its flag; hideProgress is
        // the one that inverts it.
        showPart(view, R.id.li_loading, loading);
    }

    public static void showLoading(View view, boolean loading) {
        setLoading(view, loading);
    }

    public static void setProgress(View view, boolean loading) {
        setLoading(view, loading);
    }

    public static void setLoadingVisible(View view, boolean loading) {
        setLoading(view, loading);
    }

    public static void showProgress(View view, boolean loading) {
        setLoading(view, loading);
    }

    public static void hideProgress(View view, boolean hide) {
        // Inverted: hide true hides the loading view.
        setLoading(view, !hide);
    }

    public static void toggleLoading(View view, boolean loading) {
        setLoading(view, loading);
    }

    public static void toggleProgress(View view, boolean loading) {
        setLoading(view, loading);
    }

    public static void setPageLoading(View view, boolean loading) {
        setLoading(view, loading);
    }

    public static void showPageLoading(View view, boolean loading) {
        setLoading(view, loading);
    }

    public static void setProgressVisible(View view, boolean loading) {
        setLoading(view, loading);
    }

    public static void setProgressLoading(View view, boolean loading) {
        setLoading(view, loading);
    }

    public static void setSubmitLoading(View view, boolean loading) {
        setLoading(view, loading);
    }

    public static void showSubmitLoading(View view, boolean loading) {
        setLoading(view, loading);
    }

    public static void setSubmitting(View view, boolean loading) {
        setLoading(view, loading);
    }

    public static void setButtonLoading(View view, boolean loading) {
        setLoading(view, loading);
    }

    public static void setContentLoading(View view, boolean loading) {
        setLoading(view, loading);
    }

    public static void setContentVisible(View view, boolean loading) {
        setLoading(view, loading);
    }

    public static void setOverlayLoading(View view, boolean loading) {
        setLoading(view, loading);
    }

    public static void setFullLoadingVisible(View view, boolean loading) {
        setLoading(view, loading);
    }

    public static void setListLoading(View view, boolean loading) {
        setLoading(view, loading);
    }

    public static void showListProgress(View view, boolean loading) {
        setLoading(view, loading);
    }

    public static void setViewLoading(View view, boolean loading) {
        setLoading(view, loading);
    }

    public static void setShimmerVisible(View view, boolean loading) {
        setLoading(view, loading);
    }

    public static void initLoadingView(View view, Activity activity) {
        // Always shows the loading view; the activity is not read.
        setLoading(view, true);
    }

    /** Pull-to-refresh: the swipe indicator (R.id.swipeRefresh) and the loading view. */
    public static void setRefreshing(View view, boolean refreshing) {
        // Only a SwipeRefreshLayout under that id is driven, and the loading view follows the same
        // flag either way; the view itself must not be null.
        View swipe = view.findViewById(R.id.swipeRefresh);
        if (swipe instanceof SwipeRefreshLayout) ((SwipeRefreshLayout) swipe).setRefreshing(refreshing);
        setLoading(view, refreshing);
    }

    /** Shows or hides the load-more row (R.id.li_load_more) under a list. */
    public static void setLoadMoreLoading(View view, boolean loading) {
        // Same look-up rule as setLoading, for the load-more row.
        showPart(view, R.id.li_load_more, loading);
    }

    public static void setLoadMoreVisible(View view, boolean loading) {
        setLoadMoreLoading(view, loading);
    }

    public static void showLoadMoreProgress(View view, boolean loading) {
        setLoadMoreLoading(view, loading);
    }

    public static void setLoadMore(View view, boolean loading) {
        setLoadMoreLoading(view, loading);
    }

    /** Shows or hides the empty-list view (R.id.li_empty). */
    public static void setEmptyViewVisible(View view, boolean visible) {
        // Same look-up rule as setLoading, for the empty-list view.
        showPart(view, R.id.li_empty, visible);
    }

    public static void toggleNoResult(View view, boolean visible) {
        setEmptyViewVisible(view, visible);
    }

    public static void showNoSearchResult(View view, boolean visible) {
        setEmptyViewVisible(view, visible);
    }

    /** Fills the empty-list view: title, description and picture. */
    public static void setupEmptyView(View root, String title, String description, int imageRes) {
        // Each of the three views is optional; an empty title or description hides its view.
        TextView titleView = root.findViewById(R.id.txt_emptyTitle);
        TextView descriptionView = root.findViewById(R.id.txt_emptyDescription);
        ImageView image = root.findViewById(R.id.img_empty_list);
        if (titleView != null) setTextOrHide(titleView, title);
        if (descriptionView != null) setTextOrHide(descriptionView, description);
        if (image != null) image.setImageResource(imageRes);
    }

    public static void showEmptyState(View root, String title, String description, int imageRes) {
        // The content is filled before the empty view is shown.
        setupEmptyView(root, title, description, imageRes);
        setEmptyViewVisible(root, true);
    }

    /** The empty view with a button (R.id.txt_emptyButton) that runs the action. */
    public static void showEmptyState(View root, String title, String description, String buttonText, int imageRes, ButtonAction action) {
        showEmptyState(root, title, description, imageRes);
        setupEmptyViewButton(root, action, buttonText);
    }

    public static void setupEmptyList(View root, String title, String description, String buttonText, int imageRes, ButtonAction action) {
        setupEmptyView(root, title, description, imageRes);
        setupEmptyViewButton(root, action, buttonText);
    }

    public static void setupEmptyViewButton(View root, ButtonAction action, String text) {
        TextView button = root.findViewById(R.id.txt_emptyButton);
        // Layouts without the button are left alone; an empty text hides the button, but its click
        // is wired anyway.
        if (button == null) return;
        setTextOrHide(button, text);
        // The action is wrapped in ModalCancelClickListener, as in every ButtonAction wiring of
        // this class.
        button.setOnClickListener(new ModalCancelClickListener(action));
    }

    /** The send-again button shows when the timer (R.id.li_timer row) is not running. */
    public static void showTimer(boolean running, View resendButton, View timerLayout) {
        // Exactly one of the two shows: the timer row while running, the resend button otherwise.
        setVisible(timerLayout, running);
        setVisible(resendButton, !running);
    }

    public static void setTimerVisible(boolean running, View resendButton, View timerLayout) {
        showTimer(running, resendButton, timerLayout);
    }

    // ---------------------------------------------------------------- toolbar, sheet titles, buttons

    /** The toolbar in root (or the activity's): title, and a back button shown when asked. */
    public static void setupToolbar(Activity activity, View root, String title, int iconRes, boolean showBack) {
        // A null root falls back to the activity's content view.
        View toolbar = root != null ? root : getRootView(activity);
        TextView titleView = toolbar.findViewById(R.id.txt_toolbarTitle);
        // A null title keeps the layout's own text.
        if (titleView != null && title != null) titleView.setText(title);
        ImageView back = toolbar.findViewById(R.id.img_backToolbar);
        if (back != null) {
            setVisible(back, showBack);
            // iconRes 0 keeps the layout's own back icon.
            if (iconRes != 0) back.setImageResource(iconRes);
            // The click is wired even when the button is hidden.
            back.setOnClickListener(v -> activity.onBackPressed());
        }
    }

    public static void setupToolbar(Activity activity, View root, String title, int iconRes, Boolean showBack) {
        // Null counts as false.
        setupToolbar(activity, root, title, iconRes, showBack != null && showBack);
    }

    public static void setupHeader(Activity activity, View root, String title, int iconRes, Boolean showBack) {
        setupToolbar(activity, root, title, iconRes, showBack);
    }

    /** A tab's toolbar: its back button goes back in the activity. */
    public static void setupToolbar(View root, Activity activity) {
        // No title, the layout's own icon, and the back button shown.
        setupToolbar(activity, root, null, 0, true);
    }

    public static void setupHeader(View root, Activity activity) {
        setupToolbar(root, activity);
    }

    public static void setupAppBar(View root, Activity activity) {
        setupToolbar(root, activity);
    }

    public static void setupNavigation(View root, Activity activity) {
        setupToolbar(root, activity);
    }

    public static void setupPage(View root, Activity activity) {
        setupToolbar(root, activity);
    }

    public static void initView(View root, Activity activity) {
        setupToolbar(root, activity);
    }

    /** A sheet's title bar: the title, and the close button (R.id.img_backToolbar) dismisses it. */
    public static void setupToolbar(Dialog dialog, View root, String title) {
        TextView titleView = root.findViewById(R.id.txt_toolbarTitle);
        // The title is set as given, so null clears it.
        if (titleView != null) titleView.setText(title);
        View close = root.findViewById(R.id.img_backToolbar);
        // A null dialog leaves the close button unwired.
        if (close != null && dialog != null) close.setOnClickListener(v -> dialog.dismiss());
    }

    public static void setSheetTitle(Dialog dialog, View root, String title) {
        setupToolbar(dialog, root, title);
    }

    public static void setupDialogTitle(Dialog dialog, View root, String title) {
        setupToolbar(dialog, root, title);
    }

    public static void setBottomSheetTitle(Dialog dialog, View root, String title) {
        setupToolbar(dialog, root, title);
    }

    public static void setupSheetToolbar(Dialog dialog, View root, String title) {
        setupToolbar(dialog, root, title);
    }

    public static void setupDialog(Dialog dialog, View root, String title) {
        setupToolbar(dialog, root, title);
    }

    public static void setDialogTitle(Dialog dialog, View root, String title) {
        setupToolbar(dialog, root, title);
    }

    /** The toolbar's action text (R.id.txt_toolbarAction) runs the action. */
    public static void setToolbarAction(View root, ButtonAction action, String text) {
        TextView button = root.findViewById(R.id.txt_toolbarAction);
        if (button == null) return;
        // Made visible whatever the layout says; a layout without the view is left alone.
        button.setVisibility(View.VISIBLE);
        button.setText(text);
        button.setOnClickListener(new ModalCancelClickListener(action));
    }

    /** The screen's or sheet's main button. */
    static TextView submitButton(View root) {
        // Null when the layout has no such id; setupBottomButton and the View.OnClickListener form
        // of setupAddButton use the result without a check.
        return root.findViewById(R.id.txt_submit);
    }

    /** The screen's bottom button (R.id.txt_submit): text, background, and the action on click. */
    public static void setupBottomButton(String text, Activity activity, View root, int backgroundRes, ButtonAction action) {
        // backgroundRes replaces the button's whole background; a null root falls back to the
        // content view.
        TextView button = submitButton(root != null ? root : getRootView(activity));
        button.setText(text);
        button.setBackgroundResource(backgroundRes);
        button.setOnClickListener(new ModalCancelClickListener(action));
    }

    public static void setupSubmitButton(String text, Activity activity, View root, int backgroundRes, ButtonAction action) {
        setupBottomButton(text, activity, root, backgroundRes, action);
    }

    public static void setupConfirmButton(String text, Activity activity, View root, int backgroundRes, ButtonAction action) {
        setupBottomButton(text, activity, root, backgroundRes, action);
    }

    public static void setupFooterButton(String text, Activity activity, View root, int backgroundRes, ButtonAction action) {
        setupBottomButton(text, activity, root, backgroundRes, action);
    }

    public static void setupButton(String text, Activity activity, View root, int backgroundRes, ButtonAction action) {
        setupBottomButton(text, activity, root, backgroundRes, action);
    }

    public static void showSaveButton(String text, Activity activity, View root, int backgroundRes, ButtonAction action) {
        setupBottomButton(text, activity, root, backgroundRes, action);
    }

    public static void showConfirmDialog(String text, Activity activity, View root, int backgroundRes, ButtonAction action) {
        setupBottomButton(text, activity, root, backgroundRes, action);
    }

    public static void setSubmitButton(View root, ButtonAction action, String text) {
        setupAddButton(root, action, text);
    }

    public static void setupSubmitButton(View root, ButtonAction action, String text) {
        setupAddButton(root, action, text);
    }

    public static void setupActionButton(String text, Activity activity, View root, int backgroundRes, ButtonAction action) {
        // Wires the toolbar action text; activity and backgroundRes are not read.
        setToolbarAction(root, action, text);
    }

    /** The add button of a list or sheet (R.id.txt_addButton where the layout has one beside its confirm button, else
     *  R.id.txt_submit): its label, and the action on click. */
    public static void setupAddButton(View root, ButtonAction action, String text) {
        // Tries R.id.txt_addButton, then R.id.txt_submit, then R.id.submitButton; if none exists,
        // the next line throws.
        TextView button = root.findViewById(R.id.txt_addButton);
        if (button == null) button = submitButton(root);
        if (button == null) button = root.findViewById(R.id.submitButton); // the city sheet's confirm button
        button.setVisibility(View.VISIBLE);
        // A null text keeps the layout's label.
        if (text != null) button.setText(text);
        button.setOnClickListener(new ModalCancelClickListener(action));
    }

    public static void setupAddButton(View root, View.OnClickListener listener, String text) {
        // Only R.id.txt_submit is tried here, and the listener is set as given, without wrapping.
        TextView button = submitButton(root);
        button.setVisibility(View.VISIBLE);
        if (text != null) button.setText(text);
        button.setOnClickListener(listener);
    }

    public static void setupAddButton(View root, String text, ButtonAction action) {
        setupAddButton(root, action, text);
    }

    public static void setupAddOption(View root, String text, ButtonAction action) {
        setupAddButton(root, action, text);
    }

    public static void setupFab(View root, ButtonAction action, String text) {
        setupAddButton(root, action, text);
    }

    public static void setupFloatingButton(View root, ButtonAction action, String text) {
        setupAddButton(root, action, text);
    }

    public static void setupFloatingButton(View root, View.OnClickListener listener, String text) {
        setupAddButton(root, listener, text);
    }

    public static void setupBottomButton(View root, ButtonAction action, String text) {
        setupAddButton(root, action, text);
    }

    /** The scroll-to-top button shows once the list has scrolled past the given item. */
    public static void handleScrollToTop(View button, RecyclerView list, AppBarLayout appBar, int threshold) {
        RecyclerView.LayoutManager manager = list.getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager, so grids work too; any other manager
        // reads as position 0 and hides the button.
        int first = manager instanceof LinearLayoutManager ? ((LinearLayoutManager) manager).findFirstVisibleItemPosition() : 0;
        // With threshold 5, the button shows once item 6 or later is the first visible one.
        boolean show = first > threshold;
        setVisible(button, show);
        // The listener is set anew on each call while shown; a tap jumps to the first item at once
        // and expands the app bar if one was given.
        if (show) button.setOnClickListener(v -> {
            list.scrollToPosition(0);
            if (appBar != null) appBar.setExpanded(true);
        });
    }

    public static void setupScrollToTop(View button, RecyclerView list, AppBarLayout appBar, int threshold) {
        handleScrollToTop(button, list, appBar, threshold);
    }

    public static void toggleScrollButton(View button, RecyclerView list, AppBarLayout appBar, int threshold) {
        handleScrollToTop(button, list, appBar, threshold);
    }

    public static void updateScrollToTopButton(View button, RecyclerView list, AppBarLayout appBar, int threshold) {
        handleScrollToTop(button, list, appBar, threshold);
    }

    /** A touch outside the inputs hides the keyboard. */
    public static void setupKeyboardDismiss(View root) {
        // Returning false leaves the touch unconsumed, so the root still handles it.
        root.setOnTouchListener((v, event) -> {
            hideKeyboard(v);
            return false;
        });
    }

    public static void setupRootView(View root) {
        setupKeyboardDismiss(root);
    }

    public static void setupRootView(View root, Activity activity) {
        setupKeyboardDismiss(root);
    }

    /** A one-column list, vertical (1) or horizontal (0). */
    public static void setLinearLayout(int orientation, RecyclerView list) {
        // RecyclerView.VERTICAL is 1 and HORIZONTAL 0; items are never laid out reversed.
        list.setLayoutManager(new LinearLayoutManager(list.getContext(), orientation, false));
    }

    public static void setLinearLayout(RecyclerView list) {
        setLinearLayout(RecyclerView.VERTICAL, list);
    }

    public static void setupListView(View root, boolean loading) {
        setLoading(root, loading);
    }

    // ---------------------------------------------------------------- lists and adapters

    /** Adds the items (if any) to the list the adapter shows, and refreshes it. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void addAllAndNotify(RecyclerView.Adapter adapter, List target, Collection items) {
        // target must be the list the adapter reads; null items only refresh. notifyDataSetChanged
        // redraws every row, not only the added ones.
        if (items != null) target.addAll(items);
        adapter.notifyDataSetChanged();
    }

    @SuppressWarnings("rawtypes")
    public static void addItems(RecyclerView.Adapter adapter, List target, Collection items) {
        addAllAndNotify(adapter, target, items);
    }

    @SuppressWarnings("rawtypes")
    public static void appendItems(RecyclerView.Adapter adapter, List target, Collection items) {
        addAllAndNotify(adapter, target, items);
    }

    @SuppressWarnings("rawtypes")
    public static void addAllItems(RecyclerView.Adapter adapter, List target, Collection items) {
        addAllAndNotify(adapter, target, items);
    }

    /** Replaces the list the adapter shows with the items, and refreshes it. */
    @SuppressWarnings("rawtypes")
    public static void replaceItems(RecyclerView.Adapter adapter, List target, Collection items) {
        // Cleared first, so null items leave the list empty.
        target.clear();
        addAllAndNotify(adapter, target, items);
    }

    @SuppressWarnings("rawtypes")
    public static void fillAdapter(RecyclerView.Adapter adapter, List target, Collection items) {
        replaceItems(adapter, target, items);
    }

    @SuppressWarnings("rawtypes")
    public static void fillItems(RecyclerView.Adapter adapter, List target, Collection items) {
        replaceItems(adapter, target, items);
    }

    @SuppressWarnings("rawtypes")
    public static void fillList(RecyclerView.Adapter adapter, List target, Collection items) {
        replaceItems(adapter, target, items);
    }

    @SuppressWarnings("rawtypes")
    public static void fillPaymentMethods(RecyclerView.Adapter adapter, List target, Collection items) {
        replaceItems(adapter, target, items);
    }

    @SuppressWarnings("rawtypes")
    public static void updateItems(RecyclerView.Adapter adapter, List target, Collection items) {
        replaceItems(adapter, target, items);
    }

    @SuppressWarnings("rawtypes")
    public static void updateAdapter(RecyclerView.Adapter adapter, List target, Collection items) {
        replaceItems(adapter, target, items);
    }

    @SuppressWarnings("rawtypes")
    public static void refreshItems(RecyclerView.Adapter adapter, List target, Collection items) {
        replaceItems(adapter, target, items);
    }

    /** A copy of the object made through its Parcelable form. */
    @SuppressWarnings("unchecked")
    public static <T extends Parcelable> T deepCopy(T source) {
        if (source == null) return null;
        // Writing, then rewinding with setDataPosition(0), lets readParcelable build a new object
        // from the same bytes through the class's CREATOR, found with the source's class loader;
        // the parcel is recycled in finally even when reading throws.
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeParcelable(source, 0);
            parcel.setDataPosition(0);
            return (T) parcel.readParcelable(source.getClass().getClassLoader());
        } finally {
            parcel.recycle();
        }
    }

    public static <T extends Parcelable> T copyMediaFile(T source) {
        return deepCopy(source);
    }

    public static <T extends Parcelable> T copyOffer(T source) {
        return deepCopy(source);
    }

    public static <T extends Parcelable> T copyParcelable(T source) {
        return deepCopy(source);
    }

    public static <T extends Parcelable> T cloneAddress(T source) {
        return deepCopy(source);
    }

    public static <T extends Parcelable> T unwrap(T source) {
        return deepCopy(source);
    }

    /** A list of copies of the items. */
    public static <T extends Parcelable> ArrayList<T> copyList(List<T> items) {
        // A null list throws; a null item becomes a null entry.
        ArrayList<T> copy = new ArrayList<>();
        for (T item : items) copy.add(deepCopy(item));
        return copy;
    }

    /** True when the two profiles differ in what they hold. */
    public static boolean hasProfileChanged(Object before, Object after) {
        return hasChanged(before, after);
    }

    /** True when the two values differ field by field (compared as their JSON form). */
    public static boolean hasChanged(Object before, Object after) {
        // Gson writes the declared fields and skips transient and static ones, so those never
        // count as changes; two nulls both give "null" and compare as unchanged, and objects of
        // different classes with matching fields also compare equal.
        com.google.gson.Gson gson = new com.google.gson.Gson();
        return !gson.toJson(before).equals(gson.toJson(after));
    }

    // ---------------------------------------------------------------- messages, keyboard, intents

    public static void showToast(Context context, String message) {
        // Short duration; all the message aliases below end here.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(View view, String message) {
        showToast(view.getContext(), message);
    }

    public static void showMessage(Context context, String message) {
        showToast(context, message);
    }

    public static void showError(Context context, String message) {
        showToast(context, message);
    }

    public static void showErrorToast(Context context, String message) {
        showToast(context, message);
    }

    public static void showMessageDialog(Context context, String message) {
        showToast(context, message);
    }

    public static void showPopup(Context context, String message) {
        showToast(context, message);
    }

    /** The message for an action that the licence or the user's permissions do not allow. */
    public static String noAccessMessage() {
        return getString(R.string.noAccessMessage);
    }

    public static void showErrorToast(Context context) {
        showToast(context, getString(R.string.errorToConnectServerToast));
    }

    public static void showDefaultError(Context context) {
        showErrorToast(context);
    }

    public static void showNetworkError(Context context) {
        showToast(context, getString(R.string.noInternetConnection));
    }

    /** An empty answer: the error toast, and the screen closes. */
    public static void handleNullResponse(Activity activity) {
        handleMissingData(activity);
    }

    /** Clears the search field and hides the keyboard. */
    public static void clearSearch(Activity activity, EditText input) {
        // Setting "" fires the field's text watchers before the keyboard hides.
        input.setText("");
        hideKeyboard(activity);
    }

    /** The input's error text (a TextView under it) shows the message. */
    public static void showInputError(View input, TextView errorText, String message) {
        // The error text is optional; the input is marked selected, and hideInputError undoes
        // both.
        if (errorText != null) {
            errorText.setText(message);
            errorText.setVisibility(View.VISIBLE);
        }
        input.setSelected(true);
    }

    public static void showFieldError(View input, TextView errorText, String message) {
        showInputError(input, errorText, message);
    }

    public static void showError(View input, TextView errorText, String message) {
        showInputError(input, errorText, message);
    }

    public static void hideInputError(View input, TextView errorText) {
        if (errorText != null) errorText.setVisibility(View.GONE);
        input.setSelected(false);
    }

    public static void clearError(View input, TextView errorText) {
        hideInputError(input, errorText);
    }

    public static void addTextWatcher(EditText input, TextWatcher watcher) {
        input.addTextChangedListener(watcher);
    }

    public static void addTextChangeListener(EditText input, TextWatcher watcher) {
        addTextWatcher(input, watcher);
    }

    public static void addTextListener(EditText input, TextWatcher watcher) {
        addTextWatcher(input, watcher);
    }

    public static void setTextChangeListener(EditText input, TextWatcher watcher) {
        addTextWatcher(input, watcher);
    }

    /** Focuses the input and opens the keyboard for it. */
    public static void showKeyboard(FragmentActivity activity, EditText input) {
        // Focus is taken at once; the keyboard request is posted to the input's queue, so
        // ShowKeyboardRunnable runs after the current work.
        input.requestFocus();
        input.post(new ShowKeyboardRunnable(activity, input));
    }

    public static void focusInput(FragmentActivity activity, EditText input) {
        showKeyboard(activity, input);
    }

    public static void focusEditText(FragmentActivity activity, EditText input) {
        showKeyboard(activity, input);
    }

    public static void showKeyboard(View view) {
        // This form asks the input method at once, with no posting.
        view.requestFocus();
        ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, 0);
    }

    public static void hideKeyboard(Activity activity) {
        // With no focused view, the content view's window token is used.
        View focus = activity.getCurrentFocus();
        hideKeyboard(focus != null ? focus : getRootView(activity));
    }

    static void hideKeyboard(View view) {
        ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void copyText(Context context, String text) {
        // Replaces the clipboard's current content, under the label "text".
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    public static void copyToClipboard(Context context, String text) {
        copyText(context, text);
    }

    public static void shareText(Context context, String text) {
        // A chooser with no title; the context starts it as given.
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, null));
    }

    public static void shareLink(Context context, String text) {
        shareText(context, text);
    }

    /** Opens the link in the browser; a link without a scheme gets http://. */
    public static void openUrl(Context context, String url) {
        // Null or empty links do nothing.
        if (!isNotEmpty(url)) return;
        if (!url.startsWith("http://") && !url.startsWith("https://")) url = "http://" + url;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // A context that is no activity needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openLink(Context context, String url) {
        openUrl(context, url);
    }

    public static void openLink(String url) {
        openUrl(MyApplication.appContext, url);
    }

    public static void callPhone(Context context, String phone) {
        // ACTION_DIAL only fills in the dialer, so no call permission is needed; the number is
        // used as given.
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    public static void callNumber(Context context, String phone) {
        callPhone(context, phone);
    }

    public static void finishActivity(Activity activity) {
        // Only a live activity is finished, so repeated or late calls do nothing.
        if (isActivityAlive(activity)) activity.finish();
    }

    public static void applyExitTransition(Activity activity) {
        finishActivity(activity);
    }

    public static void startMainActivity(Context context) {
        // NEW_TASK with CLEAR_TASK drops every activity below, so back does not lead to the old
        // screens.
        context.startActivity(new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    /** Starts the app again from the splash screen (the server asked for it). */
    public static void restartApp(Context context) {
        context.startActivity(new Intent(context, SplashScreenActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    /** Puts the fragment into the container, on the back stack when asked. */
    public static void replaceFragment(int containerId, Bundle args, Fragment fragment, FragmentManager manager, String tag, boolean addToBackStack) {
        // Null args keep any arguments the fragment already has.
        if (args != null) fragment.setArguments(args);
        androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction().replace(containerId, fragment, tag);
        if (addToBackStack) transaction.addToBackStack(tag);
        // commit throws IllegalStateException when called after the manager has saved its state.
        transaction.commit();
    }

    public static void loadFragment(int containerId, Bundle args, Fragment fragment, FragmentManager manager, String tag, boolean addToBackStack) {
        replaceFragment(containerId, args, fragment, manager, tag, addToBackStack);
    }

    public static void showFragment(int containerId, Bundle args, Fragment fragment, FragmentManager manager, String tag, boolean addToBackStack) {
        replaceFragment(containerId, args, fragment, manager, tag, addToBackStack);
    }

    public static void addFragment(int containerId, Bundle args, Fragment fragment, FragmentManager manager, String tag, boolean addToBackStack) {
        if (args != null) fragment.setArguments(args);
        // add stacks the fragment over what the container already shows, unlike replace.
        androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction().add(containerId, fragment, tag);
        if (addToBackStack) transaction.addToBackStack(tag);
        transaction.commit();
    }

    // ---------------------------------------------------------------- activity state

    public static boolean isActivityAlive(Activity activity) {
        // Null counts as not alive.
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static boolean isActive(Activity activity) {
        return isActivityAlive(activity);
    }

    public static boolean isAlive(Activity activity) {
        return isActivityAlive(activity);
    }

    public static boolean isActivityValid(Activity activity) {
        return isActivityAlive(activity);
    }

    public static boolean canStartActivity(Activity activity) {
        return isActivityAlive(activity);
    }

    /** A second click within a second of the last one is ignored. */
    public static boolean isClickBlocked() {
        // elapsedRealtime keeps counting through sleep and ignores wall-clock changes.
        long now = SystemClock.elapsedRealtime();
        // Clicks at 10,000 ms and 10,600 ms: 600 is below 1000, so the second is blocked and
        // lastClickTime stays 10,000; a click at 11,000 ms passes, since 1000 is not below 1000.
        if (now - lastClickTime < 1000) return true;
        lastClickTime = now;
        return false;
    }

    // ---------------------------------------------------------------- requests

    /** Base URL: the system property gartetia.base_url, else the base_url string resource. */
    public static Retrofit.Builder getRetrofitBuilder(OkHttpClient client) {
        // When the system property is set it wins; otherwise the base_url resource is used.
        String baseUrl = System.getProperty("gartetia.base_url", MyApplication.appContext.getString(R.string.base_url));
        // Retrofit picks the main thread by itself only on a Dalvik VM; this holds under any host.
        return new Retrofit.Builder().baseUrl(baseUrl).client(client).addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post);
    }

    /**
     * Runs the call; retrofit hands the response to the callback on the main thread. A
     * BaseCallback gets the screen (for its error dialogs) and whether an error closes it.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void enqueue(Call call, Callback callback, Object host, boolean finishOnError) {
        // Only a BaseCallback gets the host and the flag; any other Callback is enqueued as it is.
        if (callback instanceof BaseCallback) {
            BaseCallback baseCallback = (BaseCallback) callback;
            // A View host gives its context; any other host is used as it is.
            Object context = host instanceof View ? ((View) host).getContext() : host;
            // Only a FragmentActivity is handed over, so a plain Activity or another host leaves
            // the callback's fragment as it was.
            if (context instanceof FragmentActivity) baseCallback.fragment = (FragmentActivity) context;
            // Set for every BaseCallback, whatever the host.
            baseCallback.finishOnError = finishOnError;
        }
        call.enqueue(callback);
    }

    @SuppressWarnings("rawtypes")
    public static void callApi(Call call, Callback callback, Object host, boolean finishOnError) {
        enqueue(call, callback, host, finishOnError);
    }

    @SuppressWarnings("rawtypes")
    public static void executeCall(Call call, Callback callback, Object host, boolean finishOnError) {
        enqueue(call, callback, host, finishOnError);
    }

    @SuppressWarnings("rawtypes")
    public static void enqueueCall(Call call, Callback callback, Object host, boolean finishOnError) {
        enqueue(call, callback, host, finishOnError);
    }

    @SuppressWarnings("rawtypes")
    public static void execute(Call call, Callback callback, Object host, boolean finishOnError) {
        enqueue(call, callback, host, finishOnError);
    }

    @SuppressWarnings("rawtypes")
    public static void enqueueRequest(Call call, Callback callback, Object host, boolean finishOnError) {
        enqueue(call, callback, host, finishOnError);
    }

    @SuppressWarnings("rawtypes")
    public static void executeRequest(Call call, Callback callback, Object host, boolean finishOnError) {
        enqueue(call, callback, host, finishOnError);
    }

    @SuppressWarnings("rawtypes")
    public static void sendRequest(Call call, Callback callback, Object host, boolean finishOnError) {
        enqueue(call, callback, host, finishOnError);
    }

    @SuppressWarnings("rawtypes")
    public static void request(Object host, Callback callback, Call call, boolean finishOnError) {
        enqueue(call, callback, host, finishOnError);
    }

    /**
     * The form the screens call: the outcome goes to an app.api.ApiCallback through ApiCallbackAdapter.
     */
    public static void request(Object host, app.api.ApiCallback callback, Call call, boolean finishOnError) {
        // ApiCallbackAdapter wraps the ApiCallback as the Callback for the same enqueue path.
        enqueue(call, new app.api.ApiCallbackAdapter(callback), host, finishOnError);
    }

    /** Cancels each call that was started. */
    @SuppressWarnings("rawtypes")
    public static void cancel(Call... calls) {
        // Null entries, such as calls never started, are skipped; no arguments cancels nothing.
        for (Call call : calls) {
            if (call != null) call.cancel();
        }
    }

    @SuppressWarnings("rawtypes")
    public static void cancelCalls(Call... calls) {
        cancel(calls);
    }

    @SuppressWarnings("rawtypes")
    public static void cancelRequest(Call... calls) {
        cancel(calls);
    }

    @SuppressWarnings("rawtypes")
    public static void cancelCall(Call... calls) {
        cancel(calls);
    }

    /** Key seed for DecryptingInterceptor: derived only from the id it is given (no secret). */
    public static String deriveKeySeed(String trackingId) {
        return trackingId == null ? "" : trackingId;
    }

    // ---------------------------------------------------------------- login, user, licence

    public static SharedPreferences userPrefs() {
        // The private USER_DATA file holds the user from saveUser and the licence keys from
        // saveStoreConfig; logout and openRegistration clear it.
        return MyApplication.appContext.getSharedPreferences("USER_DATA", Context.MODE_PRIVATE);
    }

    /** Adding records needs the licence (bought or trial). */
    public static boolean isLoggedIn() {
        // Checks only the licence through hasAccess, not any stored user.
        return hasAccess();
    }

    public static boolean isLoggedIn(Activity activity) {
        return isActivityAlive(activity);
    }

    /** Stores the user as the app reads it back (SubscriptionManager.getUser). */
    public static void saveUser(User user) {
        // apply writes to disk in the background, while reads in this process see the new values
        // at once.
        userPrefs().edit()
                .putInt("ID", user.getId())
                .putString("FULL_NAME", user.getFullName())
                .putString("PHONE_NUMBER", user.getPhone())
                .putBoolean("IS_SUSPENDED", user.isSuspended())
                .putBoolean("IS_OWNER", user.isOwner())
                .apply();
        // The permissions table is emptied and refilled, so a user without a permissions list
        // leaves it empty.
        app.database.dao.ArrayListTableDao permissions = MyApplication.database.arrayListTableDao();
        permissions.deleteAll();
        if (user.getPermissions() != null) permissions.insertAll(user.getPermissions());
        // Store settings that come with the user are saved through saveStoreConfig as well.
        if (user.getStore() != null) saveStoreConfig(user.getStore());
    }

    /** A seller is an employee of the store: the owner alone is no seller. */
    public static boolean isSeller() {
        return !new SubscriptionManager().getUser().isOwner();
    }

    public static boolean isEmployee() {
        return isSeller();
    }

    public static boolean isRestricted() {
        return new SubscriptionManager().getUser().isSuspended();
    }

    /** The owner has every permission; an employee the active ones stored with the user. */
    public static boolean hasPermission(String permission) {
        // The owner gets true for any permission. For an employee each stored entry is read as a
        // ContentBlock, and the first whose type equals the permission and is active grants it; a
        // permission with only inactive entries is denied.
        if (!isSeller()) return true;
        for (Object item : MyApplication.database.arrayListTableDao().getData()) {
            com.gartetia.android.model.ContentBlock block = (com.gartetia.android.model.ContentBlock) item;
            if (permission.equals(block.getType()) && block.isActive()) return true;
        }
        return false;
    }

    public static boolean hasPermission() {
        return hasAccess();
    }

    /** Clears the login and opens the login screen. */
    public static void logout(Context context) {
        // Clears the preferences with user and licence, the static store settings and both tables,
        // then opens login as a fresh task; other cached look-ups stay.
        userPrefs().edit().clear().apply();
        storeConfig = null;
        MyApplication.database.storeDataDao().deleteAll();
        MyApplication.database.arrayListTableDao().deleteAll();
        context.startActivity(new Intent(context, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    public static void logout() {
        logout(MyApplication.appContext);
    }

    public static void logoutUser(Context context) {
        logout(context);
    }

    /** The registration screen (login) for the phone number given. */
    public static void openRegistration(Activity activity, String phone) {
        // Clears the preferences only, leaving the database tables; the phone goes to the login
        // screen as the "phoneNumber" extra.
        userPrefs().edit().clear().apply();
        activity.startActivity(new Intent(activity, LoginActivity.class).putExtra("phoneNumber", phone)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    /** The licence status that the server last sent ("PURCHASED" for a bought licence). */
    public static boolean hasActiveSubscription() {
        // Only the exact "PURCHASED" status counts; a missing status is false.
        return "PURCHASED".equals(new SubscriptionManager().getLicenseInfo().getLicenseStatus());
    }

    /** A demo licence that has not expired. */
    public static boolean hasTrialAccess() {
        com.gartetia.android.model.License license = new SubscriptionManager().getLicenseInfo();
        // A DEMO status counts only while its expired flag is false.
        return "DEMO".equals(license.getLicenseStatus()) && !license.isDemoLicenseExpired();
    }

    public static boolean isDemo() {
        return "DEMO".equals(new SubscriptionManager().getLicenseInfo().getLicenseStatus());
    }

    public static boolean hasLicence() {
        return hasActiveSubscription();
    }

    public static boolean isPlanActive() {
        return new SubscriptionManager().getLicenseInfo().hasPremiumLicenseAndPremiumService();
    }

    public static boolean hasAccess() {
        // True for a bought licence or an unexpired demo; any other status, or an expired demo, is
        // false.
        return hasActiveSubscription() || hasTrialAccess();
    }

    public static boolean canRenewSubscription() {
        // Offered whenever the licence is not bought, demo included.
        return !hasActiveSubscription();
    }

    // ---------------------------------------------------------------- store settings

    /**
     * Keeps the store settings that the server sent: the store's own data (storeNecessaryData
     * table) for the screens that read it, the licence in USER_DATA for the licence checks.
     */
    public static void saveStoreConfig(StoreConfig config) {
        // The static copy is set before the table write; isWebsiteDataFilled and
        // isProductLinkEnabled read it.
        storeConfig = config;
        StoreNecessaryData data = new StoreNecessaryData();
        data.id = config.getStoreId();
        com.gartetia.android.model.StoreProfile profile = config.getStoreSetting();
        // Each section that is null leaves the new row's defaults for its fields.
        if (profile != null) {
            data.doesRequiredFieldsCompleted = profile.isDoesRequiredFieldsCompleted();
            data.settingsCompleted = profile.isSettingsCompleted();
            data.paymentMethodsCompleted = profile.isPaymentMethodsCompleted();
            data.shippingMethodsCompleted = profile.isShippingMethodsCompleted();
            data.navbarSettingStatus = profile.getNavbarSettingStatus();
            data.unreadTicketsCount = profile.getUnreadTicketsCount();
        }
        com.gartetia.android.model.SmsSettings sms = config.getSmsSetting();
        if (sms != null) {
            data.smsCredit = sms.getSmsCredit();
            data.minSmsCredit = sms.getMinSmsCredit();
            data.warningSmsCredit = sms.getWarningSmsCredit();
            data.minSmsCreditPaymentAmount = sms.getMinSmsCreditPaymentAmount();
            data.maxSmsCreditPaymentAmount = sms.getMaxSmsCreditPaymentAmount();
            data.smsCreditStep = sms.getSmsStep();
            data.atLeastOneSmsSettingActivated = sms.isAtLeastOneSmsSettingActivated();
            data.sendProductSentSms = sms.isSendProductSentSms();
            data.sendInvoiceAcceptedSms = sms.isSendInvoiceAcceptedSms();
            data.sendProductPackingSms = sms.isSendProductPackingSms();
        }
        com.gartetia.android.model.InvoiceDetails general = config.getGeneralSetting();
        if (general != null) {
            if (general.getCurrency() != null) data.selectedCurrencyTitle = general.getCurrency().getTitle();
            if (general.getInvoiceUnit() != null) data.invoiceUnitId = general.getInvoiceUnit().getId();
        }
        com.gartetia.android.model.License license = config.getStoreLicense();
        if (license != null) {
            data.demoLicenseDaysLeftText = license.getDemoLicenseDaysLeftText();
            // Licence values are written only when the section is present, so a response without
            // one keeps the previous licence in USER_DATA.
            userPrefs().edit()
                    .putString("LICENSE_STATUS", license.getLicenseStatus())
                    .putBoolean("IS_DEMO_LICENSE_EXPIRED", license.isDemoLicenseExpired())
                    .putInt("SERVICE_PREMIUM_DAYS_LEFT", license.getServicePremiumDaysLeft())
                    .putString("SERVICE_PREMIUM_DAYS_LEFT_COLOR", license.getServicePremiumDaysLeftColor())
                    .putString("SERVICE_PREMIUM_DAYS_LEFT_BACKGROUND", getMediaUrl(license.getServicePremiumDaysLeftBackground()))
                    .putBoolean("HAS_PREMIUM_LICENSE_AND_PREMIUM_SERVICE", license.hasPremiumLicenseAndPremiumService())
                    .apply();
        }
        // The table keeps a single row: it is emptied before the new row is inserted.
        app.database.dao.StoreDataDao dao = MyApplication.database.storeDataDao();
        dao.deleteAll();
        dao.insert(data);
    }

    public static void saveStore(StoreConfig config) {
        saveStoreConfig(config);
    }

    /** The store's stored data; an empty one (nothing completed, no credit) before the first save. */
    public static StoreNecessaryData getAppSettings() {
        // When no row exists, a fresh default object is returned without being stored.
        StoreNecessaryData data = MyApplication.database.storeDataDao().getData();
        return data != null ? data : new StoreNecessaryData();
    }

    public static StoreNecessaryData getSettings() {
        return getAppSettings();
    }

    public static StoreNecessaryData getAppConstants() {
        return getAppSettings();
    }

    public static StoreNecessaryData getSmsCreditLimits() {
        return getAppSettings();
    }

    public static StoreNecessaryData getCreditInfo() {
        return getAppSettings();
    }

    public static StoreNecessaryData getSmsCredit() {
        return getAppSettings();
    }

    public static StoreNecessaryData getSession() {
        return getAppSettings();
    }

    /** The owner's settings tab (the last of five) carries the badge; employees get none. */
    public static int getBadgeItemIndex(Activity activity) {
        // Index 4 is the fifth item; -1 means no badge.
        return isSeller() ? -1 : 4;
    }

    /** The settings badge shows while unread tickets wait or the store setup is incomplete. */
    public static void initBadgeViews(Activity activity) {
        int index = getBadgeItemIndex(activity);
        View navigation = activity.findViewById(R.id.bottomNavigationView);
        if (index == -1 || navigation == null) return;
        // Child 0 of the navigation view is taken as its menu view, and that view's child at the
        // index as the item; the item's last child is the badge.
        ViewGroup item = (ViewGroup) ((ViewGroup) ((ViewGroup) navigation).getChildAt(0)).getChildAt(index);
        StoreNecessaryData data = getAppSettings();
        // Settings and shipping completion are not checked here. Before the first save the stored
        // flags read as false, so the badge shows.
        setVisible(item.getChildAt(item.getChildCount() - 1),
                data.unreadTicketsCount > 0 || !data.doesRequiredFieldsCompleted || !data.paymentMethodsCompleted);
    }

    public static boolean isWebsiteDataFilled() {
        // Reads the static storeConfig, which is null until saveStoreConfig runs in this process,
        // so the check is false until then.
        return storeConfig != null && storeConfig.getWebsiteSetting() != null && storeConfig.getWebsiteSetting().isAddressFilled();
    }

    public static boolean isProductLinkEnabled() {
        return storeConfig != null && storeConfig.getWebsiteSetting() != null && storeConfig.getWebsiteSetting().isPublished();
    }

    public static boolean shouldShowTooltips() {
        // True until the flag is stored as true in the TOOLTIP preferences.
        return !MyApplication.appContext.getSharedPreferences("TOOLTIP", Context.MODE_PRIVATE).getBoolean("COMPLETE_SETTING_TOOLTIP_SHOWN_STATUS", false);
    }

    /** The store's currency title ("" until the store settings came). */
    public static String getCurrency() {
        String title = getAppSettings().selectedCurrencyTitle;
        return title == null ? "" : title;
    }

    public static String getCurrencyUnit() {
        return getCurrency();
    }

    public static String getCurrencyTitle() {
        return getCurrency();
    }

    public static String getCurrencyName() {
        return getCurrency();
    }

    // ---------------------------------------------------------------- cached look-ups

    @SuppressWarnings("unchecked")
    public static List<TrackingStatus> getTrackingStatuses() {
        return MyApplication.database.trackingStatusDao().getData();
    }

    public static TrackingStatus getTrackingStatus(int id) {
        // Linear scan of the cached list: the first match wins, and an unknown id gives null.
        for (TrackingStatus status : getTrackingStatuses()) {
            if (status.getId() == id) return status;
        }
        return null;
    }

    public static TrackingStatus findTrackingStatus(int id) {
        return getTrackingStatus(id);
    }

    /** The invoice's status as the cached look-up names and colours it. */
    @SuppressWarnings("unchecked")
    public static Label getInvoiceLabel(Invoice invoice) {
        Label status = invoice.getInvoiceStatus();
        // A cached label with the same id replaces the invoice's own; with no match, or a null
        // status, the invoice's own status (possibly null) is returned.
        for (Label label : (List<Label>) MyApplication.database.invoiceStatusDao().getData()) {
            if (status != null && label.getLabelId() == status.getLabelId()) return label;
        }
        return status;
    }

    /** Accepted invoices (status 1) may only be edited in part. */
    public static boolean isInvoiceAccepted(Invoice invoice) {
        return invoice.getInvoiceStatus() != null && invoice.getInvoiceStatus().getLabelId() == 1;
    }

    public static boolean isLimitedEditInvoice(Invoice invoice) {
        return isInvoiceAccepted(invoice);
    }

    public static boolean isNewInvoice(Invoice invoice) {
        // A null invoice or id 0 counts as new.
        return invoice == null || invoice.getInvoiceId() == 0;
    }

    @SuppressWarnings("unchecked")
    public static List<Unit> getUnits() {
        return MyApplication.database.segmentDao().getData();
    }

    @SuppressWarnings("unchecked")
    public static List<Category> getBanks() {
        return MyApplication.database.listDao().getData();
    }

    @SuppressWarnings("unchecked")
    public static List<CategoryItem> getSocialMediaList() {
        return MyApplication.database.servicePlanDao().getData();
    }

    public static List<CategoryItem> getCategoryItems() {
        return getSocialMediaList();
    }

    public static List<CategoryItem> getCategories() {
        return getSocialMediaList();
    }

    public static String getMediaUrl(MediaFile media) {
        return media == null ? null : media.getUrl();
    }

    /** The icon of the product type (SERVICE or PRODUCT) from the cached look-up. */
    public static String getServiceImageUrl(boolean withImage, boolean isService) {
        // withImage is not read; the first cached type whose type equals the string gives its
        // image URL, else null.
        String type = isService ? "SERVICE" : "PRODUCT";
        for (Object item : MyApplication.database.productTypeDao().getProductTypes()) {
            app.entity.InvoiceItem productType = (app.entity.InvoiceItem) item;
            if (type.equals(productType.getType())) return productType.getImageUrl();
        }
        return null;
    }

    public static String getPlaceholderUrl(boolean withImage, boolean isService) {
        return getServiceImageUrl(withImage, isService);
    }

    public static String getInvoiceTypeIcon(boolean withImage, boolean isService) {
        return getServiceImageUrl(withImage, isService);
    }

    /** The invoice's PDF or image download button shows only when the server made the file. */
    public static void setupPdfDownload(Invoice invoice, TextView button) {
        // Sets visibility only; the click is wired by the caller.
        setVisible(button, isNotEmpty(invoice.getPdfUrl()));
    }

    public static void setupImageDownload(Invoice invoice, TextView button) {
        setVisible(button, isNotEmpty(invoice.getImageUrl()));
    }

    /** The data the screen needs did not come: tell the user and close the screen. */
    public static void handleMissingData(Activity activity) {
        // Toast first, then the screen closes if it is still alive.
        showErrorToast(activity);
        finishActivity(activity);
    }

    public static void showUnsavedChanges(Context context) {
        showToast(context, getString(R.string.defaultExitDialogDescription));
    }

    /** Help for buying: the contact-us screen. */
    public static void showHelp(Context context) {
        context.startActivity(new Intent(context, com.gartetia.android.activities.ContactUsActivity.class));
    }

    /** The licence code dialog closes once a code was entered; the code grants nothing here. */
    public static void submitCode(Dialog dialog, String code) {
        // A null or empty code shows the required-fields toast and keeps the dialog open; any
        // other code only dismisses it.
        if (!isNotEmpty(code)) {
            showToast(dialog.getContext(), getString(R.string.fillRequireFieldsErrorTitle));
            return;
        }
        dialog.dismiss();
    }

    /** A file-source sheet: its title, and the close button dismisses it. */
    public static void setupUploadInfo(androidx.fragment.app.DialogFragment sheet, View root, String title, com.gartetia.android.model.UploadSetting setting) {
        // setting is not read; getDialog is null before the sheet's dialog exists, and the close
        // button then stays unwired.
        setupToolbar(sheet.getDialog(), root, title);
    }

    public static void setupImageSourceSheet(androidx.fragment.app.DialogFragment sheet, View root, String title, com.gartetia.android.model.UploadSetting setting) {
        setupUploadInfo(sheet, root, title, setting);
    }

    public static void showUploadPicker(androidx.fragment.app.DialogFragment sheet, View root, String title, com.gartetia.android.model.UploadSetting setting) {
        setupUploadInfo(sheet, root, title, setting);
    }
}
