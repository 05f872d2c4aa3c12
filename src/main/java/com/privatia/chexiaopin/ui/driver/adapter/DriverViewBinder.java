/*
 * Renders ApplicantData entries as rows in a MultiTypeAdapter list. onCreateViewHolder inflates
 * the item_driver layout, and Holder binds its views through ButterKnife. onBindViewHolder fills
 * the texts, builds a tag area from licence, experience and salary through initFrameLayout, and
 * sends row and phone taps to the OnViewBinderInterface given at construction. Taps on tags in the
 * nested list go to the same item callback as the row.
 */
package com.privatia.chexiaopin.ui.driver.adapter;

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
import com.privatia.chexiaopin.ui.job.adapter.DriverTypeViewBinder;
import com.privatia.chexiaopin.ui.mine.bean.ApplicantData;
import com.privatia.chexiaopin.util.ResourceUtils;
import com.privatia.chexiaopin.util.Utils;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

@SuppressWarnings("all")
public class DriverViewBinder extends ItemViewBinder<ApplicantData, DriverViewBinder.Holder> {

    /**
     * Receives every click from rows built by this binder; the listeners call it without a null
     * check.
     */
    private OnViewBinderInterface onViewBinderInterface;

    public DriverViewBinder(OnViewBinderInterface onViewBinderInterface) {
        this.onViewBinderInterface = onViewBinderInterface;
    }

    @Override
    protected @NonNull
    Holder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // attachToRoot is false: RecyclerView adds the row itself, while the parent still supplies
        // the layout params.
        View row = layoutInflater.inflate(R.layout.item_driver, viewGroup, false);
        return new DriverViewBinder.Holder(row);
    }

    static class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;

        @BindView(R.id.tv_job)
        TextView tvJob;

        @BindView(R.id.frameLayout_driver_type)
        FrameLayout frameLayoutDriverType;

        @BindView(R.id.tv_location)
        TextView tvLocation;

        @BindView(R.id.tv_introduce)
        TextView tvIntroduce;

        @BindView(R.id.tv_phone)
        TextView tvPhone;

        @BindView(R.id.layoutParent)
        RelativeLayout layoutParent;

        public Holder(View row) {
            super(row);
            // Fills the @BindView fields from row; each id must exist in item_driver, or binding
            // throws.
            ButterKnife.bind(this, row);
        }
    }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull ApplicantData item) {
        // The listener is replaced on each bind, so a recycled row reports the item it currently
        // shows.
        holder.itemView.setOnClickListener(v -> onViewBinderInterface.onItemClick(item));
        holder.tvTitle.setText(item.getName());
        holder.tvIntroduce.setText(item.getRemark());
        // When a vehicle type exists, it is put directly before the post type with no separator;
        // for example, type "A2" and post "driver" give "A2driver".
        if (item.getVehicleType() != null) {
            holder.tvJob.setText(item.getVehicleType() + item.getPostType());
        } else {
            holder.tvJob.setText(item.getPostType());
        }
        // Tags are collected in a fixed order: licence, experience, then salary. Empty values are
        // skipped, so the list holds zero to three strings.
        List<String> list = new ArrayList<>();
        if (!Utils.isEmpty(item.getLicense())) {
            list.add(item.getLicense());
        }
        if (!Utils.isEmpty(item.getExperience())) {
            list.add(item.getExperience());
        }
        if (!Utils.isEmpty(item.getSalary())) {
            list.add(item.getSalary());
        }
        initFrameLayout(holder, list, item);
        // The location parts are joined with dots; for example, province "P", city "C" and area
        // "A" give "P.C.A".
        holder.tvLocation.setText(item.getProvinceName() + "." + item.getCityName() + "." + item.getAreaName());

        holder.tvPhone.setOnClickListener(v -> {
            onViewBinderInterface.onItemPhoneClick(item.getPhone());
        });
    }

    /**
     * Chooses the tag display by count. An empty list clears the frame, one tag becomes a single
     * styled TextView, and two or more become a horizontal nested RecyclerView. Every branch calls
     * removeAllViews, so a recycled row never keeps the previous item's tags.
     */
    private void initFrameLayout(@NonNull Holder holder, List<String> list, ApplicantData item) {
        if (Utils.isEmpty(list)) {
            holder.frameLayoutDriverType.removeAllViews();
        } else {
            if (list.size() == 1) {
                TextView tv = new TextView(MyApp.getContext());
                tv.setText(list.get(0));
                tv.setTextColor(ResourceUtils.getColorById(R.color.gray));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                // 6dp of horizontal and 2dp of vertical padding, converted to pixels for the
                // current screen.
                tv.setPadding(getPx(6), getPx(2), getPx(6), getPx(2));
                tv.setBackground(ResourceUtils.getDrawableById(R.drawable.shape_bg_gray_2dp));
                holder.frameLayoutDriverType.removeAllViews();
                holder.frameLayoutDriverType.addView(tv);
            } else {
                // A new RecyclerView and adapter are built on every bind of a row with several
                // tags.
                RecyclerView recyclerView = new RecyclerView(MyApp.getContext());
                recyclerView.setLayoutManager(new LinearLayoutManager(MyApp.getContext(), LinearLayoutManager.HORIZONTAL, false));
                MultiTypeAdapter adapter = new MultiTypeAdapter();
                recyclerView.setAdapter(adapter);
                // A tap on any tag forwards the whole item; the tag position is ignored.
                adapter.register(String.class, new DriverTypeViewBinder((position) -> onViewBinderInterface.onItemClick(item)));
                adapter.setItems(list);
                adapter.notifyDataSetChanged();

                holder.frameLayoutDriverType.removeAllViews();
                holder.frameLayoutDriverType.addView(recyclerView);
            }
        }
    }

    /**
     * Delegates to ResourceUtils.dp2px so that tag spacing follows screen density.
     */
    private int getPx(int dpValue) {
        return ResourceUtils.dp2px(dpValue);
    }

    /**
     * onItemClick receives the whole applicant, and onItemPhoneClick receives only its phone
     * string.
     */
    public interface OnViewBinderInterface {
        void onItemClick(ApplicantData item);

        void onItemPhoneClick(String phone);
    }
}
