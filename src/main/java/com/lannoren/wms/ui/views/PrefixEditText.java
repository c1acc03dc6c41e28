/*
 * An EditText that draws a fixed prefix string in the hint colour before the typed text. onMeasure
 * measures the prefix width plus one space and adds it to the left compound padding, so typed text
 * starts after the prefix. onDraw then paints the prefix in that gap, using the unshifted padding
 * as its x position.
 */
package com.lannoren.wms.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextPaint;
import android.util.AttributeSet;

public class PrefixEditText extends AppCompatEditText {
    private static final String SUPER_STATE_KEY = "filterInputVisible";
    private static final String PREFIX_TEXT_KEY = "prefixText";

    private final Rect prefixRect = new Rect();
    private String prefix = "";

    private final Paint prefixPaint;

    public PrefixEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Copies the text paint so the prefix shares its font and size, then recolours only the
        // copy.
        prefixPaint = new Paint(getPaint());
        prefixPaint.setColor(getHintTextColors().getDefaultColor());
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
        invalidate();
    }

    @Override
    public int getCompoundPaddingLeft() {
        return super.getCompoundPaddingLeft() + prefixRect.width();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // The superclass state and the prefix travel together in one Bundle, which
        // onRestoreInstanceState unpacks using the same keys.
        Bundle bundle = new Bundle();
        bundle.putParcelable(SUPER_STATE_KEY, super.onSaveInstanceState());
        bundle.putString(PREFIX_TEXT_KEY, prefix);
        return bundle;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            setPrefix(bundle.getString(PREFIX_TEXT_KEY));
            state = bundle.getParcelable(SUPER_STATE_KEY);
        }
        super.onRestoreInstanceState(state);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        TextPaint textPaint = getPaint();
        textPaint.getTextBounds(prefix, 0, prefix.length(), prefixRect);
        // Adds the width of one space as a gap. For example, glyph bounds 30 px wide plus an 8 px
        // space give 38 px of extra padding. This must run before super.onMeasure, which reads
        // getCompoundPaddingLeft.
        prefixRect.right += getPaint().measureText(" ");
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawText(prefix, super.getCompoundPaddingLeft(), getBaseline(), prefixPaint);
    }
}
