/*
 * Runs a settings screen with links to the user and privacy agreements and, for a logged-in user,
 * a notice switch, account deletion and a logout button. initView uses TokenUtil.isLogin to decide
 * which rows appear and binds the switch to a stored flag. Account deletion goes through a confirm
 * dialog, then an Api.logout request. On success that request shows a blocking alert that clears
 * the token and restarts at MainActivity. Every request callback returns early once the activity
 * is destroyed.
 */
package com.privatia.chexiaopin.ui.mine.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.privatia.chexiaopin.MainActivity;
import com.privatia.chexiaopin.R;
import com.privatia.chexiaopin.base.BaseActivity;
import com.privatia.chexiaopin.base.MyApp;
import com.privatia.chexiaopin.http.Api;
import com.privatia.chexiaopin.http.RequestCallback;
import com.privatia.chexiaopin.ui.mine.bean.VoidRes;
import com.privatia.chexiaopin.util.MMKVUtils;
import com.privatia.chexiaopin.util.ResourceUtils;
import com.privatia.chexiaopin.util.TokenUtil;
import com.privatia.chexiaopin.view.MyDialog;

public class MoreActivity extends BaseActivity {

  @BindView(R.id.tv_confirm)
  TextView tvConfirm;

  @BindView(R.id.tv_title_notice)
  TextView tvTitleNotice;

  @BindView(R.id.switch_notice)
  Switch switchNotice;


  @BindView(R.id.line_account_delete)
  View lineAccountDelete;

  @BindView(R.id.tv_title_account_delete)
  TextView tvTitleAccountDelete;

  @BindView(R.id.line_private_agreement)
  View linePrivateAgreement;

  @BindView(R.id.tv_title_private_agreement)
  TextView tvTitlePrivateAgreement;

  @BindView(R.id.line_user_agreement)
  View lineUserAgreement;

  @BindView(R.id.tv_title_user_agreement)
  TextView tvTitleUserAgreement;

  public static void enter(Context context) {
    Intent intent = new Intent(context, MoreActivity.class);
    context.startActivity(intent);
  }


  @Override
  protected int setStatusBarColorInt() {
    return Color.TRANSPARENT;
  }

  @Override
  protected boolean darkFont() {
    return true;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_more;
  }

  @Override
  protected void initData() {

  }

  @Override
  protected void initView() {
    tvTitle.setText(ResourceUtils.getString(R.string.title_more));

    // When logged out, only the agreement rows stay visible, and the switch never gets a listener.
    if (!TokenUtil.isLogin()) {
      tvTitleAccountDelete.setVisibility(View.GONE);
      lineAccountDelete.setVisibility(View.GONE);
      tvTitleNotice.setVisibility(View.GONE);
      switchNotice.setVisibility(View.GONE);
      tvConfirm.setVisibility(View.GONE);
    } else {
      // Defaults to true, so notices count as on until the user turns them off.
      boolean notice = MMKVUtils.getBoolean(MMKVUtils.KEY_NOTICE, true);
      switchNotice.setChecked(notice);
      // Every toggle is written to storage at once; there is no separate save step.
      switchNotice.setOnCheckedChangeListener((buttonView, isChecked) -> MMKVUtils.putBoolean(MMKVUtils.KEY_NOTICE, isChecked));
    }
  }

  private void deleteAccount() {
    // The dialog is shown before its title and listener are set; only confirm sends the request,
    // and cancel does nothing here.
    MyDialog dialog = new MyDialog(this);
    dialog.show();
    dialog.setTitle(ResourceUtils.getString(R.string.tip_delete_account2));
    dialog.setOnClickListener(new MyDialog.OnClickListener() {
      @Override
      public void onConfirm() {
        postDelete();
      }

      @Override
      public void onCancel() {

      }
    });
  }

  private void postDelete() {
    Api.logout(new RequestCallback<VoidRes>() {
      @Override
      public void onSucceed(VoidRes res) {
        // Skips all UI work if the screen was destroyed while the request was running.
        if (isDestroyed) {
          return;
        }

        AlertDialog.Builder dialog = new AlertDialog.Builder(MoreActivity.this);
        dialog.setTitle("温馨提示");
        dialog.setMessage("您的账号已经注销!");
        // Not cancelable, so leaving the alert requires the button, which removes the token.
        dialog.setCancelable(false);
        dialog.setPositiveButton("确定", (d, which) -> {
          d.dismiss();
          // The token is removed before other activities are finished and MainActivity starts, so
          // it is gone by the time the new main screen opens.
          TokenUtil.removeToken();
          MyApp.getContext().finishAllActivity();
          startActivity(new Intent(MoreActivity.this, MainActivity.class));
          finish();
        });
        dialog.create().show();
      }

      @Override
      public void onFailed(int code, String message) {
        if (isDestroyed) {
          return;
        }
        toast(message);
      }

      @Override
      public void onError() {
        if (isDestroyed) {
          return;
        }
        toastError();
      }
    });
  }

  @OnClick({R.id.tv_title_user_agreement, R.id.tv_title_private_agreement, R.id.tv_title_account_delete, R.id.tv_confirm})
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tv_title_user_agreement:
        // The int argument picks the document: 0 for the user agreement, 1 for the privacy
        // agreement below.
        UserAgreementActivity.enter(this, 0);
        break;
      case R.id.tv_title_private_agreement:
        UserAgreementActivity.enter(this, 1);
        break;
      case R.id.tv_title_account_delete:
        deleteAccount();
        break;
      case R.id.tv_confirm:
        // Logout only removes the stored token and closes this screen; no request is sent.
        TokenUtil.removeToken();
        finish();
        break;
    }
  }
}
