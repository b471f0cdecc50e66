/*
 * Opens or creates the latlon_db database at version 1, whose one latlon table stores location
 * points as text longitude and latitude columns.
 */
package com.belrero.carclub.dbutils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBLatLonHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "latlon_db";
    private static final int VERSION = 1;

    public DBLatLonHelper(Context context) {
        super(context, DATABASE_NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file is first created; the autoincrement id gives each
        // stored point its own key.
        db.execSQL("CREATE TABLE IF NOT EXISTS latlon (id integer primary key autoincrement, longitude varchar(100), latitude varchar(100))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
