/*
 * Shows each CarTypeBean as a plain name row from the item_certufucate_public layout, with no
 * click handling or check icon, unlike CarTypeViewBinder. The Holder gets tv_title through
 * ButterKnife, and onBindViewHolder only sets its text.
 */
package com.privatia.chexiaopin.ui.employ.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privatia.chexiaopin.R;
import com.privatia.chexiaopin.ui.employ.bean.CarTypeBean;

import me.drakeet.multitype.ItemViewBinder;

public class PublicCarTypeViewBinder extends ItemViewBinder<CarTypeBean, PublicCarTypeViewBinder.Holder> {
    @Override
    protected Holder onCreateViewHolder(LayoutInflater inflater, ViewGroup viewGroup) {
        return new Holder(inflater.inflate(R.layout.item_certufucate_public, viewGroup, false));
    }

    @Override
    protected void onBindViewHolder(Holder holder, CarTypeBean data) {
        // Nothing else is set, so only the name text changes when a holder is reused for another
        // bean.
        holder.tvTitle.setText(data.getName());
    }

    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
