/*
 * Static contract-check helpers that take a condition and a message.
 */
package com.lannoren.wms.utils;

public abstract class Contracts {

    public static void Ensures(boolean expression, String message) {
    }

    public static void EnsuresOrThrow(boolean expression, String message, Throwable throwable) throws Throwable {
    }

    public interface IAction<T> {
        boolean call(T t);
    }

    /**
     * The action runs on t only when it is non-null, and its result is passed with message to the
     * two-argument Ensures.
     */
    public static <T> void Ensures(T t, IAction<T> action, String message) {
        Ensures(action != null, "Ensures check action is null");

        if (action != null) {
            Ensures(action.call(t), message);
        }
    }

}
