package com.lannoren.wms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.lannoren.wms.domain.repository.IAuthRepository;
import com.lannoren.wms.ui.fragments.LoginFragment;
import com.lannoren.wms.ui.fragments.MainScreenFragment;
import com.lannoren.wms.utils.BroadcastManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import roboguice.RoboGuice;

public class LoginJobTest extends AppTest {

    private IAuthRepository auth() {
        return RoboGuice.getInjector(activity).getInstance(IAuthRepository.class);
    }

    /** Android ends the app and starts it again; the stored preferences stay. */
    private void restart() {
        controller.pause().stop().destroy();
        start();
    }

    private AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private void ok(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private CharSequence error() {
        return ((TextInputLayout) activity.findViewById(R.id.tlLogin)).getError();
    }

    @Test
    public void loginShowsTheMainScreen() {
        start();
        assertTrue(screen() instanceof LoginFragment);
        login("", "");
        assertEquals("Login is required", String.valueOf(error()));
        login("driver", "wrong");
        assertEquals("Please enter a valid login and password.", String.valueOf(error()));
        assertNull("the filled password keeps no error", ((TextInputLayout) activity.findViewById(R.id.etPassword).getParent().getParent()).getError());
        login("driver", "driver123");
        assertTrue(String.valueOf(screen()), screen() instanceof MainScreenFragment);
    }

    @Test
    public void refusedAppVersionOpensTheStorePage() {
        wms.setMinAppVersion("99.0");
        start();
        login("driver", "driver123");
        assertTrue(screen() instanceof LoginFragment);
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("Update required"));
        ok(dialog());
        assertEquals("market://details?id=com.lannoren.wms", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void storedTokenKeepsTheUserLoggedIn() {
        start();
        login("driver", "driver123");
        restart();
        assertTrue(String.valueOf(screen()), screen() instanceof MainScreenFragment);
    }

    @Test
    public void logoutTellsTheServerAndClearsTheToken() {
        start();
        login("driver", "driver123");
        String token = auth().getToken().getToken();
        assertEquals("the app's push token", 1, wms.pushTokens("U1").size());
        menu(R.id.action_logout);
        ok(dialog());
        assertTrue(screen() instanceof LoginFragment);
        assertFalse(wms.isLoggedIn(token));
        assertTrue(wms.pushTokens("U1").isEmpty());
        restart();
        assertTrue(screen() instanceof LoginFragment);
    }

    @Test
    public void unauthorizedCallClearsTheTokenBeforeTheLoginShows() {
        start();
        login("driver", "driver123");
        List<Boolean> authorizedAtLogout = new ArrayList<>();
        RoboGuice.getInjector(activity).getInstance(BroadcastManager.class).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                authorizedAtLogout.add(auth().isAuthorized());
            }
        }, auth().getLogoutAction());
        wms.expireSessions();
        activity.findViewById(R.id.btnMessages).performClick();
        idle();
        assertTrue(String.valueOf(screen()), screen() instanceof LoginFragment);
        assertFalse(authorizedAtLogout.get(0));
    }

    @Test
    public void availabilityFlipsOnTheServerAndTheMenuFollows() {
        start();
        login("driver", "driver123");
        restart();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals("Set unavailable", toolbar.getMenu().findItem(R.id.action_available).getTitle());
        assertEquals(activity.getResources().getColor(R.color.green_new), titleColor(toolbar));
        menu(R.id.action_available);
        assertFalse(wms.user("driver").get("AvailableForAutoDispatch").getAsBoolean());
        assertEquals("Set available", toolbar.getMenu().findItem(R.id.action_available).getTitle());
        assertEquals(activity.getResources().getColor(R.color.white), titleColor(toolbar));
    }

    private static int titleColor(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof TextView && ((TextView) child).getText().equals(toolbar.getTitle())) {
                return ((TextView) child).getCurrentTextColor();
            }
        }
        throw new AssertionError("no title");
    }

    @Test
    public void aboutShowsTheAppVersion() {
        start();
        login("driver", "driver123");
        menu(R.id.action_about);
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("1.3.2"));
    }
}
