/*
 * Adapter for PinnedHeaderItemDecoration: says which positions are group headers, the rows that
 * get pinned on top of the list while their group is scrolled through.
 */
package com.example.jhuishou.view.pinnedheader;

import androidx.recyclerview.widget.RecyclerView;

public abstract class PinnedHeaderAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    //该位置是否为分组头
    public abstract boolean isPinnedPosition(int position);
}
