package com.lannoren.wms.ui.selection.impl;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.lannoren.wms.ui.selection.SingleItemSelection;

public class SimpleSingleItemSelection extends SelectionInvalidator implements SingleItemSelection {
  private static final String SELECTION_KEY = "singleSelection";

  /**
   * Holds -1 when nothing is selected.
   */
  protected int selectedPos;

  public SimpleSingleItemSelection(InvalidateSingleSelectionListener notifyItemChanged,
      InvalidateAllSelectionListener notifyAllItems) {
    super(notifyItemChanged, notifyAllItems);
    selectedPos = NO_SELECTION;
  }

  /**
   * Indicates the item position in the adapter that is currently selected
   * 
   * @return the item position in the adapter that is currently selected
   */
  @Override
  public int getSelectedItem() {
    return selectedPos;
  }

  /**
   * Sets the item selection value at {@code position}
   *
   * @param value {@code true} for selection, {@code false} for unselection
   */
  @Override
  public void setSelected(int position, boolean value) {
    int previous = selectedPos;
    if (value)
      selectedPos = position;
    else if (selectedPos == position)
      selectedPos = NO_SELECTION;
    if (previous != NO_SELECTION && previous != position && previous != selectedPos)
      invalidateSingle.invalidateSingle(previous);
    invalidateSingle.invalidateSingle(position);
  }

  /**
   * Selects the item at {@code position} and unselects any other item that might be selected
   */
  @Override
  public void toggleSelection(int position) {
    // Clearing first redraws all rows, so the previously selected row loses its highlight; calling
    // this on the selected position keeps it selected.
    clearSelection();
    selectedPos = position;
    invalidateSingle.invalidateSingle(position);
  }

  /**
   * Removes the selection value, if there is one, at {@code position}
   */
  @Override
  public void removeSelection(int position) {
    // Only the selected position clears anything; other positions are ignored without a redraw.
    if (selectedPos == position)
      clearSelection();
  }

  /**
   * Clears the selection
   */
  @Override
  public void clearSelection() {
    selectedPos = NO_SELECTION;
    invalidateAll.invalidateAll();
  }

  /**
   * Indicates if the item at {@code position} is checked as selected
   *
   * @return {@code true} if the item is checked as selected, {@code false} if it is unchecked
   */
  @Override
  public boolean isSelected(int position) {
    return position == selectedPos;
  }

  @Override
  public void saveState(@NonNull Bundle outState) {
    outState.putInt(SELECTION_KEY, selectedPos);
  }

  @Override
  public void restoreState(@NonNull Bundle savedInstanceState) {
    // A missing entry restores -1; all rows are redrawn either way.
    selectedPos = savedInstanceState.getInt(SELECTION_KEY, NO_SELECTION);
    invalidateAll.invalidateAll();
  }
}
