// A stand-in of ZBar's camera scanner view: the real one needs ZBar's native library, which can't
// load on the JVM, and a camera. It shows a plain dark area while its camera is on. A run hands it a
// barcode with ZBarScannerView.deliver("..."), which goes to the result handler of the view whose
// camera is on, as a decoded camera frame would.
package me.dm7.barcodescanner.zbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ZBarScannerView extends FrameLayout {

    public interface ResultHandler {
        void handleResult(Result result);
    }

    private static ZBarScannerView cameraOn;

    private ResultHandler resultHandler;

    public ZBarScannerView(Context context) {
        super(context);
    }

    public ZBarScannerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /** False when no scanner's camera is on or it has no handler: nothing reads the barcode then. */
    public static boolean deliver(String barcode) {
        ZBarScannerView view = cameraOn;
        if (view == null || view.resultHandler == null) {
            return false;
        }
        view.resultHandler.handleResult(new Result(barcode));
        return true;
    }

    public void setResultHandler(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
    }

    public void startCamera() {
        cameraOn = this;
        setBackgroundColor(Color.DKGRAY);
    }

    public void stopCamera() {
        if (cameraOn == this) {
            cameraOn = null;
        }
        setBackgroundColor(Color.TRANSPARENT);
    }
}
