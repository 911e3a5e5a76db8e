/*
 * Rebuilds DAO tables to the current schema while keeping their data. For each DAO class in turn
 * it renames the existing table to <name>_TEMP, calls the DAO's static createTable through
 * reflection, copies the columns the old and new tables share, and then drops the temp table. A
 * table that did not exist is simply created. Columns only in the new table start empty, and
 * columns only in the old one are dropped with it.
 */
package cn.com.pl.im.greendao;

import android.database.Cursor;
import android.text.TextUtils;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Brings tables to the current schema on a version upgrade without losing rows: the old table is
 * renamed, the DAO creates the new one, and the columns both have are copied back.
 */
public class MigrationHelper {

    @SafeVarargs
    public static void migrate(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            // DaoConfig reads the table name and the column list from the DAO class, which is all
            // the copy needs.
            DaoConfig config = new DaoConfig(db, daoClass);
            String table = config.tablename;
            String tempTable = table + "_TEMP";
            boolean hadTable = tableExists(db, table);
            if (hadTable) {
                // A _TEMP table with the same name is dropped first; otherwise the rename would
                // fail on the taken name.
                db.execSQL("DROP TABLE IF EXISTS \"" + tempTable + "\"");
                db.execSQL("ALTER TABLE \"" + table + "\" RENAME TO \"" + tempTable + "\"");
            }
            createTable(db, daoClass);
            if (hadTable) {
                List<String> oldColumns = getColumns(db, tempTable);
                List<String> common = new ArrayList<>();
                // Walking the new columns keeps their order. Example: old (_id, GROUP_ID, NAME)
                // and new (_id, GROUP_ID, GROUP_NAME) give "_id","GROUP_ID", so NAME is not
                // carried over.
                for (String column : config.allColumns) {
                    if (oldColumns.contains(column)) {
                        common.add("\"" + column + "\"");
                    }
                }
                // With no shared column there is nothing to copy, but the temp table is still
                // dropped below.
                if (!common.isEmpty()) {
                    String columns = TextUtils.join(",", common);
                    // OR REPLACE: an old table may hold rows that a new UNIQUE column rejects.
                    db.execSQL("INSERT OR REPLACE INTO \"" + table + "\" (" + columns + ") SELECT "
                            + columns + " FROM \"" + tempTable + "\"");
                }
                db.execSQL("DROP TABLE \"" + tempTable + "\"");
            }
        }
    }

    private static void createTable(Database db, Class<? extends AbstractDao<?, ?>> daoClass) {
        try {
            // Reflection calls the static createTable(Database, boolean) with ifNotExists false. A
            // missing method or a failing CREATE comes out as an IllegalStateException, and the
            // migration of later classes stops.
            daoClass.getMethod("createTable", Database.class, boolean.class).invoke(null, db, false);
        } catch (Exception e) {
            throw new IllegalStateException("Can't create the table of " + daoClass.getSimpleName(), e);
        }
    }

    private static boolean tableExists(Database db, String table) {
        try (Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type='table' AND name=?",
                new String[]{table})) {
            // Counts sqlite_master rows of type table with exactly this name; any count above zero
            // means it exists.
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        }
    }

    private static List<String> getColumns(Database db, String table) {
        // LIMIT 0 returns no rows, but the cursor still carries the table's column names.
        try (Cursor cursor = db.rawQuery("SELECT * FROM \"" + table + "\" LIMIT 0", null)) {
            return new ArrayList<>(Arrays.asList(cursor.getColumnNames()));
        }
    }
}
