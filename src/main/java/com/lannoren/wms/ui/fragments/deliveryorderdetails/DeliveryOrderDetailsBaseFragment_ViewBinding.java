/*
 * Fills every view field of a DeliveryOrderDetailsBaseFragment, or any subclass, by looking up ids
 * in a source view and checking each view's type, then clears those fields on unbind. Because no
 * listeners are attached, unbind only has to null the fields and the target. If any id is missing
 * from the layout or has the wrong view class, binding fails in the constructor, before the
 * fragment uses any field.
 */
package com.lannoren.wms.ui.fragments.deliveryorderdetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannoren.wms.R;
import com.lannoren.wms.ui.views.ProgressView;

public class DeliveryOrderDetailsBaseFragment_ViewBinding<T extends DeliveryOrderDetailsBaseFragment> implements Unbinder {
  protected T target;

  /**
   * Runs on the UI thread; source is the inflated root holding all the ids listed below.
   */
  @UiThread
  public DeliveryOrderDetailsBaseFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType both finds the view and checks its class, and the description string
    // names the field in any error.
    target.tlOrderIdVal = Utils.findRequiredViewAsType(source, R.id.tlOrderIdVal, "field 'tlOrderIdVal'", TextView.class);
    // The tlDistance field is filled from the tvDistance id, so the field and id names need not
    // match.
    target.tlDistance = Utils.findRequiredViewAsType(source, R.id.tvDistance, "field 'tlDistance'", TextView.class);
    target.tlStateNameVal = Utils.findRequiredViewAsType(source, R.id.tlStateNameVal, "field 'tlStateNameVal'", TextView.class);
    target.tlClientNameVal = Utils.findRequiredViewAsType(source, R.id.tlClientNameVal, "field 'tlClientNameVal'", TextView.class);
    target.tlPickUpAtVal = Utils.findRequiredViewAsType(source, R.id.tlPickUpAtVal, "field 'tlPickUpAtVal'", TextView.class);
    target.tlAddressVal = Utils.findRequiredViewAsType(source, R.id.tlAddressVal, "field 'tlAddressVal'", TextView.class);
    target.tlItemsCountVal = Utils.findRequiredViewAsType(source, R.id.tlItemsCountVal, "field 'tlItemsCountVal'", TextView.class);
    target.tlDeliveryTimeVal = Utils.findRequiredViewAsType(source, R.id.tlDeliveryTimeVal, "field 'tlDeliveryTimeVal'", TextView.class);
    target.tlSignatureWaivedVal = Utils.findRequiredViewAsType(source, R.id.tlSignatureWaivedVal, "field 'tlSignatureWaivedVal'", TextView.class);
    target.tlCommunityAccessCodeVal = Utils.findRequiredViewAsType(source, R.id.tlCommunityAccessCodeVal, "field 'tlCommunityAccessCodeVal'", TextView.class);
    target.tlAdditionalRequestsVal = Utils.findRequiredViewAsType(source, R.id.tlAdditionalRequestsVal, "field 'tlAdditionalRequestsVal'", TextView.class);
    target.rvDeliveryPhotos = Utils.findRequiredViewAsType(source, R.id.rvDeliveryPhotos, "field 'rvDeliveryPhotos'", RecyclerView.class);
    target.rvDeliveryBaggageItemList = Utils.findRequiredViewAsType(source, R.id.rvDeliveryBaggageItemList, "field 'rvDeliveryBaggageItemList'", RecyclerView.class);
    // The vendor section is bound as a LinearLayout; the fragment only toggles its visibility.
    target.llVendorInfo = Utils.findRequiredViewAsType(source, R.id.llVendorInfo, "field 'llVendorInfo'", LinearLayout.class);
    // The loading indicator must be the app's own ProgressView class, not a stock progress bar.
    target.pvLoading = Utils.findRequiredViewAsType(source, R.id.pvLoading, "field 'pvLoading'", ProgressView.class);
    // The tvServiceLevel field comes from the tlServiceLevelVal id.
    target.tvServiceLevel = Utils.findRequiredViewAsType(source, R.id.tlServiceLevelVal, "field 'tvServiceLevel'", TextView.class);
    target.tvAirlineCode = Utils.findRequiredViewAsType(source, R.id.tvAirlineCode, "field 'tvAirlineCode'", TextView.class);
    target.tvFlightNo = Utils.findRequiredViewAsType(source, R.id.tvFlightNo, "field 'tvFlightNo'", TextView.class);
    // The scheduled and actual arrival fields also use ids shorter than their field names.
    target.tvScheduledArrivalTime = Utils.findRequiredViewAsType(source, R.id.tvScheduledArrival, "field 'tvScheduledArrivalTime'", TextView.class);
    target.tvActualArrivalTime = Utils.findRequiredViewAsType(source, R.id.tvActualArrival, "field 'tvActualArrivalTime'", TextView.class);
    target.tvFlightStatus = Utils.findRequiredViewAsType(source, R.id.tvFlightStatus, "field 'tvFlightStatus'", TextView.class);
    target.tvPnr = Utils.findRequiredViewAsType(source, R.id.tvPnr, "field 'tvPnr'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeat call fails fast instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the fragment's references to the old view tree once the view is
    // gone.
    target.tlOrderIdVal = null;
    target.tlDistance = null;
    target.tlStateNameVal = null;
    target.tlClientNameVal = null;
    target.tlPickUpAtVal = null;
    target.tlAddressVal = null;
    target.tlItemsCountVal = null;
    target.tlDeliveryTimeVal = null;
    target.tlSignatureWaivedVal = null;
    target.tlCommunityAccessCodeVal = null;
    target.tlAdditionalRequestsVal = null;
    target.rvDeliveryPhotos = null;
    target.rvDeliveryBaggageItemList = null;
    target.llVendorInfo = null;
    target.pvLoading = null;
    target.tvServiceLevel = null;
    target.tvAirlineCode = null;
    target.tvFlightNo = null;
    target.tvScheduledArrivalTime = null;
    target.tvActualArrivalTime = null;
    target.tvFlightStatus = null;
    target.tvPnr = null;

    // Clearing the target last makes any further unbind call throw.
    this.target = null;
  }
}
