/*
 * Declares a hook to begin dragging the given RecyclerView view holder.
 */
package com.lannoren.wms.ui.views;

import android.support.v7.widget.RecyclerView;

public interface IOnStartDragListener {
    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
