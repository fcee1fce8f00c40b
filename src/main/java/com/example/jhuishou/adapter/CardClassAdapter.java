/*
 * Category tab list where one CheckBox row is checked. selectPosition holds the chosen index,
 * binding checks the row whose position matches, and a click reads its position from the view tag.
 * Choosing a row calls moveTo on the scrollToListener, unless isScroll is false, and then redraws
 * every row so the old one unchecks.
 */
package com.example.jhuishou.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.example.jhuishou.R;
import com.example.jhuishou.interfaces.scrollToListener;
import com.example.jhuishou.model.CardListModel;

import java.util.List;

public class CardClassAdapter extends RecyclerView.Adapter<CardClassAdapter.ViewHolder> {
    
    //适配器需要的数据源
    private List<CardListModel> mData;
    private scrollToListener scrollToListener;
    /**
     * Starts at 0, so the first category shows as checked before any tap.
     */
    private int selectPosition = 0;
    
    public CardClassAdapter(List<CardListModel> mData, scrollToListener scrollToListener) {
        this.mData = mData;
        this.scrollToListener = scrollToListener;
    }
    
    public void setSelectPosition(int selectPosition) {
        setSelectPosition(selectPosition, true);
    }
    
    /**
     * With isScroll false, the checked row changes without calling moveTo on the listener.
     */
    public void setSelectPosition(int selectPosition, boolean isScroll) {
        this.selectPosition = selectPosition;
        if (isScroll) {
            this.scrollToListener.moveTo(selectPosition);
        }
        // A full redraw is needed because both the old and the new checked rows must update.
        notifyDataSetChanged();
    }
    
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_class, parent, false);
        ViewHolder viewHolder = new ViewHolder(rootView);
        // Set once per holder, and it reads the tag instead of a captured position, because each
        // bind rewrites the tag with the current position.
        viewHolder.item_card_class_title.setOnClickListener(v -> {
            setSelectPosition((int) v.getTag());
        });
        return viewHolder;
    }
    
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CardListModel data = mData.get(position);
        holder.item_card_class_title.setText(data.getTitle());
        holder.item_card_class_title.setTag(position);
        // Set on every bind, so a recycled CheckBox never keeps a stale check.
        holder.item_card_class_title.setChecked(position == selectPosition);
    }
    
    @Override
    public int getItemCount() {
        return mData.size();
    }
    
    static class ViewHolder extends RecyclerView.ViewHolder {
        
        CheckBox item_card_class_title;
        
        public ViewHolder(View itemView) {
            super(itemView);
            item_card_class_title = itemView.findViewById(R.id.item_card_class_title);
        }
    }
}
