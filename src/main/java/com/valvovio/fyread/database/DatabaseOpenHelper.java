/*
 * Opens valvovio.db at schema version 5 and leaves the table work to the SchemaCallback it is
 * given. SQLiteOpenHelper calls onCreate when the database is new and onUpgrade when the stored
 * version is below 5, and both calls are forwarded to that callback.
 */
package com.valvovio.fyread.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseOpenHelper extends SQLiteOpenHelper {

    private SchemaCallback helper;

    /**
     * Database version
     */
    private static final int DATABASE_VERSION = 5;
    private static final String DATABASE_NAME = "valvovio.db";

    public DatabaseOpenHelper(Context context, SchemaCallback helper) {
        super(context,
                DATABASE_NAME, null, DATABASE_VERSION);
        this.helper = helper;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        this.helper.createTables(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        this.helper.upgradeTables(db, oldVersion, newVersion);
    }
}
