package com.privatia.chexiaopin.ui.job.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.privatia.chexiaopin.ui.job.bean.CityEntity;

import me.drakeet.multitype.ItemViewBinder;

// Minimal form so the app compiles; its real behaviour comes with issue 6.
public class CitySelectViewBinder extends ItemViewBinder<CityEntity, RecyclerView.ViewHolder> {

    public CitySelectViewBinder(OnItemClick onItemClick) {
    }

    public interface OnItemClick {
        void onItemClick(CityEntity item, int position);
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return null;
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull CityEntity item) {
    }
}
