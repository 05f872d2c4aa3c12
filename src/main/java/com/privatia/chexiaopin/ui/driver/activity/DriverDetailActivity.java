/*
 * Shows one applicant's profile from an ApplicantData passed in the launching Intent: enter stores
 * the bean as an extra, and initData reads it back and fills the bound views. Certificates arrive
 * as one comma-separated string, and initFrameLayout turns them into a single chip or a horizontal
 * list. The description is measured after layout and clamped to two lines; tv_expend then toggles
 * it between two and ten lines through onExpendClick, which repeats the same line-count test. The
 * call button dials the number held in dataDetail, so every handler depends on initData having set
 * that field.
 */
package com.privatia.chexiaopin.ui.driver.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.privatia.chexiaopin.R;
import com.privatia.chexiaopin.base.BaseActivity;
import com.privatia.chexiaopin.base.MyApp;
import com.privatia.chexiaopin.http.constant.HttpConst;
import com.privatia.chexiaopin.ui.job.adapter.DriverTypeViewBinder;
import com.privatia.chexiaopin.ui.mine.bean.ApplicantData;
import com.privatia.chexiaopin.util.ImageUtils;
import com.privatia.chexiaopin.util.ResourceUtils;
import com.privatia.chexiaopin.util.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class DriverDetailActivity extends BaseActivity {

    /**
     * Intent extra key shared by enter and initData; the bean only arrives if both use it.
     */
    private static final String EXTRA_BEAN = "extra_bean";

    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_expend)
    TextView tvExpend;
    @BindView(R.id.layout_header)
    RelativeLayout layoutHeader;
    @BindView(R.id.tv_job_requirement)
    TextView tvJobRequirement;
    @BindView(R.id.line_jr)
    View lineJr;
    @BindView(R.id.tv_title_salary)
    TextView tvTitleSalary;
    @BindView(R.id.tv_title_start)
    TextView tvTitleStart;
    @BindView(R.id.tv_salary)
    TextView tvSalary;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.layout_job_requirement)
    ConstraintLayout layoutJobRequirement;
    @BindView(R.id.tv_job_info)
    TextView tvJobInfo;
    @BindView(R.id.line_ji)
    View lineJi;
    @BindView(R.id.tv_title_driving_license)
    TextView tvTitleDrivingLicense;
    @BindView(R.id.tv_title_level)
    TextView tvTitleLevel;
    @BindView(R.id.tv_title_score)
    TextView tvTitleScore;
    @BindView(R.id.tv_driving_license)
    TextView tvDrivingLicense;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.layout_job_info)
    ConstraintLayout layoutJobInfo;
    @BindView(R.id.tv_title_ID_info)
    TextView tvTitleIDInfo;
    @BindView(R.id.line_id)
    View lineId;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    @BindView(R.id.layout_ID_info)
    ConstraintLayout layoutIDInfo;

    private ApplicantData dataDetail;

    /**
     * Starts the screen for one applicant. The bean travels as a serializable extra, because
     * initData reads it back with getSerializableExtra under EXTRA_BEAN.
     */
    public static void enter(Context context, ApplicantData driverBean) {
        Intent intent = new Intent(context, DriverDetailActivity.class);
        intent.putExtra(EXTRA_BEAN, driverBean);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        // Precondition: the screen must be started through enter, since every line below
        // dereferences dataDetail.
        dataDetail = (ApplicantData) getIntent().getSerializableExtra(EXTRA_BEAN);
        // The avatar path is relative, so the server address is prefixed.
        ImageUtils.loadCircle(HttpConst.getIP() + dataDetail.getHeadImgUrl(), R.mipmap.img_header_default, ivHeader);

        tvName.setText(dataDetail.getName());

        // With a sex value, three parts are joined with pipes, so M, 30 and 5 years give "M | 30 |
        // 5 years". Without a sex value, only the experience is shown and the age is dropped as
        // well.
        if (dataDetail.getSex() != null) {
            tvAge.setText(dataDetail.getSex() + " | " +
                    dataDetail.getAge() + " | " +
                    dataDetail.getExperience()
            );
        } else {
            tvAge.setText(dataDetail.getExperience()
            );
        }

        tvSalary.setText(dataDetail.getSalary());

        // Province, city and area are joined with single spaces; Java concatenation writes a null
        // part as the word null.
        tvStart.setText(dataDetail.getProvinceName() + " " + dataDetail.getCityName() + " " + dataDetail.getAreaName());
        tvDrivingLicense.setText(dataDetail.getLicense());

        // Score is a boxed value; when it is null, the view keeps the text the layout gave it.
        if(dataDetail.getScore()!=null){
            tvScore.setText(String.valueOf(dataDetail.getScore()));
        }

        tvLevel.setText(dataDetail.getProficiency());
        // The vehicle type is prefixed to the post type with no separator; without it, only the
        // post type shows.
        if(dataDetail.getVehicleType()!=null){
            tvJob.setText(dataDetail.getVehicleType()+dataDetail.getPostType());
        }else{
            tvJob.setText(dataDetail.getPostType());
        }

        // Certificates come as one comma-separated string. For example, "A1,B2" becomes [A1, B2]
        // and takes the list branch of initFrameLayout, while "A1" alone becomes a single chip.
        // Parts are not trimmed, and an empty string adds nothing to frameLayout.
        if (!Utils.isEmpty(dataDetail.getCertificate())) {
            String[] arr = dataDetail.getCertificate().split(",");
            List<String> list = new ArrayList<>(Arrays.asList(arr));
            initFrameLayout(list);
        }
        tvDesc.setText(dataDetail.getRemark());
        // Collapse the description to two lines once it has been laid out
        tvDesc.post(new Runnable() {
            @Override
            public void run() {
                Log.w("行数", tvDesc.getLineCount() + "");
                // Text over two lines is cut to two with an ellipsis and the toggle appears;
                // otherwise the toggle stays hidden because there is nothing to expand.
                if (tvDesc.getLineCount() > 2) {
                    setMaxLines(2);
                    tvExpend.setVisibility(View.VISIBLE);
                } else {
                    tvExpend.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Both the initial clamp and the toggle go through here; a cut text ends with an ellipsis.
     */
    private void setMaxLines(int maxLines) {
        tvDesc.setMaxLines(maxLines);
        tvDesc.setEllipsize(TextUtils.TruncateAt.END);
    }

    @Override
    protected void initView() {
        tvTitle.setText(ResourceUtils.getString(R.string.driver_info));
    }

    /**
     * Fills frameLayout by count: none clears it, one gets a styled TextView, and two or more get
     * a horizontal RecyclerView. The non-empty branches append without clearing first, so a second
     * call would stack views.
     */
    private void initFrameLayout(List<String> list) {
        if (Utils.isEmpty(list)) {
            frameLayout.removeAllViews();
        } else if (list.size() == 1) {
            TextView textView = new TextView(MyApp.getContext());
            textView.setText(list.get(0));
            textView.setTextColor(ResourceUtils.getColorById(R.color.gray));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            // 6dp sideways and 2dp vertically, converted to pixels so the chip keeps its size
            // across screen densities.
            textView.setPadding(getPx(6), getPx(2), getPx(6), getPx(2));
            textView.setBackground(ResourceUtils.getDrawableById(R.drawable.shape_bg_gray_2dp));
            frameLayout.addView(textView);
        } else {
            RecyclerView recyclerView = new RecyclerView(MyApp.getContext());
            recyclerView.setLayoutManager(new LinearLayoutManager(MyApp.getContext(), LinearLayoutManager.HORIZONTAL, false));

            MultiTypeAdapter adapter = new MultiTypeAdapter();
            recyclerView.setAdapter(adapter);
            // The String binder must be registered before setItems, because the adapter picks a
            // binder by item class when it binds each row.
            adapter.register(String.class, new DriverTypeViewBinder(
                    new DriverTypeViewBinder.OnViewBinderInterface() {
                        @Override
                        public void onItemClick(int position) {
                        }
                    }));
            adapter.setItems(list);
            adapter.notifyDataSetChanged();
            frameLayout.addView(recyclerView);
        }
    }

    private int getPx(int dp) {
        return ResourceUtils.dp2px(dp);
    }

    @Override
    protected boolean darkFont() {
        return true;
    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.TRANSPARENT;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_driver_detail;
    }

    @OnClick(R.id.tv_call)
    public void onClick() {
        Utils.callPhone(this, dataDetail.getPhone());
    }

    @OnClick(R.id.tv_expend)
    public void onExpendClick() {

        // Toggles by measuring again after layout. Once clamped, getLineCount reports at most two,
        // so a collapsed text expands to ten lines. An expanded five-line text reports five and
        // collapses. The label then offers the opposite action.
        tvDesc.post(new Runnable() {
            @Override
            public void run() {
                if (tvDesc.getLineCount() > 2) {
                    tvExpend.setText(ResourceUtils.getString(R.string.expend));
                    setMaxLines(2);
                } else {
                    tvExpend.setText(ResourceUtils.getString(R.string.pick_up));
                    setMaxLines(10);
                }
            }
        });
    }
}
