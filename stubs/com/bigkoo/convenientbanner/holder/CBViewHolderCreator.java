/*
 * Stand-in for ConvenientBanner's holder creator: makes one page holder, a Holder.
 */
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator {
    Object createHolder();
}
