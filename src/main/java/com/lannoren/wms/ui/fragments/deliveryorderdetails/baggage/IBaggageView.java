/*
 * View side of baggage scanning: toggles scanning, starts add or check scans, redraws the list.
 */
package com.lannoren.wms.ui.fragments.deliveryorderdetails.baggage;

public interface IBaggageView {

    void setScanEnabled(boolean enabled);

    void addScan();

    void checkScan();

    void invalidateBaggageList();
}
