package com.privatia.chexiaopin.ui.job.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;


import me.drakeet.multitype.ItemViewBinder;

// Minimal form so the app compiles; its real behaviour comes with issue 7.
public class BottomDialogViewBinder extends ItemViewBinder<String, RecyclerView.ViewHolder> {

    public BottomDialogViewBinder(OnItemClick onItemClick) {
    }

    public interface OnItemClick {
        void onItemClick(int position);
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return null;
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull String item) {
    }
}
