/*
 * View type numbers for recommend list headers and footers, kept apart from the book row types 0
 * and 1.
 */
package com.valvovio.fyread.recomment;

/**
 * 推荐栏目列表的头部、底部类型，和书籍行的 0、1 区分开。
 */
public class RecommendViewType {
    public static int HEADER = 100;
    public static int FOOTER = 101;
}
