/*
 * Connects a MessagesAdapter.MessageViewHolder to its row view. The constructor finds the subject,
 * time and text TextViews by id and stores them in the holder's fields, and unbind clears those
 * fields and the target. Each lookup is required, so a row layout that lacks one of the ids fails
 * while binding instead of leaving a null field.
 */
package com.lannoren.wms.ui.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannoren.wms.R;

public class MessagesAdapter$MessageViewHolder_ViewBinding<T extends MessagesAdapter.MessageViewHolder>
    implements Unbinder {

  protected T target;

  @UiThread
  public MessagesAdapter$MessageViewHolder_ViewBinding(T target, View source) {
    this.target = target;
    target.tvMessageSubject = Utils.findRequiredViewAsType(source, R.id.tvMessageSubject, "field 'tvMessageSubject'", TextView.class);
    target.tvMessageTime = Utils.findRequiredViewAsType(source, R.id.tvMessageTime, "field 'tvMessageTime'", TextView.class);
    target.tvMessageText = Utils.findRequiredViewAsType(source, R.id.tvMessageText, "field 'tvMessageText'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Limits unbind to one call per binding; a second call throws because the first one set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMessageSubject = null;
    target.tvMessageTime = null;
    target.tvMessageText = null;

    this.target = null;
  }
}
