/*
 * Runs the app's main screen: a pull-to-refresh list of delivery order groups, an add button, map,
 * scan and message buttons, and a menu with availability, about and logout items. Work runs
 * through injected use cases, each with a private subscriber that stops the refresh spinner and
 * updates the views. The user is read several times; its result decides whether the add button
 * shows and what the availability item says, and it caches the current availability. Lifecycle
 * callbacks pair up: onStart asks for location permission and onStop drops that request, while
 * onResume reloads and onPause stops the built-in scanner and unsubscribes.
 */
package com.lannoren.wms.ui.fragments;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.view.ContextThemeWrapper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.inject.Inject;
import com.lannoren.wms.BuildConfig;
import com.lannoren.wms.R;
import com.lannoren.wms.data.barcodescan.Dolphin70eBarCodeScanner;
import com.lannoren.wms.data.exceptions.AuthorizationException;
import com.lannoren.wms.data.models.AvailabilityUpdate;
import com.lannoren.wms.data.models.DeliveryOrderGroup;
import com.lannoren.wms.data.models.User;
import com.lannoren.wms.data.permissions.IUserPermissions;
import com.lannoren.wms.data.permissions.UserPermissions;
import com.lannoren.wms.domain.IGeoLocationService;
import com.lannoren.wms.domain.ILoggerService;
import com.lannoren.wms.domain.interactor.DefaultSubscriber;
import com.lannoren.wms.domain.interactor.GetDeliveryOrdersGroupsUseCase;
import com.lannoren.wms.domain.interactor.GetUserUseCase;
import com.lannoren.wms.domain.interactor.LogoutUseCase;
import com.lannoren.wms.domain.interactor.RequestLocationPermissionUseCase;
import com.lannoren.wms.domain.interactor.UpdateAvailabilityUseCase;
import com.lannoren.wms.domain.repository.IPushRepository;
import com.lannoren.wms.ui.DefaultErrorDispatcher;
import com.lannoren.wms.ui.IScanLauncher;
import com.lannoren.wms.ui.IScanListener;
import com.lannoren.wms.ui.adapters.DeliveryOrdersGroupsAdapter;
import com.lannoren.wms.ui.dialogs.GPSEnableDialog;
import com.lannoren.wms.ui.views.persistentmessage.IPersistentMessageView;
import com.lannoren.wms.ui.views.persistentmessage.provider.ScanActivePersistentMessageProvider;
import com.lannoren.wms.utils.StringUtils;

import java.util.List;

/**
 * As an IScanLauncher it starts scanning through the same path as the scan button.
 */
public class MainScreenFragment extends BaseFragment implements IScanLauncher {
    /**
     * One tag is used for every add and remove of the scanner-active message, so any stop path
     * removes the message the start path added.
     */
    private static final String SCANNER_ACTIVE_TAG = "scannerActive";

    public static MainScreenFragment newInstance() {
        return new MainScreenFragment();
    }

    @Inject
    DeliveryOrdersGroupsAdapter adapter;
    @Inject
    LogoutUseCase logoutUseCase;
    @Inject
    GetDeliveryOrdersGroupsUseCase getDeliveryOrdersGroupsUseCase;
    @Inject
    GetUserUseCase getUserUseCase;
    @Inject
    UpdateAvailabilityUseCase updateAvailabilityUseCase;
    @Inject
    Dolphin70eBarCodeScanner scanner;
    @Inject
    ScanActivePersistentMessageProvider scanActiveMessageProvider;
    @Inject
    IPushRepository pushRepository;
    @Inject
    IGeoLocationService geoLocationService;
    @Inject
    RequestLocationPermissionUseCase requestLocationPermissionUseCase;
    @Inject
    DefaultErrorDispatcher defaultErrorDispatcher;
    @Inject
    ILoggerService logger;

    /**
     * Last availability read from the user; a menu toggle sends its opposite.
     */
    private boolean isAvailable;

    /**
     * One listener instance goes to both startScan and stopScan, so a stop always names the
     * listener a start registered. A scan opens the scan process with the scanned text.
     */
    private final Dolphin70eBarCodeScanner.IDolphinScanListener scanListener = new Dolphin70eBarCodeScanner.DolphinSimpleScanListener() {
        @Override
        public void onDolphinScanned(String scannedData) {
            getNavigator().showScanProcess(scannedData, null, null);
        }

        @Override
        public void onDolphinScanStopped() {
            IPersistentMessageView service = getPersistentMessageService();
            if (service != null) {
                service.remove(SCANNER_ACTIVE_TAG);
            }
        }
    };

    @BindView(R.id.btnMap)
    ImageButton btnMap;
    @BindView(R.id.btnScan)
    ImageButton btnScan;
    @BindView(R.id.btnMessages)
    ImageButton btnMessages;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swlRefresh;
    @BindView(R.id.rvDeliveryGroupList)
    RecyclerView rvDeliveryGroupList;
    @BindView(R.id.fabAddDelivery)
    FloatingActionButton fabAddDelivery;

    /**
     * Null until onCreateOptionsMenu runs; until then only the cached state and title colour
     * change.
     */
    private Menu menu;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the menu callbacks below are never called.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main_screen, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        rvDeliveryGroupList.setLayoutManager(new LinearLayoutManager(getContext()));

        // Routes a tapped group by its order type; a type other than these three does nothing, as
        // the switch has no default.
        adapter.setItemClickListener(groups -> {
            switch (groups.getOrderType()) {
                case TYPE_NORMAL:
                    getNavigator().showDelivery(groups.getState());
                    break;
                case TYPE_VIP:
                    getNavigator().showDeliveryVIP();
                    break;
                case TYPE_ERROR:
                    getNavigator().showDeliveryError();
                    break;
            }
        });
        rvDeliveryGroupList.setAdapter(adapter);

        // The poll never completes, so it is dropped first; otherwise refreshList would skip the pull.
        swlRefresh.setOnRefreshListener(() -> { getDeliveryOrdersGroupsUseCase.unsubscribe(); refreshList(); });

        fabAddDelivery.setOnClickListener(v -> getNavigator().showNewDelivery());

        // The user is fetched on view creation (and on resume). Its result sets whether the add
        // button shows and what the availability item says.
        initUserPermissions();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.main_screen_menu, menu);
        // Kept so setAvailableMenuText can retitle the availability item later; the user is read
        // again because a fresh menu has the default title and the first reading may come before it.
        this.menu = menu;
        initUserPermissions();

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.action_available:
                // Sends the opposite of the cached state: when isAvailable is true,
                // updateAvailable builds AvailabilityUpdate(false).
                swlRefresh.post(() -> updateAvailable(isAvailable));
                break;
            case R.id.action_about:
                // Fallback shown when the installed package info can't be read
                String versionName = BuildConfig.VERSION_NAME;
                try { versionName = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;} catch (PackageManager.NameNotFoundException e) { logger.error("error getting app version name"); }

                // Inflated with no parent, since the dialog supplies its own container through
                // setView.
                View dialogLayout = getActivity().getLayoutInflater().inflate(R.layout.about_app_dialog, null);
                TextView tvVersionName = (TextView)dialogLayout.findViewById(R.id.tvVersionName);
                tvVersionName.setText(versionName);

                new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), R.style.LightDialog))
                        .setView(dialogLayout)
                        .setTitle(getString(R.string.main_menu_titles_about_header))
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                        .show();
                break;
            case R.id.action_logout:
                new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), R.style.LightDialog))
                        .setMessage(getString(R.string.main_menu_titles_logout_confirm))
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                            dialog.dismiss();
                            // Logout runs only after the user confirms; cancel just closes the
                            // dialog.
                            swlRefresh.post(this::logout);
                        })
                        .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss())
                        .show();
                break;
            default:
                // Items not handled here go to the parent and return its answer; handled ones
                // return true.
                return super.onOptionsItemSelected(item);
        }

        return true;
    }

    private void copyPushToken(String content){
        StringUtils.copyTextToClipboard(getContext(), "PushToken", content);
    }

    /**
     * A logout already running is not started again, for example when an authorization error and
     * the menu both ask for one.
     */
    private void logout() {
        if (!logoutUseCase.isExecuting()) {
            swlRefresh.setRefreshing(true);
            logoutUseCase.execute(new LogoutSubscriber());
        }
    }

    /**
     * The parameter is the current state, not the wanted one; the request carries its negation.
     * After success the subscriber reads the user again, which recaches and retitles.
     */
    private void updateAvailable(boolean isAvailable) {
        if (!updateAvailabilityUseCase.isExecuting()) {
            swlRefresh.setRefreshing(true);
            AvailabilityUpdate update = new AvailabilityUpdate(!isAvailable);
            updateAvailabilityUseCase.execute(new UpdateAvailabilitySubscriber(), update);
        }
    }

    private void setAvailableMenuText(boolean isAvailable) {
        // Cached so the next toggle knows the current state. The item is retitled only once
        // onCreateOptionsMenu has set menu.
        this.isAvailable = isAvailable;
        // Green title while available, white otherwise.
        getNavigator().setTitleColor(isAvailable ? getResources().getColor(R.color.green_new) :  getResources().getColor(R.color.white));
        if (menu != null) {
            // The item names the state a tap switches to: while available it shows the unavailable
            // title.
            menu.findItem(R.id.action_available).setTitle(isAvailable ? getString(R.string.main_menu_titles_unavailable) : getString(R.string.main_menu_titles_available));
        }
    }

    @Override
    public void launchScan() {
        showScanScreen();
    }

    @Override
    public void onStart(){
        super.onStart();

        // Once permission is settled, tracking starts if GPS is on, otherwise a dialog asks to
        // enable it. A failure is only logged.
        requestLocationPermissionUseCase.execute(new DefaultSubscriber(){
            @Override
            public void onCompleted() {
                super.onCompleted();

                if (geoLocationService.gpsEnabledCheck()) {
                    geoLocationService.startTracking();
                } else {
                    new GPSEnableDialog(getActivity()).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                logger.error(e, "Error requesting location updates");
            }
        });
    }

    @Override
    public void onStop(){
        // Drops the permission request started in onStart before the fragment stops.
        requestLocationPermissionUseCase.unsubscribe();
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();

        getNavigator().setTitle(getString(R.string.app_name));

        // The list reloads every time the screen comes back to the foreground, and the user is read
        // again, as a pause drops a lookup still running.
        refreshList();
        initUserPermissions();
    }

    @Override
    public void onPause(){
        super.onPause();

        // On devices with the built-in scanner, scanning stops when the screen leaves the
        // foreground and its message is removed, so scans are not routed from a hidden screen.
        if (BarcodeScanFragment.isDolphin()) {
            scanner.stopScan(scanListener);
            IPersistentMessageView service = getPersistentMessageService();
            if (service != null) {
                service.remove(SCANNER_ACTIVE_TAG);
            }
        }
        // These requests start again in onResume; dropping them here keeps their subscribers off
        // the spinner while paused.
        getDeliveryOrdersGroupsUseCase.unsubscribe();
        getUserUseCase.unsubscribe();
        logoutUseCase.unsubscribe();
    }

    @Override
    public void onDestroyView() {
        // The availability update is dropped only here, so a toggle still running survives a pause
        // and its result still resets the spinner and rereads the user.
        updateAvailabilityUseCase.unsubscribe();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Clears the item click listener, whose lambda refers to this fragment.
        adapter.setItemClickListener(null);
    }

    @OnClick(R.id.btnMap)
    void showMapScreen() {
        getNavigator().showMap();
    }

    @OnClick(R.id.btnScan)
    void showScanScreen() {
        // Offline mode blocks scanning of either kind and shows a toast.
        if (!getNavigator().isInOfflineMode()) {
            if (!BarcodeScanFragment.isDolphin()) {
                getNavigator().showScan(IScanListener.BarCodeScannerState.DeliveryDetails);
            } else {
                // Dolphin devices use the built-in scanner: the button toggles it on and off
                IPersistentMessageView service = getPersistentMessageService();
                if (service != null) {
                    // The button toggles on the scanner's state. With no message service neither
                    // branch runs, so the scanner is not started without a message to show it.
                    if (scanner.getState() != Dolphin70eBarCodeScanner.ScannerState.Running) {
                        scanner.startScan(scanListener);
                        service.add(scanActiveMessageProvider.provide(), SCANNER_ACTIVE_TAG);
                    } else {
                        scanner.stopScan(scanListener);
                        service.remove(SCANNER_ACTIVE_TAG);
                    }
                }
            }
        } else {
            Toast.makeText(getContext(), getString(R.string.main_menu_toasts_offlineSearch), Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.btnMessages)
    void showMessagesScreen() {
        getNavigator().showMessages();
    }

    /**
     * Skipped while a load runs, so resume and pull-to-refresh don't stack requests. The spinner
     * is set from a posted runnable and null-checked, as unbinding may have cleared swlRefresh
     * before it runs.
     */
    private void refreshList() {
        if (!getDeliveryOrdersGroupsUseCase.isExecuting()) {
            swlRefresh.post(() -> {
                if (swlRefresh != null) {
                    swlRefresh.setRefreshing(true);
                }
            });
            getDeliveryOrdersGroupsUseCase.execute(new DeliveryOrderGroupTypeSubscriber());
        }
    }

    /**
     * Skipped while a read runs; that read still applies to the menu, because setAvailableMenuText
     * reads the menu field when the result arrives, and onCreateOptionsMenu sets menu before this
     * call.
     */
    private void initUserPermissions() {
        if (!getUserUseCase.isExecuting()) {
            getUserUseCase.execute(new GetUserSubscriber());
        }
    }

    private void setAddVisible(boolean visible) {
        if (visible) {
            fabAddDelivery.show();
        } else {
            fabAddDelivery.hide();
        }
    }

    /**
     * Every outcome stops the spinner. An authorization error logs the user out; other errors go
     * to the shared dispatcher, shown against swlRefresh.
     */
    private class DeliveryOrderGroupTypeSubscriber extends DefaultSubscriber<List<DeliveryOrderGroup>> {

        @Override
        public void onNext(List<DeliveryOrderGroup> orderGroups) {
            swlRefresh.setRefreshing(false);
            adapter.setDeliveryOrderGroups(orderGroups);
        }

        @Override
        public void onError(Throwable e) {
            swlRefresh.setRefreshing(false);
            logger.error(e, "Get orders failed");
            if (e instanceof AuthorizationException){
                logout();
            } else{
                defaultErrorDispatcher.dispatch(e, swlRefresh);
            }
        }

        @Override
        public void onCompleted() {
            swlRefresh.setRefreshing(false);
        }
    }

    /**
     * Only completion leaves the screen for login; an error stops the spinner and stays here, and
     * onNext is ignored.
     */
    private class LogoutSubscriber extends DefaultSubscriber<Void> {

        @Override
        public void onError(Throwable e) {
            swlRefresh.setRefreshing(false);
            defaultErrorDispatcher.dispatch(e, swlRefresh);
        }

        @Override
        public void onCompleted() {
            swlRefresh.setRefreshing(false);
            getNavigator().showLogin();
        }

        @Override
        public void onNext(Void result) {
        }
    }

    /**
     * Permissions built from the user decide whether the add button shows, and the user's
     * availability is cached and shown in the menu.
     */
    private class GetUserSubscriber extends DefaultSubscriber<User> {
        @Override
        public void onNext(User user) {
            super.onNext(user);
            IUserPermissions permissions = new UserPermissions(user);
            setAddVisible(permissions.canCreateOrders());
            setAvailableMenuText(user.isAvailable());
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            logger.error(e, "Get User failed");
        }
    }

    /**
     * Completion rereads the user so the cached state follows the server; an error leaves the
     * cached state and menu title unchanged.
     */
    private class UpdateAvailabilitySubscriber extends DefaultSubscriber<Void> {
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            logger.error(e, "Update availability failed");
            swlRefresh.setRefreshing(false);
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
            swlRefresh.setRefreshing(false);
            initUserPermissions();
        }
    }
}
