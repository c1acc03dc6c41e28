package com.lannoren.wms.domain;

/**
 Logger service interface.
 */
public interface ILoggerService {
    void verbose(String tag, Object... message);

    void debug(String tag, Object... message);

    /**
     * This overload takes the throwable first, so an exception is logged alongside the message
     * parts.
     */
    void error(Throwable throwable, String tag, Object... message);

    void error(String tag, Object... message);

    void warn(String tag, Object... message);

    void event(String tag, String category);

    void report(String tag, String message, Object contextData, Throwable throwable);
}
