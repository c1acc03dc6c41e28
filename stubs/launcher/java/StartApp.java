/*
 * The app's launcher on this machine (not part of the app): Robolectric plays the Android host.
 * Run: mvn -q test -Dtest=StartApp
 * With -Dstart.user=NAME -Dstart.password=WORD it signs in on the login screen and starts the app
 * again, so the first screen is the one the stored token opens.
 * It starts the replacements of the WMS and TomTom servers (stubs/server), points the app at them
 * (wms.api.url, tomtom.api.url), starts the app as Android does (the manifest's Application, then
 * the launcher activity with the MAIN/LAUNCHER intent), prints the texts of the first screen and
 * writes its picture to target/start-screen.png.
 */

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lannoren.wms.R;
import com.lannoren.wms.ui.NavigatorActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.TomTomServer;
import stubs.server.WmsServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "en-w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        WmsServer wms = WmsServer.start(0);
        TomTomServer tomTom = TomTomServer.start(0);
        System.setProperty("wms.api.url", wms.url());
        System.setProperty("tomtom.api.url", tomTom.url());
        // This machine has no public DNS: the internet check looks up this machine unless told otherwise.
        if (System.getProperty("internet.check.host") == null) System.setProperty("internet.check.host", "localhost");
        try {
            Intent launcher = new Intent(Intent.ACTION_MAIN)
                    .addCategory(Intent.CATEGORY_LAUNCHER)
                    .setClassName(RuntimeEnvironment.getApplication(), NavigatorActivity.class.getName());
            ActivityController<NavigatorActivity> controller =
                    Robolectric.buildActivity(NavigatorActivity.class, launcher).setup();
            idle();
            String user = System.getProperty("start.user");
            if (user != null) {
                NavigatorActivity login = controller.get();
                ((TextView) login.findViewById(R.id.etLogin)).setText(user);
                ((TextView) login.findViewById(R.id.etPassword)).setText(System.getProperty("start.password", ""));
                login.findViewById(R.id.sign_in_fab).performClick();
                idle();
                controller.pause().stop().destroy();
                controller = Robolectric.buildActivity(NavigatorActivity.class, launcher).setup();
                idle();
            }

            View decor = controller.get().getWindow().getDecorView();
            System.out.println("First screen (" + wms.url() + "):");
            printTexts(decor);
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            File png = new File(System.getProperty("user.dir"), "target/start-screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + png);
        } finally {
            wms.stop();
            tomTom.stop();
        }
    }

    /** Answers of the servers arrive on background threads and are posted to the main looper. */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        ShadowLooper.idleMainLooper();
    }

    /** Visible TextViews (Buttons and EditTexts are TextViews); an empty field shows its hint. */
    private static void printTexts(View view) {
        if (!view.isShown()) return;
        if (view instanceof TextInputLayout && ((TextInputLayout) view).getHint() != null) {
            System.out.println("  [" + view.getClass().getSimpleName() + "] (" + ((TextInputLayout) view).getHint() + ")");
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            String text = textView.getText().toString();
            if (text.isEmpty() && view instanceof EditText && textView.getHint() != null) {
                text = "(" + textView.getHint() + ")";
            }
            if (!text.isEmpty()) {
                System.out.println("  [" + view.getClass().getSimpleName() + "] " + text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
