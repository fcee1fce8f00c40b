/*
 * Shows a list of orders with number, count, price, creation time, a product image and a status
 * tag image, and passes taps with the row's position and order to the listener. refreshData swaps
 * in a new list reference and redraws every row, so later binds read the new list. The status tag
 * comes from the status_show string and is reset on every bind before being set.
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
import com.example.jhuishou.model.json.OrderListModel;
import com.example.jhuishou.tools.DoubleClickHelper;
import com.example.jhuishou.tools.WorkManager;

import java.util.List;

public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.ViewHolder> {
    private List<OrderListModel.ListBean> mData;
    private OnRccItemClickListener<OrderListModel.ListBean> itemClickListener;

    public OrderListAdapter(List<OrderListModel.ListBean> mData, OnRccItemClickListener<OrderListModel.ListBean> itemClickListener) {
        this.mData = mData;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order, parent, false));
    }

    /**
     * Keeps the passed reference rather than copying entries, so later changes to that list appear
     * on the next bind; notifyDataSetChanged redraws every row with no per-item change detection.
     */
    public void refreshData(List<OrderListModel.ListBean> mData){
        this.mData = mData;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        OrderListModel.ListBean item = mData.get(position);
        holder.order_id.setText(item.getOrder_no());
        holder.order_num.setText(item.getNumber());
        // The price is shown as the model's text after the yuan sign; for example, a price of "50"
        // displays as ￥50.
        holder.order_card_value.setText("￥" + item.getPrice());
        holder.order_time.setText(item.getCreate_time());
        // Only "success", "error" and "wait" set an image; any other value shows none.
        holder.order_state.setImageDrawable(null);
        // The three checks are separate ifs, but the strings differ, so at most one of them sets
        // an image.
        if("success".equals(item.getStatus_show())){
            holder.order_state.setImageResource(R.mipmap.order_state_tag_success);
        }
        if("error".equals(item.getStatus_show())){
            holder.order_state.setImageResource(R.mipmap.order_state_tag_failed);
        }
        if("wait".equals(item.getStatus_show())){
            holder.order_state.setImageResource(R.mipmap.order_state_tag_doing);
        }

        // The product image uses the shared Glide options from WorkManager.
        Glide.with(holder.itemView.getContext()).load(item.getImg_url()).apply(WorkManager.getInstance().getGlideOpt()).into(holder.order_img);
        DoubleClickHelper.click(holder.itemView, view -> {
            itemClickListener.itemClick(position, item);
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView order_id;
        TextView order_num;
        TextView order_card_value;
        TextView order_time;
        ImageView order_img;
        ImageView order_state;

        public ViewHolder(View view) {
            super(view);
            order_id = view.findViewById(R.id.item_order_id);
            order_num = view.findViewById(R.id.item_order_num);
            order_card_value = view.findViewById(R.id.item_order_card_value);
            order_time = view.findViewById(R.id.item_order_time);
            order_img = view.findViewById(R.id.item_order_img);
            order_state = view.findViewById(R.id.item_order_state);
        }
    }
}
