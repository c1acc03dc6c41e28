/*
 * A full-screen camera barcode scanner that hands scanned contents to the hosting activity, which
 * must implement OnBarcodeScannedListener. onStart asks for camera permission and starts the
 * camera when that request completes, and onRequestPermissionsResult also starts it once the
 * camera request is granted. onPause and onResume stop and restart the camera using two flags.
 * onStop cancels the permission request and clears the restart flag, so only the next onStart
 * brings the camera back.
 */
package com.lannoren.wms.ui.fragments;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;

import com.google.inject.Inject;
import com.lannoren.wms.R;
import com.lannoren.wms.domain.ILoggerService;
import com.lannoren.wms.domain.interactor.DefaultSubscriber;
import com.lannoren.wms.domain.interactor.RequestCameraPermissionUseCase;
import com.lannoren.wms.utils.permissions.PermissionsCenter;

import me.dm7.barcodescanner.zbar.Result;
import me.dm7.barcodescanner.zbar.ZBarScannerView;

public class BarcodeScanFragment extends BaseFragment implements ZBarScannerView.ResultHandler {
  @Inject
  ILoggerService logger;
  public interface OnBarcodeScannedListener {
    public void onBarcodeScanned(String pBarcode);
    public void onBarcodeError(String pMessage);
  }

  @Nullable @BindView(R.id.btnStartScan)
  Button btnStartScan;

  /**
   * Set in onAttach from the activity; each decoded result is forwarded to it.
   */
  OnBarcodeScannedListener callback;

  private ZBarScannerView mScannerView;
  /**
   * mCameraActive tracks whether startCamera has run since the last stop; onPause copies it into
   * mRestartOnResume.
   */
  private boolean mCameraActive;
  private boolean mRestartOnResume;
  @Inject RequestCameraPermissionUseCase requestCameraPermissionUseCase;

  public static BarcodeScanFragment newInstance(){
    return new BarcodeScanFragment();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    try {
      // Fails at attach time with a clearer message when the activity lacks the interface.
      callback = (OnBarcodeScannedListener) activity;
    }catch (ClassCastException ex){
      throw new ClassCastException(activity.toString() + " must implement OnBarcodeScannedListener");
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    logger.debug("common android way");
    // The scanner view is returned as the fragment's whole view.
    mScannerView = new ZBarScannerView(getActivity());
    return mScannerView;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
  }

  @Override
  public void onPause() {
    super.onPause();
    // Releases the camera whenever the fragment pauses; it is restarted on resume if it was running.
    mRestartOnResume = mCameraActive;
    mCameraActive = false;
    mScannerView.stopCamera();
  }

  @Override
  public void onResume() {
    super.onResume();
    getNavigator().setTitle(getString(R.string.barcodeScan_screenTitle));
    // Only restarts a camera that was running at pause. For example, pausing while active sets the
    // flag to true, so resume starts the camera again and clears the flag.
    if (mRestartOnResume) {
      mRestartOnResume = false;
      mScannerView.setResultHandler(BarcodeScanFragment.this);
      mScannerView.startCamera();
      mCameraActive = true;
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    requestCameraPermissionUseCase.execute(new DefaultSubscriber() {
      @Override
      public void onCompleted() {
        super.onCompleted();

          // Registers this fragment as result handler before starting, so decoded results reach
          // handleResult.
          mScannerView.setResultHandler(BarcodeScanFragment.this);
          mScannerView.startCamera();
          mCameraActive = true;

      }

      @Override
      public void onError(Throwable e) {
        super.onError(e);
        logger.error("Error requesting camera permission");
      }
    });
  }


  @Override
  public void onStop() {
    requestCameraPermissionUseCase.unsubscribe();
    // Cleared so a later resume does not start the camera on its own; the next onStart requests
    // permission first.
    mRestartOnResume = false;
    super.onStop();
  }

  @Override
  public void handleResult(Result result) {
    callback.onBarcodeScanned(result.getContents());
  }

  /**
   * Compares the device model with a fixed model string, ignoring case on both sides.
   */
  public static boolean isDolphin(){
    return Build.MODEL.toLowerCase().contains("dolphin 70e".toLowerCase());
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    switch (requestCode) {
      // camera permission request
      case PermissionsCenter.REQUEST_CAMERA_PERMISSION:
        if (PermissionsCenter.isPermissionGrantedInResult(grantResults)) {
          mScannerView.setResultHandler(BarcodeScanFragment.this);
          mScannerView.startCamera();
          mCameraActive = true;
        }
        return;
    }
  }

}
