/*
 * Holds one comment or like notification about a book and turns its raw fields into display text.
 * The type code chooses the wording. "3" gives a message about a comment on the user's work, with
 * the title highlighted. "4" gives a reply notice and "5" a like notice. Any other value, null
 * included, gives a generic message with the title highlighted. getContentStr adds the replied-to
 * nickname in front of the content, and getSubmit_time returns only part of the stored timestamp.
 */
package com.valvovio.fyread.my.entity;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;

import com.valvovio.fyread.comment.entity.BaseEntity;
import com.valvovio.fyread.lib.utils.NetworkUtils;
import com.valvovio.fyread.my.R;

public class ReplyData extends BaseEntity {
    private String book_id;//书籍id
    private String title;//书籍标题
    private String pid;//评论id
    private String user_id;//我的userid
    private String nick_name;//用户名称
    private String user_image;//用户头像
    private String to_nickname;//被回复的用户昵称
    private String type;//3.作品评论,4.回复评论5.点赞
    private String content;//回复内容
    private String submit_time; //评论时间
    private boolean is_attention;  //是否已经关注
    /**
     * The type codes are compared with constant.equals(type), so a null type does not throw and
     * falls through to the last branch of getTitleStr.
     */
    private static final String BOOK_COMMENT = "3";
    private static final String REPLY_COMMENT = "4";
    private static final String COMMENT_LIKE = "5";

    public String getBook_id() {
        return book_id;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getTitle() {
        return title;
    }

    /**
     * <p/>
     * 获取消息内容
     * </p>
     */
    public Spannable getTitleStr(Context context) {
        Spannable spannable;
        if (BOOK_COMMENT.equals(type)) {
            // The prefix "你的作品《" is 5 characters long, so the range 5 to title length + 5 covers
            // only the title. For a title "ABC" the range is 5 to 8. The title must be non-null
            // here, since its length is read.
            spannable = NetworkUtils.highlight(ContextCompat.getColor(context, R.color.thirteen_color),
                    "你的作品《" + getTitle() + "》中收到了一条评论", 5, getTitle().length() + 5);
        } else if (REPLY_COMMENT.equals(type)) {
            spannable = new SpannableString("你的书评收到了一条评论");
        } else if (COMMENT_LIKE.equals(type)) {
            spannable = new SpannableString("我给你的书评点了赞");
        } else {
            // This branch handles null and unknown type codes. Its prefix "你在《" is 3 characters
            // long, so the range 3 to length + 3 again covers only the title.
            spannable = NetworkUtils.highlight(ContextCompat.getColor(context, R.color.thirteen_color),
                    "你在《" + getTitle() + "》中收到了一条评论", 3, getTitle().length() + 3);
        }
        return spannable;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getUser_image() {
        return user_image;
    }

    public void setUser_image(String user_image) {
        this.user_image = user_image;
    }

    public String getContent() {
        return content;
    }

    /**
     * <p/>
     * 获取内容
     * </p>
     */
    public String getContentStr() {
        // A like shows the content on its own, and so does a null type. Every other type, unknown
        // codes included, gets "@" + to_nickname + a space in front. For example, to_nickname "A"
        // and content "hi" give "@A hi".
        return COMMENT_LIKE.equals(type) ? content : (type == null ? content : "@"
                + to_nickname + " " + content);
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSubmit_time() {
        // Returns characters 5 through 15 of the stored time. For a value shaped yyyy-MM-dd
        // HH:mm:ss this keeps MM-dd HH:mm. The value must be non-null and at least 16 characters
        // long, or substring throws.
        return submit_time.substring(5, 16);
    }

    public void setSubmit_time(String submit_time) {
        this.submit_time = submit_time;
    }

    public boolean is_attention() {
        return is_attention;
    }

    public void setIs_attention(boolean is_attention) {
        this.is_attention = is_attention;
    }

    public String getTo_nickname() {
        return to_nickname;
    }

    public void setTo_nickname(String to_nickname) {
        this.to_nickname = to_nickname;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
