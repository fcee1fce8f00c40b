/*
 * Converts dp to whole pixels using the context's display density; e.g. 3dp at density 1.5 gives
 * 4.5 + 0.5 = 5.0, which the cast makes 5.
 */
package com.example.jhuishou.tools;

import android.content.Context;

public class DimensionConvert {
    //dp 转 px，四舍五入
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
