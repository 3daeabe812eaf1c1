package start;

import android.app.Activity;

import com.gartetia.android.activities.SplashScreenActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import standin.StandInServer;
import support.AppTest;

/**
 * The start command (README), not a test: starts the stand-in server, launches the app under
 * Robolectric, prints the texts of the screen that shows and writes its screenshot under target/.
 * -Dstart.activity names another activity to start; -Dstart.login=PHONE first saves a login for
 * that phone as the login screen would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        StandInServer server = AppTest.server();
        String phone = System.getProperty("start.login");
        if (phone != null && !phone.isEmpty()) {
            AppTest.login(server.addOwner(phone, "Store owner"), phone);
        }
        Class<? extends Activity> type = Class.forName(System.getProperty("start.activity",
                SplashScreenActivity.class.getName())).asSubclass(Activity.class);
        Activity shown = AppTest.launch(type, 3000);
        System.out.println("Screen: " + shown.getClass().getName());
        for (String text : AppTest.texts(shown.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
        File png = new File("target/screen-" + shown.getClass().getSimpleName() + ".png");
        AppTest.screenshot(shown, png);
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}
