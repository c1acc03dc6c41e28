/*
 * Display operations for scanning: scan and check errors, conflicts, starting the scan process for
 * an order, the scan menu, and the active-scan indicator.
 */
package com.lannoren.wms.ui.fragments.deliveryorderdetails.scanner;

public interface IScannerView {
    void showBarcodeScanError(String barcode);
    void showBarcodeCheckError(String barcode);
    void showScanMenu();
    void showScanConflict(String barcode);
    void showScanProcess(String orderId, String barcode);
    void showScanActive();
    void hideScanActive();
}
