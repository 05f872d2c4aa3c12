/*
 * Displays each CertificateBean as a name-only row with no selection icon and no click listener,
 * the display counterpart of CertificateViewBinder. onCreateViewHolder inflates the shared public
 * row layout, the Holder binds tv_title through ButterKnife, and onBindViewHolder writes the name.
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

import me.drakeet.multitype.ItemViewBinder;

public class PublicCertificateViewBinder extends ItemViewBinder<CertificateBean, PublicCertificateViewBinder.Holder> {
    @Override
    protected Holder onCreateViewHolder(LayoutInflater inflater, ViewGroup viewGroup) {
        return new Holder(inflater.inflate(R.layout.item_certufucate_public, viewGroup, false));
    }

    @Override
    protected void onBindViewHolder(Holder holder, CertificateBean data) {
        // The bean's name is the only state shown, so a reused holder needs no other reset.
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
