/*
 * Lets a screen handle back presses through its own boolean hook.
 */
package com.lannoren.wms.ui;

public interface ICustomizableBackListener {
    boolean onCustomizedBackPressed();
}
