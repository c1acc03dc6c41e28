/*
 * Android fragment for viewing and editing one delivery order: it shows the order, turns button
 * clicks into presenter calls, and shows the dialogs, toasts and persistent messages the
 * presenters ask for. In onViewCreated it passes itself to seven presenters (edit, photos,
 * deliver, phones, error, baggage, scanner) as their view and callback. When order details arrive
 * through setData, each presenter gets the same details object, and the presenters then call back
 * into the view methods here. The edit presenter's data-changed flag drives the save button. The
 * baggage adapter keeps its own item-changed flag. Four of the presenters are disposed in onPause,
 * and the photos presenter is also stopped in onStop.
 */
package com.lannoren.wms.ui.fragments.deliveryorderdetails;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.PopupMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Toast;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.google.inject.Inject;
import com.google.inject.name.Named;
import com.lannoren.wms.R;
import com.lannoren.wms.data.models.AddressEdit;
import com.lannoren.wms.data.models.ClientAddress;
import com.lannoren.wms.data.models.DeliveryOrder;
import com.lannoren.wms.data.models.Driver;
import com.lannoren.wms.data.models.Phone;
import com.lannoren.wms.data.models.User;
import com.lannoren.wms.data.models.details.DeliveryOrderDetails;
import com.lannoren.wms.ui.DetailsMode;
import com.lannoren.wms.ui.IAlertService;
import com.lannoren.wms.ui.ICustomizableBackListener;
import com.lannoren.wms.ui.IScanLauncher;
import com.lannoren.wms.ui.IScanListener;
import com.lannoren.wms.ui.OfflineModeListener;
import com.lannoren.wms.ui.OnDialogResultListener;
import com.lannoren.wms.ui.delivery.DeliveryChain;
import com.lannoren.wms.ui.deliveryactions.DeliveryActionDialogFactory;
import com.lannoren.wms.ui.deliveryactions.IDeliveryActionsState;
import com.lannoren.wms.ui.dialogs.DriverPickerDialog;
import com.lannoren.wms.ui.dialogs.EditAddressDialogFragment;
import com.lannoren.wms.ui.dialogs.ErrorListDialog;
import com.lannoren.wms.ui.fragments.DeliveryOrdersFragment;
import com.lannoren.wms.ui.fragments.ImagesDialogFragment;
import com.lannoren.wms.ui.fragments.deliveryorderdetails.baggage.BaggagePresenter;
import com.lannoren.wms.ui.fragments.deliveryorderdetails.baggage.IBaggageCallback;
import com.lannoren.wms.ui.fragments.deliveryorderdetails.baggage.IBaggageView;
import com.lannoren.wms.ui.fragments.deliveryorderdetails.delivery.DeliverPresenter;
import com.lannoren.wms.ui.fragments.deliveryorderdetails.delivery.IDeliverView;
import com.lannoren.wms.ui.fragments.deliveryorderdetails.edit.DeliveryOrderDetailsEditPresenter;
import com.lannoren.wms.ui.fragments.deliveryorderdetails.edit.IDeliveryOrderDetailsEditView;
import com.lannoren.wms.ui.fragments.deliveryorderdetails.error.ErrorPresenter;
import com.lannoren.wms.ui.fragments.deliveryorderdetails.error.IErrorView;
import com.lannoren.wms.ui.fragments.deliveryorderdetails.phone.IPhonesView;
import com.lannoren.wms.ui.fragments.deliveryorderdetails.phone.PhonesPresenter;
import com.lannoren.wms.ui.fragments.deliveryorderdetails.photos.IPhotosView;
import com.lannoren.wms.ui.fragments.deliveryorderdetails.photos.PhotosPresenter;
import com.lannoren.wms.ui.fragments.deliveryorderdetails.scanner.IScannerCallback;
import com.lannoren.wms.ui.fragments.deliveryorderdetails.scanner.IScannerView;
import com.lannoren.wms.ui.fragments.deliveryorderdetails.scanner.ScannerPresenter;
import com.lannoren.wms.ui.models.DeliveryOrderViewModel;
import com.lannoren.wms.ui.views.AlertButton;
import com.lannoren.wms.ui.views.persistentmessage.IPersistentMessageView;
import com.lannoren.wms.ui.views.persistentmessage.PersistentMessage;
import com.lannoren.wms.ui.views.persistentmessage.provider.ScanActivePersistentMessageProvider;
import com.lannoren.wms.utils.photo.CameraCallback;

import java.util.List;

/**
 * One instance plays every view and callback role, so the fragment itself is what each presenter's
 * init receives, often several times in a single call.
 */
public class DeliveryOrderDetailsEditFragment extends DeliveryOrderDetailsBaseFragment implements
        DriverPickerDialog.OnDriverDialogListener,
        OnDialogResultListener,
        ICustomizableBackListener,
        IScanListener,
        IScanLauncher,
        OfflineModeListener,
        IDataChangedCallback,
        IBaggageCallback,
        IScannerCallback,
        ILoadDeliveryOrderDetailsCallback,
        IDeliveryOrderDetailsEditView,
        IPhotosView,
        IDeliverView,
        IPhonesView,
        IErrorView,
        IBaggageView,
        IScannerView {

    /**
     * Argument key for the optional DetailsMode; only the two-argument newInstance stores it.
     */
    private static final String ARG_DETAILS_MODE = "detailsMode";
    /**
     * Persistent-message tags: a message is added under a tag and later removed by that same tag,
     * so each tag must stay constant.
     */
    private static final String ORDER_SYNC_ERROR_TAG = "orderSyncError";
    private static final String SCANNER_ACTIVE_TAG = "scannerActive";

    // Services
    @Inject
    @Named("Toast")
    IAlertService toastAlertService;
    /**
     * Modal dialogs used for confirmations and errors; the toast service above is used for brief
     * info messages.
     */
    @Inject
    @Named("Dialog")
    IAlertService dialogAlertService;

    // Presenters
    @Inject DeliverPresenter deliverPresenter;
    @Inject PhotosPresenter photosPresenter;
    @Inject BaggagePresenter baggagePresenter;
    @Inject DeliveryOrderDetailsEditPresenter editPresenter;
    @Inject PhonesPresenter phonesPresenter;
    @Inject ErrorPresenter errorPresenter;
    @Inject DeliveryActionDialogFactory deliveryActionDialogFactory;
    @Inject ScannerPresenter scannerPresenter;

    // Butterknife Bindings
    @BindView(R.id.iBtnCallClient) ImageButton iBtnCallClient;
    @BindView(R.id.btnSave) ImageButton btnSaveDetails;
    @BindView(R.id.btnScan) ImageButton btnScanItems;
    @BindView(R.id.btnDeliver) ImageButton btnDeliver;
    @BindView(R.id.iBtnMapLocation) ImageButton iBtnMapLocation;
    @BindView(R.id.iBtnMapEdit) ImageButton iBtnMapEdit;
    @BindColor(R.color.gray) int colorDisabled;
    @BindColor(R.color.lightBlue) int colorEnabled;

    private DeliveryOrder updatedDeliveryOrder;
    @Inject ScanActivePersistentMessageProvider scanMessageProvider;
    /**
     * Holds the last scan-error toast so that a new scan error can cancel the one still on screen.
     */
    private Toast scanErrorToast;

    /**
     * Stores only the order's ID string and the mode in the arguments, not the order itself.
     */
    public static DeliveryOrderDetailsEditFragment newInstance(final DeliveryOrder order, final DetailsMode mode) {
        DeliveryOrderDetailsEditFragment f = new DeliveryOrderDetailsEditFragment();
        Bundle b = new Bundle();
        b.putString(ARG_ORDER_ID, order.getID().getId());
        b.putSerializable(ARG_DETAILS_MODE, mode);
        f.setArguments(b);
        return f;
    }

    /**
     * Leaves out the details mode, so onCreate reads null and does not set a mode on the edit
     * presenter.
     */
    public static DeliveryOrderDetailsEditFragment newInstance(final String orderId) {
        DeliveryOrderDetailsEditFragment f = new DeliveryOrderDetailsEditFragment();
        Bundle b = new Bundle();
        b.putString(ARG_ORDER_ID, orderId);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both factories always set arguments, but the mode entry may be missing, hence the null
        // check below.
        DetailsMode detailsMode = (DetailsMode) getArguments().getSerializable(ARG_DETAILS_MODE);
        if (detailsMode != null) {
            editPresenter.setDetailsMode(detailsMode);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_delivery_order_details_edit, container, false);
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Presenters are started here, after the view exists, because they call straight back into
        // view methods that touch the bound buttons.
        editPresenter.init(this, this, this);
        photosPresenter.init(this, this);
        deliverPresenter.init(this, this, this);
        phonesPresenter.init(this);
        errorPresenter.init(this);
        baggagePresenter.init(this, this, this);
        scannerPresenter.init(this, this, this, getContext());

        // Re-applies the edit presenter's flag so the save button's enabled state and tint match
        // it whenever the view is rebuilt.
        setOrderDataChanged(editPresenter.isDataChanged());
    }

    @Override
    public void onResume() {
        super.onResume();
        getNavigator().setTitle(getString(R.string.deliveryDetails_screenTitle));
    }

    @Override
    public void onPause() {
        // The sync-error message is removed before the presenters are disposed, so it does not
        // stay on screen after the user leaves this page.
        hideErrors();
        editPresenter.onDispose();
        photosPresenter.onDispose();
        deliverPresenter.onDispose();
        scannerPresenter.onDispose();

        super.onPause();
    }

    @Override
    public void onStop() {
        photosPresenter.onStop();
        super.onStop();
    }

    /**
     * Returning true consumes the back press. When order data changed or baggage items are
     * checked, a confirm dialog opens, and only "yes" deletes local photos and navigates back.
     * Otherwise local photos are deleted at once and false lets the default back handling run.
     */
    @Override
    public boolean onCustomizedBackPressed() {
        if (editPresenter.isDataChanged() || baggagePresenter.hasCheckedItems()) {
            dialogAlertService.showSuccess(
                    null,
                    getString(R.string.deliveryDetails_alert_areYouSure),
                    new AlertButton(getString(R.string.common_alerts_yes), v -> {
                        photosPresenter.deleteLocalPhotos();
                        getNavigator().back();
                    }),
                    new AlertButton(getString(R.string.common_alerts_no)));
            return true;
        } else {
            photosPresenter.deleteLocalPhotos();
            return false;
        }
    }

    /**
     * Order matters: every presenter receives the details before checkError runs, and the adapter
     * listeners are set again on each call, so each new details object replaces the old one in the
     * photo-dialog lambda.
     */
    @Override
    public void setData(final DeliveryOrderDetails data) {
        super.setData(data);
        editPresenter.getUserData();
        editPresenter.setDeliveryOrderDetails(data);
        deliverPresenter.setDeliveryOrderDetails(data);
        photosPresenter.setDeliveryOrderDetails(data);
        phonesPresenter.setDeliveryOrderDetails(data);
        errorPresenter.setDeliveryOrderDetails(data);
        scannerPresenter.setDeliveryOrderDetails(data);
        baggagePresenter.setDeliveryOrderDetails(data);

        // INVISIBLE rather than GONE hides the scan and deliver buttons while they keep their
        // place in the layout.
        btnScanItems.setVisibility(errorPresenter.hasError() ? View.INVISIBLE : View.VISIBLE);
        btnDeliver.setVisibility(errorPresenter.hasError() ? View.INVISIBLE : View.VISIBLE);

        baggageItemsAdapter.setAddPhotoOnClickListener(holder -> photosPresenter.takeItemPhoto(holder));
        baggageItemsAdapter.setBaggagePhotoOnClickListener(
                holder -> showPhotoDetails(ImagesDialogFragment.newInstance(data, holder, 0))
        );
        baggageItemsAdapter.setItemsChangeDelegate(this);
        errorPresenter.checkError();
    }

    @Override
    public void loadDeliveryOrderDetails(DeliveryOrderDetailsPresenter.DeliveryOrderConsumer callback) {
        // Delegates loading to the base class's presenter; the consumer receives the loaded order.
        presenter.loadDeliveryOrderDetails(callback);
    }

    @OnClick(R.id.iBtnMapEdit)
    void btnAddressEditClick() {
        editPresenter.editAddress();
    }

    @OnClick(R.id.btnDeliver)
    void onDeliver() {
        deliverPresenter.doDeliver();
    }

    @OnClick(R.id.iBtnMapLocation)
    void btnMapLocationClick() {
        editPresenter.showMap();
    }

    @OnClick(R.id.btnScan)
    void btnScanItemsClick() {
        scannerPresenter.scan();
    }

    @OnClick(R.id.btnSave)
    void btnSaveDetailsClick() {
        deliverPresenter.save();
    }

    @OnClick(R.id.iBtnCallClient)
    void btnCallClientClick() {
        phonesPresenter.call();
    }

    @OnClick(R.id.iBtnAddNotePhoto)
    void btnAddNotePhotoClick() {
        photosPresenter.takeOrderPhoto();
    }

    /**
     * The provider builds the chain around the navigator, and next() starts its first step.
     */
    @Override
    public void startDeliveryChain(DeliveryChain.Provider provider) {
        provider.provide(getNavigator()).next();
    }

    @Override
    public void showAssignDialog(User data) {
        DriverPickerDialog.newInstance(data).show(getChildFragmentManager(), "driverPickerDialog");
    }

    @Override
    public void showIncompleteDialog(DeliverPresenter.Action action) {
        // Returns quietly when the fragment is detached, since the dialog builder needs a context.
        if (getContext() == null) return;

        // Three choices: scan opens the add-scan screen, proceed runs the presenter's pending
        // action, and cancel only closes the dialog.
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.deliveryDetails_alert_notComplete_title)
                .setMessage(R.string.deliveryDetails_alert_notComplete_message)
                .setPositiveButton(R.string.deliveryDetails_alert_notComplete_scan, (d, w) -> addScan())
                .setNeutralButton(R.string.deliveryDetails_alert_notComplete_proceed, (d, w) -> action.call())
                .setNegativeButton(android.R.string.cancel, null)
                .create().show();
    }

    @Override
    public void showConfirmPhotoDialog() {
        if (getContext() == null) return;

        // OK starts the confirmation photo; once it is added, onConfirmationPhotoAdded informs the
        // deliver presenter.
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.deliveryDetails_alert_confirmPhoto_title)
                .setMessage(R.string.deliveryDetails_alert_confirmPhoto_message)
                .setPositiveButton(R.string.common_alerts_ok, (d, w) -> photosPresenter.takeConfirmationPhoto())
                .setNegativeButton(android.R.string.cancel, null)
                .create().show();
    }

    @Override
    public void showInfo(@StringRes int message) {
        toastAlertService.showSuccess(null, getString(message));
    }

    @Override
    public void showDeliverActions(IDeliveryActionsState state) {
        // The factory gets the deliver presenter so the chosen action is handled there.
        deliveryActionDialogFactory.create(state, deliverPresenter).show();
    }

    @Override
    public void onDriverSelected(Driver driver) {
        deliverPresenter.onDriverSelected(driver);
    }

    @Override
    public void showCamera(CameraCallback callback) {
        // The scanner is stopped first, and the camera opens only in the stop callback, so both
        // are never active together.
        scannerPresenter.stopScan(() -> getNavigator().showCamera(callback));
    }

    @Override
    public void showStorageError() {
        Toast.makeText(getContext(), getString(R.string.exception_message_TurnOffUSBStorage), Toast.LENGTH_SHORT).show();
    }

    // IPhotosView implementation

    @Override
    public void onOrderSaved() {
        registerDistanceSubscription();
        baggagePhotoPvAdapter.updateModel();
        baggagePhotoPvAdapter.notifyDataSetChanged();
    }

    @Override
    public void onOrderPhotoAdded() {
        onOrderSaved();
    }

    /**
     * Besides the common refresh, tells the deliver presenter the confirmation photo now exists.
     */
    @Override
    public void onConfirmationPhotoAdded() {
        onOrderSaved();
        deliverPresenter.confirmationPhotoAdded();
    }

    /**
     * The item list is redrawn as well, because the photo belongs to a baggage item row.
     */
    @Override
    public void onItemPhotoAdded() {
        onOrderSaved();
        baggageItemsAdapter.notifyDataSetChanged();
    }

    @Override
    public void showOverrideWarning(IPhotosView.PhotoOverrideListener listener) {
        dialogAlertService.showSuccess(null,
                getString(R.string.deliveryDetails_alert_photo_override),
                new AlertButton(getString(R.string.common_alerts_yes), v -> listener.onPhotoOverrideAccepted()),
                new AlertButton(getString(R.string.common_alerts_no)));
    }

    // Baggage Items

    @Override
    public void invalidateBaggageList() {
        baggageItemsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBarcodeRemove() {
        // Removing a barcode can change whether adding or checking is possible, so availability is
        // recomputed.
        baggagePresenter.updateScanAvailability();
    }

    @Override
    public void addScan() {
        getNavigator().showScan(IScanListener.BarCodeScannerState.AddScan);
    }

    @Override
    public void checkScan() {
        getNavigator().showScan(IScanListener.BarCodeScannerState.CheckScan);
    }

    @Override
    public void setScanEnabled(boolean enabled) {
        setButtonEnabled(btnScanItems, enabled);
    }

    @Override
    public void addBaggageItem(String barCode) {
        // In offline mode barcodes are refused with a toast and never reach the presenter.
        if (getNavigator().isInOfflineMode()) {
            Toast.makeText(getContext(), getString(R.string.deliveryDetails_alert_barcodeOfflineDisabled), Toast.LENGTH_SHORT).show();
        } else {
            baggagePresenter.addBaggageItem(barCode);
        }
    }

    @Override
    public void showScanMenu() {
        // The popup is anchored to the scan button; its items are made visible or hidden after
        // inflating, so the menu can open with no visible items when both checks return false.
        PopupMenu menu = new PopupMenu(getContext(), btnScanItems);
        final Menu menuItems = menu.getMenu();
        menu.getMenuInflater().inflate(R.menu.order_details_scan_menu, menuItems);

        menu.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.scanAddItem:
                    addScan();
                    return true;
                case R.id.scanCheckItem:
                    checkScan();
                    return true;
                default:
                    // Any other item id is reported as not handled.
                    return false;
            }
        });

        menuItems.findItem(R.id.scanAddItem).setVisible(baggagePresenter.canAdd());
        menuItems.findItem(R.id.scanCheckItem).setVisible(baggagePresenter.canCheck());

        menu.show();
    }

    @Override
    public void showScanConflict(String barcode) {
        // The conflicting barcode is inserted into the localized format string.
        dialogAlertService.showError(null,
                String.format(getString(R.string.deliveryDetails_alert_bagtag_conflict), barcode),
                new AlertButton(getString(android.R.string.ok)));
    }

    // Scanner

    @Override
    public void launchScan() {
        scannerPresenter.launchScan();
    }

    @Override
    public void onScan(String barCode, BarCodeScannerState state) {
        scannerPresenter.onScan(barCode, state);
    }

    @Override
    public void onResumeScan() {
        scannerPresenter.launchScanSilent();
    }

    @Override
    public void onCancelScan() {
        // Cancelling only logs; the scanner state is left to the scanner presenter.
        logger.debug("Scanner stopped: another order contains same bag tag");
    }

    @Override
    public void showBarcodeScanError(String barCode) {
        showScanError(getString(R.string.deliveryOrders_toast_bagTagAlreadyExists) + " " + barCode);
    }

    @Override
    public void showBarcodeCheckError(String barCode) {
        showScanError(getString(R.string.deliveryDetails_error_scan_check));
    }

    /**
     * Cancels the previous toast, then shows the new one 200 ms later through the view's message
     * queue. The field is reassigned only inside the delayed runnable, so two errors within 200 ms
     * both cancel the same older toast.
     */
    private void showScanError(String message) {
        if (scanErrorToast != null) {
            scanErrorToast.cancel();
        }
        getView().postDelayed(() -> {
            scanErrorToast = Toast.makeText(getContext(), message, Toast.LENGTH_SHORT);
            scanErrorToast.show();
        }, 200);
    }

    @Override
    public void showScanProcess(String orderId, String message) {
        getNavigator().showScanProcess(message, orderId, this);
    }

    @Override
    public void showScanActive() {
        // The persistent message service may be null, and then the scan-active banner is just not
        // shown.
        IPersistentMessageView messageService = getPersistentMessageService();
        if (messageService != null) {
            messageService.add(scanMessageProvider.provide(), SCANNER_ACTIVE_TAG);
        }
    }

    @Override
    public void hideScanActive() {
        IPersistentMessageView messageService = getPersistentMessageService();
        if (messageService != null) {
            messageService.remove(SCANNER_ACTIVE_TAG);
        }
    }

    @Override
    public void showPhonesList(List<Phone> phones, CallClientCallback callback) {
        // The list index "which" maps back into phones, because extractPhoneNumbers keeps the list
        // order.
        new AlertDialog.Builder(getContext()).setCancelable(true)
                .setTitle(R.string.common_alerts_choosePhone)
                .setItems(extractPhoneNumbers(phones), (dialog, which) -> callback.onCallClient(phones.get(which))).create().show();
    }

    /**
     * Labels come from each Phone's toString, one per entry; an empty list gives an empty array.
     */
    private String[] extractPhoneNumbers(final List<Phone> phones) {
        final String[] phoneNumbers = new String[phones.size()];
        for (int phonesIndex = 0; phonesIndex < phones.size(); phonesIndex++) {
            phoneNumbers[phonesIndex] = phones.get(phonesIndex).toString();
        }
        return phoneNumbers;
    }

    /**
     * Keeps the presenter's flag and the save button in step; the flag should be changed through
     * this method, not on the presenter alone.
     */
    @Override
    public void setOrderDataChanged(boolean dataChanged) {
        editPresenter.setDataChanged(dataChanged);
        setSaveEnabled(dataChanged);
    }

    @Override
    public boolean isOrderDataChanged() {
        return editPresenter.isDataChanged();
    }

    @Override
    public void setItemsDataChanged(boolean dataChanged) {
        // Item changes are tracked on the baggage adapter, apart from the order-level flag.
        baggageItemsAdapter.setDataChanged(dataChanged);
    }

    @Override
    public boolean isItemsDataChanged() {
        return baggageItemsAdapter.isDataChanged();
    }

    @Override
    public boolean isInOfflineMode() {
        return getNavigator().isInOfflineMode();
    }

    @Override
    public boolean containsBarcode(String barCode) {
        return baggageItemsAdapter.containsBarcode(barCode);
    }

    @Override
    public void checkBaggageItem(String barCode) {
        baggagePresenter.checkBaggageItem(barCode);
    }

    @Override
    public void updateScanAvailability() {
        baggagePresenter.updateScanAvailability();
    }

    /**
     * Call and map buttons depend only on enabled; address edit needs both enabled and
     * canEditAddress, so for example (true, false) shows call and map but hides edit. GONE removes
     * them from the layout.
     */
    @Override
    public void setDetailActionsEnabled(boolean enabled, boolean canEditAddress) {
        iBtnCallClient.setVisibility(enabled ? View.VISIBLE : View.GONE);
        iBtnMapLocation.setVisibility(enabled ? View.VISIBLE : View.GONE);
        iBtnMapEdit.setVisibility(enabled && canEditAddress ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setSaveEnabled(boolean enabled) {
        setButtonEnabled(btnSaveDetails, enabled);
    }

    // Address
    @Override
    public void updateAddress(DeliveryOrder deliveryOrder) {
        // The view model builds the display address, including the second address line, from the
        // order.
        DeliveryOrderViewModel viewModel = new DeliveryOrderViewModel(getContext(), deliveryOrder);
        String fullAddress = viewModel.getFullAddressWithAddressLine2();
        tlAddressVal.setText(fullAddress);
    }

    @Override
    public void showAddressEdit(ClientAddress clientAddress,
                                DeliveryOrderDetailsEditPresenter.UpdateAddressCallback callback) {
        // The client address is turned into an editable model, and pressing OK in the dialog hands
        // the result to the presenter's callback.
        EditAddressDialogFragment.newInstance(AddressEdit.fromClientAddress(clientAddress))
                .setOnButtonOkClickListener(callback::onAddressUpdate)
                .show(getFragmentManager(), "EditAddress");
    }

    @Override
    public void showAddressEditNotAllowed() {
        dialogAlertService.showError(null, getString(R.string.deliveryDetails_alert_address_editNotAllowed),
                new AlertButton(getString(android.R.string.ok)));
    }

    @Override
    public void showOrderOnMap(DeliveryOrder deliveryOrder) {
        // When the map screen reports a change, the base presenter's orderUpdated receives it.
        getNavigator().showMapRouteToOrder(deliveryOrder, presenter::orderUpdated);
    }

    // Errors

    @Override
    public void showErrors(List<DeliveryOrder.Error> errors) {
        IPersistentMessageView messageService = getPersistentMessageService();
        // Shown only when the error presenter still reports an error; tapping the message opens
        // the full error list.
        if (messageService != null && errorPresenter.hasError()) {
            messageService.add(new PersistentMessage.Builder(getContext())
                    .message(makeErrorMessage(errors))
                    .onClick(() -> showErrorListDialog(errors))
                    .build(), ORDER_SYNC_ERROR_TAG);
        }
    }

    @Override
    public void hideErrors() {
        if (getPersistentMessageService() != null) {
            getPersistentMessageService().remove(ORDER_SYNC_ERROR_TAG);
        }
    }

    /**
     * The plural form is picked by the error count, e.g. 1 error and 3 errors use different
     * quantity strings, and the result fills the sync-error format.
     */
    private String makeErrorMessage(List<DeliveryOrder.Error> errors) {
        return String.format(getString(R.string.deliveryDetails_error_sync_format),
                getResources().getQuantityString(R.plurals.numberOfErrors, errors.size()));
    }

    private void showErrorListDialog(List<DeliveryOrder.Error> errors) {
        ErrorListDialog.newInstance(errors)
                .show(getChildFragmentManager(), "syncErrorsDialog");
    }

    @Override
    public void close() {
        // Returns to the orders list screen, found by its fragment class's simple name.
        getNavigator().goBackTo(DeliveryOrdersFragment.class.getSimpleName());
    }

    /**
     * Besides enabling or disabling the button, tints it light blue when enabled and gray when
     * disabled, so its state is also visible by colour.
     */
    private void setButtonEnabled(ImageButton button, boolean enabled) {
        button.setEnabled(enabled);
        button.setColorFilter(enabled ? colorEnabled : colorDisabled);
    }
}
