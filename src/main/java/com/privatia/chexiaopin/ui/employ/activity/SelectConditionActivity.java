/*
 * Lets the user choose salary ranges and experience ranges as filters, and returns the choices to
 * the calling screen. initView gathers each group's buttons into a list, and initData resets both
 * groups so that only their no-limit button is selected. A tap on an option toggles its selected
 * state and records or drops its text in a map keyed by a fixed index, while a tap on no-limit
 * clears that whole group. Confirm copies both maps' values into string lists, puts them in the
 * result intent as experienceList and salaryList, and finishes with RESULT_OK.
 */
package com.privatia.chexiaopin.ui.employ.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.privatia.chexiaopin.R;
import com.privatia.chexiaopin.base.BaseActivity;
import com.privatia.chexiaopin.util.ResourceUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The selected state lives both on the views and in the two maps, and each click handler updates
 * both together.
 */
public class SelectConditionActivity extends BaseActivity {


    @BindView(R.id.tv_no_limit)
    TextView tvNoLimit;
    @BindView(R.id.tv_4k_7k)
    TextView tv4k7k;
    @BindView(R.id.tv_7k_10k)
    TextView tv7k10k;
    @BindView(R.id.tv_10k_15k)
    TextView tv10k15k;
    @BindView(R.id.tv_15k_above)
    TextView tv15kAbove;
    @BindView(R.id.tv_face_to_face)
    TextView tvFaceToFace;
    @BindView(R.id.tv_no_limit_experience)
    TextView tvNoLimitExperience;
    @BindView(R.id.tv_year_1)
    TextView tvYear1;
    @BindView(R.id.tv_year_1_3)
    TextView tvYear13;
    @BindView(R.id.tv_year_3_5)
    TextView tvYear35;
    @BindView(R.id.tv_year_5_10)
    TextView tvYear510;
    @BindView(R.id.tv_year_10_above)
    TextView tvYear10Above;

    /**
     * The two reset loops walk these lists, comparing by identity against the group's no-limit
     * view, so the order within a list does not matter.
     */
    private List<TextView> mSalaryList;
    private List<TextView> mConditionList;

    /**
     * Keys are the indices passed from onClick: 1 to 5 for salary and 7 to 11 for experience.
     * Values are the button text at the moment of selection. An empty map means no specific option
     * is chosen in that group.
     */
    private Map<Integer, String> selected_salary_list = new HashMap<>();
    private Map<Integer, String> selected_experience_list = new HashMap<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_condition;
    }

    @Override
    protected void initView() {
        tvTitle.setText(ResourceUtils.getString(R.string.title_select));
        mSalaryList = new ArrayList<>();
        mConditionList = new ArrayList<>();

        // Each list holds its group's no-limit view plus every range option. Any view added later
        // must be appended here, or a reset won't clear it.
        mSalaryList.add(tvNoLimit);
        mSalaryList.add(tv4k7k);
        mSalaryList.add(tv7k10k);
        mSalaryList.add(tv10k15k);
        mSalaryList.add(tv15kAbove);
        mSalaryList.add(tvFaceToFace);

        mConditionList.add(tvNoLimitExperience);
        mConditionList.add(tvYear1);
        mConditionList.add(tvYear13);
        mConditionList.add(tvYear35);
        mConditionList.add(tvYear510);
        mConditionList.add(tvYear10Above);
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
    protected void initData() {
        // The screen starts with both groups at no-limit and both maps empty.
        reset();
    }

    private void reset() {
        resetSalary();
        resetCondition();
    }

    /**
     * Empties the recorded salary choices and marks only tvNoLimit as selected, so after a reset
     * no-limit and specific ranges are never shown together.
     */
    private void resetSalary() {
        selected_salary_list.clear();
        for (TextView textView : mSalaryList) {
            boolean selected = false;
            if (textView == tvNoLimit) {
                selected = true;
            }
            textView.setSelected(selected);
        }
    }

    private void resetCondition() {
        selected_experience_list.clear();
        for (TextView textView : mConditionList) {
            boolean selected = false;
            if (textView == tvNoLimitExperience) {
                selected = true;
            }
            textView.setSelected(selected);
        }
    }

    @OnClick({R.id.tv_no_limit, R.id.tv_4k_7k, R.id.tv_7k_10k, R.id.tv_10k_15k, R.id.tv_15k_above,
            R.id.tv_face_to_face, R.id.tv_no_limit_experience, R.id.tv_year_1, R.id.tv_year_1_3,
            R.id.tv_year_3_5, R.id.tv_year_5_10, R.id.tv_year_10_above, R.id.tv_reset, R.id.tv_confirm})
    public void onClick(View view) {
        // The indices are used only as map keys, so their values only need to be unique within
        // their own group.
        switch (view.getId()) {
            case R.id.tv_no_limit:
                resetSalary();
                break;
            case R.id.tv_4k_7k:
                salaryItemClick(tv4k7k, 1);
                break;
            case R.id.tv_7k_10k:
                salaryItemClick(tv7k10k, 2);
                break;
            case R.id.tv_10k_15k:
                salaryItemClick(tv10k15k, 3);
                break;
            case R.id.tv_15k_above:
                salaryItemClick(tv15kAbove, 4);
                break;
            case R.id.tv_face_to_face:
                salaryItemClick(tvFaceToFace, 5);
                break;
            case R.id.tv_no_limit_experience:
                resetCondition();
                break;
            case R.id.tv_year_1:
                experienceItemClick(tvYear1, 7);
                break;
            case R.id.tv_year_1_3:
                experienceItemClick(tvYear13, 8);
                break;
            case R.id.tv_year_3_5:
                experienceItemClick(tvYear35, 9);
                break;
            case R.id.tv_year_5_10:
                experienceItemClick(tvYear510, 10);
                break;
            case R.id.tv_year_10_above:
                experienceItemClick(tvYear10Above, 11);
                break;
            case R.id.tv_reset:
                reset();
                break;
            case R.id.tv_confirm:
                confirm();
                break;
        }
    }

    /**
     * tvNoLimit is always deselected first, then the tapped view flips. For example, tapping
     * tv4k7k puts key 1 with its text, and tapping it again removes key 1, leaving an empty map
     * and no salary button selected.
     */
    private void salaryItemClick(TextView textView, int index) {
        tvNoLimit.setSelected(false);
        boolean selected = !textView.isSelected();
        textView.setSelected(selected);
        if (selected) {
            selected_salary_list.put(index, textView.getText().toString());
        } else {
            selected_salary_list.remove(index);
        }

    }

    /**
     * Uses the same toggle rule as salaryItemClick, applied to the experience map and
     * tvNoLimitExperience.
     */
    private void experienceItemClick(TextView textView, int index) {
        tvNoLimitExperience.setSelected(false);
        boolean selected = !textView.isSelected();
        textView.setSelected(selected);
        if (selected) {
            selected_experience_list.put(index, textView.getText().toString());
        } else {
            selected_experience_list.remove(index);
        }
    }

    /**
     * Builds the result from the map values only. The order of each list follows HashMap iteration
     * over the integer keys, not the order of the taps. With no-limit active, both lists come back
     * empty.
     */
    private void confirm() {
        List<String> experienceList = new ArrayList<>();
        List<String> salaryList = new ArrayList<>();
        if (selected_experience_list.size() != 0) {
            for (Integer integer : selected_experience_list.keySet()) {
                experienceList.add(selected_experience_list.get(integer));
            }
        }
        if (selected_salary_list.size() != 0) {
            for (Integer integer : selected_salary_list.keySet()) {
                salaryList.add(selected_salary_list.get(integer));
            }
        }
        Intent intent = new Intent();
        // The cast holds because ArrayList is Serializable. The caller reads the lists back under
        // these two keys.
        intent.putExtra("experienceList", (Serializable) experienceList);
        intent.putExtra("salaryList", (Serializable) salaryList);
        // setResult runs before finish so that the calling screen receives RESULT_OK together with
        // this intent.
        setResult(RESULT_OK, intent);
        finish();
    }
}
