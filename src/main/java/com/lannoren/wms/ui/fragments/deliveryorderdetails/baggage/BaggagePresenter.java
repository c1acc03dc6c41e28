/*
 * Applies scanned barcodes to the baggage items of one held DeliveryOrderDetails and keeps the
 * view's scan control in step. A scan either attaches a barcode to an item that has none or marks
 * matching items as checked. Changes are reported through the view, the data-changed flags and the
 * scanner callback. init and setDeliveryOrderDetails must run before either scan method, because
 * only canAdd, canCheck and hasCheckedItems guard against missing details.
 */
package com.lannoren.wms.ui.fragments.deliveryorderdetails.baggage;

import com.google.inject.Inject;
import com.lannoren.wms.data.models.DeliveryOrder;
import com.lannoren.wms.data.models.details.BaggageItemDetails;
import com.lannoren.wms.data.models.details.DeliveryOrderDetails;
import com.lannoren.wms.ui.fragments.deliveryorderdetails.IDataChangedCallback;
import com.lannoren.wms.ui.fragments.deliveryorderdetails.scanner.IScannerCallback;

public class BaggagePresenter {

    private IBaggageView view;
    private IDataChangedCallback dataChangedCallback;
    private IScannerCallback scannerCallback;
    private DeliveryOrderDetails deliveryOrderDetails;

    @Inject
    public BaggagePresenter() {
    }

    public void init(IBaggageView view, IDataChangedCallback dataChangedCallback, IScannerCallback scannerCallback) {
        this.view = view;
        this.dataChangedCallback = dataChangedCallback;
        this.scannerCallback = scannerCallback;
    }

    public void setDeliveryOrderDetails(DeliveryOrderDetails deliveryOrderDetails) {
        this.deliveryOrderDetails = deliveryOrderDetails;
    }

    /**
     * A barcode is attached only when some item still lacks one and no item already carries this
     * barcode, so scanning an assigned barcode again changes nothing but the scan availability.
     */
    public void addBaggageItem(String barcode) {
        boolean added = false;
        if (deliveryOrderDetails.isContainBaggageWithoutBarcode()
                && !deliveryOrderDetails.isContainBaggageWithBarcode(barcode)) {
            BaggageItemDetails baggage = deliveryOrderDetails.getBaggageItemWithoutBarcode();
            baggage.setBarcode(barcode);

            view.invalidateBaggageList();
            dataChangedCallback.setOrderDataChanged(true);
            dataChangedCallback.setItemsDataChanged(true);

            // In Distribution, Assigned or Current the new barcode also counts as checked, so one
            // scan does both steps; in other states the item must be checked by a later scan.
            if (deliveryOrderDetails.getState() == DeliveryOrder.State.Distribution
               || deliveryOrderDetails.getState() == DeliveryOrder.State.Assigned
               || deliveryOrderDetails.getState() == DeliveryOrder.State.Current) {
                baggage.setChecked(true);
                added = true;
            }
        }

        if (added) {
            dataChangedCallback.setItemsDataChanged(true);
        }

        updateScanAvailability();
    }

    public void checkBaggageItem(String barcode) {
        boolean checked = false;
        // Matching ignores case and does not stop at the first hit, so every item with this
        // barcode is checked.
        for (BaggageItemDetails baggage : deliveryOrderDetails.getBaggageItemDetailsList()) {
            if (barcode.equalsIgnoreCase(baggage.getBaggageItem().getBarcode())) {
                baggage.setChecked(true);
                checked = true;
            }
        }
        // Runs before the outcome is reported, so scanning turns off as soon as nothing is left to
        // add or check.
        updateScanAvailability();
        if (checked) {
            view.invalidateBaggageList();
            scannerCallback.onResumeScan();
        } else {
            scannerCallback.showBarcodeCheckError(barcode);
        }
    }

    public void updateScanAvailability() {
        view.setScanEnabled(canAdd() || canCheck());
    }

    public boolean canAdd() {
        return deliveryOrderDetails != null && deliveryOrderDetails.isContainBaggageWithoutBarcode();
    }

    public boolean canCheck() {
        if (deliveryOrderDetails == null) {
            return false;
        }
        DeliveryOrder.State state = deliveryOrderDetails.getState();
        // For example, an order in Sweep with unchecked baggage returns false, so scanning stays
        // on only while some item still lacks a barcode.
        return deliveryOrderDetails.isContainNoCheckedBaggage()
                && DeliveryOrder.State.Unassigned != state && DeliveryOrder.State.Sweep != state;
    }

    public boolean hasCheckedItems() {
        if (deliveryOrderDetails != null) {
            for (BaggageItemDetails item : deliveryOrderDetails.getBaggageItemDetailsList()) {
                if (item.isChecked()) {
                    return true;
                }
            }
        }
        return false;
    }
}
