/*
 * Covers InitActivity, the launch screen, and the consent gate in MyApplication against the local
 * backend. Without the stored AGREE_PRIVACY flag the screen shows a consent prompt and makes no
 * config request; with it, boot loads the app config, version check, user data and push alias,
 * then opens MainActivity after a countdown or a launch ad. The static helpers log in over HTTP as
 * the app does and reach into BackendServer's private state by reflection to read or change its
 * seed data and served files, which the other tests reuse. Test order within each test matters:
 * state written to the backend or shared preferences before boot() is what the screen reads.
 */
package com.evbenor.client.ui.init;

import android.app.Application;
import android.widget.TextView;


import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.evbenor.client.AppTestSupport;
import com.evbenor.client.R;
import com.evbenor.client.common.MyApplication;
import com.tencent.bugly.crashreport.CrashReport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import android.content.Intent;
import android.view.View;

import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.utils.DataPreferences;
import com.evbenor.client.ui.main.MainActivity;
import com.evbenor.client.ui.web.WebViewActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ta.utdid2.device.UTDevice;
import com.umeng.message.PushAgent;

import org.junit.After;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InitActivityTest {

    Application app;

    @Before
    public void setUp() {
        // Unlike freshBackend(), this leaves the token untouched; tests that need a login call
        // logIn, and tearDown clears the token afterwards.
        AppTestSupport.startBackend();
        BackendServer.reset();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        BaseApplication.token = "";
    }

    /** Logs the phone in through the backend's SMS login and keeps the token as the app does. */
    public static String logIn(Application app, String phone) throws Exception {
        post("api/message/sendSms", "{\"phone\":\"" + phone + "\"}");
        JsonObject reply = post("api/auth/loginPhone",
                "{\"phone\":\"" + phone + "\",\"code\":\"" + BackendServer.lastSmsCode(phone) + "\"}");
        BaseApplication.token = reply.getAsJsonObject("data").get("token").getAsString();
        SharedPreferenceUtil.put(app, "token", BaseApplication.token);
        return BaseApplication.token;
    }

    /**
     * Sends with a new OkHttpClient and a blocking call, apart from the app's client, so the app's
     * running-call count is not touched; try-with-resources closes the response after its body is
     * read as a JSON object.
     */
    static JsonObject post(String path, String json) throws Exception {
        Request request = new Request.Builder().url(BackendServer.baseUrl() + path)
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        }
    }

    /** The backend's seed data as it answers now (reset() restores it), for cases the seed lacks. */
    public static JsonObject seed() throws Exception {
        return (JsonObject) field(field(null, BackendServer.class, "state"), null, "data");
    }

    /** Makes the backend serve bytes at baseUrl() + path, as its uploads are served. */
    @SuppressWarnings("unchecked")
    public static String serveFile(String path, byte[] bytes) throws Exception {
        ((Map<String, byte[]>) field(field(null, BackendServer.class, "state"), null, "files")).put(path, bytes);
        // The bytes go into the same files map the backend serves uploads from, so the returned
        // URL downloads them.
        return BackendServer.baseUrl() + path;
    }

    /**
     * With type null the owner's own class is used, as for state's fields; with owner null a
     * static field of type is read. getDeclaredField sees only fields declared on that exact
     * class, not inherited ones.
     */
    public static Object field(Object owner, Class<?> type, String name) throws Exception {
        Field f = (type != null ? type : owner.getClass()).getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    InitActivity boot() throws Exception {
        // Consent is stored with putNotClear before the activity is built, so boot skips the
        // prompt and goes straight to loading.
        SharedPreferenceUtil.putNotClear(app, "AGREE_PRIVACY", true);
        return Robolectric.buildActivity(InitActivity.class).setup().get();
    }

    @Test
    public void appStartsServicesOnlyAfterConsent() {
        assertTrue(app instanceof MyApplication);
        // Before consent no crash-report app id is set; setting the flag and calling initPush is
        // what gives it one.
        assertNull(CrashReport.getAppID());
        SharedPreferenceUtil.putNotClear(app, "AGREE_PRIVACY", true);
        ((MyApplication) app).initPush();
        assertNotNull(CrashReport.getAppID());
    }

    @Test
    public void firstLaunchAsksConsentAndAgreeLoadsInitialData() throws Exception {
        Robolectric.buildActivity(InitActivity.class).setup();
        AppTestSupport.runLooper(0.5);
        TextView agree = AppTestSupport.findText("同意");
        assertNotNull("privacy prompt shown", agree);
        // Nothing may load before the user agrees, so the config request must not have been made
        // while the prompt shows.
        assertFalse(AppTestSupport.received("api/appIndex/appCfg"));

        agree.performClick();
        AppTestSupport.runLooper(1);
        assertEquals(true, SharedPreferenceUtil.getNotClear(app, "AGREE_PRIVACY", false));
        assertTrue(AppTestSupport.received("api/user/savePushMessage"));
        assertTrue(AppTestSupport.received("api/appIndex/appCfg"));
        assertTrue(AppTestSupport.received("api/appVersion/check"));
    }

    @Test
    public void refusingAsksAgainAndExitEndsTheApp() throws Exception {
        AtomicBoolean killed = new AtomicBoolean();
        // The real killer would end the test process, so a recorder stands in and the finally
        // block restores the original for later tests.
        Runnable realKiller = BaseApplication.processKiller;
        BaseApplication.processKiller = () -> killed.set(true);
        try {
            Robolectric.buildActivity(InitActivity.class).setup();
            AppTestSupport.runLooper(0.5);
            // Refusing once does not exit: a second prompt with a 再想想 option follows, and only 退出
            // there calls the killer.
            AppTestSupport.findText("不同意").performClick();
            AppTestSupport.runLooper(0.5);
            assertNotNull(AppTestSupport.findText("再想想"));
            AppTestSupport.findText("退出").performClick();
            AppTestSupport.runLooper(0.5);
            assertTrue(killed.get());
        } finally {
            BaseApplication.processKiller = realKiller;
        }
    }

    @Test
    public void laterLaunchWithConsentShowsNoPrompt() throws Exception {
        SharedPreferenceUtil.putNotClear(app, "AGREE_PRIVACY", true);
        Robolectric.buildActivity(InitActivity.class).setup();
        AppTestSupport.runLooper(0.5);
        assertNull(AppTestSupport.findText("同意"));
        assertTrue(AppTestSupport.received("api/appIndex/appCfg"));
    }

    @Test
    public void loggedInBootRefreshesUserAndCourseToken() throws Exception {
        // Cleared first so the checks below prove that boot, not an earlier test, set these values
        // from the logged-in user's data.
        Constants.User.userId = "";
        DataPreferences.getInstance().setCourseSchoolToken("");
        logIn(app, "13800000000");
        boot();
        AppTestSupport.runLooper(0.5);
        assertEquals("10001", Constants.User.userId);
        assertEquals("wx_openid_demo", Constants.User.openId);
        assertEquals(1, Constants.User.payStatus);
        assertEquals(1, Constants.User.payMode);
        assertEquals("userid_paint_10001", PushAgent.getInstance(app).getAlias("WEIXIN"));
        assertFalse(DataPreferences.getInstance().getCourseSchoolToken().isEmpty());
        assertTrue(AppTestSupport.received("api/auth/getZoomToken"));
    }

    @Test
    public void guestBootSetsDeviceAliasAndReportsFirstOpenOnce() throws Exception {
        boot();
        AppTestSupport.runLooper(0.5);
        assertEquals(UTDevice.getUtdid(app), PushAgent.getInstance(app).getAlias("WEIXIN"));
        assertTrue(AppTestSupport.received("api/user/savePushMessage"));
        // A guest's first boot reports activation with type 0 and marks SaveUserOpen as 1 in
        // preferences kept by putNotClear.
        assertEquals("{\"type\":0}", BackendServer.lastBody("api/appActivation/saveActivationRefluxTime"));
        assertEquals(1, SharedPreferenceUtil.getNotClear(app, "SaveUserOpen", 0));
        // reset() empties the request log but the marker stays in preferences, so a second boot
        // must not report again.
        BackendServer.reset();
        boot();
        AppTestSupport.runLooper(0.5);
        assertFalse(AppTestSupport.received("api/appActivation/saveActivationRefluxTime"));
    }

    @Test
    public void bootStoresAppConfig() throws Exception {
        // Cleared so the value checked afterwards can only come from this boot's config answer.
        Constants.AppConfig.downloadUrl = "";
        boot();
        AppTestSupport.runLooper(0.5);
        assertEquals("https://download.example/app.apk", Constants.AppConfig.downloadUrl);
        assertEquals("https://h5.example/share/app", Constants.AppConfig.shareUrl);
        assertEquals(1, Constants.AppConfig.wechatLoginSwitch);
        assertEquals("https://download.example/app.apk", SharedPreferenceUtil.get(app, "APPCONFIG_DOWNLOAD_PATH", ""));
        assertTrue(((String) SharedPreferenceUtil.get(app, "APPCONFIG_ALLWINDOW", "")).contains("wx_teacher_01"));
    }

    @Test
    public void bootStoresWechatAndFestivalConfig() throws Exception {
        // Cleared first, as above, so each value checked is the one stored by this boot.
        Constants.aboutWxCode = "";
        Constants.quickTeamMiniProgramPath = "";
        com.evbenor.client.common.Constants.FestivalAD.linkUrl = "";
        boot();
        AppTestSupport.runLooper(0.5);
        assertEquals("wx_teacher_01", Constants.aboutWxCode);
        assertEquals("pages/index/index", Constants.quickTeamMiniProgramPath);
        assertEquals("pages/vip/index", Constants.vipMiniProgramPath);
        assertEquals("https://h5.example/prize?type=alpacapaint&uid=", com.evbenor.client.common.Constants.FestivalAD.linkUrl);
    }

    @Test
    public void bootOpensMainAfterTheCountdown() throws Exception {
        InitActivity activity = boot();
        AppTestSupport.runLooper(0.5);
        // After 0.5 s the countdown is still running; by 1.5 s in total it has opened MainActivity
        // and finished the launch screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
        AppTestSupport.runLooper(1);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cachedLaunchAdShowsAndItsTapOpensThePageAndReportsIt() throws Exception {
        File image = new File(app.getFilesDir(), "Init_Ad.png");
        // Only the opening bytes of a PNG are needed; the file just has to exist at the cached
        // path.
        Files.write(image.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        SharedPreferenceUtil.put(app, "Init_Ad_Data", "{\"code\":200,\"msg\":\"success\",\"data\":{\"imagePath\":\""
                + image.getAbsolutePath() + "\",\"jumpUrl\":\"https://h5.example/activity/launch\",\"extendString\":\"launch\"}}");
        InitActivity activity = boot();
        // The cached ad is shown as soon as the screen is set up, with no wait for the network.
        assertEquals(View.VISIBLE, activity.rlAd.getVisibility());
        activity.rlAd.performClick();
        AppTestSupport.runLooper(1.5);
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://h5.example/activity/launch", web.getStringExtra(WebViewActivity.EXTRA_URL));
        assertTrue(BackendServer.lastBody("api/userEvent/save").contains("launch"));
        // A tapped ad stops the boot: the skip label has reached 0 s, yet no second screen follows
        // the web page.
        assertEquals("跳过 0s", activity.mExit.getText().toString());
        assertNull("a tapped ad holds the boot screen", shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void videoAdCountsFiveSecondsAndSkipEndsItEarly() throws Exception {
        File video = new File(app.getFilesDir(), "Init_Ad.mp4");
        // Sixteen zero bytes stand in for the video; the .mp4 path is what makes the screen count
        // five seconds instead of the shorter image countdown.
        Files.write(video.toPath(), new byte[16]);
        SharedPreferenceUtil.put(app, "Init_Ad_Data", "{\"code\":200,\"msg\":\"success\",\"data\":{\"imagePath\":\""
                + video.getAbsolutePath() + "\"}}");
        InitActivity activity = boot();
        AppTestSupport.runLooper(1.5);
        // After 1.5 s of a five-second count, four seconds are left and MainActivity has not been
        // started.
        assertEquals("跳过 4s", activity.mExit.getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
        activity.mExit.performClick();
        AppTestSupport.runLooper(0.3);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void forcedUpdateHoldsBootAndDownloadsTheApk() throws Exception {
        JsonObject version = seed().getAsJsonObject("version");
        // needUpate 1 with forcibly 2 makes the update forced; the APK URL points at 4096 served
        // bytes so the download can finish.
        version.addProperty("needUpate", 1);
        version.getAsJsonObject("appVersion").addProperty("forcibly", 2);
        version.getAsJsonObject("appVersion").addProperty("url", serveFile("files/app.apk", new byte[4096]));
        // Write permission is granted up front so the download starts without a permission prompt.
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        InitActivity activity = boot();
        AppTestSupport.runLooper(1.5);
        assertNotNull(AppTestSupport.findText("修复已知问题"));
        // A forced update holds the boot: the dialog is shown and no MainActivity starts.
        assertNull(shadowOf(activity).getNextStartedActivity());
        AppTestSupport.findText("立即更新").performClick();
        AppTestSupport.runLooper(1);
        assertEquals("正在下载中.....已下载 : 100%", activity.tvSb.getText().toString());
        // The finished download is handed on in an intent with the APK MIME type, to be installed.
        assertEquals("application/vnd.android.package-archive", shadowOf(activity).getNextStartedActivity().getType());
    }

    @Test
    public void optionalUpdateIsOfferedOncePerDay() throws Exception {
        // Only needUpate is set, leaving the update optional.
        seed().getAsJsonObject("version").addProperty("needUpate", 1);
        boot();
        AppTestSupport.runLooper(0.5);
        assertNotNull(AppTestSupport.findText("修复已知问题"));
        // UPDATE_REMIND_NUM is stored as a long, so the expected 1 is given as 1L for the equality
        // to hold.
        assertEquals(1L, SharedPreferenceUtil.get(app, "UPDATE_REMIND_NUM", 0L));
        AppTestSupport.findText("修复已知问题").getRootView().findViewById(R.id.iv_close).performClick();
        // The second boot in the same test offers no update and goes on to MainActivity, since the
        // reminder has already been shown.
        InitActivity again = boot();
        AppTestSupport.runLooper(1.5);
        assertNull(AppTestSupport.findText("修复已知问题"));
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
