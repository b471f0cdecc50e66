/*
 * Reads a three-level region tree from the china_city.db file under DBShopManager.DB_PATH through
 * one shared read-write connection. The instance method builds the helper once and keeps it.
 * getProvince, getCity and getArea each query the same area table by parent_id, so a caller walks
 * down the tree by passing a returned code as the next parent id. All three map the code and area
 * columns into beans and close their cursor before returning.
 */
package com.belrero.carclub.dbutils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.belrero.carclub.personal.address.bean.Area;
import com.belrero.carclub.personal.address.bean.City;
import com.belrero.carclub.personal.address.bean.Province;

import java.util.ArrayList;
import java.util.List;

public class DBHelper {
    /**
     * Process-wide instance, created by the first instance call and returned by every later one.
     */
    private static DBHelper mDbHelper;
    private SQLiteDatabase db;
    private DBShopManager dbManager;

    private DBHelper(Context mContext) {
        dbManager = new DBShopManager(mContext);
        // The open and close through DBShopManager run before the direct open below, which opens
        // without a create flag and so needs the file at DB_PATH to exist.
        dbManager.openDateBase();
        dbManager.closeDatabase();
        db = SQLiteDatabase.openDatabase(DBShopManager.DB_PATH + "/china_city.db", null, SQLiteDatabase.OPEN_READWRITE);
    }

    public static DBHelper instance(Context mContext) {
        if (mDbHelper == null) {
            mDbHelper = new DBHelper(mContext);
        }
        return mDbHelper;
    }

    public List<Province> getProvince(int type) {
        List<Province> list = new ArrayList<Province>();
        // type is placed straight into the SQL text as the parent_id value; for example, 0 gives
        // "where parent_id=0".
        String sql = "select * from area where parent_id=" + type;
        Cursor cursor = db.rawQuery(sql, null);

        // Each index is visited with moveToPosition; an empty result gives an empty list.
        for (int i = 0; i < cursor.getCount(); i++) {
            cursor.moveToPosition(i);
            Province mprovince = new Province();
            mprovince.setProvinceCode(cursor.getString(cursor.getColumnIndex("code")));
            mprovince.setProvinceName(cursor.getString(cursor.getColumnIndex("area")));
            list.add(mprovince);
        }
        cursor.close();
        return list;
    }

    public List<City> getCity(String parentId) {
        List<City> list = new ArrayList<City>();
        String sql = "select * from area where parent_id=?";
        // String.valueOf on a String returns it unchanged, and a null parentId becomes the text
        // "null".
        Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(parentId)});

        for (int i = 0; i < cursor.getCount(); i++) {
            cursor.moveToPosition(i);
            City mcity = new City();
            mcity.setCityCode(cursor.getString(cursor.getColumnIndex("code")));
            mcity.setCityName(cursor.getString(cursor.getColumnIndex("area")));
            list.add(mcity);
        }
        cursor.close();
        return list;
    }

    public List<Area> getArea(String parentId) {
        List<Area> list = new ArrayList<Area>();
        String sql = "select * from area where parent_id=?";
        Cursor cursor = db.rawQuery(sql, new String[]{parentId});

        for (int i = 0; i < cursor.getCount(); i++) {
            cursor.moveToPosition(i);
            Area marea = new Area();
            marea.setAreaCode(cursor.getString(cursor.getColumnIndex("code")));
            marea.setAreaName(cursor.getString(cursor.getColumnIndex("area")));
            list.add(marea);
        }
        cursor.close();
        return list;
    }

    /**
     * Closes the shared connection, but the cached instance keeps the closed handle, so queries
     * made through it after this call fail.
     */
    public void closeDB() {
        db.close();
    }

}
