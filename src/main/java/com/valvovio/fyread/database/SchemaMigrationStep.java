/*
 * Each step first recurses into previousStep and only then runs its own migrate. Calling the chain
 * from its highest step therefore runs the changes in order from the lowest version to the
 * highest.
 */
package com.valvovio.fyread.database;

import android.database.sqlite.SQLiteDatabase;

/**
 * 升级链中的一步：previousStep 是低一版本的步骤（最底层为基础表结构），nextStep 是高一版本的步骤。
 * 步骤按版本从低到高执行，每步最多执行一次。
 */
public abstract class SchemaMigrationStep implements SchemaCallback, MigrationHandler {

    /**
     * 基础表结构已包含的版本：CreateBookTablesSchema 已建好 version 1 添加的字段。
     */
    private static final int BASE_VERSION = 1;

    /**
     * Must be set before either callback runs, because both use it without a null check.
     */
    protected SchemaCallback previousStep;
    protected MigrationHandler nextStep;

    protected abstract int getVersion();

    public abstract void migrate(SQLiteDatabase db);

    /**
     * 新库：先建基础表结构，再执行基础表结构之后的每一步
     */
    @Override
    public void createTables(SQLiteDatabase db) {
        previousStep.createTables(db);
        // On a new database a version-1 step is skipped; steps of version 2 and higher run after
        // the base tables exist.
        if (getVersion() > BASE_VERSION) {
            migrate(db);
        }
    }

    /**
     * 旧库：依次执行版本高于 oldVersion 的每一步
     */
    @Override
    public void upgradeTables(SQLiteDatabase db, int oldVersion, int newVersion) {
        previousStep.upgradeTables(db, oldVersion, newVersion);
        // Example: upgrading from version 2 skips steps 1 and 2 and runs step 3 onward; newVersion
        // is only passed down the chain.
        if (getVersion() > oldVersion) {
            migrate(db);
        }
    }
}
