/*
 * Classifies a colour as dark from a weighted sum of red, green and blue; alpha is ignored.
 */
package com.lannoren.wms.utils;

import android.graphics.Color;
import android.support.annotation.ColorInt;

public class ColorUtils {

    public static boolean isColorDark(@ColorInt int color){
        // White gives 0, black gives 1, and pure red gives 0.701, which counts as dark.
        double darkness = 1-(0.299* Color.red(color) + 0.587* Color.green(color) + 0.114* Color.blue(color))/255;
        return darkness >= 0.5;
    }
}
