package com.lannoren.wms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.ISyncAdapter;
import android.content.Intent;
import android.os.Process;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.lannoren.wms.data.greenDAO.IOfflineDatabase;
import com.lannoren.wms.data.offlinemode.OfflineData;
import com.lannoren.wms.data.sync.OfflineSyncService;
import com.lannoren.wms.ui.placepicker.PlacePickerActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBinder;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import roboguice.RoboGuice;

/** Offline mode and sync with the database's offline queue, from the app's start. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OfflineSyncJobTest extends AppTest {

    private static final String AUTHORITY = "com.lannoren.wms.sync.provider";
    private static final Account ACCOUNT = new Account("wms", "com.lannoren.wms");

    @Test
    public void writesMadeOfflineWaitAcrossARestartAndASyncSendsThemInOrder() throws Exception {
        start();
        login("dispatcher", "dispatch123");
        sync(); // as after login: nothing queued yet; vendors and drivers are kept for offline use
        for (String[] order : new String[][]{{"Sweep", "BDO1011"}, {"Distribution", "BDO1010"}, {"Unassigned", "BDO1008"}}) {
            click(order[0]);
            click(order[1]);
            back(2);
        }
        activity.findViewById(R.id.btnMessages).performClick();
        idle();
        back(1);

        goOffline();
        controller.pause().stop().destroy();
        start(); // the app starts again without its server: what was last fetched shows
        idleUntil(() -> texts(window()).contains("Offline mode"));
        assertTrue(texts(window()).containsAll(List.of("Sweep", "Distribution center", "Unassigned")));
        click("Sweep");
        click("BDO1011");
        assertTrue(texts(window()).containsAll(List.of("Kate Lopez", "1901 W Madison St, Chicago, IL 60612")));

        activity.findViewById(R.id.btnDeliver).performClick(); // a status change
        pickAction("Mark as picked up");
        clickDialog(DialogInterface.BUTTON_NEUTRAL); // proceed with unscanned items
        back(1);
        click("Distribution"); // a batch change
        shadowOf(activity).clickMenuItem(R.id.action_select_all);
        activity.findViewById(R.id.btnDeliver).performClick();
        MenuBuilder menu = (MenuBuilder) ReflectionHelpers.<PopupMenu>getField(screen(), "popupDeliveryMenu").getMenu();
        menu.performItemAction(menu.getItem(0), 0); // "Mark as at distribution center"
        idle();
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        back(1);
        click("Unassigned"); // an assignment, to a driver of the offline copy
        click("BDO1008");
        activity.findViewById(R.id.btnDeliver).performClick();
        pickAction("Assign");
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Dave Driver");
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        back(1);
        newOrder();
        activity.findViewById(R.id.btnMessages).performClick(); // a mark-read
        idle();
        View row = find(screen().getView(), "Road works");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performLongClick();
        idle();
        click("Mark as read");
        List<String> queued = List.of("update_delivery_order", "update_delivery_orders_batch", "assign_on_driver",
                "create_delivery_order", "create_messages_read");
        assertEquals(queued, queue());

        controller.pause().stop().destroy();
        start();
        assertEquals(queued, queue()); // still waiting after a restart
        wms.restart();
        System.setProperty("internet.check.host", "localhost");
        idleUntil(() -> !texts(window()).contains("Offline mode"));
        sync(); // requested when back online
        idleUntil(() -> queue().isEmpty());

        JsonObject picked = wms.order("WMS-1011"), batch = wms.order("WMS-1010"), assigned = wms.order("WMS-1008");
        JsonObject created = wms.orderByBdoNumber("2001");
        assertEquals("Distribution", picked.get("DeliveryState").getAsString());
        assertEquals("Unassigned", batch.get("DeliveryState").getAsString());
        assertEquals("U1", assigned.get("_DriverId").getAsString());
        assertEquals("U2", created.get("_CreatedBy").getAsString());
        assertTrue(wms.messages().get(1).getAsJsonObject().get("IsRead").getAsBoolean()); // M2
        List<String> sent = new ArrayList<>();
        for (JsonObject o : List.of(picked, batch, assigned, created)) sent.add(o.get("LastModifiedDate").getAsString());
        assertEquals(sent.stream().sorted().toList(), sent); // in the order they were queued
    }

    @Test
    public void aQueuedUpdateOlderThanTheServersLastChangeIsDropped() throws Exception {
        start();
        login("dispatcher", "dispatch123");
        click("Sweep");
        click("BDO1011");
        goOffline();
        activity.findViewById(R.id.btnDeliver).performClick();
        pickAction("Mark as picked up");
        clickDialog(DialogInterface.BUTTON_NEUTRAL);
        assertEquals(List.of("update_delivery_order"), queue());
        wms.changeOrder("WMS-1011", "Note", new JsonPrimitive("Kept at the desk")); // someone else, later
        idleUntil(() -> texts(window()).contains("Offline mode"));
        wms.restart();
        System.setProperty("internet.check.host", "localhost");
        idleUntil(() -> !texts(window()).contains("Offline mode"));
        sync();
        idleUntil(() -> queue().isEmpty());
        assertEquals("Sweep", wms.order("WMS-1011").get("DeliveryState").getAsString());
        assertEquals("Kept at the desk", wms.order("WMS-1011").get("Note").getAsString());
    }

    private void goOffline() {
        wms.stop();
        System.setProperty("internet.check.host", "offline.invalid");
    }

    /** Plays Android's sync framework: once the app requested a sync, binds its sync service and starts the adapter. */
    private void sync() throws Exception {
        ShadowContentResolver.Status status = ShadowContentResolver.getStatus(ACCOUNT, AUTHORITY, true);
        idleUntil(() -> status.syncRequests > 0);
        status.syncRequests = 0;
        ISyncAdapter adapter = ISyncAdapter.Stub.asInterface(Robolectric.buildService(OfflineSyncService.class)
                .create().get().onBind(new Intent("android.content.SyncAdapter")));
        ShadowBinder.setCallingUid(Process.SYSTEM_UID); // the adapter answers only the system
        adapter.startSync(null, AUTHORITY, ACCOUNT, status.syncExtras);
        ShadowBinder.reset();
        idle();
    }

    private void newOrder() {
        activity.findViewById(R.id.fabAddDelivery).performClick();
        idle();
        activity.findViewById(R.id.etVendor).performClick();
        idle();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Windy Cit");
        activity.findViewById(R.id.etItems).performClick();
        idle();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        type(R.id.etBdoNumber, "2001");
        type(R.id.etClientLastName, "Novak");
        type(R.id.etMobilePhone, "312-555-0199");
        type(R.id.etNoteVal, "Call first");
        activity.findViewById(R.id.etClientAddress).performClick(); // the place picker: the address is entered by hand
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        controller.pause().stop();
        PlacePickerActivity picker = Robolectric.buildActivity(PlacePickerActivity.class, pick).setup().get();
        AutoCompleteTextView search = picker.findViewById(R.id.actvSearch);
        search.setText("233 S Wacker Dr");
        idleUntil(() -> search.getAdapter().getCount() > 1);
        search.getOnItemClickListener().onItemClick(null, null, search.getAdapter().getCount() - 1, 0); // "enter manually"
        shadowOf(activity).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        controller.restart().resume();
        idle();
        type(R.id.etClientCity, "Chicago");
        type(R.id.etPostalCode, "60606");
        shadowOf(activity).clickMenuItem(R.id.confirm_item);
        idle();
    }

    /** Types of the writes waiting in the offline queue, oldest first. */
    private List<String> queue() {
        List<String> types = new ArrayList<>();
        for (OfflineData data : RoboGuice.getInjector(RuntimeEnvironment.getApplication()).getInstance(IOfflineDatabase.class).getAll()) {
            types.add(data.getType());
        }
        return types;
    }

    private void pickAction(String title) {
        idle();
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < list.getCount(); i++) {
            if (title.equals(String.valueOf(list.getItemAtPosition(i)))) list.performItemClick(null, i, i);
        }
        idle();
    }

    private View window() {
        return activity.getWindow().getDecorView();
    }

    private void type(int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private void back(int times) {
        for (int i = 0; i < times; i++) {
            activity.onBackPressed();
            idle();
        }
    }

    private void click(String text) {
        click(window(), text);
    }

    private void click(View root, String text) {
        View view = find(root, text);
        assertNotNull(text + " not in " + texts(root), view);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        idle();
    }
}
