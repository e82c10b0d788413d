package com.tencent.mm.opensdk.g;

import android.content.Intent;

public interface a
{
  public abstract int a();

  /**
   * WXPayEntryActivity passes itself as handler, since it implements b.
   */
  public abstract boolean a(Intent intent, b handler);

  public abstract boolean a(com.tencent.mm.opensdk.c.a request);

  public abstract boolean a(String value);

  public abstract boolean b();
}
