/*
 * Holds one xUtils DbManager for the app's local database and creates it on first use. initConfig
 * builds the DaoConfig, and getInstance builds that config itself if nothing has built it yet.
 * Every DAO call goes through getInstance, so all callers share one manager and one database file.
 */
package com.belrero.library.db;

import org.xutils.DbManager;
import org.xutils.db.table.TableEntity;
import org.xutils.ex.DbException;
import org.xutils.x;

public class DatabaseHelper {

    private static final String DBNAME = "tachograph.db";
    /**
     * Raising this version makes xUtils run the upgrade listener, which does nothing here.
     */
    private static final int DBVERSION = 1;
    private static DbManager instance;
    private static DbManager.DaoConfig daoConfig;


    /**
     * Sets the database name and version and registers open, upgrade and table-creation listeners
     * that all do nothing.
     */
    public static void initConfig() {
        daoConfig = new DbManager.DaoConfig()
                .setDbName(DBNAME)
                .setDbVersion(DBVERSION)
                .setDbOpenListener(new DbManager.DbOpenListener() {
                    @Override
                    public void onDbOpened(DbManager db) {
                    }
                })
                .setDbUpgradeListener(new DbManager.DbUpgradeListener() {
                    @Override
                    public void onUpgrade(DbManager db, int oldVersion, int newVersion) {
                    }
                })
                .setTableCreateListener(new DbManager.TableCreateListener() {
                    @Override
                    public void onTableCreated(DbManager db, TableEntity<?> table) {
                    }
                });
    }

    /**
     * The first check avoids taking the lock once the manager exists. The second check, inside the
     * class lock, stops two threads that arrive first together from each creating a manager.
     * Declares DbException because creating the manager can fail.
     */
    public static DbManager getInstance() throws DbException {
        if (instance == null) {
            synchronized (DatabaseHelper.class) {
                if (instance == null) {
                    if (daoConfig == null) {
                        initConfig();
                    }
                    instance = x.getDb(daoConfig);
                }
            }
        }
        return instance;
    }
}
