/*
 * A common base for the app's fragments. It binds views once the view exists and unbinds them when
 * the view is destroyed. It also keeps the navigator and persistent message service taken from the
 * attaching context until detach.
 */
package com.lannoren.wms.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import butterknife.Unbinder;

import com.lannoren.wms.ui.INavigator;
import com.lannoren.wms.ui.NavigatorActivity;
import com.lannoren.wms.ui.PersistentMessageService;
import com.lannoren.wms.ui.exceptions.ArgumentFragmentException;
import com.lannoren.wms.ui.views.persistentmessage.IPersistentMessageView;
import com.lannoren.wms.utils.InjectorHelper;

import roboguice.fragment.RoboFragment;

public class BaseFragment extends RoboFragment {
  private Unbinder unbinder;
  private INavigator navigator;
  private IPersistentMessageView messageService;

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Stores the unbinder so onDestroyView can release the bindings made here.
    unbinder = InjectorHelper.injectViews(view, this);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Each field is set only when the context has the matching type; otherwise it stays null.
    if (context instanceof INavigator)
      navigator = (INavigator) context;

    if (context instanceof NavigatorActivity)
      messageService = new PersistentMessageService((NavigatorActivity)context);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if(unbinder != null)
      unbinder.unbind();
    // Nulled after unbinding so a repeated onDestroyView skips the unbind call.
    unbinder = null;
  }

  @Override
  public void onDetach() {
    super.onDetach();
    navigator = null;
    messageService = null;
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  protected <T extends Parcelable> T argParcel(String key){
    return getArguments().<T>getParcelable(key);
  }

  /**
   * Returns defValue when the arguments are missing or lack the key, or when
   * ArgumentFragmentException is thrown.
   */
  protected <T extends Parcelable> T argParcel(String key, T defValue){
    Bundle args = getArguments();
    if(args == null || !args.containsKey(key))
      return defValue;
    try{
      return argParcel(key);
    }catch(ArgumentFragmentException ex){
      return defValue;
    }
  }

  protected INavigator getNavigator() {
    // Throws instead of returning null when called before attach, after detach, or under a context
    // that is not an INavigator.
    if(navigator == null) throw new NullPointerException();
    return navigator;
  }

  /**
   * May return null, since it is only set for a NavigatorActivity context.
   */
  protected IPersistentMessageView getPersistentMessageService(){
    return messageService;
  }
}
