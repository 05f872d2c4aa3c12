/*
 * Binds JobData to a row whose label and name icon are chosen by a mode flag fixed at
 * construction. onBindViewHolder fills the avatar, name, title and date from the bean. It shows
 * the phone icon only when a phone number is present. Row and phone taps are handed to the
 * OnViewBinderInterface supplied at construction.
 */
package com.privatia.chexiaopin.ui.employ.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privatia.chexiaopin.R;
import com.privatia.chexiaopin.http.constant.HttpConst;
import com.privatia.chexiaopin.ui.mine.bean.JobData;
import com.privatia.chexiaopin.util.ImageUtils;
import com.privatia.chexiaopin.util.ResourceUtils;
import com.privatia.chexiaopin.util.Utils;

import me.drakeet.multitype.ItemViewBinder;

public class HaveCallMeViewBinder extends ItemViewBinder<JobData, HaveCallMeViewBinder.Holder> {

    private final int type;// 0: viewed your position, otherwise: called about your position
    private final OnViewBinderInterface onViewBinderInterface;

    public HaveCallMeViewBinder(int type, OnViewBinderInterface onViewBinderInterface) {
        this.type = type;
        this.onViewBinderInterface = onViewBinderInterface;
    }

    @Override
    protected Holder onCreateViewHolder(LayoutInflater inflater, ViewGroup viewGroup) {
        return new Holder(inflater.inflate(R.layout.item_have_call_me, viewGroup, false));
    }

    @Override
    protected void onBindViewHolder(Holder holder, JobData data) {
        // Row taps pass only the data, with no adapter position, unlike the callbacks of the other
        // list binders.
        holder.itemView.setOnClickListener(view -> onViewBinderInterface.onItemClick(data));
        if (type == 0) {
            holder.tvType.setText(ResourceUtils.getString(R.string.have_seen_your_position));
            // Only the end (right) drawable is used; the null arguments clear the start, top and
            // bottom slots.
            holder.userName.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourceUtils.getDrawableById(R.mipmap.img_persion_info), null);
        } else {
            holder.tvType.setText(ResourceUtils.getString(R.string.have_called_your_position));
            holder.userName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        // Only null falls back to the default avatar here. An empty URL is still passed to
        // loadCircle along with the default image. The path is relative to the server address.
        if (data.getHeadImgUrl() != null) {
            // The address is plain concatenation, so a path "/a.png" becomes HttpConst.getIP() +
            // "/a.png" with no separator added between them.
            ImageUtils.loadCircle(HttpConst.getIP() + data.getHeadImgUrl(),R.mipmap.img_header_default,holder.ivIcon);
        } else {
            holder.ivIcon.setImageResource(R.mipmap.img_header_default);
        }
        holder.userName.setText(data.getFromName());
        holder.tvTitle.setText(data.getTitle());
        holder.tvDate.setText(data.getCreateTime());

        // The phone icon is hidden when the phone is empty, but its click listener is still set
        // below. Because a GONE view takes no touches, the listener fires only while the icon is
        // visible.
        if (Utils.isEmpty(data.getPhone())){
            holder.ivPhone.setVisibility(View.GONE);
        }else {
            holder.ivPhone.setVisibility(View.VISIBLE);
        }

        // onItemPhoneClick receives the whole JobData, so the listener reads the number itself.
        holder.ivPhone.setOnClickListener(view -> onViewBinderInterface.onItemPhoneClick(data));
    }

    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.userName)
        TextView userName;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.layoutParent)
        RelativeLayout layoutParent;
        @BindView(R.id.iv_phone)
        ImageView ivPhone;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnViewBinderInterface {
        void onItemClick(JobData data);

        void onItemPhoneClick(JobData data);
    }
}
