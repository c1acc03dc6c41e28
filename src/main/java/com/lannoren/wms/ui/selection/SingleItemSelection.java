/*
 * Narrows the selection contract to a single position, which getSelectedItem returns.
 */
package com.lannoren.wms.ui.selection;

public interface SingleItemSelection extends ItemSelection {
  int getSelectedItem();
}
