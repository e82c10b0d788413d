/*
 * Interface to the WX app SDK. It covers registering an app id, checking whether the app is
 * installed and which API level it supports, sending requests, and handing incoming intents to an
 * IWXAPIEventHandler.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI
{
  public abstract int getWXAppSupportAPI();

  /**
   * WXPayEntryActivity passes itself as handler, since it implements IWXAPIEventHandler.
   */
  public abstract boolean handleIntent(Intent intent, IWXAPIEventHandler handler);

  public abstract boolean sendReq(BaseReq request);

  public abstract boolean registerApp(String appId);

  public abstract boolean isWXAppInstalled();
}
