/*
 * SQLite helper with two tables. appinfo is a loose key/value store with no uniqueness constraint
 * on the key. videoInfo holds ID, name, tag and path rows. Reads return "." placeholders when
 * nothing is found, and callers such as DataBaseSystem test for that value. Write methods catch
 * exceptions and report them through a boolean result instead of throwing.
 */
package com.evletra.ywsurprisedoh.Device;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DataBase extends SQLiteOpenHelper {

    public static final String TableName_app = "appinfo";
    public static final String Key_Column_appinfo_table = "my_keys";
    public static final String Value_Column_appinfo_table = "my_values";

    public static final String videoTableName_app = "videoInfo";
    public static final String videoID_Column_videoTable_table = "ID";
    public static final String videoName_Column_videoTable_table = "Name";
    public static final String videoTag_Column_videoTable_table = "Tag";
    public static final String videoPath_Column_videoTable_table = "path";


    /**
     * Built once, when the class is initialised, from the appID value at that moment. Later
     * changes to GeneralVariable.appID do not rename the database file.
     */
    public static final String DataBase_Name = GeneralVariable.appID + ".db";

    public DataBase(Context _context) {
        super(_context, DataBase_Name, null, 1);
        // Opening the database here runs onCreate on first use, so both tables exist before any
        // query method is called.
        getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The key column has no PRIMARY KEY or UNIQUE constraint, so repeated inserts of the same
        // key add duplicate rows.
        String CREATE_APP_TABLE = "CREATE TABLE " + TableName_app + "(" + Key_Column_appinfo_table + " TEXT," + Value_Column_appinfo_table + " TEXT)";
        db.execSQL(CREATE_APP_TABLE);

        String CREATE_Video_TABLE = "CREATE TABLE " + videoTableName_app + "(" + videoID_Column_videoTable_table + " INTEGER," + videoName_Column_videoTable_table + " TEXT," + videoTag_Column_videoTable_table + " TEXT," + videoPath_Column_videoTable_table + " TEXT)";
        db.execSQL(CREATE_Video_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version bump drops both tables and recreates them empty, which loses all stored keys
        // and videos.
        db.execSQL("DROP TABLE IF EXISTS " + TableName_app);
        db.execSQL("DROP TABLE IF EXISTS " + videoTableName_app);
        onCreate(db);
    }

    //////////////////////  appInfo table//////////////////////
    public String getValueFromAppInfoTable(String _key) {
        // "." is the not-found result that callers compare against. When a key has duplicate rows,
        // the value comes from whichever matching row the cursor yields first.
        String Value = ".";
        SQLiteDatabase _db = this.getReadableDatabase();
        String[] _projection = {Value_Column_appinfo_table};
        String selection = Key_Column_appinfo_table + "=?";
        String[] selectionArgs = {_key};
        Cursor cursor = _db.query(TableName_app, _projection, selection, selectionArgs, null, null, null, null);
        cursor.moveToFirst();

        if (cursor.getCount() == 0) {
            cursor.close();
            return Value;
        }

        int valueIndex = cursor.getColumnIndex(Value_Column_appinfo_table);
        Value = cursor.getString(valueIndex);
        cursor.close();
        return Value;
    }

    public boolean insertRecordIntoAppInfoTable(String _key, String _value) {
        boolean result = false;
        try {
            SQLiteDatabase _db = this.getWritableDatabase();
            ContentValues _values = new ContentValues();
            _values.put(Key_Column_appinfo_table, _key);
            _values.put(Value_Column_appinfo_table, _value);
            // The row id returned by insert is ignored. The method returns true whenever no
            // exception escapes.
            _db.insert(TableName_app, null, _values);
            result = true;
        } catch (Exception e) {

        }
        return result;
    }

    public boolean updateDataInAppTable(String _key, String _value){
        boolean result = true;
        try {
            SQLiteDatabase _DB = this.getWritableDatabase();
            ContentValues _Values = new ContentValues();
            _Values.put(Value_Column_appinfo_table,_value);
            String whereArgs[] = {_key};
            // Rewrites the value of every row with this key. If no row matches, nothing changes
            // and the result is still true, so it cannot create a missing key.
            _DB.update(TableName_app,_Values,Key_Column_appinfo_table + " =?",whereArgs);
        }
        catch (Exception e){
            result = false;
        }
        return result;
    }

    //////////////////////  video table//////////////////////
    public videoInfo getValueFromVideoTable(int position) {
        videoInfo _videoInfo;
        SQLiteDatabase _db = this.getReadableDatabase();
        String[] _projection = {videoName_Column_videoTable_table, videoTag_Column_videoTable_table, videoPath_Column_videoTable_table};
        // Rows are ordered by ID, highest first. Position 0 returns the largest ID, position 1 the
        // next largest, and so on.
        String sortOrder = videoID_Column_videoTable_table + " DESC";
        Cursor cursor = _db.query(videoTableName_app, _projection, null, null, null, null, sortOrder, null);
        cursor.moveToFirst();

        if (cursor.getCount() == 0) {
            // When the table is empty, the method returns a placeholder built from "." strings
            // instead of reading a row.
            _videoInfo = new videoInfo(".", ".", ".");
            cursor.close();
            return _videoInfo;
        }

        cursor.moveToPosition(position);

        int videoNameIndex = cursor.getColumnIndex(videoName_Column_videoTable_table);
        int videoTagIndex = cursor.getColumnIndex(videoTag_Column_videoTable_table);
        int videoPathIndex = cursor.getColumnIndex(videoPath_Column_videoTable_table);

        _videoInfo = new videoInfo(cursor.getString(videoNameIndex), cursor.getString(videoTagIndex), cursor.getString(videoPathIndex));
        cursor.close();
        return _videoInfo;
    }

    public boolean insertRecordIntoVideoTable(videoInfo videoInfo) {
        boolean result = false;
        try {
            SQLiteDatabase _db = this.getWritableDatabase();
            ContentValues _values = new ContentValues();
            _values.put(videoID_Column_videoTable_table, videoInfo.id);
            _values.put(videoName_Column_videoTable_table, videoInfo.name);
            _values.put(videoTag_Column_videoTable_table, videoInfo.tag);
            _values.put(videoPath_Column_videoTable_table, videoInfo.path);
            _db.insert(videoTableName_app, null, _values);
            result = true;
        } catch (Exception e) {

        }
        return result;
    }

    public int getVideoCountInDataBase() {
        SQLiteDatabase _db = this.getReadableDatabase();
        String[] _projection = {videoName_Column_videoTable_table};
        Cursor _cursor = _db.query(videoTableName_app, _projection, null, null, null, null, null, null);
        // The count covers all rows, including any duplicates inserted for the same ID.
        int _count = _cursor.getCount();
        _cursor.close();
        return _count;
    }
}
