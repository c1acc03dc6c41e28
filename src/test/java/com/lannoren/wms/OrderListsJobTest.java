package com.lannoren.wms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lannoren.wms.data.models.DeliveryOrder;
import com.lannoren.wms.ui.dialogs.DriverPickerDialog;
import com.lannoren.wms.ui.fragments.DeliveryOrdersFragment;
import com.lannoren.wms.ui.fragments.deliveryorderdetails.DeliveryOrderDetailsEditFragment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The main screen's groups, the order lists, filter/sort/select, batch status change, assign to a driver. */
public class OrderListsJobTest extends AppTest {

    @Test
    public void mainScreenShowsTheDriversGroupsAndAPullReloadsThem() throws Exception {
        start();
        login("driver", "driver123");
        assertEquals(Arrays.asList("Current", "4", "Assigned", "1", "Sync errors", "1"), texts(activity.findViewById(R.id.rvDeliveryGroupList)));
        // The dispatcher assigns an order to this driver from another device; a pull shows it at once.
        asUser("dispatcher", "dispatch123", "PUT", "api/deliveryorders/assign", "{\"WmsBdoIds\":[{\"WmsBdoId\":\"WMS-1008\"}],\"UserId\":\"U1\"}");
        pull();
        assertEquals(Arrays.asList("Current", "4", "Assigned", "2", "Sync errors", "1"), texts(activity.findViewById(R.id.rvDeliveryGroupList)));
        click(screen().getView(), "Assigned");
        assertEquals(DeliveryOrder.State.Assigned, ((DeliveryOrdersFragment) screen()).getOrderState());
        assertEquals(Arrays.asList("BDO1006", "BDO1008"), rows());
    }

    @Test
    public void listsShowTheServersOrdersAndATapOpensTheDetails() {
        start();
        login("dispatcher", "dispatch123");
        click(screen().getView(), "Sweep");
        assertEquals(Arrays.asList("BDO1011", "BDO1012"), rows());
        back();
        click(screen().getView(), "VIP");
        assertEquals(Arrays.asList("BDO1012"), rows());
        back();
        click(screen().getView(), "Sync errors");
        assertEquals(Arrays.asList("BDO1009"), rows());
        click(screen().getView(), "BDO1009");
        assertTrue(String.valueOf(screen()), screen() instanceof DeliveryOrderDetailsEditFragment);
    }

    @Test
    public void filterSortAndSelectWorkOnTheShownList() throws Exception {
        start();
        login("dispatcher", "dispatch123");
        click(screen().getView(), "Sweep");
        activity.findViewById(R.id.btnSort).performClick();
        popup("popupSortMenu").getMenu().performIdentifierAction(R.id.sortByAirline, 0);
        idle();
        assertEquals(Arrays.asList("BDO1012", "BDO1011"), rows());
        popup("popupSortMenu").getMenu().performIdentifierAction(R.id.sortByBDOID, 0);
        idle();
        assertEquals(Arrays.asList("BDO1011", "BDO1012"), rows());

        shadowOf(activity).clickMenuItem(R.id.action_filter);
        idle();
        click(activity.findViewById(R.id.rvFilterCategories), "Airline");
        ((TextView) activity.findViewById(R.id.etFilter)).setText("BB");
        idle();
        assertEquals(Arrays.asList("BDO1012"), rows());
        activity.findViewById(R.id.ivClear).performClick();
        idle();
        assertEquals(Arrays.asList("BDO1011", "BDO1012"), rows());

        shadowOf(activity).clickMenuItem(R.id.action_select_all);
        idle();
        assertEquals(Arrays.asList(true, true), checks());
        shadowOf(activity).clickMenuItem(R.id.action_select_none);
        idle();
        assertEquals(Arrays.asList(false, false), checks());
    }

    @Test
    public void batchStatusChangeInSweepAsksAboutIncompleteOrdersThenMovesThem() throws Exception {
        start();
        login("dispatcher", "dispatch123");
        click(screen().getView(), "Sweep");
        shadowOf(activity).clickMenuItem(R.id.action_select_all);
        idle();
        batchAction("Mark as picked up");
        // Their bags are not all scanned: Cancel marks them and sends nothing.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Sweep", wms.order("WMS-1011").get("DeliveryState").getAsString());
        assertEquals(Arrays.asList("BDO1011", "BDO1012"), rows());
        batchAction("Mark as picked up");
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(new ArrayList<>(), rows());
        assertFalse("no row ticked", activity.findViewById(R.id.btnDeliver).isEnabled());
        for (String id : new String[]{"WMS-1011", "WMS-1012"}) {
            assertEquals("Distribution", wms.order(id).get("DeliveryState").getAsString());
            assertEquals("UP_BAG_PICKED_UP_FROM_BSO", wms.order(id).get("StatusType").getAsString());
        }
    }

    @Test
    public void dispatcherAssignsSelectedOrdersToAPickedDriver() throws Exception {
        start();
        login("dispatcher", "dispatch123");
        assertEquals(Arrays.asList("Current", "0", "Assigned", "0", "Unassigned", "1", "Distribution center", "1", "Sweep", "1", "VIP", "1", "Sync errors", "1"),
                texts(activity.findViewById(R.id.rvDeliveryGroupList)));
        click(screen().getView(), "Unassigned");
        ((RecyclerView) activity.findViewById(R.id.rvDeliveryList)).getChildAt(0).findViewById(R.id.cbBatchOption).performClick();
        idle();
        batchAction("Assign");
        DriverPickerDialog picker = (DriverPickerDialog) screen().getChildFragmentManager().findFragmentByTag("driverPickerDialog");
        View pickerView = picker.getDialog().getWindow().getDecorView();
        assertEquals(Arrays.asList("(you)", "Dora Dispatcher", "D-101", "Dave Driver", "D-102", "Dora Dispatcher", "D-103", "Evan Second", "D-104", "Fay Fourth"),
                texts(pickerView.findViewById(R.id.rvDriverList)));
        ((TextView) pickerView.findViewById(R.id.etFilter)).setText("Fa");
        idle();
        assertEquals(Arrays.asList("D-104", "Fay Fourth"), texts(pickerView.findViewById(R.id.rvDriverList)));
        click(pickerView, "Fay Fourth");
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("The orders are assigned", ShadowToast.getTextOfLatestToast());
        assertEquals(new ArrayList<>(), rows());
        JsonObject order = wms.order("WMS-1008");
        assertEquals("Assigned U4", order.get("DeliveryState").getAsString() + " " + order.get("_DriverId").getAsString());
        back();
        assertEquals(Arrays.asList("Unassigned", "0"), texts(activity.findViewById(R.id.rvDeliveryGroupList)).subList(4, 6));
    }

    /** The sync-error list once kept its cache in the VIP slot: offline it showed no errors, and the VIP list lost its orders. */
    @Test
    public void offlineTheErrorAndVipListsShowTheirOwnCachedOrders() {
        start();
        login("dispatcher", "dispatch123");
        click(screen().getView(), "VIP");
        back();
        click(screen().getView(), "Sync errors");
        wms.stop();
        back();
        click(screen().getView(), "Sync errors");
        assertEquals(Arrays.asList("BDO1009"), rows());
        back();
        click(screen().getView(), "VIP");
        assertEquals(Arrays.asList("BDO1012"), rows());
    }

    // ---- helpers ----

    private void back() {
        activity.onBackPressed();
        idle();
    }

    /** Taps the shown view (or its clickable parent) whose text is the text. */
    private void click(View root, String text) {
        View view = find(root, text);
        if (view == null) throw new AssertionError(text + " not in " + texts(root));
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        idle();
    }

    protected static View find(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** BDO numbers of the list's rows, top to bottom. */
    private List<String> rows() {
        RecyclerView list = activity.findViewById(R.id.rvDeliveryList);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) out.add(((TextView) list.getChildAt(i).findViewById(R.id.tvBdoNumber)).getText().toString());
        return out;
    }

    private List<Boolean> checks() {
        RecyclerView list = activity.findViewById(R.id.rvDeliveryList);
        List<Boolean> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) out.add(((CheckBox) list.getChildAt(i).findViewById(R.id.cbBatchOption)).isChecked());
        return out;
    }

    /** The list screen's popup menu (a support PopupMenu, whose shown window Robolectric does not expose). */
    private PopupMenu popup(String field) throws Exception {
        Field f = DeliveryOrdersFragment.class.getDeclaredField(field);
        f.setAccessible(true);
        return (PopupMenu) f.get(screen());
    }

    /** Taps the deliver button, then the popup's item with the title. */
    private void batchAction(String title) throws Exception {
        activity.findViewById(R.id.btnDeliver).performClick();
        MenuBuilder menu = (MenuBuilder) popup("popupDeliveryMenu").getMenu();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.getTitle().toString().equals(title)) menu.performItemAction(item, 0);
        }
        idle();
    }

    private void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle();
    }

    /** Pulls the group list down as a user does. Robolectric never ends the spinner's animation, so the run ends it. */
    private void pull() throws Exception {
        SwipeRefreshLayout layout = activity.findViewById(R.id.swiperefresh);
        long t = android.os.SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int y = 120; y <= 900; y += 40) layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 900, 0));
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i) instanceof ImageView) {
                Method end = layout.getChildAt(i).getClass().getMethod("onAnimationEnd");
                end.setAccessible(true);
                end.invoke(layout.getChildAt(i));
            }
        }
        idle();
    }

    /** Calls the WMS server as another device of that user would. */
    private void asUser(String user, String password, String method, String path, String body) throws Exception {
        HttpClient http = HttpClient.newHttpClient();
        String login = http.send(HttpRequest.newBuilder(URI.create(wms.url() + "api/auth/login")).header("AppVersion", BuildConfig.ApiVersion)
                .POST(HttpRequest.BodyPublishers.ofString("{\"username\":\"" + user + "\",\"password\":\"" + password + "\"}")).build(),
                HttpResponse.BodyHandlers.ofString()).body();
        String token = new JsonParser().parse(login).getAsJsonObject().getAsJsonObject("Data").get("Token").getAsString();
        HttpResponse<String> answer = http.send(HttpRequest.newBuilder(URI.create(wms.url() + path)).header("AppVersion", BuildConfig.ApiVersion)
                .header("Authorization", "Basic " + Base64.getEncoder().encodeToString(token.getBytes()))
                .method(method, HttpRequest.BodyPublishers.ofString(body)).build(), HttpResponse.BodyHandlers.ofString());
        assertEquals(answer.body(), 200, answer.statusCode());
    }
}
