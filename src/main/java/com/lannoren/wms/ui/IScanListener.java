/*
 * Receives scanned barcodes together with the scanner mode, and barcode removals.
 */
package com.lannoren.wms.ui;

public interface IScanListener {
    enum BarCodeScannerState {
        DeliveryDetails,
        AddScan,
        CheckScan
    }

    void onScan(String rawValue, BarCodeScannerState state);

    void onBarcodeRemove();
}
