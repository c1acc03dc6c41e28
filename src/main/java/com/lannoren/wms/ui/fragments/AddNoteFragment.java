/*
 * A delivery-chain screen where the user types a delivery note. Pressing OK hides the keyboard,
 * stores the note text on the chain's delivery order update and advances the chain with next().
 */
package com.lannoren.wms.ui.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.inject.Inject;
import com.lannoren.wms.R;
import com.lannoren.wms.domain.interactor.UpdateDeliveryOrderUseCase;
import com.lannoren.wms.ui.delivery.DeliveryChain;
import com.lannoren.wms.ui.fragments.deliverychain.DeliveryChainFragment;
import com.lannoren.wms.ui.views.ProgressView;

public class AddNoteFragment extends DeliveryChainFragment {
  @BindView(R.id.btnOk) Button btnOk;
  @BindView(R.id.etDeliveredNote) TextInputEditText etDeliveredNote;
  @BindView(R.id.pvLoading) ProgressView pvLoading;

  @Inject UpdateDeliveryOrderUseCase updateDeliveryOrderUseCase;

  /**
   * Hands the chain to the static setDeliveryChain before constructing, so the fragment reads it
   * through getDeliveryChain rather than from arguments.
   */
  public static AddNoteFragment newInstance(DeliveryChain chainBuilder){
    setDeliveryChain(chainBuilder);
    return new AddNoteFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_add_note, container, false);
  }

  @OnClick(R.id.btnOk)
  void btnOkClick(){
    getNavigator().hideKeyBoard(etDeliveredNote);
    // Stores the text as given, so an empty field is saved as an empty note.
    getDeliveryChain().getDeliveryOrderUpdate().setDeliveryNotes(etDeliveredNote.getText().toString());
    next();
  }

  @Override
  public void onResume() {
    super.onResume();
    getNavigator().setTitle(getString(R.string.addNote_screenTitle));
  }

  @Override
  public void onPause() {
    super.onPause();
    // Cancels any running update subscription when the screen leaves the foreground.
    updateDeliveryOrderUseCase.unsubscribe();
  }
}
