/*
 * Stand-in for the WeChat OpenSDK's event handler (obfuscated name as the app calls it):
 * a(request) and a(response).
 */
package com.tencent.mm.opensdk.g;

public interface b {
    void a(com.tencent.mm.opensdk.c.a request);

    void a(com.tencent.mm.opensdk.c.b response);
}
