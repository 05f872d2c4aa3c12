/*
 * Builds job rows for a MultiType list. onCreateViewHolder inflates item_job into a Holder whose
 * views ButterKnife fills, and onBindViewHolder writes a JobData into it: title, job label, salary
 * text, tag area, location with the creation time, and divider height. Row taps, phone taps and
 * taps on the multi-tag list go to the OnViewBinderInterface given at construction. The title's
 * maximum width comes from the screen width and the job label's measured width, both cached in
 * fields on first bind and reused for every later row.
 */
package com.privatia.chexiaopin.ui.job.adapter;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privatia.chexiaopin.R;
import com.privatia.chexiaopin.base.MyApp;
import com.privatia.chexiaopin.ui.mine.bean.JobData;
import com.privatia.chexiaopin.util.ResourceUtils;
import com.privatia.chexiaopin.util.Utils;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

public class JobViewBinder extends ItemViewBinder<JobData, JobViewBinder.Holder> {

    private boolean showBigLine;
    private OnViewBinderInterface onViewBinderInterface;

    /**
     * Both widths start at 0, which means not yet computed; once set they are shared by all rows
     * this binder draws.
     */
    private int titleParentWidth; //标题的父布局的宽度
    private int jobWidth;//职位的宽度

    /**
     * showBigLine picks a 5dp divider when true and a 0.5dp one when false, for every row.
     */
    public JobViewBinder(boolean showBigLine, OnViewBinderInterface onViewBinderInterface) {
        this.showBigLine = showBigLine;
        this.onViewBinderInterface = onViewBinderInterface;
    }

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return new Holder(layoutInflater.inflate(R.layout.item_job, viewGroup, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull JobData jobData) {
        // The position is read when the tap happens, not when the row is bound, so it follows the
        // holder after items move.
        holder.itemView.setOnClickListener(v -> onViewBinderInterface.onItemClick(jobData, getPosition(holder)));

        if (showBigLine) {
            // The height is written into the divider's existing layout params object.
            holder.line.getLayoutParams().height = ResourceUtils.dp2px(5);
        } else {
            holder.line.getLayoutParams().height = ResourceUtils.dp2px(0.5f);
        }

        holder.tvTitle.setText(jobData.getTitle());
        holder.tvJob.setText(jobData.getPostType().equals("押运员") ? "押运员" : jobData.getVehicleType() + "司机");

        String settle = jobData.getSettle();
        // Null or any other settle clears the salary. 月结, 日结 and 趟结 show the min–max range with a
        // unit, and 面谈 shows the word alone.
        if (settle != null) {
            if (settle.equals("月结")) {
                holder.tvSalary.setText(jobData.getMinSalary() + "-" + jobData.getMaxSalary() + "元/月");
            } else if (settle.equals("日结")) {
                holder.tvSalary.setText(jobData.getMinSalary() + "-" + jobData.getMaxSalary() + "元/日");
            } else if (settle.equals("趟结")) {
                holder.tvSalary.setText(jobData.getMinSalary() + "-" + jobData.getMaxSalary() + "元/趟");
            } else if (settle.equals("面谈")) {
                holder.tvSalary.setText("面谈");
            } else {
                holder.tvSalary.setText("");
            }
        } else {
            holder.tvSalary.setText("");
        }

        initFrameLayout(holder, jobData);

        String province = jobData.getProvinceName(); //省
        String city = jobData.getCityName(); //市
        String area = jobData.getAreaName();
        String dateTime = jobData.getCreateTime();
        // Keeps the text before the first space and drops its first five characters; for a value
        // shaped yyyy-MM-dd HH:mm:ss this leaves MM-dd.
        String timeStr = dateTime.split(" ")[0].substring(5);
        String location = province + "·" + city + "·" + area;
        holder.tvLocation.setText(location + "  |  " + timeStr);

        holder.tvPhone.setOnClickListener(view -> onViewBinderInterface.onItemPhoneClick(jobData.getPhone(), jobData.getId()));

        if (titleParentWidth == 0) {
            titleParentWidth = ResourceUtils.getScreenWidth();
        }

        // tvJob is measured once, with the text of whichever row binds first, and that width is
        // reused for all rows.
        if (jobWidth == 0) {
            makeMeasureSpec(holder.tvJob);
            jobWidth = holder.tvJob.getMeasuredWidth();
        }

        if (titleParentWidth > 0) {
            // Example: with a 1080 px screen, a 200 px job label and dp2px(65) giving 195 px, the
            // title may be at most 685 px wide.
            holder.tvTitle.setMaxWidth(titleParentWidth - jobWidth - ResourceUtils.dp2px(30 * 2 + 5));
        }
    }

    /**
     * Collects the tag strings and replaces whatever the frame held. No tags leave it empty, one
     * tag gets a single styled TextView, and two or more get a new horizontal RecyclerView with
     * its own MultiTypeAdapter on every bind.
     */
    private void initFrameLayout(@NonNull Holder holder, @NonNull JobData jobData) {
        List<String> tagList = new ArrayList<>(); //工作标签列表
        // A null tag list is treated the same as an empty one.
        if (jobData.getJobTags() != null) {
            for (JobData.JobTag jobTag : jobData.getJobTags()) {
                tagList.add(jobTag.getTag());
            }
        }

        if (Utils.isEmpty(tagList)) {
            holder.frameLayout_driver_type.removeAllViews();
        } else if (tagList.size() == 1) {
            TextView tagTV = makeTextView(tagList.get(0));
            holder.frameLayout_driver_type.removeAllViews();
            holder.frameLayout_driver_type.addView(tagTV);
        } else {
            RecyclerView recyclerView = new RecyclerView(MyApp.getContext());

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MyApp.getContext(), RecyclerView.HORIZONTAL, false);
            recyclerView.setLayoutManager(linearLayoutManager);

            MultiTypeAdapter driverTypeAdapter = new MultiTypeAdapter();
            recyclerView.setAdapter(driverTypeAdapter);

            // The tag position passed in is ignored; a tag tap reports the whole row's item and
            // adapter position, like a row tap.
            DriverTypeViewBinder driverTypeViewBinder = new DriverTypeViewBinder(position -> onViewBinderInterface.onItemClick(jobData, getPosition(holder)));
            driverTypeAdapter.register(String.class, driverTypeViewBinder);
            driverTypeAdapter.setItems(tagList);
            driverTypeAdapter.notifyDataSetChanged();

            holder.frameLayout_driver_type.removeAllViews();
            holder.frameLayout_driver_type.addView(recyclerView);
        }
    }

    /**
     * Builds the single-tag label: 12sp gray text with 6dp side and 2dp top and bottom padding,
     * over a drawable background.
     */
    private TextView makeTextView(String text) {
        TextView textView = new TextView(MyApp.getContext());
        textView.setText(text);
        textView.setTextColor(ResourceUtils.getColorById(R.color.gray));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setPadding(getPx(6), getPx(2), getPx(6), getPx(2));

        textView.setBackground(ResourceUtils.getDrawableById(R.drawable.shape_bg_gray_2dp));

        return textView;
    }

    private int getPx(int dp) {
        return ResourceUtils.dp2px(dp);
    }

    private void makeMeasureSpec(View view) {
        // An UNSPECIFIED spec in both directions lets the view report the size its content wants,
        // with no parent limit.
        int measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(measureSpec, measureSpec);
    }

    /**
     * Fields are package-private so the generated binding class can assign and clear them
     * directly.
     */
    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.line)
        View line;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_job)
        TextView tvJob;
        @BindView(R.id.tv_salary)
        TextView tvSalary;
        @BindView(R.id.frameLayout_driver_type)
        FrameLayout frameLayout_driver_type;
        @BindView(R.id.tv_location)
        TextView tvLocation;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.layoutParent)
        RelativeLayout layoutParent;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * onItemClick serves both row taps and taps in the multi-tag list; onItemPhoneClick receives
     * the job's phone and id.
     */
    public interface OnViewBinderInterface {

        void onItemClick(JobData item, int position);

        void onItemPhoneClick(String phone, Long itemId);
    }
}
