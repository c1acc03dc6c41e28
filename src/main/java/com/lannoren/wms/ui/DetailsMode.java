/*
 * Selects which form the delivery details editor is opened in.
 */
package com.lannoren.wms.ui;

public enum DetailsMode {
    Default,
    EditAddress
}
