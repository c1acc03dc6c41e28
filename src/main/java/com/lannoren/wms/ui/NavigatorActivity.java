package com.lannoren.wms.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.inject.Inject;
import com.lannoren.wms.R;
import com.lannoren.wms.data.exceptions.CameraNotAvailableException;
import com.lannoren.wms.data.exceptions.FileCreationException;
import com.lannoren.wms.data.models.DeliveryOrder;
import com.lannoren.wms.data.models.Message;
import com.lannoren.wms.data.models.MessageID;
import com.lannoren.wms.data.models.details.DeliveryOrderDetails;
import com.lannoren.wms.data.sync.SyncFacade;
import com.lannoren.wms.domain.IGeoLocationService;
import com.lannoren.wms.domain.ILoggerService;
import com.lannoren.wms.domain.IPreferenceService;
import com.lannoren.wms.domain.interactor.DefaultSubscriber;
import com.lannoren.wms.domain.interactor.GetInternetStatusUseCase;
import com.lannoren.wms.domain.repository.IAuthRepository;
import com.lannoren.wms.ui.delivery.DeliveryChain;
import com.lannoren.wms.ui.dialogs.BaseAutoDispatchOrderDialogFragment;
import com.lannoren.wms.ui.dialogs.NewUnassignedOrderDialogFragment;
import com.lannoren.wms.ui.dialogs.ReadyForPickupOrderDialogFragment;
import com.lannoren.wms.ui.fragments.AddNoteFragment;
import com.lannoren.wms.ui.fragments.BarcodeScanFragment;
import com.lannoren.wms.ui.fragments.DeliveryOrdersFragment;
import com.lannoren.wms.ui.fragments.DurationCodesFragment;
import com.lannoren.wms.ui.fragments.LoginFragment;
import com.lannoren.wms.ui.fragments.MainScreenFragment;
import com.lannoren.wms.ui.fragments.MapFragment;
import com.lannoren.wms.ui.fragments.MarkOrderDeliveredFragment;
import com.lannoren.wms.ui.fragments.MessagesFragment;
import com.lannoren.wms.ui.fragments.NewDeliveryOrderFragment;
import com.lannoren.wms.ui.fragments.ProceedScanDialogFragment;
import com.lannoren.wms.ui.fragments.ScanResultsFragment;
import com.lannoren.wms.ui.fragments.SignatureWriterFragment;
import com.lannoren.wms.ui.fragments.ViewPagerFragment;
import com.lannoren.wms.ui.fragments.deliveryorderdetails.DeliveryOrderDetailsEditFragment;
import com.lannoren.wms.ui.fragments.deliveryorderdetails.DeliveryOrderDetailsViewFragment;
import com.lannoren.wms.ui.fragments.deliveryorderdetails.baggage.IBaggageCallback;
import com.lannoren.wms.ui.notifications.NotificationsDispatcher;
import com.lannoren.wms.ui.views.persistentmessage.IPersistentMessageView;
import com.lannoren.wms.ui.views.persistentmessage.PersistentMessageView;
import com.lannoren.wms.ui.views.persistentmessage.provider.OfflinePersistentMessageProvider;
import com.lannoren.wms.utils.BroadcastManager;
import com.lannoren.wms.utils.KeyboardUtils;
import com.lannoren.wms.utils.photo.CameraCallback;
import com.lannoren.wms.utils.photo.CameraManager;

import java.util.List;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

/**
 * The launcher and only screen host. Every screen is a fragment in one container, tagged with its
 * simple class name; the login and main screens are roots, all others go on the back stack.
 */
@ContentView(R.layout.activity_navigator)
public class NavigatorActivity extends BaseActivity implements INavigator,
        SyncFacade.OnSyncRequestedListener,
        BarcodeScanFragment.OnBarcodeScannedListener,
        BaseAutoDispatchOrderDialogFragment.AssignSuccessListener {

    private static final String OFFLINE_MESSAGE_KEY = "offline";
    private static final String SCANNER_STATE_KEY = "scannerState";

    @InjectView(R.id.appBarLayout) AppBarLayout appBarLayout;
    @InjectView(R.id.messageView) PersistentMessageView messageView;
    @InjectView(R.id.llLockProgressBar) LinearLayout llLockProgressBar;

    @Inject OfflinePersistentMessageProvider offlineMessageProvider;
    @Inject BroadcastManager broadcastManager;
    @Inject GetInternetStatusUseCase internetStatusUseCase;
    @Inject NotificationsDispatcher notificationsDispatcher;
    @Inject IGeoLocationService geoLocationService;
    @Inject DefaultErrorDispatcher defaultErrorDispatcher;
    @Inject ILoggerService logger;
    @Inject IAuthRepository authRepository;
    @Inject CameraManager cameraManager;
    @Inject SyncFacade syncFacade;
    @Inject IPreferenceService preferenceService;

    private Toolbar toolbar;
    private IPersistentMessageView messageService;
    private boolean inOfflineMode;
    /**
     * The flow the running camera scan belongs to, as given to showScan.
     */
    private IScanListener.BarCodeScannerState scannerState;

    private final BroadcastReceiver logoutReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showLogin();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views injected by the base class.
        super.onCreate(savedInstanceState);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        messageService = new PersistentMessageService(this);

        // After a recreation the fragment manager restores the screens and the intent was handled.
        if (savedInstanceState == null) {
            if (authRepository.isAuthorized()) {
                showMain();
            } else {
                showLogin();
            }
            notificationsDispatcher.processIntent(getIntent(), this);
        } else {
            scannerState = (IScanListener.BarCodeScannerState) savedInstanceState.getSerializable(SCANNER_STATE_KEY);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(SCANNER_STATE_KEY, scannerState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        notificationsDispatcher.processIntent(intent, this);
    }

    /**
     * The logout receiver lives while the activity is started, so the login can always be shown.
     * A session that ended while stopped shows the login here.
     */
    @Override
    protected void onStart() {
        super.onStart();
        broadcastManager.registerReceiver(logoutReceiver, authRepository.getLogoutAction());
        Fragment current = getCurrentFragment();
        if (current != null && !(current instanceof LoginFragment) && !authRepository.isAuthorized()) {
            showLogin();
        }
        if (!internetStatusUseCase.isExecuting()) {
            internetStatusUseCase.execute(new InternetStatusSubscriber());
        }
    }

    @Override
    protected void onStop() {
        broadcastManager.unregisterReceiver(logoutReceiver);
        internetStatusUseCase.unsubscribe();
        notificationsDispatcher.unsubscribe();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        geoLocationService.stopTracking();
        super.onDestroy();
    }

    /**
     * The screen in front may keep the back press, e.g. to ask about unsaved changes.
     */
    @Override
    public void onBackPressed() {
        Fragment current = getCurrentFragment();
        if (current instanceof ICustomizableBackListener
                && ((ICustomizableBackListener) current).onCustomizedBackPressed()) {
            return;
        }
        back();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        cameraManager.onActivityResult(requestCode, resultCode, data);
    }

    PersistentMessageView getMessageView() {
        return messageView;
    }

    // Navigation

    private Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    /**
     * Clears the back stack and shows the fragment as the only screen. Both run after the caller
     * returns, so a screen that calls showMain() is still attached for what it does next.
     */
    private void showRoot(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        fragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, fragment, fragment.getClass().getSimpleName())
                .commit();
    }

    private void show(Fragment fragment) {
        String tag = fragment.getClass().getSimpleName();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragmentContainer, fragment, tag)
                .addToBackStack(tag)
                .commit();
    }

    private void showDialog(DialogFragment dialog) {
        dialog.show(getSupportFragmentManager(), dialog.getClass().getSimpleName());
    }

    private boolean isInBackStack(String tag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
            if (tag.equals(fragmentManager.getBackStackEntryAt(i).getName())) return true;
        }
        return false;
    }

    @Override
    public void showLogin() {
        showRoot(LoginFragment.newInstance());
    }

    @Override
    public void showMain() {
        showRoot(MainScreenFragment.newInstance());
    }

    @Override
    public void showMap() {
        show(MapFragment.newInstance());
    }

    @Override
    public void showMapRouteToOrder(DeliveryOrder order, MapFragment.DeliveryOrderConsumer deliveryOrderConsumer) {
        show(MapFragment.newInstance(order, deliveryOrderConsumer));
    }

    @Override
    public void showDelivery(DeliveryOrder.State state) {
        show(DeliveryOrdersFragment.newInstance(state));
    }

    @Override
    public void showDeliveryError() {
        show(DeliveryOrdersFragment.newInstanceError());
    }

    @Override
    public void showDeliveryVIP() {
        show(DeliveryOrdersFragment.newInstanceVIP());
    }

    @Override
    public void showDeliveryDetailsView(DeliveryOrder deliveryOrder) {
        show(DeliveryOrderDetailsViewFragment.newInstance(deliveryOrder));
    }

    @Override
    public void showDeliveryDetailsEdit(DeliveryOrder deliveryOrder, DetailsMode mode) {
        show(DeliveryOrderDetailsEditFragment.newInstance(deliveryOrder, mode));
    }

    @Override
    public void showDeliveryDetailsEdit(String args) {
        show(DeliveryOrderDetailsEditFragment.newInstance(args));
    }

    @Override
    public void showNewDelivery() {
        show(NewDeliveryOrderFragment.newInstance());
    }

    @Override
    public void showSignatureWriter(DeliveryChain deliveryChain) {
        show(SignatureWriterFragment.newInstance(deliveryChain));
    }

    @Override
    public void showDurationCodes(DeliveryChain deliveryChain) {
        show(DurationCodesFragment.newInstance(deliveryChain));
    }

    @Override
    public void showAddNote(DeliveryChain deliveryChain) {
        show(AddNoteFragment.newInstance(deliveryChain));
    }

    @Override
    public void showMarkDelivered(DeliveryChain deliveryChain) {
        show(MarkOrderDeliveredFragment.newInstance(deliveryChain));
    }

    @Override
    public void showMessages() {
        show(MessagesFragment.newInstance());
    }

    @Override
    public void showMessage(MessageID messageId, List<Message> messages) {
        show(ViewPagerFragment.newInstance(messageId, messages));
    }

    @Override
    public void showCamera(CameraCallback callback) {
        try {
            cameraManager.startCamera(callback);
        } catch (CameraNotAvailableException | FileCreationException e) {
            dispatchError(e);
        }
    }

    // Scanning

    @Override
    public void showScan(IScanListener.BarCodeScannerState state) {
        scannerState = state;
        show(BarcodeScanFragment.newInstance());
    }

    /**
     * The scanner stops after one result, so its screen is left first; the barcode then goes to
     * the flow that asked for the scan.
     */
    @Override
    public void onBarcodeScanned(String barcode) {
        getSupportFragmentManager().popBackStackImmediate();
        if (scannerState == IScanListener.BarCodeScannerState.DeliveryDetails) {
            showScanProcess(barcode, null, null);
        } else {
            Fragment current = getCurrentFragment();
            if (current instanceof IScanListener) {
                ((IScanListener) current).onScan(barcode, scannerState);
            }
        }
    }

    @Override
    public void onBarcodeError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showScanProcess(String barcode, String orderId, OnDialogResultListener listener) {
        showDialog(ProceedScanDialogFragment.newInstance(barcode, orderId, listener));
    }

    @Override
    public void showScanResults(String barcode, String orderId) {
        show(ScanResultsFragment.newInstance(barcode, orderId));
    }

    /**
     * Callers pass the scanned barcode, which the order's details screen adds to its baggage.
     */
    @Override
    public void goBackToDeliveryOrderDetailsEdit(String barcode) {
        final String tag = DeliveryOrderDetailsEditFragment.class.getSimpleName();
        goBackTo(tag, () -> {
            Fragment details = getSupportFragmentManager().findFragmentByTag(tag);
            if (details instanceof IBaggageCallback && details.isAdded()) {
                ((IBaggageCallback) details).addBaggageItem(barcode);
            }
        });
    }

    /**
     * Pops back to the screen with the tag, or only the front screen when the tag is not on the
     * back stack.
     */
    @Override
    public void goBackTo(String tag, OnBackCompletedListener onBackCompletedListener) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (isInBackStack(tag)) {
            fragmentManager.popBackStackImmediate(tag, 0);
        } else {
            fragmentManager.popBackStackImmediate();
        }
        if (onBackCompletedListener != null) {
            onBackCompletedListener.onBackCompleted();
        }
    }

    @Override
    public void goBackTo(String tag) {
        goBackTo(tag, null);
    }

    @Override
    public void back() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
        } else {
            finish();
        }
    }

    // Auto-dispatch dialogs

    @Override
    public void showNewUnassignedOrderDialog(DeliveryOrder deliveryOrder, long requestTime) {
        showDialog(NewUnassignedOrderDialogFragment.newInstance(new DeliveryOrderDetails(deliveryOrder), requestTime, this));
    }

    @Override
    public void showReadyForPickupOrderDialog(DeliveryOrder order, long requestTime) {
        showDialog(ReadyForPickupOrderDialogFragment.newInstance(new DeliveryOrderDetails(order), requestTime, this));
    }

    @Override
    public void hideOrderDialog(DeliveryOrder order) {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BaseAutoDispatchOrderDialogFragment
                    && ((BaseAutoDispatchOrderDialogFragment) fragment).getOrderId().equals(order.getWmsBdoId())) {
                ((BaseAutoDispatchOrderDialogFragment) fragment).dismiss();
            }
        }
    }

    @Override
    public void assignReject() {
        logger.debug("Auto-dispatched order rejected");
    }

    @Override
    public void assignSuccess() {
        logger.debug("Auto-dispatched order assigned");
    }

    @Override
    public void assignError(Throwable e) {
        dispatchError(e);
    }

    // Screen state

    @Override
    public void dispatchError(Throwable throwable) {
        logger.error(throwable, "Navigator error");
        defaultErrorDispatcher.dispatch(throwable, findViewById(R.id.fragmentContainer));
    }

    @Override
    public void hideKeyBoard(View view) {
        KeyboardUtils.hideSoft(this, view);
    }

    @Override
    public void showLockProgressBar() {
        llLockProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLockProgressBar() {
        llLockProgressBar.setVisibility(View.GONE);
    }

    @Override
    public boolean isLockProgressBarShowing() {
        return llLockProgressBar.getVisibility() == View.VISIBLE;
    }

    @Override
    public void setTitle(String title) {
        super.setTitle(title);
    }

    /**
     * Callers pass a resolved colour.
     */
    @Override
    public void setTitleColor(int color) {
        toolbar.setTitleTextColor(color);
    }

    @Override
    public boolean isInOfflineMode() {
        return inOfflineMode;
    }

    @Override
    public void onSyncRequested() {
        syncFacade.requestSync();
    }

    /**
     * Shows the offline banner while offline. Writes made offline wait in the offline queue, so
     * coming back online starts a sync.
     */
    private class InternetStatusSubscriber extends DefaultSubscriber<Boolean> {
        @Override
        public void onNext(Boolean isOnline) {
            boolean isBackOnline = inOfflineMode && isOnline;
            inOfflineMode = !isOnline;
            if (inOfflineMode) {
                messageService.add(offlineMessageProvider.provide(), OFFLINE_MESSAGE_KEY);
            } else {
                messageService.remove(OFFLINE_MESSAGE_KEY);
            }
            if (isBackOnline) {
                syncFacade.requestSync();
            }
        }
    }
}
