/*
 * Logging contract with levelled messages that take extra arguments, plus named events and reports
 * that carry a user id, context data and a throwable.
 */
package com.lannoren.wms.domain;

/**
 Logger service interface.
 */
public interface ILoggerService {
    void verbose(String message, Object... args);

    void debug(String message, Object... args);

    void error(Throwable throwable, String message, Object... args);

    void error(String message, Object... args);

    void warn(String message, Object... args);

    void event(String eventName, String message);

    void report(String message, String userId, Object contextData, Throwable throwable);
}
