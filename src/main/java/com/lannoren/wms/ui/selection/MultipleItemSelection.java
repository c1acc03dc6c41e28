/*
 * Adds counting, listing and select-all to the position-based selection contract.
 */
package com.lannoren.wms.ui.selection;

import java.util.List;

public interface MultipleItemSelection extends ItemSelection {
  int getSelectedItemCount();

  List<Integer> getSelectedItems();

  void selectAll(int count);
}
