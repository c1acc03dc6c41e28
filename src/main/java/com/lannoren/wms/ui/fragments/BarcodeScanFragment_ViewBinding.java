package com.lannoren.wms.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannoren.wms.R;

/**
 * Binds the optional start button of BarcodeScanFragment. The field stays null when the view tree
 * has no such button, as with the bare scanner view.
 */
public class BarcodeScanFragment_ViewBinding<T extends BarcodeScanFragment> implements Unbinder {
  protected T target;

  @UiThread
  public BarcodeScanFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.btnStartScan = Utils.findOptionalViewAsType(source, R.id.btnStartScan, "field 'btnStartScan'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnStartScan = null;

    this.target = null;
  }
}
