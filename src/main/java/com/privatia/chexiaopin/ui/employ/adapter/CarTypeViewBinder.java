/*
 * Renders each CarTypeBean as a selectable row for a MultiTypeAdapter list. onCreateViewHolder
 * inflates the row layout, the Holder binds tv_title through ButterKnife, and onBindViewHolder
 * shows the name with a checkbox icon on the right. Taps go to the OnViewBinderInterface given at
 * construction, together with the adapter position. The binder never changes the check state
 * itself, so the callback must update the bean and refresh the list for the icon to change.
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
import com.privatia.chexiaopin.util.ResourceUtils;

import me.drakeet.multitype.ItemViewBinder;

public class CarTypeViewBinder extends ItemViewBinder<CarTypeBean, CarTypeViewBinder.Holder> {

    private final OnViewBinderInterface onViewBinderInterface;

    public CarTypeViewBinder(OnViewBinderInterface onViewBinderInterface) {
        this.onViewBinderInterface = onViewBinderInterface;
    }

    @Override
    protected Holder onCreateViewHolder(LayoutInflater inflater, ViewGroup viewGroup) {
        return new Holder(inflater.inflate(R.layout.item_certufucate, viewGroup, false));
    }

    @Override
    protected void onBindViewHolder(Holder holder, CarTypeBean data) {
        // The listener is reset on every bind, so a recycled holder reports its current item and
        // position.
        holder.itemView.setOnClickListener(view -> onViewBinderInterface.onItemClick(data, getPosition(holder)));
        if (!data.isCheck()) {
            holder.tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourceUtils.getDrawableById(R.drawable.not_select_box), null);
        } else {
            holder.tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourceUtils.getDrawableById(R.drawable.select_box), null);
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
        void onItemClick(CarTypeBean data, int position);
    }
}
