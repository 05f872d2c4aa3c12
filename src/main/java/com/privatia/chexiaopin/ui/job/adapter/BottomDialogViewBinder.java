/*
 * MultiType binder for the string choices of a bottom sheet: each row's view is the TextView
 * itself, and a tap passes the row's adapter position to OnItemClick.
 */
package com.privatia.chexiaopin.ui.job.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.privatia.chexiaopin.R;

import me.drakeet.multitype.ItemViewBinder;

/**
 * A choice of a bottom sheet; a tap reports its position.
 */
public class BottomDialogViewBinder extends ItemViewBinder<String, BottomDialogViewBinder.Holder> {
    private final OnItemClick onItemClick;

    public BottomDialogViewBinder(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_bottom_dialog, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull String item) {
        holder.tvItem.setText(item);
        // The position is read at tap time through getPosition(holder), not captured at bind time,
        // so it stays right after items move.
        holder.itemView.setOnClickListener(view -> onItemClick.onItemClick(getPosition(holder)));
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView tvItem;

        Holder(@NonNull View itemView) {
            super(itemView);
            // The item layout's root must be a TextView, or this cast throws.
            tvItem = (TextView) itemView;
        }
    }

    public interface OnItemClick {
        void onItemClick(int position);
    }
}
