/*
 * Turns text into a Date, either throwing on failure or returning null.
 */
package com.lannoren.wms.ui.date.parser;

import java.text.ParseException;
import java.util.Date;

public interface IDateParser {

    Date parse(String dateString) throws ParseException;

    Date parseSafe(String dateString);
}
