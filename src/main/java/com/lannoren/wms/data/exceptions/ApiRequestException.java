/*
 * Failed API call carrying an integer code and optional per-field error lists, which
 * getDetailsMessage folds into one text. The lists are keyed by field name.
 */
package com.lannoren.wms.data.exceptions;

import android.support.annotation.Nullable;

import com.lannoren.wms.utils.ListUtils;
import com.lannoren.wms.utils.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApiRequestException extends Exception {
    private final int code;
    private Map<String, List<String>> modelState;

    public ApiRequestException(String message, int code, @Nullable  Map<String, List<String>> modelState) {
        super(message);
        this.code = code;
        this.modelState = modelState;
    }

    public ApiRequestException(String message, int code) {
        // Passes an empty map instead of null, so modelState is non-null and getDetailsMessage
        // returns just the message.
        this(message, code, new HashMap<>());
    }

    public int code() {
        return code;
    }

    @Nullable
    public Map<String, List<String>> modelState() {
        return modelState;
    }

    /**
     * Returns the message, a newline, then each field's errors joined by ListUtils.join with
     * newlines, in the map's iteration order. An empty map gives just getMessage(). A null map
     * logs a warning and then returns getMessage().
     */
    public String getDetailsMessage() {
        String listErrors = "";
        if (modelState() != null) {
            for (Map.Entry<String, List<String>> entry : modelState().entrySet()) {
                String fieldErrors = ListUtils.join(entry.getValue(),"\n");
                // The first field's errors start the text with no leading newline; each later
                // field's errors follow after a newline.
                listErrors = listErrors.isEmpty() ? fieldErrors : listErrors + "\n" + fieldErrors;
            }
            if (!listErrors.isEmpty()) {
                return String.format("%s\n%s", getMessage(), listErrors);
            } else {
                return getMessage();
            }
        } else {
            Logger.w("modelState is NULL");
        }


        return getMessage();
    }
}
