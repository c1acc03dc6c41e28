/*
 * A RelativeLayout holding the loading indicator from R.layout.view_loading, shown and hidden by
 * switching its own visibility.
 */
package com.lannoren.wms.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.lannoren.wms.R;
import com.lannoren.wms.utils.InjectorHelper;

public class ProgressView extends RelativeLayout {

    public ProgressView(Context context) {
        super(context);
        init();
        // Only the code-only constructor calls onFinishInflate, which here does nothing beyond the
        // superclass.
        onFinishInflate();
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @BindView(R.id.pbLoading)
    ProgressBar pbLoading;


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @SuppressWarnings("ConstantConditions")
    private void init() {
        inflate(getContext(), R.layout.view_loading, this);

        // In the layout editor preview, view binding is skipped, but the layout is still inflated
        // so it renders.
        if (isInEditMode()) return;
        InjectorHelper.injectViews(this);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        // GONE also removes the view from layout, not just from sight.
        setVisibility(GONE);
    }
}
