/*
 * Base RecyclerView adapter that adds multi-select through a contextual action mode. A long press
 * opens the mode and toggles that row. While the mode is open, taps toggle rows; otherwise they
 * pass the tapped entry to the item click listener. Selected positions live in a selection object
 * and the helper owns the mode; each toggle updates the title, closes the mode when nothing is
 * left selected, and lets the subclass adjust the menu. Menu actions the processor recognises
 * receive the selected entries, and closing the mode clears the selection.
 */
package com.lannoren.wms.ui.adapters;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.view.ActionMode;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.lannoren.wms.ui.BundleState;
import com.lannoren.wms.ui.actionmode.ActionModeHelper;
import com.lannoren.wms.ui.selection.MultipleItemSelection;
import com.lannoren.wms.ui.selection.impl.SimpleMultipleItemSelection;

import java.util.ArrayList;
import java.util.List;

public abstract class ActionModeAdapter<EntryType, ViewHolder extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<ViewHolder> implements BundleState {
    private final MultipleItemSelection actionModeSelection;
    private final OnViewClickListener onViewClickListener;
    private final OnViewLongClickListener onViewLongClickListener;
    private final ActionModeHelper actionModeHelper;

    public ActionModeAdapter(ActionModeHelper.GetActionModeListener getActionModeListener,
                             OnItemClickListener<EntryType> itemClickListener,
                             SelectionProcessor<EntryType> selectionProcessor) {
        // The adapter's own notify methods are passed in so that selection changes can redraw one
        // row or the whole list.
        this.actionModeSelection = new SimpleMultipleItemSelection(this::notifyItemChanged, this::notifyDataSetChanged);

        // The title listener is this adapter's getSelectionTitle, so the subclass chooses the text
        // shown for each selected count.
        this.actionModeHelper = new ActionModeHelper(getActionModeListener, this::getSelectionTitle) {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                mode.getMenuInflater().inflate(getMenuId(), menu);
                return true;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                int itemId = item.getItemId();
                // An id the processor does not handle closes the mode and returns false, so that
                // item is not treated as consumed here.
                if (selectionProcessor.respondsToId(itemId)) {
                    processSelected(itemId, selectionProcessor);
                    return true;
                }

                mode.finish();
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
                super.onDestroyActionMode(mode);
                // Closing the mode by any route clears the selection, so a later mode starts with
                // nothing selected.
                actionModeSelection.clearSelection();
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                // This runs on each prepare, so a mode restarted after a state restore shows the
                // restored count.
                mode.setTitle(getSelectionTitle(actionModeSelection.getSelectedItemCount()));
                return true;
            }
        };

        this.onViewClickListener = (position, view) -> {
            if (actionModeHelper.isActionModeActive()) {
                toggleActionModeSelection(position);
            } else {
                // The position indexes getEntries, so that list must match the rows the subclass
                // binds.
                itemClickListener.onItemClick(getEntries().get(position));
            }
        };

        this.onViewLongClickListener = (position, view) -> {
            // startActionMode ignores the call if a mode is already open, so a long press during
            // selection only toggles the row.
            actionModeHelper.startActionMode();
            toggleActionModeSelection(position);
        };
    }

    @Override
    public void saveState(@NonNull Bundle outState) {
        actionModeHelper.saveState(outState);
        actionModeSelection.saveState(outState);
    }

    @Override
    public void restoreState(@NonNull Bundle savedInstanceState) {
        // The selection is restored before the helper because restarting the mode prepares its
        // title from the selected count, which must already hold the restored positions.
        actionModeSelection.restoreState(savedInstanceState);
        actionModeHelper.restoreState(savedInstanceState);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Subclasses that override binding should call this so a recycled row does not keep a
        // stale selected state.
        setSelected(holder, isSelected(position));
    }

    protected OnViewClickListener getOnViewClickListener() {
        return onViewClickListener;
    }

    protected OnViewLongClickListener getOnViewLongClickListener() {
        return onViewLongClickListener;
    }

    protected void toggleActionModeSelection(int position) {
        actionModeSelection.toggleSelection(position);
        int selectedItemCount = actionModeSelection.getSelectedItemCount();
        actionModeHelper.updateSelectedCount(selectedItemCount);

        // Deselecting the last row closes the mode, and its destroy callback then clears the
        // selection.
        if (selectedItemCount == 0) {
            onZeroSelection();
        }

        // The menu comes from the helper and is null when no mode is held, so updateMenu must
        // accept a null menu.
        updateMenu(actionModeHelper.getMenu(), actionModeSelection.getSelectedItems());
    }

    protected void processSelected(int menuId, SelectionProcessor<EntryType> selectionProcessor) {
        List<EntryType> selected = getSelectedEntries();
        // With nothing selected, the processor is not called and the mode stays open.
        if (!selected.isEmpty()) {
            selectionProcessor.process(menuId, selected);
            // Finishing after processing also clears the selection through the destroy callback.
            actionModeHelper.finishActionMode();
        } else {
            Log.i("ActionModeAdapter", "No items selected. Nothing to process.");
        }
    }

    protected List<EntryType> getSelectedEntries() {
        List<Integer> selectedItems = actionModeSelection.getSelectedItems();
        List<EntryType> selected = new ArrayList<>(selectedItems.size());
        // Entries follow the order of the selected positions: positions [4, 1] give entry 4, then
        // entry 1.
        for (Integer index : selectedItems) {
            selected.add(getEntries().get(index));
        }
        return selected;
    }

    protected boolean isSelected(int position) {
        // Stored positions count as selected only while the mode is open.
        return actionModeHelper.isActionModeActive() && actionModeSelection.isSelected(position);
    }

    protected void setSelected(ViewHolder viewHolder, boolean isSelected) {
        viewHolder.itemView.setSelected(isSelected);
    }

    protected void onZeroSelection() {
        actionModeHelper.finishActionMode();
    }

    protected abstract int getMenuId();

    protected abstract String getSelectionTitle(int selectedItemCount);

    protected abstract void updateMenu(Menu menu, List<Integer> selectedItems);

    protected abstract List<EntryType> getEntries();

    protected interface OnViewClickListener {
        void onViewClick(int position, View v);
    }

    protected interface OnViewLongClickListener {
        void onViewLongClick(int position, View v);
    }

    public interface OnItemClickListener<EntryType> {
        void onItemClick(EntryType entry);
    }

    public interface SelectionProcessor<EntryType> {
        boolean respondsToId(int actionId);

        void process(int actionId, List<EntryType> entries);
    }
}
