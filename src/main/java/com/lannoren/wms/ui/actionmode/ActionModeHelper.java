/*
 * Tracks one contextual action mode for a screen. The mode is started through a supplied listener,
 * its title is refreshed from a selection count, and whether it was open is saved to and restored
 * from a Bundle. A null actionMode field means no mode is open, and subclasses supply the create
 * and item-click callbacks.
 */
package com.lannoren.wms.ui.actionmode;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.view.ActionMode;
import android.view.Menu;

import com.lannoren.wms.ui.BundleState;

public abstract class ActionModeHelper implements ActionMode.Callback, BundleState {
    private static final String ACTION_MODE_ACTIVE_KEY = "actionModeActive";

    private final GetSelectionTitleListener getSelectionTitleListener;
    private final GetActionModeListener getActionMode;
    /**
     * Null while no mode is open; startActionMode sets it and onDestroyActionMode clears it.
     */
    private ActionMode actionMode;

    public ActionModeHelper(GetActionModeListener getActionModeListener,
                            GetSelectionTitleListener getSelectionTitleListener) {
        this.getActionMode = getActionModeListener;
        this.getSelectionTitleListener = getSelectionTitleListener;
    }

    /**
     * A title set while no mode is open is dropped; it is not kept for a later start.
     */
    public void setTitle(CharSequence title) {
        if (actionMode != null) {
            actionMode.setTitle(title);
        }
    }

    public void updateSelectedCount(int selectedItemCount) {
        setTitle(getSelectionTitleListener.getSelectionTitle(selectedItemCount));
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // Subclasses that override this must call super, or isActionModeActive keeps returning
        // true after the mode closes.
        actionMode = null;
    }

    public boolean isActionModeActive() {
        return actionMode != null;
    }

    public void startActionMode() {
        // Starting while a mode is already open does nothing, so repeated long presses never stack
        // modes.
        if (actionMode == null) {
            actionMode = getActionMode.getActionMode(this);
        }
    }

    public void finishActionMode() {
        if (actionMode != null) {
            // This only asks the mode to finish; the field becomes null when onDestroyActionMode
            // is called back.
            actionMode.finish();
        }
    }

    @Override
    public void saveState(@NonNull Bundle outState) {
        outState.putBoolean(ACTION_MODE_ACTIVE_KEY, isActionModeActive());
    }

    @Override
    public void restoreState(@NonNull Bundle savedInstanceState) {
        // A missing key defaults to false, so restoring from a bundle without it leaves no mode
        // open.
        boolean isActionModeActiveBeforeRestore = savedInstanceState.getBoolean(ACTION_MODE_ACTIVE_KEY, false);

        if (isActionModeActiveBeforeRestore) {
            startActionMode();
        }
    }

    public Menu getMenu() {
        if (actionMode != null) {
            return actionMode.getMenu();
        } else {
            return null;
        }
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Returning false tells the framework the menu was not changed.
        return false;
    }

    public interface GetActionModeListener {
        ActionMode getActionMode(ActionMode.Callback callback);
    }

    public interface GetSelectionTitleListener {
        String getSelectionTitle(int selectionCount);
    }
}
