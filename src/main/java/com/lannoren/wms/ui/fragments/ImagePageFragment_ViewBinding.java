package com.lannoren.wms.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannoren.wms.R;

import uk.co.senab.photoview.PhotoView;

/**
 * Binds the photo view of ImagePageFragment. The layout's root is the photo view itself, and the
 * lookup also matches the source view.
 */
public class ImagePageFragment_ViewBinding<T extends ImagePageFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ImagePageFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.photoView = Utils.findRequiredViewAsType(source, R.id.ivPhoto, "field 'photoView'", PhotoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.photoView = null;

    this.target = null;
  }
}
