/*
 * Shows one message at a time from a set of messages kept under string keys, always the one with
 * the highest priority. The map rejects duplicate keys and finds the instance to drop on remove.
 * The queue is ordered by the reversed comparator, so its head is the highest priority. Each add
 * or remove that changes the set calls update(), which restyles the container from the head
 * message and shows it, or hides the container when nothing is left.
 */
package com.lannoren.wms.ui.views.persistentmessage;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannoren.wms.R;
import com.lannoren.wms.utils.ColorUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.PriorityQueue;

public class PersistentMessageView extends LinearLayout implements IPersistentMessageView {

    @BindView(R.id.messageTextView)
    TextView textView;
    @BindView(R.id.messageContainer)
    LinearLayout container;

    /**
     * 5 is only the initial capacity; the queue grows as messages are added.
     */
    private final PriorityQueue<PersistentMessage> queue = new PriorityQueue<>(PersistentMessage.DEFAULT_PRIORITY, getPersistentMessageComparator());
    private final Map<String, PersistentMessage> keyToMessageMapping = new HashMap<>();
    /**
     * The background as the view was built, shown under a message that sets no colour.
     */
    private final Drawable defaultBackground;

    public PersistentMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_persistent_error, this);
        ButterKnife.bind(this);

        // recycle() runs even if a getter throws.
        TypedArray attributes = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.PersistentMessageView,
                0, 0);

        try {
            this.setText(attributes.getString(R.styleable.PersistentMessageView_text));
            // Applied before defaultBackground is read, so a colour set in XML becomes the
            // background restored for messages that have no colour.
            this.setColor(attributes.getColor(R.styleable.PersistentMessageView_color, NO_COLOR));
            this.setTextColor(attributes.getColor(R.styleable.PersistentMessageView_textColor, NO_COLOR));
        } finally {
            attributes.recycle();
        }
        defaultBackground = this.container.getBackground();
    }

    @Override
    public void add(PersistentMessage persistentMessage, String key) {
        // A key already present is ignored, so the first message stored under it stays, even if a
        // different one is passed.
        if (!keyToMessageMapping.containsKey(key)) {
            keyToMessageMapping.put(key, persistentMessage);
            queue.add(persistentMessage);
            update();
        }
    }

    @Override
    public void remove(String key) {
        PersistentMessage message = keyToMessageMapping.get(key);
        if (message != null) {
            keyToMessageMapping.remove(key);
            // Removed by instance, the same object that add() stored under this key.
            queue.remove(message);
            update();
        }

        // Also hides the container when the key was unknown and nothing is queued, for example
        // when remove() is called before any add().
        if (queue.isEmpty()) {
            hide();
        }
    }

    private void show() {
        this.container.setVisibility(VISIBLE);
    }

    private void hide() {
        this.container.setVisibility(GONE);
    }

    public boolean isVisible() {
        return this.container.getVisibility() == VISIBLE;
    }

    private void update() {
        // With the offline message (priority 10) and the scan message (6) both queued, the head is
        // offline; removing its key makes the scan message the head.
        PersistentMessage top = this.queue.peek();
        if (top != null) {
            init(top);
            show();
        } else {
            hide();
        }
    }

    @NonNull
    private static Comparator<PersistentMessage> getPersistentMessageComparator() {
        return Collections.reverseOrder(
                new PersistentMessageComparator()
        );
    }

    /**
     * Restoring defaultBackground first means a message without a colour does not inherit the
     * previous message's ColorDrawable. A null text, or NO_COLOR for both text and background,
     * leaves the current text and text colour unchanged, while the click listener is always
     * replaced or cleared.
     */
    private void init(PersistentMessage message) {
        this.setText(message.getMsg());
        this.setUnderline(message.isUnderline());
        this.container.setBackground(defaultBackground);
        this.setColor(message.getColor());
        this.setAutoTextColor(message.getTextColor(), message.getColor());
        this.setOnNotificationClickListener(message.getListener());
    }

    private void setOnNotificationClickListener(final OnNotificationClickListener listener) {
        if (listener != null) {
            this.container.setOnClickListener(v -> listener.onNotificationClicked());
        } else {
            this.container.setOnClickListener(null);
        }
    }

    private void setColor(@ColorInt int color) {
        // NO_COLOR is 0, the same int as fully transparent black, so that colour cannot be set
        // through here.
        if (color != NO_COLOR) {
            this.container.setBackground(new ColorDrawable(color));
        }
    }

    private void setTextColor(@ColorInt int color) {
        if (color != NO_COLOR) {
            this.textView.setTextColor(color);
        }
    }

    private void setText(String msg) {
        if (msg != null) {
            this.textView.setText(msg);
        }
    }

    public String getText() {
        return this.textView.getText().toString();
    }

    private void setUnderline(boolean value) {
        if (value) {
            // OR sets the underline bit and AND-NOT clears it, leaving the other paint flags
            // untouched.
            this.textView.setPaintFlags(this.textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        } else {
            this.textView.setPaintFlags(this.textView.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
            this.textView.setTypeface(this.textView.getTypeface(), Typeface.NORMAL);
        }
    }

    private void setAutoTextColor(@ColorInt int textColor, @ColorInt int backgroundColor) {
        if (textColor != NO_COLOR) {
            setTextColor(textColor);
        } else if (backgroundColor != NO_COLOR) {
            // Example: background 0xFF000080 gives darkness 1 - (0.114*128)/255 ≈ 0.94, which
            // counts as dark, so the text turns opaque white.
            setTextColor(getAutoTextColor(backgroundColor));
        }
    }

    private int getAutoTextColor(final int backgroundColor) {
        return ColorUtils.isColorDark(backgroundColor) ? 0xFFFFFFFF : 0xFF000000;
    }
}
