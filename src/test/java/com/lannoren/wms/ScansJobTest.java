package com.lannoren.wms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import com.honeywell.decodemanager.DecodeManager;
import com.lannoren.wms.ui.fragments.MainScreenFragment;
import com.lannoren.wms.ui.fragments.ProceedScanDialogFragment;
import com.lannoren.wms.ui.fragments.ScanResultsFragment;
import com.lannoren.wms.ui.fragments.deliveryorderdetails.DeliveryOrderDetailsEditFragment;
import com.lannoren.wms.ui.fragments.deliveryorderdetails.DeliveryOrderDetailsViewFragment;

import me.dm7.barcodescanner.zbar.ZBarScannerView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScansJobTest extends OrderJobs {

    private String itemBarcode(String wmsBdoId, int item) {
        return String.valueOf(wms.order(wmsBdoId).getAsJsonArray("Items").get(item).getAsJsonObject().get("Barcode"));
    }

    @Test
    public void theCameraScannerAddsABarcodeToTheEmptyItemAndSaveSendsIt() {
        playDevice();
        openOrder("driver", "driver123", "Current", "BDO1001");
        scan("Add item", "NEWBAG1");
        await("the new bag tag", () -> screen() instanceof DeliveryOrderDetailsEditFragment && find(screen().getView(), "NEWBAG1") != null);
        screen().getView().findViewById(R.id.btnSave).performClick();
        await("the save", () -> itemBarcode("WMS-1001", 1).equals("\"NEWBAG1\""));
    }

    @Test
    public void theHoneywellScannerChecksAKnownBarcodeAndAddsANewOne() throws Exception {
        ShadowBuild.setModel("Dolphin 70e");
        playDevice();
        openOrder("driver", "driver123", "Current", "BDO1001");
        screen().getView().findViewById(R.id.btnScan).performClick();
        await("the device reads", () -> DecodeManager.deliver("BAG1001A"));
        await("the device reads again", () -> DecodeManager.deliver("NEWBAG2"));
        await("the new bag tag", () -> find(screen().getView(), "NEWBAG2") != null);
        screenshot("honeywell");
        // offline while the device reads: the offline banner goes on top in the banner's own colour
        System.setProperty("internet.check.host", "offline.invalid");
        await("offline mode", () -> activity.isInOfflineMode());
        assertEquals(activity.getString(R.string.main_offline_text), ((TextView) activity.findViewById(R.id.messageTextView)).getText().toString());
        assertEquals(activity.getColor(R.color.lightBlue), ((ColorDrawable) activity.findViewById(R.id.messageContainer).getBackground()).getColor());
        screen().getView().findViewById(R.id.btnDeliver).performClick();  // every item checked: delivery is offered
        clickInDialog("Mark as delivered");
    }

    @Test
    public void anUnknownBarcodeFailsTheCheckAndADuplicateConflicts() throws Exception {
        playDevice();
        openOrder("driver", "driver123", "Current", "BDO1001");
        scan("Check item", "NOSUCHBAG");
        assertEquals(activity.getString(R.string.deliveryDetails_error_scan_check), ShadowToast.getTextOfLatestToast());
        scan("Add item", "BAG1001A");
        clickInDialog(String.format(activity.getString(R.string.deliveryDetails_alert_bagtag_conflict), "BAG1001A"));
        screenshotDialog("scan-conflict");
        assertNull(shown(ProceedScanDialogFragment.class));
    }

    @Test
    public void aBarcodeOtherOrdersShareListsThemAndOneOpensViewOnlyThenForEditing() throws Exception {
        playDevice();
        openOrder("driver", "driver123", "Current", "BDO1001");
        scan("Add item", "BAG1002A");
        clickInDialog("View");
        await("the scan results", () -> screen() instanceof ScanResultsFragment && find(screen().getView(), "BDO1002") != null);
        assertTrue(find(screen().getView(), "BDO1001") != null);
        screenshot("scan-results");
        click("BDO1002");
        await("the view-only details", () -> screen() instanceof DeliveryOrderDetailsViewFragment && find(screen().getView(), "BDO1002") != null);
        screen().getView().findViewById(R.id.btnSave).performClick();  // "select this order"
        clickInDialog(activity.getString(android.R.string.yes));
        await("the order opened for editing", () -> screen() instanceof DeliveryOrderDetailsEditFragment && find(screen().getView(), "BDO1002") != null);
    }

    @Test
    public void theMainScreenScanFindsTheOrderOrTheOrders() {
        playDevice();
        start();
        login("driver", "driver123");
        activity.findViewById(R.id.btnScan).performClick();
        await("the camera scanner", () -> ZBarScannerView.deliver("BAG1003A"));
        await("the one order", () -> screen() instanceof DeliveryOrderDetailsEditFragment && find(screen().getView(), "BDO1003") != null);
        activity.onBackPressed();
        await("the main screen", () -> screen() instanceof MainScreenFragment);
        activity.findViewById(R.id.btnScan).performClick();
        idle();
        controller.recreate();  // the screen turns while the scanner is open
        activity = controller.get();
        await("the camera scanner", () -> ZBarScannerView.deliver("BAG1001A"));
        clickInDialog("View");  // "Orders found: 2"
        await("both orders", () -> screen() instanceof ScanResultsFragment && find(screen().getView(), "BDO1010") != null);
        assertTrue(find(screen().getView(), "BDO1001") != null);
    }

    @Test
    public void offlineAScannedBarcodeIsNotAdded() {
        playDevice();
        openOrder("driver", "driver123", "Current", "BDO1001");
        System.setProperty("internet.check.host", "offline.invalid");
        await("offline mode", () -> activity.isInOfflineMode());
        scan("Add item", "NEWBAG3");
        await("the toast", () -> activity.getString(R.string.deliveryDetails_alert_barcodeOfflineDisabled).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(find(screen().getView(), "NEWBAG3"));
    }
}
