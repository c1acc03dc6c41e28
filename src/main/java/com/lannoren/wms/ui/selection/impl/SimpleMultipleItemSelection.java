package com.lannoren.wms.ui.selection.impl;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.SparseBooleanArray;

import com.lannoren.wms.ui.selection.MultipleItemSelection;

import java.util.ArrayList;
import java.util.List;

public class SimpleMultipleItemSelection extends SelectionInvalidator
    implements MultipleItemSelection {
  private static final String SELECTION_KEY = "multipleSelection";

  /**
   * Only selected positions are stored, because unselecting deletes the key, so size() is the
   * selected count.
   */
  private SparseBooleanArray selectedItems;

  public SimpleMultipleItemSelection(InvalidateSingleSelectionListener invalidateSingle,
      InvalidateAllSelectionListener invalidateAll) {
    super(invalidateSingle, invalidateAll);
    this.selectedItems = new SparseBooleanArray();
  }

  /**
   * Indicates the number of selected items
   * 
   * @return the number of selected items
   */
  @Override
  public int getSelectedItemCount() {
    return selectedItems.size();
  }

  /**
   * Indicates the list of selected items
   * 
   * @return indexes of the selected items
   */
  @Override
  public List<Integer> getSelectedItems() {
    // Keys come out in ascending order because SparseBooleanArray keeps them sorted.
    List<Integer> items = new ArrayList<>(selectedItems.size());
    for (int i = 0; i < selectedItems.size(); i++) {
      items.add(selectedItems.keyAt(i));
    }
    return items;
  }

  /**
   * Sets the selection value for the item at {@code position}
   *
   * @param value {@code true} for selection, {@code false} for unselection
   */
  @Override
  public void setSelected(int position, boolean value) {
    if (value) {
      selectedItems.put(position, value);
    } else {
      selectedItems.delete(position);
    }
    invalidateSingle.invalidateSingle(position);
  }

  /**
   * Toggles the selection for the item at {@code position}
   */
  @Override
  public void toggleSelection(int position) {
    // Absent keys read as false, so a position never touched counts as unselected.
    if (selectedItems.get(position, false)) {
      selectedItems.delete(position);
    } else {
      selectedItems.put(position, true);
    }
    invalidateSingle.invalidateSingle(position);
  }

  /**
   * Removes the selection (if there is one) to the item at {@code position}.
   */
  @Override
  public void removeSelection(int position) {
    selectedItems.delete(position);
    invalidateSingle.invalidateSingle(position);
  }

  /**
   * Clears the selection
   */
  @Override
  public void clearSelection() {
    selectedItems.clear();
    invalidateAll.invalidateAll();
  }

  /**
   * Selects all received {@code count} items
   *
   * @param count the number of items to be checked as selected
   */
  @Override
  public void selectAll(int count) {
    // Positions at or beyond count keep their existing state; nothing is unselected here.
    for (int position = 0; position < count; position++) {
      selectedItems.put(position, true);
    }
    // One full redraw covers every position changed.
    invalidateAll.invalidateAll();
  }

  /**
   * Indicates if the item at {@code position} is checked as selected
   *
   * @return {@code true} if the item is checked as selected, {@code false} if it is unchecked
   */
  @Override
  public boolean isSelected(int position) {
    return selectedItems.get(position, false);
  }

  @Override
  public void saveState(@NonNull Bundle outState) {
    // The selected positions are stored as an integer list under SELECTION_KEY.
    outState.putIntegerArrayList(SELECTION_KEY, new ArrayList<>(getSelectedItems()));
  }

  @Override
  public void restoreState(@NonNull Bundle savedInstanceState) {
    ArrayList<Integer> restored = savedInstanceState.getIntegerArrayList(SELECTION_KEY);
    // With no saved entry the current selection is kept and nothing is redrawn.
    if (restored != null) {
      selectedItems.clear();
      for (int position : restored) selectedItems.put(position, true);
      invalidateAll.invalidateAll();
    }
  }
}
