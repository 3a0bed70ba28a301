/*
 * Keeps the app's local SQLite store in two tables: appinfo, a key/value list of text settings,
 * and videoInfo, a list of videos with ID, name, tag and path. The constructor opens the database
 * at once, so the tables exist as soon as an instance is built. Reads return a "." sentinel when
 * nothing is found. Writes report a caught exception by returning false instead of throwing. Each
 * method gets its own database handle from the helper, so callers only construct the object and
 * close it.
 */
package com.evletra.claycollectiontoys.Device;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DataBase extends SQLiteOpenHelper
{

    /**
     * The file name is built from GeneralVariable.appID, so a different appID points the app at a
     * different, empty database file.
     */
    public static final String DataBase_Name = GeneralVariable.appID + ".db";
    public final static String TableName_app = "appinfo";
    public final static String Key_Column_appinfo_table = "my_keys";
    public final static String Value_Column_appinfo_table = "my_values";

    public final static String videoTableName_app = "videoInfo";
    public final static String videoID_Column_videoTable_table = "ID";
    public final static String videoName_Column_videoTable_table = "Name";
    public final static String videoTag_Column_videoTable_table = "Tag";
    public final static String videoPath_Column_videoTable_table = "path";

    public DataBase(Context context)
    {
        // Version 1 is passed here; raising it makes onUpgrade run on existing installs.
        super(context, DataBase_Name, null, 1);
        // Opening the database here makes SQLiteOpenHelper run onCreate during construction when
        // the file does not exist yet.
        getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        // Neither table declares a key or a unique column, so a repeated key or video ID is stored
        // as a separate row.
        String CREATE_APP_TABLE = "CREATE TABLE " + TableName_app + "(" + Key_Column_appinfo_table + " TEXT," + Value_Column_appinfo_table + " TEXT)";
        db.execSQL(CREATE_APP_TABLE);

        String CREATE_Video_TABLE = "CREATE TABLE " + videoTableName_app + "(" + videoID_Column_videoTable_table + " INTEGER," + videoName_Column_videoTable_table + " TEXT," + videoTag_Column_videoTable_table + " TEXT," + videoPath_Column_videoTable_table + " TEXT)";
        db.execSQL(CREATE_Video_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        // Upgrading drops both tables and rebuilds them empty, so every setting and video is lost,
        // and DataBaseSystem then sees "." for USER_ID and runs first-time setup again.
        db.execSQL("DROP TABLE IF EXISTS " + TableName_app);
        db.execSQL("DROP TABLE IF EXISTS " + videoTableName_app);
        onCreate(db);
    }

    //<editor-fold desc="App Table Queries">

    public String getValueFromAppInfoTable(String key)
    {
        SQLiteDatabase db = this.getReadableDatabase();

        String[] col = {Value_Column_appinfo_table};
        String[] Value = {key};
        Cursor cursor = db.query(TableName_app, col, Key_Column_appinfo_table + "=?", Value, null, null, null, null);

        cursor.moveToFirst();

        String value;
        // A missing key gives "."; callers compare against it to detect a first run. If several
        // rows share the key, the one the cursor returns first is used.
        if (cursor.getCount() == 0)
            value = ".";
        else
            value = cursor.getString(0);
        cursor.close();
        return value;
    }

    /**
     * Adds a row without looking for an existing key, so callers must check with
     * getValueFromAppInfoTable first to avoid duplicates.
     */
    public boolean insertRecordIntoAppInfoTable(String key, String _value)
    {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put(Key_Column_appinfo_table, key);
            contentValues.put(Value_Column_appinfo_table, _value);
            db.insert(TableName_app, null, contentValues);
        } catch (Exception ex) {
            return false;
        }
        return true;
    }

    public boolean updateDataInAppTable(String key,String _value)
    {
        try
        {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put(Value_Column_appinfo_table, _value);
            String[] whereArgs = {key};
            // The count of changed rows is not checked, so true is returned even when no row has
            // this key and nothing changed.
            db.update(TableName_app, contentValues, Key_Column_appinfo_table + " =?", whereArgs);
            return true;
        }
        catch (Exception e)
        {
            return false;
        }

    }
    //</editor-fold>

    //<editor-fold desc="Video Table Queries">
    public videoInfo getValueFromVideoTable(int _position)
    {
        SQLiteDatabase db = this.getReadableDatabase();

        String[] col = {videoName_Column_videoTable_table, videoTag_Column_videoTable_table, videoPath_Column_videoTable_table};
        // Sorting by ID descending makes position 0 the row with the highest ID; with the seeded
        // IDs 0 to 59, position 0 gives ID 59 and position 59 gives ID 0.
        Cursor cursor = db.query(videoTableName_app, col, null, null, null, null, videoID_Column_videoTable_table + " DESC", null);

        cursor.moveToFirst();

        videoInfo _videoInfo;
        // An empty table yields a videoInfo whose three fields are all ".".
        if (cursor.getCount() == 0)
            _videoInfo = new videoInfo(".", ".", ".");
        else
        {
            //position 0 means the newest item in data base
            cursor.moveToPosition(_position);
            // The values are read in the order of col: name, tag, path.
            _videoInfo = new videoInfo(cursor.getString(0), cursor.getString(1), cursor.getString(2));
        }
        cursor.close();
        return _videoInfo;
    }

    public boolean insertRecordIntoVideoTable(videoInfo _videoInfo)
    {
        try
        {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();

            // The id fills the ID column that getValueFromVideoTable sorts on, so it decides the
            // position at which the video is returned.
            contentValues.put(videoID_Column_videoTable_table, _videoInfo.id);
            contentValues.put(videoName_Column_videoTable_table, _videoInfo.name);
            contentValues.put(videoTag_Column_videoTable_table, _videoInfo.tag);
            contentValues.put(videoPath_Column_videoTable_table, _videoInfo.path);

            db.insert(videoTableName_app, null, contentValues);
        }
        catch (Exception ex)
        {
            return false;
        }
        return true;
    }

    public int getVideoCountInDataBase()
    {
        SQLiteDatabase db = this.getReadableDatabase();

        String[] col = {videoName_Column_videoTable_table};
        // Only one column is fetched because just the row count is needed.
        Cursor cursor = db.query(videoTableName_app, col, null, null, null, null, null, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }
    //</editor-fold>
}
