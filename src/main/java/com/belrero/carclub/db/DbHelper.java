/*
 * Declares the SQLite file and its three name/code tables. onCreate builds the tables, and
 * onUpgrade adds a column to the province table, drops the area and city tables and rebuilds them.
 * After an upgrade, province rows stay but city and area data must be inserted again.
 */
package com.belrero.carclub.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DbHelper extends SQLiteOpenHelper{
	/** 数据库版本号 */
	private static final int DATABASE_VERSION = 1;
	/** 数据库名称 */
	private static final String DATABASE_NAME = "proviance.db";

	public DbHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		String sql_proviance = "create table if not exists provianceDb(id INTEGER PRIMARY KEY AUTOINCREMENT , proviancename TEXT , proviancode TEXT)";
		String sql_area = "create table if not exists areaDb(id INTEGER PRIMARY KEY AUTOINCREMENT , area TEXT , areaid TEXT)";
		String sql_city = "create table if not exists citysDb(id INTEGER PRIMARY KEY AUTOINCREMENT , citysname TEXT , citysid TEXT)";
		db.execSQL(sql_proviance);
		db.execSQL(sql_area);
		db.execSQL(sql_city);
		
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		String sql_upgrade = "alter table provianceDb add column other TEXT";
		String sql_area = "DROP TABLE IF EXISTS "+ "areaDb";
		String sql_city = "DROP TABLE IF EXISTS "+ "citysDb";
		db.execSQL(sql_upgrade);
		db.execSQL(sql_area);
		db.execSQL(sql_city);
		// The "if not exists" clauses let onCreate run here: it recreates only the two dropped
		// tables and leaves provianceDb as altered.
		onCreate(db);
	}
}
