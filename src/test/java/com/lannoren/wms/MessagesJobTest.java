package com.lannoren.wms;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.lannoren.wms.ui.fragments.ViewPagerFragment;

import java.util.Arrays;

import org.junit.Test;

public class MessagesJobTest extends AppTest {

    @Test
    public void messagesAreListedMarkedReadOrUnreadAndOpened() {
        start();
        login("driver", "driver123");
        activity.findViewById(R.id.btnMessages).performClick();
        idle();
        RecyclerView list = activity.findViewById(R.id.rvMessageList);
        assertTrue(texts(list).containsAll(Arrays.asList("Welcome", "Road works", "New route")));
        assertFalse(texts(list).contains("Sweep at 4 pm"));

        mark(list, "Road works", "Mark as read");
        assertTrue(isRead("M2"));
        assertFalse(bold(list, "Road works"));
        mark(list, "Welcome", "Mark as unread");
        assertFalse(isRead("M1"));
        assertTrue(bold(list, "Welcome"));

        row(list, "New route").performClick();
        idle();
        assertTrue(screen() instanceof ViewPagerFragment);
        assertTrue(texts(screen().getView()).containsAll(Arrays.asList("New route", "3/3")));
        assertTrue(isRead("M3"));

        // the first message opens on the pager's first page, which shows its number too
        activity.onBackPressed();
        idle();
        row(activity.findViewById(R.id.rvMessageList), "Welcome").performClick();
        idle();
        assertTrue(texts(screen().getView()).containsAll(Arrays.asList("Welcome", "1/3")));

        // the screen turns: the pager still has its messages
        controller.recreate();
        activity = controller.get();
        idle();
        assertTrue(texts(screen().getView()).containsAll(Arrays.asList("Welcome", "1/3")));
    }

    private void mark(RecyclerView list, String subject, String action) {
        row(list, subject).performLongClick();
        idle();
        find(activity.getWindow().getDecorView(), action).performClick();
        idle();
    }

    private boolean isRead(String id) {
        for (JsonElement m : wms.messages()) {
            if (id.equals(m.getAsJsonObject().get("MessageId").getAsString())) return m.getAsJsonObject().get("IsRead").getAsBoolean();
        }
        throw new AssertionError(id);
    }

    private static boolean bold(RecyclerView list, String subject) {
        return ((TextView) row(list, subject).findViewById(R.id.tvMessageSubject)).getTypeface().getStyle() == Typeface.BOLD;
    }

    private static View row(RecyclerView list, String subject) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(subject)) return list.getChildAt(i);
        }
        throw new AssertionError(subject + " not in " + texts(list));
    }

    protected static View find(View view, String text) {
        if (view instanceof TextView && text.equalsIgnoreCase(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
