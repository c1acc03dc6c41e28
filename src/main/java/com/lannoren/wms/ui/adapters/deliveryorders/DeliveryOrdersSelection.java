/*
 * Tracks which delivery orders are checked by keeping their ids from the id provider, so a
 * selection holds across a replaced or reordered list while ids stay the same. Bulk operations
 * change the callbacks' result list and ask for a full redraw. Single checkbox toggles only report
 * the new count to the selection listener.
 */
package com.lannoren.wms.ui.adapters.deliveryorders;

import com.lannoren.wms.data.models.DeliveryOrder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

class DeliveryOrdersSelection implements IDeliveryOrdersSelection {
    private final DeliveryOrdersAdapter.IDeliveryOrderCallbacks callbacks;
    private final DeliveryOrdersAdapter.IDProvider<DeliveryOrder> idProvider;

    /**
     * Keyed by id, not by object or position, so it may hold ids of orders no longer in the result
     * list.
     */
    private final Set<String> selectedIds = new HashSet<>();
    private SelectionType selectionType = SelectionType.SELECTION_NONE;
    private OnSelectionChangedListener onSelectionChangedListener;

    public DeliveryOrdersSelection(DeliveryOrdersAdapter.IDeliveryOrderCallbacks callbacks,
                                   DeliveryOrdersAdapter.IDProvider<DeliveryOrder> idProvider) {
        this.callbacks = callbacks;
        this.idProvider = idProvider;
    }

    @Override
    public void selectAll() {
        // Adds one id per order in the current result list; ids already selected stay selected.
        for (DeliveryOrder o : callbacks.getResultList()) {
            selectedIds.add(getId(o));
        }
        callbacks.notifyDataSetChanged();
    }

    @Override
    public void selectNone() {
        selectedIds.clear();
        callbacks.notifyDataSetChanged();
    }

    @Override
    public void removeSelectedItems() {
        // Collected before the list changes, because afterwards walking the list could no longer
        // find the removed orders.
        List<DeliveryOrder> selectedOrders = getSelectedOrders();
        callbacks.getResultList().removeAll( selectedOrders );
        for (DeliveryOrder o : selectedOrders) {
            selectedIds.remove(getId(o));
        }
        callbacks.notifyDataSetChanged();
    }

    @Override
    public boolean hasSelectedItems() {
        return !selectedIds.isEmpty();
    }

    @Override
    public int getSelectedItemsCount() {
        // Counts stored ids, so it can exceed getSelectedOrders().size() when a selected id has no
        // matching order in the result list.
        return selectedIds.size();
    }

    @Override
    public List<DeliveryOrder> getSelectedOrders() {
        List<DeliveryOrder> result = new ArrayList<>();
        // Walks the result list, so the returned orders keep its current order and selected ids
        // without a matching order are left out.
        for (DeliveryOrder o : callbacks.getResultList()) {
            if (selectedIds.contains(getId(o))) {
                result.add(o);
            }
        }
        return result;
    }

    @Override
    public void setSelectionType(SelectionType selectionType) {
        // The redraw makes each row re-read the type and show, hide or disable its checkbox.
        this.selectionType = selectionType;
        callbacks.notifyDataSetChanged();
    }

    @Override
    public void setOnSelectionChangedListener(OnSelectionChangedListener onSelectionChangedListener) {
        this.onSelectionChangedListener = onSelectionChangedListener;
    }

    public void notifySelectionChanged() {
        if (onSelectionChangedListener != null) {
            onSelectionChangedListener.onSelectionChanged(selectedIds.size());
        }
    }

    public SelectionType getSelectionType() {
        return selectionType;
    }

    public boolean isSelected(DeliveryOrder order) {
        return selectedIds.contains( getId(order) );
    }
    public void setSelected(DeliveryOrder order, boolean isSelected) {
        String id = getId(order);
        if (isSelected) {
            selectedIds.add(id);
        } else {
            selectedIds.remove(id);
        }
        // Only the listener is told and no redraw is requested; the toggled checkbox already shows
        // its new state.
        notifySelectionChanged();
    }

    /**
     * DeliveryViewHolder calls this with the row's adapter position and the new checked state when
     * the user toggles its checkbox.
     */
    public interface OnCheckedChangedListener {
        void onCheckedChanged(int position, boolean isChecked);
    }

    private String getId(DeliveryOrder order) {
        return idProvider.getId(order);
    }
}
