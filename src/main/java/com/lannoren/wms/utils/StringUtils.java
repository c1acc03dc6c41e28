package com.lannoren.wms.utils;

import android.content.Context;
import android.os.Build;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.Charset;

/**
 * This is a class that provides some string related utilities.
 */
public class StringUtils {

    /**
     * Test if a string is empty.
     *
     * @param src The source string.
     * @return True if empty false otherwise.
     */
    public static boolean isEmptyOrNull(String src) {
        if (src == null || src.isEmpty()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Get string representation of an object.
     *
     * @param obj The object that will be returned as string representation.
     * @return The String representation of the object.
     */
    public static String toString(Object obj) {
        if (obj == null) {
            return "";
        } else {
            try {
                // Calls obj.toString(), so an exception thrown by an override is caught below.
                return String.valueOf(obj);
            } catch (Exception e) {
                Logger.w("getting Object string representation fail");
                e.printStackTrace();
                return "";
            }
        }
    }

    /**
     * Interface that give a way to produce string.
     */
    public interface StringProducer {
        String produce();
    }

    /**
     * Produces string safely. If the producer throws or produces an empty string, returns default.
     *
     * @param stringProducer The Producer of the string.
     * @param defaultString  The default string to return in case of invalid situation.
     * @return The correct produced string or the default on in case the producing produces exception.
     */
    public static String getStringSafe(StringProducer stringProducer, StringProducer defaultString) {
        // Errors are discarded.
        return getStringSafe(stringProducer, defaultString, (t) -> {
        });
    }

    public interface ErrorConsumer {
        void consume(Throwable t);
    }

    /**
     * Falls back to the default when the result is null, empty, or the producer throws an
     * Exception; Errors are not caught. A default producer that throws is called again from the
     * catch, and that second exception propagates to the caller.
     */
    public static String getStringSafe(StringProducer stringProducer, StringProducer defaultString, ErrorConsumer errorConsumer) {

        try {
            String returnStr = stringProducer.produce();
            if (isEmptyOrNull(returnStr)) {
                return defaultString.produce();
            } else {
                return returnStr;
            }
        } catch (Exception e) {
            errorConsumer.consume(e);
            return defaultString.produce();
        }
    }

    public static String fromBoolean(boolean val) {
        if (val) {
            // Fixed English text, not taken from resources.
            return "Yes";
        } else {
            return "No";
        }
    }

    public static void copyTextToClipboard(Context context, String label, String text) {
        int sdk = Build.VERSION.SDK_INT;
        // Below API 11, only the text ClipboardManager exists, and the label is not used there.
        if (sdk < Build.VERSION_CODES.HONEYCOMB) {
            android.text.ClipboardManager clipboard = (android.text.ClipboardManager) context
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(text);
        } else {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            android.content.ClipData clip = android.content.ClipData.newPlainText(label, text);
            clipboard.setPrimaryClip(clip);
        }
    }


    public static String escapeNull(String s) {
        if (s == null) {
            return "";
        }
        return s;
    }

    private static final Charset UTF8_CHARSET = Charset.forName("UTF-8");

    public static String fromBytes(byte[] bytes) {
        String validUtf8 = "";
        if (bytes != null)
            try {
                // Malformed UTF-8 is replaced with U+FFFD rather than thrown. A null array gives
                // "".
                validUtf8 = new String(bytes, UTF8_CHARSET);
            } catch (Exception e) {
                Logger.w("UTF8_CHARSET convert fail");
                e.printStackTrace();
            }
        return validUtf8;
    }

    public static String fromDouble(Double aDouble, int digitsAfterDot) {
        // A null gives "0.00". Otherwise the value is rounded half up to digitsAfterDot decimals,
        // e.g. 2.5 with 2 digits gives "2.50".
        String result = "0.00";
        if (aDouble != null)
            result = (aDouble.isNaN() || aDouble.isInfinite()) ? aDouble.toString()
                    : new BigDecimal(aDouble.toString()).setScale(digitsAfterDot, RoundingMode.HALF_UP).toPlainString();
        return result;
    }

    public static String fromFloat(Float aFloat, int digitsAfterDot) {
        // A null gives "0.00". Otherwise the value is rounded half up to digitsAfterDot decimals,
        // e.g. 2.5f with 2 digits gives "2.50".
        String result = "0.00";
        if (aFloat != null)
            result = (aFloat.isNaN() || aFloat.isInfinite()) ? aFloat.toString()
                    : new BigDecimal(aFloat.toString()).setScale(digitsAfterDot, RoundingMode.HALF_UP).toPlainString();
        return result;
    }
}
