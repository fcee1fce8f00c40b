/*
 * Binds card search results to rows showing the class name, the card value text and a product
 * image loaded through Glide with the shared WorkManager options. Each tap passes the row's
 * position and result item to the listener supplied at construction; the list reference is kept as
 * given, with no method here to replace it.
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
import com.example.jhuishou.model.json.CardSearchModel;
import com.example.jhuishou.tools.DoubleClickHelper;
import com.example.jhuishou.tools.WorkManager;

import java.util.List;

public class SearchListAdapter extends RecyclerView.Adapter<SearchListAdapter.ViewHolder> {
    private List<CardSearchModel.ListBean> mData;
    private OnRccItemClickListener<CardSearchModel.ListBean> itemClickListener;

    public SearchListAdapter(List<CardSearchModel.ListBean> mData,OnRccItemClickListener<CardSearchModel.ListBean> itemClickListener) {
        this.mData = mData;
        this.itemClickListener=itemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CardSearchModel.ListBean item=mData.get(position);
        holder.item_search_card_title.setText(item.getClassName());
        // The value text is taken as-is from getCard_value_g, with no formatting in this adapter.
        holder.item_search_card_value.setText(item.getCard_value_g());
        Glide.with(holder.itemView.getContext()).load(item.getImg_url()).apply(WorkManager.getInstance().getGlideOpt()).into(holder.item_search_img);

        // Set on each bind, so the captured position and item match the row most recently bound to
        // this holder.
        DoubleClickHelper.click(holder.itemView, view -> {
            itemClickListener.itemClick(position,item);
        });
    }

    @Override
    public int getItemCount() {
        // The list must be non-null here, since its size is read directly.
        return mData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView item_search_card_title;
        TextView item_search_card_value;
        ImageView item_search_img;

        public ViewHolder(View view) {
            super(view);
            item_search_card_title = view.findViewById(R.id.item_search_card_title);
            item_search_card_value = view.findViewById(R.id.item_search_card_value);
            item_search_img = view.findViewById(R.id.item_search_img);
        }
    }
}
