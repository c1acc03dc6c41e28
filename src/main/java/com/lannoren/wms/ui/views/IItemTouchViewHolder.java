/*
 * View holders implementing this are told when a drag starts and ends.
 */
package com.lannoren.wms.ui.views;

public interface IItemTouchViewHolder {

    void onItemSelected();

    void onItemClear();
}
