/*
 * Shows ImageModel entries where an entry with image type 0 is an add-image cell drawn from a
 * bundled icon, and every other entry loads its image URL through Glide with the shared
 * WorkManager options. Short taps and long presses on any cell go to two separate listeners, each
 * receiving the position and model.
 */
package com.example.jhuishou.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.jhuishou.R;
import com.example.jhuishou.interfaces.OnRccItemClickListener;
import com.example.jhuishou.interfaces.OnRccItemLongClickListener;
import com.example.jhuishou.model.ImageModel;
import com.example.jhuishou.tools.DoubleClickHelper;
import com.example.jhuishou.tools.WorkManager;

import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {
    private List<ImageModel> models;
    private OnRccItemClickListener<ImageModel> itemClickListener;
    private OnRccItemLongClickListener<ImageModel> longClickListener;

    public ImageAdapter(List<ImageModel> models,OnRccItemClickListener<ImageModel> itemClickListener,OnRccItemLongClickListener<ImageModel> longClickListener) {
        this.models = models;
        this.itemClickListener=itemClickListener;
        this.longClickListener=longClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_img, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ImageModel data = models.get(position);
        // Type 0 ignores getImgUrl and shows R.mipmap.add_img_icon.
        if(data.getImgType()==0){
            Glide.with(holder.itemView.getContext()).load(R.mipmap.add_img_icon).apply(WorkManager.getInstance().getGlideOpt()).into(holder.item_img);
        }else{
            Glide.with(holder.itemView.getContext()).load(data.getImgUrl()).apply(WorkManager.getInstance().getGlideOpt()).into(holder.item_img);
        }

        // Registered on every bind so the captured position and data match the row the holder now
        // shows.
        DoubleClickHelper.click(holder.itemView, view -> {
            itemClickListener.itemClick(position,data);
        });
        // The long-press listener is called for both kinds of cell; only the return value differs
        // between them.
        holder.itemView.setOnLongClickListener(view ->{
            longClickListener.itemLongClick(position,data);
            // 长按图片已处理，松手时不再触发点击；长按添加格仍按点击处理
            return data.getImgType()!=0;
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView item_img;
        public ViewHolder(View itemView) {
            super(itemView);
            item_img = itemView.findViewById(R.id.item_img);
        }
    }
}
