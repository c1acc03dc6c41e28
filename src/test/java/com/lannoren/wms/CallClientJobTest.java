package com.lannoren.wms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;

public class CallClientJobTest extends OrderJobs {

    @Test
    public void oneNumberDialsSeveralOfferAChoiceNoneSaysSo() {
        JsonObject noPhones = wms.order("WMS-1003").getAsJsonObject("ClientInfo");
        for (String phone : new String[]{"LocalPhoneNumber", "HomePhoneNumber", "MobilePhoneNumber"}) noPhones.remove(phone);
        wms.changeOrder("WMS-1003", "ClientInfo", noPhones);
        playDevice();
        openOrder("driver", "driver123", "Current", "BDO1004");  // only a mobile number
        callClient();
        assertEquals("tel:312-555-0140", dialled());
        await("the call on the server", () -> wms.calls("WMS-1004").equals(List.of("U1")));

        openAnother("BDO1001");  // local, home and mobile
        callClient();
        assertNull(shadowOf(activity).getNextStartedActivity());
        clickInDialog("Home: 312-555-0101");
        assertEquals("tel:312-555-0101", dialled());
        await("the call on the server", () -> wms.calls("WMS-1001").equals(List.of("U1")));

        openAnother("BDO1003");
        callClient();
        await("the message", () -> find(activity.getWindow().getDecorView(), activity.getString(R.string.exception_message_ClientPhoneNotFoundException)) != null);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private void callClient() {
        screen().getView().findViewById(R.id.iBtnCallClient).performClick();
        idle();
    }

    /** Plays the dialer: the number of the call the app started. */
    private String dialled() {
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        return call.getDataString();
    }

    private void openAnother(String bdoNumber) {
        activity.onBackPressed();
        click(bdoNumber);
        await("details of " + bdoNumber, () -> screen().getView().findViewById(R.id.iBtnCallClient) != null && find(screen().getView(), bdoNumber) != null);
    }
}
