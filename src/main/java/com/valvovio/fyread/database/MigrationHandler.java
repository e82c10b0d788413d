/*
 * One schema-change step that applies its changes to the database passed in.
 */
package com.valvovio.fyread.database;

import android.database.sqlite.SQLiteDatabase;

/**
 * 一个版本的表结构变更
 */
public interface MigrationHandler {

    void migrate(SQLiteDatabase db);
}
