/*
 * RecyclerView adapter that shows each string of a list in one text row. Each holder finds its
 * TextView once, and setData writes the string for the bound position.
 */
package com.example.jhuishou.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.jhuishou.R;

import java.util.List;

public class BannerTextAdapter extends RecyclerView.Adapter<BannerTextAdapter.ViewHolder> {
    
    //适配器需要的数据源
    private List<String> textList;
    
    /**
     * Keeps the caller's list itself; later changes show only after the owner calls a notify
     * method.
     */
    public BannerTextAdapter(List<String> textList) {
        this.textList = textList;
    }
    
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_banner, parent, false);
        ViewHolder viewHolder = new ViewHolder(rootView);
        return viewHolder;
    }
    
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.setData(textList.get(position));
    }
    
    @Override
    public int getItemCount() {
        // A null list would throw here, so callers must pass a list, even an empty one.
        return textList.size();
    }
    
    static class ViewHolder extends RecyclerView.ViewHolder {
        
        TextView bannerTxt;
        
        public ViewHolder(View itemView) {
            super(itemView);
            bannerTxt = itemView.findViewById(R.id.item_banner_txt);
        }
        
        /**
         * Rebinding overwrites the text, so a recycled row never shows a stale string.
         */
        public void setData(String data) {
            bannerTxt.setText(data);
        }
    }
}
