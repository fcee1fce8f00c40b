/*
 * Lists card categories as checkable rows and keeps one selected index, drawing that row checked
 * with its check icon visible. A tap on a row's title moves the selection, redraws every row and
 * then reports the tapped position and item to the listener.
 */
package com.example.jhuishou.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.jhuishou.R;
import com.example.jhuishou.interfaces.OnRccItemClickListener;
import com.example.jhuishou.model.json.CardClassModel;

import java.util.List;

public class CardTypeAdapter extends RecyclerView.Adapter<CardTypeAdapter.ViewHolder> {
    private List<CardClassModel.ListBean> mData;
    private OnRccItemClickListener<CardClassModel.ListBean> itemClickListener;
    /**
     * Index of the highlighted row; the constructor's value is shown until a tap or a call to
     * setSelectPosition changes it.
     */
    private int selectPosition = 0;

    public CardTypeAdapter(List<CardClassModel.ListBean> mData, OnRccItemClickListener<CardClassModel.ListBean> itemClickListener, int selectPosition) {
        this.mData = mData;
        this.itemClickListener = itemClickListener;
        this.selectPosition=selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        // A full rebind is used because both the previously selected row and the new one must
        // redraw.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_type, parent, false));
        // The listener is attached once per holder and reads the row index from the view tag
        // written in onBindViewHolder, so it follows the holder when it is reused for another row.
        // Tapping row 0 while row 2 is selected sets selectPosition to 0, rebinds all rows, then
        // calls itemClick(0, mData.get(0)).
        viewHolder.item_card_type_title.setOnClickListener(view -> {
            setSelectPosition((Integer) view.getTag());
            itemClickListener.itemClick((Integer) view.getTag(), mData.get((Integer) view.getTag()));
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.item_card_type_title.setText(mData.get(position).getNav_name());
        holder.item_card_type_title.setTag(position);
        // Rebinding resets the checked state from selectPosition, overriding whatever the CheckBox
        // toggled to on its own when tapped.
        holder.item_card_type_title.setChecked(position == selectPosition);
        // INVISIBLE rather than GONE keeps the icon's space, so rows do not shift when the
        // selection moves.
        holder.item_card_check.setVisibility(position == selectPosition ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox item_card_type_title;
        ImageView item_card_check;

        public ViewHolder(View view) {
            super(view);
            item_card_type_title = view.findViewById(R.id.item_card_type_title);
            item_card_check = view.findViewById(R.id.item_card_check);
        }
    }
}
