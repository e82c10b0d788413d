/*
 * Collects string constants whose values are the lowercase forms of their names, so every class
 * using one of these keys spells it the same way.
 */
package com.valvovio.fyread.whole;

public  class NewConstants {
	public static final String BOOKDESCRIPTION="bookdescription";
    public static final String BOOKINFO="bookinfo";
    public static final String BOOKVC="bookvc";
    public static final String BOOKCOMMENT="bookcomment";
    public static final String BOOKRECOMMEND="bookrecommend";
    public static final String BOOKREWARD="bookreward";
    public static final String BOOKID="bookid";    
    public static final String CHAPTERCOUNT="chaptercount";//书籍章节总数
    public static final String TYPE="type";
}
