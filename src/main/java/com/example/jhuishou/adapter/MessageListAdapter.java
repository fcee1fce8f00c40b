/*
 * Renders message entries with title, content and creation time, and uses the status string to
 * decide both whether the img_is_read marker shows and whether a tap reaches the listener. Rows
 * with status "1" show the marker and are clickable; rows with any other status hide the marker
 * and ignore taps.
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
import com.example.jhuishou.model.json.MessageModel;
import com.example.jhuishou.tools.DoubleClickHelper;

import java.util.List;

public class MessageListAdapter extends RecyclerView.Adapter<MessageListAdapter.ViewHolder> {
    private List<MessageModel.ListDTO> mData;
    private OnRccItemClickListener<MessageModel.ListDTO> itemClickListener;

    public MessageListAdapter(List<MessageModel.ListDTO> mData,OnRccItemClickListener<MessageModel.ListDTO> itemClickListener) {
        this.mData = mData;
        this.itemClickListener=itemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MessageModel.ListDTO item=mData.get(position);
        holder.item_message_title.setText(item.getTitle());
        holder.item_message_value.setText(item.getContent());
        holder.item_msg_time.setText(item.getCreate_time());
        // GONE for every status other than "1", so the marker takes no space in those rows.
        holder.img_is_read.setVisibility(item.getStatus().equals("1")? View.VISIBLE:View.GONE);
        DoubleClickHelper.click(holder.itemView, view -> {
            // The status is read from the item captured at bind time; for example, an item bound
            // with status "0" stays unclickable until it is bound again with "1".
            if(item.getStatus().equals("1")){
                itemClickListener.itemClick(position,item);
            }
        });
    }


    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView item_message_title;
        TextView item_message_value;
        TextView item_msg_time;
        ImageView img_is_read;

        public ViewHolder(View view) {
            super(view);
            item_message_title = view.findViewById(R.id.item_message_title);
            item_message_value = view.findViewById(R.id.item_message_value);
            item_msg_time = view.findViewById(R.id.item_msg_time);
            img_is_read = view.findViewById(R.id.img_is_read);
        }
    }
}
