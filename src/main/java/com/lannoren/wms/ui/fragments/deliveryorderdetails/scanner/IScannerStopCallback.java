/*
 * Single-method callback that ScannerPresenter.stopScan invokes once the scanner reports it has
 * stopped.
 */
package com.lannoren.wms.ui.fragments.deliveryorderdetails.scanner;

public interface IScannerStopCallback {
    void onScannerStopped();
}
