package com.valvovio.fyread.reading.view.menu;

/** [details] 为编译写的最小形式，由 [reading] 的正式实现取代。 */
public class MarkMenuItem extends BookShareMenuItem {
}
