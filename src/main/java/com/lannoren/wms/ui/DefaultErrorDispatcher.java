/*
 * Turns a thrown error into a snackbar message with one action button. Three dispatch overloads
 * choose the message text through ErrorMessageBundle. They differ in the request parameters they
 * pass on and whether a caller default replaces the generic text.
 */
package com.lannoren.wms.ui;

import android.content.Context;
import android.view.View;

import com.google.inject.Inject;
import com.google.inject.name.Named;
import com.lannoren.wms.R;
import com.lannoren.wms.data.models.User;
import com.lannoren.wms.domain.ILoggerService;
import com.lannoren.wms.domain.repository.IAuthRepository;
import com.lannoren.wms.ui.views.AlertButton;

public class DefaultErrorDispatcher {

    /**
     * These fields are filled by Guice after the constructor runs, so they are still null inside
     * it.
     */
    @Inject ErrorMessageBundle errorMessageBundle;
    @Inject @Named("Snackbar") IAlertService snackbarDialogService;
    @Inject IAuthRepository authRepository;
    @Inject ILoggerService loggerService;

    private final Context context;

    @Inject
    public DefaultErrorDispatcher(Context context) {
        this.context = context;
    }

    public void dispatch(Throwable throwable, View container) {

        String message = errorMessageBundle.getMessage(throwable);
        snackbarDialogService.showError(container, message, getButton(throwable, null));
    }

    public void dispatch(Throwable throwable, View container, Object requestParams) {

        String message = errorMessageBundle.getMessage(throwable);
        snackbarDialogService.showError(container, message, getButton(throwable, requestParams));
    }

    public void dispatch(Throwable throwable, View container, String defaultMessage) {

        String message = errorMessageBundle.getMessage(throwable, defaultMessage);
        snackbarDialogService.showError(container, message, getButton(throwable, null));
    }

    /**
     * isKnown compares exact classes, so a subclass of a mapped exception gets the mapped message
     * but still the report button.
     */
    private AlertButton getButton(Throwable throwable, Object requestParams) {

        return !errorMessageBundle.isKnown(throwable)
                ? new AlertButton(
                    context.getString(R.string.common_alerts_reportError),
                    v -> {
                        // Reads the user only when the button is tapped, so the login reported is
                        // the one current at that moment, or null when nobody is signed in.
                        User user = authRepository.getUser();
                        String login = user != null ? user.getId() : null;
                        loggerService.report(
                                "ReportError", login, requestParams, throwable);
                    }
                )
                : new AlertButton(context.getString(R.string.common_alerts_ok), v -> {});
    }
}
