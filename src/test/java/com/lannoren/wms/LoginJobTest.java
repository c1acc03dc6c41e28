package com.lannoren.wms;

import static org.junit.Assert.assertTrue;

import com.lannoren.wms.ui.fragments.LoginFragment;
import com.lannoren.wms.ui.fragments.MainScreenFragment;

import org.junit.Test;

public class LoginJobTest extends AppTest {

    @Test
    public void loginShowsTheMainScreen() {
        start();
        assertTrue(screen() instanceof LoginFragment);
        login("driver", "driver123");
        assertTrue(String.valueOf(screen()), screen() instanceof MainScreenFragment);
    }
}
