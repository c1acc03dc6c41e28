/*
 * Receives drag moves from DragAndDropCallback as from and to adapter positions.
 */
package com.lannoren.wms.ui.views;

public interface IItemMoveAdapter {
    boolean onItemMove(int fromPosition, int toPosition);
}
