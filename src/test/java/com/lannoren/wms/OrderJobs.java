package com.lannoren.wms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.lannoren.wms.ui.fragments.deliveryorderdetails.DeliveryOrderDetailsEditFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import me.dm7.barcodescanner.zbar.ZBarScannerView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** Helpers of the order jobs: open an order from the main screen and tap through it as a driver does. */
public abstract class OrderJobs extends AppTest {

    /** Logs in, taps the group, then the order's row: the order's details screen. */
    protected DeliveryOrderDetailsEditFragment openOrder(String user, String password, String group, String bdoNumber) {
        start();
        login(user, password);
        click(group);
        click(bdoNumber);
        await("details of " + bdoNumber, () -> screen() instanceof DeliveryOrderDetailsEditFragment && screen().isResumed());
        idle(300);
        return (DeliveryOrderDetailsEditFragment) screen();
    }

    /** Lets the app work until the condition holds (at most 15 s). */
    protected void await(String what, BooleanSupplier condition) {
        for (int i = 0; i < 150; i++) {
            if (condition.getAsBoolean()) return;
            idle(100);
        }
        fail("waited for " + what);
    }

    /** Taps the first shown text starting with the text in the activity's window, once it shows. */
    protected void click(String text) {
        click(() -> activity.getWindow().getDecorView(), text);
    }

    protected void click(View root, String text) {
        click(() -> root, text);
    }

    /** Taps a text in the latest dialog, once it shows. */
    protected void clickInDialog(String text) {
        click(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
        }, text);
    }

    /** Taps as a user would: a list row through its list, other views through their clickable parent. */
    protected void click(Supplier<View> root, String text) {
        View[] found = new View[1];
        await(text, () -> root.get() != null && (found[0] = find(root.get(), text)) != null);
        View view = found[0];
        while (!view.isClickable() && view.getParent() instanceof View && !(view.getParent() instanceof AdapterView)) view = (View) view.getParent();
        if (view.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            list.performItemClick(view, list.getPositionForView(view), 0);
        } else {
            view.performClick();
        }
        idle(300);
    }

    /** The Deliver button of the details screen, then the action of that title; "Proceed" past the not-scanned warning. */
    protected void deliverAction(String title, boolean proceed) {
        screen().getView().findViewById(R.id.btnDeliver).performClick();
        clickInDialog(title);
        if (proceed) clickInDialog(activity.getString(R.string.deliveryDetails_alert_notComplete_proceed));
    }

    /** Plays the device: the user allowed the app's permissions before, storage is mounted, a camera app is installed, it is a phone. */
    protected void playDevice() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CALL_PHONE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera.app";
        camera.activityInfo.name = "camera.app.Capture";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
    }

    /** Plays the camera app the app started: a picture of one colour into the URI it names, then RESULT_OK. */
    protected void takePicture(int color) throws IOException {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.getAction());
        Bitmap picture = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        picture.eraseColor(color);
        Uri output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);  // the provider's URI path is the file (xml/file_paths)
        try (OutputStream out = new FileOutputStream(output.getPath())) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null);
        idle(300);
    }

    /** The details' Scan button, the item of its menu ("Add item", "Check item"), then the camera scanner reads the barcode. */
    protected void scan(String menuItem, String barcode) {
        screen().getView().findViewById(R.id.btnScan).performClick();
        click(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), menuItem);
        await("the camera scanner", () -> ZBarScannerView.deliver(barcode));
        idle(300);
    }

    /** Writes a picture of the latest dialog's window to target/NAME.png. */
    protected void screenshotDialog(String name) throws IOException {
        View decor = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(new File(System.getProperty("user.dir"), "target/" + name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
