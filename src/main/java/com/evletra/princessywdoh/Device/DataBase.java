/*
 * Opens an SQLite file named after the app id that holds two tables: a key/value table of text
 * pairs for app info and a table of videos. It offers read, insert and update calls on them. Each
 * method gets the database itself and closes any cursor it opens. Misses are reported as "."
 * rather than null, and the write methods catch exceptions and return false.
 */
package com.evletra.princessywdoh.Device;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DataBase extends SQLiteOpenHelper {

    /**
     * Fixed when the class is first loaded, so changing GeneralVariable.appID afterwards does not
     * change the file name.
     */
    public static final String DataBase_Name = GeneralVariable.appID +".db" ;

    public static final String TableName_app = "appinfo";
    public static final String Key_Column_appinfo_table = "my_keys";
    public static final String Value_Column_appinfo_table ="my_values";

    public static final String videoTableName_app = "videoInfo";
    public static final String videoID_Column_videoTable_table = "ID";
    public static final String videoName_Column_videoTable_table = "Name";
    public static final String videoTag_Column_videoTable_table ="Tag";
    public static final String videoPath_Column_videoTable_table ="path";

    public DataBase(Context context){
        super(context,DataBase_Name,null,1);
        // Opening the database here runs onCreate on first launch, so both tables exist before any
        // other method is called.
        this.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String CREATE_APP_TABLE="CREATE TABLE " +
                TableName_app +
                "("
                +    Key_Column_appinfo_table  + " TEXT,"
                +    Value_Column_appinfo_table+ " TEXT" +")";
        db.execSQL(CREATE_APP_TABLE);

        String CREATE_Video_TABLE="CREATE TABLE " +
                videoTableName_app +
                "("
                +    videoID_Column_videoTable_table  + " INTEGER,"
                +    videoName_Column_videoTable_table+ " TEXT,"
                +    videoTag_Column_videoTable_table+ " TEXT,"
                +    videoPath_Column_videoTable_table+ " TEXT" +")";
        db.execSQL(CREATE_Video_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version increase drops both tables with every stored id, date and video, then
        // recreates them empty.
        db.execSQL("DROP TABLE IF EXISTS "+TableName_app);
        db.execSQL("DROP TABLE IF EXISTS "+videoTableName_app);
        onCreate(db);
    }

    /**
     * Returns "." when the key has no row, and DataBaseSystem relies on this to detect a first
     * run. If a key appears more than once, only the first row the query yields is read.
     */
    public String getValueFromAppInfoTable(String key) {
        SQLiteDatabase db = this.getReadableDatabase();
        String[] col = {Value_Column_appinfo_table};
        String[] Value = {key};
        Cursor cursor = db.query(TableName_app, col, Key_Column_appinfo_table + "=?",
                Value, null, null,null, null);
        cursor.moveToFirst();
        if (cursor.getCount() == 0) {
            cursor.close();
            return ".";
        }

        String value = cursor.getString(0);
        cursor.close();
        return  value;
    }

    public boolean insertRecordIntoAppInfoTable(String key, String _value) {
        boolean success = false;
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put(Key_Column_appinfo_table, key);
            contentValues.put(Value_Column_appinfo_table, _value);
            db.insert(TableName_app, null, contentValues);
            success = true;
        } catch (Exception e) {
            success = false;
        }
        return success;
    }

    /**
     * Changes every row with this key and adds none, so a key that was never inserted stays
     * absent. The result is false only when an exception was thrown.
     */
    public boolean updateDataInAppTable(String key, String _value){
        boolean success = true;
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put(Value_Column_appinfo_table, _value);
            String[] whereArgs = {key};
            db.update(TableName_app, contentValues, Key_Column_appinfo_table + " =?", whereArgs );
        } catch (Exception e) {
            success = false;
        }
        return success;
    }

    public videoInfo getValueFromVideoTable(int _position) {
        SQLiteDatabase db = this.getReadableDatabase();
        String[] col = {videoName_Column_videoTable_table,videoTag_Column_videoTable_table,videoPath_Column_videoTable_table};
        // Rows are sorted by ID, highest first. The INTEGER affinity of the ID column stores
        // seeded text such as "59" as a number, so 59 sorts above 9 and position 0 holds the
        // highest ID.
        Cursor cursor = db.query(videoTableName_app, col, null, null, null, null, videoID_Column_videoTable_table+" DESC", null);
        cursor.moveToFirst();
        if (cursor.getCount() == 0) {
            cursor.close();
            // An empty table yields a videoInfo whose three values are all ".".
            return new videoInfo(".",".",".");
        }

        // Valid positions run from 0 to getVideoCountInDataBase() minus one.
        cursor.moveToPosition(_position);
        videoInfo _videoInfo = new videoInfo(cursor.getString(0),cursor.getString(1),cursor.getString(2));
        cursor.close();
        return  _videoInfo;
    }

    public boolean insertRecordIntoVideoTable(videoInfo _videoInfo) {
        boolean success = false;
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put(videoID_Column_videoTable_table, _videoInfo.id);
            contentValues.put(videoName_Column_videoTable_table, _videoInfo.name);
            contentValues.put(videoTag_Column_videoTable_table, _videoInfo.tag);
            contentValues.put(videoPath_Column_videoTable_table, _videoInfo.path);
            db.insert(videoTableName_app, null, contentValues);
            success = true;
        } catch (Exception e) {
            success = false;
        }
        return success;
    }

    /**
     * Counts the rows by running a full query on one column and reading the cursor's row count.
     */
    public int getVideoCountInDataBase() {
        SQLiteDatabase db = this.getReadableDatabase();
        String[] col = {videoName_Column_videoTable_table};
        Cursor cursor = db.query(videoTableName_app, col, null, null, null, null, null, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }


}
