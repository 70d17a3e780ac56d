/*
 * A ViewAnimator that tells its SlideListener the index actually shown after every displayed-child
 * change.
 */
package com.qihoo360.launcher.theme.ic;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewAnimator;

import unnamed.SlideListener;

public class MySlideView2 extends ViewAnimator {
    private SlideListener listener;

    public MySlideView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(SlideListener listener) {
        this.listener = listener;
    }

    @Override
    public void setDisplayedChild(int whichChild) {
        super.setDisplayedChild(whichChild);
        // Reports getDisplayedChild() instead of whichChild, because ViewAnimator wraps
        // out-of-range requests.
        listener.onScreenChanged(this, getDisplayedChild());
    }
}
