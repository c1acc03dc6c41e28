/*
 * Selection operations the adapter exposes, with a count listener and the checkbox modes.
 */
package com.lannoren.wms.ui.adapters.deliveryorders;

import com.lannoren.wms.data.models.DeliveryOrder;

import java.util.List;

public interface IDeliveryOrdersSelection {
    void selectAll();
    void selectNone();
    void removeSelectedItems();
    boolean hasSelectedItems();
    int getSelectedItemsCount();
    List<DeliveryOrder> getSelectedOrders();

    void setSelectionType(SelectionType selectionType);
    void setOnSelectionChangedListener(OnSelectionChangedListener onSelectionChangedListener);

    interface OnSelectionChangedListener {
        void onSelectionChanged(int selectedItemsCount);
    }

    /**
     * DeliveryViewHolder shows ENABLED as a checkable box, DISABLED as a visible but disabled box,
     * and NONE as an invisible one.
     */
    enum SelectionType {
        SELECTION_ENABLED,
        SELECTION_DISABLED,
        SELECTION_NONE
    }
}
