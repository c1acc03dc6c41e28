/*
 * Gives dialog fragments view injection once their view is created, and access to a navigator
 * taken from the host context while attached.
 */
package com.lannoren.wms.ui.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.lannoren.wms.ui.INavigator;
import com.lannoren.wms.utils.InjectorHelper;

import roboguice.fragment.RoboDialogFragment;

public class BaseDialogFragment extends RoboDialogFragment {

    private INavigator navigator;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        InjectorHelper.injectViews(view, this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a host implementing INavigator is kept; any other host leaves navigator null.
        if (context instanceof INavigator)
            navigator = (INavigator) context;
    }


    @Override
    public void onDetach() {
        super.onDetach();
        navigator = null;
    }

    protected INavigator getNavigator() {
        // Throws whenever the fragment is detached or its host is not a navigator, so callers must
        // use it only while attached.
        if (navigator == null)
            throw new NullPointerException();
        return navigator;
    }
}
