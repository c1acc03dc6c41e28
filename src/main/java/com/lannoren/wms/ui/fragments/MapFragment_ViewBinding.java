/*
 * Connects a MapFragment to its inflated layout. The constructor finds each required view in the
 * source hierarchy, casts it and stores it in the fragment's fields, and wires four buttons to
 * fragment methods through debounced click listeners. unbind reverses this by clearing the
 * fragment fields and detaching the listeners. It can run only once per binding, because it also
 * clears the stored target.
 */
package com.lannoren.wms.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;
import com.lannoren.wms.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class MapFragment_ViewBinding<T extends MapFragment> implements Unbinder {
  /**
   * Fragment whose fields this binding fills; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  protected T target;

  /**
   * Edit button kept so unbind can remove its click listener; the other three view fields below
   * hold the traffic, map and directions buttons for the same reason.
   */
  private View view2131296393;

  private View view2131296323;

  private View view2131296322;

  private View view2131296321;

  @UiThread
  public MapFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each view that both fills a field and gets a click listener, so the untyped view
    // is still at hand after the cast.
    View view;
    target.swlRefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swlRefresh'", SwipeRefreshLayout.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    target.slidingLayout = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'slidingLayout'", SlidingUpPanelLayout.class);
    // Lookup and cast are split here, unlike the plain fields, because the untyped view is also
    // needed to attach the listener and to remember it for unbind; the description string names
    // both the field and the method if the view is missing.
    view = Utils.findRequiredView(source, R.id.fabEditMapPoints, "field 'fabEdit' and method 'editMapPoints'");
    target.fabEdit = Utils.castView(view, R.id.fabEditMapPoints, "field 'fabEdit'", FloatingActionButton.class);
    view2131296393 = view;
    // DebouncingOnClickListener drops clicks that arrive right behind an earlier one, so a fast
    // double tap calls editMapPoints only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editMapPoints();
      }
    });
    target.rvDeliveryList = Utils.findRequiredViewAsType(source, R.id.rvDeliveryList, "field 'rvDeliveryList'", RecyclerView.class);
    target.layoutPanel = Utils.findRequiredViewAsType(source, R.id.layoutPanel, "field 'layoutPanel'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.button_traffic, "field 'trafficButton' and method 'toggleTraffic'");
    target.trafficButton = Utils.castView(view, R.id.button_traffic, "field 'trafficButton'", ImageButton.class);
    view2131296323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleTraffic();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_map, "field 'mapButton' and method 'toggleMap'");
    target.mapButton = Utils.castView(view, R.id.button_map, "field 'mapButton'", ImageButton.class);
    view2131296322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleMap();
      }
    });
    target.mapPanel = Utils.findRequiredViewAsType(source, R.id.map_panel, "field 'mapPanel'", LinearLayout.class);
    // The directions button only gets a click handler and is not stored in any fragment field, so
    // this binding holds the only reference used to detach it.
    view = Utils.findRequiredView(source, R.id.button_directions, "method 'toggleDirections'");
    view2131296321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleDirections();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run on this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swlRefresh = null;
    target.mapView = null;
    target.slidingLayout = null;
    target.fabEdit = null;
    target.rvDeliveryList = null;
    target.layoutPanel = null;
    target.trafficButton = null;
    target.mapButton = null;
    target.mapPanel = null;

    // Listeners are cleared before the references are dropped, so these views no longer call into
    // a fragment that has been unbound.
    view2131296393.setOnClickListener(null);
    view2131296393 = null;
    view2131296323.setOnClickListener(null);
    view2131296323 = null;
    view2131296322.setOnClickListener(null);
    view2131296322 = null;
    view2131296321.setOnClickListener(null);
    view2131296321 = null;

    this.target = null;
  }
}
