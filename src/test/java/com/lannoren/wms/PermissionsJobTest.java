package com.lannoren.wms;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

import com.lannoren.wms.ui.fragments.MainScreenFragment;

import me.dm7.barcodescanner.zbar.ZBarScannerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The camera, location and phone permission requests. */
public class PermissionsJobTest extends OrderJobs {

    private static void allowLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** Actions of the activities the app started, in order. */
    private List<String> startedActions() {
        List<String> actions = new ArrayList<>();
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) actions.add(i.getAction());
        return actions;
    }

    /** The scan button's camera request explains before the system asks for storage and camera; allowed, the camera starts. */
    @Test
    public void cameraRequestExplainsThenAsksAndTheScannerStarts() {
        allowLocation();
        start();
        login("driver", "driver123");
        idleUntil(() -> screen() instanceof MainScreenFragment);
        activity.findViewById(R.id.btnScan).performClick();
        idleUntil(() -> !dialogTexts().isEmpty());
        assertEquals(List.of("The app needs storage access and camera access to take photos of items and deliveries.", "OK"), dialogTexts());
        assertNull(shadowOf(activity).getLastRequestedPermission()); // nothing asked before the explanation is read
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertFalse(ZBarScannerView.deliver("BAG1001A"));
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, answerPermissions(true));
        assertTrue(ZBarScannerView.deliver("BAG1001A"));
    }

    /** The phone request asks at once; a denial the system would explain brings the explanation, and no call starts. */
    @Test
    public void phoneRequestAsksFirstAndExplainsADenialWithoutCalling() {
        allowLocation();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
        openOrder("driver", "driver123", "Current", "BDO1004");
        activity.findViewById(R.id.iBtnCallClient).performClick();
        idle();
        assertEquals(List.of(), dialogTexts());
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE, true);
        assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE}, answerPermissions(false));
        idleUntil(() -> !dialogTexts().isEmpty());
        assertEquals(List.of("The app needs phone access.", "OK"), dialogTexts());
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertFalse(startedActions().contains(Intent.ACTION_CALL));
        assertEquals(List.of(), wms.calls("WMS-1004"));
    }

    /** A location denial the system won't ask again ends in the dialog that opens the app's settings. */
    @Test
    public void locationDeniedForGoodEndsInTheSettingsDialog() {
        start();
        login("driver", "driver123");
        idleUntil(() -> !dialogTexts().isEmpty());
        assertEquals(List.of("The app needs location access.", "OK"), dialogTexts());
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        answerPermissions(false); // no rationale due: the system won't ask again
        idleUntil(() -> dialogTexts().size() == 3);
        assertEquals(List.of("Allow location access in the app settings.", "Cancel", "OK"), dialogTexts());
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(startedActions().contains(Settings.ACTION_APPLICATION_DETAILS_SETTINGS));
    }
}
