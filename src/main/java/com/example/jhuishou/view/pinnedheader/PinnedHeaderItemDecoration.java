/*
 * Draws the header of the group the list is in on top of a RecyclerView whose adapter is a
 * PinnedHeaderAdapter. The header is the nearest pinned position at or above the first visible
 * row; when the next group's header reaches it, it is pushed up. getPinnedHeaderPosition reads
 * that position from the list as it is now, -1 when there is none.
 */
package com.example.jhuishou.view.pinnedheader;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class PinnedHeaderItemDecoration extends RecyclerView.ItemDecoration {

    private RecyclerView mRecyclerView;
    private RecyclerView.ViewHolder mHeaderHolder;
    private int mHeaderViewType = -1;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        mRecyclerView = parent;
        super.getItemOffsets(outRect, view, parent, state);
    }

    //当前吸顶的分组位置，没有时为 -1
    public int getPinnedHeaderPosition() {
        if (mRecyclerView == null) {
            return -1;
        }
        return findPinnedPosition(mRecyclerView);
    }

    private int findPinnedPosition(RecyclerView parent) {
        if (!(parent.getAdapter() instanceof PinnedHeaderAdapter) || parent.getChildCount() == 0) {
            return -1;
        }
        PinnedHeaderAdapter<?> adapter = (PinnedHeaderAdapter<?>) parent.getAdapter();
        int first = parent.getChildAdapterPosition(parent.getChildAt(0));
        for (int i = first; i >= 0; i--) {
            if (adapter.isPinnedPosition(i)) {
                return i;
            }
        }
        return -1;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        mRecyclerView = parent;
        int position = findPinnedPosition(parent);
        if (position == -1) {
            return;
        }
        PinnedHeaderAdapter<RecyclerView.ViewHolder> adapter = (PinnedHeaderAdapter<RecyclerView.ViewHolder>) parent.getAdapter();
        // One holder is kept and rebound for the current group; a new one only when the type changes.
        int viewType = adapter.getItemViewType(position);
        if (mHeaderHolder == null || mHeaderViewType != viewType) {
            mHeaderHolder = adapter.onCreateViewHolder(parent, viewType);
            mHeaderViewType = viewType;
        }
        adapter.onBindViewHolder(mHeaderHolder, position);

        View header = mHeaderHolder.itemView;
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        ViewGroup.LayoutParams lp = header.getLayoutParams();
        int heightSpec = lp != null && lp.height > 0
                ? View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        header.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightSpec);
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());

        // 下一个分组头顶上来时，把当前分组头往上推
        int offset = 0;
        int headerHeight = header.getMeasuredHeight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int childPosition = parent.getChildAdapterPosition(child);
            if (childPosition > position && adapter.isPinnedPosition(childPosition)) {
                int top = child.getTop() - parent.getPaddingTop();
                if (top < headerHeight) {
                    offset = top - headerHeight;
                }
                break;
            }
        }

        c.save();
        c.translate(parent.getPaddingLeft(), parent.getPaddingTop() + offset);
        header.draw(c);
        c.restore();
    }
}
