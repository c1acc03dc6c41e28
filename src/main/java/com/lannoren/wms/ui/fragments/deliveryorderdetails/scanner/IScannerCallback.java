/*
 * Callback contract for reporting a failed barcode check and for resuming scanning.
 */
package com.lannoren.wms.ui.fragments.deliveryorderdetails.scanner;

public interface IScannerCallback {
    void showBarcodeCheckError(String barcode);

    void onResumeScan();
}
