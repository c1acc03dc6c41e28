package com.lannoren.wms.ui;

/**
 * Tells whether the app currently works without a connection.
 */
public interface OfflineModeListener {
    boolean isInOfflineMode();
}
