/*
 * Version-2 schema step that creates four tables for voice and comic reading. Each media type gets
 * a history table keyed by book_id and a per-chapter progress table keyed by chapter_id. Its
 * constructor builds AddBookShelfColumnsMigration as the previous step, with itself as that step's
 * next. The four statements run in order through one reused StringBuilder.
 */
package com.valvovio.fyread.database;

import android.database.sqlite.SQLiteDatabase;

/**
 * 创建VoiceHistory、ComicHistory、VoiceChapter和ComicChapter表 -- version - 2
 */
public class CreateMediaHistoryMigration extends SchemaMigrationStep {

    public CreateMediaHistoryMigration(MigrationHandler next) {
        previousStep = new AddBookShelfColumnsMigration(this);
        nextStep = next;
    }

    @Override
    protected int getVersion() {
        return 2;
    }

    @Override
    public void migrate(SQLiteDatabase db) {
        StringBuilder builder = new StringBuilder();
        // user_id is not part of the key, so each book has at most one VoiceHistory row, whichever
        // user wrote it.
        builder.append("CREATE TABLE IF NOT EXISTS VoiceHistory(")
                .append("[book_id] INT PRIMARY KEY, ")
                .append("[user_id] INT DEFAULT 0,")
                .append("[historychapter_id] INT DEFAULT 0 ,")
                .append("[extra] TEXT DEFAULT '')");
        db.execSQL(builder.toString());

        // Emptying the builder before each new statement keeps the previous CREATE text out of it.
        builder.delete(0, builder.length());
        builder.append("CREATE TABLE IF NOT EXISTS ComicHistory(")
                .append("[book_id] INT PRIMARY KEY, ")
                .append("[user_id] INT DEFAULT 0, ")
                .append("[historychapter_id] INT DEFAULT 0 ,")
                .append("[extra] TEXT DEFAULT '')");
        db.execSQL(builder.toString());

        builder.delete(0, builder.length());
        // VoiceChapter and ComicChapter share one layout; rd_progress is INT here, unlike the REAL
        // rd_progress of the text tables.
        builder.append("CREATE TABLE IF NOT EXISTS VoiceChapter(")
                .append("[chapter_id] INT PRIMARY KEY, ")
                .append("[user_id] INT DEFAULT 0, ")
                .append("[rd_progress] INT DEFAULT 0, ")
                .append("[rd_status] INT DEFAULT 0, ")
                .append("[rd_extra] TEXT DEFAULT '',")
                .append("[rd_allprogress] INT DEFAULT 0,")
                .append("[rd_time] INTEGER)");
        db.execSQL(builder.toString());

        builder.delete(0, builder.length());
        builder.append("CREATE TABLE IF NOT EXISTS ComicChapter(")
                .append("[chapter_id] INT PRIMARY KEY, ")
                .append("[user_id] INT DEFAULT 0, ")
                .append("[rd_progress] INT DEFAULT 0, ")
                .append("[rd_status] INT DEFAULT 0, ")
                .append("[rd_extra] TEXT DEFAULT '',")
                .append("[rd_allprogress] INT DEFAULT 0,")
                .append("[rd_time] INTEGER)");
        db.execSQL(builder.toString());
    }
}
