/*
 * Single hook for starting a barcode scan.
 */
package com.lannoren.wms.ui;

public interface IScanLauncher {
    void launchScan();
}
