/*
 * Declares baggage scan entry points: add or check a barcode, test presence, refresh scan
 * availability.
 */
package com.lannoren.wms.ui.fragments.deliveryorderdetails.baggage;

public interface IBaggageCallback {

    void addBaggageItem(String barcode);

    void checkBaggageItem(String barcode);

    boolean containsBarcode(String barcode);

    void updateScanAvailability();
}
