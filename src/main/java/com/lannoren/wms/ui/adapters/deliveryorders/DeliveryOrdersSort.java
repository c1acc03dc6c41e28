/*
 * Sorting step in a list processing chain: each incoming list is taken in, every order's position
 * in it is remembered by id, and the list is sorted with the group comparator and passed to the
 * next step. Sorting runs only while a comparator is set and sorting is enabled; otherwise the
 * data goes on in incoming order.
 */
package com.lannoren.wms.ui.adapters.deliveryorders;

import com.lannoren.wms.data.models.DeliveryOrder;
import com.lannoren.wms.data.processing.step.ListProcessStep;
import com.lannoren.wms.utils.comparator.DeliveryOrderBdoComparator;
import com.lannoren.wms.utils.comparator.IDeliveryOrderGroupComparator;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class DeliveryOrdersSort extends ListProcessStep<DeliveryOrder> implements IDeliveryOrdersSort {
    private final SortSelectionMapping<DeliveryOrder> mapping;
    private IDeliveryOrderGroupComparator groupComparator;
    private boolean sortingEnabled = true;

    public DeliveryOrdersSort(DeliveryOrdersAdapter.IDProvider<DeliveryOrder> idProvider) {
        this.mapping = new OrderSortSelectionMapping(idProvider);
    }

    @Override
    public void setSortingEnabled(boolean enabled) {
        this.sortingEnabled = enabled;
    }

    /**
     * Lazily stores a DeliveryOrderBdoComparator in the field, so after the first call applySort
     * also sorts with it.
     */
    public IDeliveryOrderGroupComparator getGroupComparator() {
        if (groupComparator == null) {
            groupComparator = new DeliveryOrderBdoComparator();
        }
        return groupComparator;
    }

    @Override
    public void setComparator(IDeliveryOrderGroupComparator groupComparator) {
        // Re-sorts and re-emits at once; passing null turns sorting off and the current data is
        // passed on unsorted.
        this.groupComparator = groupComparator;
        applySort();
    }

    /**
     * Gives the position in the last unsorted input, not in the sorted output: input [A, B, C]
     * sorted to [C, A, B] still gives getIndexOf(C) == 0. An id missing from that input unboxes a
     * null and throws NullPointerException.
     */
    public int getIndexOf(DeliveryOrder order) {
        return mapping.get(order);
    }

    @Override
    public void process(List<DeliveryOrder> data) {
        super.process(data);
        mapping.put(data);
        restoreProcessedData();
        applySort();
    }

    @Override
    public List<DeliveryOrder> getData() {
        return getProcessedData();
    }

    private void applySort() {
        if (groupComparator != null && sortingEnabled) {
            restoreProcessedData();
            Collections.sort(getProcessedData(), groupComparator);
        }
        super.notifyNext(getProcessedData());
    }

    private static class OrderSortSelectionMapping implements SortSelectionMapping<DeliveryOrder> {
        private final Map<String, Integer> mapping = new HashMap<>();
        private final DeliveryOrdersAdapter.IDProvider<DeliveryOrder> idProvider;

        public OrderSortSelectionMapping(DeliveryOrdersAdapter.IDProvider<DeliveryOrder> idProvider) {
            this.idProvider = idProvider;
        }

        @Override
        public void put(List<DeliveryOrder> data) {
            // Cleared first so ids from an earlier list keep no stale positions; when two orders
            // share an id, the later index wins.
            mapping.clear();
            for (int i = 0; i < data.size(); i++) {
                put( data.get(i), i );
            }
        }

        @Override
        public void put(DeliveryOrder key, int index) {
            mapping.put( getId(key), index );
        }

        @Override
        public int get(DeliveryOrder key) {
            return mapping.get( getId(key) );
        }

        private String getId(DeliveryOrder order) {
            return idProvider.getId(order);
        }
    }

    interface SortSelectionMapping<T> {
        void put(List<T> data);
        void put(T key, int index);
        int get(T key);
    }
}
