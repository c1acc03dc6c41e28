/*
 * Maps exception types to localized user messages. Each public method rebuilds the class-to-string
 * table from the context's resources and looks the throwable up in it. isKnown needs an exact
 * class match. The getMessage overloads accept subclasses and fall back to a generic or
 * caller-supplied string.
 */
package com.lannoren.wms.ui;

import android.content.Context;
import android.support.annotation.NonNull;

import com.google.inject.Inject;
import com.lannoren.wms.R;
import com.lannoren.wms.data.exceptions.AddressNotFoundException;
import com.lannoren.wms.data.exceptions.AssignAnotherDriverConflictException;
import com.lannoren.wms.data.exceptions.AuthorizationException;
import com.lannoren.wms.data.exceptions.BdoNumberDuplicateException;
import com.lannoren.wms.data.exceptions.CameraNotAvailableException;
import com.lannoren.wms.data.exceptions.ClientPhoneNotFoundException;
import com.lannoren.wms.data.exceptions.DeliveryOrderNotFound;
import com.lannoren.wms.data.exceptions.FileCreationException;
import com.lannoren.wms.data.exceptions.GetPhotoException;
import com.lannoren.wms.data.exceptions.InternalServerErrorException;
import com.lannoren.wms.data.exceptions.LoginFailedException;
import com.lannoren.wms.data.exceptions.LoginUnknownException;
import com.lannoren.wms.data.exceptions.LoginValidationException;
import com.lannoren.wms.data.exceptions.NotAvailableServerException;
import com.lannoren.wms.data.exceptions.UpdateConflictException;
import com.lannoren.wms.data.exceptions.ValidationFieldsException;

import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

public class ErrorMessageBundle {

    final Context context;

    @Inject
    public ErrorMessageBundle(Context context) {
        this.context = context;
    }

    /**
     * Looks up getClass() exactly, so a subclass of a mapped type counts as unknown here even
     * though getMessage finds a message for it.
     */
    public boolean isKnown(Throwable throwable) {
        return getExceptions(context).containsKey(throwable.getClass());
    }

    /**
     * Starts from the generic message and takes the first entry whose class accepts the throwable
     * through isInstance. If more than one entry matches, HashMap iteration order decides which
     * message wins.
     */
    public String getMessage(Throwable throwable) {
        String msg = context.getString(R.string.exception_message_generic);
        for (Map.Entry<Class<? extends Throwable>, String> exception : getExceptions(context).entrySet()) {
            if (exception.getKey().isInstance(throwable)) {
                msg = exception.getValue();
                break;
            }
        }

        return msg;
    }

    /**
     * Same scan as the one-argument overload, but when no entry matches it returns the caller's
     * default instead of the generic resource string.
     */
    public String getMessage(Throwable throwable, @NonNull String defaultMessage) {

        for (Map.Entry<Class<? extends Throwable>, String> exception : getExceptions(context).entrySet()) {
            if (exception.getKey().isInstance(throwable)) {
                return exception.getValue();
            }
        }

        return defaultMessage;
    }

    /**
     * Builds a new map on every call, resolving each string from the context at that moment. The
     * lookups therefore follow the context's current resources, at the cost of rebuilding the map
     * per lookup.
     */
    private static Map<Class<? extends Throwable>, String> getExceptions(Context context) {

        Map<Class<? extends Throwable>, String> exceptions = new HashMap<>();

        exceptions.put(
                UpdateConflictException.class,
                context.getString(R.string.exception_message_UpdateConflictException)
        );

        exceptions.put(
                AssignAnotherDriverConflictException.class,
                context.getString(R.string.exception_message_AssignAnotherDriverException)
        );

        exceptions.put(
                LoginFailedException.class,
                context.getString(R.string.exception_message_LoginFailedException)
        );

        exceptions.put(
                LoginValidationException.class,
                context.getString(R.string.exception_message_LoginValidationException)
        );

        exceptions.put(
                ValidationFieldsException.class,
                context.getString(R.string.exception_message_ValidationFieldsException)
        );

        exceptions.put(
                CameraNotAvailableException.class,
                context.getString(R.string.exception_message_CameraNotAvailableException)
        );

        exceptions.put(
                FileCreationException.class,
                context.getString(R.string.exception_message_FileCreationException)
        );

        exceptions.put(
                DeliveryOrderNotFound.class,
                context.getString(R.string.exception_message_OrderNotFoundException)
        );

        exceptions.put(
                GetPhotoException.class,
                context.getString(R.string.exception_message_GetPhotoException)
        );

        exceptions.put(
                InternalServerErrorException.class,
                context.getString(R.string.exception_message_InternalServerErrorException)
        );

        exceptions.put(
                NotAvailableServerException.class,
                context.getString(R.string.exception_message_NotAvailableServerException)
        );

        exceptions.put(
                ClientPhoneNotFoundException.class,
                context.getString(R.string.exception_message_ClientPhoneNotFoundException)
        );

        exceptions.put(
                AddressNotFoundException.class,
                context.getString(R.string.exception_message_AddressNotFoundException)
        );

        // The platform's unknown-host error is mapped to the no-internet message resource.
        exceptions.put(
                UnknownHostException.class,
                context.getString(R.string.exception_message_NoInternetException)
        );

        exceptions.put(
                LoginUnknownException.class,
                context.getString(R.string.exception_message_LoginUnknownException)
        );

        // Authorization failures reuse the login validation message rather than a string of their
        // own.
        exceptions.put(
                AuthorizationException.class,
                context.getString(R.string.exception_message_LoginValidationException)
        );

        // Putting the same class a second time replaces the earlier value, so the map still holds
        // one entry per class.
        exceptions.put(
                LoginValidationException.class,
                context.getString(R.string.exception_message_LoginValidationException)
        );

        // The map is returned without caching, so callers must not rely on getting the same
        // instance back.
        exceptions.put(
                BdoNumberDuplicateException.class,
                context.getString(R.string.exception_message_BdoNumberDuplicateException)
        );

        return exceptions;
    }
}
