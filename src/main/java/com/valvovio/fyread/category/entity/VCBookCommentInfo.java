package com.valvovio.fyread.category.entity;

import com.valvovio.fyread.entity.BookCommentInfo;

/** [details] 为编译写的最小形式，由 [category] 的正式实现取代。 */
public class VCBookCommentInfo extends BookCommentInfo {
}
