/*
 * Wires the base auto-dispatch dialog's views and buttons to a given root view and undoes that
 * wiring on unbind. The constructor looks up the four required views by id and casts them into the
 * target's fields, then attaches listeners to the assign and cancel buttons that call assignTapped
 * and cancelTapped. The button views are kept in fields so unbind can remove their listeners.
 */
package com.lannoren.wms.ui.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannoren.wms.R;

public class BaseAutoDispatchOrderDialogFragment_ViewBinding<T extends BaseAutoDispatchOrderDialogFragment> implements Unbinder {
  protected T target;

  private View view2131296303;

  private View view2131296324;

  @UiThread
  public BaseAutoDispatchOrderDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.timerProgressbar, "field 'progressBar'", ProgressBar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.infoRV, "field 'rv'", RecyclerView.class);
    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", ProgressBar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.assignButton, "method 'assignTapped'");
    view2131296303 = view;
    // Debounced listeners drop clicks that arrive right after another, so a quick double tap runs
    // the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.assignTapped();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelButton, "method 'cancelTapped'");
    view2131296324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.cancelTapped();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.progressBar = null;
    target.rv = null;
    target.loader = null;
    target.title = null;

    view2131296303.setOnClickListener(null);
    view2131296303 = null;
    view2131296324.setOnClickListener(null);
    view2131296324 = null;

    this.target = null;
  }
}
