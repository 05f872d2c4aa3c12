/*
 * Binds JobData to a job row in a MultiTypeAdapter: title, status label, salary range, an
 * applicants link, and a tag area built from the job's city and license. onBindViewHolder sets the
 * texts and visibilities, then initFrameLayout rebuilds the tag area. Each click is routed to the
 * OnViewBinderInterface supplied at construction. Taps on the row, the detail link and the tags
 * report onItemClick with the data and adapter position; only the applicants link uses
 * onItemDriverClick.
 */
package com.privatia.chexiaopin.ui.employ.adapter;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privatia.chexiaopin.R;
import com.privatia.chexiaopin.base.MyApp;
import com.privatia.chexiaopin.ui.job.adapter.DriverTypeViewBinder;
import com.privatia.chexiaopin.ui.mine.bean.JobData;
import com.privatia.chexiaopin.util.JobUtil;
import com.privatia.chexiaopin.util.ResourceUtils;
import com.privatia.chexiaopin.util.Utils;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

public class EmployViewBinder extends ItemViewBinder<JobData, EmployViewBinder.Holder> {

    private OnViewBinderInterface onViewBinderInterface;

    public EmployViewBinder(OnViewBinderInterface onViewBinderInterface) {
        this.onViewBinderInterface = onViewBinderInterface;
    }

    @Override
    protected Holder onCreateViewHolder(LayoutInflater inflater, ViewGroup viewGroup) {
        return new Holder(inflater.inflate(R.layout.item_employ, viewGroup, false));
    }

    @Override
    protected void onBindViewHolder(Holder holder, JobData data) {
        holder.itemView.setOnClickListener(view -> onViewBinderInterface.onItemClick(data, getPosition(holder)));
        holder.tvTitle.setText(data.getTitle());
        // JobUtil maps the numeric status to a display label. An empty label leaves the status
        // blank but still shows both links.
        String status = JobUtil.getStatus(data.getStatus());
        if (Utils.isEmpty(status)){
            holder.tvStatus.setText("");
            holder.tvDrivers.setVisibility(View.VISIBLE);
            holder.tvDetail.setVisibility(View.VISIBLE);
        }else {
            holder.tvStatus.setText(status);
            // Only a label equal to this exact literal hides the applicants and detail links. Each
            // branch sets both visibilities because holders are recycled between rows.
            if (status.equals("已关闭")){
                holder.tvDrivers.setVisibility(View.GONE);
                holder.tvDetail.setVisibility(View.GONE);
            }else {
                holder.tvDrivers.setVisibility(View.VISIBLE);
                holder.tvDetail.setVisibility(View.VISIBLE);
            }
        }
        // For example, minSalary 3000 and maxSalary 5000 give "3000-5000元/月". The values are
        // concatenated as returned, with no formatting.
        holder.tvSalary.setText(data.getMinSalary() + "-" + data.getMaxSalary() + "元/月");
        // The applicant count text is a fixed string and does not come from data.
        holder.tvDrivers.setText("99+" + "人求职" + " >");

        initFrameLayout(holder, data);

        holder.tvDetail.setOnClickListener(view -> onViewBinderInterface.onItemClick(data, getPosition(holder)));
        holder.tvDrivers.setOnClickListener(view -> onViewBinderInterface.onItemDriverClick(data));
    }


    // A single tag is shown as a plain TextView, several tags as a horizontal list
    private void initFrameLayout(Holder holder, JobData data) {
        // Tags are collected city first, then license, skipping empty values, so the list holds
        // zero, one or two entries. For example, a city alone yields a single TextView tag, while
        // a city plus a license yields the horizontal list.
        ArrayList<String> list = new ArrayList<>();
        if (!Utils.isEmpty(data.getCityName()))
            list.add(data.getCityName());
        if (!Utils.isEmpty(data.getLicense()))
            list.add(data.getLicense());
        // Each branch clears the frame before adding anything, so a recycled holder never keeps
        // the previous row's tag views.
        if (Utils.isEmpty(list))
            holder.frameLayoutDriverType.removeAllViews();
        else if (list.size() == 1) {
            TextView tv = new TextView(MyApp.getContext());
            tv.setText(list.get(0));
            tv.setTextColor(ResourceUtils.getColorById(R.color.gray));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tv.setPadding(getPx(6), getPx(2),
                    getPx(6), getPx(2));
            tv.setBackground(ResourceUtils.getDrawableById(R.drawable.shape_bg_gray_2dp));
            holder.frameLayoutDriverType.removeAllViews();
            holder.frameLayoutDriverType.addView(tv);
        }
        else {
            // A new horizontal RecyclerView and adapter are built on each bind. The String
            // registration must come before setItems so that each tag string resolves to
            // DriverTypeViewBinder.
            RecyclerView recyclerView = new RecyclerView(MyApp.getContext());
            recyclerView.setLayoutManager(new LinearLayoutManager(MyApp.getContext(), LinearLayoutManager.HORIZONTAL, false));
            MultiTypeAdapter adapter = new MultiTypeAdapter();
            recyclerView.setAdapter(adapter);
            // A tap on any tag ignores the tag's own position and reports the whole row through
            // onItemClick, as a row tap does.
            adapter.register(String.class, new DriverTypeViewBinder(position -> onViewBinderInterface.onItemClick(data, getPosition(holder))));
            adapter.setItems(list);
            adapter.notifyDataSetChanged();
            holder.frameLayoutDriverType.removeAllViews();
            holder.frameLayoutDriverType.addView(recyclerView);
        }
    }

    private int getPx(int size) {
        return ResourceUtils.dp2px(size);
    }

    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_salary)
        TextView tvSalary;
        @BindView(R.id.frameLayout_driver_type)
        FrameLayout frameLayoutDriverType;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_detail)
        TextView tvDetail;
        @BindView(R.id.tv_drivers)
        TextView tvDrivers;
        @BindView(R.id.layoutParent)
        RelativeLayout layoutParent;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnViewBinderInterface {
        void onItemClick(JobData data, int position);

        void onItemDriverClick(JobData data);
    }
}
