/*
 * Lets the user report a job. enter passes the job id as an extra, and initData reads it back.
 * Tapping confirm checks both text fields before sending them with the id through Api.report.
 * Success shows a thank-you toast and closes the screen; failures show the server's message or a
 * generic error.
 */
package com.privatia.chexiaopin.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.privatia.chexiaopin.R;
import com.privatia.chexiaopin.base.BaseActivity;
import com.privatia.chexiaopin.http.Api;
import com.privatia.chexiaopin.http.RequestCallback;
import com.privatia.chexiaopin.ui.mine.bean.VoidRes;
import com.privatia.chexiaopin.util.ResourceUtils;

public class ReportActivity extends BaseActivity {

  private static final String KEY_ID = "key_id";

  @BindView(R.id.ed_content)
  EditText edContent;

  @BindView(R.id.ed_phone)
  EditText edPhone;

  private Long jobId;

  public static void enter(Context context, Long jobId) {
    Intent intent = new Intent(context, ReportActivity.class);
    // A null jobId is stored as a null extra and read back as 0, the getLongExtra default.
    intent.putExtra(KEY_ID, jobId);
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
    return R.layout.activity_report;
  }

  @Override
  protected void initData() {
    jobId = getIntent().getLongExtra(KEY_ID, 0);
  }

  @Override
  protected void initView() {
    tvTitle.setText(ResourceUtils.getString(R.string.title_report));
  }

  private void submit() {
    // Input is trimmed, so whitespace alone counts as empty; content is checked before phone, so
    // at most one prompt appears.
    if (edContent.getText().toString().trim().length() == 0) {
      toast("请填写举报原因");
      return;
    }
    if (edPhone.getText().toString().trim().length() == 0) {
      toast("请填写联系电话");
      return;
    }
    // Arguments go as id, phone, content, the reverse of the field checks above.
    Api.report(jobId, edPhone.getText().toString().trim(), edContent.getText().toString().trim(), new RequestCallback<VoidRes>() {

      @Override
      public void onSucceed(VoidRes res) {
        // Ignores the result if the screen was destroyed while the request ran.
        if (isDestroyed) {
          return;
        }
        toast("提交成功,感谢反馈");
        finish();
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

  @OnClick(R.id.tv_confirm)
  public void onClick(View v) {
    submit();
  }


}
