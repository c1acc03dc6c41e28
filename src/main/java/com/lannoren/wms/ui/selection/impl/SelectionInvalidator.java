/*
 * Base for the selection implementations. It holds two callbacks, one that redraws a single
 * position and one that redraws everything, and subclasses call them after changing state.
 * NO_SELECTION marks an empty single selection.
 */
package com.lannoren.wms.ui.selection.impl;

public class SelectionInvalidator {
  public interface InvalidateSingleSelectionListener {
    void invalidateSingle(int pos);
  }

  public interface InvalidateAllSelectionListener {
    void invalidateAll();
  }

  final InvalidateSingleSelectionListener invalidateSingle;
  final InvalidateAllSelectionListener invalidateAll;
  static final int NO_SELECTION = -1;

  public SelectionInvalidator(InvalidateSingleSelectionListener invalidateSingle,
      InvalidateAllSelectionListener invalidateAll) {
    this.invalidateSingle = invalidateSingle;
    this.invalidateAll = invalidateAll;
  }
}
