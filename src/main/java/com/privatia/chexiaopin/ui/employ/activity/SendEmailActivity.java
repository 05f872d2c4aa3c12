/*
 * Exports every table of the app's SQLite database to an Excel file and emails it as an attachment
 * to one or more addresses typed by the user. A send tap first checks that the input is non-empty,
 * then requestPermission asks for storage access. On success, exportExcel writes contacts.xls
 * under directory_path, and its completion callback hands the file path to sendEmail. sendEmail
 * starts one thread per recipient, and these threads share a counter that decides when
 * deleteEmailFile removes the export. If permission is refused, the user sees a toast. If it has
 * not been granted, a dialog appears whose confirm button calls CheckPermission.GuidePermission.
 */
package com.privatia.chexiaopin.ui.employ.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.ajts.androidmads.library.SQLiteToExcel;
import com.privatia.chexiaopin.R;
import com.privatia.chexiaopin.base.BaseActivity;
import com.privatia.chexiaopin.db.DBHelper;
import com.privatia.chexiaopin.util.CheckPermission;
import com.privatia.chexiaopin.util.ResourceUtils;
import com.privatia.chexiaopin.util.email.MailSenderInfo;
import com.privatia.chexiaopin.util.email.SimpleMailSender;

import java.io.File;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 电子邮箱
 */
public class SendEmailActivity extends BaseActivity {
    @BindView(R.id.ed_email)
    EditText edEmail;

    /**
     * Export folder under the external storage root; the path ends with a slash and is computed
     * once, when the activity is constructed.
     */
    String directory_path = Environment.getExternalStorageDirectory().getPath() + "/Backup/";

    public static void enter(Context context) {
        Intent i = new Intent(context, SendEmailActivity.class);
        context.startActivity(i);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_email;
    }

    @Override
    protected boolean darkFont() {
        return true;
    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    protected void initView() {
        tvTitle.setText(ResourceUtils.getString(R.string.title_input_email));

        // Creating the folder up front gives the exporter an existing target directory; if mkdirs
        // fails it returns false, and that result is only logged.
        File file = new File(directory_path);
        if(!file.exists()){
            Log.v("File Created", String.valueOf(file.mkdirs()));
        }
    }


    @Override
    protected void initData() {

    }

    //导出excel
    private void exportExcel() {
        toast("正在发送");
        SQLiteToExcel sqLiteToExcel = new SQLiteToExcel(getApplicationContext(), DBHelper.DB_NAME, directory_path);
        sqLiteToExcel.exportAllTables("contacts.xls", new SQLiteToExcel.ExportListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onCompleted(String filePath) {
                Log.e("SQLiteToExcel 保存excel: ", filePath);
                // Mail goes out only after the export reports completion, so the path handed to
                // sendEmail points to a finished file.
                sendEmail(filePath);
            }

            @Override
            public void onError(Exception e) {
                // An export error stops the flow here: nothing is sent and no file is deleted.
                toast(e.getMessage());
            }
        });
    }

    //发送邮件
    private void sendEmail(String path) {
        try {
            String email = edEmail.getText().toString().trim();
            if (email != null && email.length() > 0) {
                // Full-width commas are normalised first, so an input written as a，b becomes a,b
                // and splits into two recipients.
                email = email.replaceAll("，", ",");
                String[] arr = email.split(",");
                // Holds one count per recipient: for two addresses it starts at 2, each successful
                // send lowers it by one, and only the last success brings it to 0.
                AtomicInteger unsent = new AtomicInteger(arr.length);

                for (String s : arr) {
                    // 这个类主要是设置邮件
                    MailSenderInfo mailInfo = new MailSenderInfo();
                    // Host and port are read from system properties when those are set, otherwise
                    // the listed defaults apply; the port is passed as a string.
                    mailInfo.setMailServerHost(System.getProperty("chexiaopin.smtp.host", "smtp.qq.com"));
                    mailInfo.setMailServerPort(System.getProperty("chexiaopin.smtp.port", "25"));
                    mailInfo.setValidate(true);
                    mailInfo.setUserName("sender@mail.example");
                    mailInfo.setPassword("YOUR_MAIL_PASSWORD"); // 您的邮箱密码
                    mailInfo.setFromAddress("sender@mail.example");
                    mailInfo.setToAddress(s);
                    mailInfo.setSubject("车小聘联系人信息");
                    mailInfo.setContent("您好，附件是车小聘联系人信息，感谢您使用车小聘，祝生活愉快。");
                    // Each recipient gets its own MailSenderInfo and SimpleMailSender, so the
                    // threads share only path and the counter.
                    mailInfo.setAttachFileNames(new String[]{path});
                    // 这个类主要来发送邮件
                    SimpleMailSender mailSender = new SimpleMailSender();
                    // Sending runs off the main thread and the loop does not wait, so all
                    // recipients are sent to concurrently and the method returns at once.
                    new Thread(() -> {
                        boolean flag = mailSender.send(mailInfo);
                        if (flag) {
                            toast("发送成功，请留意查收邮件");
                            // The exported file is removed once every send reports success: until
                            // then another send may still be reading it.
                            if (unsent.decrementAndGet() == 0) {
                                deleteEmailFile(path);
                            }
                        } else {
                            toast("发送失败");
                        }
                    }).start();
                }
            }
        } catch (Exception e) {
            // Only exceptions thrown while the sends are being built and started reach this catch;
            // anything that goes wrong inside a started thread does not.
            Log.e(TAG, e.getMessage(), e);
        }
    }

    //删除excel文件
    private void deleteEmailFile(String path) {
        File excelFile = new File(path);
        if (excelFile.exists()) {
            excelFile.delete();
        }
    }

    private void requestPermission() {
        CheckPermission checkPermission = new CheckPermission(this);
        checkPermission.requestPermission(CheckPermission.PERMISSION_STORAGE, new CheckPermission.PermissionLinstener() {
            @Override
            public void onSuccess(Context context, List<String> permissions) {
                // The export starts only once storage permission is granted, because it writes to
                // external storage.
                exportExcel();
            }

            @Override
            public void onFailed(Context context, List<String> permissions) {
                Toast.makeText(context, "没有存储权限", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNotApply(Context context, List<String> permissions) {
                openPermissionDialog();
            }
        });
    }

    private void openPermissionDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("提示");
        dialog.setMessage("请允许存储权限");
        dialog.setNegativeButton("取消", (dialogInterface, which) ->
                dialogInterface.dismiss());
        dialog.setPositiveButton("确定", (dialogInterface, which) -> {
            dialogInterface.dismiss();
            CheckPermission checkPermission = new CheckPermission(this);
            checkPermission.GuidePermission();
        });
        dialog.create().show();
    }

    @OnClick(R.id.tv_send)
    public void onClick() {
        String email = edEmail.getText().toString().trim();
        // Only emptiness is checked here; splitting the input into separate addresses happens
        // later, in sendEmail.
        if (email.length() == 0) {
            toast("请输入电子邮箱地址");
            return;
        }
        requestPermission();
    }
}
