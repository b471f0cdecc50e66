/*
 * The constructor resolves the app's database directory. openDateBase then makes sure that
 * directory exists, copies the bundled asset there in 1 KB chunks if the file is missing, and
 * opens the file; closeDatabase closes what was opened.
 */
package com.belrero.carclub.dbutils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Puts the bundled province/city/area database (assets/china_city.db) into the app's database
 * directory DB_PATH, copying it from the assets when it is not there yet.
 */
public class DBShopManager {
    private static final String DB_NAME = "china_city.db";
    /**
     * Static, so each new instance overwrites it for every other instance.
     */
    public static String DB_PATH;
    private Context mContext;
    private SQLiteDatabase database;

    public DBShopManager(Context context) {
        mContext = context;
        DB_PATH = context.getDatabasePath(DB_NAME).getParent();
    }

    public void openDateBase() {
        File dir = new File(DB_PATH);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String dbfile = DB_PATH + "/" + DB_NAME;
        // An existing file is never replaced, even if the asset has changed.
        if (!new File(dbfile).exists()) {
            try (InputStream is = mContext.getAssets().open(DB_NAME);
                 OutputStream os = new FileOutputStream(dbfile)) {
                byte[] buffer = new byte[1024];
                int length;
                while ((length = is.read(buffer)) > 0) {
                    os.write(buffer, 0, length);
                }
                os.flush();
            } catch (IOException e) {
                e.printStackTrace();
                // A partial copy is deleted so that the next call starts over; database stays
                // null.
                new File(dbfile).delete();
                return;
            }
        }
        database = SQLiteDatabase.openOrCreateDatabase(dbfile, null);
    }

    /**
     * A no-op when nothing was opened.
     */
    public void closeDatabase() {
        if (database != null) {
            database.close();
        }
    }
}
