package androidx.databinding;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import androidx.core.app.ActivityCompat;

import com.gartetia.android.utils.MyApplication;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

/**
 * The app's own upload-limit source and file helpers (not a data-binding class; the name is the
 * one the code uses). Subclasses give the limits of one kind of upload: t() the file count, u()
 * the size in KB, v() the allowed formats ("jpg,png,...").
 */
public abstract class a_2 {

    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    public abstract int t();

    public abstract double u();

    public abstract String v();

    /** A new unique file name for a picture taken or cropped by the app. */
    public static String m() {
        return "IMG_" + System.currentTimeMillis() + ".jpg";
    }

    /** The Uri of a file; a bare name is a file in the app's cache folder. */
    public static Uri p(String path) {
        File file = new File(path);
        if (!file.isAbsolute()) {
            file = new File(MyApplication.appContext.getCacheDir(), path);
        }
        return Uri.fromFile(file);
    }

    /** The name of the file behind the Uri. */
    public static String q(Context context, Uri uri) throws IOException {
        if ("content".equals(uri.getScheme())) {
            try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
                if (cursor == null || !cursor.moveToFirst()) {
                    throw new IOException("No file at " + uri);
                }
                return cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME));
            }
        }
        return new File(uri.getPath()).getName();
    }

    /** The extension of the file behind the Uri, e.g. "jpg". */
    public static String l(Context context, Uri uri) throws IOException {
        String name = q(context, uri);
        return name.substring(name.lastIndexOf('.') + 1);
    }

    /** Whether the extension of the name (or the format itself) is one of the comma-separated formats. */
    public static boolean k(String name, String formats) {
        String format = name.substring(name.lastIndexOf('.') + 1);
        return Arrays.asList(formats.split(",")).contains(format);
    }

    /** Whether the system asks for a rationale before requesting any of the permissions again. */
    public static boolean w(Activity activity, String[] permissions) {
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }
}
