/*
 * Serves delivery-order data to the domain layer by combining a web data source, a cache data
 * source, device location and offline transformers, all taken from injected factories. List and
 * detail reads start with a web call and are composed with CacheTransformer, given a callback that
 * writes the result to the cache and one that reads it back. Updates first attach the current user
 * location, then call the web API, then pass through an offline transformer built for the same
 * update object. Patch and save methods work only on the cache. The nested grouping class counts
 * orders into permission-dependent groups for display.
 */
package com.lannoren.wms.data.repository;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.util.Base64;

import com.google.inject.Inject;
import com.lannoren.wms.R;
import com.lannoren.wms.WMSApp;
import com.lannoren.wms.data.environment.IEnvironmentService;
import com.lannoren.wms.data.exceptions.AssignAnotherDriverConflictException;
import com.lannoren.wms.data.exceptions.AuthorizationException;
import com.lannoren.wms.data.exceptions.DeliveryOrderNotFound;
import com.lannoren.wms.data.models.AssignOrderUpdate;
import com.lannoren.wms.data.models.AssignOrdersUpdate;
import com.lannoren.wms.data.models.BaggageItem;
import com.lannoren.wms.data.models.CancelAssignOrderUpdate;
import com.lannoren.wms.data.models.ChangedRoute;
import com.lannoren.wms.data.models.DeliveryOrder;
import com.lannoren.wms.data.models.DeliveryOrderBdoIdBatchUpdate;
import com.lannoren.wms.data.models.DeliveryOrderCreate;
import com.lannoren.wms.data.models.DeliveryOrderGroup;
import com.lannoren.wms.data.models.DeliveryOrderGroupType;
import com.lannoren.wms.data.models.DeliveryOrderUpdate;
import com.lannoren.wms.data.models.DeliveryOrder_InList;
import com.lannoren.wms.data.models.DeliveryOrdersBatchUpdate;
import com.lannoren.wms.data.models.Driver;
import com.lannoren.wms.data.models.DurationCode;
import com.lannoren.wms.data.models.Photo;
import com.lannoren.wms.data.models.UserLocation;
import com.lannoren.wms.data.models.Vendor;
import com.lannoren.wms.data.offlinemode.transformers.AssignOnDriverTransformerFactory;
import com.lannoren.wms.data.offlinemode.transformers.DeliveryOrderBatchTransformerFactory;
import com.lannoren.wms.data.offlinemode.transformers.DeliveryOrderTransformerFactory;
import com.lannoren.wms.data.offlinemode.transformers.OfflineTransformerFactory;
import com.lannoren.wms.data.permissions.IUserPermissions;
import com.lannoren.wms.data.repository.datasource.deliveryOrders.DeliveryOrdersDataStoreFactory;
import com.lannoren.wms.data.repository.datasource.deliveryOrders.ICacheDeliveryOrderDataStore;
import com.lannoren.wms.data.repository.datasource.deliveryOrders.IDeliveryOrdersDataStore;
import com.lannoren.wms.data.repository.transformer.CacheTransformer;
import com.lannoren.wms.domain.repository.IDeliveryOrdersRepository;
import com.lannoren.wms.domain.repository.IGeoLocationRepository;
import com.lannoren.wms.utils.CollectionUtil;
import com.lannoren.wms.utils.photo.PhotoEncoder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class DeliveryOrdersRepository implements IDeliveryOrdersRepository {

    private final DeliveryOrdersDataStoreFactory deliveryOrdersDataStoreFactory;
    private final IEnvironmentService environmentService;
    private final IGeoLocationRepository geoLocationRepository;
    private final OfflineTransformerFactory transformerFactory;
    private final DeliveryOrderTransformerFactory deliveryOrderTransformerFactory;
    private final DeliveryOrderBatchTransformerFactory deliveryOrderBatchTransformerFactory;
    private final AssignOnDriverTransformerFactory assignOnDriverTransformerFactory;

    /**
     * Field-injected rather than passed to the constructor; only convertPhotoBase64 uses it, so it
     * must be injected before that method is called.
     */
    @Inject
    PhotoEncoder photoEncoder;

    @Inject
    public DeliveryOrdersRepository(DeliveryOrdersDataStoreFactory deliveryOrdersDataStoreFactory,
                                    IEnvironmentService environmentService,
                                    IGeoLocationRepository geoLocationRepository,
                                    OfflineTransformerFactory transformerFactory,
                                    DeliveryOrderTransformerFactory deliveryOrderTransformerFactory,
                                    DeliveryOrderBatchTransformerFactory deliveryOrderBatchTransformerFactory,
                                    AssignOnDriverTransformerFactory assignOnDriverTransformerFactory) {
        this.deliveryOrdersDataStoreFactory = deliveryOrdersDataStoreFactory;
        this.environmentService = environmentService;
        this.geoLocationRepository = geoLocationRepository;
        this.transformerFactory = transformerFactory;
        this.deliveryOrderTransformerFactory = deliveryOrderTransformerFactory;
        this.deliveryOrderBatchTransformerFactory = deliveryOrderBatchTransformerFactory;
        this.assignOnDriverTransformerFactory = assignOnDriverTransformerFactory;
    }

    @Override
    public Observable<List<DeliveryOrder>> getDeliveryOrders(final DeliveryOrder.State state) {
        // The web result goes through CacheTransformer with callbacks keyed by the same state,
        // then each list item is wrapped as a full DeliveryOrder, and NonErrorTransformer drops
        // every order whose hasError() is true.
        final DeliveryOrdersRepository repo = this;
        return deliveryOrdersDataStoreFactory.createWebDataSource().getDeliveryOrders(state)
                .compose(CacheTransformer.create(
                        itemDataCheckList -> repo.getCache().putDeliveryOrders(itemDataCheckList, state),
                        () -> repo.getCache().getDeliveryOrders(state)))
                .map(deliveryOrderList -> repo.mapOrdersInList(deliveryOrderList))
                .compose(new NonErrorTransformer());
    }

    @Override
    public Observable<List<DeliveryOrder>> getDeliveryOrdersVIP() {
        final DeliveryOrdersRepository repo = this;
        return deliveryOrdersDataStoreFactory.createWebDataSource().getDeliveryOrdersVIP()
                .compose(CacheTransformer.create(
                        itemDataCheckList -> repo.getCache().putDeliveryOrdersVIP(itemDataCheckList),
                        () -> repo.getCache().getDeliveryOrdersVIP()))
                .map(deliveryOrderList -> repo.mapOrdersInList(deliveryOrderList))
                .compose(new NonErrorTransformer());
    }

    @Override
    public Observable<List<DeliveryOrder>> getDeliveryOrdersError() {
        // Unlike the state and VIP lists, this one is not composed with NonErrorTransformer, so
        // orders flagged with an error stay in the result.
        final DeliveryOrdersRepository repo = this;
        return deliveryOrdersDataStoreFactory.createWebDataSource().getDeliveryOrdersError()
                .compose(CacheTransformer.create(
                        itemDataCheckList -> repo.getCache().putDeliveryOrdersError(itemDataCheckList),
                        () -> repo.getCache().getDeliveryOrdersError()))
                .map(deliveryOrderList -> repo.mapOrdersInList(deliveryOrderList));
    }

    @Override
    public Observable<List<DurationCode>> getDurationCodes() {
        final DeliveryOrdersRepository repo = this;
        return deliveryOrdersDataStoreFactory.createWebDataSource().getDurationCodes()
                .compose(CacheTransformer.create(
                        itemDataCheckList -> repo.getCache().putDurationCodes(itemDataCheckList),
                        () -> repo.getCache().getDurationCodes()));
    }

    @Override
    public Observable<List<DeliveryOrderGroup>> getDeliveryOrdersGroups(IUserPermissions userPermissions) {
        // A new grouping is built on each call because it creates its groups from the permissions
        // passed here and adds to their item counts in place.
        final DeliveryOrdersGrouping grouping = new DeliveryOrdersGrouping(userPermissions);
        final DeliveryOrdersRepository repo = this;
        return deliveryOrdersDataStoreFactory
                .createWebDataSource()
                .getAllDeliveryOrders()
                .compose(CacheTransformer.create(
                        itemDataCheckList -> repo.getCache().putAllDeliveryOrders(itemDataCheckList), () -> repo.getCache().getAllDeliveryOrders()))
                .map(grouping::getItemsGroupTypeList);
    }

    @Override
    public Observable<Void> updateDeliveryOrder(DeliveryOrderUpdate deliveryOrderUpdate) {
        final DeliveryOrdersRepository repo = this;
        // The location comes from Observable.just, so it is read when this method is called, not
        // on subscription; doOnNext stores it on the update before flatMap sends that same object
        // to the web source, and the offline transformer is created for that object too.
        return geoLocationRepository.getRxLatLonLocation().doOnNext(deliveryOrderUpdate::setUserLocation)
                .flatMap(item -> (repo.deliveryOrdersDataStoreFactory.createWebDataSource().updateDeliveryOrder(deliveryOrderUpdate)))
                .compose(deliveryOrderTransformerFactory.create(deliveryOrderUpdate));
    }

    @Override
    public Observable<Void> assignOnDriver(AssignOrdersUpdate assignOrdersUpdate) {
        final DeliveryOrdersRepository repo = this;
        // Follows the same order as updateDeliveryOrder: location first, then the web assign call,
        // then the assign-specific offline transformer.
        return geoLocationRepository.getRxLatLonLocation().doOnNext(assignOrdersUpdate::setUserLocation)
                .flatMap(item -> (repo.deliveryOrdersDataStoreFactory.createWebDataSource().assignOnDriver(assignOrdersUpdate)))
                .compose(assignOnDriverTransformerFactory.create(assignOrdersUpdate));
    }

    @Override
    public Observable<Void> updateDeliveryOrdersBatch(DeliveryOrdersBatchUpdate deliveryOrdersBatchUpdate) {
        final DeliveryOrdersRepository repo = this;
        // Same sequence as updateDeliveryOrder, applied to a batch update, with the batch offline
        // transformer.
        return geoLocationRepository.getRxLatLonLocation().doOnNext(deliveryOrdersBatchUpdate::setUserLocation)
                .flatMap(item -> (repo.deliveryOrdersDataStoreFactory.createWebDataSource().updateDeliveryOrdersBatch(deliveryOrdersBatchUpdate)))
                .compose(deliveryOrderBatchTransformerFactory.create(deliveryOrdersBatchUpdate));
    }

    @Override
    public Observable<Void> changeCurrentRoute(ChangedRoute route) {
        // Goes straight to the web source, with no cache step, location or offline transformer.
        return deliveryOrdersDataStoreFactory.createWebDataSource().changeCurrentRoute(route);
    }

    @Override
    public Observable<DeliveryOrder> getDeliveryOrderDetails(final String bdoId) {
        // Errors of these two classes reach the caller as they are, and the predicate passed to
        // CacheTransformer returns false for them. Any other error that reaches onErrorResumeNext
        // is replaced by DeliveryOrderNotFound, so the original cause is lost.
        final ArrayList<Class<?>> ignoredErrors = new ArrayList<>(2);
        ignoredErrors.add(AuthorizationException.class);
        ignoredErrors.add(AssignAnotherDriverConflictException.class);
        final DeliveryOrdersRepository repo = this;
        // doOnNext rewrites the photo URLs on every order this chain emits, including the one
        // handed to the cache put callback.
        return deliveryOrdersDataStoreFactory.createWebDataSource()
                .getDeliveryOrderDetails(bdoId)
                .compose(CacheTransformer.create(
                        // Put
                        order -> repo.getCache().putDeliveryOrderDetails(order),
                        // Get
                        () -> repo.getCache().getDeliveryOrderDetails(bdoId),
                        // Check if we need to use cache instead of exception
                        e -> !CollectionUtil.any(ignoredErrors, c -> c.isInstance(e))))
                .doOnNext(repo::updatePhotoURLs)
                .onErrorResumeNext(e -> CollectionUtil.any(ignoredErrors, c -> c.isInstance(e)) ? Observable.error(e) : Observable.error(new DeliveryOrderNotFound()));
    }

    @Override
    public Observable<List<DeliveryOrder>> findDeliveryOrdersByBarcode(String barcode) {
        final DeliveryOrdersRepository repo = this;
        // Search results are not cached and not filtered for errors; they are only wrapped as
        // DeliveryOrder.
        return deliveryOrdersDataStoreFactory.createWebDataSource()
                .findDeliveryOrdersByBarcode(barcode)
                .map(deliveryOrderList -> repo.mapOrdersInList(deliveryOrderList));
    }

    @Override
    public Observable<Void> createDeliveryOrder(DeliveryOrderCreate deliveryOrderCreate) {
        // The created order is mapped to a null Void, so the result matches the Observable<Void>
        // type the offline transformer returned by transformerFactory.create works on.
        return deliveryOrdersDataStoreFactory
                .createWebDataSource()
                .createDeliveryOrder(deliveryOrderCreate)
                .map(deliveryOrder -> (Void) null)
                .compose(transformerFactory.create(deliveryOrderCreate));
    }

    @Override
    public Observable<DeliveryOrder> convertPhotoBase64(@NonNull final DeliveryOrder deliveryOrder) {
        final DeliveryOrdersRepository repo = this;
        // The work runs only when subscribed, on the subscribing thread, and changes the given
        // order in place before emitting it once.
        return Observable.create(new Observable.OnSubscribe<DeliveryOrder>() {
            @Override
            public void call(Subscriber<? super DeliveryOrder> subscriber) {
                List<Photo> photos = deliveryOrder.getOrderPhotos();
                if (photos != null) {
                    for (Photo photo : photos) {
                        // Only local photos that have a path are encoded; remote or path-less
                        // photos keep whatever Base64 value they already had.
                        if (photo.isLocal() && photo.getPhotoUrl() != null) {
                            // The file at the photo path is read back as JPEG bytes at quality
                            // 100.
                            byte[] byteOrderPhoto = repo.photoEncoder.getByteArrPhotoFilePath(photo.getPhotoUrl(), Bitmap.CompressFormat.JPEG, 100);
                            // Base64.DEFAULT is Android's flag set that adds line breaks to the
                            // output and keeps padding.
                            String strOrderPhotoBase64 = Base64.encodeToString(byteOrderPhoto, Base64.DEFAULT);
                            photo.setPhotoBase64(strOrderPhotoBase64);
                        }
                    }
                }

                subscriber.onNext(deliveryOrder);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<DeliveryOrder> getUserLocation(final DeliveryOrder deliveryOrder) {
        final DeliveryOrdersRepository repo = this;
        return Observable.create(new Observable.OnSubscribe<DeliveryOrder>() {
            @Override
            public void call(Subscriber<? super DeliveryOrder> subscriber) {
                // Reads the stored location synchronously at subscription time; when no location
                // is known, getLatLonLocation still returns a UserLocation carrying only the
                // current time.
                UserLocation userLocation = repo.geoLocationRepository.getLatLonLocation();
                deliveryOrder.setUserLocation(userLocation);

                subscriber.onNext(deliveryOrder);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<List<Vendor>> getVendors() {
        final DeliveryOrdersRepository repo = this;
        // Vendors use the same web-then-CacheTransformer pattern with no mapping or filtering.
        return deliveryOrdersDataStoreFactory.createWebDataSource().getVendors()
                .compose(CacheTransformer.create(list -> repo.getCache().putVendors(list), () -> repo.getCache().getVendors()));
    }

    private void updatePhotoURLs(DeliveryOrder deliveryOrder) {
        // Each stored URL is a relative path joined after the environment base URL, so this must
        // run once per fetched order; running it again on the same objects would add the prefix a
        // second time.
        final String envUrl = environmentService.getEnvironment().getUrl();
        // When order photos are null, only the baggage photos are prefixed.
        if (deliveryOrder.getOrderPhotos() != null)
            for (Photo photo : deliveryOrder.getOrderPhotos()) {
                photo.setPhotoUrl(envUrl + photo.getPhotoUrl());
            }

        // Each baggage photo also gets its item's barcode, so the photo can be tied back to its
        // bag after being taken out of the nested list.
        if (deliveryOrder.getBaggageItems() != null)
            for (BaggageItem baggageItem : deliveryOrder.getBaggageItems())
            for (Photo bagPhoto : baggageItem.getBaggagePhoto()) {
                bagPhoto.setPhotoUrl(envUrl + bagPhoto.getPhotoUrl());
                bagPhoto.setItemBarcode(baggageItem.getBarcode());
            }
    }

    /**
     * The cache source is fetched from the factory on every call instead of being kept in a field.
     */
    private ICacheDeliveryOrderDataStore getCache() {
        return deliveryOrdersDataStoreFactory.getCacheDataSource();
    }

    /**
     * Builds a new list in the same order as the input, so an empty input gives an empty list.
     */
    private List<DeliveryOrder> mapOrdersInList(List<DeliveryOrder_InList> order_inListList) {

        List<DeliveryOrder> deliveryOrderList = new ArrayList<>();
        for (DeliveryOrder_InList order_inList : order_inListList) {
            deliveryOrderList.add(new DeliveryOrder(order_inList));
        }
        return deliveryOrderList;

    }

    @Override
    public Observable<List<Driver>> getDrivers() {
        final DeliveryOrdersRepository repo = this;
        return deliveryOrdersDataStoreFactory.createWebDataSource().getDrivers()
                .compose(CacheTransformer.create(
                        itemDataCheckList -> repo.getCache().putDrivers(itemDataCheckList),
                        () -> repo.getCache().getDrivers()));
    }

    @Override
    public Observable<DeliveryOrder> patchDeliveryOrder(final DeliveryOrderUpdate deliveryOrderUpdate) {
        final DeliveryOrdersRepository repo = this;
        // Works only against the cache: the cached details for wmsBdoId are changed in place with
        // the update's address and state, written back, and the merged order is emitted. No web
        // call is made here.
        return deliveryOrdersDataStoreFactory
                .getCacheDataSource()
                .getDeliveryOrderDetails(deliveryOrderUpdate.getWmsBdoId())
                .map(order -> repo.mergeDeliveryOrder(order, deliveryOrderUpdate))
                .flatMap(repo::makeSaveDeliveryOrderObservable);
    }

    private Observable<DeliveryOrder> makeSaveDeliveryOrderObservable(final DeliveryOrder deliveryOrder) {
        final DeliveryOrdersRepository repo = this;
        return Observable.create(new Observable.OnSubscribe<DeliveryOrder>() {
            @Override
            public void call(Subscriber<? super DeliveryOrder> subscriber) {
                try {
                    // If the subscriber is already gone, the cache write is skipped and nothing is
                    // emitted.
                    if (!subscriber.isUnsubscribed()) {
                        repo.getCache().putDeliveryOrderDetails(deliveryOrder);
                        subscriber.onNext(deliveryOrder);
                        subscriber.onCompleted();
                    }
                } catch (Exception ex) {
                    // A failure while writing to the cache is sent to onError instead of being
                    // thrown to the caller.
                    subscriber.onError(ex);
                }
            }
        });
    }

    private DeliveryOrder mergeDeliveryOrder(final DeliveryOrder deliveryOrder, DeliveryOrderUpdate order) {
        // Only the client address and the state are copied; every other field of the cached order
        // is kept as it is.
        deliveryOrder.getClientInfo().setAddress(order.getAddress());
        deliveryOrder.setState(order.getState());

        return deliveryOrder;
    }

    private DeliveryOrder mergeDeliveryOrderBatch(final DeliveryOrder deliveryOrder, DeliveryOrdersBatchUpdate order) {
        // A batch update carries one state for all its orders, so only the state is applied.
        deliveryOrder.setState(order.getState());

        return deliveryOrder;
    }

    @Override
    public Observable<Void> patchDeliveryOrdersBatch(DeliveryOrdersBatchUpdate deliveryOrders) {

        // The cache source is read once and shared by every per-order patch in this batch.
        final IDeliveryOrdersDataStore store = deliveryOrdersDataStoreFactory.getCacheDataSource();
        final DeliveryOrdersRepository repo = this;
        // Each bdo id is patched on its own through flatMap; toList waits for all of them to
        // finish before one null is emitted. An empty update list still emits once, and an error
        // from any single order fails the whole batch.
        return Observable.from(deliveryOrders.getWmsBdoUpdates())
                .map(DeliveryOrderBdoIdBatchUpdate::getWmsBdoId)
                .flatMap(bdoId -> repo.patchDeliveryorder(store, deliveryOrders, bdoId))
                .toList()
                .map(item -> null);
    }

    @Override
    public Observable<Void> cancelAssignOrderUpdate(CancelAssignOrderUpdate cancelAssignOrderUpdate) {
        // Forwarded to the web source's cancelDeliveryNotification with no location, cache or
        // offline step.
        return deliveryOrdersDataStoreFactory
                .createWebDataSource()
                .cancelDeliveryNotification(cancelAssignOrderUpdate);
    }

    @Override
    public Observable<Void> registerCall(String wmsBdoId) {
        return deliveryOrdersDataStoreFactory.createWebDataSource().registerCall(wmsBdoId);
    }

    private Observable<DeliveryOrder> patchDeliveryorder(final IDeliveryOrdersDataStore store, final DeliveryOrdersBatchUpdate data, String bdoId) {
        final DeliveryOrdersRepository repo = this;
        // Same read, merge and save steps as patchDeliveryOrder, but it emits null because the
        // batch caller only waits for completion.
        return store.getDeliveryOrderDetails(bdoId)
                .map(order -> repo.mergeDeliveryOrderBatch(order, data))
                .flatMap(repo::makeSaveDeliveryOrderObservable)
                .map(item -> null);
    }

    @Override
    public Observable<AssignOrdersUpdate> saveAssignOrdersUpdate(final AssignOrdersUpdate assignOrdersUpdate) {
        final DeliveryOrdersRepository repo = this;
        return Observable.create(new Observable.OnSubscribe<AssignOrdersUpdate>() {
            @Override
            public void call(Subscriber<? super AssignOrdersUpdate> subscriber) {
                try {
                    if (!subscriber.isUnsubscribed()) {
                        // The assign update is stored first, then each assigned order's cached
                        // details are removed, so later cache reads for those ids no longer return
                        // the old details. If a removal throws, the update stays stored, earlier
                        // removals stay done, and the error goes to onError.
                        repo.getCache().putAssignOrderUpdate(assignOrdersUpdate);
                        for (AssignOrderUpdate order : assignOrdersUpdate.getOrders())
                            repo.getCache().removeDeliveryOrderDetails(order.getWmsBdoId());
                        subscriber.onNext(assignOrdersUpdate);
                        subscriber.onCompleted();
                    }
                } catch (Exception ex) {
                    subscriber.onError(ex);
                }
            }
        });
    }

    /**
     * Flattens the list, keeps only orders whose hasError() is false, and collects them back into
     * one list; an empty input list gives an empty list.
     */
    private static class NonErrorTransformer implements Observable.Transformer<List<DeliveryOrder>, List<DeliveryOrder>> {

        @Override
        public Observable<List<DeliveryOrder>> call(Observable<List<DeliveryOrder>> listObservable) {
            return listObservable
                    .flatMap(Observable::from)
                    .filter(order -> !order.hasError())
                    .toList();
        }
    }

    private static class DeliveryOrdersGrouping {

        /**
         * LinkedHashMap keeps groups in the order the permissions list returns their types, and
         * the returned group list follows that order.
         */
        private final Map<DeliveryOrderGroupType, DeliveryOrderGroup> groupMapping = new LinkedHashMap<>();

        DeliveryOrdersGrouping(IUserPermissions userPermissions) {
            fillGroups(userPermissions);
        }

        /**
         * Only adds to the item counts of groups created in the constructor; an order whose group
         * type is not allowed is not counted anywhere.
         */
        List<DeliveryOrderGroup> getItemsGroupTypeList(List<DeliveryOrder_InList> orderList) {
            for (DeliveryOrder_InList order : orderList) {
                // An order with an error is counted here and then reaches the state switch below,
                // but shouldPut returns false for it in every non-error group, so it is counted
                // only once.
                if (order.hasError())
                    putOrderIfAllowed(order, DeliveryOrderGroupType.GROUP_ERROR);

                switch (order.getState()) {
                    case Current:
                        putOrderIfAllowed(order, DeliveryOrderGroupType.GROUP_CURRENT);
                        break;
                    case Assigned:
                        putOrderIfAllowed(order, DeliveryOrderGroupType.GROUP_ASSIGNED);
                        break;
                    case Unassigned:
                        putOrderIfAllowed(order, DeliveryOrderGroupType.GROUP_UNASSIGNED);
                        break;
                    case Distribution:
                        putOrderIfAllowed(order, DeliveryOrderGroupType.GROUP_DISTRIBUTION);
                        break;
                    case Sweep:
                        // Sweep orders are split: VIP ones go to the VIP group and all others to
                        // the sweep group, so a VIP sweep order never appears in the sweep count.
                        if (order.isVip()) {
                            putOrderIfAllowed(order, DeliveryOrderGroupType.GROUP_VIP);
                        } else {
                            putOrderIfAllowed(order, DeliveryOrderGroupType.GROUP_SWEEP);
                        }
                        break;
                }
            }

            // Of all the groups, only an empty error group is removed; the other allowed groups
            // are returned even when their count is zero.
            DeliveryOrderGroup errorGroup = groupMapping.get(DeliveryOrderGroupType.GROUP_ERROR);
            if (errorGroup != null && errorGroup.getItemsCount() == 0)
                groupMapping.remove(DeliveryOrderGroupType.GROUP_ERROR);
            return new ArrayList<>(groupMapping.values());
        }

        /**
         * Each group type gets a localized title, a fixed integer, and either an order state or an
         * OrderType. The two special groups use TYPE_VIP and TYPE_ERROR.
         */
        private DeliveryOrderGroup getGroupForType(DeliveryOrderGroupType groupType, Context context) {
            switch (groupType) {
                case GROUP_ASSIGNED:
                    return new DeliveryOrderGroup(1, context.getString(R.string.enums_orderState_assigned), DeliveryOrder.State.Assigned);
                case GROUP_CURRENT:
                    return new DeliveryOrderGroup(0, context.getString(R.string.enums_orderState_current), DeliveryOrder.State.Current);
                case GROUP_DISTRIBUTION:
                    return new DeliveryOrderGroup(3, context.getString(R.string.enums_orderState_distribution), DeliveryOrder.State.Distribution);
                case GROUP_SWEEP:
                    return new DeliveryOrderGroup(5, context.getString(R.string.enums_orderState_sweep), DeliveryOrder.State.Sweep);
                case GROUP_UNASSIGNED:
                    return new DeliveryOrderGroup(2, context.getString(R.string.enums_orderState_unassigned), DeliveryOrder.State.Unassigned);
                case GROUP_VIP:
                    return new DeliveryOrderGroup(4, context.getString(R.string.enums_orderState_vip), DeliveryOrderGroup.OrderType.TYPE_VIP);
                case GROUP_ERROR:
                    return new DeliveryOrderGroup(6, context.getString(R.string.enums_orderState_syncError), DeliveryOrderGroup.OrderType.TYPE_ERROR);
                // A type missing from this switch returns null, and fillGroups then leaves it out
                // of the mapping.
                default:
                    return null;
            }
        }

        private void fillGroups(IUserPermissions userPermissions) {
            for (DeliveryOrderGroupType groupType : userPermissions.getAllowedOrderGroupTypes()) {
                // The application instance is the Context used to resolve the group title strings.
                DeliveryOrderGroup group = getGroupForType(groupType, WMSApp.getInstance());
                if (group != null)
                    groupMapping.put(groupType, group);
            }
        }

        /**
         * Only the VIP and error groups have their own checks; every other group simply accepts
         * orders without an error.
         */
        private boolean shouldPut(@NonNull DeliveryOrder_InList item, DeliveryOrderGroupType groupType) {
            switch (groupType) {
                case GROUP_VIP:
                    return item.isVip() && !item.hasError();
                case GROUP_ERROR:
                    return item.hasError();
            }
            return !item.hasError();
        }

        private void putOrderIfAllowed(DeliveryOrder_InList deliveryOrder_inList, DeliveryOrderGroupType groupType) {
            DeliveryOrderGroup group = groupMapping.get(groupType);
            // A group missing from the mapping means the user's permissions don't allow it, and
            // the order is skipped silently.
            if (group != null && shouldPut(deliveryOrder_inList, groupType))
                group.addItem();
        }

    }
}
