/*
 * Connects a MineFragment to its inflated layout. The constructor finds every view the fragment
 * needs by id, stores each one in a fragment field, and sends taps on nine of them to the
 * fragment's onClick handlers. The nine tapped views are also kept here, so unbind can detach
 * their listeners and clear the fragment's fields once the layout goes away. The constructor must
 * run after the layout exists, and unbind may run only once per binding.
 */
package com.privatia.chexiaopin.ui.mine.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privatia.chexiaopin.R;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment; it is null after unbind, which is how a second unbind is detected.
     */
    private MineFragment target;

    /**
     * This field and the eight below hold the views that got click listeners, so unbind can still
     * reach them after the fragment's fields are nulled.
     */
    private View viewIvUserIcon;

    private View viewTvUserName;

    private View viewTvTitleRecommend;

    private View viewTvTitleCalledHistory;

    private View viewTvTitleSuggestion;

    private View viewTvTitleService;

    private View viewTvTitleUpdateInfo;

    private View viewTvTitleMore;

    private View viewTvLogin;

    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        // Reused for each view that is both a field and a click target, so one lookup serves both.
        View view;
        // Throws, naming the field in the message, when the id is absent from the layout or the
        // view has another type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // Kept as a plain View, so no type check is made.
        target.bgHeader = Utils.findRequiredView(source, R.id.bg_header, "field 'bgHeader'");
        view = Utils.findRequiredView(source, R.id.iv_user_icon, "field 'ivUserIcon' and method 'onClick'");
        target.ivUserIcon = Utils.castView(view, R.id.iv_user_icon, "field 'ivUserIcon'", ImageView.class);
        viewIvUserIcon = view;
        // The debouncing listener drops taps that arrive right after one it has handled, so a
        // quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName' and method 'onClick'");
        target.tvUserName = Utils.castView(view, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        viewTvUserName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tvLoginTip is only a field; it gets no click listener.
        target.tvLoginTip = Utils.findRequiredViewAsType(source, R.id.tv_login_tip, "field 'tvLoginTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
        target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
        viewTvLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The login button calls the no-argument onClick, which is a different handler
                // from the one the other eight views call with their view passed in.
                target.onClick();
            }
        });
        target.lineCalledHistory = Utils.findRequiredView(source, R.id.line_called_history, "field 'lineCalledHistory'");
        view = Utils.findRequiredView(source, R.id.tv_title_called_history, "field 'tvTitleCalledHistory' and method 'onClick'");
        target.tvTitleCalledHistory = Utils.castView(view, R.id.tv_title_called_history, "field 'tvTitleCalledHistory'", TextView.class);
        viewTvTitleCalledHistory = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.lineSuggestion = Utils.findRequiredView(source, R.id.line_suggestion, "field 'lineSuggestion'");
        view = Utils.findRequiredView(source, R.id.tv_title_suggestion, "field 'tvTitleSuggestion' and method 'onClick'");
        target.tvTitleSuggestion = Utils.castView(view, R.id.tv_title_suggestion, "field 'tvTitleSuggestion'", TextView.class);
        viewTvTitleSuggestion = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.lineUpdateInfo = Utils.findRequiredView(source, R.id.line_update_info, "field 'lineUpdateInfo'");
        view = Utils.findRequiredView(source, R.id.tv_title_update_info, "field 'tvTitleUpdateInfo' and method 'onClick'");
        target.tvTitleUpdateInfo = Utils.castView(view, R.id.tv_title_update_info, "field 'tvTitleUpdateInfo'", TextView.class);
        viewTvTitleUpdateInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.lineService = Utils.findRequiredView(source, R.id.line_service, "field 'lineService'");
        view = Utils.findRequiredView(source, R.id.tv_title_service, "field 'tvTitleService' and method 'onClick'");
        target.tvTitleService = Utils.castView(view, R.id.tv_title_service, "field 'tvTitleService'", TextView.class);
        viewTvTitleService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.lineRecommend = Utils.findRequiredView(source, R.id.line_recommend, "field 'lineRecommend'");
        view = Utils.findRequiredView(source, R.id.tv_title_recommend, "field 'tvTitleRecommend' and method 'onClick'");
        target.tvTitleRecommend = Utils.castView(view, R.id.tv_title_recommend, "field 'tvTitleRecommend'", TextView.class);
        viewTvTitleRecommend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tvTitleMore has no matching line view, unlike the other title rows.
        view = Utils.findRequiredView(source, R.id.tv_title_more, "field 'tvTitleMore' and method 'onClick'");
        target.tvTitleMore = Utils.castView(view, R.id.tv_title_more, "field 'tvTitleMore'", TextView.class);
        viewTvTitleMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MineFragment target = this.target;
        // A null target means unbind already ran, so a second call fails loudly instead of
        // touching fields that are already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Cleared first so this binding no longer keeps the fragment reachable; the local copy
        // serves the steps below.
        this.target = null;

        // Nulling the fields stops the fragment from holding views of a layout that is gone.
        target.tvTitle = null;
        target.bgHeader = null;
        target.ivUserIcon = null;
        target.tvUserName = null;
        target.tvLoginTip = null;
        target.tvLogin = null;
        target.lineCalledHistory = null;
        target.tvTitleCalledHistory = null;
        target.lineSuggestion = null;
        target.tvTitleSuggestion = null;
        target.lineUpdateInfo = null;
        target.tvTitleUpdateInfo = null;
        target.lineService = null;
        target.tvTitleService = null;
        target.lineRecommend = null;
        target.tvTitleRecommend = null;
        target.tvTitleMore = null;

        // Removing the listeners drops the anonymous listeners, which hold the fragment, from
        // views that may outlive this binding.
        viewIvUserIcon.setOnClickListener(null);
        viewIvUserIcon = null;
        viewTvUserName.setOnClickListener(null);
        viewTvUserName = null;
        viewTvTitleRecommend.setOnClickListener(null);
        viewTvTitleRecommend = null;
        viewTvTitleCalledHistory.setOnClickListener(null);
        viewTvTitleCalledHistory = null;
        viewTvTitleSuggestion.setOnClickListener(null);
        viewTvTitleSuggestion = null;
        viewTvTitleService.setOnClickListener(null);
        viewTvTitleService = null;
        viewTvTitleUpdateInfo.setOnClickListener(null);
        viewTvTitleUpdateInfo = null;
        viewTvTitleMore.setOnClickListener(null);
        viewTvTitleMore = null;
        viewTvLogin.setOnClickListener(null);
        viewTvLogin = null;
    }
}
