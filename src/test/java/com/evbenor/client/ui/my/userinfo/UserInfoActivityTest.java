/*
 * Robolectric tests for the personal-centre screen. setUp grants storage and camera permissions,
 * logs in, and opens the screen with a user-detail extra. Each test clicks one row and checks the
 * effect in the backend, in stored preferences, in a toast, or in the next started intent. The
 * Gallery provider answers the photo picker's query with one file. tearDown destroys the screen
 * and resets login and the shared link, so no state carries into the next test.
 */
package com.evbenor.client.ui.my.userinfo;

import android.Manifest;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.utils.DataPreferences;
import com.evbenor.client.AppTestSupport;
import com.evbenor.client.R;
import com.evbenor.client.WeChatApp;
import com.evbenor.client.module.user.UserDetailBean;
import com.evbenor.client.ui.init.InitActivityTest;
import com.evbenor.client.ui.my.MySupport;
import com.evbenor.client.ui.web.WebViewActivity;

import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {
    Application app;
    /**
     * Kept so tearDown can take the screen through pause, stop and destroy.
     */
    ActivityController<UserInfoActivity> controller;
    UserInfoActivity screen;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startBackend();
        BackendServer.reset();
        app = RuntimeEnvironment.getApplication();
        // Granted up front, so the photo and cache rows run without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        MySupport.in();
        // Set to match the name in the detail extra below.
        Constants.User.nickName = "小明";
        UserDetailBean detail = new UserDetailBean();
        detail.setData(new UserDetailBean.DataBean());
        detail.getData().setNickName("小明");
        detail.getData().setSex(1);
        // The screen reads the user from the "userData" extra: name set, sex 1.
        Intent intent = new Intent(app, UserInfoActivity.class).putExtra("userData", detail);
        controller = Robolectric.buildActivity(UserInfoActivity.class, intent).setup();
        screen = controller.get();
    }

    @After
    public void tearDown() {
        // An open screen stays on the event bus: the next test's photo would reach it too.
        controller.pause().stop().destroy();
        MySupport.out();
        Constants.AppConfig.shareUrl = "";
    }

    void click(int id) throws Exception {
        screen.findViewById(id).performClick();
        // Gives dialogs, requests and their replies time to finish before the test goes on.
        AppTestSupport.runLooper(1);
    }

    Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    /** The gallery of the device, as the photo picker stand-in reads it: one photo. */
    public static class Gallery extends ContentProvider {
        /**
         * Set by the avatar test before the provider is queried; it becomes the first column of
         * the single row.
         */
        static String path;
        public boolean onCreate() { return true; }
        public Cursor query(Uri uri, String[] columns, String s, String[] a, String order) {
            MatrixCursor c = new MatrixCursor(columns);
            // Returns one row whatever the query, filled in the order of the columns the caller
            // asked for.
            c.addRow(new Object[]{path, 8, 8});
            return c;
        }
        public String getType(Uri uri) { return "image/png"; }
        public Uri insert(Uri uri, ContentValues v) { return null; }
        public int delete(Uri uri, String s, String[] a) { return 0; }
        public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void avatarFromTheGalleryIsUploaded() throws Exception {
        File photo = new File(app.getFilesDir(), "me.png");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        Gallery.path = photo.getPath();
        // Registers the provider under the "media" authority, so media queries from the picker
        // reach Gallery.
        Robolectric.setupContentProvider(Gallery.class, "media");
        click(R.id.edit_user_icon);
        MySupport.pick("相册");
        // Polls up to 300 times, with a real 50 ms sleep and 0.1 of looper time each turn, until
        // the icon is a server avatar path and the server's user data contains it. The sleep gives
        // work off the main looper real time to run.
        for (int i = 0; i < 300 && !(Constants.User.icon.contains("/files/avatar/") && MySupport.call("api/user/getUser").contains(Constants.User.icon)); i++) {
            Thread.sleep(50);
            AppTestSupport.runLooper(0.1);
        }
        // The upload must carry the picked file's name.
        assertTrue(BackendServer.lastBody("api/user/updateImageAndNikeName").contains("me.png"));
        assertTrue(Constants.User.icon.contains("/files/avatar/"));
        assertTrue(MySupport.call("api/user/getUser").contains(Constants.User.icon));
    }

    @Test
    public void sexChoiceIsSavedAndShown() throws Exception {
        click(R.id.edit_user_sex);
        // Picks the second choice, which the server must then store as sex 2.
        MySupport.pick("女生");
        AppTestSupport.runLooper(1);
        assertEquals("女生", screen.tvSex.getText().toString());
        assertTrue(MySupport.call("api/user/getUser").contains("\"sex\":2"));
    }

    @Test
    public void updateCheckDownloadsANewerVersionAndAsksToInstallIt() throws Exception {
        click(R.id.edit_versioncode);
        assertTrue(AppTestSupport.received("api/appVersion/check"));
        // With the seeded version data, the first check reports no update.
        assertEquals("当前版本已是最新版本", ShadowToast.getTextOfLatestToast());

        // seed() hands back the backend's data, so changing it here changes what the next check
        // returns.
        JsonObject version = InitActivityTest.seed().getAsJsonObject("version");
        version.addProperty("needUpate", 1);
        // The update URL points at a 4096-byte file the backend now serves.
        version.getAsJsonObject("appVersion").addProperty("url", InitActivityTest.serveFile("files/app.apk", new byte[4096]));
        click(R.id.edit_versioncode);
        // Finds the update dialog by text from its notes, then its download button in the same
        // window.
        AppTestSupport.findText("修复已知问题").getRootView().findViewById(R.id.tv_update_download).performClick();
        AppTestSupport.runLooper(1);
        assertTrue(AppTestSupport.received("files/app.apk"));
        // The started intent carries the APK MIME type, which asks the system to install the file.
        assertEquals("application/vnd.android.package-archive", next().getType());
    }

    @Test
    public void clearCacheEmptiesTheCacheFolder() throws Exception {
        File cached = new File(app.getCacheDir(), "img.cache");
        // A 2048-byte file gives the cache a nonzero size to clear.
        Files.write(cached.toPath(), new byte[2048]);
        click(R.id.rl_clear);
        AppTestSupport.findText("确定").performClick();
        AppTestSupport.runLooper(1);
        assertFalse(cached.exists());
        assertEquals("缓存清理成功", ShadowToast.getTextOfLatestToast());
        // After clearing, the size label shows zero.
        assertEquals("0Byte", screen.clearSize.getText().toString());
    }

    @Test
    public void policyPagesOpenOnlineOrFromTheAssetsOffline() throws Exception {
        click(R.id.rl_privacy);
        assertEquals("https://app.company.example/appPage/privacyPolicy.html", next().getStringExtra(WebViewActivity.EXTRA_URL));
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        click(R.id.rl_protocol);
        String url = next().getStringExtra(WebViewActivity.EXTRA_URL);
        // Offline, the page comes from the packaged assets; stripping the asset URL prefix leaves
        // the path inside src/main/assets.
        assertTrue(new File("src/main/assets", url.substring("file:///android_asset/".length())).exists());
    }

    @Test
    public void recommendCopiesAndSendsTheConfiguredLink() throws Exception {
        // The shared link comes from the server config that this call stores.
        MySupport.config();
        WeChatApp.install(app);
        click(R.id.rl_recommendToFriend);
        List<View> windows = AppTestSupport.windows();
        // The newest window is the share popup just opened by the click.
        windows.get(windows.size() - 1).findViewById(R.id.rl_copy).performClick();
        ClipboardManager cm = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://h5.example/share/app", cm.getText().toString());
        click(R.id.rl_recommendToFriend);
        windows = AppTestSupport.windows();
        windows.get(windows.size() - 1).findViewById(R.id.rl_wechat).performClick();
        // Rebuilds the share request from the started intent's extras to read its page URL.
        SendMessageToWX.Req sent = new SendMessageToWX.Req(next().getExtras());
        assertEquals("https://h5.example/share/app", ((WXWebpageObject) sent.message.mediaObject).webpageUrl);
    }

    @Test
    public void rateOpensTheStorePage() throws Exception {
        click(R.id.rl_giveHighPraise);
        // The rating link targets the app's own package.
        assertEquals("market://details?id=com.evbenor.client", next().getDataString());
    }

    @Test
    public void muteAndAutoPlayAreStoredOnTheDevice() throws Exception {
        // The switch turns muting on and stores it on the device.
        click(R.id.switchs);
        assertTrue(DataPreferences.getInstance().isMutePlayVideo());
        click(R.id.rl_autoPlay);
        // Choosing the Wi-Fi-only option turns off the stored always-auto-play setting for short
        // videos.
        MySupport.pick("仅WiFi");
        assertFalse(DataPreferences.getInstance().isAutoPlayShotVideo());
    }
}
