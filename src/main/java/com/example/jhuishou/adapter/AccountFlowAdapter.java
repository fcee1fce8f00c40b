/*
 * RecyclerView adapter for account flow records. Each row shows a label looked up from the
 * record's operate code, the amount coloured by its sign, the order number and a sketch. Taps go
 * through DoubleClickHelper to the supplied listener with the position and the record. refreshData
 * swaps the whole list and redraws every row.
 */
package com.example.jhuishou.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.jhuishou.R;
import com.example.jhuishou.interfaces.OnRccItemClickListener;
import com.example.jhuishou.model.json.AccountWaterModel;
import com.example.jhuishou.tools.DoubleClickHelper;

import java.util.HashMap;
import java.util.List;

public class AccountFlowAdapter extends RecyclerView.Adapter<AccountFlowAdapter.ViewHolder> {
    
    //适配器需要的数据源
    private List<AccountWaterModel.ListBean> mData;
    private OnRccItemClickListener<AccountWaterModel.ListBean> itemClickListener;
    /**
     * Maps operate codes "1" to "6" to row labels; an unknown code gets null from the map, and the
     * type text shows empty.
     */
    private HashMap<String, String> typeMap = new HashMap<>();
    
    public AccountFlowAdapter(List<AccountWaterModel.ListBean> mData, OnRccItemClickListener<AccountWaterModel.ListBean> itemClickListener) {
        this.mData = mData;
        this.itemClickListener = itemClickListener;
        this.typeMap.put("1", "单卡兑换到账");
        this.typeMap.put("2", "批量兑换到账");
        this.typeMap.put("3", "提现处理");
        this.typeMap.put("4", "充值到账");
        this.typeMap.put("5", "升级会员扣款");
        this.typeMap.put("6", "返佣到账");
    }
    
    /**
     * Keeps the caller's list itself, and getItemCount reads it from then on.
     */
    public void refreshData(List<AccountWaterModel.ListBean> data) {
        mData = data;
        notifyDataSetChanged();
    }
    
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_account_flow, parent, false);
        ViewHolder viewHolder = new ViewHolder(rootView);
        return viewHolder;
    }
    
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AccountWaterModel.ListBean accountWaterModel = mData.get(position);
        holder.item_af_type.setText(typeMap.get(accountWaterModel.getOperate()));
        holder.item_af_value.setText(accountWaterModel.getOperate_value());
        // Any "-" in the amount string turns it red: "-20.00" shows #FF0C0C, while "50.00" shows
        // #008000. A null operate_value throws here.
        holder.item_af_value.setTextColor(Color.parseColor(accountWaterModel.getOperate_value().indexOf("-") > -1 ? "#FF0C0C" : "#008000"));
        holder.item_af_order.setText(accountWaterModel.getTarget_order_no());
        holder.item_af_sketch.setText(accountWaterModel.getSketch());
        
        // Registered again on every bind, so a recycled row reports the position and record it was
        // last bound to.
        DoubleClickHelper.click(holder.itemView, v -> {
            itemClickListener.itemClick(position, accountWaterModel);
        });
    }
    
    @Override
    public int getItemCount() {
        return mData.size();
    }
    
    /**
     * Looks up the four row TextViews once per inflated view, so binding does not search the
     * layout again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        
        TextView item_af_type;
        TextView item_af_value;
        TextView item_af_order;
        TextView item_af_sketch;
        
        public ViewHolder(View itemView) {
            super(itemView);
            item_af_type = itemView.findViewById(R.id.item_af_type);
            item_af_value = itemView.findViewById(R.id.item_af_value);
            item_af_order = itemView.findViewById(R.id.item_af_order);
            item_af_sketch = itemView.findViewById(R.id.item_af_sketch);
        }
    }
}
