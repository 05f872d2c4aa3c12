/*
 * Renders each CertificateBean as a row with its name and a selected or unselected box icon, for
 * use with a MultiTypeAdapter. The Holder binds tv_title through ButterKnife, and onBindViewHolder
 * fills it from the bean. Row taps go to the OnViewBinderInterface passed in, with the bean and
 * its position. The icon reflects isCheck only at bind time, so a listener that toggles the bean
 * must rebind the row before the box changes.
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
import com.privatia.chexiaopin.ui.employ.bean.CertificateBean;
import com.privatia.chexiaopin.util.ResourceUtils;

import me.drakeet.multitype.ItemViewBinder;

public class CertificateViewBinder extends ItemViewBinder<CertificateBean, CertificateViewBinder.Holder> {

    private final OnViewBinderInterface onViewBinderInterface;

    public CertificateViewBinder(OnViewBinderInterface onViewBinderInterface) {
        this.onViewBinderInterface = onViewBinderInterface;
    }

    @Override
    protected Holder onCreateViewHolder(LayoutInflater inflater, ViewGroup viewGroup) {
        return new Holder(inflater.inflate(R.layout.item_certufucate, viewGroup, false));
    }

    @Override
    protected void onBindViewHolder(Holder holder, CertificateBean data) {
        holder.itemView.setOnClickListener(view -> onViewBinderInterface.onItemClick(data, getPosition(holder)));
        // Only the end (right) drawable is set. Passing null for the other three slots clears any
        // start, top or bottom icon.
        if (data.isCheck()) {
            holder.tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourceUtils.getDrawableById(R.drawable.select_box), null);
        } else {
            holder.tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourceUtils.getDrawableById(R.drawable.not_select_box), null);
        }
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

    public interface OnViewBinderInterface {
        void onItemClick(CertificateBean data, int position);
    }
}
