/*
 * Version-4 schema step that creates the ChapterList table, one row per chapter keyed by
 * chapter_id and tagged with its book_id and volume. Its constructor builds the earlier steps
 * through CreateTextBookHistoryMigration, passing itself as their next step. DatabaseManager
 * creates it with a null next, which makes it the newest step of the chain.
 */
package com.valvovio.fyread.database;

import android.database.sqlite.SQLiteDatabase;

/**
 * 创建章节目录ChapterList表 -- version - 4
 */
public class CreateChapterListMigration extends SchemaMigrationStep {

    public CreateChapterListMigration(MigrationHandler next) {
        previousStep = new CreateTextBookHistoryMigration(this);
        nextStep = next;
    }

    @Override
    protected int getVersion() {
        return 4;
    }

    @Override
    public void migrate(SQLiteDatabase db) {
        StringBuilder builder = new StringBuilder();
        // book_id is a plain column, so a given chapter_id can be stored under only one book.
        builder.append("CREATE TABLE IF NOT EXISTS ChapterList(")
                .append("[chapter_id] INT PRIMARY KEY, ")
                .append("[book_id] INT DEFAULT 0, ")
                .append("[chapter_name] TEXT DEFAULT '', ")
                .append("[volume_id] INT DEFAULT 0, ")
                .append("[vname] TEXT DEFAULT '', ")
                .append("[is_vip] INT DEFAULT 0,")
                .append("[sortid] INT DEFAULT 0, ")
                .append("[word_count] INT DEFAULT 0, ")
                .append("[update_time] TEXT DEFAULT '', ")
                .append("[price] INT DEFAULT 0, ")
                .append("[reserve1] TEXT DEFAULT '',")
                .append("[reserve2] TEXT DEFAULT '')");
        db.execSQL(builder.toString());
    }
}
