/*
 * Picks the Environment the app uses. A user choice saved in preferences under userEnvironment
 * wins when it is allowed and can be read; otherwise BuildConfig.Environment is used.
 * isUserEnvironmentAllowed returns false, so getEnvironment always returns the build value and
 * setUserEnvironment only logs a warning. The preference path runs only if that method returns
 * true.
 */
package com.lannoren.wms.data.environment;

import com.google.inject.Inject;
import com.lannoren.wms.BuildConfig;
import com.lannoren.wms.domain.ILoggerService;
import com.lannoren.wms.domain.IPreferenceService;

public class EnvironmentService implements IEnvironmentService {
    private static final String USER_ENVIRONMENT_KEY = "userEnvironment";

    private final IPreferenceService preferenceService;
    private final ILoggerService loggerService;

    @Inject
    public EnvironmentService(IPreferenceService preferenceService, ILoggerService loggerService) {
        this.preferenceService = preferenceService;
        this.loggerService = loggerService;
    }

    @Override
    public Environment getEnvironment() {
        if (isUserEnvironmentAllowed()) {
            Environment userEnvironment = getUserEnvironment();

            if (userEnvironment != null) {
                return userEnvironment;
            }
        }

        return getBuildEnvironment();
    }

    @Override
    public boolean isUserEnvironmentAllowed() {
        return false;
    }

    @Override
    public void setUserEnvironment(Environment environment) {
        if (isUserEnvironmentAllowed()) {
            // Stores the id rather than the enum name, because getUserEnvironment reads it back
            // through Environment.withId.
            preferenceService.saveString(USER_ENVIRONMENT_KEY, environment.getId());
        } else {
            loggerService.warn("Failed to set user environment. Not allowed in this build.");
        }
    }

    private Environment getBuildEnvironment() {
        return BuildConfig.Environment;
    }

    /**
     * A missing key, or a stored id that matches no Environment, gives null, and getEnvironment
     * then falls back to the build environment.
     */
    private Environment getUserEnvironment() {
        return Environment.withId(preferenceService.getString(USER_ENVIRONMENT_KEY));
    }
}
