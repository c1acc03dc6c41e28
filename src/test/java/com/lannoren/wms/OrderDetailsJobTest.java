package com.lannoren.wms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrderDetailsJobTest extends OrderJobs {

    @Test
    public void detailsShowTheServersOrderAndSaveSendsTheEdit() throws Exception {
        openOrder("driver", "driver123", "Current", "BDO1001");
        JsonObject order = wms.order("WMS-1001"), client = order.getAsJsonObject("ClientInfo");
        List<String> shown = texts(screen().getView());
        screenshot("details");
        for (String field : new String[]{order.get("BdoNumber").getAsString(),
                client.get("FirstName").getAsString() + " " + client.get("LastName").getAsString(),
                order.get("AirportName").getAsString() + ", " + order.get("AirlineName").getAsString(),
                order.getAsJsonArray("Items").get(0).getAsJsonObject().get("Barcode").getAsString()}) {
            assertTrue(field + " not in " + shown, shown.contains(field));
        }
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.startsWith(client.getAsJsonObject("Address").get("AddressLine1").getAsString())));

        screen().getView().findViewById(R.id.iBtnMapEdit).performClick();
        idle();
        AlertDialog edit = (AlertDialog) ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("EditAddress")).getDialog();
        ((TextView) edit.findViewById(R.id.etAddress2)).setText("Suite 400");
        edit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        screen().getView().findViewById(R.id.btnSave).performClick();
        idle();
        assertEquals("Suite 400", wms.order("WMS-1001").getAsJsonObject("ClientInfo").getAsJsonObject("Address").get("AddressLine2").getAsString());
        assertEquals(activity.getString(R.string.deliveryDetails_toast_updated), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aStaleOrderGetsTheConflictMessage() {
        playDevice();
        openOrder("driver", "driver123", "Current", "BDO1003");
        wms.changeOrder("WMS-1003", "Note", new JsonPrimitive("Call before delivery"));  // the office changes it meanwhile
        scan("Check item", "BAG1003A");
        deliverAction("Mark as attempted delivery", false);
        click("Heavy traffic");
        String conflict = activity.getString(R.string.exception_message_UpdateConflictException);
        await("the conflict message", () -> find(activity.getWindow().getDecorView(), conflict) != null);
        assertEquals("Current", wms.order("WMS-1003").get("DeliveryState").getAsString());
    }
}
