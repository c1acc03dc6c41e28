package com.lannoren.wms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SyncErrorsJobTest extends OrderJobs {

    @Test
    public void theBannerOfAnOrderWithErrorsListsThemOnATap() throws Exception {
        openOrder("driver", "driver123", "Sync errors", "BDO1009");
        assertEquals(View.INVISIBLE, screen().getView().findViewById(R.id.btnDeliver).getVisibility());
        screenshot("sync-error-banner");
        click("This order could not be synchronized: an error.");
        clickInDialog("The delivery address could not be verified");
        screenshotDialog("sync-errors");
        assertTrue(dialogTexts().toString(), dialogTexts().contains("AddressNotVerified"));
    }
}
