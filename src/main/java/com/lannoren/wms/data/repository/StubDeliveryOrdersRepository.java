/*
 * Serves a fixed, in-memory set of delivery orders through the IDeliveryOrdersRepository contract.
 * The constructor builds one list of five orders, and two of those same objects also sit in a VIP
 * list. The list queries map these entries into DeliveryOrder objects, and the group query counts
 * them per state and per VIP flag. Most other calls complete at once with null, an empty list, a
 * blank order or the order passed in, and none of them change the stored lists.
 */
package com.lannoren.wms.data.repository;

import com.lannoren.wms.R;
import com.lannoren.wms.WMSApp;
import com.lannoren.wms.data.models.AssignOrdersUpdate;
import com.lannoren.wms.data.models.CancelAssignOrderUpdate;
import com.lannoren.wms.data.models.ChangedRoute;
import com.lannoren.wms.data.models.DeliveryOrder;
import com.lannoren.wms.data.models.DeliveryOrderCreate;
import com.lannoren.wms.data.models.DeliveryOrderGroup;
import com.lannoren.wms.data.models.DeliveryOrderUpdate;
import com.lannoren.wms.data.models.DeliveryOrder_InList;
import com.lannoren.wms.data.models.DeliveryOrdersBatchUpdate;
import com.lannoren.wms.data.models.Driver;
import com.lannoren.wms.data.models.DurationCode;
import com.lannoren.wms.data.models.Vendor;
import com.lannoren.wms.data.permissions.IUserPermissions;
import com.lannoren.wms.domain.repository.IDeliveryOrdersRepository;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class StubDeliveryOrdersRepository implements IDeliveryOrdersRepository {
    /**
     * Five entries in insertion order: the test order, the two VIP orders, then two more; fixed
     * after construction.
     */
    private final List<DeliveryOrder_InList> allOrders;
    /**
     * Holds the same objects that are also in allOrders, so both lists always describe the same
     * two VIP orders.
     */
    private final List<DeliveryOrder_InList> vipOrders;
    /**
     * Kept as a field as well as being the first entry of allOrders.
     */
    private final DeliveryOrder_InList testOrder;

    public StubDeliveryOrdersRepository() {
        testOrder = new DeliveryOrder_InList(
                "fa1e56c8-0a2a-11e7-93ae-92361f002671",
                "1",
                "Test",
                "Test",
                DeliveryOrder.State.Assigned,
                0,
                "aa",
                "n1",
                "ae",
                false,
                "Address1",
                "Address1",
                "City1",
                "state1",
                "1234",
                "USA",
                1,
                0,
                new DeliveryOrder.ServiceLevel[]{null, DeliveryOrder.ServiceLevel.Standard});

        vipOrders = new ArrayList<>();

        vipOrders.add(new DeliveryOrder_InList(
                "fa1e59d4-0a2a-11e7-93ae-92361f002671",
                "2",
                "Peter",
                "Parker",
                DeliveryOrder.State.Assigned,
                0,
                "bb",
                "n2",
                "ap",
                true,
                "Address2",
                "Address2",
                "City2",
                "state2",
                "1234",
                "USA",
                3,
                2,
                new DeliveryOrder.ServiceLevel[]{null, DeliveryOrder.ServiceLevel.Standard}));
        vipOrders.add(new DeliveryOrder_InList(
                "fa1e5aec-0a2a-11e7-93ae-92361f002671",
                "3",
                "Ivan",
                "Ivanov",
                DeliveryOrder.State.Assigned,
                0,
                "bb",
                "n3",
                "ba",
                true,
                "Address3",
                "Address3",
                "City3",
                "state3",
                "1234",
                "USA",
                2,
                2,
                new DeliveryOrder.ServiceLevel[]{null, DeliveryOrder.ServiceLevel.Standard}));

        allOrders = new ArrayList<>();

        // The test order goes in first and the VIP entries are added by reference rather than
        // copied, which fixes the five-entry order that getDeliveryOrders and the group counts
        // see.
        allOrders.add(testOrder);
        allOrders.addAll(vipOrders);
        allOrders.add(new DeliveryOrder_InList(
                "fa1e5f6a-0a2a-11e7-93ae-92361f002671",
                "4",
                "Alex",
                "Rowan",
                DeliveryOrder.State.Assigned,
                0,
                "ee",
                "n4",
                "ep",
                false,
                "Address4",
                "Address4",
                "City4",
                "state4",
                "1234",
                "USA",
                4,
                0,
                new DeliveryOrder.ServiceLevel[]{null, DeliveryOrder.ServiceLevel.Standard}));
        allOrders.add(new DeliveryOrder_InList(
                "fa1e60aa-0a2a-11e7-93ae-92361f002671",
                "5",
                "Jack",
                "Black",
                DeliveryOrder.State.Assigned,
                0,
                "gg",
                "n5",
                "wp",
                false,
                "Address4",
                "Address4",
                "City5",
                "state5",
                "1234",
                "USA",
                5,
                2,
                new DeliveryOrder.ServiceLevel[]{null, DeliveryOrder.ServiceLevel.Standard}));
    }

    /**
     * Only Assigned yields data, and every stored order is built with State.Assigned. Any other
     * state gives an empty list. A null state throws NullPointerException at the switch.
     */
    @Override
    public Observable<List<DeliveryOrder>> getDeliveryOrders(DeliveryOrder.State state) {
        switch (state) {
            case Assigned:
                // Each list entry is converted through a DeliveryOrder constructor, and toList
                // gathers the five results into one emitted list.
                return Observable.from(allOrders).map(DeliveryOrder::new).toList();
            default:
                return Observable.just(new ArrayList<>());
        }
    }

    /**
     * Emits the two VIP entries as DeliveryOrder objects, whatever state they are in.
     */
    @Override
    public Observable<List<DeliveryOrder>> getDeliveryOrdersVIP() {
        return Observable.from(vipOrders).map(DeliveryOrder::new).toList();
    }

    /**
     * Always emits an empty list.
     */
    @Override
    public Observable<List<DeliveryOrder>> getDeliveryOrdersError() {
        return Observable.just(new ArrayList<>());
    }

    /**
     * Ignores the permissions. The counts are rebuilt from allOrders each time the Observable is
     * subscribed.
     */
    @Override
    public Observable<List<DeliveryOrderGroup>> getDeliveryOrdersGroups(IUserPermissions permissions) {
        return Observable.just(allOrders).map(this::getItemsGroupTypeList);
    }

    /**
     * Emits a single null and completes; the stored orders are not changed. The same holds for the
     * batch update, route change and create calls below.
     */
    @Override
    public Observable<Void> updateDeliveryOrder(DeliveryOrderUpdate update) {
        return Observable.just(null);
    }

    @Override
    public Observable<Void> updateDeliveryOrdersBatch(DeliveryOrdersBatchUpdate update) {
        return Observable.just(null);
    }

    /**
     * Ignores the id and emits a newly constructed DeliveryOrder.
     */
    @Override
    public Observable<DeliveryOrder> getDeliveryOrderDetails(String id) {
        return Observable.just(new DeliveryOrder());
    }

    /**
     * No barcode ever matches, so the result is always an empty list.
     */
    @Override
    public Observable<List<DeliveryOrder>> findDeliveryOrdersByBarcode(String s) {
        return Observable.just(new ArrayList<>());
    }

    @Override
    public Observable<Void> changeCurrentRoute(ChangedRoute update) {
        return Observable.just(null);
    }

    @Override
    public Observable<Void> createDeliveryOrder(DeliveryOrderCreate deliveryOrderCreate) {
        return Observable.just(null);
    }

    /**
     * Emits the given order unchanged; no conversion is done.
     */
    @Override
    public Observable<DeliveryOrder> convertPhotoBase64(DeliveryOrder deliveryOrder) {
        return Observable.just(deliveryOrder);
    }

    /**
     * Emits the given order unchanged; no location is looked up.
     */
    @Override
    public Observable<DeliveryOrder> getUserLocation(DeliveryOrder deliveryOrder) {
        return Observable.just(deliveryOrder);
    }

    @Override
    public Observable<List<DurationCode>> getDurationCodes() {
        return Observable.just(new ArrayList<>());
    }

    @Override
    public Observable<List<Vendor>> getVendors() {
        return Observable.just(new ArrayList<>());
    }

    /**
     * Builds six groups with ids 0 to 5 in a fixed display order, with labels read from string
     * resources through the WMSApp singleton, which must already exist. Each order then calls
     * addItem once on its state group, and once more on the VIP group if it is flagged VIP. So a
     * VIP order in Assigned is counted in both groups: two such orders give Assigned 2 and VIP 2.
     * States not named in the switch add to no group.
     */
    private List<DeliveryOrderGroup> getItemsGroupTypeList(List<DeliveryOrder_InList> deliveryOrdersList) {
        List<DeliveryOrderGroup> itemList = new ArrayList<>();
        DeliveryOrderGroup currentGroup = new DeliveryOrderGroup(0, WMSApp.getInstance().getString(R.string.enums_orderState_current),
                DeliveryOrder.State.Current);
        DeliveryOrderGroup assignedGroup = new DeliveryOrderGroup(1, WMSApp.getInstance().getString(R.string.enums_orderState_assigned),
                DeliveryOrder.State.Assigned);
        DeliveryOrderGroup unassignedGroup = new DeliveryOrderGroup(2, WMSApp.getInstance().getString(R.string.enums_orderState_unassigned),
                DeliveryOrder.State.Unassigned);
        DeliveryOrderGroup distributionGroup = new DeliveryOrderGroup(3, WMSApp.getInstance().getString(R.string.enums_orderState_detail_distribution),
                DeliveryOrder.State.Distribution);
        DeliveryOrderGroup vipGroup = new DeliveryOrderGroup(4, WMSApp.getInstance().getString(R.string.enums_orderState_vip),
                DeliveryOrderGroup.OrderType.TYPE_VIP);
        DeliveryOrderGroup sweepGroup = new DeliveryOrderGroup(5, WMSApp.getInstance().getString(R.string.enums_orderState_sweep),
                DeliveryOrder.State.Sweep);

        itemList.add(currentGroup);
        itemList.add(assignedGroup);
        itemList.add(unassignedGroup);
        itemList.add(distributionGroup);
        itemList.add(vipGroup);
        itemList.add(sweepGroup);

        for (DeliveryOrder_InList item : deliveryOrdersList) {
            // Checked separately from the switch so that VIP orders are also counted under their
            // state.
            if (item.isVip()) vipGroup.addItem();

            switch (item.getState()) {
                case Current:
                    currentGroup.addItem();
                    break;
                case Assigned:
                    assignedGroup.addItem();
                    break;
                case Unassigned:
                    unassignedGroup.addItem();
                    break;
                case Distribution:
                    distributionGroup.addItem();
                    break;
                case Sweep:
                    sweepGroup.addItem();
                    break;
            }
        }

        return itemList;
    }

    @Override
    public Observable<Void> registerCall(String phone) {
        return null;
    }

    @Override
    public Observable<List<Driver>> getDrivers() {
        return null;
    }

    @Override
    public Observable<Void> assignOnDriver(AssignOrdersUpdate ordersUpdate) {
        return null;
    }

    @Override
    public Observable<Void> cancelAssignOrderUpdate(CancelAssignOrderUpdate ordersUpdate) {
        return null;
    }

    @Override
    public Observable<AssignOrdersUpdate> saveAssignOrdersUpdate(AssignOrdersUpdate update) {
        return null;
    }

    @Override
    public Observable<DeliveryOrder> patchDeliveryOrder(DeliveryOrderUpdate update) {
        return null;
    }

    @Override
    public Observable<Void> patchDeliveryOrdersBatch(DeliveryOrdersBatchUpdate update) {
        return null;
    }
}
