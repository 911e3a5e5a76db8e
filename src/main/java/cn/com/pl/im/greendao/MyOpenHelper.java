/*
 * Opens the app's greenDAO database; on a schema version change it logs a debug message and
 * migrates GroupModuleDao's table.
 */
package cn.com.pl.im.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.database.Database;

public class MyOpenHelper extends DaoMaster.OpenHelper {
    public MyOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        Log.d("TAG", "更新了");
        // Only GroupModuleDao is passed, so only that table is migrated, whatever oldVersion and
        // newVersion are.
        MigrationHelper.migrate(db, GroupModuleDao.class);
    }
}
