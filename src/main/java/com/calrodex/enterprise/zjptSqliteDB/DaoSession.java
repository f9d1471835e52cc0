package com.calrodex.enterprise.zjptSqliteDB;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;

/**
 * greenDAO 会话，由 DaoMaster.newSession() 创建。目前没有实体 Dao。
 */
public class DaoSession extends AbstractDaoSession {

    public DaoSession(Database db) {
        super(db);
    }
}
