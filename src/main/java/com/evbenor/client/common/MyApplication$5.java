package com.evbenor.client.common;

import com.umeng.message.IUmengRegisterCallback;

/**
 * Push registration callback. Both outcomes only become log strings; no state changes.
 */
public class MyApplication$5 implements IUmengRegisterCallback {
   public MyApplication application;
   
   @Override
   public void onFailure(final String s, final String s2) {
      MyApplication.getLogTag(this.application);
      final String message = "register failed: " + s + " " + s2;
   }
   
   @Override
   public void onSuccess(final String s) {
      MyApplication.getLogTag(this.application);
      final String message = "onSuccess: " + s;
   }
}
