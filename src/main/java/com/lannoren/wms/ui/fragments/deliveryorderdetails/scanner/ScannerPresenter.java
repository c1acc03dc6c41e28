/*
 * Routes barcodes from a Dolphin hardware scanner, or from a scan menu on other devices, to either
 * adding a new baggage item or checking an existing one on a delivery order. Call init and
 * setDeliveryOrderDetails before any scan arrives, because the listener and onScan dereference the
 * view, the baggage callback and the order details. One listener instance is passed to every
 * startScan call and to stopScan in onDispose and launchScan. When the scanner reports it has
 * stopped, that listener hides the active-scan indicator.
 */
package com.lannoren.wms.ui.fragments.deliveryorderdetails.scanner;

import android.content.Context;
import android.support.annotation.NonNull;

import com.google.inject.Inject;
import com.lannoren.wms.data.barcodescan.Dolphin70eBarCodeScanner;
import com.lannoren.wms.data.models.DeliveryOrder;
import com.lannoren.wms.data.models.details.DeliveryOrderDetails;
import com.lannoren.wms.domain.IDisposable;
import com.lannoren.wms.domain.ILoggerService;
import com.lannoren.wms.ui.IScanListener;
import com.lannoren.wms.ui.OfflineModeListener;
import com.lannoren.wms.ui.fragments.BarcodeScanFragment;
import com.lannoren.wms.ui.fragments.deliveryorderdetails.baggage.IBaggageCallback;

public class ScannerPresenter implements IDisposable {
    private final Dolphin70eBarCodeScanner scanner;
    private final ILoggerService logger;
    private IScannerView view;
    private IBaggageCallback baggageCallback;
    private Context context;
    private OfflineModeListener offlineModeListener;
    /**
     * Set separately from init; the listener reads the order state and onScan reads the order id,
     * so this must not be null when a scan comes in.
     */
    private DeliveryOrderDetails deliveryOrderDetails;
    /**
     * A barcode already in the baggage list is an error in Sweep or Unassigned state and becomes a
     * check in any other state; an unknown barcode becomes an addition.
     */
    private final Dolphin70eBarCodeScanner.IDolphinScanListener scanListener = new Dolphin70eBarCodeScanner.DolphinSimpleScanListener() {
        @Override
        public void onDolphinScanned(String code) {
            if (baggageCallback.containsBarcode(code)) {
                if ((deliveryOrderDetails.getState() == DeliveryOrder.State.Sweep ||
                        deliveryOrderDetails.getState() == DeliveryOrder.State.Unassigned)) {

                    view.showBarcodeScanError(code);
                    // After the error, scanning starts again with the same listener, so the
                    // operator can scan another barcode without pressing anything.
                    scanner.startScan(scanListener);
                } else {
                    onScan(code, IScanListener.BarCodeScannerState.CheckScan);
                }
            } else {
                onScan(code, IScanListener.BarCodeScannerState.AddScan);
            }
        }

        @Override
        public void onDolphinScanStopped() {
            view.hideScanActive();
        }
    };

    @Inject
    public ScannerPresenter(Dolphin70eBarCodeScanner scanner, ILoggerService logger) {
        this.scanner = scanner;
        this.logger = logger;
    }

    public void init(IScannerView view, IBaggageCallback baggageCallback, OfflineModeListener offlineModeListener, Context context) {
        this.view = view;
        this.baggageCallback = baggageCallback;
        this.offlineModeListener = offlineModeListener;
        this.context = context;
    }

    public void setDeliveryOrderDetails(DeliveryOrderDetails details) {
        deliveryOrderDetails = details;
    }

    @Override
    public void onDispose() {
        scanner.stopScan(scanListener);
        view.hideScanActive();
    }

    /**
     * Non-Dolphin devices get the scan menu. On a Dolphin device a scan starts only when the
     * scanner is not already Running, so a repeated call while running does nothing.
     */
    public void scan() {
        if (!BarcodeScanFragment.isDolphin()) {
            view.showScanMenu();
        } else if (scanner.getState() != Dolphin70eBarCodeScanner.ScannerState.Running) {
            scanner.startScan(scanListener);
            view.showScanActive();
        }
    }

    /**
     * AddScan checks the baggage list again, so a known barcode shows a conflict instead of
     * opening the add flow with the order id. Unknown states are only logged.
     */
    public void onScan(String barcodeString, IScanListener.BarCodeScannerState scannerState) {
        switch (scannerState) {
            case AddScan:
                if(baggageCallback.containsBarcode(barcodeString)) {
                    view.showScanConflict(barcodeString);
                    break;
                }
                String id = deliveryOrderDetails.getDeliveryOrder().getID().getId();
                view.showScanProcess(id, barcodeString);
                break;
            case CheckScan:
                baggageCallback.checkBaggageItem(barcodeString);
                break;
            default:
                logger.warn("Unsupported scanner state: " + scannerState);
        }
    }

    /**
     * Toggle: starts scanning and shows the indicator when idle, or stops and hides it when
     * Running. It does nothing on non-Dolphin devices.
     */
    public void launchScan() {
        if (BarcodeScanFragment.isDolphin()) {
            if (scanner.getState() != Dolphin70eBarCodeScanner.ScannerState.Running) {
                scanner.startScan(scanListener);
                view.showScanActive();
            } else {
                scanner.stopScan(scanListener);
                view.hideScanActive();
            }
        }
    }

    /**
     * Starts scanning without showing the active indicator; if the scanner is already running it
     * only logs a warning.
     */
    public void launchScanSilent() {
        if (BarcodeScanFragment.isDolphin()) {
            if(scanner.getState() != Dolphin70eBarCodeScanner.ScannerState.Running){
                scanner.startScan(scanListener);
            }else{
                logger.warn("Can't launch scan. Already running");
            }
        }
    }

    /**
     * Uses a fresh listener only to learn when the stop completes, then notifies the caller from
     * onDolphinScanStopped. The view's indicator is not hidden here.
     */
    public void stopScan(@NonNull final IScannerStopCallback callback) {
        scanner.stopScan(new Dolphin70eBarCodeScanner.DolphinSimpleScanListener() {
            @Override
            public void onDolphinScanStopped() {
                callback.onScannerStopped();
            }
        });
    }
}
