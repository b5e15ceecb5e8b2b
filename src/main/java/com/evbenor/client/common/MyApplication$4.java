package com.evbenor.client.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.client.ytkorean.library_base.manager.ActivityStack;
import com.evbenor.client.module.user.ActionBean;
import com.evbenor.client.ui.init.InitActivity;
import com.evbenor.client.ui.web.WebViewActivity;
import com.evbenor.client.utils.GsonUtil;

/**
 * Handles notification taps and routes them by the custom payload.
 */
public class MyApplication$4 extends UmengNotificationClickHandler {
   public MyApplication application;
   
   @Override
   public void dealWithCustomAction(final Context context, final UMessage msg) {
      // Shows the raw custom payload as a toast.
      Toast.makeText(context, msg.custom, 1).show();
   }
   
   @Override
   public void launchApp(final Context context, final UMessage msg) {
      MyApplication.getLogTag(this.application);
      final String message = "launchApp: " + msg.custom;
      final ActionBean bean = GsonUtil.fromJson(msg.custom, ActionBean.class);
      if(bean != null) {
         // A parsed payload with a jump URL opens WebViewActivity with an empty title; without
         // one, nothing happens.
         if(bean.getUmengActionDomain() != null && bean.getUmengActionDomain().getJumpUrl() != null) {
            final Bundle bundle = new Bundle();
            bundle.putString("webTitle", "");
            bundle.putString("webUrl", bean.getUmengActionDomain().getJumpUrl());
            final Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtras(bundle);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
         }
      }
      else if(ActivityStack.getActivities().size() == 0) {
         final Intent intent2 = new Intent(context, InitActivity.class);
         intent2.setFlags(268435456);
         context.startActivity(intent2);
      }
   }
   
   @Override
   public void openActivity(final Context context, final UMessage msg) {
      super.openActivity(context, msg);
   }
   
   @Override
   public void openUrl(final Context context, final UMessage msg) {
      super.openUrl(context, msg);
   }
}
