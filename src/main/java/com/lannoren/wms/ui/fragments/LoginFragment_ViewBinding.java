/*
 * Binds the login screen's views to the fields of a LoginFragment and clears them again on unbind.
 * The constructor fills each field from the given view tree, and unbind resets them to null so the
 * fragment keeps no views.
 */
package com.lannoren.wms.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannoren.wms.R;

public class LoginFragment_ViewBinding<T extends LoginFragment> implements Unbinder {
  protected T target;

  @UiThread
  public LoginFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails at once with an exception naming the field if the id is missing or its
    // view has another type, so a layout change shows up when the view is bound.
    target.etLogin = Utils.findRequiredViewAsType(source, R.id.etLogin, "field 'etLogin'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    target.fabLogin = Utils.findRequiredViewAsType(source, R.id.sign_in_fab, "field 'fabLogin'", FloatingActionButton.class);
    target.pvLoading = Utils.findRequiredViewAsType(source, R.id.login_progress, "field 'pvLoading'", ProgressBar.class);
    target.tlLogin = Utils.findRequiredViewAsType(source, R.id.tlLogin, "field 'tlLogin'", TextInputLayout.class);
    target.spinnerEnvironment = Utils.findRequiredViewAsType(source, R.id.spinnerEnv, "field 'spinnerEnvironment'", Spinner.class);
    target.llEnv = Utils.findRequiredViewAsType(source, R.id.llEnv, "field 'llEnv'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind, or one after a failed bind, throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etLogin = null;
    target.etPassword = null;
    target.fabLogin = null;
    target.pvLoading = null;
    target.tlLogin = null;
    target.spinnerEnvironment = null;
    target.llEnv = null;

    // Dropping the target is what marks the bindings as cleared for the check above.
    this.target = null;
  }
}
