/*
 * Shows the "mine" tab: the user's name and round avatar when logged in, or a login prompt
 * otherwise, plus menu rows for profile editing, viewed history, suggestions, more settings, a
 * customer-service call and a share through WXUtil. On each resume it sets the header from
 * TokenUtil.isLogin() and fetches the user through Api.getUserData. If the server's name or avatar
 * URL differs from the UserHelper record, it saves the new values locally and redraws the header.
 * Most menu actions first check the login and, without one, ask MainActivity to start a login
 * instead.
 */
package com.privatia.chexiaopin.ui.mine.fragment;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.privatia.chexiaopin.MainActivity;
import com.privatia.chexiaopin.R;
import com.privatia.chexiaopin.base.BaseFragment;
import com.privatia.chexiaopin.http.Api;
import com.privatia.chexiaopin.http.RequestCallback;
import com.privatia.chexiaopin.http.constant.HttpConst;
import com.privatia.chexiaopin.ui.mine.activity.CalledHistoryActivity;
import com.privatia.chexiaopin.ui.mine.activity.MoreActivity;
import com.privatia.chexiaopin.ui.mine.activity.SuggestionActivity;
import com.privatia.chexiaopin.ui.mine.activity.UpdateInfoActivity;
import com.privatia.chexiaopin.ui.mine.bean.UserRes;
import com.privatia.chexiaopin.util.ImageUtils;
import com.privatia.chexiaopin.util.ResourceUtils;
import com.privatia.chexiaopin.util.TokenUtil;
import com.privatia.chexiaopin.util.Utils;
import com.privatia.chexiaopin.util.WXUtil;
import com.greendao.db.bean.User;
import com.greendao.db.helper.UserHelper;

public class MineFragment extends BaseFragment {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.bg_header)
    View bgHeader;
    @BindView(R.id.iv_user_icon)
    ImageView ivUserIcon;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_login_tip)
    TextView tvLoginTip;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.line_called_history)
    View lineCalledHistory;
    @BindView(R.id.tv_title_called_history)
    TextView tvTitleCalledHistory;
    @BindView(R.id.line_suggestion)
    View lineSuggestion;
    @BindView(R.id.tv_title_suggestion)
    TextView tvTitleSuggestion;
    @BindView(R.id.line_update_info)
    View lineUpdateInfo;
    @BindView(R.id.tv_title_update_info)
    TextView tvTitleUpdateInfo;
    @BindView(R.id.line_service)
    View lineService;
    @BindView(R.id.tv_title_service)
    TextView tvTitleService;
    @BindView(R.id.line_recommend)
    View lineRecommend;
    @BindView(R.id.tv_title_recommend)
    TextView tvTitleRecommend;
    @BindView(R.id.tv_title_more)
    TextView tvTitleMore;

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initViews() {
        tvTitle.setText(ResourceUtils.getString(R.string.app_name));
        User user = UserHelper.find();
        // The stored user is read before this check, but its fields are used only when logged in.
        // The avatar URL joins the HttpConst.getIP() prefix with the stored relative icon path,
        // and a default image resource is passed alongside it.
        if (TokenUtil.isLogin()) {
            tvUserName.setText(user.getName());
            // 获取头像
            ImageUtils.loadCircle(HttpConst.getIP() + user.getIconUrl(), R.mipmap.img_header_default, ivUserIcon);
        }
    }

    @Override
    protected void onLazyLoad() {}

    @Override
    public void onResume() {
        super.onResume();
        // 登录状态
        setLoginStatus(TokenUtil.isLogin());
        getUserData();
    }

    @Override
    protected void onSecondResume() {

    }

    /**
     * The callback compares the response with the local UserHelper record and touches the database
     * and views only when something differs.
     */
    private void getUserData() {
        Api.getUserData(new RequestCallback<UserRes>() {
            @Override
            public void onSucceed(UserRes res) {
                // 更新信息
                User user = UserHelper.find();
                // && binds tighter than ||. Update if the name differs (a missing name too), or if
                // a non-null head URL differs from the stored one. A null head URL alone never
                // triggers an update.
                if (!TextUtils.equals(res.getData().getName(), user.getName())
                        || !(res.getData().getHeadImgUrl()==null) && !res.getData().getHeadImgUrl().equals(user.getIconUrl())
                ) {
                    // Both fields are overwritten together, so if only the name changed and the
                    // response's head URL is null, a null icon URL is stored as well.
                    user.setName(res.getData().getName());
                    user.setIconUrl(res.getData().getHeadImgUrl());
                    // The database is updated before the views, so later calls to
                    // UserHelper.find(), such as in setLoginStatus, see the new name.
                    UserHelper.update(user);
                    tvUserName.setText(user.getName());
                    ImageUtils.loadCircle(HttpConst.getIP() + user.getIconUrl(), R.mipmap.img_header_default, ivUserIcon);
                }
            }

            // Failures and errors are ignored, so the header keeps showing the locally stored
            // values.
            @Override
            public void onFailed(int code, String msg) {}

            @Override
            public void onError() {}
        });
    }

    @OnClick({R.id.iv_user_icon, R.id.tv_user_name, R.id.tv_title_recommend, R.id.tv_title_called_history, R.id.tv_title_suggestion, R.id.tv_title_service, R.id.tv_title_update_info, R.id.tv_title_more})
    public void onClick(View view) {
        // Tapping the name or the avatar does the same as the update-info row. More settings and
        // the share row open without a login check.
        switch (view.getId()) {
            case R.id.tv_user_name:
            case R.id.iv_user_icon:
                // 用户头像
                toUpdateInfo();
                break;
            case R.id.tv_title_recommend:
                // 推荐好友
                shareWX();
                break;
            case R.id.tv_title_called_history:
                // 被查看记录
                toCalledHistory();
                break;
            case R.id.tv_title_suggestion:
                // 意见建议
                toSuggestion();
                break;
            case R.id.tv_title_service:
                // 联系客服
                callService();
                break;
            case R.id.tv_title_update_info:
                // 更新个人信息
                toUpdateInfo();
                break;
            case R.id.tv_title_more:
                // 更多设置
                MoreActivity.enter(getContext());
                break;
        }
    }

    /**
     * The header views and the login prompt are mutually exclusive. A login made after this screen
     * was built shows its name here.
     */
    private void setLoginStatus(boolean isLoggedIn) {
        bgHeader.setVisibility(isLoggedIn?View.VISIBLE:View.GONE);
        ivUserIcon.setVisibility(isLoggedIn?View.VISIBLE:View.GONE);
        tvUserName.setVisibility(isLoggedIn?View.VISIBLE:View.GONE);
        tvLoginTip.setVisibility(isLoggedIn?View.GONE:View.VISIBLE);
        tvLogin.setVisibility(isLoggedIn?View.GONE:View.VISIBLE);
        // The name comes from the stored user, so it is read only when logged in.
        if (isLoggedIn) {
            tvUserName.setText(UserHelper.find().getName());
        }
    }

    /**
     * This opens the login through MainActivity with a callback. On success the header switches to
     * the logged-in views, and on failure the prompt stays.
     */
    @OnClick(R.id.tv_login)
    public void onClick() {
       // 登录
        ((MainActivity) getActivity()).toLogin(new MainActivity.OnLoginResult() {
            @Override
            public void onSuccess() {
                // Only visibility and the name change here. The avatar is loaded by initViews or
                // by getUserData on the next resume.
                setLoginStatus(true);
            }

            @Override
            public void onFail() {

            }
        });
    }

    /**
     * A logged-in user gets a confirmation dialog. The call through Utils.callPhone happens only
     * after the positive button is pressed, and either button dismisses the dialog first.
     */
    private void callService() {
        // 联系客服
        if (!TokenUtil.isLogin()) {
            ((MainActivity) getActivity()).toLogin(null);
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("联系客服");
        builder.setMessage("确定拨打客服电话吗?");
        builder.setNegativeButton("取消", (dialog, which) -> {
            dialog.dismiss();
        });
        builder.setPositiveButton("拨打", (dialog, which) -> {
            dialog.dismiss();
            Utils.callPhone(getContext(), "10086");
        });
        builder.create().show();
    }

    /**
     * Uses the same login gate as callService and only opens the history screen once a login
     * exists.
     */
    private void toCalledHistory() {
        // 被查看记录
        if (!TokenUtil.isLogin()) {
            ((MainActivity) getActivity()).toLogin(null);
            return;
        }
        CalledHistoryActivity.enter(getContext());
    }

    /**
     * Reached from the avatar, the name and the update-info row. Without a login it starts a login
     * instead of opening the editor.
     */
    private void toUpdateInfo() {
        // 更新个人信息
        if (!TokenUtil.isLogin()) {
            ((MainActivity) getActivity()).toLogin(null);
            return;
        }
        UpdateInfoActivity.enter(getContext());
    }

    /**
     * Uses the same login gate as the other menu actions before opening the suggestion screen.
     */
    private void toSuggestion() {
        // 意见建议
        if (!TokenUtil.isLogin()) {
            ((MainActivity) getActivity()).toLogin(null);
            return;
        }
        SuggestionActivity.enter(getContext());
    }

    /**
     * Unlike the other actions, sharing needs no login.
     */
    private void shareWX() {
        // 微信分享
        new WXUtil(getContext()).share();
    }
}
