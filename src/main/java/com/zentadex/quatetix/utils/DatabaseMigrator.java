/*
 * Upgrades greenDAO tables to the schemas their DAO classes define, one table at a time in
 * argument order. An existing table is renamed to name_TEMP, the DAO's static createTable builds
 * the new one, the columns present in both are copied across, and the temporary table is dropped.
 * A table that did not exist is only created. Columns only in the new schema are left to what the
 * new table gives them, and columns only in the old one are lost.
 */
package com.zentadex.quatetix.utils;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Moves the listed tables to the schema their DAOs describe on a database upgrade: each table is
 * renamed aside, created anew, and the rows of the columns both versions have are copied back.
 */
public class DatabaseMigrator {

    private static final DatabaseMigrator instance = new DatabaseMigrator();

    public static DatabaseMigrator getInstance() {
        return instance;
    }

    @SafeVarargs
    public final void migrate(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            // The table name is read from the DAO class through greenDAO's DaoConfig.
            String table = new DaoConfig(db, daoClass).tablename;
            boolean existed = tableExists(db, table);
            if (existed) {
                // The rename keeps the old rows aside until they are copied back. A table named
                // name_TEMP must not already exist.
                db.execSQL("ALTER TABLE \"" + table + "\" RENAME TO \"" + table + "_TEMP\"");
            }
            try {
                // Calls the DAO's static createTable(db, true). After the rename the name is free,
                // so the table is built with the new schema.
                daoClass.getMethod("createTable", Database.class, boolean.class).invoke(null, db, true);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create table " + table, e);
            }
            if (existed) {
                copyCommonColumns(db, table + "_TEMP", table);
                db.execSQL("DROP TABLE \"" + table + "_TEMP\"");
            }
        }
    }

    static boolean tableExists(Database db, String table) {
        try (Cursor c = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{table})) {
            return c.moveToFirst() && c.getInt(0) > 0;
        }
    }

    static List<String> columns(Database db, String table) {
        // LIMIT 0 fetches no rows, but the cursor still reports the table's column names.
        try (Cursor c = db.rawQuery("SELECT * FROM \"" + table + "\" LIMIT 0", null)) {
            return new ArrayList<>(Arrays.asList(c.getColumnNames()));
        }
    }

    static void copyCommonColumns(Database db, String from, String to) {
        List<String> common = columns(db, from);
        // Keeps the old table's columns that also exist in the new one, in the old table's order.
        // Names are compared case-sensitively.
        common.retainAll(columns(db, to));
        // With no shared column nothing is copied, and the old rows go away with the temporary
        // table.
        if (common.isEmpty()) {
            return;
        }
        String cols = "\"" + String.join("\",\"", common) + "\"";
        // The same column list is used on both sides, so values are matched by name, not by
        // position.
        db.execSQL("INSERT INTO \"" + to + "\" (" + cols + ") SELECT " + cols + " FROM \"" + from + "\"");
    }
}
