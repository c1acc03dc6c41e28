package com.lannoren.wms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TextInputLayout;

import com.google.gson.JsonObject;
import com.lannoren.wms.ui.fragments.MainScreenFragment;
import com.lannoren.wms.ui.fragments.NewDeliveryOrderFragment;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewDeliveryOrderJobTest extends MapJobs {

    @Test
    public void confirmCreatesTheOrderOnTheServer() {
        openForm();
        type(R.id.etBdoNumber, "2001");
        activity.findViewById(R.id.etVendor).performClick();
        clickInDialog("Harbour");
        activity.findViewById(R.id.etItems).performClick();
        clickInDialog("3");
        type(R.id.etClientFirstName, "Nina");
        type(R.id.etClientLastName, "Novak");
        type(R.id.etMobilePhone, "416-555-0199");
        click("Canada");
        openPicker();
        searchAndTap("Queens Quay", "100 Queens Quay W");
        click(picker.getWindow().getDecorView(), "Confirm");
        backToForm();
        click("Special");
        type(R.id.etNoteVal, "Call first");
        click("Confirm");
        await("the main screen", () -> screen() instanceof MainScreenFragment);
        assertTrue(texts(activity.getWindow().getDecorView()).contains(activity.getString(R.string.newDeliveryOrder_successfully)));

        JsonObject order = wms.orderByBdoNumber("2001");
        assertEquals("Harbour Front Delivery YYZ", order.get("VendorName").getAsString() + " " + order.get("AirportCode").getAsString());
        assertEquals(3, order.get("ItemsCount").getAsInt());
        assertEquals("Special", order.getAsJsonArray("ServiceLevel").get(0).getAsString());
        assertEquals("Call first", order.get("Note").getAsString());
        JsonObject client = order.getAsJsonObject("ClientInfo");
        assertEquals("Novak 416-555-0199", client.get("LastName").getAsString() + " " + client.get("MobilePhoneNumber").getAsString());
        JsonObject address = client.getAsJsonObject("Address");
        assertEquals("100 Queens Quay W|Toronto|ON|M5J1A1|CA|43.6404|-79.3806", String.join("|", address.get("AddressLine1").getAsString(),
                address.get("City").getAsString(), address.get("State").getAsString(), address.get("PostalCode").getAsString(),
                address.get("Country").getAsString(), address.get("Latitude").getAsString(), address.get("Longitude").getAsString()));
    }

    @Test
    public void anEmptyRequiredFieldAndAHeldBdoNumberAreRefused() {
        openForm();
        click("Confirm");
        TextInputLayout lastName = (TextInputLayout) activity.findViewById(R.id.etClientLastName).getParent().getParent();
        assertEquals("Last name is required", String.valueOf(lastName.getError()));
        type(R.id.etClientLastName, "Novak");
        assertNull("typing clears the message", lastName.getError());
        assertTrue(screen() instanceof NewDeliveryOrderFragment);

        fillTheRestAndConfirm("2002");
        await("the main screen", () -> screen() instanceof MainScreenFragment);
        activity.findViewById(R.id.fabAddDelivery).performClick();
        idle();
        type(R.id.etClientLastName, "Other");
        fillTheRestAndConfirm("2002");
        String message = activity.getString(R.string.exception_message_BdoNumberDuplicateException);
        await("the refusal", () -> texts(activity.getWindow().getDecorView()).contains(message));
        assertTrue(texts(activity.getWindow().getDecorView()).contains(activity.getString(R.string.common_alerts_ok)));
        assertTrue(screen() instanceof NewDeliveryOrderFragment);
        assertEquals("Novak", wms.orderByBdoNumber("2002").getAsJsonObject("ClientInfo").get("LastName").getAsString());
    }

    /** All but the last name, the address typed in the picker, then Confirm. */
    private void fillTheRestAndConfirm(String bdoNumber) {
        type(R.id.etBdoNumber, bdoNumber);
        activity.findViewById(R.id.etVendor).performClick();
        clickInDialog("Windy");
        activity.findViewById(R.id.etItems).performClick();
        clickInDialog("1");
        openPicker();
        searchAndTap("12 Birch Rd", activity.getString(R.string.placePicker_address_edit_manual));
        backToForm();
        type(R.id.etClientCity, "Anchorage");
        activity.findViewById(R.id.etState).performClick();
        clickInDialog("Alaska");
        type(R.id.etPostalCode, "99501");
        type(R.id.etNoteVal, "Ring twice");
        click("Confirm");
    }
}
