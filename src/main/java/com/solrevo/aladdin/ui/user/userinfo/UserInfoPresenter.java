/*
 * Sends profile edits and a new portrait to the server through mModel, and starts the system
 * camera, gallery and crop screens for the portrait. Every request goes through send, which shows
 * progress on the view, runs the call off the main thread and delivers the answer on the main
 * thread. Nickname and email answers pass through succeeded, which turns a session-expired status
 * or a server error into view calls before the change is reported. The portrait upload reads its
 * own status codes and tells the view of success, expiry or failure.
 */
package com.solrevo.aladdin.ui.user.userinfo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.solrevo.aladdin.bean.common.StandardReturnBean;
import com.solrevo.aladdin.bean.user.UserPortraitBean;
import com.solrevo.aladdin.util.AppContext;
import com.solrevo.aladdin.util.ImageLoader;

import java.io.File;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Sends the profile's changes and the new portrait, and starts the camera, the gallery and the
 * crop whose results come back to the screen's onActivityResult (request codes 3, 4 and 5).
 */
public class UserInfoPresenter extends UserInfoContract.Presenter {

    /**
     * The nickname is final so the callback can hand the same value to the view once the server
     * accepts it; on failure the view hears only what succeeded reports.
     */
    public void updateNickname(String mobile, String logonvalue, final String nickname) {
        send(mModel.updateNickname(mobile, logonvalue, nickname), new Action1<StandardReturnBean>() {
            @Override
            public void call(StandardReturnBean bean) {
                if (succeeded(bean)) {
                    mView.onNicknameChanged(nickname);
                }
            }
        });
    }

    /**
     * Same flow as updateNickname, reporting the email only when succeeded returns true.
     */
    public void updateEmail(String mobile, String logonvalue, final String email) {
        send(mModel.updateEmail(mobile, logonvalue, email), new Action1<StandardReturnBean>() {
            @Override
            public void call(StandardReturnBean bean) {
                if (succeeded(bean)) {
                    mView.onEmailChanged(email);
                }
            }
        });
    }

    /**
     * The bitmap is sent as a JPEG file; once the server has it, the screen gets its address
     * and the bitmap to show.
     */
    public void uploadPortrait(String mobile, String logonvalue, final Bitmap bitmap) {
        // The file has a fixed name in the cache folder, so each upload overwrites the one before.
        File file = new File(AppContext.getContext().getCacheDir(), "portrait_upload.jpg");
        ImageLoader.saveBitmap(AppContext.getContext(), bitmap, file);
        send(mModel.uploadPortrait(mobile, logonvalue, file), new Action1<UserPortraitBean>() {
            @Override
            public void call(UserPortraitBean bean) {
                // Unlike succeeded, an unknown status shows no server text; the view only hears
                // that the upload failed.
                if (bean.getStatus() == 0) {
                    mView.onPortraitUploaded(bean.getUrl(), bitmap);
                } else if (bean.getStatus() == -10011) {
                    mView.onOutDue();
                } else {
                    mView.onPortraitUploadFailed();
                }
            }
        });
    }

    /** The camera's thumbnail comes back as the "data" extra. */
    public void openCamera(Activity activity) {
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 3);
    }

    public void openGallery(Activity activity) {
        activity.startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), 4);
    }

    /** Crops the picture to a square, written to /95128/image/portraitTemple.jpg. */
    public void cropImage(Uri uri, Activity activity) {
        File output = new File(Environment.getExternalStorageDirectory() + "/95128/image/portraitTemple.jpg");
        // The crop screen writes to this path, so its folders must exist before it starts;
        // return-data false below makes the result arrive in the file rather than in the returned
        // intent.
        output.getParentFile().mkdirs();
        Intent intent = new Intent("com.android.camera.action.CROP")
                .setDataAndType(uri, "image/*")
                .putExtra("crop", "true")
                .putExtra("aspectX", 1)
                .putExtra("aspectY", 1)
                .putExtra("outputX", 300)
                .putExtra("outputY", 300)
                .putExtra("return-data", false)
                .putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(output))
                .putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        activity.startActivityForResult(intent, 5);
    }

    /** Status 0 goes on; -10011 says the session has expired; others show the server's text. */
    private boolean succeeded(StandardReturnBean bean) {
        if (bean.getStatus() == -10011) {
            mView.onOutDue();
        } else if (bean.getStatus() != 0) {
            mView.onShowMsg(bean.getStatusDesc());
        }
        // Only status 0 returns true; -10011 is tested first so an expired session never also
        // shows a message.
        return bean.getStatus() == 0;
    }

    /** Runs the request with the screen's progress shown, and hands its answer to onAnswer. */
    private <T> void send(Observable<T> request, final Action1<T> onAnswer) {
        // In RxJava 1 the subscribeOn nearest the source decides where the request runs, here the
        // io scheduler, while the later subscribeOn(mainThread) makes doOnSubscribe, and so
        // onRequestStart, run on the main thread.
        mRxManager.add(request
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.onRequestStart();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<T>() {
                    @Override
                    public void call(T answer) {
                        // onRequestEnd comes first on both paths so the progress ends before the
                        // answer or the error is shown.
                        mView.onRequestEnd();
                        onAnswer.call(answer);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        mView.onInternetError();
                    }
                }));
    }
}
