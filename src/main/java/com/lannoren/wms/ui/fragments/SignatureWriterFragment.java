/*
 * Captures a handwritten signature as one step of a delivery chain, stores it on the chain's order
 * update, and advances to the next step. newInstance stores the chain through a static setter on
 * DeliveryChainFragment rather than in the fragment's arguments. OK saves the drawn signature, or
 * null when the pad is empty, and then moves on, while Clear only wipes the pad.
 */
package com.lannoren.wms.ui.fragments;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.lannoren.wms.R;
import com.lannoren.wms.ui.delivery.DeliveryChain;
import com.lannoren.wms.ui.fragments.deliverychain.DeliveryChainFragment;
import com.lannoren.wms.utils.photo.PhotoEncoder;

public class SignatureWriterFragment extends DeliveryChainFragment {


    @BindView(R.id.signPadView)
    SignaturePad signaturePadView;

    @BindView(R.id.btnOk)
    Button btnOk;

    @BindView(R.id.btnClear)
    Button btnClear;

    public static SignatureWriterFragment newInstance(DeliveryChain deliveryChain) {
        // The chain is set statically before the instance is created, so it is shared at class
        // level and not carried in per-instance arguments.
        DeliveryChainFragment.setDeliveryChain(deliveryChain);
        return new SignatureWriterFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_signature_writer, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        signaturePadView.setPenColorRes(R.color.darkBlue);
    }

    @OnClick(R.id.btnOk)
    void btnOkClick() {
        // Both branches call next, so signing is optional; an empty pad stores null and clears any
        // signature set earlier on the update.
        if (!signaturePadView.isEmpty()) {
            Bitmap signatureBitmap = signaturePadView.getSignatureBitmap();
            // The signature is encoded as PNG, which is lossless, so the quality value 100 has no
            // effect on the result.
            String signature = new PhotoEncoder().encodeBitmapToBase64(signatureBitmap, Bitmap.CompressFormat.PNG, 100);
            getDeliveryChain().getDeliveryOrderUpdate().setSignature(signature);
            next();
        } else {
            getDeliveryChain().getDeliveryOrderUpdate().setSignature(null);
            next();
        }
    }

    @OnClick(R.id.btnClear)
    void btnClearClick() {
        signaturePadView.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume, so the title is restored when the user comes back to this step.
        getNavigator().setTitle(getString(R.string.signature_screenTitle));
    }
}
