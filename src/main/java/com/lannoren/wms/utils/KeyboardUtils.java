/*
 * Shows, hides or toggles the soft keyboard through the InputMethodManager system service. Hiding
 * needs a window token, which comes from the focused view or from the view passed in.
 */
package com.lannoren.wms.utils;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    public static void toggle(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput takes show flags and then hide flags, so the active branch passes only a
        // hide flag and the other branch passes only a show flag.
        if (inputMethodManager.isActive()) {
            inputMethodManager.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
        } else {
            inputMethodManager.toggleSoftInput(0, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hide(Activity activity) {
        // With nothing focused there is no window token to hide against, so the call does nothing.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive())
                imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Method to hide keyboard
     *
     * @param context will init inputMethodService from
     * @param view    the whole layout that will be hidden
     */
    public static void hideSoft(final @Nullable Context context, final View view) {
        // A null context skips the call; the view only supplies its application window token.
        if (context != null) {
            InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputManager.isActive()) {
                inputManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);
            }
        }
    }

    /**
     * Method to show keyboard
     *
     * @param context will init inputMethodService from
     * @param view    the whole layout that will be shown
     */
    public static void showSoft(final Context context, final View view) {
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The view passed here is the one the keyboard is shown for.
        inputManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }
}
