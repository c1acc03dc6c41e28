package com.lannoren.wms;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import java.io.File;

import org.junit.Test;

/** Every layout inflates in the app's activity, with the app's theme, custom views and their injection. */
public class LayoutsTest extends AppTest {

    @Test
    public void everyLayoutInflates() throws Exception {
        start();
        LayoutInflater inflater = LayoutInflater.from(activity);
        File[] layouts = new File(System.getProperty("user.dir"), "src/main/res/layout").listFiles();
        assertTrue(layouts.length > 40);
        for (File file : layouts) {
            String name = file.getName().replace(".xml", "");
            try {
                // A <merge> layout (a custom view's content) can only be inflated into its parent.
                boolean merge = new String(java.nio.file.Files.readAllBytes(file.toPath())).contains("<merge");
                assertNotNull(inflater.inflate(R.layout.class.getField(name).getInt(null), new FrameLayout(activity), merge));
            } catch (RuntimeException e) {
                throw new AssertionError("R.layout." + name, e);
            }
        }
    }
}
