/*
 * Configures ItemTouchHelper for vertical drag reordering with swiping turned off. Each accepted
 * move goes to an IItemMoveAdapter, and view holders that implement IItemTouchViewHolder are told
 * when a drag starts and ends.
 */
package com.lannoren.wms.ui.views;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

public class DragAndDropCallback extends ItemTouchHelper.Callback {

    private IItemMoveAdapter itemMoveAdapter;

    public DragAndDropCallback(IItemMoveAdapter itemMoveAdapter) {
        this.itemMoveAdapter = itemMoveAdapter;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Drag is allowed up or down only. The zero swipe flags pair with isItemViewSwipeEnabled
        // returning false, so no swipe gesture starts.
        final int dragFlags =
                ItemTouchHelper.UP
                | ItemTouchHelper.DOWN;
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Rows of different view types refuse to swap, so a header and an item never trade places.
        // Returning false leaves the list unchanged.
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }

        itemMoveAdapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Any non-idle state, such as dragging, marks the holder selected. Returning to idle is
        // handled in clearView instead.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            if (viewHolder instanceof IItemTouchViewHolder) {
                IItemTouchViewHolder itemTouchViewHolder = (IItemTouchViewHolder) viewHolder;
                itemTouchViewHolder.onItemSelected();
            }
        }

        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);

        if (viewHolder instanceof IItemTouchViewHolder) {
            IItemTouchViewHolder itemTouchViewHolder = (IItemTouchViewHolder) viewHolder;
            itemTouchViewHolder.onItemClear();
        }
    }
}
