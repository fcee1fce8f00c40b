/*
 * Shows one page of a paged set of card categories. It takes the full list plus a page index and
 * size, and maps local position p to list index p + pageIndex * pageSize. Each cell shows the name
 * and an image loaded with Glide using the shared options from WorkManager. Clicks report the list
 * index and the item, not the local position.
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
import com.example.jhuishou.model.json.HomeDateModel;
import com.example.jhuishou.tools.WorkManager;

import java.util.List;

public class BannerAdapter extends RecyclerView.Adapter<BannerAdapter.ViewHolder> {
    
    //适配器需要的数据源
    private List<HomeDateModel.CardClassBean.DataBean> mDataList;
    private OnRccItemClickListener<HomeDateModel.CardClassBean.DataBean> itemClickListener;
    private int pageSize;
    private int pageIndex;
    
    public BannerAdapter(List<HomeDateModel.CardClassBean.DataBean> mDataList, int pageIndex, int pageSize, OnRccItemClickListener<HomeDateModel.CardClassBean.DataBean> itemClickListener) {
        this.mDataList = mDataList;
        this.pageSize = pageSize;
        this.pageIndex = pageIndex;
        this.itemClickListener = itemClickListener;
    }
    
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner, parent, false);
        ViewHolder viewHolder = new ViewHolder(rootView);
        // Set once per holder; getAdapterPosition is read at click time, so a recycled holder
        // reports its current row. With pageIndex 1, pageSize 8 and position 2, the item at index
        // 10 is reported.
        viewHolder.bannerView.setOnClickListener(v -> {
            int tempPosition = viewHolder.getAdapterPosition();
            HomeDateModel.CardClassBean.DataBean data = mDataList.get(tempPosition + (pageIndex * pageSize));
            itemClickListener.itemClick(tempPosition + (pageIndex * pageSize), data);
        });
        return viewHolder;
    }
    
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Uses the same offset as the click handler, so the bound item and the clicked item always
        // match.
        holder.setData(mDataList.get(position + (pageIndex * pageSize)));
    }
    
    @Override
    public int getItemCount() {
        // Full pages return pageSize and the last page returns the remainder. With 19 items and
        // size 8, pages 0 and 1 give 8, and page 2 gives 19 - 16 = 3. With exactly 16 items, page
        // 1 takes the else branch and still gives 8.
        return mDataList.size() > ((pageIndex + 1) * pageSize) ? pageSize : mDataList.size() - (pageIndex * pageSize);
    }
    
    static class ViewHolder extends RecyclerView.ViewHolder {
        
        View bannerView;
        TextView bannerTxt;
        ImageView bannerImg;
        
        public ViewHolder(View itemView) {
            super(itemView);
            bannerView = itemView;
            bannerImg = itemView.findViewById(R.id.item_banner_img);
            bannerTxt = itemView.findViewById(R.id.item_banner_txt);
        }
        
        /**
         * Glide is keyed to the row view's context, and loading into the same ImageView replaces
         * an earlier request for a recycled cell.
         */
        public void setData(HomeDateModel.CardClassBean.DataBean data) {
            bannerTxt.setText(data.getNav_name());
            Glide.with(itemView.getContext()).load(data.getImg_url()).apply(WorkManager.getInstance().getGlideOpt()).into(bannerImg);
        }
    }
}
