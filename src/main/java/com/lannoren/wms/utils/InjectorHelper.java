/*
 * Wraps RoboGuice member injection and ButterKnife view binding, taking the injector from the
 * given context or from the view's context.
 */
package com.lannoren.wms.utils;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import roboguice.RoboGuice;

/**
 * Injects members and binds views for objects that need them.
 **/
public final class InjectorHelper {

    public static void injectMembers(Context context, Object layout) {
        RoboGuice.getInjector(context).injectMembers(layout);
    }

    public static void injectMembers(View layout, Object view) {
        RoboGuice.getInjector(layout.getContext()).injectMembers(view);
    }

    /**
     * Binds the object's view fields against the layout first, then injects its view members; the
     * caller keeps the Unbinder to release the bindings.
     */
    public static Unbinder injectViews(View layout, Object view) {
        Unbinder unbinder = ButterKnife.bind(view, layout);
        RoboGuice.getInjector(layout.getContext()).injectViewMembers(view);
        return unbinder;
    }

    public static void injectViews(View layout) {
        ButterKnife.bind(layout, layout);
    }

}
