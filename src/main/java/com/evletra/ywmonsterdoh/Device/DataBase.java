/*
 * Keeps app settings as key/value text rows and a list of video records in a local SQLite file
 * whose name comes from GeneralVariable.appID. Constructing it opens the database for writing,
 * which creates both tables on first use, so callers can query as soon as they have an instance.
 * Missing data is reported as the string "." rather than null. The insert and update methods turn
 * a thrown exception into a false result.
 */
package com.evletra.ywmonsterdoh.Device;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DataBase extends SQLiteOpenHelper {

    /**
     * Changing appID changes the file name, so the app would then open a new, empty database.
     */
    public static final String DataBase_Name= GeneralVariable.appID + ".db";

    ////////////////////////////////////////////////// فرابر اطلاعات اپلیکشن
    public static final String TableName_app="appinfo";
    public static final String Key_Column_appinfo_table="my_keys";
    public static final String Value_Column_appinfo_table="my_values";
    ////////////////////////////////////////////////// فرابر اطلاعات فیلم ها

    public static final String videoTableName_app="videoInfo";
    public static final String videoID_Column_videoTable_table="ID";
    public static final String videoName_Column_videoTable_table="Name";
    public static final String videoTag_Column_videoTable_table="Tag";
    public static final String videoPath_Column_videoTable_table="path";


    ////////////////////////////////////////////////// متد های کارکردی
    public DataBase(Context context) {
        // This is database version 1. Raising it runs onUpgrade, which drops both tables and loses
        // every stored row.
        super(context, DataBase_Name, null, 1);
        // Opens the file immediately, so onCreate runs inside the constructor rather than on the
        // first query.
        this.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // No column is unique, so the table accepts duplicate keys and readers simply take the
        // first match.
        String CREATE_APP_TABLE = "CREATE TABLE " + TableName_app + "("
                + Key_Column_appinfo_table + " TEXT,"
                + Value_Column_appinfo_table + " TEXT)";
        db.execSQL(CREATE_APP_TABLE);

        String CREATE_Video_TABLE = "CREATE TABLE " + videoTableName_app + "("
                + videoID_Column_videoTable_table + " INTEGER,"
                + videoName_Column_videoTable_table + " TEXT,"
                +videoTag_Column_videoTable_table + " TEXT,"
                +videoPath_Column_videoTable_table + " TEXT)";
        db.execSQL(CREATE_Video_TABLE);


    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The tables are dropped first because onCreate uses plain CREATE TABLE, which fails if a
        // table already exists.
        db.execSQL("DROP TABLE IF EXISTS " + TableName_app);
        db.execSQL("DROP TABLE IF EXISTS " + videoTableName_app);
        onCreate(db);
    }

    ////////////////////////////////////////////////// متد های دریافت اطاعلات فرابر

    public String getValueFromAppInfoTable(String key) {
        SQLiteDatabase db = this.getReadableDatabase();
        String[] col = {Value_Column_appinfo_table};
        String where;
        String[] Value = {key};
        where = Key_Column_appinfo_table + "=?";
        Cursor cursor = db.query(TableName_app, col, where, Value, null, null, null, null);
        cursor.moveToFirst();
        // "." is the not-found value. DataBaseSystem reads "." for USER_ID as the sign of a first
        // run.
        String result = ".";

        if (cursor.getCount() == 0) {
            cursor.close();
            return result;
        }
        // If several rows share the key, the first row the query returns wins.
        result = cursor.getString(0);
        cursor.close();
        return result;
    }

    public boolean insertRecordIntoAppInfoTable(String key, String _value) {
        boolean result = false;
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put(Key_Column_appinfo_table, key);
            contentValues.put(Value_Column_appinfo_table, _value);

            // There is no check for an existing key, so calling this twice with one key leaves two
            // rows.
            db.insert(TableName_app, null, contentValues);
            result = true;
        } catch (Exception e) {

        }
        return result;
    }

    /**
     * Overwrites the value of every row with this key. If no row matches, nothing is added and the
     * result is still true.
     */
    public boolean updateDataInAppTable(String key, String _value) {
        boolean result = true;
        String where;
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put(Value_Column_appinfo_table, _value);
            where = Key_Column_appinfo_table + " =?";
            String[] whereArgs = {key};
            db.update(TableName_app, contentValues, where, whereArgs);
        } catch (Exception e) {
            result = false;
        }
        return result;
    }


    public videoInfo getValueFromVideoTable(int _position) {
        SQLiteDatabase db = this.getReadableDatabase();
        String[] col = {videoName_Column_videoTable_table,videoTag_Column_videoTable_table,videoPath_Column_videoTable_table};
        // The query is sorted by ID descending, so position 0 holds the highest ID. With seeded
        // IDs 59 down to 0, position 0 reads ID 59 and position 59 reads ID 0.
        Cursor cursor = db.query(videoTableName_app, col, null, null, null, null, videoID_Column_videoTable_table+" DESC",null);

        cursor.moveToFirst();
        videoInfo _videoInfo;
        if (cursor.getCount() == 0) {
            // An empty table yields a record of three "." strings instead of null.
            _videoInfo=new videoInfo(".",".",".");
        }
        else {
            // Only name, tag and path are read back; the ID is used for ordering only.
            cursor.moveToPosition(_position);
            _videoInfo=new videoInfo(cursor.getString(0),cursor.getString(1),cursor.getString(2));
        }
        cursor.close();
        return _videoInfo;
    }
    public boolean insertRecordIntoVideoTable(videoInfo _videoInfo) {
        boolean result = false;
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put(videoID_Column_videoTable_table,_videoInfo.id);
            contentValues.put(videoName_Column_videoTable_table,_videoInfo.name);
            contentValues.put(videoTag_Column_videoTable_table,_videoInfo.tag);
            contentValues.put(videoPath_Column_videoTable_table,_videoInfo.path);
            db.insert(videoTableName_app, null, contentValues);
            result = true;
        } catch (Exception e) {

        }
        return result;

    }
    public int getVideoCountInDataBase()
    {
        SQLiteDatabase db = this.getReadableDatabase();
        String[] col = {videoName_Column_videoTable_table};
        // Fetches one column of every row just to count them; an empty table gives 0.
        Cursor cursor = db.query(videoTableName_app, col, null, null, null, null, null,null);
        int count = cursor.getCount();
        cursor.close();
        return  count;
    }
}
