/*
 * Binds the activity's views, click handlers and resources from a root view, and undoes the view
 * and listener bindings in unbind. The constructor looks up each required view by id and type,
 * routes the clear and find-me clicks through debouncing listeners to the activity's handlers, and
 * decodes the pin bitmap and color. unbind may run once, and the stored button views let it detach
 * their click listeners.
 */
package com.lannoren.wms.ui.placepicker;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;
import com.lannoren.wms.R;

public class PlacePickerActivity_ViewBinding<T extends PlacePickerActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listeners.
   */
  private View clearButtonView;
  private View findMeButtonView;

  @UiThread
  public PlacePickerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, naming
    // the field in the message.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.actvSearch, "field 'searchView'", AutoCompleteTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ivClear, "field 'clearButton' and method 'onClear'");
    target.clearButton = Utils.castView(view, R.id.ivClear, "field 'clearButton'", ImageView.class);
    clearButtonView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // double tap calls onClear once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClear();
      }
    });
    target.searchContainer = Utils.findRequiredViewAsType(source, R.id.llSearchContainer, "field 'searchContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fabFindMe, "field 'fabFindMe' and method 'onFindMe'");
    target.fabFindMe = Utils.castView(view, R.id.fabFindMe, "field 'fabFindMe'", FloatingActionButton.class);
    findMeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onFindMe();
      }
    });

    final Context context = source.getContext();
    final Resources res = context.getResources();
    final Resources.Theme theme = context.getTheme();

    // The activity later tints this bitmap into its marker pin.
    target.pinSourceBitmap = BitmapFactory.decodeResource(res, R.drawable.ic_place_black_48dp);
    target.pinColor = Utils.getColor(res, theme, R.color.blue);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only view fields are cleared; the bitmap and color stay on the activity.
    target.mapView = null;
    target.searchView = null;
    target.clearButton = null;
    target.searchContainer = null;
    target.fabFindMe = null;

    clearButtonView.setOnClickListener(null);
    clearButtonView = null;
    findMeButtonView.setOnClickListener(null);
    findMeButtonView = null;

    this.target = null;
  }
}
