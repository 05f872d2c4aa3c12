/*
 * Binds plain strings to TextView chips of a MultiType list and reports taps by adapter position
 * only, so the listener looks the tag up in its own list.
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
 * A tag chip; a tap reports the tag's position.
 */
public class DriverTypeViewBinder extends ItemViewBinder<String, DriverTypeViewBinder.Holder> {
    private final OnViewBinderInterface onViewBinderInterface;

    public DriverTypeViewBinder(OnViewBinderInterface onViewBinderInterface) {
        this.onViewBinderInterface = onViewBinderInterface;
    }

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_driver_type, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull String tag) {
        holder.tvTag.setText(tag);
        // The position is read at tap time, not bind time, so it stays right after items move
        // without a rebind.
        holder.itemView.setOnClickListener(view -> onViewBinderInterface.onItemClick(getPosition(holder)));
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView tvTag;

        Holder(@NonNull View itemView) {
            super(itemView);
            // item_driver_type's root must be a TextView; the holder keeps it so each bind skips a
            // lookup.
            tvTag = (TextView) itemView;
        }
    }

    public interface OnViewBinderInterface {
        void onItemClick(int position);
    }
}
