package com.lannoren.wms;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lannoren.wms.ui.NavigatorActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.TomTomServer;
import stubs.server.WmsServer;

/**
 * Base of the job tests: the WMS and TomTom replacements on free ports of this machine, the app pointed at them,
 * and the app started as Android starts it (WMSApp, then the launcher activity).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-w360dp-h640dp-xhdpi")
public abstract class AppTest {

    protected WmsServer wms;
    protected TomTomServer tomTom;
    protected ActivityController<NavigatorActivity> controller;
    protected NavigatorActivity activity;
    private final List<Throwable> uncaught = new java.util.concurrent.CopyOnWriteArrayList<>();
    private Thread.UncaughtExceptionHandler handlerBefore;

    @Before
    public void startServers() throws Exception {
        // On a device an exception that reaches a thread's uncaught-exception handler ends the app: it fails the test.
        handlerBefore = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> uncaught.add(e));
        wms = WmsServer.start(0);
        tomTom = TomTomServer.start(0);
        System.setProperty("wms.api.url", wms.url());
        System.setProperty("tomtom.api.url", tomTom.url());
        System.setProperty("internet.check.host", "localhost");
    }

    @After
    public void stopServers() {
        if (controller != null) controller.pause().stop().destroy();
        wms.stop();
        tomTom.stop();
        Thread.setDefaultUncaughtExceptionHandler(handlerBefore);
        if (!uncaught.isEmpty()) throw new AssertionError("the app crashed", uncaught.get(0));
    }

    /** Starts the app from its launcher intent, as Android does. */
    protected NavigatorActivity start() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), NavigatorActivity.class.getName());
        controller = Robolectric.buildActivity(NavigatorActivity.class, launcher).setup();
        activity = controller.get();
        idle();
        return activity;
    }

    /** Lets the app's background work (server calls on the job executor) finish and its results reach the screen. */
    protected void idle() {
        idle(1500);
    }

    protected void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS); // the app's clock runs too (delayed messages)
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        } while (System.currentTimeMillis() < end);
        ShadowLooper.idleMainLooper();
    }

    /** Taps an item of the toolbar's menu. */
    protected void menu(int id) {
        ((android.support.v7.widget.Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(id, 0);
        idle();
    }

    /** Logs in through the login screen as a user would. */
    protected void login(String user, String password) {
        ((TextView) activity.findViewById(R.id.etLogin)).setText(user);
        ((TextView) activity.findViewById(R.id.etPassword)).setText(password);
        activity.findViewById(R.id.sign_in_fab).performClick();
        idle();
    }

    /** Idles until the condition holds (at most 20 s), so slow machines don't fail a test; then checks it. */
    protected void idleUntil(java.util.function.BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) idle(100);
        org.junit.Assert.assertTrue("still waiting after 20 s", condition.getAsBoolean());
    }

    /** Answers the app's last runtime-permission prompt as the user would (allow or deny all); returns the names asked. */
    protected String[] answerPermissions(boolean allow) {
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = org.robolectric.Shadows.shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[asked.requestedPermissions.length];
        java.util.Arrays.fill(results, allow ? 0 : -1); // PERMISSION_GRANTED : PERMISSION_DENIED
        if (allow) org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // As the system hands the answer back: it ends the pending request, or the activity's next request is cancelled at once.
        org.robolectric.util.ReflectionHelpers.setField(activity, "mHasCurrentPermissionsRequest", false);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        idle();
        return asked.requestedPermissions;
    }

    /** Texts of the latest dialog, or an empty list when it is not showing. */
    protected static List<String> dialogTexts() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? texts(dialog.getWindow().getDecorView()) : new ArrayList<>();
    }

    /** Clicks a button of the latest alert dialog (DialogInterface.BUTTON_POSITIVE, ...). */
    protected void clickDialog(int which) {
        ((android.support.v7.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(which).performClick();
        idle();
    }

    /** The fragment shown in the activity's container. */
    protected Fragment screen() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    /** The fragment or dialog shown under the simple class name of its type. */
    @SuppressWarnings("unchecked")
    protected <T extends Fragment> T shown(Class<T> type) {
        return (T) activity.getSupportFragmentManager().findFragmentByTag(type.getSimpleName());
    }

    /** Texts of the visible text views under a view. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** The first visible text view under a view whose text starts with the given text, or null. */
    protected static View find(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Writes a picture of the activity's window to target/NAME.png (needs @GraphicsMode(NATIVE) to show text). */
    protected void screenshot(String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(System.getProperty("user.dir"), "target/" + name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
