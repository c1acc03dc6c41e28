/*
 * A ScrollView whose own touch handler never consumes events, so dragging on it does not scroll it
 * through this handler.
 */
package com.lannoren.wms.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class SkipTouchScrollView extends ScrollView {

    public SkipTouchScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
