/*
 * MultiType binder for SecondCity rows: the root TextView shows the name, and a tap hands the
 * bound item and its current adapter position to OnItemClick.
 */
package com.privatia.chexiaopin.ui.job.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.privatia.chexiaopin.R;
import com.privatia.chexiaopin.ui.job.bean.SecondCity;

import me.drakeet.multitype.ItemViewBinder;

/**
 * A city row of a province's list; a tap reports it with its position.
 */
public class CitySelectSecondViewBinder extends ItemViewBinder<SecondCity, RecyclerView.ViewHolder> {
    private final OnItemClick onItemClick;

    public CitySelectSecondViewBinder(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface OnItemClick {
        void onItemClick(SecondCity item, int position);
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Anonymous subclass because RecyclerView.ViewHolder is abstract; it holds no extra
        // fields.
        return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_city_second, parent, false)) {
        };
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull SecondCity item) {
        ((TextView) holder.itemView).setText(item.getName());
        // The listener is replaced on each bind, so it carries the item now shown; the position is
        // read at tap time.
        holder.itemView.setOnClickListener(view -> onItemClick.onItemClick(item, getPosition(holder)));
    }
}
