/*
 * Version-3 schema step that creates TextBookHistory, a reading-history table for text books with
 * one row per book_id. Its constructor builds CreateMediaHistoryMigration as the previous step and
 * hands it this instance as its next. Building the chain from the newest step therefore creates
 * each older step in turn.
 */
package com.valvovio.fyread.database;

import android.database.sqlite.SQLiteDatabase;

/**
 * 创建阅读历史TextBookHistory表 -- version - 3
 */
public class CreateTextBookHistoryMigration extends SchemaMigrationStep {

    /**
     * Passing this as next links the steps both ways: each step names its predecessor and is named
     * as that predecessor's successor.
     */
    public CreateTextBookHistoryMigration(MigrationHandler next) {
        previousStep = new CreateMediaHistoryMigration(this);
        nextStep = next;
    }

    @Override
    protected int getVersion() {
        return 3;
    }

    @Override
    public void migrate(SQLiteDatabase db) {
        StringBuilder builder = new StringBuilder();
        // The column list matches BookShelf as created by CreateBookTablesSchema, with
        // last_read_chapter_name as the only extra column, so both tables use the same column
        // names.
        builder.append("CREATE TABLE IF NOT EXISTS TextBookHistory(")
                .append("[book_id] INT PRIMARY KEY, ")
                .append("[book_name] TEXT DEFAULT '', ")
                .append("[last_update_chapter_id] INTEGER DEFAULT 0, ")
                .append("[last_update_chapter_name] TEXT DEFAULT '', ")
                .append("[cover_url] TEXT DEFAULT '', ")
                .append("[surplus] INT DEFAULT 0,")
                .append("[last_read_chapter_id] INT DEFAULT 0, ")
                .append("[rd_charIndex] INT DEFAULT 0, ")
                .append("[rd_text] TEXT DEFAULT '', ")
                .append("[rd_progress] REAL DEFAULT 0, ")
                .append("[rd_segmentId] INT DEFAULT 0, ")
                .append("[rd_time] INTEGER, ")
                .append("[author_name] TEXT DEFAULT '', ")
                .append("[last_read_chapter_index] INT DEFAULT 0, ")
                .append("[all_chapter_count] INT DEFAULT 0,")
                .append("[surplus_chapter_count] INT DEFAULT 0,")
                .append("[last_update_chapter_date] INTEGER, ")
                .append("[recommend_sign]TEXT DEFAULT '',")
                .append("[month_sign] TEXT DEFAULT '',")
                .append("[finish_status] TEXT DEFAULT '',")
                .append("[last_read_chapter_name] TEXT DEFAULT '')");
        db.execSQL(builder.toString());
    }
}
