/*
 * RecyclerView adapter for card sub-categories. Each row shows the class name and an image that
 * Glide loads with the shared options from WorkManager. A tap passes the row's position and model
 * to the supplied listener through DoubleClickHelper. The list is held by reference, and the
 * adapter never changes it.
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
import com.example.jhuishou.model.json.CardChildModel;
import com.example.jhuishou.tools.DoubleClickHelper;
import com.example.jhuishou.tools.WorkManager;

import java.util.List;

public class CardClassCheckAdapter extends RecyclerView.Adapter<CardClassCheckAdapter.ViewHolder> {
    
    //适配器需要的数据源
    private List<CardChildModel> dataList;
    private OnRccItemClickListener<CardChildModel> onRccItemClickListener;
    
    public CardClassCheckAdapter(List<CardChildModel> dataList, OnRccItemClickListener<CardChildModel> onRccItemClickListener) {
        this.dataList = dataList;
        this.onRccItemClickListener = onRccItemClickListener;
    }
    
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_class_check, parent, false);
        ViewHolder viewHolder = new ViewHolder(rootView);
        return viewHolder;
    }
    
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CardChildModel model = dataList.get(position);
        holder.item_card_class_title.setText(model.getClassName());
        // Loading into the same ImageView replaces any earlier Glide request, so a recycled row
        // does not show the previous image once this load completes.
        Glide.with(holder.itemView.getContext()).load(model.getImg_url()).apply(WorkManager.getInstance().getGlideOpt()).into(holder.item_card_class_img);
        // Registered again on each bind, capturing that bind's position and model. If the list
        // changes without a rebind, a tap still reports the values from the last bind.
        DoubleClickHelper.click(holder.itemView, view -> {
            onRccItemClickListener.itemClick(position, model);
        });
    }
    
    @Override
    public int getItemCount() {
        // A null list would throw here, so the adapter needs a list, even an empty one.
        return dataList.size();
    }
    
    /**
     * As an inner class, each holder keeps a reference to the adapter instance. It only looks up
     * the title and image views once per inflated row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        
        TextView item_card_class_title;
        ImageView item_card_class_img;
        
        public ViewHolder(View itemView) {
            super(itemView);
            item_card_class_img = itemView.findViewById(R.id.item_card_class_img);
            item_card_class_title = itemView.findViewById(R.id.item_card_class_title);
        }
    }
}
