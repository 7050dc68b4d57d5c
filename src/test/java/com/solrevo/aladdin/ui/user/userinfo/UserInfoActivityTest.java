/*
 * Exercises the profile screen against the app's test server: showing and editing the nickname and
 * email through input dialogs, replacing the portrait from the camera or from a cropped gallery
 * picture, and signing out. Before each test the server is given a sign-in for MOBILE with code
 * 4321, and the shared preferences hold the same values, so the screen starts signed in. The
 * camera, gallery and crop screens are never run. Their results are delivered to the activity
 * through Robolectric's shadow, and uploads are awaited through the preference they update.
 */
package com.solrevo.aladdin.ui.user.userinfo;

import static com.solrevo.aladdin.AppTestSupport.MOBILE;
import static com.solrevo.aladdin.AppTestSupport.click;
import static com.solrevo.aladdin.AppTestSupport.text;
import static com.solrevo.aladdin.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.solrevo.aladdin.AppTestSupport;
import com.solrevo.aladdin.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();
    private SharedPreferences prefs;
    private UserInfoActivity screen;

    /** Signed in as the login screen leaves it. */
    @Before
    public void open() {
        // The code stored below matches the one given to the server here. The expired-session test
        // signs in again with another code so that the two differ.
        app.server.signIn(MOBILE, "4321");
        prefs = AppTestSupport.userdata();
        // checkVersion is stored here so that the logout test can see that it survives.
        prefs.edit().putString("mobile", MOBILE).putString("code", "4321").putString("userName", "小明")
                .putInt("checkVersion", 1).commit();
        screen = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
    }

    /**
     * Opens the dialog behind the given row, types into its input and confirms. The dialog is
     * returned in case a test wants to check it further.
     */
    private MaterialDialog typeInDialog(int row, String text) {
        click(screen.findViewById(row));
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText(text);
        click(dialog.getActionButton(DialogAction.POSITIVE));
        return dialog;
    }

    @Test
    public void showsTheProfileAndTheNewNicknameOnceSaved() throws Exception {
        // The mobile number is shown with its middle four digits masked.
        assertEquals("138****8000", text(screen, R.id.activity_user_info_mobile_num));
        assertEquals("未设置", text(screen, R.id.activity_user_info_email));
        TextView nick = screen.findViewById(R.id.activity_user_info_nick);
        assertEquals("小明", nick.getText().toString());

        typeInDialog(R.id.activity_user_info_nick_rel, "阿拉丁");
        // The nickname changes only after the server answers, so the test waits for it before
        // checking the saved userName.
        waitFor(() -> nick.getText().toString().equals("阿拉丁"));
        assertEquals("阿拉丁", prefs.getString("userName", null));
    }

    @Test
    public void portraitFromTheCameraIsUploaded() throws Exception {
        // Camera permission is granted first, so choosing the camera starts the capture intent
        // rather than a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(screen.findViewById(R.id.activity_user_info_portrait_img));
        MaterialDialog choose = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Child 0 of the chooser's list is the camera, and child 1 the gallery.
        click(choose.getRecyclerView().getChildAt(0));
        ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());

        Bitmap photo = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        // The camera's bitmap arrives in the data extra. The URL that the upload yields lands in
        // logoImage, and fetching it checks that the server kept the file.
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        waitFor(() -> prefs.getString("logoImage", "").startsWith(app.server.url() + "upload/files/"));
        HttpURLConnection stored = (HttpURLConnection) new URL(prefs.getString("logoImage", "")).openConnection();
        assertEquals(200, stored.getResponseCode());
    }

    /** Picks a picture from the gallery; answers the crop that it starts. */
    private Intent pickFromGallery() {
        click(screen.findViewById(R.id.activity_user_info_portrait_img));
        click(((MaterialDialog) ShadowDialog.getLatestDialog()).getRecyclerView().getChildAt(1));
        Intent gallery = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The gallery answers with a content URI, after which the screen starts a crop for a
        // result. That crop request is returned to the caller unanswered.
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        return shadowOf(screen).getNextStartedActivityForResult().intent;
    }

    @Test
    public void galleryCropIsUploadedAndOneThatLeftNoFileIsNot() throws Exception {
        // The screen reads the cropped picture from this fixed path, so the test writes a small
        // JPEG there itself before answering the crop.
        File cropped = new File(Environment.getExternalStorageDirectory() + "/95128/image/portraitTemple.jpg");
        Intent crop = pickFromGallery();
        try (FileOutputStream out = new FileOutputStream(cropped)) {
            Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, new Intent());
        // The wait ends once the stored portrait URL ends in -0.jpg. The later check compares
        // against the same suffix to show that the failed crop left it unchanged.
        waitFor(() -> prefs.getString("logoImage", "").endsWith("-0.jpg"));

        // The next crop comes back without writing its file: nothing is sent.
        cropped.delete();
        shadowOf(screen).receiveResult(pickFromGallery(), Activity.RESULT_OK, new Intent());
        assertEquals("上传图片失败", ShadowToast.getTextOfLatestToast());
        assertTrue(prefs.getString("logoImage", "").endsWith("-0.jpg"));
    }

    @Test
    public void expiredSessionSaysSo() throws Exception {
        app.server.signIn(MOBILE, "9999");
        // With the server signed in under another code, saving an email is refused with a toast,
        // and the shown email stays 未设置.
        typeInDialog(R.id.activity_user_info_email_rel, "xiaoming@example.com");
        waitFor(() -> "会话过期，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("未设置", text(screen, R.id.activity_user_info_email));
    }

    @Test
    public void logoutClearsAllButTheUpdateChoiceAndSaysExit() {
        // Sign-out asks for confirmation first, so the dialog's positive button has to be clicked
        // as well.
        click(screen.findViewById(R.id.activity_loginout_bt));
        click(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));

        assertNull(prefs.getString("code", null));
        assertEquals(1, prefs.getInt("checkVersion", 0));
        assertTrue(screen.isFinishing());
        assertEquals("exit", shadowOf(screen).getResultIntent().getStringExtra("finish"));
    }
}
