/*
 * MultiType binder that shows a string as a plain header row; item_catalog's root must be a
 * TextView, because the bind step casts itemView.
 */
package com.privatia.chexiaopin.ui.job.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.privatia.chexiaopin.R;

import me.drakeet.multitype.ItemViewBinder;

/**
 * A section title of the city list.
 */
public class CatalogViewBinder extends ItemViewBinder<String, RecyclerView.ViewHolder> {

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_catalog, parent, false)) {
        };
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull String item) {
        ((TextView) holder.itemView).setText(item);
    }
}
