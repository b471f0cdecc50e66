/*
 * Static wrappers for reading and writing FileInfo rows in the shared database from
 * DatabaseHelper. Each method fetches the manager and runs one save, delete or selector query.
 * Every method catches DbException and prints its stack trace. Void methods then just return, and
 * query methods return null, so callers must check for null.
 */
package com.belrero.library.db.dao;

import com.belrero.library.db.DatabaseHelper;
import com.belrero.library.ftp.bean.FileInfo;

import java.util.List;

import org.xutils.ex.DbException;

public class FileInfoDao {

    public static void add(FileInfo fileInfo) {
        try {
            DatabaseHelper.getInstance().save(fileInfo);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * saveOrUpdate updates the row whose id matches and inserts one if none matches.
     */
    public static void update(FileInfo fileInfo) {
        try {
            DatabaseHelper.getInstance().saveOrUpdate(fileInfo);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public static void delete(int id) {
        try {
            DatabaseHelper.getInstance().deleteById(FileInfo.class, id);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Matches the thumbnail path column, not file_path. If several rows share the path, only the
     * first is returned. If none matches, the result is null.
     */
    public static FileInfo queryByPath(String path) {
        try {
            return DatabaseHelper.getInstance().selector(FileInfo.class).where(FileInfo.TS_THUMBNAIL_PATH, "=", path).findFirst();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static FileInfo queryById(int id) {
        try {
            return DatabaseHelper.getInstance().selector(FileInfo.class).where(FileInfo.ID, "=", id).findFirst();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * In xUtils, orderBy with true sorts descending, so the latest file_date comes first.
     * file_date is a String column, so the order is by text.
     */
    public static List<FileInfo> queryAll() {
        try {
            return DatabaseHelper.getInstance().selector(FileInfo.class).orderBy(FileInfo.FILE_DATE, true).findAll();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Intended as "jpg or png" rows in date order. Type matches are exact, so "JPG" does not
     * match.
     */
    public static List<FileInfo> queryPic() {
        try {
            return DatabaseHelper.getInstance().selector(FileInfo.class).orderBy(FileInfo.FILE_DATE, true).where(FileInfo.FILE_TYPE, "=", "jpg").or(FileInfo.FILE_TYPE, "=", "png").findAll();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Only rows whose type is exactly "mp4"; "ts" rows are not included.
     */
    public static List<FileInfo> queryMp4() {
        try {
            return DatabaseHelper.getInstance().selector(FileInfo.class).orderBy(FileInfo.FILE_DATE, true).where(FileInfo.FILE_TYPE, "=", "mp4").findAll();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Removes every row of the FileInfo table but keeps the table itself.
     */
    public static void deleteAll() {
        try {
            DatabaseHelper.getInstance().delete(FileInfo.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

}
