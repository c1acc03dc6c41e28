/*
 * Turns a date into display text; each implementation picks the pattern.
 */
package com.lannoren.wms.ui.date.formatter;

import java.util.Date;

public interface IDateFormatter {

    String format(Date date);
}
