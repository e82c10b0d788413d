/*
 * Stand-in for the WeChat OpenSDK's request base (obfuscated name as the app calls it).
 */
package com.tencent.mm.opensdk.c;

public abstract class a {
}
