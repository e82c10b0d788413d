/*
 * Reading-preference choices. The inherited list holds Hobby items, each with an id, a name and
 * whether the user already picked it. The selection flag is read through isIs_select.
 */
package com.valvovio.fyread.entity;

import com.valvovio.fyread.comment.entity.BaseEntity;
import com.valvovio.fyread.comment.entity.BaseListEntity;

/**
 * 阅读偏好：可选的分类，is_select 为用户已选的。
 */
public class PreferenceData extends BaseListEntity<PreferenceData.Hobby> {

    public static class Hobby extends BaseEntity {
        private String hobby_id;
        private String hobby_name;
        private boolean is_select;

        public String getHobby_id() {
            return hobby_id;
        }

        public String getHobby_name() {
            return hobby_name;
        }

        public boolean isIs_select() {
            return is_select;
        }
    }
}
