/*
 * Receives the results WeChat sends back through its SDK and turns them into EventBus events for
 * other screens. onCreate hands the launch intent to the shared API object with this screen as
 * handler, then finishes without showing anything. Only login and subscription responses are
 * posted; other responses and all requests are ignored.
 */
package com.evbenor.client.wxapi;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.client.ytkorean.library_base.base.BaseApplication;
import com.evbenor.client.event.WxLoginEvent;
import com.evbenor.client.event.WxTemplateEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat hands its answers to this screen. The login answer (auth code) goes on as WxLoginEvent,
 * the template-message subscription as WxTemplateEvent; then the screen closes.
 */
public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on BaseApplication.wxApi having been created earlier.
        BaseApplication.wxApi.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            // Carries the auth code and whether the error code was ERR_OK; the code is passed on
            // even when login failed.
            EventBus.getDefault().post(new WxLoginEvent(((SendAuth.Resp) resp).code, resp.errCode == BaseResp.ErrCode.ERR_OK));
        } else if (resp instanceof SubscribeMessage.Resp) {
            SubscribeMessage.Resp subscribe = (SubscribeMessage.Resp) resp;
            // Subscription results are posted without checking their error code, with the scene
            // turned into a string.
            EventBus.getDefault().post(new WxTemplateEvent(subscribe.openId, subscribe.templateID, String.valueOf(subscribe.scene)));
        }
    }
}
