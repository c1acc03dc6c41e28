/*
 * Shows delivery orders on a Google map as numbered, clustered markers, draws a route line through
 * them and lets the user reorder the stops in a draggable list and save the new order. In Multiple
 * mode, onMapReady sets up the map and cluster manager and then loads all order locations.
 * DeliveryOrderSubscriber splits the result into orders with and without coordinates, fills the
 * list adapter, fits the camera and then asks for a route that RouteSubscriber draws. In Single
 * mode, once the location client connects, a route is drawn from the last known location to one
 * given order instead. A State value of DEFAULT, EDIT or UPDATE drives the edit button, menu
 * items, bottom panel and progress spinner. Running use cases are unsubscribed in onPause.
 */
package com.lannoren.wms.ui.fragments;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.inject.Inject;
import com.google.inject.name.Named;
import com.google.maps.android.clustering.ClusterManager;
import com.lannoren.wms.R;
import com.lannoren.wms.data.models.ChangedRoute;
import com.lannoren.wms.data.models.DeliveryOrder;
import com.lannoren.wms.data.models.DeliveryOrderClusterItem;
import com.lannoren.wms.data.models.DeliveryOrderUpdate;
import com.lannoren.wms.data.models.RouteIndex;
import com.lannoren.wms.data.models.details.DeliveryOrderDetails;
import com.lannoren.wms.data.permissions.PermissionUtils;
import com.lannoren.wms.domain.ILoggerService;
import com.lannoren.wms.domain.interactor.CreatePolylineOptionsUseCase;
import com.lannoren.wms.domain.interactor.DefaultSubscriber;
import com.lannoren.wms.domain.interactor.GetDeliveryOrderDetailsUseCase;
import com.lannoren.wms.domain.interactor.GetDeliveryOrderLocationsUseCase;
import com.lannoren.wms.domain.interactor.GetInternetStatusUseCase;
import com.lannoren.wms.domain.interactor.GetMapRouteOriginDestUseCase;
import com.lannoren.wms.domain.interactor.GetMapRoutesUseCase;
import com.lannoren.wms.domain.interactor.RequestLocationPermissionUseCase;
import com.lannoren.wms.domain.interactor.SendDeliveryOrderLocationUseCase;
import com.lannoren.wms.domain.interactor.UpdateDeliveryOrderUseCase;
import com.lannoren.wms.ui.ClusterDeliveryOrderRenderer;
import com.lannoren.wms.ui.DefaultErrorDispatcher;
import com.lannoren.wms.ui.DetailsMode;
import com.lannoren.wms.ui.IAlertService;
import com.lannoren.wms.ui.adapters.ClusterItemInfoAdapter;
import com.lannoren.wms.ui.adapters.DeliveryOrdersMapAdapter;
import com.lannoren.wms.ui.dialogs.ClusterInfoDialog;
import com.lannoren.wms.ui.views.DragAndDropCallback;
import com.lannoren.wms.ui.views.persistentmessage.IPersistentMessageView;
import com.lannoren.wms.ui.views.persistentmessage.PersistentMessage;
import com.lannoren.wms.utils.MapClusterAlgorithm;
import com.lannoren.wms.utils.MapUtils;
import com.lannoren.wms.utils.ScreenUtils;
import com.lannoren.wms.utils.permissions.PermissionsCenter;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the map-ready, Play services connection and sliding-panel listener, so
 * lifecycle methods add and remove this instance directly.
 */
public class MapFragment extends BaseFragment implements OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, SlidingUpPanelLayout.PanelSlideListener {

    /**
     * The same tag is used to add and remove the banner, so showNotProperlyGeocoded and
     * hideNotProperlyGeocoded act on the same message.
     */
    private static final String NOT_PROPERLY_GEOCODED_TAG = "notProperlyGeocoded";

    @Inject
    ClusterItemInfoAdapter clusterItemInfoAdapter;

    @Inject
    DefaultErrorDispatcher defaultErrorDispatcher;

    @Inject
    RequestLocationPermissionUseCase requestLocationPermissionUseCase;

    @Inject
    GetDeliveryOrderLocationsUseCase getDeliveryOrderLocationsUseCase;

    @Inject
    SendDeliveryOrderLocationUseCase sendDeliveryOrderLocationUseCase;

    @Inject
    GetMapRouteOriginDestUseCase getMapRouteOriginDestUseCase;

    @Inject
    GetMapRoutesUseCase getMapRoutesUseCase;

    @Inject
    GetDeliveryOrderDetailsUseCase getDeliveryOrderDetailsUseCase;

    @Inject
    CreatePolylineOptionsUseCase createPolylineOptionsUseCase;

    @Inject
    UpdateDeliveryOrderUseCase updateDeliveryOrderUseCase;

    @Inject
    GetInternetStatusUseCase internetStatusUseCase;

    @Inject
    @Named("Toast")
    IAlertService alertService;

    @Inject
    ILoggerService logger;

    @Inject
    DeliveryOrdersMapAdapter deliveryOrdersMapAdapter;

    @BindView(R.id.sliding_layout)
    SlidingUpPanelLayout slidingLayout;

    @BindView(R.id.map)
    MapView mapView;

    @BindView(R.id.map_panel)
    LinearLayout mapPanel;

    @BindView(R.id.button_traffic)
    ImageButton trafficButton;

    @BindView(R.id.button_map)
    ImageButton mapButton;

    @BindView(R.id.fabEditMapPoints)
    FloatingActionButton fabEdit;

    @BindView(R.id.rvDeliveryList)
    RecyclerView rvDeliveryList;

    @BindView(R.id.layoutPanel)
    LinearLayout layoutPanel;

    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swlRefresh;

    /**
     * Null until onMapReady runs and set back to null in onDestroyView; several callbacks check it
     * before use.
     */
    private GoogleMap googleMap;

    private GoogleApiClient googleApiClient;

    private LatLngBounds latLngBounds;

    /**
     * Read only in onConnected, and only when location permissions are held, so it can stay null;
     * refreshRoute then sends a null start point.
     */
    private Location lastLocation;

    /**
     * The last single marker tapped; the map and directions buttons do nothing while it is null.
     */
    private DeliveryOrderClusterItem lastClusterItem;

    /**
     * Set only by the Single-mode factory; in Multiple mode it stays null.
     */
    private DeliveryOrder orderRouteTo;

    /**
     * The saved stop sequence, holding only orders with both coordinates. The adapter holds the
     * working order during editing: cancel restores from this list and a successful save replaces
     * it.
     */
    private List<DeliveryOrder> currentDeliveryOrderList;
    /**
     * Orders whose address lacks a latitude or longitude; they are listed in the geocoding banner
     * instead of on the map.
     */
    private List<DeliveryOrder> badGeoCodedDeliveryOrderList;

    private RecyclerView.AdapterDataObserver adapterDataObserver;

    private ItemTouchHelper itemTouchHelper;

    private ClusterManager<DeliveryOrderClusterItem> mClusterManager;

    private android.support.v7.app.AlertDialog alertDialog;
    private android.support.v7.app.AlertDialog.Builder alertDialogBuilder;

    private MenuItem menuItemSave;
    private MenuItem menuItemCancel;

    private MapMode mapMode;

    private State state = State.DEFAULT;

    /**
     * Assigned only by the Single-mode factory; receives the re-fetched order after its status has
     * been updated.
     */
    private DeliveryOrderConsumer callback;

    /**
     * Updated by NetworkAvailabilitySubscriber; while true, editing is refused and the geocoding
     * banner is not shown.
     */
    private boolean inOfflineMode;

    /**
     * Multiple mode: all current orders are loaded and routed.
     */
    public static MapFragment newInstance(
    ) {
        MapFragment fragment = new MapFragment();
        fragment.mapMode = MapMode.Multiple;
        return fragment;
    }

    /**
     * Single mode: only the given order is shown, with a route to it from the device location.
     */
    public static MapFragment newInstance(
            DeliveryOrder orderRouteTo,
            DeliveryOrderConsumer callback
    ) {
        MapFragment fragment = new MapFragment();
        fragment.orderRouteTo = orderRouteTo;
        fragment.mapMode = MapMode.Single;
        fragment.callback = callback;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Built once per fragment instance; it is connected in onStart and disconnected in onStop,
        // and a successful connection leads to onConnected.
        if (googleApiClient == null) {
            googleApiClient = new GoogleApiClient.Builder(getActivity())
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.fragment_map, menu);
        // Cached for setState; before the menu exists, setState only records the new state and
        // leaves the UI alone.
        menuItemSave = menu.findItem(R.id.action_save);
        menuItemCancel = menu.findItem(R.id.action_cancel);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_cancel: {
                // Cancel drops the dragged order by giving the adapter a copy of the saved list,
                // so later drags cannot alter the saved list. Markers and the route are then
                // rebuilt from it.
                deliveryOrdersMapAdapter.setItems(new ArrayList<>(currentDeliveryOrderList));
                initMakerPoints(deliveryOrdersMapAdapter.getItems());
                setState(State.DEFAULT);
                refreshRoute(deliveryOrdersMapAdapter.getItems());
                break;
            }
            case R.id.action_save: {
                // Save sends the adapter's current order; the state changes are made in sendData
                // and its subscriber.
                sendData(deliveryOrdersMapAdapter.getItems());
                break;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_map, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        checkGooglePlayServices();
        // Restoring the MapView state can throw BadParcelableException; it is logged and the map
        // is still requested below.
        try {
            mapView.onCreate(savedInstanceState);
        } catch (BadParcelableException badParcelableException) {
            logger.error(badParcelableException, "BadParcelableException, can't restore state");
        }
        mapView.getMapAsync(this);

        // The edit button stays hidden until a load finds more than one geocoded order.
        fabEdit.hide();

        // The refresh layout serves only as a progress spinner, so pull-to-refresh is turned off.
        swlRefresh.setEnabled(false);

        rvDeliveryList.setAdapter(deliveryOrdersMapAdapter);
        rvDeliveryList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Drag-and-drop reordering works on the adapter; a drag-handle listener starts the drag on
        // the pressed row.
        DragAndDropCallback callback = new DragAndDropCallback(deliveryOrdersMapAdapter);
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(rvDeliveryList);

        deliveryOrdersMapAdapter.setOnStartDragListener(holder -> {
            itemTouchHelper.startDrag(holder);
        });

        // On a general adapter change, markers are rebuilt from the adapter items, so their
        // numbers follow list order. Only onChanged is overridden, so range-specific notifications
        // such as moves do not trigger this.
        adapterDataObserver = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                initMakerPoints(deliveryOrdersMapAdapter.getItems());
            }
        };
        deliveryOrdersMapAdapter.registerAdapterDataObserver(adapterDataObserver);
        slidingLayout.addPanelSlideListener(this);
    }

    @Override
    public void onStart() {
        googleApiClient.connect();
        super.onStart();
        mapView.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
        // The info panel is hidden on every resume, even though lastClusterItem is kept.
        setMapPanelVisible(false);
        getNavigator().setTitle(getString(R.string.mapCurrent_screenTitle));

        // pause unsubscribed the network status use case, so it is subscribed again on each
        // resume.
        subscribeToNetworkStatusUpdates();

        // This refreshes only when the map is already ready; on the first start, setUpMap makes
        // the first load, so either path covers it without a missing load.
        if (mapMode == MapMode.Multiple && googleMap != null) {
            refreshData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The geocoding banner is removed while the fragment is paused and shown again after the
        // next data load.
        hideNotProperlyGeocoded();
        mapView.onPause();
        // Cancels running subscriptions so their callbacks do not run against a paused screen.
        requestLocationPermissionUseCase.unsubscribe();
        getDeliveryOrderLocationsUseCase.unsubscribe();
        sendDeliveryOrderLocationUseCase.unsubscribe();
        getMapRouteOriginDestUseCase.unsubscribe();
        getMapRoutesUseCase.unsubscribe();
        createPolylineOptionsUseCase.unsubscribe();
        internetStatusUseCase.unsubscribe();
    }

    @Override
    public void onStop() {
        super.onStop();
        mapView.onStop();
        googleApiClient.disconnect();
    }

    @Override
    public void onDestroyView() {
        // Listeners on the cluster manager are cleared and the manager and map are dropped, so
        // callbacks that check googleMap skip their work after the view is gone.
        mapView.onDestroy();
        if (mClusterManager != null) {
            mClusterManager.setOnClusterItemClickListener(null);
            mClusterManager.setOnClusterClickListener(null);
            mClusterManager.setOnClusterItemInfoWindowClickListener(null);
            mClusterManager.clearItems();
            mClusterManager = null;
        }
        googleMap = null;
        deliveryOrdersMapAdapter.setOnStartDragListener(null);
        slidingLayout.removePanelSlideListener(this);
        deliveryOrdersMapAdapter.unregisterAdapterDataObserver(adapterDataObserver);
        adapterDataObserver = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        requestLocationPermissionUseCase = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PermissionsCenter.REQUEST_LOCATION_PERMISSION: {
                // When the grant arrives after the map is ready, the my-location layer is turned
                // on here.
                if (PermissionsCenter.isPermissionGrantedInResult(grantResults)) {
                    if (googleMap != null) {
                        googleMap.setMyLocationEnabled(true);
                    }
                }
                break;
            }
        }
    }

    @SuppressWarnings("MissingPermission")
    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        setUpMap();

        // Unsubscribing first keeps a repeated onMapReady from stacking a second permission
        // subscription.
        requestLocationPermissionUseCase.unsubscribe();
        requestLocationPermissionUseCase.execute(new DefaultSubscriber() {
            @Override
            public void onCompleted() {
                super.onCompleted();
                // The view may have been destroyed before the permission flow completes, which
                // leaves googleMap null.
                if (MapFragment.this.googleMap != null) {
                    MapFragment.this.googleMap.setMyLocationEnabled(true);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                logger.error("Error requesting location permission");
            }
        });
    }

    @SuppressWarnings("MissingPermission")
    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // Without both location permissions, lastLocation is not read, so Single mode draws no
        // route and Multiple routes start from null.
        if (PermissionUtils.checkPermissions(getContext(),
                "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION")) {
            lastLocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);

            // getLastLocation can return null when no fix is known; the Single-mode route is drawn
            // only from this connection callback.
            if (lastLocation != null && orderRouteTo != null) {
                drawRouteBwCurrentLocationAndOrder();
            }
        }
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    @SuppressWarnings("unused")
    @OnClick(R.id.fabEditMapPoints)
    void editMapPoints() {
        // Offline, reordering is refused and an error is shown instead of entering EDIT.
        if (!inOfflineMode) {
            setState(State.EDIT);
        } else {
            alertService.showError(null, getString(R.string.map_edit_unavailable));
        }
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.button_traffic)
    void toggleTraffic() {
        // The traffic layer is toggled and the button icon is tinted black while traffic is on and
        // left untinted while it is off.
        boolean enable = !googleMap.isTrafficEnabled();
        Drawable drawable = trafficButton.getDrawable();
        googleMap.setTrafficEnabled(enable);
        if (enable) {
            drawable.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
        } else {
            drawable.setColorFilter(null);
        }
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.button_map)
    void toggleMap() {
        updateSelectedOrderAndOpenMap(false);
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.button_directions)
    void toggleDirections() {
        updateSelectedOrderAndOpenMap(true);
    }

    private void updateSelectedOrderAndOpenMap(boolean directions) {
        // Nothing happens until a single marker has been tapped.
        if (lastClusterItem == null) return;

        // Single mode always uses the target order; Multiple mode looks the marker up by its id in
        // the saved list.
        DeliveryOrder order = orderRouteTo == null
                ? getDeliveryOrderByClusterItem(lastClusterItem)
                : orderRouteTo;

        // The order is re-fetched in the background and then passed to updateOrderDetails, while
        // the external map app opens at once without waiting.
        refreshOrder(order, this::updateOrderDetails);
        openMap(lastClusterItem.getPosition().latitude, lastClusterItem.getPosition().longitude, directions);
    }

    private void refreshOrder(DeliveryOrder order, DeliveryOrderConsumer consumer) {
        // A fetch already running makes this return, and the consumer of the skipped call is not
        // run.
        if (getDeliveryOrderDetailsUseCase.isExecuting()) return;

        getDeliveryOrderDetailsUseCase.execute(new DeliveryOrderDetailsSubscriber(consumer), order.getID().getId());
    }

    private void openMap(double lat, double lng, boolean directions) {
        if (directions) {
            MapUtils.openMapWithDestination(getContext(), lat, lng);
        } else {
            MapUtils.openMapWithCenter(getContext(), lat, lng);
        }
    }

    /**
     * Ignored while an update is already being sent.
     */
    private void updateOrderDetails(DeliveryOrder order) {
        if (updateDeliveryOrderUseCase.isExecuting()) return;

        DeliveryOrderDetails details = new DeliveryOrderDetails(order);

        // Only current orders can be set to STATUS_DELIVERY_ON_THE_WAY
        if (details.getState() != DeliveryOrder.State.Current)
            return;

        // Prevent triggering the same status twice
        if (details.getDeliveryOrder().getStatusType() == DeliveryOrderUpdate.StatusType.STATUS_DELIVERY_ON_THE_WAY)
            return;

        // After the update succeeds, the order is fetched again and handed to the Single-mode
        // callback; in Multiple mode callback is null and DeliveryOrderDetailsSubscriber drops the
        // result.
        details.setState(DeliveryOrder.State.Current);
        details.setStatusType(DeliveryOrderUpdate.StatusType.STATUS_DELIVERY_ON_THE_WAY);

        updateDeliveryOrderUseCase.execute(new DefaultSubscriber<Void>() {
            @Override
            public void onCompleted() {
                super.onCompleted();

                refreshOrder(order, callback);
            }
        }, details.getDeliveryOrderUpdate());
    }

    private void subscribeToNetworkStatusUpdates() {
        // The subscription reports network changes until onPause unsubscribes it.
        if (internetStatusUseCase.isExecuting()) return;

        internetStatusUseCase.execute(new NetworkAvailabilitySubscriber());
    }

    private void refreshRoute(List<DeliveryOrder> deliveryOrders) {
        // An empty list or a route request in flight makes this return without touching the state.
        // For example, DeliveryOrderSubscriber sets DEFAULT and then calls this with zero orders,
        // so the screen stays in DEFAULT.
        if (getMapRoutesUseCase.isExecuting() || deliveryOrders.isEmpty()) return;
        setState(State.UPDATE);

        // The route starts from the last known location, or from null when none has been read.
        LatLng latLng = null;
        if (lastLocation != null) {
            latLng = new LatLng(lastLocation.getLatitude(),
                    lastLocation.getLongitude());
        }
        getMapRoutesUseCase.execute(new RouteSubscriber(),
                new GetMapRoutesUseCase.OrdersWithLocation(deliveryOrders, latLng));
    }

    @SuppressWarnings("MissingPermission")
    private void setUpMap() {
        googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        googleMap.setTrafficEnabled(false);
        googleMap.setIndoorEnabled(true);
        googleMap.setBuildingsEnabled(true);
        googleMap.getUiSettings().setZoomControlsEnabled(true);
        googleMap.getUiSettings().setMapToolbarEnabled(false);

        // The cluster manager owns marker clicks, info windows and re-clustering on camera moves,
        // and the map listeners below forward those events to it.
        mClusterManager = new ClusterManager<>(getActivity(), googleMap);
        // Tapping a cluster hides the panel and opens a dialog listing its orders; returning true
        // marks the click as handled.
        mClusterManager.setOnClusterClickListener(cluster -> {
            setMapPanelVisible(false);

            ClusterInfoDialog alertDialog = ClusterInfoDialog
                    .newInstance(cluster.getItems(), this::selectDeliveryOrderItem);
            alertDialog.show(getChildFragmentManager(), "ClusterInfoDialog");
            return true;
        });
        // The adapter item is set before returning, so the info window built afterwards shows this
        // order. Returning false lets the map's default marker behaviour, the info window and
        // camera centring, still run.
        mClusterManager.setOnClusterItemClickListener(
                item -> {
                    setMapPanelVisible(true);

                    clusterItemInfoAdapter.setOrderClusterItem(item);
                    lastClusterItem = item;
                    return false;
                });
        mClusterManager.setOnClusterItemInfoWindowClickListener(this::selectDeliveryOrderItem);

        mClusterManager.setAlgorithm(new MapClusterAlgorithm<>());
        mClusterManager.setRenderer(new ClusterDeliveryOrderRenderer(getActivity(), googleMap, mClusterManager));
        // Info windows for cluster markers are built by clusterItemInfoAdapter, which draws
        // whichever item the click listener stored last.
        mClusterManager.getMarkerCollection().setOnInfoWindowAdapter(clusterItemInfoAdapter);

        googleMap.setOnMarkerClickListener(mClusterManager);
        googleMap.setOnMapClickListener(point -> setMapPanelVisible(false));
        googleMap.setOnInfoWindowClickListener(mClusterManager);
        googleMap.setInfoWindowAdapter(mClusterManager.getMarkerManager());
        googleMap.setOnCameraChangeListener(mClusterManager);

        // The first Multiple-mode load happens here when the fragment is already resumed;
        // otherwise onResume starts it.
        if (mapMode == MapMode.Multiple && isResumed()) {
            refreshData();
        }
    }

    private void selectDeliveryOrderItem(DeliveryOrderClusterItem item) {
        // in single mode go back to the previous screen
        if (mapMode == MapMode.Single) {
            getNavigator().back();
        } else {
            DeliveryOrder order = getDeliveryOrderByClusterItem(item);
            // A marker whose id is not in the saved list is ignored.
            if (order == null) {
                return;
            }
            getNavigator().showDeliveryDetailsEdit(order, DetailsMode.Default);
        }
    }

    private DeliveryOrder getDeliveryOrderByClusterItem(DeliveryOrderClusterItem clusterItem) {
        // The search runs over the saved list, not the adapter's working copy, and returns the
        // first order whose WMS id equals the marker id, or null.
        final String wmsId = clusterItem.getId();
        if (currentDeliveryOrderList != null && wmsId != null) {
            for (DeliveryOrder deliveryorder : currentDeliveryOrderList) {
                if (deliveryorder.getWmsBdoId().equals(wmsId)) {
                    return deliveryorder;
                }
            }
        }
        return null;
    }

    private void refreshData() {
        // UPDATE shows the spinner until DeliveryOrderSubscriber sets DEFAULT again.
        if (getDeliveryOrderLocationsUseCase.isExecuting()) return;
        setState(State.UPDATE);
        getDeliveryOrderLocationsUseCase.execute(new DeliveryOrderSubscriber());
    }

    private void setMapPanelVisible(boolean visible) {
        mapPanel.setVisibility(visible
                ? View.VISIBLE
                : View.GONE);
    }

    private void drawRouteBwCurrentLocationAndOrder() {
        // The request holds two points, current location first and order address second; the use
        // case returns the route between them.
        ArrayList<LatLng> routePoints = new ArrayList<>();
        routePoints.add(new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude()));
        routePoints.add(
                new LatLng(orderRouteTo.getClientInfo().getAddress().getLatitude(),
                        orderRouteTo.getClientInfo().getAddress().getLongitude()));

        // Posted to the view's message queue, so the request runs on the UI thread after the
        // current callback returns.
        swlRefresh.post(() -> {
            if (!getMapRouteOriginDestUseCase.isExecuting()) {
                getMapRouteOriginDestUseCase.execute(new OriginDestRouteSubscriber(),
                        routePoints);
            }
        });
    }

    private void sendData(List<DeliveryOrder> newSequencedList) {
        if (sendDeliveryOrderLocationUseCase.isExecuting()) return;
        setState(State.UPDATE);

        List<RouteIndex> routeIndexes = new ArrayList<>();

        // Each stop is paired with its list position, so a list [A, B, C] sends (0, A), (1, B),
        // (2, C).
        for (int i = 0; i < newSequencedList.size(); i++) {
            routeIndexes.add(new RouteIndex(i, newSequencedList.get(i).getID().getId()));
        }

        ChangedRoute route = new ChangedRoute(routeIndexes);
        sendDeliveryOrderLocationUseCase.execute(new SendDeliveryOrderSubscriber(), route);
    }

    /**
     * Needs the map to be ready, since mClusterManager is created in setUpMap. Items are cleared
     * first so no duplicates remain, and the cluster() call re-renders.
     */
    private void initMakerPoints(List<DeliveryOrder> locations) {
        mClusterManager.clearItems();
        int markerNumber = 0;
        for (DeliveryOrder location : locations) {
            // Labels count from 1 in list order: three orders get "1", "2" and "3".
            mClusterManager.addItem(new DeliveryOrderClusterItem(location, String.valueOf(++markerNumber), getActivity()));
        }
        mClusterManager.cluster();
    }

    private void processRoutePoints(List<LatLng> routePoints) {
        // With any route points, the camera jumps to the first point. With none, Single mode
        // centres on the order address, Multiple mode leaves the camera alone, and both show a
        // route error.
        if (routePoints.size() > 0) {
            showStartPoint(routePoints.get(0));
        } else {
            switch (mapMode) {
                case Single:
                    showStartPoint(new LatLng(
                            orderRouteTo.getClientInfo().getAddress().getLatitude(),
                            orderRouteTo.getClientInfo().getAddress().getLongitude()
                    ));
                    break;
            }

            alertService.showError(null, getString(R.string.map_route_error));
        }
    }

    private void drawPolyline(List<LatLng> points) {
        // While a previous conversion is running, this route is not drawn.
        if (createPolylineOptionsUseCase.isExecuting()) return;

        createPolylineOptionsUseCase.execute(new DrawPolylineSubscriber(), points);
    }

    private void manageMapCamera() {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        // Bounds cover every geocoded order. The only caller invokes this with a non-empty list,
        // because LatLngBounds.Builder.build throws when no point was included.
        for (DeliveryOrder order : currentDeliveryOrderList) {
            builder.include(new LatLng(order.getClientInfo().getAddress().getLatitude(),
                    order.getClientInfo().getAddress().getLongitude()));
        }
        latLngBounds = builder.build();
        if (latLngBounds != null) {
            // The 40 dp padding keeps edge markers away from the map border.
            int padding = ScreenUtils.getDpiSpacing(getContext(), 40f);
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(latLngBounds, padding);
            googleMap.animateCamera(cameraUpdate);
        }
    }

    private void showStartPoint(LatLng point) {
        // Jumps without animation to the point at zoom level 11.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(point, 11));
    }

    /**
     * Keeps at most one route line on the map, because each new polyline removes the previous one
     * first.
     */
    private Polyline lastRoute;

    private void addPolyline(PolylineOptions options) {
        // getMapAsync delivers the map instance to the lambda, so this does not depend on the
        // googleMap field.
        mapView.getMapAsync(googleMap -> {
            if (lastRoute != null) {
                lastRoute.remove();
            }
            lastRoute = googleMap.addPolyline(options);
        });
    }

    private void dispatchNotNullPtrError(Throwable e) {
        // NullPointerExceptions are only logged by the callers; other errors go to the dispatcher,
        // anchored on the refresh layout.
        if (!(e instanceof NullPointerException)) {
            defaultErrorDispatcher.dispatch(e, swlRefresh);
        }
    }

    private boolean checkOrders(List<DeliveryOrder> o) {
        // Reordering is offered only with at least two stops: one order gives false, and a null
        // list gives false.
        return o != null && o.size() > 1;
    }

    private void setFabEnabled(boolean isEnabled) {
        if (isEnabled) {
            fabEdit.show();
        } else {
            fabEdit.hide();
        }
    }

    private void setState(State state) {
        this.state = state;
        // The state is always stored, but the UI is updated only once the options menu exists.
        if (menuItemCancel != null) {
            switch (state) {
                case DEFAULT: {
                    setFabEnabled(checkOrders(currentDeliveryOrderList));
                    menuItemCancel.setVisible(false);
                    menuItemSave.setVisible(false);
                    // DEFAULT hides the list panel and spinner and shows the edit button only when
                    // checkOrders allows it. EDIT opens the panel collapsed with Save and Cancel.
                    // UPDATE shows only the spinner.
                    slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
                    swlRefresh.setRefreshing(false);
                    break;
                }
                case EDIT: {
                    fabEdit.hide();
                    menuItemCancel.setVisible(true);
                    menuItemSave.setVisible(true);
                    slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                    swlRefresh.setRefreshing(false);
                    break;
                }
                case UPDATE: {
                    fabEdit.hide();
                    swlRefresh.setRefreshing(true);
                    menuItemCancel.setVisible(false);
                    menuItemSave.setVisible(false);
                    slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
                    break;
                }
            }
        }
    }

    private boolean isDeliveryOrderCorrect(DeliveryOrder order) {
        // An order counts as placeable only when both coordinates are present.
        return order.getClientInfo().getAddress().getLatitude() != null
                && order.getClientInfo().getAddress().getLongitude() != null;
    }

    public void handleRoutePoints(List<DeliveryOrder> points) {
        // Both lists are rebuilt on every load, keeping the server order within each, and the
        // adapter receives the geocoded list.
        currentDeliveryOrderList = new ArrayList<>();
        badGeoCodedDeliveryOrderList = new ArrayList<>();

        for (DeliveryOrder order : points) {
            if (isDeliveryOrderCorrect(order)) {
                currentDeliveryOrderList.add(order);
            } else {
                badGeoCodedDeliveryOrderList.add(order);
            }
        }

        deliveryOrdersMapAdapter.setItems(currentDeliveryOrderList);
        setUpAlertDialog();
    }

    public void setUpAlertDialog() {
        showNotProperlyGeocoded();
    }

    private boolean hasNotProperlyGeocodedItems() {
        return badGeoCodedDeliveryOrderList != null && !badGeoCodedDeliveryOrderList.isEmpty();
    }

    private void showNotProperlyGeocoded() {
        IPersistentMessageView messageView = getPersistentMessageService();
        // The banner appears only when a message view exists, the app is online and some orders
        // lack coordinates; otherwise any earlier banner with this tag is removed.
        if (messageView != null && hasNotProperlyGeocodedItems() && !inOfflineMode) {
            // The address strings are captured for the click handler; index i matches
            // badGeoCodedDeliveryOrderList at the time the banner is built.
            String[] addresses = new String[badGeoCodedDeliveryOrderList.size()];
            for (int i = 0; i < badGeoCodedDeliveryOrderList.size(); i++) {
                addresses[i] = badGeoCodedDeliveryOrderList
                        .get(i)
                        .getClientInfo()
                        .getAddress()
                        .toString();
            }

            messageView.add(
                    new PersistentMessage.Builder(getContext())
                            .message(R.string.map_notProperlyGeocoded)
                            .onClick(() -> onNotProperlyGeocodedClick(addresses))
                            .build(),
                    NOT_PROPERLY_GEOCODED_TAG
            );
        } else if (messageView != null) {
            messageView.remove(NOT_PROPERLY_GEOCODED_TAG);
        }
    }

    private void hideNotProperlyGeocoded() {
        IPersistentMessageView messageView = getPersistentMessageService();
        if (messageView != null) {
            messageView.remove(NOT_PROPERLY_GEOCODED_TAG);
        }
    }

    private void onNotProperlyGeocodedClick(String[] addresses) {
        this.alertDialogBuilder = new AlertDialog.Builder(getActivity());
        alertDialogBuilder.setCancelable(true);
        alertDialogBuilder.setNeutralButton(R.string.common_alerts_close,
                (dialog, which) -> alertDialog.dismiss());
        alertDialogBuilder.setTitle(R.string.common_alerts_titlePickToEdit);
        // Each entry is one address, shown in the same order as badGeoCodedDeliveryOrderList.
        alertDialogBuilder.setItems(addresses, (dialog, pos) -> {
                    Toast.makeText(getContext(), "TAPPED", Toast.LENGTH_SHORT).show();
                }
        );
        alertDialog = alertDialogBuilder.create();
        ListView listView = alertDialog.getListView();
        listView.setDivider(new ColorDrawable(ContextCompat.getColor(getContext(), R.color.gray)));
        // Each divider is 2 pixels high.
        listView.setDividerHeight(2);
        // Tapping an address closes the dialog and opens that order in address-edit mode; the
        // position indexes badGeoCodedDeliveryOrderList as it is when tapped.
        listView.setOnItemClickListener((adapterView, view, position, id) -> {
            alertDialog.dismiss();
            getNavigator().showDeliveryDetailsEdit(badGeoCodedDeliveryOrderList.get(position), DetailsMode.EditAddress);
        });
        alertDialog.show();
    }

    private void checkGooglePlayServices() {
        boolean google = false;
        GoogleApiAvailability api = GoogleApiAvailability.getInstance();
        // The traffic button is visible only when Play services report SUCCESS; INVISIBLE keeps
        // its space in the layout.
        if (api.isGooglePlayServicesAvailable(getContext()) == ConnectionResult.SUCCESS) {
            google = true;
        }
        trafficButton.setVisibility(google
                ? View.VISIBLE
                : View.INVISIBLE);
    }

    @Override
    public void onPanelSlide(View panel, float slideOffset) { }

    @Override
    public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
        // Hiding the panel by hand while in EDIT is treated as leaving edit mode.
        if (SlidingUpPanelLayout.PanelState.HIDDEN.equals(newState) && State.EDIT.equals(state)) {
            setState(State.DEFAULT);
        }
    }

    /**
     * Single-mode route: the marker set is reduced to the target order before the line is drawn
     * and the camera is placed.
     */
    private class OriginDestRouteSubscriber extends DefaultSubscriber<List<LatLng>> {

        @Override
        public void onNext(List<LatLng> routePoints) {
            List<DeliveryOrder> items = new ArrayList<>();
            items.add(orderRouteTo);
            initMakerPoints(items);
            drawPolyline(routePoints);
            processRoutePoints(routePoints);
        }

        @Override
        public void onError(Throwable e) {
            logger.error(e, "Get route points failed");
            dispatchNotNullPtrError(e);
        }

        /**
         * drawRouteBwCurrentLocationAndOrder never enters UPDATE, so there is no state to reset
         * here.
         */
        @Override
        public void onCompleted() {

        }
    }

    /**
     * Both completion and error return to DEFAULT, which clears the spinner set by refreshRoute.
     */
    private class RouteSubscriber extends DefaultSubscriber<List<LatLng>> {

        @Override
        public void onNext(List<LatLng> list) {
            drawPolyline(list);
            processRoutePoints(list);
        }

        @Override
        public void onError(Throwable e) {
            setState(State.DEFAULT);
            logger.error(e, "Get route points failed");
            dispatchNotNullPtrError(e);
        }

        @Override
        public void onCompleted() {
            setState(State.DEFAULT);
        }
    }

    /**
     * On failure the screen returns to EDIT and keeps the reordered list, so the user can save
     * again. On success, the adapter order becomes the saved list and the route is recomputed for
     * it.
     */
    private class SendDeliveryOrderSubscriber extends DefaultSubscriber<Void> {

        @Override
        public void onNext(Void items) {

        }

        @Override
        public void onError(Throwable e) {
            setState(State.EDIT);
            logger.error(e, "Send orders failed");
            dispatchNotNullPtrError(e);
        }

        @Override
        public void onCompleted() {
            currentDeliveryOrderList = new ArrayList<>(deliveryOrdersMapAdapter.getItems());
            setState(State.DEFAULT);
            refreshRoute(deliveryOrdersMapAdapter.getItems());
        }
    }

    private class DeliveryOrderSubscriber extends DefaultSubscriber<List<DeliveryOrder>> {

        /**
         * A load with no geocoded orders skips the camera fit, because manageMapCamera cannot
         * build bounds from zero points.
         */
        @Override
        public void onNext(List<DeliveryOrder> points) {
            handleRoutePoints(points);
            if (!currentDeliveryOrderList.isEmpty()) {
                manageMapCamera();
            }
            setFabEnabled(checkOrders(currentDeliveryOrderList));
        }

        @Override
        public void onError(Throwable e) {
            setState(State.DEFAULT);
            logger.error(e, "Get orders failed");
            dispatchNotNullPtrError(e);
            setFabEnabled(false);
        }

        @Override
        public void onCompleted() {
            // DEFAULT is set first; refreshRoute then switches to UPDATE again when there are
            // orders to route.
            setState(State.DEFAULT);
            refreshRoute(currentDeliveryOrderList);
        }
    }

    private class DrawPolylineSubscriber extends DefaultSubscriber<PolylineOptions> {

        @Override
        public void onError(Throwable e) {
            logger.error(e, "Can't draw polyline");
        }

        @Override
        public void onNext(PolylineOptions polylineOptions) {
            // Routes with more than 1000 points show a notice but are still drawn.
            if (polylineOptions.getPoints() != null && polylineOptions.getPoints().size() > 1000) {
                alertService.showError(null, getString(R.string.map_route_processing));
            }
            addPolyline(polylineOptions);
        }
    }

    private class DeliveryOrderDetailsSubscriber extends DefaultSubscriber<DeliveryOrder> {

        private final DeliveryOrderConsumer consumer;

        DeliveryOrderDetailsSubscriber(DeliveryOrderConsumer consumer) {
            this.consumer = consumer;
        }

        @Override
        public void onNext(DeliveryOrder deliveryOrder) {
            // consumer can be null, as with the Multiple-mode callback, and the result is then
            // dropped.
            if (consumer != null) {
                consumer.consume(deliveryOrder);
            }
        }

        @Override
        public void onError(Throwable e) {
            logger.error(e, "Get order by id failed");
        }
    }

    private class NetworkAvailabilitySubscriber extends DefaultSubscriber<Boolean> {
        @Override
        public void onNext(Boolean isOnline) {
            // isBackOnline is true only on an offline-to-online change: inOfflineMode true and
            // isOnline true re-shows the banner. Going offline does not remove it here.
            boolean isBackOnline = inOfflineMode && isOnline;
            inOfflineMode = !isOnline;

            if (isBackOnline) {
                showNotProperlyGeocoded();
            }
        }

        @Override
        public void onError(Throwable e) {
            logger.error(e, "Error subscribing to network status changes");
        }
    }

    /**
     * DEFAULT is browsing, EDIT is reordering with the list panel open, and UPDATE means a load,
     * route or save request is in progress.
     */
    private enum State {
        DEFAULT,
        EDIT,
        UPDATE,
    }

    private enum MapMode {
        Single,
        Multiple,
    }

    /**
     * Receives an order fetched by GetDeliveryOrderDetailsUseCase.
     */
    public interface DeliveryOrderConsumer {
        void consume(DeliveryOrder deliveryOrder);
    }
}
