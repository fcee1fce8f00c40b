/*
 * Binds a list of CardValueCheckModel entries to rows showing a face value, a recycling price and
 * a maintenance marker, and hands each tapped row's position and model to the listener. The text
 * shown depends on the card value, and the marker depends on the status string.
 */
package com.example.jhuishou.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.jhuishou.R;
import com.example.jhuishou.interfaces.OnRccItemClickListener;
import com.example.jhuishou.model.json.CardValueCheckModel;
import com.example.jhuishou.tools.DoubleClickHelper;

import java.util.List;

public class CardValueCheckAdapter extends RecyclerView.Adapter<CardValueCheckAdapter.ViewHolder> {
    private List<CardValueCheckModel> dataList;
    private OnRccItemClickListener<CardValueCheckModel> onRccItemClickListener;

    public CardValueCheckAdapter(List<CardValueCheckModel> dataList, OnRccItemClickListener<CardValueCheckModel> onRccItemClickListener) {
        this.dataList = dataList;
        this.onRccItemClickListener = onRccItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_value_check, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CardValueCheckModel item = dataList.get(position);
        // A card value of "0" is drawn as the fixed custom face value label with an empty price
        // instead of the model's text; the string comparison also yields false for a null value.
        if ("0".equals(item.getCard_value())) {
            holder.item_card_value.setText("自定义面值");
            // The price is cleared explicitly because holders are reused and would otherwise keep
            // the previous row's price.
            holder.item_card_recycling_price.setText("");
        } else {
            holder.item_card_value.setText(item.getCard_value_zh());
            holder.item_card_recycling_price.setText(item.getRecycling_price());
        }
        // Only status "2" shows the maintenance image; both branches set visibility so a reused
        // holder never keeps a stale marker.
        if("2".equals(item.getStatus())){
            holder.img_maintenance.setVisibility(View.VISIBLE);
        }else{
            holder.img_maintenance.setVisibility(View.GONE);
        }
        // The lambda captures this bind's position and item, so a click reports the values from
        // the latest bind of this holder.
        DoubleClickHelper.click(holder.itemView, view -> {
            onRccItemClickListener.itemClick(position, item);
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView item_card_value;
        TextView item_card_recycling_price;
        ImageView img_maintenance;

        public ViewHolder(View itemView) {
            super(itemView);
            item_card_value = itemView.findViewById(R.id.item_card_value);
            item_card_recycling_price = itemView.findViewById(R.id.item_card_recycling_price);
            img_maintenance = itemView.findViewById(R.id.img_maintenance);
        }
    }
}
