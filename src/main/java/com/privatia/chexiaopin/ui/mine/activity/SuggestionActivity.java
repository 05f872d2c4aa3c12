/*
 * Collects feedback text, a contact phone and an optional image, then sends them through
 * Api.feedback. Tapping the image opens a bottom sheet offering camera or gallery, and
 * PictureSelector returns the pick to onActivityResult. That method chooses a cropped, original or
 * compressed path, previews it and keeps the file in a field. update validates the text fields and
 * uploads that file, which stays null when no image was picked.
 */
package com.privatia.chexiaopin.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.privatia.chexiaopin.R;
import com.privatia.chexiaopin.base.BaseActivity;
import com.privatia.chexiaopin.http.Api;
import com.privatia.chexiaopin.http.UploadCallback;
import com.privatia.chexiaopin.ui.mine.bean.VoidRes;
import com.privatia.chexiaopin.util.GlideEngine;
import com.privatia.chexiaopin.util.ImageUtils;
import com.privatia.chexiaopin.util.ResourceUtils;
import com.privatia.chexiaopin.util.Utils;
import com.privatia.chexiaopin.view.BottomDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SuggestionActivity extends BaseActivity {

  @BindView(R.id.iv_upload_img)
  ImageView ivUploadImg;

  @BindView(R.id.ed_phone)
  EditText edPhone;
  @BindView(R.id.ed_content)
  EditText edContent;

  /**
   * Log tag for the image-picking messages.
   */
  private final String TAG = "相册";
  /**
   * Set only by upLoadIcon; a later pick replaces it, and a failed pick leaves the previous one.
   */
  private File file;


  public static void enter(Context context) {
    Intent intent = new Intent(context, SuggestionActivity.class);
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
    return R.layout.activity_suggestion;
  }

  @Override
  protected void initData() {

  }

  @Override
  protected void initView() {
    tvTitle.setText(ResourceUtils.getString(R.string.title_suggestion));
  }

  private void update() {
    // Trimmed content is checked before the phone, so only the first missing field is reported.
    if (edContent.getText().toString().trim().length() == 0) {
      toast(ResourceUtils.getString(R.string.hint_input_suggestion));
      return;
    }
    if (edPhone.getText().toString().trim().length() == 0) {
      toast(ResourceUtils.getString(R.string.hint_input_suggestion_phone));
      return;
    }


    // file is passed as is and may be null when no image was chosen.
    Api.feedback(edContent.getText().toString().trim(), edPhone.getText().toString().trim(), file, new UploadCallback<VoidRes>() {

      @Override
      public void onSucceed(VoidRes res) {
        if (isDestroyed) {
          return;
        }
        toast("提交成功");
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

      // Upload progress is not shown.
      @Override
      public void inProgress(float progress, long total, int id) {

      }
    });
  }

  private void updateIcon() {
    List<String> list = new ArrayList<>();
    list.add("拍照");
    list.add("从手机相册中选择");
    // Position 0 is the camera item; any other position opens the gallery.
    BottomDialog bottomDialog = new BottomDialog(this, list, (position, text) -> showCamera(position == 0));
    bottomDialog.show();
  }

  /**
   * Both branches use the same options apart from camera or gallery and the request code, which
   * onActivityResult checks. Single-selection mode with a maximum of one means the result holds at
   * most one image.
   */
  private void showCamera(boolean isCamera) {
    if (isCamera) {
      PictureSelector.create(this)
              .openCamera(PictureMimeType.ofImage())
              .maxSelectNum(1)
              .minSelectNum(1)
              .isCompress(true)
              .isCamera(false)
              .selectionMode(PictureConfig.SINGLE)
              .imageEngine(GlideEngine.createGlideEngine())
              .isEnableCrop(false)
              .withAspectRatio(1, 1)
              .circleDimmedLayer(false)
              .setCropDimmedColor(Color.parseColor("#88000000"))
              .forResult(PictureConfig.REQUEST_CAMERA);
    } else {
      PictureSelector.create(this)
              .openGallery(PictureMimeType.ofImage())
              .maxSelectNum(1)
              .minSelectNum(1)
              .isCompress(true)
              .isCamera(false)
              .selectionMode(PictureConfig.SINGLE)
              .imageEngine(GlideEngine.createGlideEngine())
              .isEnableCrop(false)
              .withAspectRatio(1, 1)
              .circleDimmedLayer(false)
              .setCropDimmedColor(Color.parseColor("#88000000"))
              .forResult(PictureConfig.CHOOSE_REQUEST);
    }
  }

  @OnClick({R.id.iv_upload_img, R.id.tv_confirm})
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.iv_upload_img:
        updateIcon();
        break;
      case R.id.tv_confirm:
        update();
        break;
    }
  }


  /**
   * Shows the chosen image as a preview in the upload slot through ImageUtils.
   */
  private void setIcon(String path) {
    ImageUtils.display(path, ivUploadImg);
  }

  /**
   * Only remembers the file; nothing is sent until update runs.
   */
  private void upLoadIcon(File file) {
    this.file = file;
  }


  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Other request codes, cancelled picks and null data fall through silently, leaving the
    // earlier image in place.
    if (requestCode == PictureConfig.REQUEST_CAMERA || requestCode == PictureConfig.CHOOSE_REQUEST) {
      if (resultCode == RESULT_OK) {
        if (data != null) {
          List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
          // An empty result list is reported with the same toast as a failed crop.
          if (Utils.isEmpty(result)) {
            toast(ResourceUtils.getString(R.string.toast_user_icon_cut_fail));
          } else {
            //有裁剪选择裁剪
            if (result.get(0).isCut() && !result.get(0).isCompressed()) {
              // This branch handles a cropped, uncompressed image and reads its crop path.
              String path = result.get(0).getCutPath();
              File file = new File(path);
              // A path with no file on disk is reported as a failure, and the previous image, if
              // any, is kept.
              if (file.exists()) {
                Log.w(TAG, "Cut 头像裁剪" + file.getAbsolutePath());
                Log.w(TAG, "");
                setIcon(file.getPath());
                upLoadIcon(file);
              } else {
                toast(ResourceUtils.getString(R.string.toast_user_icon_cut_fail));
              }
            } else if (!result.get(0).isCompressed() && !(result.get(0).isCut() && result.get(0).isCompressed())) {
              // Reached when the item is not compressed and the first branch did not apply; once
              // isCompressed is false, the second clause is always true. For example, isCut=false
              // with isCompressed=false lands here. Any compressed item, such as isCut=true with
              // isCompressed=true, goes to the compressed path below. An empty getPath falls back
              // to getRealPath.
              String path = result.get(0).getPath();
              if (TextUtils.isEmpty(path)) {
                path = result.get(0).getRealPath();
              }
              File file = new File(path);
              if (file.exists()) {
                Log.w(TAG, "头像裁剪" + file.getAbsolutePath());
                setIcon(file.getPath());
                upLoadIcon(file);
              } else {
                toast(ResourceUtils.getString(R.string.toast_user_icon_cut_fail));
              }
            } else {
              // Compressed items, cropped or not, use the compressed copy.
              String path = result.get(0).getCompressPath();
              File file = new File(path);
              if (file.exists()) {
                Log.w(TAG, "头像裁剪" + file.getAbsolutePath());
                setIcon(file.getPath());
                upLoadIcon(file);
              } else {
                toast(ResourceUtils.getString(R.string.toast_user_icon_cut_fail));
              }
            }
          }
        }
      }
    }

  }
}
