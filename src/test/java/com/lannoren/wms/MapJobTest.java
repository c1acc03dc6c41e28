package com.lannoren.wms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.lannoren.wms.ui.fragments.MapFragment;
import com.lannoren.wms.ui.fragments.deliveryorderdetails.DeliveryOrderDetailsEditFragment;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MapJobTest extends MapJobs {

    private static final LatLng DEVICE = new LatLng(41.88, -87.63);
    private static final LatLng BDO1001 = new LatLng(41.8789, -87.6359), BDO1002 = new LatLng(41.8989, -87.6229);

    @Test
    public void currentOrdersRouteReorderAndNavigation() {
        deviceAt(DEVICE.latitude, DEVICE.longitude);
        start();
        login("driver", "driver123");
        activity.findViewById(R.id.btnMap).performClick();
        idle();
        assertTrue(screen() instanceof MapFragment);
        GoogleMap first = map(activity.getWindow().getDecorView());
        assertRoute(first, DEVICE, BDO1001, BDO1002);
        // the two placed Current orders are 2 km apart: one group at the route's zoom, two markers closer in
        await("one group", () -> first.getMarkers().size() == 1);
        // the group's list of both orders closes when the screen turns, as its orders and listener are not kept
        first.performMarkerClick(first.getMarkers().get(0));
        idle();
        assertTrue(dialogTexts().containsAll(Arrays.asList("BDO1001", "BDO1002")));
        controller.recreate();
        activity = controller.get();
        idle();
        assertTrue(((MapFragment) screen()).getChildFragmentManager().getFragments().isEmpty());
        activity.onBackPressed();
        idle();
        activity.findViewById(R.id.btnMap).performClick();
        idle();
        GoogleMap map = map(activity.getWindow().getDecorView());
        await("one group", () -> map.getMarkers().size() == 1);
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(DEVICE, 15));
        await("two markers", () -> map.getMarkers().size() == 2);
        List<Marker> markers = map.getMarkers();

        // a marker's directions button: the order goes on the way, the maps app gets the destination
        map.performMarkerClick(markers.stream().filter(m -> m.getPosition().equals(BDO1001)).findFirst().get());
        idle();
        activity.findViewById(R.id.button_directions).performClick();
        idle();
        Intent maps = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.google.android.apps.maps", maps.getPackage());
        assertEquals("http://maps.google.com/maps?daddr=41.8789,-87.6359", maps.getDataString());
        awaitOnTheWay("WMS-1001");

        // reorder: drag the first stop below the second, save
        activity.findViewById(R.id.fabEditMapPoints).performClick();
        idle();
        drag(activity.findViewById(R.id.rvDeliveryList));
        click("Save");
        assertRoute(map, DEVICE, BDO1002, BDO1001);
        assertEquals(0, wms.order("WMS-1002").get("RouteIndex").getAsInt());
        assertEquals(1, wms.order("WMS-1001").get("RouteIndex").getAsInt());

        // the orders without coordinates: the banner's list opens the address editor
        click(activity.getString(R.string.map_notProperlyGeocoded));
        clickInDialog("2001 N Clark St");
        assertTrue(screen() instanceof DeliveryOrderDetailsEditFragment);
        assertTrue(texts(screen().getView()).contains("BDO1004"));
        await("the address editor", () -> activity.getSupportFragmentManager().findFragmentByTag("EditAddress") != null);
    }

    @Test
    public void routeToOneOrderFromItsDetails() {
        deviceAt(DEVICE.latitude, DEVICE.longitude);
        openOrder("driver", "driver123", "Current", "BDO1001");
        activity.findViewById(R.id.iBtnMapLocation).performClick();
        idle();
        assertTrue(screen() instanceof MapFragment);
        GoogleMap map = map(activity.getWindow().getDecorView());
        assertRoute(map, DEVICE, BDO1001);
        await("the order's marker", () -> map.getMarkers().size() == 1 && map.getMarkers().get(0).getPosition().equals(BDO1001));

        map.performMarkerClick(map.getMarkers().get(0));
        activity.findViewById(R.id.button_map).performClick();
        idle();
        assertEquals("http://maps.google.com/maps?q=41.8789,-87.6359", shadowOf(activity).getNextStartedActivity().getDataString());
        awaitOnTheWay("WMS-1001");

        // with the routing service gone, the next route is an error and not the last route again
        tomTom.stop();
        activity.onBackPressed();
        idle();
        activity.findViewById(R.id.iBtnMapLocation).performClick();
        await("the route error", () -> activity.getString(R.string.map_route_error).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(map(activity.getWindow().getDecorView()).getPolylines().stream().allMatch(line -> line.getPoints().isEmpty()));
    }

    private void awaitOnTheWay(String id) {
        await(id + " on the way", () -> "ON_DELIVERY_ON_THE_WAY".equals(wms.order(id).get("StatusType").getAsString()));
    }

    /** The TomTom replacement is asked for a route through the points, and the line it gives is drawn. */
    private void assertRoute(GoogleMap map, LatLng... points) {
        StringBuilder path = new StringBuilder("/routing/1/calculateRoute/");
        for (int i = 0; i < points.length; i++) path.append(i == 0 ? "" : ":").append(points[i].latitude).append(',').append(points[i].longitude);
        await("the route " + path, () -> {
            List<String> asked = tomTom.requests();
            List<LatLng> line = map.getPolylines().isEmpty() ? null : map.getPolylines().get(0).getPoints();
            return !asked.isEmpty() && asked.get(asked.size() - 1).startsWith(path + "/json") && line != null
                    && line.get(0).equals(points[0]) && line.get(line.size() - 1).equals(points[points.length - 1]);
        });
        assertEquals(1, map.getPolylines().size());
    }

    /** A long press on the list's first row, then the finger moves down past the second row and lifts. */
    private void drag(RecyclerView list) {
        View row = list.getChildAt(0);
        long t = SystemClock.uptimeMillis();
        float x = row.getWidth() / 2f, y = row.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        row.performLongClick();
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, y + i * row.getHeight() / 8f, 0));
            idle(50);
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 250, MotionEvent.ACTION_UP, x, y + row.getHeight() * 1.25f, 0));
        idle();
    }
}
