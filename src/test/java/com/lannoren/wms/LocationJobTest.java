package com.lannoren.wms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;

import com.google.gson.JsonObject;
import com.lannoren.wms.data.location.SendUserLocationService;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

/** Location tracking and the location reports. */
public class LocationJobTest extends AppTest {

    private static ShadowLocationManager device() {
        return shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE));
    }

    private static Location fix(double latitude, double longitude) {
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(20);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    /** The last report the server holds from the driver once the given seconds passed on the main looper's clock and it arrived. */
    private JsonObject reportAfter(int seconds, double latitude) {
        shadowOf(Looper.getMainLooper()).idleFor(seconds, TimeUnit.SECONDS);
        idleUntil(() -> !wms.locations("U1").isEmpty() && last(wms.locations("U1")).get("latitude").getAsDouble() == latitude);
        return last(wms.locations("U1"));
    }

    private static JsonObject last(List<JsonObject> reports) {
        return reports.get(reports.size() - 1);
    }

    /** Logged in with location allowed, the sending service that WMSApp starts reports each new fix within 120 s. */
    @Test
    public void theDevicesLocationReachesTheServerEvery120Seconds() {
        start();
        // Android creates the service that WMSApp started; a second resume starts no second sending loop.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(SendUserLocationService.class, service).create().startCommand(0, 1);
        controller.pause().resume();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        login("driver", "driver123");
        idleUntil(() -> dialogTexts().contains("The app needs location access."));
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        answerPermissions(true);
        device().setProviderEnabled(LocationManager.NETWORK_PROVIDER, true); // on, as on a device with location on
        device().simulateLocation(fix(41.8789, -87.6359));
        idle();

        assertEquals(-87.6359, reportAfter(120, 41.8789).get("longitude").getAsDouble(), 1e-9);
        device().simulateLocation(fix(41.9, -87.65));
        idle();
        assertEquals(-87.65, reportAfter(120, 41.9).get("longitude").getAsDouble(), 1e-9);
    }

    /** With location off the main screen asks to turn it on instead of tracking; back from the settings it tracks. */
    @Test
    public void withLocationOffTheGpsDialogOpensTheLocationSettings() {
        device().setLocationEnabled(false);
        start();
        login("driver", "driver123");
        idleUntil(() -> dialogTexts().contains("The app needs location access."));
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        answerPermissions(true);
        idleUntil(() -> dialogTexts().size() == 3);
        assertEquals(List.of("GPS is turned off. Do you want to turn it on?", "No", "Yes"), dialogTexts());
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        Intent opened;
        do opened = shadowOf(activity).getNextStartedActivity(); while (opened != null && !Settings.ACTION_LOCATION_SOURCE_SETTINGS.equals(opened.getAction()));
        assertTrue(opened != null);
        assertTrue(device().getLocationUpdateListeners().isEmpty());
        // The user turns location on in the settings and comes back: the main screen starts tracking.
        controller.pause().stop();
        device().setLocationEnabled(true);
        controller.restart().start().resume();
        idleUntil(() -> !device().getLocationUpdateListeners(LocationManager.NETWORK_PROVIDER).isEmpty());
    }
}
