/*
 * Builds the two base tables and an index. BookShelf holds one row per book with its reading
 * position and book details, and BookMarks holds any number of marks per book. Each CREATE TABLE
 * statement is assembled in one StringBuilder and executed, then the builder is emptied and reused
 * for the next.
 */
package com.valvovio.fyread.database;

import android.database.sqlite.SQLiteDatabase;

/**
 * BookShelf, BookMarks Table Database Schema.
 */
public class CreateBookTablesSchema implements SchemaCallback {

    @Override
    public void createTables(SQLiteDatabase db) {
        StringBuilder builder = new StringBuilder();
        // BookShelf here already has author_name through finish_status, the same columns version 1
        // adds with ALTER TABLE. book_id as primary key allows one row per book.
        builder.append("CREATE TABLE IF NOT EXISTS BookShelf(")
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
                .append("[finish_status] TEXT DEFAULT '')");
        db.execSQL(builder.toString());

        // Emptying the builder keeps the BookShelf text out of the second statement.
        builder.delete(0, builder.length());
        // mark_id is assigned by AUTOINCREMENT, so a book may have any number of marks, and each
        // mark must name its book_id.
        builder.append("CREATE TABLE IF NOT EXISTS BookMarks(")
                .append("[mark_id] INTEGER PRIMARY KEY AUTOINCREMENT, ")
                .append("[book_id] INTEGER NOT NULL, ")
                .append("[book_name] TEXT DEFAULT '',")
                .append("[chapter_id] INT DEFAULT 0, ")
                .append("[rd_charIndex] INT DEFAULT 0, ")
                .append("[rd_text] TEXT DEFAULT '', ")
                .append("[rd_progress] REAL DEFAULT 0, ")
                .append("[rd_segmentId] INT DEFAULT 0,")
                .append("[rd_time] INTEGER)");
        db.execSQL(builder.toString());
        // Unlike the tables, the index is created without IF NOT EXISTS, so this method expects a
        // database where the index does not exist yet.
        db.execSQL("create index index_bookmarks_book_id on BookMarks (book_id)");
    }

    @Override
    public void upgradeTables(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
