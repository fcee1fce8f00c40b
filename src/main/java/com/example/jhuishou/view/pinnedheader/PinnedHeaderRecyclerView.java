/*
 * The RecyclerView of the Card tab's grouped list (card_group_rccView); the pinned group header
 * is drawn by PinnedHeaderItemDecoration.
 */
package com.example.jhuishou.view.pinnedheader;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class PinnedHeaderRecyclerView extends RecyclerView {

    public PinnedHeaderRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
