/*
 * Base for suggestion rows that supply a main and secondary text.
 */
package com.lannoren.wms.ui.placepicker;

public abstract class AutoCompleteItem {
    public abstract CharSequence getText1();

    public abstract CharSequence getText2();
}
