package com.lannoren.wms.ui;

/**
 * Answer of the scan process dialog: go on scanning, or stop.
 */
public interface OnDialogResultListener {
    void onResumeScan();

    void onCancelScan();
}
