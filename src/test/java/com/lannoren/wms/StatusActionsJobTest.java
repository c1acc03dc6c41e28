package com.lannoren.wms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.lannoren.wms.ui.fragments.DeliveryOrdersFragment;

import org.junit.Test;

public class StatusActionsJobTest extends OrderJobs {

    /** A dispatcher moves one order through every status action of the details screen. */
    @Test
    public void eachActionMovesTheOrderOnTheServerAndClosesTheScreen() {
        String[][] steps = {  // group, action, state, status
                {"Sweep", "Mark as picked up", "Distribution", "UP_BAG_PICKED_UP_FROM_BSO"},
                {"Distribution center", "Mark as at distribution center", "Unassigned", "DC_BAGGAGE_AT_DISTRIBUTION_CENTER"},
                {"Unassigned", "Assign", "Assigned", "AD_BAGGAGE_ASSIGNED_TO_DRIVER"},
                {"Assigned", "Mark as out for delivery", "Current", "BD_BAGGAGE_OUT_FOR_DELIVERY"},
                {"Current", "Mark as unable to deliver", "Assigned", "UN_UNABLE_TO_DELIVER_BAG"},
                {"Assigned", "Mark as out for delivery", "Current", "BD_BAGGAGE_OUT_FOR_DELIVERY"},
                {"Current", "Mark as unable to reach", "Assigned", "UR_UNABLE_TO_REACH_PASSENGER"},
                {"Assigned", "Unassign", "Unassigned", "UNASSIGN_DRIVER"}};
        start();
        login("dispatcher", "dispatch123");
        for (String[] step : steps) {
            click(step[0]);
            click("BDO1011");
            deliverAction(step[1], true);
            if (step[1].equals("Assign")) clickInDialog("Dora Dispatcher");  // the driver picker: herself
            await(step[1] + " closes the screen", () -> screen() instanceof DeliveryOrdersFragment);
            JsonObject order = wms.order("WMS-1011");
            assertEquals(step[1], step[2], order.get("DeliveryState").getAsString());
            assertEquals(step[3], order.get("StatusType").getAsString());
            activity.onBackPressed();
        }
        assertTrue(wms.order("WMS-1011").get("_DriverId").isJsonNull());
    }

    /** A driver scans the bags first (the scanner pauses the details screen), then takes the order out. */
    @Test
    public void afterAScanTheActionMovesTheOrderAndClosesTheScreen() {
        playDevice();
        openOrder("driver", "driver123", "Assigned", "BDO1006");
        scan("Check item", "BAG1006A");
        scan("Check item", "BAG1006B");
        deliverAction("Mark as out for delivery", false);
        await("the list", () -> screen() instanceof DeliveryOrdersFragment);
        assertEquals("Current", wms.order("WMS-1006").get("DeliveryState").getAsString());
    }
}
