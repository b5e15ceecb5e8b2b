package com.evbenor.client;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.client.ytkorean.library_base.base.BaseApplication;
import com.evbenor.client.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** The WeChat app on the test device: its package, its SDK provider, which records what the WeChat SDK asks of it, and its answers. */
public class WeChatApp extends ContentProvider {
    public static final List<String> queries = new ArrayList<>();

    /**
     * Installs WeChat and, as its test build is not signed by Tencent, gives the app a WeChat API without the
     * signature check (the application makes a new one each test); returns the list of "path [args]" the SDK's provider calls get. */
    public static List<String> install(Context context) {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[]{new Signature("00")};
        shadowOf(context.getPackageManager()).installPackage(wechat);
        queries.clear();
        Robolectric.setupContentProvider(WeChatApp.class, "com.tencent.mm.sdk.comm.provider");
        BaseApplication.wxApi = WXAPIFactory.createWXAPI(context, BaseApplication.WX_APP_ID, false);
        BaseApplication.wxApi.registerApp(BaseApplication.WX_APP_ID);
        return queries;
    }

    /** WeChat answers as it does: the SDK's bundle of the answer in an intent to the app's WXEntryActivity, which then runs. */
    public static void answer(Bundle answer) {
        Application app = RuntimeEnvironment.getApplication();
        answer.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = BaseApplication.WX_APP_ID;
        args.bundle = answer;
        MMessageActV2.send(app, args);
        Intent sent;
        do {
            sent = shadowOf(app).getNextStartedActivity();
        } while (!sent.getComponent().getClassName().equals(WXEntryActivity.class.getName()));
        Robolectric.buildActivity(WXEntryActivity.class, sent).setup();
    }

    /** The answer to a login (auth) request. */
    public static Bundle auth(String code, int errCode) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        return bundle;
    }

    /** The answer to a template-message subscription: a message whose extra info carries the result. */
    public static Bundle subscribed(String openId, String templateId, int scene) {
        ShowMessageFromWX.Req req = new ShowMessageFromWX.Req();
        req.message = new WXMediaMessage();
        req.message.messageExt = "wx://answer?wx_internal_resptype=subscribemessage&ret=0&openid=" + openId
                + "&template_id=" + templateId + "&scene=" + scene;
        Bundle bundle = new Bundle();
        req.toBundle(bundle);
        return bundle;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        queries.add(uri.getPath() + " " + Arrays.toString(args));
        return null;
    }

    @Override public boolean onCreate() { return true; }
    @Override public String getType(Uri uri) { return null; }
    @Override public Uri insert(Uri uri, ContentValues values) { return null; }
    @Override public int delete(Uri uri, String s, String[] a) { return 0; }
    @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
}
