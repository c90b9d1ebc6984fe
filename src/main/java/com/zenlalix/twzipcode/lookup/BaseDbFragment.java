/*
 * Fragment base that gives subclasses greenDAO access to the zipdb database. onCreate builds a
 * DatabaseHelper, which copies the database on first use. It then opens a writable connection and
 * wraps it in a DaoMaster and a DaoSession. The getters hand out that session and its two DAOs,
 * and fail until onCreate has run. onDestroy closes the helper.
 */
package com.zenlalix.twzipcode.lookup;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.zenlalix.twzipcode.db.DatabaseHelper;
import com.zenlalix.twzipcode.greendao.DaoMaster;
import com.zenlalix.twzipcode.greendao.DaoSession;
import com.zenlalix.twzipcode.greendao.LOVEBeanDao;
import com.zenlalix.twzipcode.greendao.ZIPBeanDao;

public class BaseDbFragment extends Fragment {
    private DatabaseHelper helper;
    private SQLiteDatabase database;
    private DaoMaster daoMaster;
    private DaoSession daoSession;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initDatabase();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Closes the connection that onCreate opened.
        helper.close();
    }

    protected void initDatabase() {
        // Each fragment instance gets its own helper; the constructor throws an Error if the
        // database cannot be set up.
        helper = new DatabaseHelper(getContext(), "zipdb", null);
        database = helper.getWritableDatabase();
        daoMaster = new DaoMaster(database);
        daoSession = daoMaster.newSession();
    }

    protected DaoSession getDaoSession() {
        return this.daoSession;
    }

    protected ZIPBeanDao getZipBeanDao() {
        return this.daoSession.getZIPBeanDao();
    }

    protected LOVEBeanDao getLoveBeanDao() {
        return this.daoSession.getLOVEBeanDao();
    }
}
