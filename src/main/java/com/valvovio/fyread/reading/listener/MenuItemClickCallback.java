package com.valvovio.fyread.reading.listener;

/** [details] 为编译写的最小形式，由 [reading] 的正式实现取代。 */
public interface MenuItemClickCallback {
}
