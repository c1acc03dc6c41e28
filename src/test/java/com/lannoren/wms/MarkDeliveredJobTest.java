package com.lannoren.wms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.lannoren.wms.ui.fragments.AddNoteFragment;
import com.lannoren.wms.ui.fragments.DurationCodesFragment;
import com.lannoren.wms.ui.fragments.MainScreenFragment;
import com.lannoren.wms.ui.fragments.SignatureWriterFragment;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MarkDeliveredJobTest extends OrderJobs {

    @Test
    public void photoSignatureCodeAndNoteEndWithTheOrderDeliveredOnTheServer() throws Exception {
        playDevice();
        openOrder("driver", "driver123", "Current", "BDO1002");
        scan("Check item", "BAG1002A");
        deliverAction("Mark as delivered", false);
        clickInDialog("OK");  // the confirmation photo
        takePicture(Color.GREEN);

        await("the signature", () -> screen() instanceof SignatureWriterFragment);
        sign(screen().getView().findViewById(R.id.signPadView));
        screenshot("signature");
        click("OK");
        await("the duration codes", () -> screen() instanceof DurationCodesFragment);
        screenshot("duration-codes");
        click("Client not available");
        await("the note", () -> screen() instanceof AddNoteFragment);
        ((TextView) screen().getView().findViewById(R.id.etDeliveredNote)).setText("Left with the doorman");
        click("OK");
        await("the main screen", () -> screen() instanceof MainScreenFragment);

        JsonObject order = wms.order("WMS-1002");
        assertEquals("Delivered", order.get("DeliveryState").getAsString());
        assertEquals("OD_DELIVERED", order.get("StatusType").getAsString());
        assertEquals("CL", order.get("DurationCode").getAsString());
        assertEquals("Left with the doorman", order.get("_StatusNote").getAsString());
        assertTrue(wms.photo(order.get("Signature").getAsString()).length > 0);
        assertEquals(1, order.getAsJsonArray("OrderImages").size());
    }

    @Test
    public void aWaivedSignatureAndAnOnTimeDeliveryGoStraightToTheNote() throws Exception {
        wms.changeOrder("WMS-1002", "SignatureWaived", new JsonPrimitive(true));
        wms.changeOrder("WMS-1002", "DeliveryTime", new JsonPrimitive("2099-05-20T14:00:00"));
        playDevice();
        openOrder("driver", "driver123", "Current", "BDO1002");
        scan("Check item", "BAG1002A");
        deliverAction("Mark as delivered", false);
        clickInDialog("OK");
        takePicture(Color.BLUE);
        await("the note", () -> screen() instanceof AddNoteFragment);
        click("OK");
        await("the main screen", () -> screen() instanceof MainScreenFragment);

        JsonObject order = wms.order("WMS-1002");
        assertEquals("Delivered", order.get("DeliveryState").getAsString());
        assertTrue(order.get("DurationCode").isJsonNull());
        assertTrue(order.get("Signature").isJsonNull());
    }

    @Test
    public void attemptedDeliveryNeedsOnlyTheCodeWhenLate() {
        playDevice();
        openOrder("driver", "driver123", "Current", "BDO1003");
        scan("Check item", "BAG1003A");
        deliverAction("Mark as attempted delivery", false);
        click("Heavy traffic");
        await("the main screen", () -> screen() instanceof MainScreenFragment);

        JsonObject order = wms.order("WMS-1003");
        assertEquals("Delivered", order.get("DeliveryState").getAsString());
        assertEquals("AT_ATTEMPTED_DELIVERY_INV", order.get("StatusType").getAsString());
        assertEquals("TR", order.get("DurationCode").getAsString());
        assertTrue(order.get("Signature").isJsonNull());
    }

    /** Draws a stroke across the pad as a finger would. */
    private void sign(View pad) {
        long t = SystemClock.uptimeMillis();
        int w = pad.getWidth(), h = pad.getHeight();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w * 0.2f, h * 0.5f, 0));
        for (int i = 1; i <= 10; i++)
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, w * (0.2f + i * 0.06f), h * (0.5f + (i % 2 == 0 ? 0.2f : -0.2f)), 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 240, MotionEvent.ACTION_UP, w * 0.8f, h * 0.5f, 0));
    }
}
