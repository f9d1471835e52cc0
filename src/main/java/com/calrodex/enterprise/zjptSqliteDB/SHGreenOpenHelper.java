package com.calrodex.enterprise.zjptSqliteDB;

import android.content.Context;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;

import java.lang.reflect.Method;

/**
 * 数据库打开帮助类：创建库时为传入的每个 Dao 建表；版本升级时删表后重建。
 * （greenDAO 生成的 Dao 类都带有静态的 createTable(Database, boolean) / dropTable(Database, boolean)。）
 */
public class SHGreenOpenHelper extends DatabaseOpenHelper {

    private Class<? extends AbstractDao<?, ?>>[] mDaoClasses;

    public SHGreenOpenHelper(Context context, String name, int version, Class<? extends AbstractDao<?, ?>>[] daoClasses) {
        super(context, name, version);
        this.mDaoClasses = daoClasses;
    }

    @Override
    public void onCreate(Database db) {
        __invokeAll(db, "createTable", false);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        __invokeAll(db, "dropTable", true);
        onCreate(db);
    }

    private void __invokeAll(Database db, String methodName, boolean flag) {
        for (Class<? extends AbstractDao<?, ?>> daoClass : mDaoClasses) {
            try {
                Method method = daoClass.getDeclaredMethod(methodName, Database.class, boolean.class);
                method.invoke(null, db, flag);
            } catch (Exception e) {
                throw new DaoException("Could not run " + methodName + " of " + daoClass.getName(), e);
            }
        }
    }
}
