/*
 * A TextView subclass that adds no behaviour, kept so layouts can inflate it.
 */
package com.qihoo360.launcher.theme.ic;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class ScreenIndicator extends TextView {
    public ScreenIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
