/*
 * Shows one flat list of CardListModel rows in a RecyclerView, where each row's own type value
 * decides whether it is drawn as a group title or as a content card with a title and an image. The
 * same type check drives view creation, binding and isPinnedPosition, so group rows are the ones
 * the pinned-header base class treats as pinnable. Content rows pass clicks to the supplied
 * listener with their position and model, while group rows get no click handler.
 */
package com.example.jhuishou.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.jhuishou.R;
import com.example.jhuishou.interfaces.OnRccItemClickListener;
import com.example.jhuishou.model.CardListModel;
import com.example.jhuishou.tools.DoubleClickHelper;
import com.example.jhuishou.tools.WorkManager;
import com.example.jhuishou.view.pinnedheader.PinnedHeaderAdapter;

import java.util.List;

public class CardGroupAdapter extends PinnedHeaderAdapter<RecyclerView.ViewHolder> {
    private List<CardListModel> mDataList;
    /**
     * These values must match what CardListModel.getType() returns: 0 selects the group layout,
     * and any other value falls to the content layout in onCreateViewHolder.
     */
    public static final int VIEW_TYPE_ITEM_GROUP = 0;
    public static final int VIEW_TYPE_ITEM_CONTENT = 1;
    private OnRccItemClickListener<CardListModel> itemClickListener;

    public CardGroupAdapter(List<CardListModel> mDataList,OnRccItemClickListener<CardListModel> itemClickListener) {
        this.itemClickListener = itemClickListener;
        this.mDataList = mDataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM_GROUP) {
            return new TitleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_group, parent, false));
        } else {
            return new ContentHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_content, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == VIEW_TYPE_ITEM_GROUP) {
            ((TitleHolder) holder).mTextTitle.setText(mDataList.get(position).getTitle());
        } else {
            ContentHolder itemContentHolder = (ContentHolder) holder;
            itemContentHolder.mTextTitle.setText(mDataList.get(position).getTitle());
            DoubleClickHelper.click(holder.itemView, view -> {
                // Rechecks the row's type when the click happens, so a row whose type now reads as
                // a group does not reach the listener.
                if(!isPinnedPosition(position)){
                    itemClickListener.itemClick(position, mDataList.get(position));
                }
            });
            // The card image is loaded with the shared Glide options from WorkManager into the
            // content holder's ImageView.
            Glide.with(holder.itemView.getContext()).load(mDataList.get(position).getImg()).apply(WorkManager.getInstance().getGlideOpt()).into(itemContentHolder.mImage);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty here, while the other methods index mDataList directly.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mDataList.get(position).getType();
    }

    @Override
    public boolean isPinnedPosition(int position) {
        return getItemViewType(position) == VIEW_TYPE_ITEM_GROUP;
    }

    static class TitleHolder extends RecyclerView.ViewHolder {
        TextView mTextTitle;

        TitleHolder(View view) {
            super(view);
            this.mTextTitle = view.findViewById(R.id.item_card_group_title);   //初始化分组控件
        }
    }

    static class ContentHolder extends RecyclerView.ViewHolder {
        TextView mTextTitle;
        ImageView mImage;

        ContentHolder(View view) {
            super(view);
            this.mTextTitle = view.findViewById(R.id.item_card_content_title);
            this.mImage = view.findViewById(R.id.item_card_content_img);
        }
    }
}
