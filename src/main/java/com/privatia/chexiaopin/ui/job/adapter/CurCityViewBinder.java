package com.privatia.chexiaopin.ui.job.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.greendao.db.bean.HistoryCity;

import me.drakeet.multitype.ItemViewBinder;

// Minimal form so the app compiles; its real behaviour comes with issue 6.
public class CurCityViewBinder extends ItemViewBinder<HistoryCity, RecyclerView.ViewHolder> {

    public CurCityViewBinder(OnViewBinderInterface onViewBinderInterface) {
    }

    public interface OnViewBinderInterface {
        void onItemClick(HistoryCity historyCity, int position);
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return null;
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull HistoryCity item) {
    }
}
