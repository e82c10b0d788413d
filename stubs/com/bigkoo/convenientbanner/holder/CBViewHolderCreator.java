/*
 * Stand-in for ConvenientBanner's holder creator (obfuscated name as the app calls it): makes one
 * page holder, a com.bigkoo.convenientbanner.b.b.
 */
package com.bigkoo.convenientbanner.b;

public interface a {
    Object a();
}
