package com.lannoren.wms.ui.views.persistentmessage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannoren.wms.R;

/**
 * Binds the message text and its container of PersistentMessageView. A missing id fails when
 * binding runs.
 */
public class PersistentMessageView_ViewBinding<T extends PersistentMessageView> implements Unbinder {
  protected T target;

  @UiThread
  public PersistentMessageView_ViewBinding(T target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.messageTextView, "field 'textView'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.messageContainer, "field 'container'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textView = null;
    target.container = null;

    this.target = null;
  }
}
