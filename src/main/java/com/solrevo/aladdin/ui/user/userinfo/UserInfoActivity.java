/*
 * Shows the signed-in user's profile (masked phone number, nickname, email and portrait) from the
 * "userdata" preferences, and lets the user change the nickname, email or portrait, or log out.
 * Each edit starts as a dialog in onClick and goes to the presenter with the stored mobile and
 * code. The result comes back through the View callbacks, which write the new value to preferences
 * and to the screen. A portrait change runs through camera, gallery and crop activities whose
 * results arrive in onActivityResult by request code; the image is saved to portraitPath and then
 * uploaded through submitPortrait. Leaving the screen returns a "finish" extra that is "close" for
 * the back arrow and "exit" after logout.
 */
package com.solrevo.aladdin.ui.user.userinfo;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.solrevo.aladdin.R;
import com.solrevo.aladdin.baseconfig.base.BaseFrameActivity;
import com.solrevo.aladdin.util.AppSettingsHelper;
import com.solrevo.aladdin.util.AppUtils;
import com.solrevo.aladdin.util.ImageLoader;
import com.solrevo.aladdin.util.PreferenceHelper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import permissions.dispatcher.PermissionRequest;

public class UserInfoActivity extends BaseFrameActivity<UserInfoPresenter, UserInfoMoudle> implements UserInfoContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.activity_user_info_portrait_img)
    SimpleDraweeView portrait;
    @BindView(R.id.activity_user_info_mobile_num)
    TextView mobile_num;
    @BindView(R.id.activity_user_info_nick)
    TextView nick;
    @BindView(R.id.activity_user_info_email)
    TextView email;
    private MaterialDialog progressDialog;

    /**
     * Each onActivityResult branch decodes into its own field and then submits it: the camera
     * thumbnail, the cropped file, and the downsampled saved file.
     */
    private Bitmap portraitBitmap, templeBitmap, sampledBitmap;
    /**
     * The one location on external storage where camera and crop results are written and from
     * which request code 6 reads. It is static, so it is computed once per class load, and each
     * new image replaces the previous one.
     */
    private static String portraitPath = Environment.getExternalStorageDirectory() + "/95128/image/portrait.jpg";

    /**
     * Read from preferences in initData and sent with every profile request; they are empty
     * strings when nothing is stored.
     */
    private String mobile;
    private String loginCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fresco has to be initialised before setContentView inflates the SimpleDraweeView, or
        // inflation of that view fails.
        Fresco.initialize(this);
        setContentView(R.layout.activity_user_info);
        // Fills the @BindView fields and wires the @OnClick handler; the view fields are null
        // until this runs.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void initListener() {
        super.initListener();
        // The back arrow reports RESULT_OK with finish=close, a different value from the
        // finish=exit sent after logout.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("finish", "close");
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Points the helper at the "userdata" preference file before any of the reads below.
        PreferenceHelper.init("userdata", UserInfoActivity.this);
        mobile = PreferenceHelper.getString("mobile", "");
        loginCode = PreferenceHelper.getString("code", "");

        toolbar.setTitle(R.string.activity_userinfo);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.colorWhite));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        setSupportActionBar(toolbar);
        // Only the masked form of the number is shown; the raw value stays in mobile for use in
        // requests.
        mobile_num.setText(AppUtils.maskPhone(mobile));
        // The portrait is loaded only when a URL is stored; otherwise nothing is loaded into the
        // view here.
        if (!PreferenceHelper.getString("logoImage", "").equals(""))     //如果sp中存了url
        {
            ImageLoader.loadImage(portrait, PreferenceHelper.getString("logoImage", ""), 150, 150);
            ImageLoader.preloadImage(UserInfoActivity.this, PreferenceHelper.getString("logoImage", "")); // 预加载图片
        }
        // A missing or empty nickname shows the placeholder text instead; the email is handled the
        // same way below.
        if (!PreferenceHelper.getString("userName", "").equals(""))       //如果sp中存了昵称
            nick.setText(PreferenceHelper.getString("userName", ""));
        else
            nick.setText("未设置");
        if (!PreferenceHelper.getString("email", "").equals(""))       //如果sp中存了邮箱
            email.setText(PreferenceHelper.getString("email", ""));
        else
            email.setText("未设置");
    }

    @OnClick({R.id.activity_loginout_bt, R.id.activity_user_info_email_rel, R.id.activity_user_info_nick_rel,
            R.id.activity_user_info_portrait_img})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_loginout_bt:
                new MaterialDialog.Builder(this).cancelable(false).title("提示").titleColor(ContextCompat.getColor(this, R.color.materialdialog_title))
                        .content("确定退出？").contentColor(ContextCompat.getColor(this, R.color.materialdialog_content)).positiveText("确定")
                        .positiveColor(ContextCompat.getColor(this, R.color.materialdialog_ok)).onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                        // Clearing wipes the whole preference file, so checkVersion is read first
                        // and written back. For example, a stored 3 survives logout while the
                        // other keys are cleared.
                        int version = PreferenceHelper.getInt("checkVersion", 0);
                        PreferenceHelper.clear();
                        PreferenceHelper.put("checkVersion", version);

                        // Unlike the back arrow, logout returns finish=exit.
                        Intent intent = new Intent();
                        intent.putExtra("finish", "exit");
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }).negativeColor(ContextCompat.getColor(this, R.color.materialdialog_cancel)).negativeText("取消").show();
                break;
            case R.id.activity_user_info_email_rel:
                new MaterialDialog.Builder(this).cancelable(false).title("提示").titleColor(ContextCompat.getColor(this, R.color.materialdialog_title))
                        .content("请输入邮箱").contentColor(ContextCompat.getColor(this, R.color.materialdialog_content))
                        .input("请输入邮箱", "", new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {

                            }
                        }).positiveColor(ContextCompat.getColor(this, R.color.materialdialog_ok)).positiveText("确定").onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        getDialogHelper().setLoadingText("正在更改邮箱...");
                        // The input is trimmed and sent even when empty; on success onEmailChanged
                        // updates preferences and the label.
                        presenter.updateEmail(mobile, loginCode, dialog.getInputEditText().getText().toString().trim());
                    }
                }).negativeColor(ContextCompat.getColor(this, R.color.materialdialog_cancel)).negativeText("取消").show();
                break;
            case R.id.activity_user_info_nick_rel:
                new MaterialDialog.Builder(this)
                        .title("提示")
                        .cancelable(false)
                        .titleColor(ContextCompat.getColor(this, R.color.materialdialog_title))
                        .content("请输入昵称")
                        .contentColor(ContextCompat.getColor(this, R.color.materialdialog_content))
                        .input("请输入昵称", "", new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {

                            }
                        })
                        .positiveColor(ContextCompat.getColor(this, R.color.materialdialog_ok))
                        .positiveText("确定")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                getDialogHelper().setLoadingText("正在更改昵称...");
                                // The nickname flow matches the email flow but calls updateNickname;
                                // its result arrives in onNicknameChanged.
                                presenter.updateNickname(mobile, loginCode, dialog.getInputEditText().getText().toString().trim());
                            }
                        })
                        .negativeColor(ContextCompat.getColor(this, R.color.materialdialog_cancel)).negativeText("取消").show();
                break;
            case R.id.activity_user_info_portrait_img:
                //显示可选图片来源
                new MaterialDialog.Builder(this).title("修改头像").titleColor(ContextCompat.getColor(this, R.color.materialdialog_title))
                        .items(R.array.choose_portrait).itemsColor(ContextCompat.getColor(this, R.color.materialdialog_item))
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                                // Position 0 goes through the camera permission check before
                                // anything opens, while position 1 asks the presenter to open the
                                // gallery directly.
                                switch (position) {
                                    case 0: // 拍照
                                        /* 启动系统相机裁剪 */
                                        CameraPermissionHelper.requestCameraPermission(UserInfoActivity.this);
                                        break;
                                    case 1: // 相册
                                        /* 启动系统相册裁剪 */
                                        presenter.openGallery(UserInfoActivity.this);
                                        break;
                                }
                            }
                        }).show();
                break;

        }
    }

    /**
     * Sets the loading dialog text, then hands the bitmap to the presenter together with the
     * stored mobile and code; the outcome comes back through the View callbacks.
     */
    private void submitPortrait(Bitmap bitmap) {
        getDialogHelper().setLoadingText("正在上传头像......");
        presenter.uploadPortrait(mobile, loginCode, bitmap);
    }

    @Override
    public void onRequestStart() {
        // A new loading dialog is created for each request and kept in progressDialog so
        // onRequestEnd can dismiss it. onRequestEnd therefore relies on onRequestStart having run
        // first, because the field starts as null.
        progressDialog = getDialogHelper().createLoadingDialog();
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void onRequestEnd() {
        progressDialog.dismiss();
    }

    @Override
    public void onInternetError() {
        super.onInternetError();
        showToast("网络异常");
    }

    @Override
    public void onNicknameChanged(String nickname) {
        showToast("更改成功");
        // Preferences are written before the label so that initData shows the new nickname the
        // next time the screen opens.
        PreferenceHelper.put("userName", nickname);
        nick.setText(nickname);
    }

    @Override
    public void onEmailChanged(String email) {
        showToast("更改成功");
        PreferenceHelper.put("email", email);
        this.email.setText(email);
    }

    /**
     * Only the URL is stored; the bitmap that was just uploaded is displayed directly instead of
     * being fetched again.
     */
    @Override
    public void onPortraitUploaded(String logoImage, Bitmap bitmap) {
        //存url
        PreferenceHelper.put("logoImage", logoImage);

        /*** 展示加了缓存的图片 ***/
        ImageLoader.displayBitmap(UserInfoActivity.this, bitmap, portrait);
    }

    @Override
    public void onPortraitUploadFailed() {
        onShowMsg("上传图片失败");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results stop here, so the branches below that read data only run when a result
        // came back.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case 3:

                //调用相机后返回,用于检查
                portraitBitmap = (Bitmap) data.getExtras().get("data");      //调取相机返回值
                ImageLoader.saveBitmap(UserInfoActivity.this, portraitBitmap, new File(portraitPath));
                /* 提交 */
                submitPortrait(portraitBitmap);
                break;
            case 4://调用相册后返回,用于检查
                Log.e("UserInfoActivity", "onActivityResult: " + data.getData());
                // The picked image is not uploaded yet; the presenter starts a crop on its URI.
                presenter.cropImage(data.getData(), UserInfoActivity.this);
                break;
            case 5: //调用相册后裁剪返回
                templeBitmap = null;
                // The crop output is read from a fixed file next to portraitPath rather than from
                // the returned intent; try-with-resources closes the stream even when reading
                // fails.
                try (InputStream crop = getContentResolver().openInputStream(Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/95128/image/portraitTemple.jpg")))) {
                    templeBitmap = BitmapFactory.decodeStream(crop);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // A crop that is missing or unreadable is neither saved nor uploaded.
                if (templeBitmap == null) {
                    onPortraitUploadFailed();
                    break;
                }
                ImageLoader.saveBitmap(UserInfoActivity.this, templeBitmap, new File(portraitPath));
                /* 提交剪裁过的portrait */
                submitPortrait(templeBitmap);
                break;
            case 6: { // 按比例缩小已保存的头像后提交
                // The first pass with inJustDecodeBounds only fills outHeight and outWidth without
                // allocating pixels, so sampledBitmap is null after it.
                BitmapFactory.Options opts = new BitmapFactory.Options();
                opts.inJustDecodeBounds = true;
                sampledBitmap = BitmapFactory.decodeFile(portraitPath, opts);
                //计算缩放比
                opts.inJustDecodeBounds = false;
                // The sample size is the height divided by 500, truncated: 1200 px gives 2. A
                // height under 500 px, or an unreadable file (outHeight of -1), gives 0, which is
                // raised to 1 so the image decodes at full size. The decoder rounds other values
                // down to a power of two, so 1600 px gives 3 but is sampled by 2.
                int ratio = (int) (opts.outHeight / (float) 500);
                if (ratio <= 0) {
                    ratio = 1;
                }
                opts.inSampleSize = ratio;
                // The second pass decodes the real pixels at the reduced size, and that bitmap is
                // uploaded without being written back to portraitPath.
                sampledBitmap = BitmapFactory.decodeFile(portraitPath, opts);
                submitPortrait(sampledBitmap);
                break;
            }
            default:
                break;
        }

    }

    /**
     * Package-private, so other code in this package can start the camera through the presenter.
     */
    void openCamera() {
        presenter.openCamera(UserInfoActivity.this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the request code and grant results, together with this activity, to
        // CameraPermissionHelper.
        CameraPermissionHelper.handleRequestResult(this, requestCode, grantResults);
    }

    /*
    动态获取相机权限 begin
     */
    void showCameraRationale(PermissionRequest request) {
        // Uses the same text and buttons as the denied and never-ask-again dialogs: the positive
        // button opens this app's system settings and the negative one only closes the dialog.
        // Back cannot dismiss it, because it is not cancelable.
        new AlertDialog.Builder(this).setTitle(android.R.string.dialog_alert_title)
                .setMessage("已禁用相机权限，我们需要您的授权才能打开摄像头")
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        new AppSettingsHelper(UserInfoActivity.this).openAppSettings();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        /* do nothing*/
                    }
                })
                .setCancelable(false).create().show();
    }

    void showCameraDenied() {
        // Same dialog as the rationale: go to the app settings or dismiss.
        new AlertDialog.Builder(this).setTitle(android.R.string.dialog_alert_title)
                .setMessage("已禁用相机权限，我们需要您的授权才能打开摄像头")
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        new AppSettingsHelper(UserInfoActivity.this).openAppSettings();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        /* do nothing*/
                    }
                })
                .setCancelable(false).create().show();

    }

    void showCameraNeverAskAgain() {
        // Same settings-or-dismiss dialog, shown when the user has chosen never to be asked again.
        new AlertDialog.Builder(this).setTitle(android.R.string.dialog_alert_title)
                .setMessage("已禁用相机权限，我们需要您的授权才能打开摄像头")
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        new AppSettingsHelper(UserInfoActivity.this).openAppSettings();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        /* do nothing */
                    }
                })
                .setCancelable(false).create().show();
    }
    /*
     end
     */
}
