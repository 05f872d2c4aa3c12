/*
 * Binds HistoryCity items to single TextView cells of a MultiType list; each bind rewrites the
 * name, the selected state and the dot on the recycled view, and each tap passes the item and its
 * adapter position to the listener.
 */
package com.privatia.chexiaopin.ui.job.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.greendao.db.bean.HistoryCity;
import com.privatia.chexiaopin.R;

import me.drakeet.multitype.ItemViewBinder;

/**
 * The located or a history city cell: the chosen one is highlighted, the located one marked with
 * a dot; a tap reports it with its position.
 */
public class CurCityViewBinder extends ItemViewBinder<HistoryCity, RecyclerView.ViewHolder> {
    private final OnViewBinderInterface onViewBinderInterface;

    public CurCityViewBinder(OnViewBinderInterface onViewBinderInterface) {
        this.onViewBinderInterface = onViewBinderInterface;
    }

    public interface OnViewBinderInterface {
        void onItemClick(HistoryCity historyCity, int position);
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Anonymous subclass because RecyclerView.ViewHolder is abstract; no extra fields are
        // needed.
        return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_city, parent, false)) {
        };
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull HistoryCity item) {
        // item_city's root must be a TextView, or this cast throws.
        TextView textView = (TextView) holder.itemView;
        textView.setText(item.getName());
        textView.setSelected(item.isSelected());
        // Passing 0 removes the left drawable, so a recycled cell drops a dot left over from an
        // earlier item.
        textView.setCompoundDrawablesWithIntrinsicBounds(item.isCurLocation() ? R.drawable.shape_round_red : 0, 0, 0, 0);
        holder.itemView.setOnClickListener(view -> onViewBinderInterface.onItemClick(item, getPosition(holder)));
    }
}
