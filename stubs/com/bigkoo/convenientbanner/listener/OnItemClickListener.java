/*
 * Stand-in for ConvenientBanner's item click listener (obfuscated name as the app calls it).
 */
package com.bigkoo.convenientbanner.c;

public interface b {
    void a(int position);
}
