/*
 * Stores location points in the latlon table through DBLatLonHelper and reads them back. insert
 * and deleteTable open a writable handle and close it right after use. getLatLon reads every row
 * into LatLonBean objects. closeDB closes the helper, and a later call still works because the
 * helper opens a new connection when asked again.
 */
package com.belrero.carclub.dbutils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class DBLatlonManager {

    private DBLatLonHelper mDBLatlonHelper;
    /**
     * Shared instance returned by getIntance; the public constructor can still make separate
     * managers.
     */
    private static DBLatlonManager dbLatlonManager;

    public DBLatlonManager(Context context) {
        mDBLatlonHelper = new DBLatLonHelper(context);
    }

    public static DBLatlonManager getIntance(Context context) {
        if (dbLatlonManager == null) {
            dbLatlonManager = new DBLatlonManager(context);
        }
        return dbLatlonManager;
    }

    /**
     * 插入数据库
     */
    public void insert(String longitude, String latitute) {
        SQLiteDatabase db = mDBLatlonHelper.getWritableDatabase();
        // Values are bound as parameters, so the given strings are stored as they are, and a null
        // is stored as NULL.
        db.execSQL("insert into latlon(longitude,latitude) values(?,?)", new Object[]{longitude, latitute});
        db.close();
    }

    /**
     * 查询数据库
     */
    public List<LatLonBean> getLatLon() {
        List<LatLonBean> list = new ArrayList<>();
        SQLiteDatabase db = mDBLatlonHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from latlon", null);
        if (cursor != null) {
            LatLonBean latLonBean;
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);
                latLonBean = new LatLonBean();
                latLonBean.setLongitude(cursor.getString(cursor.getColumnIndex("longitude")));
                latLonBean.setLatitude(cursor.getString(cursor.getColumnIndex("latitude")));
                list.add(latLonBean);
            }
            cursor.close();
        }
        return list;
    }

    /**
     * 删除数据库数据
     */
    public void deleteTable() {
        SQLiteDatabase db = mDBLatlonHelper.getWritableDatabase();
        // Removes every row but keeps the table; AUTOINCREMENT ids go on counting from the last
        // value used.
        db.execSQL("delete from latlon");
        db.close();
    }

    /**
     * 关闭数据库
     */
    public void closeDB() {
        mDBLatlonHelper.close();
    }
}
