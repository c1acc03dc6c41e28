/*
 * Selection operations keyed by item position, plus the bundle save and restore contract it
 * extends.
 */
package com.lannoren.wms.ui.selection;

import com.lannoren.wms.ui.BundleState;

public interface ItemSelection extends BundleState {
  boolean isSelected(int pos);

  void toggleSelection(int pos);

  void clearSelection();

  void setSelected(int pos, boolean value);

  void removeSelection(int pos);
}
