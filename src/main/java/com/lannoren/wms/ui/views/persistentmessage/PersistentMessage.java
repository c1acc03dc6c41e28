/*
 * Immutable description of one persistent message: its text, background and text colours,
 * underline flag, priority and click listener. Instances come only from Builder, whose fields
 * start at NO_COLOR, DEFAULT_PRIORITY and null, and build() copies the current values into a new
 * message on each call. The view reads the package-private getters when the message reaches the
 * head of its queue.
 */
package com.lannoren.wms.ui.views.persistentmessage;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.StringRes;

public class PersistentMessage {

    /**
     * Priority used unless the builder sets one; higher values are shown ahead of lower ones.
     */
    public static final int DEFAULT_PRIORITY = 5;
    private final int color;
    private final int textColor;
    private final String msg;
    private final boolean underline;
    private final int priority;
    private final IPersistentMessageView.OnNotificationClickListener listener;

    /**
     * Private, so every instance is made through Builder.build().
     */
    private PersistentMessage(int color, int textColor, String msg, boolean underline, int priority, IPersistentMessageView.OnNotificationClickListener listener) {
        this.color = color;
        this.textColor = textColor;
        this.msg = msg;
        this.underline = underline;
        this.priority = priority;
        this.listener = listener;
    }

    int getColor() {
        return color;
    }

    int getTextColor() {
        return textColor;
    }

    String getMsg() {
        return msg;
    }

    public boolean isUnderline() {
        return underline;
    }

    public int getPriority() {
        return priority;
    }

    IPersistentMessageView.OnNotificationClickListener getListener() {
        return listener;
    }

    public static class Builder {
        /**
         * NO_COLOR shows the view's own background, as the view was built.
         */
        private int color = IPersistentMessageView.NO_COLOR;
        private int textColor = IPersistentMessageView.NO_COLOR;
        /**
         * Stays null unless a message(...) call sets it; the last of those calls wins.
         */
        private String msg;
        private boolean underline;
        private int priority = DEFAULT_PRIORITY;
        private IPersistentMessageView.OnNotificationClickListener listener;
        /**
         * Used only to resolve string resources in message(int).
         */
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder message(String msg) {
            this.msg = msg;
            return this;
        }

        public Builder underline(boolean value) {
            this.underline = value;
            return this;
        }

        /**
         * The resource is looked up at this call, so the message stores the resolved text, not the
         * id.
         */
        public Builder message(@StringRes int resId) {
            this.msg = context.getString(resId);
            return this;
        }

        public Builder color(@ColorInt int color) {
            this.color = color;
            return this;
        }

        public Builder textColor(@ColorInt int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder priority(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder onClick(IPersistentMessageView.OnNotificationClickListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * The builder is not reset, so calling build() again yields a separate message with the
         * same values.
         */
        public PersistentMessage build() {
            return new PersistentMessage(this.color, this.textColor, this.msg, this.underline, this.priority, this.listener);
        }

    }
}
