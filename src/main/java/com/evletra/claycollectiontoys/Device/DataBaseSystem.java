/*
 * Connects the DataBase helper with the static GeneralVariable fields and the server requests. On
 * a first run it writes default settings and a fixed list of videos. On later runs it may ask the
 * server for updates and copies the stored IDs into memory. The server is skipped for updates when
 * a stored last-update value equals the device's current date. Every method builds its own
 * DataBase and closes it when done, so no connection is shared between calls. Two sentinels run
 * through the code: "." means a key is missing, and "X" means an ID has not been fetched yet.
 */
package com.evletra.claycollectiontoys.Device;

import android.content.Context;

import com.evletra.claycollectiontoys.Server.getInfoFromServer;

public class DataBaseSystem
{
    /**
     * Decides between first-run setup and a refresh, using whether a USER_ID row exists as the
     * flag.
     */
    public static void setAppInfoToDataBase(Context _context)
    {
        // This instance stays open for the whole method, while helpers such as
        // getLastUpdateOfVideos open and close their own instances alongside it.
        DataBase db = new DataBase(_context);
        //this is a method that check our userID in data base if it's empty so we have to save our info to data base
        if (db.getValueFromAppInfoTable("USER_ID").equals("."))
        {
            //insert default records into the app info table
            db.insertRecordIntoAppInfoTable("USER_ID","X");
            // "X" marks an ID not yet known, and "0" is a placeholder last-update value that the
            // else branch later compares with the device's current date.
            db.insertRecordIntoAppInfoTable("ADMOB_ID","X");
            db.insertRecordIntoAppInfoTable("LastUpdateOfVideos","0");
            db.insertRecordIntoAppInfoTable("LastUpdateOfAdmob","0");

            // The server requests are made only when online; offline, both IDs stay "X" in the
            // table, and the else branch of a later start can request them again.
            if (HardWare.isDeviceConnectedToInternet(_context))
            {
                //Create a new userID and save it on sqlite database
                getInfoFromServer.getUserIDFromServer(_context);
                //get Admob ID from server to insert into data base
                getInfoFromServer.getAdmobIDFromServer(_context);
            }
// Sixty built-in videos with IDs "59" down to "0" are seeded so the list is not empty before any
// server update, with or without internet; because reads sort by ID descending, the entry with ID
// "59" is returned for position 0.
videoInfo[] _videoInfo ={
        new videoInfo("59", "Xv3VdFsVYBg", "YW GenieDoh 1", "https://i.ytimg.com/vi/Xv3VdFsVYBg/maxresdefault.jpg"),
        new videoInfo("58", "dbqQSTP3ZGk", "YW GenieDoh 2", "https://i.ytimg.com/vi/dbqQSTP3ZGk/maxresdefault.jpg"),
        new videoInfo("57", "K7aNsHr_axo", "YW GenieDoh 3", "https://i.ytimg.com/vi/K7aNsHr_axo/maxresdefault.jpg"),
        new videoInfo("56", "20lVBpj_Nlo", "YW GenieDoh 4", "https://i.ytimg.com/vi/20lVBpj_Nlo/maxresdefault.jpg"),
        new videoInfo("55", "9YnrvRgLt-4", "YW GenieDoh 5", "https://i.ytimg.com/vi/9YnrvRgLt-4/maxresdefault.jpg"),
        new videoInfo("54", "a8DiCksls10", "YW GenieDoh 6", "https://i.ytimg.com/vi/a8DiCksls10/maxresdefault.jpg"),
        new videoInfo("53", "hQYcRpm6W04", "YW GenieDoh 7", "https://i.ytimg.com/vi/hQYcRpm6W04/maxresdefault.jpg"),
        new videoInfo("52", "AEbdCW1NfnM", "YW GenieDoh 8", "https://i.ytimg.com/vi/AEbdCW1NfnM/maxresdefault.jpg"),
        new videoInfo("51", "KuuopRR0Iu4", "YW GenieDoh 9", "https://i.ytimg.com/vi/KuuopRR0Iu4/maxresdefault.jpg"),
        new videoInfo("50", "uXjuGCWoOwQ", "YW GenieDoh 10", "https://i.ytimg.com/vi/uXjuGCWoOwQ/maxresdefault.jpg"),
        new videoInfo("49", "iIYpsKyh1js", "YW GenieDoh 11", "https://i.ytimg.com/vi/iIYpsKyh1js/maxresdefault.jpg"),
        new videoInfo("48", "fynaz6L3CdY", "YW GenieDoh 12", "https://i.ytimg.com/vi/fynaz6L3CdY/maxresdefault.jpg"),
        new videoInfo("47", "YFD72CIxuko", "YW GenieDoh 13", "https://i.ytimg.com/vi/YFD72CIxuko/maxresdefault.jpg"),
        new videoInfo("46", "LQ-NzQaeDUw", "YW GenieDoh 14", "https://i.ytimg.com/vi/LQ-NzQaeDUw/maxresdefault.jpg"),
        new videoInfo("45", "RMSzA5efEF8", "YW GenieDoh 15", "https://i.ytimg.com/vi/RMSzA5efEF8/maxresdefault.jpg"),
        new videoInfo("44", "095YfNF-KMQ", "YW GenieDoh 16", "https://i.ytimg.com/vi/095YfNF-KMQ/maxresdefault.jpg"),
        new videoInfo("43", "Q_NXZcWs79s", "YW GenieDoh 17", "https://i.ytimg.com/vi/Q_NXZcWs79s/maxresdefault.jpg"),
        new videoInfo("42", "gcNA6-h80dQ", "YW GenieDoh 18", "https://i.ytimg.com/vi/gcNA6-h80dQ/maxresdefault.jpg"),
        new videoInfo("41", "pmP0cd7kPC0", "YW GenieDoh 19", "https://i.ytimg.com/vi/pmP0cd7kPC0/maxresdefault.jpg"),
        new videoInfo("40", "30PXEtSX14U", "YW GenieDoh 20", "https://i.ytimg.com/vi/30PXEtSX14U/maxresdefault.jpg"),
        new videoInfo("39", "b0r-vzn3cL8", "YW GenieDoh 21", "https://i.ytimg.com/vi/b0r-vzn3cL8/maxresdefault.jpg"),
        new videoInfo("38", "GXbPwjEDKt4", "YW GenieDoh 22", "https://i.ytimg.com/vi/GXbPwjEDKt4/maxresdefault.jpg"),
        new videoInfo("37", "jy4g0af1kTw", "YW GenieDoh 23", "https://i.ytimg.com/vi/jy4g0af1kTw/maxresdefault.jpg"),
        new videoInfo("36", "5_C4jWEwILA", "YW GenieDoh 24", "https://i.ytimg.com/vi/5_C4jWEwILA/maxresdefault.jpg"),
        new videoInfo("35", "NizVUJzoU9w", "YW GenieDoh 25", "https://i.ytimg.com/vi/NizVUJzoU9w/maxresdefault.jpg"),
        new videoInfo("34", "-NJ1sPa2-8w", "YW GenieDoh 26", "https://i.ytimg.com/vi/-NJ1sPa2-8w/maxresdefault.jpg"),
        new videoInfo("33", "DXf-dYpvTOE", "YW GenieDoh 27", "https://i.ytimg.com/vi/DXf-dYpvTOE/maxresdefault.jpg"),
        new videoInfo("32", "mTYTpbjs4ZQ", "YW GenieDoh 28", "https://i.ytimg.com/vi/mTYTpbjs4ZQ/maxresdefault.jpg"),
        new videoInfo("31", "gYAGUbKOtJM", "YW GenieDoh 29", "https://i.ytimg.com/vi/gYAGUbKOtJM/maxresdefault.jpg"),
        new videoInfo("30", "M8LSsxykcdk", "YW GenieDoh 30", "https://i.ytimg.com/vi/M8LSsxykcdk/maxresdefault.jpg"),
        new videoInfo("29", "Omj60aL7MDM", "YW GenieDoh 31", "https://i.ytimg.com/vi/Omj60aL7MDM/maxresdefault.jpg"),
        new videoInfo("28", "8xfboLrFmak", "YW GenieDoh 32", "https://i.ytimg.com/vi/8xfboLrFmak/maxresdefault.jpg"),
        new videoInfo("27", "2ROTNyENWiA", "YW GenieDoh 33", "https://i.ytimg.com/vi/2ROTNyENWiA/maxresdefault.jpg"),
        new videoInfo("26", "B5j8dUJUdSI", "YW GenieDoh 34", "https://i.ytimg.com/vi/B5j8dUJUdSI/maxresdefault.jpg"),
        new videoInfo("25", "aQdL7Gs0SNA", "YW GenieDoh 35", "https://i.ytimg.com/vi/aQdL7Gs0SNA/maxresdefault.jpg"),
        new videoInfo("24", "6pdanHWFXQ8", "YW GenieDoh 36", "https://i.ytimg.com/vi/6pdanHWFXQ8/maxresdefault.jpg"),
        new videoInfo("23", "ftpsw3aPvZY", "YW GenieDoh 37", "https://i.ytimg.com/vi/ftpsw3aPvZY/maxresdefault.jpg"),
        new videoInfo("22", "9jHoaEQ_6Sc", "YW GenieDoh 38", "https://i.ytimg.com/vi/9jHoaEQ_6Sc/maxresdefault.jpg"),
        new videoInfo("21", "7Wyxf0lIB7c", "YW GenieDoh 39", "https://i.ytimg.com/vi/7Wyxf0lIB7c/maxresdefault.jpg"),
        new videoInfo("20", "8d5I2UBAAAo", "YW GenieDoh 40", "https://i.ytimg.com/vi/8d5I2UBAAAo/maxresdefault.jpg"),
        new videoInfo("19", "TILop-hvqzI", "YW GenieDoh 41", "https://i.ytimg.com/vi/TILop-hvqzI/maxresdefault.jpg"),
        new videoInfo("18", "t9EsLPO62CU", "YW GenieDoh 42", "https://i.ytimg.com/vi/t9EsLPO62CU/maxresdefault.jpg"),
        new videoInfo("17", "Lh_0fMO39dI", "YW GenieDoh 43", "https://i.ytimg.com/vi/Lh_0fMO39dI/maxresdefault.jpg"),
        new videoInfo("16", "_si2MvSKZYY", "YW GenieDoh 44", "https://i.ytimg.com/vi/_si2MvSKZYY/maxresdefault.jpg"),
        new videoInfo("15", "scoDZCKW9xc", "YW GenieDoh 45", "https://i.ytimg.com/vi/scoDZCKW9xc/maxresdefault.jpg"),
        new videoInfo("14", "xSoWJDV0ovA", "YW GenieDoh 46", "https://i.ytimg.com/vi/xSoWJDV0ovA/maxresdefault.jpg"),
        new videoInfo("13", "d2qv-mFt2Bk", "YW GenieDoh 47", "https://i.ytimg.com/vi/d2qv-mFt2Bk/maxresdefault.jpg"),
        new videoInfo("12", "BlRVerP13k8", "YW GenieDoh 48", "https://i.ytimg.com/vi/BlRVerP13k8/maxresdefault.jpg"),
        new videoInfo("11", "lgW17DKvVu8", "YW GenieDoh 49", "https://i.ytimg.com/vi/lgW17DKvVu8/maxresdefault.jpg"),
        new videoInfo("10", "om9nl54EN1Y", "YW GenieDoh 50", "https://i.ytimg.com/vi/om9nl54EN1Y/maxresdefault.jpg"),
        new videoInfo("9", "IpBRz7TwmcU", "YW GenieDoh 51", "https://i.ytimg.com/vi/IpBRz7TwmcU/maxresdefault.jpg"),
        new videoInfo("8", "D9z4ExskUWg", "YW GenieDoh 52", "https://i.ytimg.com/vi/D9z4ExskUWg/maxresdefault.jpg"),
        new videoInfo("7", "ku7w_XPvQ74", "YW GenieDoh 53", "https://i.ytimg.com/vi/ku7w_XPvQ74/maxresdefault.jpg"),
        new videoInfo("6", "YfNOVnLDkhk", "YW GenieDoh 54", "https://i.ytimg.com/vi/YfNOVnLDkhk/maxresdefault.jpg"),
        new videoInfo("5", "e08HBQvyStM", "YW GenieDoh 55", "https://i.ytimg.com/vi/e08HBQvyStM/maxresdefault.jpg"),
        new videoInfo("4", "9rdPJWQxw2U", "YW GenieDoh 56", "https://i.ytimg.com/vi/9rdPJWQxw2U/maxresdefault.jpg"),
        new videoInfo("3", "hms5sEt5Ozw", "YW GenieDoh 57", "https://i.ytimg.com/vi/hms5sEt5Ozw/maxresdefault.jpg"),
        new videoInfo("2", "xZHkaPVbVzQ", "YW GenieDoh 58", "https://i.ytimg.com/vi/xZHkaPVbVzQ/maxresdefault.jpg"),
        new videoInfo("1", "oK5sCotP8p0", "YW GenieDoh 59", "https://i.ytimg.com/vi/oK5sCotP8p0/maxresdefault.jpg"),
        new videoInfo("0", "2wx0fcPBNBM", "YW GenieDoh 60", "https://i.ytimg.com/vi/2wx0fcPBNBM/maxresdefault.jpg")
};
            // The result of each insert is not checked, so a row that fails is skipped and the
            // loop goes on.
            for (int i = 0; i < _videoInfo.length; i++)
                db.insertRecordIntoVideoTable(_videoInfo[i]);

            // This branch does not copy USER_ID or ADMOB_ID into GeneralVariable, so on a first
            // run those fields keep whatever values they held before this call.
            db.close();
        }
        //but if it isn't empty so we have to check if there is another version for downloading or not
        //also we have to check internet connection
        else
        {
            // The online check comes first, so an offline start skips the video refresh and only
            // reads the stored values below.
            if (HardWare.isDeviceConnectedToInternet(_context))
            {
                //here we check if the date of the last update is equal to current date or not
                if (!getLastUpdateOfVideos(_context).equals(HardWare.getCurrentDateFromDevice(_context)))
                {
                    //if they aren't equals then get update from server because there is possible that there is a new videos in the server
                    getInfoFromServer.getUpdateFromServer(_context);
                }
                //but if they are equals then don't have to get any information from serer because there isn't any new update
            }

            //after updating data we have to get info from data base and copy it to
            // the following static fields
            GeneralVariable.userID = db.getValueFromAppInfoTable("USER_ID");
            // The IDs are read from the table after the refresh step and copied to
            // GeneralVariable, where Admob checks admobID against "X" before loading or showing
            // ads.
            GeneralVariable.admobID = db.getValueFromAppInfoTable("ADMOB_ID");

            //here we must create record in data base if user is new

            //check if userID is empty (user is new)
            if (GeneralVariable.userID.equals("X") && HardWare.isDeviceConnectedToInternet(_context))
            {
                //Create a new userID and save it on sqlite database
                getInfoFromServer.getUserIDFromServer(_context);
            }

            //check if Admob key is missing
            if (GeneralVariable.admobID.equals("X") && HardWare.isDeviceConnectedToInternet(_context))
            {
                // Unlike USER_ID, the Admob request is also gated by LastUpdateOfAdmob: when that
                // stored value equals the device's current date, no request is made even though
                // the ID is still "X".
                if (!getLastUpdateOfAdmob(_context).equals(HardWare.getCurrentDateFromDevice(_context)))
                {
                    //if my data base doesn't have Admob key so we have to get latest key from server
                    getInfoFromServer.getAdmobIDFromServer(_context);
                }
            }
            // Both branches close this instance before the method returns.
            db.close();
        }
    }

    /**
     * Counts every row in the video table, seeded rows included, using a short-lived DataBase
     * instance.
     */
    public static int videoCount(Context _context)
    {
        DataBase db = new DataBase(_context);
        int result = db.getVideoCountInDataBase();
        db.close();
        return result;
    }

    /**
     * Inserts without checking for an existing ID, so adding the same video twice stores two rows.
     */
    public static void AddVideo(Context _context, videoInfo _videoInfo)
    {
        DataBase db = new DataBase(_context);
        db.insertRecordIntoVideoTable(_videoInfo);
        db.close();
    }

    /**
     * Positions follow descending ID order, with 0 the highest ID; an empty table gives a
     * videoInfo whose fields are all ".".
     */
    public static videoInfo video(Context _context, int _position)
    {
        DataBase db = new DataBase(_context);
        videoInfo _videoInfo = db.getValueFromVideoTable(_position);
        db.close();
        return _videoInfo;
    }

    /**
     * Returns "." when the key is missing and "0" from first-run setup until a setter changes it.
     */
    public static String getLastUpdateOfVideos(Context context)
    {
        DataBase db = new DataBase(context);
        String result = db.getValueFromAppInfoTable("LastUpdateOfVideos");
        db.close();
        return result;
    }

    public static String getLastUpdateOfAdmob(Context context)
    {
        DataBase db = new DataBase(context);
        String result = db.getValueFromAppInfoTable("LastUpdateOfAdmob");
        db.close();
        return result;
    }

    /**
     * Uses update, not insert, so it only changes a row that first-run setup already created;
     * without that row, nothing is written.
     */
    public static void setLastUpdateOfVideos(Context context, String value)
    {
        DataBase db = new DataBase(context);
        db.updateDataInAppTable("LastUpdateOfVideos", value);
        db.close();
    }

    /**
     * Like setLastUpdateOfVideos, this changes only the existing LastUpdateOfAdmob row written on
     * first run.
     */
    public static void setLastUpdateOfAdmob(Context context, String value)
    {
        DataBase db = new DataBase(context);
        db.updateDataInAppTable("LastUpdateOfAdmob", value);
        db.close();
    }

    /**
     * A general update for any appinfo key; like the setters, it only changes rows that already
     * exist.
     */
    public static void updateAppInfo(Context _context, String key, String value)
    {
        DataBase db = new DataBase(_context);
        db.updateDataInAppTable(key, value);
        db.close();
    }
}
