package com.lannoren.wms.utils;

import android.content.Context;

/**
 * Helper class for screen visuals and so on.
 */
public class ScreenUtils {
    private Context context;

    public ScreenUtils(Context context) {
        this.context = context;
    }

    /**
     * Get spacing in pixels for corresponding DPI
     *
     * @return Spacing in px
     */
    public int getDpiSpacing(float dpi) {
        // density is the pixels-per-dp factor, e.g. 2.0, so 8 gives 16 px.
        final float scale = context.getResources().getDisplayMetrics().density;
        return getSpacing(scale, dpi);
    }

    /**
     * Get spacing in pixels for corresponding DPI
     *
     * @param dpi     dpi
     * @param context
     * @return Spacing in px
     */
    public static int getDpiSpacing(Context context, float dpi) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return getSpacing(scale, dpi);
    }

    private static int getSpacing(float scale, float dpi) {
        // The cast truncates: 5 * 1.33 = 6.65 gives 6, not 7.
        return (int) (dpi * scale);
    }
}
