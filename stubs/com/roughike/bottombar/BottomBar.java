// Stand-in for com.roughike:bottom-bar's BottomBar: a LinearLayout whose child views are the tabs.
package com.roughike.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Uses its inflated child views as tabs and marks the chosen one with setSelected. The library
 * builds its tabs from an XML resource instead and can also report reselection.
 */
public class BottomBar extends LinearLayout {
    private OnTabSelectListener listener;
    private View selected;

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (selected == null && getChildCount() > 0) select(getChildAt(0));
    }

    /** Reports the selected tab at once, then every tab that becomes selected by a tap. */
    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View tab) {
                    if (tab != selected) {
                        select(tab);
                        report();
                    }
                }
            });
        }
        if (selected == null && getChildCount() > 0) select(getChildAt(0));
        report();
    }

    private void select(View tab) {
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setSelected(getChildAt(i) == tab);
        selected = tab;
    }

    private void report() {
        if (listener != null && selected != null) listener.onTabSelected(selected.getId());
    }
}
