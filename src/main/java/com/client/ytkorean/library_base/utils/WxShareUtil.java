/*
 * Builds WeChat open SDK requests for image messages, webpage links and mini-program launches.
 * Each request is sent through the api object held in BaseApplication.wxApi; when that is null
 * nothing is sent. toWxScene turns the caller's scene number, 1 or 2, into the SDK's chat or
 * moments scene. thumb squeezes thumbnails to a 150×150 JPEG. Each share gets a transaction string
 * made of a type prefix plus the current time in ms.
 */
package com.client.ytkorean.library_base.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.client.ytkorean.library_base.base.BaseApplication;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.ByteArrayOutputStream;

/**
 * Shares to WeChat and opens the app's mini program through BaseApplication.wxApi.
 * Scenes: 1 = a chat, 2 = moments.
 */
public class WxShareUtil {
    /** Original id of the app's WeChat mini program. */
    public static final String MINI_PROGRAM_USER_NAME = "gh_000000000000";
    /**
     * Edge length in px of the square thumbnail; the bitmap is stretched to it, so its aspect
     * ratio is not kept.
     */
    public static final int THUMB_SIZE = 150;

    public static int toWxScene(int scene) {
        // Only 2 selects moments; any other value, 1 included, sends to a chat.
        return scene == 2 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
    }

    public static boolean send(SendMessageToWX.Req req) {
        IWXAPI api = BaseApplication.wxApi;
        // Returns false when the api is unset, otherwise whatever sendReq reports.
        return api != null && api.sendReq(req);
    }

    public static void openMiniProgram(String path) {
        openMiniProgram(path, null);
    }

    /** Opens the mini program at path; extend is appended as the "extend" query parameter. */
    public static void openMiniProgram(String path, String extend) {
        IWXAPI api = BaseApplication.wxApi;
        if (api == null) {
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = MINI_PROGRAM_USER_NAME;
        // Example: "pages/index?id=3" with extend "abc" becomes "pages/index?id=3&extend=abc",
        // "pages/index" becomes "pages/index?extend=abc", and a null path gives "?extend=abc";
        // extend is appended as given.
        String fullPath = path == null ? "" : path;
        if (!TextUtils.isEmpty(extend)) {
            fullPath += (fullPath.contains("?") ? "&" : "?") + "extend=" + extend;
        }
        req.path = fullPath;
        // Launches the released build of the mini program.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }

    public static void sharePicToWx(int scene, Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        // The full bitmap is the image payload; the thumbnail is a separate small copy of it.
        WXMediaMessage message = new WXMediaMessage(new WXImageObject(bitmap));
        message.thumbData = thumb(bitmap);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Image shares use the "img" prefix with the current time in ms as their transaction.
        req.transaction = "img" + System.currentTimeMillis();
        req.message = message;
        req.scene = toWxScene(scene);
        send(req);
    }

    /** Shares the link to moments (scene 2) or a chat, with the app icon as thumbnail. */
    public static void shareUrl(Activity activity, String title, String description, String url, int scene) {
        // The app's launcher icon resource becomes the thumbnail.
        shareWebpage(activity, title, description, url, activity.getApplicationInfo().icon, scene);
    }

    /** Shares the link to a chat with iconRes as thumbnail. */
    public static void shareUrl(Activity activity, String title, String description, String url, int iconRes, String extra) {
        // The scene is fixed to 1, so this overload always shares to a chat.
        shareWebpage(activity, title, description, url, iconRes, 1);
    }

    public static void shareWebpage(android.content.Context activity, String title, String description, String url, int iconRes, int scene) {
        WXMediaMessage message = new WXMediaMessage(new WXWebpageObject(url));
        message.title = title;
        message.description = description;
        // decodeResource returns null for a resource it cannot decode, and the message then goes
        // out without a thumbnail.
        Bitmap icon = BitmapFactory.decodeResource(activity.getResources(), iconRes);
        if (icon != null) {
            message.thumbData = thumb(icon);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        req.scene = toWxScene(scene);
        send(req);
    }

    /** A small JPEG of the bitmap for the message thumbnail. */
    public static byte[] thumb(Bitmap bitmap) {
        // Example: a 1080×720 bitmap is scaled to 150×150 and then compressed as JPEG at quality
        // 85 into a byte array.
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        scaled.compress(Bitmap.CompressFormat.JPEG, 85, out);
        return out.toByteArray();
    }
}
