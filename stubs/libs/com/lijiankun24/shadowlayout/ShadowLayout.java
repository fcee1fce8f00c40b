/*
 * Stand-in for ShadowLayout (com.lijiankun24.shadowlayout, not served by any registry): the app
 * only uses it as the root container of item_search, so it is a plain FrameLayout (no shadow is
 * drawn and no custom attributes are read).
 */
package com.lijiankun24.shadowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {
    public ShadowLayout(Context context) {
        super(context);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
