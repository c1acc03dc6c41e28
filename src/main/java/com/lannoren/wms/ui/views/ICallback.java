/*
 * Declares a single action that takes no arguments and returns nothing.
 */
package com.lannoren.wms.ui.views;

public interface ICallback {
    void call();
}
