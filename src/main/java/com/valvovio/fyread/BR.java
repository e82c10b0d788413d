package com.valvovio.fyread;

/**
 * 绑定变量的编号，同数据绑定编译器生成的 BR 一样 (按变量名排序：event 15、recharge 26 …)。
 */
public class BR {
    /** 行布局的变量：该行的数据 */
    public static final int item = 20;
}
