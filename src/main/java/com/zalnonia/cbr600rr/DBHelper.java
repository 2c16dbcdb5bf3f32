package com.zalnonia.cbr600rr;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the settings database. Each set is one row of Andraider.DB_TABLE keyed by setsid
 * (0 is STD, 1–4 are SET1–SET4), with items set0–set7. The primary key rejects the rows
 * that defaultSet inserts again on later starts.
 */
public class DBHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "cbr600rr.db";
    private static final int DB_VERSION = 1;

    public DBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table " + Andraider.DB_TABLE + " (setsid integer primary key,"
                + " set0 integer, set1 integer, set2 integer, set3 integer,"
                + " set4 integer, set5 integer, set6 integer, set7 integer)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
