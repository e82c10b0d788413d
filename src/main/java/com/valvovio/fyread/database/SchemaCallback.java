/*
 * Callbacks that build every table on a new database or bring an older database up to date.
 */
package com.valvovio.fyread.database;

import android.database.sqlite.SQLiteDatabase;

/**
 * 数据库表结构：新建与升级
 */
public interface SchemaCallback {

    void createTables(SQLiteDatabase db);

    void upgradeTables(SQLiteDatabase db, int oldVersion, int newVersion);
}
