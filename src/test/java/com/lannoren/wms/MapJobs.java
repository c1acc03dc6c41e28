package com.lannoren.wms;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.lannoren.wms.ui.fragments.NewDeliveryOrderFragment;
import com.lannoren.wms.ui.placepicker.PlacePickerActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** Helpers of the map, place picker and new-order jobs. */
public abstract class MapJobs extends OrderJobs {

    protected ActivityController<PlacePickerActivity> pickerController;
    protected PlacePickerActivity picker;
    private Intent pickerIntent;

    /** Location permissions granted and the device's last known location set. */
    protected void deviceAt(double lat, double lon) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(lat);
        here.setLongitude(lon);
        here.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    /** The map shown in the window of the view. */
    protected GoogleMap map(View window) {
        GoogleMap[] map = new GoogleMap[1];
        ((MapView) window.findViewById(R.id.map)).getMapAsync(m -> map[0] = m);
        idle(100);
        return map[0];
    }

    /** Logs in as the dispatcher and taps the main screen's "add order" button. */
    protected void openForm() {
        start();
        login("dispatcher", "dispatch123");
        activity.findViewById(R.id.fabAddDelivery).performClick();
        idle();
        assertTrue(String.valueOf(screen()), screen() instanceof NewDeliveryOrderFragment);
    }

    protected void type(int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Taps the form's address field; Android stops the app's screen and starts the picker it asks for. */
    protected void openPicker() {
        activity.findViewById(R.id.etClientAddress).performClick();
        pickerIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        controller.pause().stop();
        pickerController = Robolectric.buildActivity(PlacePickerActivity.class, pickerIntent).setup();
        picker = pickerController.get();
        idle();
    }

    /** Types into the picker's search field and taps the suggestion that starts with the text. */
    protected void searchAndTap(String query, String suggestion) {
        AutoCompleteTextView search = picker.findViewById(R.id.actvSearch);
        search.setText(query);
        await("the suggestion " + suggestion, () -> {
            for (int i = 0; i < search.getAdapter().getCount(); i++) if (search.getAdapter().getItem(i).toString().startsWith(suggestion)) return true;
            return false;
        });
        search.showDropDown();  // Android shows it itself when the suggestions come and the window has focus
        ListView list = ((ListPopupWindow) ReflectionHelpers.getField(search, "mPopup")).getListView();
        click(list, suggestion);
    }

    /** The picker's result goes back to the form, and Android starts the app's screen again. */
    protected Intent backToForm() {
        Intent result = shadowOf(picker).getResultIntent();
        pickerController.pause().stop().destroy();
        shadowOf(activity).receiveResult(pickerIntent, shadowOf(picker).getResultCode(), result);
        controller.restart().resume();
        idle();
        return result;
    }
}
