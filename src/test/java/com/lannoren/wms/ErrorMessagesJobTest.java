package com.lannoren.wms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.crashlytics.android.Crashlytics;
import com.google.gson.JsonParser;
import com.lannoren.wms.data.exceptions.ObsoleteAppVersionException;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Error messages and error reports. */
public class ErrorMessagesJobTest extends OrderJobs {

    /** Driver2's own app takes the order: a login and a state update through the server's API. */
    private void takenByDriver2(String wmsBdoId) throws Exception {
        HttpClient http = HttpClient.newHttpClient();
        String login = http.send(HttpRequest.newBuilder(URI.create(wms.url() + "api/auth/login")).header("AppVersion", "1.3.2")
                .POST(HttpRequest.BodyPublishers.ofString("{\"username\":\"driver2\",\"password\":\"driver234\"}")).build(),
                HttpResponse.BodyHandlers.ofString()).body();
        String token = new JsonParser().parse(login).getAsJsonObject().getAsJsonObject("Data").get("Token").getAsString();
        http.send(HttpRequest.newBuilder(URI.create(wms.url() + "api/deliveryorders")).header("AppVersion", "1.3.2")
                .header("Authorization", "Basic " + Base64.getEncoder().encodeToString(token.getBytes(StandardCharsets.UTF_8)))
                .PUT(HttpRequest.BodyPublishers.ofString("{\"WmsBdoId\":\"" + wmsBdoId + "\",\"DeliveryState\":\"Current\"}")).build(),
                HttpResponse.BodyHandlers.discarding());
        assertEquals("U3", wms.order(wmsBdoId).get("_DriverId").getAsString());
    }

    /** A known error (the order taken by another driver) shows its message with OK; an unknown one offers a report. */
    @Test
    public void aMappedErrorShowsItsMessageAndAnUnmappedOneCanBeReported() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        openOrder("dispatcher", "dispatch123", "Unassigned", "BDO1008");
        takenByDriver2("WMS-1008");
        activity.findViewById(R.id.btnSave).performClick();
        idleUntil(() -> texts(activity.getWindow().getDecorView()).contains("The order is already assigned to another driver."));
        assertTrue(texts(activity.getWindow().getDecorView()).contains("OK"));

        wms.setMinAppVersion("99.0.0");
        activity.findViewById(R.id.btnSave).performClick();
        idleUntil(() -> texts(activity.getWindow().getDecorView()).containsAll(List.of("Something went wrong. Please try again.", "Report error")));
        click("Report error");
        assertTrue(String.valueOf(Crashlytics.getLastException()), Crashlytics.getLastException() instanceof ObsoleteAppVersionException);
        assertTrue(Crashlytics.getLastMessage(), Crashlytics.getLastMessage().matches("(?s)ReportError userId: U2 data: .*WMS-1008.*"));
    }
}
