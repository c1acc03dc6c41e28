/*
 * Maps the error code in a server Response to a specific exception that wraps the original
 * exception. The mapping is filled once, from constructor references, when the class loads.
 */
package com.lannoren.wms.data;

import android.support.annotation.Nullable;

import com.google.inject.Inject;
import com.lannoren.wms.data.exceptions.AssignAnotherDriverConflictException;
import com.lannoren.wms.data.exceptions.BdoNumberDuplicateException;
import com.lannoren.wms.data.exceptions.ObsoleteAppVersionException;
import com.lannoren.wms.data.exceptions.UpdateConflictException;
import com.lannoren.wms.data.models.Response;

import java.util.HashMap;
import java.util.Map;

public class CustomApiExceptionProvider {

    private static final Map<String, ThrowableProvider> mapping = new HashMap<>();

    static {
        mapping.put(UpdateConflictException.ERROR_CODE, UpdateConflictException::new);
        mapping.put(AssignAnotherDriverConflictException.ERROR_CODE, AssignAnotherDriverConflictException::new);
        mapping.put(BdoNumberDuplicateException.ERROR_CODE, BdoNumberDuplicateException::new);
        mapping.put(ObsoleteAppVersionException.ERROR_CODE, ObsoleteAppVersionException::new);
    }

    @Inject
    public CustomApiExceptionProvider() {
    }

    @Nullable
    public Throwable provide(Response<?> response, Throwable originalException) {
        try {
            String code = response.getError().getCode();
            ThrowableProvider exceptionProvider = mapping.get(code);
            if (exceptionProvider != null)
                return exceptionProvider.provide(originalException);
            else
                return null;
        } catch (NullPointerException err) {
            return null;
        }
    }

    /**
     * Each mapped exception constructor takes the original throwable, which lets a constructor
     * reference satisfy this interface.
     */
    private interface ThrowableProvider {
        Throwable provide(Throwable error);
    }
}
