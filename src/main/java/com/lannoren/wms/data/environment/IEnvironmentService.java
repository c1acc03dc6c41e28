/*
 * Contract for reading the active Environment and overriding it per user.
 */
package com.lannoren.wms.data.environment;

public interface IEnvironmentService  {
    Environment getEnvironment();

    boolean isUserEnvironmentAllowed();

    void setUserEnvironment(Environment environment);
}
