/*
 * Lets the signed-in user change the display name and avatar. initData fills the name field and
 * the circular avatar from the locally stored user. Tapping the avatar opens a two-item bottom
 * sheet that launches the picture picker, and onActivityResult turns the picked image into a local
 * file that is previewed at once and kept in the file field. Nothing reaches the server until
 * confirm is tapped. update then sends the trimmed name and the kept file as two separate
 * requests, and each request reports its own outcome by toast.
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
import com.privatia.chexiaopin.http.RequestCallback;
import com.privatia.chexiaopin.http.UploadCallback;
import com.privatia.chexiaopin.http.constant.HttpConst;
import com.privatia.chexiaopin.ui.mine.bean.VoidRes;
import com.privatia.chexiaopin.util.GlideEngine;
import com.privatia.chexiaopin.util.ImageUtils;
import com.privatia.chexiaopin.util.ResourceUtils;
import com.privatia.chexiaopin.util.Utils;
import com.privatia.chexiaopin.view.BottomDialog;
import com.greendao.db.bean.User;
import com.greendao.db.helper.UserHelper;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UpdateInfoActivity extends BaseActivity {

  @BindView(R.id.iv_user_icon)
  ImageView ivUserIcon;
  /**
   * The name editor is bound to the view whose id is ed_phone.
   */
  @BindView(R.id.ed_phone)
  EditText edName;

  /**
   * Avatar picked in onActivityResult and waiting for upload. It is null until a pick succeeds,
   * and update leaves it set after sending, so every later confirm sends the same file again.
   */
  File file;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_update_info;
  }

  @Override
  protected int setStatusBarColorInt() {
    return Color.TRANSPARENT;
  }

  @Override
  protected boolean darkFont() {
    return true;
  }

  public static void enter(Context context) {
    context.startActivity(new Intent(context, UpdateInfoActivity.class));
  }

  @Override
  protected void initData() {
    // Assumes a stored user exists, because find's result is used directly. The avatar URL joins
    // the server address prefix to the stored relative icon path, with the default header image as
    // placeholder.
    User user = UserHelper.find();
    edName.setText(user.getName());
    ImageUtils.loadCircle(HttpConst.getIP() + user.getIconUrl(), R.mipmap.img_header_default, ivUserIcon);
  }

  @Override
  protected void initView() {
    tvTitle.setText(ResourceUtils.getString(R.string.title_update_info));
  }

  private void update() {
    // A blank or whitespace-only name skips the name request. When the name is blank and no avatar
    // was picked, nothing is sent and no toast appears.
    if (edName.getText().toString().trim().length() != 0) {
      Api.updData(edName.getText().toString().trim(), new RequestCallback<VoidRes>() {
        @Override
        public void onSucceed(VoidRes data) {
          // Every callback returns early once the activity is destroyed, so no toast is shown on a
          // finished screen. Success is told only once the server has taken the change.
          if (isDestroyed) return;
          toast("修改成功");
        }

        @Override
        public void onFailed(int code, String msg) {
          if (isDestroyed) return;
          toast(msg);
        }

        @Override
        public void onError() {
          if (isDestroyed) return;
          toastError();
        }
      });
    }
    // Runs independently of the name request, so a confirm with both a name and a picked file
    // fires two requests and can show two toasts.
    if (file != null) {
      Api.updHead(file, new UploadCallback<VoidRes>() {
        @Override
        public void onSucceed(VoidRes data) {
          if (isDestroyed) return;
          toast("修改成功");
        }

        @Override
        public void onFailed(int code, String msg) {
          if (isDestroyed) return;
          toast(msg);
        }

        @Override
        public void onError() {
          if (isDestroyed) return;
          toastError();
        }

        // Upload progress is ignored.
        @Override
        public void inProgress(float progress, long total, int id) {

        }
      });
    }
  }

  @OnClick({R.id.iv_user_icon, R.id.tv_confirm})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_user_icon:
        updateIcon();
        break;
      case R.id.tv_confirm:
        update();
        break;
    }
  }

  private void updateIcon() {
    List<String> data = new ArrayList<>();
    data.add("拍照");
    data.add("从手机相册中选择");
    // The first item opens the camera; any other position opens the gallery.
    new BottomDialog(this, data, (position, item) -> showCamera(position == 0)).show();
  }

  private void showCamera(boolean isCamera) {
    // Both branches ask for exactly one image, cropped 1:1 under a circular overlay and then
    // compressed. They differ only in the source and the request code: REQUEST_CAMERA for the
    // camera, CHOOSE_REQUEST for the gallery. onActivityResult accepts both codes.
    if (isCamera) PictureSelector.create(UpdateInfoActivity.this)
            .openCamera(PictureMimeType.ofImage())
            .maxSelectNum(1)
            .minSelectNum(1)
            .isCompress(true)
            .isCamera(false)
            .selectionMode(PictureConfig.SINGLE)
            .imageEngine(GlideEngine.createGlideEngine())
            .isEnableCrop(true)//裁剪
            .withAspectRatio(1, 1)// 裁剪比例
            .circleDimmedLayer(true)   // 是否圆形裁剪
            .setCropDimmedColor(Color.parseColor("#88000000"))// 设置裁剪背景色值
            .forResult(PictureConfig.REQUEST_CAMERA);
    else PictureSelector.create(UpdateInfoActivity.this)
            .openGallery(PictureMimeType.ofImage())
            .maxSelectNum(1)
            .minSelectNum(1)
            .isCompress(true)
            .isCamera(false)
            .selectionMode(PictureConfig.SINGLE)
            .imageEngine(GlideEngine.createGlideEngine())
            .isEnableCrop(true)//裁剪
            .withAspectRatio(1, 1)// 裁剪比例
            .circleDimmedLayer(true)   // 是否圆形裁剪
            .setCropDimmedColor(Color.parseColor("#88000000"))// 设置裁剪背景色值
            .forResult(PictureConfig.CHOOSE_REQUEST);
  }

  private final String TAG = "相册";

  private void setIcon(String url) {
    ImageUtils.loadCircle(url, R.mipmap.img_header_default, ivUserIcon);
  }

  /**
   * Only remembers the file; the upload happens in update when confirm is tapped.
   */
  private void upLoadIcon(File file) {
    this.file = file;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // For a cancelled picker, another request code or null data, this method does nothing beyond
    // the super call.
    if ((requestCode == PictureConfig.REQUEST_CAMERA || requestCode == PictureConfig.CHOOSE_REQUEST) && resultCode == RESULT_OK && data != null) {
      List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
      // Only the first result is read, which matches the single-selection, one-image picker setup.
      if (Utils.isEmpty(result)) {
        toast(ResourceUtils.getString(R.string.toast_user_icon_cut_fail));
      } else {
        // Chooses the file path by state: cropped but uncompressed uses the crop path, neither
        // cropped nor compressed uses the original path, and anything compressed uses the compress
        // path. For example, isCut true and isCompressed true skips this branch, fails the next
        // test and ends at getCompressPath.
        if (result.get(0).isCut() && !result.get(0).isCompressed()) {
          File file = new File(result.get(0).getCutPath());
          // A missing file shows the crop-failure toast and leaves any earlier pick in file
          // unchanged.
          if (file.exists()) {
            Log.w(TAG, "Cut 头像裁剪" + file.getAbsolutePath());
            Log.w(TAG, "");
            setIcon(file.getPath());
            upLoadIcon(file);
          } else toast(ResourceUtils.getString(R.string.toast_user_icon_cut_fail));
        } else {
          // Inside this else, an uncompressed result cannot also be cropped, so this test comes
          // down to "not compressed".
          if (!result.get(0).isCompressed() && !(result.get(0).isCut() && result.get(0).isCompressed())) {
            String path = result.get(0).getPath();
            // Falls back to getRealPath when the picker left the plain path empty.
            if (TextUtils.isEmpty(path)) path = result.get(0).getRealPath();
            File file = new File(path);
            if (file.exists()) {
              Log.w(TAG, "头像裁剪" + file.getAbsolutePath());
              setIcon(file.getPath());
              upLoadIcon(file);
            } else toast(ResourceUtils.getString(R.string.toast_user_icon_cut_fail));
          } else {
            File file = new File(result.get(0).getCompressPath());
            if (file.exists()) {
              Log.w(TAG, "头像裁剪" + file.getAbsolutePath());
              setIcon(file.getPath());
              upLoadIcon(file);
            } else toast(ResourceUtils.getString(R.string.toast_user_icon_cut_fail));
          }
        }
      }

    }
  }
}
