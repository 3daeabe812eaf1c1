package tmpres;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ContextThemeWrapper;
import android.widget.FrameLayout;

import com.gartetia.android.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InflateAllTest {
    @Test
    public void inflateAll() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Context ctx = new ContextThemeWrapper(app, R.style.AppTheme);
        List<String> fails = new ArrayList<>();
        int n = 0;
        java.util.Set<String> own = new java.util.HashSet<>();
        for (String s : new java.io.File("src/main/res/layout").list()) own.add(s.replace(".xml", ""));
        List<String> drawFails = new ArrayList<>();
        for (Field f : R.layout.class.getFields()) {
            if (!own.remove(f.getName())) continue;
            n++;
            int id = f.getInt(null);
            android.view.View v;
            try {
                v = LayoutInflater.from(ctx).inflate(id, new FrameLayout(ctx), false);
            } catch (Throwable t) {
                Throwable c = t;
                StringBuilder sb = new StringBuilder();
                while (c != null) { sb.append(" | ").append(c.toString()); c = c.getCause(); }
                fails.add(f.getName() + sb);
                continue;
            }
            try {
                v.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                        android.view.View.MeasureSpec.makeMeasureSpec(0, android.view.View.MeasureSpec.UNSPECIFIED));
                v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
                android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(1080, Math.max(1, Math.min(4000, v.getMeasuredHeight())), android.graphics.Bitmap.Config.ARGB_8888);
                v.draw(new android.graphics.Canvas(b));
            } catch (Throwable t) {
                drawFails.add(f.getName() + " | " + t);
            }
        }
        System.out.println("NOT IN R: " + own);
        for (String s : drawFails) System.out.println("DRAWFAIL " + s);
        System.out.println("INFLATED " + n + " FAILS " + fails.size());
        for (String s : fails) System.out.println("FAIL " + s);
        if (!fails.isEmpty()) throw new AssertionError(fails.size() + " failures");
    }
}
