package com.lannoren.wms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.lannoren.wms.ui.placepicker.PlacePickerActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlacePickerJobTest extends MapJobs {

    @Test
    public void longPressSearchAndPickHandBackTheAddress() {
        openForm();
        openPicker();
        View window = picker.getWindow().getDecorView();
        TextView search = picker.findViewById(R.id.actvSearch);
        GoogleMap map = map(window);
        assertNull("nothing to confirm yet", find(window, "Confirm"));

        map.performMapLongClick(new LatLng(41.899, -87.6231));
        await("the nearest address", () -> search.getText().toString().equals("875 N Michigan Ave, Chicago, IL 60611"));
        assertTrue(tomTom.requests().get(0).startsWith("/search/2/search/41.899,-87.6231.json?"));
        assertEquals(new LatLng(41.899, -87.6231), map.getMarkers().get(0).getPosition());

        searchAndTap("Wacker", "233 S Wacker Dr");
        assertEquals(new LatLng(41.8789, -87.6359), map.getMarkers().get(0).getPosition());
        click(window, "Confirm");
        Intent result = backToForm();
        assertEquals(41.8789, PlacePickerActivity.getPlaceLat(result), 1e-9);
        assertEquals(-87.6359, PlacePickerActivity.getPlaceLon(result), 1e-9);
        List<String> form = texts(screen().getView());
        assertTrue(form.toString(), form.containsAll(List.of("233 S Wacker Dr", "Chicago", "IL", "60606")));
        assertFalse(activity.findViewById(R.id.etClientCity).isEnabled());
    }

    @Test
    public void useTypedTextHandsBackTheText() {
        openForm();
        openPicker();
        // an open list of suggestions stays open for a text that nothing matches, with only that text in it
        AutoCompleteTextView search = picker.findViewById(R.id.actvSearch);
        search.setText("Wacker");
        await("the suggestions", () -> search.getAdapter().getCount() > 1);
        search.showDropDown();
        search.setText("12 Nowhere Rd");
        await("only the typed text", () -> search.getAdapter().getCount() == 1);
        assertTrue(search.isPopupShowing());
        searchAndTap("12 Nowhere Rd", activity.getString(R.string.placePicker_address_edit_manual));
        assertTrue(PlacePickerActivity.getIsManual(backToForm()));
        assertEquals("12 Nowhere Rd", ((TextView) activity.findViewById(R.id.etClientAddress)).getText().toString());
        assertTrue(activity.findViewById(R.id.etClientCity).isEnabled());
    }
}
