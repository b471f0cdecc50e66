package com.belrero.carclue.sqlserver;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.belrero.carclub.common.GlobalData;
import com.belrero.carclub.model.CityMDL;

import java.util.ArrayList;
import java.util.List;

/**
 * Regions of the city database that TabHostActivity copies from the assets to
 * GlobalData.DB_PATH + GlobalData.DB_NAME. Table city holds code, name and the parent's code in
 * pcode; provinces have pcode "0".
 */
public class CityDAL {

    private final Context context;

    public CityDAL(Context context) {
        this.context = context;
    }

    public List<CityMDL> SelectProvince() {
        return SelectByPcode("0");
    }

    /**
     * The regions whose parent is pcode, in table order; empty when the database is missing.
     */
    public List<CityMDL> SelectByPcode(String pcode) {
        List<CityMDL> list = new ArrayList<CityMDL>();
        synchronized (GlobalData.threadDBLock) {
            SQLiteDatabase db = null;
            Cursor cursor = null;
            try {
                db = SQLiteDatabase.openDatabase(GlobalData.DB_PATH + GlobalData.DB_NAME, null,
                        SQLiteDatabase.OPEN_READONLY);
                cursor = db.rawQuery("select code, name from city where pcode=?", new String[]{pcode});
                while (cursor.moveToNext()) {
                    CityMDL model = new CityMDL();
                    model.setCode(cursor.getString(0));
                    model.setName(cursor.getString(1));
                    list.add(model);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                if (db != null) {
                    db.close();
                }
            }
        }
        return list;
    }
}
