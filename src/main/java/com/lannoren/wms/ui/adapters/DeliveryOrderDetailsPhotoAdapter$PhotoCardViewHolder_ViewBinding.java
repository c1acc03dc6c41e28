/*
 * Connects a photo card holder to its layout. The constructor looks up three required views in the
 * item view and resolves two colors against the context's theme, storing all of them in the
 * holder's fields. unbind clears the view fields and the stored target, and works only once: a
 * second call throws.
 */
package com.lannoren.wms.ui.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannoren.wms.R;

public class DeliveryOrderDetailsPhotoAdapter$PhotoCardViewHolder_ViewBinding<T extends DeliveryOrderDetailsPhotoAdapter.PhotoCardViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DeliveryOrderDetailsPhotoAdapter$PhotoCardViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvOverride = Utils.findRequiredViewAsType(source, R.id.tvOverride, "field 'tvOverride'", TextView.class);
    target.overrideLayout = Utils.findRequiredViewAsType(source, R.id.layoutOverride, "field 'overrideLayout'", FrameLayout.class);
    target.ivBaggagePhoto = Utils.findRequiredViewAsType(source, R.id.ivBaggagePhoto, "field 'ivBaggagePhoto'", ImageView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    // Colors are plain ints resolved once here, so unbind leaves them in place and clears only the
    // view references.
    target.redOldColor = Utils.getColor(res, theme, R.color.red_old);
    target.greenNewColor = Utils.getColor(res, theme, R.color.green_new);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvOverride = null;
    target.overrideLayout = null;
    target.ivBaggagePhoto = null;

    this.target = null;
  }
}
