/*
 * The ViewPager that holds MainActivity's four tabs (fragment_pager in activity_main).
 */
package com.example.jhuishou.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class MyViewPager extends ViewPager {

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
