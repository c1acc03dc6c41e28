/*
 * Binds the main screen's views and click handlers to a MainScreenFragment. The constructor sets
 * six view fields and gives the map, scan and message buttons debouncing click listeners that call
 * the fragment's matching methods. unbind clears the fields, removes those listeners and drops the
 * target, so the fragment keeps no views.
 */
package com.lannoren.wms.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannoren.wms.R;

public class MainScreenFragment_ViewBinding<T extends MainScreenFragment> implements Unbinder {
  protected T target;

  /**
   * The clickable views are held here so unbind can detach their listeners after the fragment's
   * fields are nulled.
   */
  private View btnMapView;
  private View btnScanView;
  private View btnMessagesView;

  @UiThread
  public MainScreenFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.swlRefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swlRefresh'", SwipeRefreshLayout.class);
    target.rvDeliveryGroupList = Utils.findRequiredViewAsType(source, R.id.rvDeliveryGroupList, "field 'rvDeliveryGroupList'", RecyclerView.class);
    target.fabAddDelivery = Utils.findRequiredViewAsType(source, R.id.fabAddDelivery, "field 'fabAddDelivery'", FloatingActionButton.class);
    View view;
    // The view is found first and cast afterwards, so a missing id and a wrong type each fail with
    // a message naming the field.
    view = Utils.findRequiredView(source, R.id.btnMap, "field 'btnMap' and method 'showMapScreen'");
    target.btnMap = Utils.castView(view, R.id.btnMap, "field 'btnMap'", ImageButton.class);
    btnMapView = view;
    // A debouncing listener ignores rapid repeat taps, so a double tap does not open the map
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showMapScreen();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnScan, "field 'btnScan' and method 'showScanScreen'");
    target.btnScan = Utils.castView(view, R.id.btnScan, "field 'btnScan'", ImageButton.class);
    btnScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showScanScreen();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMessages, "field 'btnMessages' and method 'showMessagesScreen'");
    target.btnMessages = Utils.castView(view, R.id.btnMessages, "field 'btnMessages'", ImageButton.class);
    btnMessagesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showMessagesScreen();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swlRefresh = null;
    target.rvDeliveryGroupList = null;
    target.fabAddDelivery = null;
    target.btnMap = null;
    target.btnScan = null;
    target.btnMessages = null;

    // Listeners are removed so the views no longer call back into a fragment that dropped its
    // bindings.
    btnMapView.setOnClickListener(null);
    btnMapView = null;
    btnScanView.setOnClickListener(null);
    btnScanView = null;
    btnMessagesView.setOnClickListener(null);
    btnMessagesView = null;

    this.target = null;
  }
}
