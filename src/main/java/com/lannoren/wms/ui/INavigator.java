/*
 * Lists the navigation and UI actions that presenters call without touching Android screens
 * directly. It covers the login, main, map, scan, delivery, camera, message and dialog screens. It
 * also covers a lock progress bar with a query for whether it is showing, title text and color,
 * keyboard hiding, error dispatch, an offline-mode query, and back navigation to a tagged screen.
 */
package com.lannoren.wms.ui;

import android.view.View;

import com.lannoren.wms.data.models.DeliveryOrder;
import com.lannoren.wms.data.models.Message;
import com.lannoren.wms.data.models.MessageID;
import com.lannoren.wms.ui.delivery.DeliveryChain;
import com.lannoren.wms.ui.fragments.MapFragment;
import com.lannoren.wms.utils.photo.CameraCallback;

import java.util.List;

/**
 * INavigator is abstract layer between application business logic and framework specific code.
 * Use INavigator instances to navigate between various activity scenes.
 */
public interface INavigator {

    /**
     * Passed to the two-argument goBackTo, so the caller can run code once navigation back to the
     * tagged screen has finished.
     */
    interface OnBackCompletedListener {
        void onBackCompleted();
    }

    void showCamera(CameraCallback callback);

    void showLogin();

    void showMain();

    void showMap();

    void showMapRouteToOrder(DeliveryOrder order, MapFragment.DeliveryOrderConsumer deliveryOrderConsumer);

    void showDurationCodes(DeliveryChain deliveryChain);

    void showDeliveryDetailsView(DeliveryOrder deliveryOrder);

    void showDeliveryDetailsEdit(DeliveryOrder deliveryOrder, DetailsMode mode);

    /**
     * Overload that takes its arguments as one string instead of an order and a mode.
     */
    void showDeliveryDetailsEdit(String args);

    /**
     * Carries a request time alongside the order, as showNewUnassignedOrderDialog does.
     */
    void showReadyForPickupOrderDialog(DeliveryOrder order, long requestTime);

    void showScan(IScanListener.BarCodeScannerState state);

    /**
     * The listener receives the dialog's result for the given barcode and order id.
     */
    void showScanProcess(String barcode, String orderId, OnDialogResultListener listener);

    void showNewDelivery();

    void showDelivery(DeliveryOrder.State state);

    void showDeliveryError();

    void showDeliveryVIP();

    void back();

    void dispatchError(Throwable throwable);

    void hideKeyBoard(View view);

    void hideLockProgressBar();

    void showLockProgressBar();

    void showMarkDelivered(DeliveryChain deliveryChain);

    void showSignatureWriter(DeliveryChain deliveryChain);

    void setTitle(String title);

    void setTitleColor(int color);

    boolean isLockProgressBarShowing();

    void hideOrderDialog(DeliveryOrder order);

    boolean isInOfflineMode();

    void showScanResults(String scanValue, String orderId);

    void showAddNote(DeliveryChain deliveryChain);

    void showNewUnassignedOrderDialog(DeliveryOrder deliveryOrder, long requestTime);

    void showMessages();

    void showMessage(MessageID messageId, List<Message> messages);

    /**
     * Navigates back to the screen registered under the given tag and then notifies the listener.
     */
    void goBackTo(String tag, OnBackCompletedListener onBackCompletedListener);

    void goBackTo(String tag);

    /**
     * Returns to the details editor, handing it the scanned barcode.
     */
    void goBackToDeliveryOrderDetailsEdit(String barcode);
}
