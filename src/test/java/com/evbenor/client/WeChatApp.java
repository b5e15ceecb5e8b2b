package com.evbenor.client;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.Uri;

import com.client.ytkorean.library_base.base.BaseApplication;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** The WeChat app on the test device: its package, and its SDK provider, which records what the WeChat SDK asks of it. */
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
