/*
 * Version-1 schema step that adds eight book-information columns to the BookShelf table with ALTER
 * TABLE, one statement per column. Its constructor links CreateBookTablesSchema as the previous
 * step and keeps the step it is given as the next.
 */
package com.valvovio.fyread.database;

import android.database.sqlite.SQLiteDatabase;

/**
 * 给BookShelf表添加书籍信息字段 -- version - 1
 */
public class AddBookShelfColumnsMigration extends SchemaMigrationStep {

    public AddBookShelfColumnsMigration(MigrationHandler next) {

        previousStep = new CreateBookTablesSchema();
        nextStep = next;
    }

    @Override
    protected int getVersion() {
        return 1;
    }

    @Override
    public void migrate(SQLiteDatabase database) {
        // SQLite rejects adding a column that already exists, so this step expects a BookShelf
        // table created without these eight columns.
        database.execSQL("alter table BookShelf add column author_name TEXT DEFAULT ''");
        database.execSQL("alter table BookShelf add column last_read_chapter_index INT DEFAULT 0 ");
        database.execSQL("alter table BookShelf add column all_chapter_count INT DEFAULT 0");
        database.execSQL("alter table BookShelf add column surplus_chapter_count INT DEFAULT 0");
        database.execSQL("alter table BookShelf add column last_update_chapter_date INTEGER");
        database.execSQL("alter table BookShelf add column recommend_sign TEXT DEFAULT ''");
        database.execSQL("alter table BookShelf add column month_sign TEXT DEFAULT ''");
        database.execSQL("alter table BookShelf add column finish_status TEXT DEFAULT ''");
    }

}
