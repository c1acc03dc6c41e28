package com.lannoren.wms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotosJobTest extends OrderJobs {

    @Test
    public void orderAndItemPhotosArePagedDeletedWhileNewAndSaved() throws Exception {
        playDevice();
        openOrder("driver", "driver123", "Current", "BDO1001");
        View details = screen().getView();
        photo(details.findViewById(R.id.iBtnAddNotePhoto), Color.RED);  // each replaces a photo of this state: a warning first
        photo(bagRow(details).findViewById(R.id.ivBaggageAddPhoto), Color.BLUE);
        photo(bagRow(details).findViewById(R.id.ivBaggageAddPhoto), Color.GREEN);

        // The new green item photo replaces the new blue one (marked old); the server's item photo leaves the list.
        ((RecyclerView) details.findViewById(R.id.rvDeliveryPhotos)).getChildAt(0).performClick();
        idle();
        DialogFragment viewer = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("Images");
        View images = viewer.getView();
        ViewPager pager = images.findViewById(R.id.image_view_pager);
        TextView counter = images.findViewById(R.id.tvCurrentItem);
        Toolbar toolbar = images.findViewById(R.id.toolbar);
        for (int page = 0; page < 4; page++) {  // newest first: green, blue, red, then the server's order photo
            pager.setCurrentItem(page, false);
            await("page " + page, () -> loaded(pager));
            assertEquals((page + 1) + "/4", counter.getText().toString());
            assertEquals(page < 3, toolbar.getMenu().findItem(R.id.action_delete).isVisible());
        }
        screenshotDialog("photos");
        pager.setCurrentItem(1, false);
        idle();
        toolbar.getMenu().performIdentifierAction(R.id.action_delete, 0);  // the blue one
        idle();
        assertEquals("2/3", counter.getText().toString());
        viewer.getDialog().onBackPressed();
        idle();

        details.findViewById(R.id.btnSave).performClick();
        await("the save", () -> wms.order("WMS-1001").getAsJsonArray("OrderImages").size() == 2);
        JsonObject item = wms.order("WMS-1001").getAsJsonArray("Items").get(0).getAsJsonObject();
        assertEquals(2, item.getAsJsonArray("ItemImages").size());

        // the screen turns while the viewer is open: the viewer, which is handed the order and keeps none, closes
        ((RecyclerView) screen().getView().findViewById(R.id.rvDeliveryPhotos)).getChildAt(0).performClick();
        idle();
        controller.recreate();
        activity = controller.get();
        idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("Images"));
    }

    /** Whether the pages the pager holds show their pictures (the server's need the token). */
    private static boolean loaded(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++)
            if (!(((ImageView) pager.getChildAt(i).findViewById(R.id.ivPhoto)).getDrawable() instanceof BitmapDrawable)) return false;
        return true;
    }

    private static View bagRow(View details) {
        return ((RecyclerView) details.findViewById(R.id.rvDeliveryBaggageItemList)).getChildAt(0);
    }

    /** Taps the button, accepts the replace warning, and the camera takes a picture of that colour. */
    private void photo(View button, int color) throws Exception {
        button.performClick();
        clickInDialog(activity.getString(R.string.common_alerts_yes));
        takePicture(color);
        idle();
    }
}
