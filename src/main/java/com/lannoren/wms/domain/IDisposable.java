package com.lannoren.wms.domain;

/**
 * Interface that represents the need of an object to be disposed.
 */

public interface IDisposable {
    /**
     * Called when the owner no longer needs the object, so it can let go of what it holds.
     */
    void onDispose();
}
