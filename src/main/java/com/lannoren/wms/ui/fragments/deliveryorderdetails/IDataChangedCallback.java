/*
 * Flags for whether the order data and its item data have been changed.
 */
package com.lannoren.wms.ui.fragments.deliveryorderdetails;

public interface IDataChangedCallback {
    boolean isOrderDataChanged();

    void setOrderDataChanged(boolean value);

    boolean isItemsDataChanged();

    void setItemsDataChanged(boolean value);
}
