/*
 * Binds ImagesDialogFragment's annotated fields to its inflated view. The constructor finds each
 * view by id, checks its type and assigns it to the fragment field. It also routes fabInfo clicks
 * to showInfo and resolves the two colors against the view's theme. unbind reverses this: it nulls
 * every view field, detaches the click listener and clears target, so a second unbind throws.
 */
package com.lannoren.wms.ui.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannoren.wms.R;
import com.lannoren.wms.ui.views.ImageViewPager;

public class ImagesDialogFragment_ViewBinding<T extends ImagesDialogFragment> implements Unbinder {
  /**
   * The fragment being bound; null means unbind has already run.
   */
  protected T target;

  /**
   * Kept separately so unbind can still remove the click listener after target.fabInfo has been
   * nulled.
   */
  private View fabInfoView;

  @UiThread
  public ImagesDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field if the id is missing from the layout or the
    // view has another type.
    target.llPhotoInfo = Utils.findRequiredViewAsType(source, R.id.layoutPhotoInfo, "field 'llPhotoInfo'", LinearLayout.class);
    target.imageViewPager = Utils.findRequiredViewAsType(source, R.id.image_view_pager, "field 'imageViewPager'", ImageViewPager.class);
    target.tvBarcode = Utils.findRequiredViewAsType(source, R.id.tvBarcode, "field 'tvBarcode'", TextView.class);
    target.tvCurrentItem = Utils.findRequiredViewAsType(source, R.id.tvCurrentItem, "field 'tvCurrentItem'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // fabInfo is fetched once, serving both as a field and as the click source, so the error text
    // names both uses.
    view = Utils.findRequiredView(source, R.id.fabInfo, "field 'fabInfo' and method 'showInfo'");
    target.fabInfo = Utils.castView(view, R.id.fabInfo, "field 'fabInfo'", FloatingActionButton.class);
    fabInfoView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one burst of taps toggles the info
    // panel once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showInfo();
      }
    });
    target.layoutBarcode = Utils.findRequiredViewAsType(source, R.id.layoutBarcode, "field 'layoutBarcode'", LinearLayout.class);
    target.svBaggageInfo = Utils.findRequiredViewAsType(source, R.id.svBaggageInfo, "field 'svBaggageInfo'", ScrollView.class);
    target.tvBaggageItem = Utils.findRequiredViewAsType(source, R.id.tvBaggageItem, "field 'tvBaggageItem'", TextView.class);
    target.tvPhotoStatus = Utils.findRequiredViewAsType(source, R.id.tvPhotoStatus, "field 'tvPhotoStatus'", TextView.class);
    target.llStatus = Utils.findRequiredViewAsType(source, R.id.llStatus, "field 'llStatus'", LinearLayout.class);
    target.tvColor = Utils.findRequiredViewAsType(source, R.id.tvColor, "field 'tvColor'", TextView.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tvBrand, "field 'tvBrand'", TextView.class);
    target.tvNotes = Utils.findRequiredViewAsType(source, R.id.tvNotes, "field 'tvNotes'", TextView.class);
    target.overrideLayout = Utils.findRequiredViewAsType(source, R.id.layoutOverride, "field 'overrideLayout'", FrameLayout.class);
    target.tvOverride = Utils.findRequiredViewAsType(source, R.id.tvOverride, "field 'tvOverride'", TextView.class);

    // Colors come from the view's own context and theme, not from the fragment.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.redOldColor = Utils.getColor(res, theme, R.color.red_old);
    target.greenNewColor = Utils.getColor(res, theme, R.color.green_new);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llPhotoInfo = null;
    target.imageViewPager = null;
    target.tvBarcode = null;
    target.tvCurrentItem = null;
    target.toolbar = null;
    target.fabInfo = null;
    target.layoutBarcode = null;
    target.svBaggageInfo = null;
    target.tvBaggageItem = null;
    target.tvPhotoStatus = null;
    target.llStatus = null;
    target.tvColor = null;
    target.tvBrand = null;
    target.tvNotes = null;
    target.overrideLayout = null;
    target.tvOverride = null;

    // Removes the listener so the button no longer calls into the fragment.
    fabInfoView.setOnClickListener(null);
    fabInfoView = null;

    this.target = null;
  }
}
