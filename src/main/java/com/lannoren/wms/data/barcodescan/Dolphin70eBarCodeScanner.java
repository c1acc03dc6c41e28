/*
 * Runs a barcode DecodeManager and passes its results to an IDolphinScanListener. startScan first
 * runs init, which on its first call does a throwaway start/stop cycle and only then starts the
 * real scan. execute is the single place that creates, triggers, cancels and releases the decoder.
 * Decoder events arrive as Messages on scanResultHandler, which updates state and calls whichever
 * listener execute stored last. state, listener, decodeManager and initialized are instance fields
 * shared by all these paths, and Guice binds the class as a singleton, so one instance holds them.
 */
package com.lannoren.wms.data.barcodescan;

import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.honeywell.decodemanager.DecodeManager;
import com.honeywell.decodemanager.barcode.DecodeResult;
import com.lannoren.wms.WMSApp;
import com.lannoren.wms.domain.ILoggerService;
import com.lannoren.wms.ui.fragments.BarcodeScanFragment;

@Singleton
public class Dolphin70eBarCodeScanner {
	/**
	 * Passed unchanged to doDecode on every scan start.
	 */
	private static final int SCAN_TIMEOUT = 15000;

	/**
	 * The no-argument Handler constructor binds to the Looper of the thread that builds this
	 * singleton, so messages are handled on that thread. Every branch sets state to Stopped before
	 * calling the listener.
	 */
	private final Handler  scanResultHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			logger.debug("barScanner msg: " + msg);
			switch (msg.what) {
				// decode result
				case 4096:
					DecodeResult decResult = (DecodeResult) msg.obj;
					byte codeId = decResult.codeId;
					byte aimId = decResult.aimId;
					int decLength = decResult.length;
					String barCodeData = decResult.barcodeData;

					logger.debug("barCodeData: " + barCodeData + " " +codeId + " " + aimId + " " + decLength);
					state = ScannerState.Stopped;
					listener.onDolphinScanned(barCodeData);
					break;
				// decode stopped
				case 4097:
					state = ScannerState.Stopped;
					listener.onDolphinScanStopped();
					break;
				// decoder started
				case 4098:
                    decodeManager.getSymConfigActivityOpeartor().getAllSymbologyId().isEmpty();
                    state = ScannerState.Stopped;
					listener.onDolphinScanStarted();
					break;
				// Any other message code is also reported to the listener as a stop, then handed
				// to the base Handler.
				default:
					state = ScannerState.Stopped;
					listener.onDolphinScanStopped();
					super.handleMessage(msg);
			}
			logger.debug("Scanner state handle " + state);
		}
	};

	/**
	 * Replaced on every execute call, so handler callbacks reach only the listener of the latest
	 * scan or stop request.
	 */
	private IDolphinScanListener listener;
	/**
	 * Created lazily by the first scan and set back to null by stop, so the first scan after a
	 * stop builds a new decoder.
	 */
	private DecodeManager decodeManager;
	private ScannerState state = ScannerState.Stopped;

	private final ILoggerService logger;

	@Inject
	public Dolphin70eBarCodeScanner(ILoggerService logger) {
		this.logger = logger;
		this.state = ScannerState.Stopped;
		this.logger.debug("Scanner state " + state);
	}

	/**
	 * A "scan" action returns true if doDecode does not throw and false if it does. A "stop"
	 * action returns true. Any other action returns false without touching the decoder, although
	 * the listener has already been replaced.
	 */
	public boolean execute( String action, IDolphinScanListener listener) throws Exception {
		this.listener = listener;
		if (action.equals("scan")) {
			logger.debug("scan");
			if(decodeManager == null) {
				decodeManager = new DecodeManager(WMSApp.getInstance().getBaseContext(), scanResultHandler);
			}

			try {
				// Running is set before doDecode; if doDecode throws, the catch sets it back to
				// Stopped and the call returns false.
				this.state = ScannerState.Running;
				decodeManager.doDecode(SCAN_TIMEOUT);
				this.logger.debug("Scanner state running " + state);
				return true;
			} catch (Exception e) {
				logger.error(e, "scanner malfunction");
				this.state = ScannerState.Stopped;
				this.logger.debug("Scanner state " + state);
				return false;
			}
		} else if (action.equals("stop")) {
			logger.debug("stop");
			decodeManager.cancelDecode();
			decodeManager.release();
			decodeManager = null;
			// Clearing this makes the next startScan repeat the warm-up cycle in init with the new
			// decoder.
			initialized = false;
			this.state = ScannerState.Stopped;
			this.logger.debug("Scanner state stopping" + state);
			return true;
		}

		return false;
	}

	public ScannerState getState() {
		return state;
	}

	/**
	 * Nothing happens unless BarcodeScanFragment.isDolphin() is true, because both the warm-up and
	 * the real scan go through startScanInternal.
	 */
	public void startScan(@NonNull IDolphinScanListener listener) {
		init(() -> this.startScanInternal(listener));
	}

	/**
	 * Only a Running scanner on a Dolphin device is stopped through execute, and in that case no
	 * callback is made here. In every other case, including an exception from execute, the
	 * listener gets onDolphinScanStopped at once.
	 */
	public void stopScan(@NonNull IDolphinScanListener listener) {
		if (BarcodeScanFragment.isDolphin()) {
			try {
				if(state == ScannerState.Running) {
					execute("stop", listener);
					return;
				}
			} catch (Exception e) {
				logger.error("scanner malfunction");
			}
		}

		listener.onDolphinScanStopped();
		return;
	}

	private void startScanInternal(@NonNull IDolphinScanListener listener) {
		if (BarcodeScanFragment.isDolphin()) {
			try {
				// The boolean result is ignored, so a failed doDecode leaves state Stopped and
				// sends no listener callback.
				execute("scan", listener);
			} catch (Exception e) {
				logger.error("scanner malfunction");
			}
		}
	}

	/**
	 * On first use this starts a scan whose onDolphinScanStarted callback calls stopScan. The
	 * handler has already set state to Stopped by then, so stopScan skips execute and calls
	 * onDolphinScanStopped directly, which sets initialized and runs initListener. Later calls run
	 * initListener at once.
	 */
	private void init(@NonNull IDolphinInitListener initListener) {
		if(!initialized) {
			startScanInternal(new DolphinSimpleScanListener() {
				@Override
				public void onDolphinScanStarted() {
					stopScan(new DolphinSimpleScanListener() {
						@Override
						public void onDolphinScanStopped() {
							initialized = true;
							initListener.onInitComplete();
						}
					});
				}
			});
		} else {
			initListener.onInitComplete();
		}
	}

	public enum ScannerState {
		Running,
		Stopped
	}

	/**
	 * No-op implementation, so anonymous listeners such as those in init override only the
	 * callback they need.
	 */
	public static class DolphinSimpleScanListener implements Dolphin70eBarCodeScanner.IDolphinScanListener {

		public DolphinSimpleScanListener() {
		}

		@Override
		public void onDolphinScanStarted() {
		}

		@Override
		public void onDolphinScanStopped() {
		}

		@Override
		public void onDolphinScanned(String barcode) {

		}
	}

	/**
	 * Called from scanResultHandler, or directly from stopScan when there is no running scan to
	 * stop.
	 */
	public interface IDolphinScanListener {
		void onDolphinScanStarted();

		void onDolphinScanStopped();

		void onDolphinScanned(String barcode);
	}

	private interface IDolphinInitListener {
		void onInitComplete();
	}

	/**
	 * False until the warm-up in init finishes; execute("stop") resets it.
	 */
	private boolean initialized;
}
