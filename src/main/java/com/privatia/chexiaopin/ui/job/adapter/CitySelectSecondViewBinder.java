package com.privatia.chexiaopin.ui.job.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.privatia.chexiaopin.ui.job.bean.SecondCity;

import me.drakeet.multitype.ItemViewBinder;

// Minimal form so the app compiles; its real behaviour comes with issue 6.
public class CitySelectSecondViewBinder extends ItemViewBinder<SecondCity, RecyclerView.ViewHolder> {

    public CitySelectSecondViewBinder(OnItemClick onItemClick) {
    }

    public interface OnItemClick {
        void onItemClick(SecondCity item, int position);
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return null;
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull SecondCity item) {
    }
}
