/*
 * Connects the edit fragment's inflated layout to the fragment. Each of seven views is looked up
 * by id, six are also cast to ImageButton and stored in the fragment's fields, and every one gets
 * a click listener that calls one fragment method. Two colors are resolved from resources into the
 * fragment. The constructor needs the layout to exist already. unbind reverses the wiring by
 * clearing the fragment's fields and detaching each listener, after the base binding's unbind has
 * run.
 */
package com.lannoren.wms.ui.fragments.deliveryorderdetails;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannoren.wms.R;

public class DeliveryOrderDetailsEditFragment_ViewBinding<T extends DeliveryOrderDetailsEditFragment>
    extends DeliveryOrderDetailsBaseFragment_ViewBinding<T> {
  /**
   * Each view is kept here so unbind can detach its listener; addNotePhotoView is held only here,
   * because the fragment has no field for it.
   */
  private View callClientView;
  private View mapEditView;
  private View mapLocationView;
  private View scanItemsView;
  private View saveDetailsView;
  private View deliverView;
  private View addNotePhotoView;

  @UiThread
  public DeliveryOrderDetailsEditFragment_ViewBinding(final T target, View source) {
    // The base binding's wiring runs before any of this class's lookups.
    super(target, source);

    View view;
    // findRequiredView fails when the id is missing from the layout and names the field and method
    // from this description in its message; castView fails the same way if the view is not an
    // ImageButton.
    view = Utils.findRequiredView(source, R.id.iBtnCallClient, "field 'iBtnCallClient' and method 'btnCallClientClick'");
    target.iBtnCallClient = Utils.castView(view, R.id.iBtnCallClient, "field 'iBtnCallClient'", ImageButton.class);
    this.callClientView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click has
    // been handled, so a fast double tap calls btnCallClientClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnCallClientClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iBtnMapEdit, "field 'iBtnMapEdit' and method 'btnAddressEditClick'");
    target.iBtnMapEdit = Utils.castView(view, R.id.iBtnMapEdit, "field 'iBtnMapEdit'", ImageButton.class);
    this.mapEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnAddressEditClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iBtnMapLocation, "field 'iBtnMapLocation' and method 'btnMapLocationClick'");
    target.iBtnMapLocation = Utils.castView(view, R.id.iBtnMapLocation, "field 'iBtnMapLocation'", ImageButton.class);
    this.mapLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnMapLocationClick();
      }
    });
    // Field name and id differ here: the view with id btnScan goes into btnScanItems, and below
    // btnSave goes into btnSaveDetails.
    view = Utils.findRequiredView(source, R.id.btnScan, "field 'btnScanItems' and method 'btnScanItemsClick'");
    target.btnScanItems = Utils.castView(view, R.id.btnScan, "field 'btnScanItems'", ImageButton.class);
    this.scanItemsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnScanItemsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSaveDetails' and method 'btnSaveDetailsClick'");
    target.btnSaveDetails = Utils.castView(view, R.id.btnSave, "field 'btnSaveDetails'", ImageButton.class);
    this.saveDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSaveDetailsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDeliver, "field 'btnDeliver' and method 'onDeliver'");
    target.btnDeliver = Utils.castView(view, R.id.btnDeliver, "field 'btnDeliver'", ImageButton.class);
    this.deliverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeliver();
      }
    });
    // Only a listener is attached for this id; nothing on the fragment refers to the button
    // itself.
    view = Utils.findRequiredView(source, R.id.iBtnAddNotePhoto, "method 'btnAddNotePhotoClick'");
    this.addNotePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnAddNotePhotoClick();
      }
    });

    // Colors are resolved with the source view's context and theme, so theme-dependent color
    // resources give the value for the current theme.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();

    target.colorDisabled = Utils.getColor(res, theme, R.color.gray);
    target.colorEnabled = Utils.getColor(res, theme, R.color.lightBlue);
  }

  @Override
  public void unbind() {
    // The target is captured before super.unbind() runs, so the clearing below uses the reference
    // held on entry, whatever the base class does to its own copy.
    T target = this.target;

    super.unbind();

    // Only the six fields assigned in the constructor are cleared; the two colors stay on the
    // fragment.
    target.iBtnCallClient = null;
    target.iBtnMapEdit = null;
    target.iBtnMapLocation = null;
    target.btnScanItems = null;
    target.btnSaveDetails = null;
    target.btnDeliver = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the fragment if they outlive this binding.
    this.callClientView.setOnClickListener(null);
    this.callClientView = null;
    this.mapEditView.setOnClickListener(null);
    this.mapEditView = null;
    this.mapLocationView.setOnClickListener(null);
    this.mapLocationView = null;
    this.scanItemsView.setOnClickListener(null);
    this.scanItemsView = null;
    this.saveDetailsView.setOnClickListener(null);
    this.saveDetailsView = null;
    this.deliverView.setOnClickListener(null);
    this.deliverView = null;
    this.addNotePhotoView.setOnClickListener(null);
    this.addNotePhotoView = null;
  }
}
