/*
 * Static logging facade that formats a message, adds any throwable's stack trace, and sends the
 * result to the Logentries logger, when one was created, and to the Crashlytics log. Instances
 * implement ILoggerService by delegating to the static methods, and they add Firebase Analytics
 * events and Crashlytics reports. Fabric is started on first use before each Crashlytics call, and
 * the Logentries logger is created once when the class loads.
 */
package com.lannoren.wms.utils;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.inject.Inject;
import com.logentries.logger.AndroidLogger;
import com.lannoren.wms.BuildConfig;
import com.lannoren.wms.WMSApp;
import com.lannoren.wms.domain.ILoggerService;

import io.fabric.sdk.android.Fabric;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Locale;
import java.util.regex.Pattern;

public class Logger implements ILoggerService {

    /**
     * Prefix on every line sent to Logentries and the tag for Crashlytics entries.
     */
    private static final String TAG = "DR_LOGGER";

    private static final int CALL_STACK_INDEX = 5;
    private static final Pattern ANONYMOUS_CLASS = Pattern.compile("(\\$\\d+)+$");
    private static final int MAX_LOG_LENGTH = 4000;


    private static boolean loggerEnabled = true;

    /**
     * Null when AndroidLoggerFactory could not create it; log() then skips Logentries.
     */
    private static AndroidLogger androidLogger = AndroidLoggerFactory.create();

    public static void v(String message, Object... args) {
        prepareLog(Log.VERBOSE, null, message, args);
    }

    public static void d(String message, Object... args) {
        prepareLog(Log.DEBUG, null, message, args);
    }

    public static void i(String message, Object... args) {
        prepareLog(Log.INFO, null, message, args);
    }

    public static void w(String message, Object... args) {
        w(null, message, args);
    }

    public static void w(Throwable t, String message, Object... args) {
        prepareLog(Log.WARN, t, message, args);
    }

    /**
     * Overloads without a throwable pass null, so only the formatted message is logged.
     */
    public static void e(String message, Object... args) {
        e(null, message, args);
    }

    public static void e(Throwable t, String message, Object... args) {
        prepareLog(Log.ERROR, t, message, args);
    }

    /**
     * Needed only by event(), to get the Firebase Analytics instance.
     */
    private Context context;

    @Inject
    public Logger(Context context) {
        this.context = context;
    }

    @Override
    public void verbose(String message, Object... args) {
        v(message, args);
    }

    @Override
    public void debug(String message, Object... args) {
        d(message, args);
    }

    @Override
    public void warn(String message, Object... args) {
        w(message, args);
    }

    @Override
    public void error(String message, Object... args) {
        e(message, args);
    }

    @Override
    public void error(Throwable throwable, String message, Object... args) {
        e(throwable, message, args);
    }

    @Override
    public void event(String eventName, String message) {
        Bundle bundle = new Bundle();
        bundle.putString("message", message);
        FirebaseAnalytics.getInstance(context).logEvent(eventName, bundle);
    }

    @Override
    public void report(String message, String userId, Object data, Throwable t) {
        // Started first so the Crashlytics calls below have Fabric initialized.
        initFabric();
        // data is turned into JSON by the shared Gson, so null fields appear as null; the
        // exception is sent as a separate non-fatal report.
        Crashlytics.log(message + " userId: " + userId + " data: " + GsonUtilities.serialize(data));
        Crashlytics.logException(t);
    }

    private static void prepareLog(int priority, Throwable t, String message, Object... args) {
        if (!isLoggable(priority)) {
            return;
        }

        // An empty message is treated like null, so e(ex, "") logs just the stack trace and d("")
        // logs nothing.
        if (message != null && message.length() == 0) {
            message = null;
        }
        if (message == null) {
            if (t == null) {
                return; // Swallow message if it's null and there's no throwable.
            }
            message = getStackTraceString(t);
        } else {
            // Formatting runs only when arguments are given, so a message with a literal % and no
            // args is logged as written. Example: e(ex, "Load %d failed", 3) gives "Load 3
            // failed", a newline, then the stack trace.
            if (args.length > 0) {
                message = String.format(message, args);
            }
            if (t != null) {
                message += "\n" + getStackTraceString(t);
            }
        }


        // By this point the throwable is already part of message.
        log(priority, TAG, message, t);
    }

    private static boolean isLoggable(int priority) {
        return loggerEnabled;
    }

    private static String getStackTraceString(Throwable t) {
        // Don't replace this with Log.getStackTraceString() - it hides
        // UnknownHostException, which is not what we want.
        StringWriter sw = new StringWriter(256);
        // Writing into a StringWriter captures the full trace, causes included, as text.
        PrintWriter pw = new PrintWriter(sw, false);
        t.printStackTrace(pw);
        pw.flush();
        return sw.toString();
    }

    private static void initFabric() {
        // Checked on each call so repeated logging does not start Fabric twice.
        if (!Fabric.isInitialized()) {
            Fabric.with(WMSApp.getInstance(), new Crashlytics());
        }
    }

    protected static void log(int priority, String tag, String message, Throwable t) {
        if (androidLogger != null) {
            // Logentries gets one line made of the tag, a space and the message, e.g. "DR_LOGGER
            // Load 3 failed".
            androidLogger.log(tag + " " + message);
        }

        initFabric();
        Crashlytics.log(priority, tag, message);
    }

    private static void sendLogToLogentries(int priority, String tag, String message, Throwable t) {
        if (androidLogger == null) {
            return;
        }

        String priorityName;
        switch (priority) {
            case Log.ERROR:
                priorityName = "ERROR";
                break;
            case Log.INFO:
                priorityName = "INFO";
                break;
            case Log.DEBUG:
                priorityName = "DEBUG";
                break;
            case Log.VERBOSE:
                priorityName = "VERBOSE";
                break;
            case Log.WARN:
                priorityName = "WARN";
                break;
            case Log.ASSERT:
                priorityName = "ASSERT";
                break;
            default:
                priorityName = "VERBOSE";
                break;
        }

        Thread currentThread = Thread.currentThread();
        boolean isMainThread = (Looper.getMainLooper().getThread() == currentThread);
        String threadName = isMainThread ?
                "Main" :
                String.format(Locale.getDefault(), "%s(#%d)", currentThread.getName(), currentThread.getId());

        String version = String.format(Locale.getDefault(), "%sb%d", BuildConfig.VERSION_NAME, BuildConfig.VERSION_CODE);
        String logLine = String.format("[%s] %s Version:%s Thread:%s", priorityName, message, version, threadName);

        androidLogger.log(logLine);
    }
}
