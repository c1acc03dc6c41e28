package com.lannoren.wms.data.modelView;

import android.content.Context;

import com.google.inject.Inject;
import com.google.inject.name.Named;
import com.lannoren.wms.data.models.Message;
import com.lannoren.wms.domain.ILoggerService;
import com.lannoren.wms.ui.date.formatter.IDateFormatter;
import com.lannoren.wms.utils.InjectorHelper;
import com.lannoren.wms.utils.StringUtils;

/**
 * Display values for one Message. The date getters return "" when the message has no date, instead
 * of calling the formatters with null.
 */
public class MessageInfoViewModel {
    /**
     * 24 * 60 * 60 * 1000 = 86,400,000 ms, which fits in an int.
     */
    private static final int MILLISECONDS_IN_DAY = 24 * 60 * 60 * 1000;
    private final Message message;

    @Inject
    @Named("FullDate")
    IDateFormatter dateFormatter;

    @Inject
    @Named("Time12")
    IDateFormatter timeFormatter;

    @Inject
    @Named("TimeAndShortDate")
    IDateFormatter timeAndShortDateFormatter;

    @Inject
    ILoggerService logger;

    public MessageInfoViewModel(Context context, Message message) {
        this.message = message;
        // The formatter and logger fields stay null until this injection runs.
        InjectorHelper.injectMembers(context, this);
    }

    public String getText() {
        return StringUtils.escapeNull(message.getText());
    }

    public String getSubject() {
        return StringUtils.escapeNull(message.getSubject());
    }

    public String getDate() {
        if (message.getDate() != null) {
            return dateFormatter.format(message.getDate());
        }
        return "";
    }

    public String getTime() {
        if (message.getDate() != null) {
            return timeFormatter.format(message.getDate());
        }
        return "";
    }

    public String getTimeAndShortDate() {
        if (message.getDate() != null) {
            return timeAndShortDateFormatter.format(message.getDate());
        }
        return "";
    }

    /**
     * False when there is no date. The test is strict, so a message exactly 86,400,000 ms old is
     * not older than a day.
     */
    public boolean isOlderThanDay() {
        if (message.getDate() != null) {
            return System.currentTimeMillis() - message.getDate().getTime() > MILLISECONDS_IN_DAY;
        } else {
            return false;
        }
    }
}
