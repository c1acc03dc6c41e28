package com.lannoren.wms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ProgressBar;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.lannoren.wms.ui.dialogs.BaseAutoDispatchOrderDialogFragment;
import com.lannoren.wms.ui.dialogs.NewUnassignedOrderDialogFragment;
import com.lannoren.wms.ui.dialogs.ReadyForPickupOrderDialogFragment;
import com.lannoren.wms.ui.fragments.ViewPagerFragment;
import com.lannoren.wms.ui.gcm.GcmInstanceIDListenerService;
import com.lannoren.wms.ui.gcm.GcmPushReceiver;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The run plays Firebase (it hands pushes to the receiver and refreshes the token) and Android (it delivers started intents). */
public class PushJobTest extends AppTest {

    @After
    public void noToken() {
        FirebaseInstanceId.setToken(null);
    }

    @Test
    public void newMessagePushOpensThatMessage() {
        start();
        login("driver", "driver123");
        push("NEW_USER_MSG", "MessageId", "M2");
        assertTrue(screen() instanceof ViewPagerFragment);
        assertTrue(texts(screen().getView()).containsAll(Arrays.asList("Road works", "2/3")));
    }

    @Test
    public void unassignedOrderPushOffersTheOrderWithCountdownAndAssignsIt() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        start();
        login("driver", "driver123");
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(41.8781);
        here.setLongitude(-87.6298);
        shadowOf(locations).simulateLocation(here);
        idle();
        push("NEW_UNASSIGNED_DELIVERY", "WmsBdoId", "WMS-1008", "DampingTime", inSeconds(30));
        View dialog = dialog(NewUnassignedOrderDialogFragment.class);
        ProgressBar countdown = dialog.findViewById(R.id.timerProgressbar);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(texts(dialog).containsAll(Arrays.asList("BDO1008", "Chicago O'Hare, NW", "2430 N Cannon Dr, Chicago, 60614, 3.27 miles")));
        assertTrue(countdown.getProgress() > 20 && countdown.getProgress() < 50);

        dialog.findViewById(R.id.assignButton).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Assigned", wms.order("WMS-1008").get("DeliveryState").getAsString());
        assertEquals("U1", wms.order("WMS-1008").get("_DriverId").getAsString());
        assertNull(shown(NewUnassignedOrderDialogFragment.class));
    }

    @Test
    public void readyForPickupPushShowsItsDialogWhoseCancelTellsTheServer() {
        start();
        login("dispatcher", "dispatch123");
        push("READY_FOR_PICKUP_ORDER", "WmsBdoId", "WMS-1011", "DampingTime", inSeconds(30));
        View dialog = dialog(ReadyForPickupOrderDialogFragment.class);
        assertTrue(texts(dialog).contains("BDO1011"));
        dialog.findViewById(R.id.cancelButton).performClick();
        idle();
        assertEquals(List.of("U2"), wms.cancelledNotifications("WMS-1011"));
        assertNull(shown(ReadyForPickupOrderDialogFragment.class));
        assertEquals("Sweep", wms.order("WMS-1011").get("DeliveryState").getAsString());
    }

    @Test
    public void pushesForOrdersNoLongerInTheirPoolShowNoDialog() {
        start();
        login("driver", "driver123");
        push("NEW_UNASSIGNED_DELIVERY", "WmsBdoId", "WMS-1006", "DampingTime", inSeconds(30));
        push("READY_FOR_PICKUP_ORDER", "WmsBdoId", "WMS-1009", "DampingTime", inSeconds(30));
        assertNull(shown(NewUnassignedOrderDialogFragment.class));
        assertNull(shown(ReadyForPickupOrderDialogFragment.class));
    }

    @Test
    public void orderAcceptedByAnotherDriverClosesThatOrdersDialog() {
        start();
        login("driver", "driver123");
        push("NEW_UNASSIGNED_DELIVERY", "WmsBdoId", "WMS-1009", "DampingTime", inSeconds(30));
        assertTrue(shown(NewUnassignedOrderDialogFragment.class) != null);
        push("ORDER_ACCEPTED_BY_ANOTHER_DRIVER", "WmsBdoId", "WMS-1008");
        assertTrue(shown(NewUnassignedOrderDialogFragment.class) != null);
        push("ORDER_ACCEPTED_BY_ANOTHER_DRIVER", "WmsBdoId", "WMS-1009");
        assertNull(shown(NewUnassignedOrderDialogFragment.class));
    }

    @Test
    public void tokenRefreshRegistersTheTokenWhenLoggedIn() {
        start();
        login("driver", "driver123");
        FirebaseInstanceId.setToken("token-2");
        Robolectric.buildService(GcmInstanceIDListenerService.class).create().get().onTokenRefresh();
        idle();
        assertTrue(wms.pushTokens("U1").contains("token-2"));

        // a refresh that brings no token keeps the registered one, which logout then removes
        FirebaseInstanceId.setToken("");
        Robolectric.buildService(GcmInstanceIDListenerService.class).create().get().onTokenRefresh();
        idle();
        menu(R.id.action_logout);
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        idle();
        assertFalse(wms.pushTokens("U1").contains("token-2"));
    }

    /**
     * Hands a push to the app's receiver, checks that a system notification was posted, and delivers the
     * intent it started to the activity on top, as Android does for SINGLE_TOP.
     */
    private void push(String action, String... keyValues) {
        Map<String, String> data = new HashMap<>();
        data.put("Action", action);
        for (int i = 0; i < keyValues.length; i += 2) data.put(keyValues[i], keyValues[i + 1]);
        NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        int posted = shadowOf(notifications).getAllNotifications().size();

        Robolectric.buildService(GcmPushReceiver.class).create().get()
                .onMessageReceived(new RemoteMessage(data, new RemoteMessage.Notification("WMS", action, null)));
        idle();
        assertEquals(posted + 1, shadowOf(notifications).getAllNotifications().size());
        Intent started = shadowOf(activity).getNextStartedActivity();
        controller.newIntent(started);
        idle();
    }

    private View dialog(Class<? extends BaseAutoDispatchOrderDialogFragment> type) {
        BaseAutoDispatchOrderDialogFragment fragment = shown(type);
        assertTrue(type.getSimpleName(), fragment != null);
        return fragment.getDialog().getWindow().getDecorView();
    }

    /** DampingTime as the server sends it: UTC. */
    private static String inSeconds(int seconds) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(System.currentTimeMillis() + seconds * 1000L));
    }
}
