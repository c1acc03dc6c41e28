package com.lannoren.wms;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v4.app.DialogFragment;

import com.google.gson.JsonObject;
import com.lannoren.wms.ui.placepicker.PlacePickerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditAddressJobTest extends MapJobs {

    @Test
    public void countryStateAndAPickedPlaceFillTheDialogAndSaveSendsTheAddress() throws Exception {
        playDevice();
        openOrder("driver", "driver123", "Current", "BDO1001");
        screen().getView().findViewById(R.id.iBtnMapEdit).performClick();
        idle();
        Dialog edit = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("EditAddress")).getDialog();
        edit.findViewById(R.id.rbCountryCa).performClick();  // the fields empty for a Canadian address
        edit.findViewById(R.id.etState).performClick();
        clickInDialog("Ontario");
        assertEquals("ON", text(edit, R.id.etState));

        edit.findViewById(R.id.etAddress1).performClick();  // Android stops the app's screen and starts the picker
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        controller.pause().stop();
        pickerController = Robolectric.buildActivity(PlacePickerActivity.class, request.intent).setup();
        picker = pickerController.get();
        idle();
        searchAndTap("Yonge", "1 Yonge St");
        click(picker.getWindow().getDecorView(), "Confirm");
        pickerController.pause().stop().destroy();
        shadowOf(activity).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        controller.restart().resume();
        idle();
        assertEquals("1 Yonge St|Toronto|ON|M5E1E5", text(edit, R.id.etAddress1) + "|" + text(edit, R.id.etCity) + "|"
                + text(edit, R.id.etState) + "|" + text(edit, R.id.etPostalCode));
        screenshotDialog("edit-address");

        clickInDialog("OK");
        screen().getView().findViewById(R.id.btnSave).performClick();
        await("the saved address", () -> "Toronto".equals(address().get("City").getAsString()));
        JsonObject address = address();
        assertEquals("1 Yonge St|ON|M5E1E5|CA", address.get("AddressLine1").getAsString() + "|" + address.get("State").getAsString()
                + "|" + address.get("PostalCode").getAsString() + "|" + address.get("Country").getAsString());
        assertEquals(43.6425, address.get("Latitude").getAsDouble(), 1e-6);

        // another country and an address typed by hand: the place picked before lends it no coordinates
        screen().getView().findViewById(R.id.iBtnMapEdit).performClick();
        idle();
        edit = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("EditAddress")).getDialog();
        edit.findViewById(R.id.rbCountryUs).performClick();
        ((android.widget.TextView) edit.findViewById(R.id.etAddress1)).setText("233 S Wacker Dr");
        ((android.widget.TextView) edit.findViewById(R.id.etCity)).setText("Chicago");
        ((android.widget.TextView) edit.findViewById(R.id.etState)).setText("IL");
        ((android.widget.TextView) edit.findViewById(R.id.etPostalCode)).setText("60606");
        clickInDialog("OK");
        screen().getView().findViewById(R.id.btnSave).performClick();
        await("the typed address", () -> "Chicago".equals(address().get("City").getAsString()));
        assertEquals(0, address().get("Latitude").getAsDouble(), 1e-6);
    }

    private JsonObject address() {
        return wms.order("WMS-1001").getAsJsonObject("ClientInfo").getAsJsonObject("Address");
    }

    private static String text(Dialog dialog, int id) {
        return ((android.widget.TextView) dialog.findViewById(id)).getText().toString();
    }
}
