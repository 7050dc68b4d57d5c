/*
 * Gates the launch screen on location permission. initView loads the logo animation, attaches its
 * end listener and hands off to SplashPermissions.requestLocation, which either plays the
 * animation at once, shows an explanation dialog, or asks the system. The system's answer returns
 * through onRequestPermissionsResult to SplashPermissions.handlePermissionResult. That method
 * plays the animation or shows one of two denial dialogs. Each dialog either opens the app's
 * settings or finishes the activity, and onRestart repeats the whole check on return. When the
 * animation ends, the home page is opened and this activity finishes.
 */
package com.solrevo.aladdin.ui.splash;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrevo.aladdin.R;
import com.solrevo.aladdin.baseconfig.base.BaseFrameActivity;
import com.solrevo.aladdin.ui.homepage.HomePageActivity;
import com.solrevo.aladdin.util.AppSettingsHelper;
import com.solrevo.aladdin.util.LogUtils;

import permissions.dispatcher.PermissionRequest;

/**
 * 描述:
 *闪屏页
 */
public class SplashActivity extends BaseFrameActivity<SplashPresenter, SplashMoudle> implements SplashContract.View {

    private static int count=1;

    /**
     * Loaded and given its end listener in initView before the permission check, because
     * requestLocation can call playLogoAnimation synchronously when permission is already held.
     */
    private Animation animation;


    @BindView(R.id.img_start)
    ImageView imgStart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);
        setContentView(R.layout.activity_start);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        super.initView();

        animation= AnimationUtils.loadAnimation(this,R.anim.alpha);
        // Must run before the permission request below, or an immediate playLogoAnimation would
        // start an animation with no end listener and never leave the splash.
        setupAnimationListener();
        //请求定位权限
        SplashPermissions.requestLocation(this);

    }

    @Override
    public void initData() {
        super.initData();

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        LogUtils.log("SplashActivity", "onRestart");
        // Returning from the app settings screen opened by one of the dialogs lands here, so a
        // permission granted there starts the animation, and a refusal brings the dialog back.
        SplashPermissions.requestLocation(this);
    }
    /**
     * 动画的结束监听
     */
    private void setupAnimationListener() {
        // Set after loading, so the animation lasts 1000 ms whatever duration the resource
        // declares.
        animation.setDuration(1000);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {


            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("getcurrent",true);
                // The home page receives a "getcurrent" flag set to true.
                openActivity(HomePageActivity.class,bundle);
                // Finishing right after starting the home page keeps the splash off the back
                // stack, so Back from the home page does not return here.
                finish();

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestEnd() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 0 is acted on, the code requestLocation sends.
        SplashPermissions.handlePermissionResult(this, requestCode, grantResults);
    }

    /**
     * 有定位权限后播放启动图动画 {@link #animation}
     */
    void playLogoAnimation() {
        // Attaches the animation to the logo view and starts it; from here the end listener alone
        // moves on to the home page.
        imgStart.setAnimation(animation);
        imgStart.startAnimation(animation);

    }

    /**
     * 说明需要定位权限的对话框
     *
     * @param request 权限请求
     */
    void showRationale(PermissionRequest request) {
        // Shown when the system says an explanation is due. Not cancelable, so Back or an outside
        // touch cannot dismiss it and the user must pick settings or close the splash.
        new AlertDialog.Builder(this)
                .setTitle(android.R.string.dialog_alert_title)
                .setMessage("已禁用定位权限，我们需要您的授权才能继续使用本应用")
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The settings screen is a separate activity; coming back triggers
                        // onRestart, which re-runs the permission check.
                        new AppSettingsHelper(SplashActivity.this).openAppSettings();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Closes the splash without ever opening the home page.
                        finish();
                    }
                })
                .setCancelable(false)
                .create()
                .show();
    }

    /**
     * 拒绝对话框
     */
    void showDeniedDialog() {
        // Shown by handlePermissionResult after a denial when the system would still show a
        // rationale.
        new AlertDialog.Builder(this)
                .setTitle(android.R.string.dialog_alert_title)
                .setMessage("已禁用定位权限，我们需要您的授权才能继续使用本应用")
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        new AppSettingsHelper(SplashActivity.this).openAppSettings();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setCancelable(false)
                .create()
                .show();
    }

    /**
     * 回到App的的权限设置界面
     */
    void showNeverAskAgainDialog() {
        // Shown by handlePermissionResult after a denial when no rationale would be shown any
        // more, so the settings screen is the remaining way to grant access.
        new AlertDialog.Builder(this)
                .setTitle(android.R.string.dialog_alert_title)
                .setMessage("您已禁用定位权限，我们需要您的授权才能继续使用本应用")
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        new AppSettingsHelper(SplashActivity.this).openAppSettings();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setCancelable(false)
                .create()
                .show();
    }
}
