/*
 * Builds one session's DAOs from the master's shared config map. Each DAO gets a clone of its
 * config with an identity scope of the chosen type, and is registered under its entity class so
 * the session's generic entity calls reach it. The getters return these same instances for the
 * session's life.
 */
package com.zenlalix.twzipcode.greendao;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * One session over the database: each DAO gets its own copy of the master's config and its own
 * identity scope.
 */
public class DaoSession extends AbstractDaoSession {
    private final ZIPBeanDao zipBeanDao;
    private final LOVEBeanDao loveBeanDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Cloning keeps the identity scope set on the next line off the master's config, so this
        // session's scope is not on the config that other sessions clone.
        DaoConfig zipBeanDaoConfig = daoConfigMap.get(ZIPBeanDao.class).clone();
        zipBeanDaoConfig.initIdentityScope(type);
        zipBeanDao = new ZIPBeanDao(zipBeanDaoConfig, this);
        registerDao(ZIPBean.class, zipBeanDao);

        DaoConfig loveBeanDaoConfig = daoConfigMap.get(LOVEBeanDao.class).clone();
        loveBeanDaoConfig.initIdentityScope(type);
        loveBeanDao = new LOVEBeanDao(loveBeanDaoConfig, this);
        registerDao(LOVEBean.class, loveBeanDao);
    }

    public ZIPBeanDao getZIPBeanDao() {
        return zipBeanDao;
    }

    public LOVEBeanDao getLOVEBeanDao() {
        return loveBeanDao;
    }
}
