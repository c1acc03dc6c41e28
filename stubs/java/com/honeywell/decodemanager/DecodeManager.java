// A stand-in of the Honeywell Dolphin 70e decoder device (no scanner hardware here). It sends the
// handler what the app reads: 4098 once the decoder is connected (posted after construction),
// 4096 with a DecodeResult when a barcode is read during doDecode, and 4097 when a decode ends
// without one (its timeout passes, or cancelDecode). A run hands the device a barcode with
// DecodeManager.deliver("...") while a decode is pending, then idles the main looper.
package com.honeywell.decodemanager;

import android.content.Context;
import android.os.Handler;

import com.honeywell.decodemanager.barcode.DecodeResult;

import java.util.Collections;
import java.util.List;

public class DecodeManager {

    private static final int MESSAGE_DECODE_RESULT = 4096;
    private static final int MESSAGE_DECODE_STOPPED = 4097;
    private static final int MESSAGE_DECODER_STARTED = 4098;

    /** The last live DecodeManager (all calls come on the main thread); deliver reads to it. */
    private static DecodeManager current;

    private final Handler handler;
    private final Runnable timeout = this::stopDecode;
    private final SymConfigActivityOpeartor symConfig = new SymConfigActivityOpeartor();
    private boolean decoding;

    public DecodeManager(Context context, Handler handler) {
        this.handler = handler;
        current = this;
        handler.sendEmptyMessage(MESSAGE_DECODER_STARTED);
    }

    /** Hands the device a barcode. False when no decode is pending, as a trigger press then reads nothing. */
    public static boolean deliver(String barcode) {
        DecodeManager manager = current;
        if (manager == null || !manager.decoding) {
            return false;
        }
        manager.decoding = false;
        manager.handler.removeCallbacks(manager.timeout);
        manager.handler.obtainMessage(MESSAGE_DECODE_RESULT, new DecodeResult(barcode)).sendToTarget();
        return true;
    }

    public SymConfigActivityOpeartor getSymConfigActivityOpeartor() {
        return symConfig;
    }

    /** Starts reading; after timeoutMillis without a barcode the decode stops. */
    public void doDecode(int timeoutMillis) {
        decoding = true;
        handler.removeCallbacks(timeout);
        handler.postDelayed(timeout, timeoutMillis);
    }

    public void cancelDecode() {
        if (decoding) {
            stopDecode();
        }
    }

    public void release() {
        handler.removeCallbacks(timeout);
        if (current == this) {
            current = null;
        }
    }

    private void stopDecode() {
        decoding = false;
        handler.removeCallbacks(timeout);
        handler.sendEmptyMessage(MESSAGE_DECODE_STOPPED);
    }

    /** The decoder's symbology settings: this device reads Code 128 only. */
    public static class SymConfigActivityOpeartor {

        public List<Integer> getAllSymbologyId() {
            return Collections.singletonList((int) DecodeResult.CODE_128_ID);
        }
    }
}
