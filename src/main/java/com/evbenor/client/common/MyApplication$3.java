package com.evbenor.client.common;

import android.annotation.TargetApi;
import android.app.Notification;
import android.content.Context;
import android.widget.RemoteViews;

import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;
import com.evbenor.client.R;
import com.evbenor.client.event.AddRedPointEvent;
import com.evbenor.client.module.user.ActionBean;
import com.evbenor.client.utils.BadgeUtil;
import com.evbenor.client.utils.GsonUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Push message handler that syncs the badge count and builds a custom layout for builder_id 1.
 */
public class MyApplication$3 extends UmengMessageHandler {
   
   @Override
   public void dealWithNotificationMessage(final Context context, final UMessage msg) {
      super.dealWithNotificationMessage(context, msg);
      // msg.custom is parsed as an ActionBean. A null result skips both the badge and the event.
      final ActionBean bean = GsonUtil.fromJson(msg.custom, ActionBean.class);
      if(bean != null) {
         BadgeUtil.setBadgeCount(context, bean.getBadge(), R.drawable.badge);
         // The same badge value is also posted on the default EventBus as an AddRedPointEvent.
         EventBus.getDefault().post(new AddRedPointEvent(bean.getBadge()));
      }
   }
   
   @Override
   public void dealWithCustomMessage(final Context context, final UMessage msg) {
   }
   
   @Override
   @TargetApi(11)
   public Notification getNotification(final Context context, final UMessage msg) {
      // Any builder_id other than 1 gets the SDK's default notification.
      if(msg.builder_id != 1) {
         return super.getNotification(context, msg);
      }
      final Notification.Builder builder = new Notification.Builder(context);
      final RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.notification_view);
      views.setTextViewText(R.id.notification_title, msg.title);
      views.setTextViewText(R.id.notification_text, msg.text);
      views.setImageViewBitmap(R.id.notification_large_icon, this.getLargeIcon(context, msg));
      views.setImageViewResource(R.id.notification_small_icon, this.getSmallIconId(context, msg));
      // Auto-cancel removes the notification once it is tapped.
      builder.setContent(views).setSmallIcon(this.getSmallIconId(context, msg)).setTicker(msg.ticker).setAutoCancel(true);
      return builder.getNotification();
   }
}
