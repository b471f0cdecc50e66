/*
 * Stores and looks up province, city and area name-to-code pairs in the local SQLite database
 * opened through DbHelper. One shared instance holds a single readable database handle that every
 * insert and query method uses. The three add methods each write a whole list in one transaction,
 * and the three query methods map a stored name back to its code.
 */
package com.belrero.carclub.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.belrero.carclub.washcar.bean.AreaBean;
import com.belrero.carclub.washcar.bean.ProvincesBean;
import com.belrero.carclub.washcar.bean.WashCarCitybean;

import java.util.List;

public class DBManager {
	private DbHelper dbHelper;
	private SQLiteDatabase db;
	private static DBManager mDbManager;
	/**
	 * The database is opened once here, and the handle then lives as long as the shared instance
	 * does, until closeDB is called.
	 */
	private DBManager(Context ctx){
		 dbHelper = new DbHelper(ctx);
		 db = dbHelper.getReadableDatabase();
	}
	/**
	 * The first call's Context builds the instance; later calls ignore their argument and return
	 * the same object.
	 */
	public static DBManager instance(Context ctx){
		if(mDbManager==null){
			mDbManager = new DBManager(ctx);
		}
		return mDbManager;
	}
	
	public void add(List<ProvincesBean> datas){		
		// All rows go in one transaction. If any insert throws, setTransactionSuccessful is
		// skipped and endTransaction rolls back the whole list, so no partial batch is kept; the
		// exception is only logged.
		db.beginTransaction();
		try{
			for(int i=0;i<datas.size();i++){
				db.execSQL("insert into provianceDb(proviancename , proviancode) values(? , ?)",
						new Object[]{datas.get(i).getArea() , datas.get(i).getProvinceid()});
			}
			db.setTransactionSuccessful();
		} catch(Exception e){
			Log.i("事件记录数据库add出错", String.valueOf(e));
		} finally{
			db.endTransaction();       
		}
	}
	
	public void addCity(List<WashCarCitybean> datas){		
		db.beginTransaction();
		try{
			for(int i=0;i<datas.size();i++){
				db.execSQL("insert into citysDb(citysname , citysid) values(? , ?)",
						new Object[]{datas.get(i).getArea() , datas.get(i).getCityid()});
			}
			db.setTransactionSuccessful();
		} catch(Exception e){
			e.printStackTrace();
		} finally{
			db.endTransaction();       
		}
	}
	public void addArea(List<AreaBean> datas){		
		db.beginTransaction();
		try{
			for(int i=0;i<datas.size();i++){
				db.execSQL("insert into areaDb(area , areaid) values(? , ?)",
						new Object[]{datas.get(i).getArea() , datas.get(i).getAreaid()});
			}
			db.setTransactionSuccessful();
		} catch(Exception e){
			e.printStackTrace();
		} finally{
			db.endTransaction();       
		}
	}

	/**
	 * Matches the argument against the area column and returns the areaid of the first matching
	 * row, or null when none matches. Repeated addArea calls can leave duplicate rows, and only
	 * the first one is read.
	 */
	public String queryArea(String areaId){
		
		String areaStr = null;
		String sql = "select areaid from areaDb where area = ?";
		Cursor c = db.rawQuery(sql, new String[]{String.valueOf(areaId)});
		if(c.moveToNext()){
			areaStr = c.getString(c.getColumnIndex("areaid"));
		}
		c.close();
		return areaStr;
	}
	
	public String queryCityCode(String cityname){
		
		String cityId = null;
		String sql = "select citysid from citysDb where citysname = ?";
		Cursor c = db.rawQuery(sql, new String[]{String.valueOf(cityname)});
		if(c.moveToNext()){
			cityId = c.getString(c.getColumnIndex("citysid"));
		}
		c.close();
		return cityId;
	}
	
	public String queryCode(String provianceId){
		
		String type = null;
		String sql = "select proviancode from provianceDb where proviancename = ?";
		Cursor c = db.rawQuery(sql, new String[]{String.valueOf(provianceId)});
		if(c.moveToNext()){
			type = c.getString(c.getColumnIndex("proviancode"));
		}
		c.close();
		return type;
	}

	public void closeDB()
	{
		db.close();
	}
}
