/*
 * Static facade over DataBase. Each helper opens its own DataBase instance, does one read or
 * write, and closes it, so no connection is shared between calls. setAppInfoToDataBase is the
 * startup path. On first run it seeds the app-info keys and the built-in video list. On later runs
 * it loads the stored user and ad IDs into GeneralVariable and asks the server code for refreshes
 * only when online, and for video updates and ad IDs only when not already fetched on the current
 * device date.
 */
package com.evletra.ywsurprisedoh.Device;

import android.content.Context;

import com.evletra.ywsurprisedoh.Server.getInfoFromServer;

public class DataBaseSystem {

    public static void setAppInfoToDataBase(Context _context){
        DataBase _db = new DataBase(_context);
        // A missing USER_ID row (the "." result) marks the first run, because that key is written
        // only in this branch.
        if(_db.getValueFromAppInfoTable("USER_ID").equals(".")) {
            // "X" is the placeholder for "no ID yet", and later code checks for it. The two date
            // keys start at "0" so they cannot equal the device's current date on the first
            // comparison.
            _db.insertRecordIntoAppInfoTable("USER_ID", "X");
            _db.insertRecordIntoAppInfoTable("ADMOB_ID", "X");
            _db.insertRecordIntoAppInfoTable("LastUpdateOfVideos", "0");
            _db.insertRecordIntoAppInfoTable("LastUpdateOfAdmob", "0");
            // The server fetches run only when the device reports a connection. Otherwise the
            // placeholders stay until a later start takes the else branch.
            if (HardWare.isDeviceConnectedToInternet(_context)) {
                getInfoFromServer.getUserIDFromServer(_context);
                getInfoFromServer.getAdmobIDFromServer(_context);
            }
            // Sixty built-in entries, with IDs from "59" down to "0". Because reads sort by ID
            // descending, the entry with ID "59" comes back at position 0.
            videoInfo _videoInfo[] = {
new videoInfo("59","gDmrm71bY_k","YW SurpriseDoh 1","https://i.ytimg.com/vi/gDmrm71bY_k/maxresdefault.jpg"),
new videoInfo("58","ujIiLKt-pNw","YW SurpriseDoh 2","https://i.ytimg.com/vi/ujIiLKt-pNw/maxresdefault.jpg"),
new videoInfo("57","DBvEtUcpY0E","YW SurpriseDoh 3","https://i.ytimg.com/vi/DBvEtUcpY0E/maxresdefault.jpg"),
new videoInfo("56","n0lpJNgnDi8","YW SurpriseDoh 4","https://i.ytimg.com/vi/n0lpJNgnDi8/maxresdefault.jpg"),
new videoInfo("55","BPj3sZAoWLE","YW SurpriseDoh 5","https://i.ytimg.com/vi/BPj3sZAoWLE/maxresdefault.jpg"),
new videoInfo("54","0lkn1TMysSY","YW SurpriseDoh 6","https://i.ytimg.com/vi/0lkn1TMysSY/maxresdefault.jpg"),
new videoInfo("53","B7DTM5kS9s0","YW SurpriseDoh 7","https://i.ytimg.com/vi/B7DTM5kS9s0/maxresdefault.jpg"),
new videoInfo("52","FzaFIM8qaKM","YW SurpriseDoh 8","https://i.ytimg.com/vi/FzaFIM8qaKM/maxresdefault.jpg"),
new videoInfo("51","twnjK-nY3c8","YW SurpriseDoh 9","https://i.ytimg.com/vi/twnjK-nY3c8/maxresdefault.jpg"),
new videoInfo("50","Qtjt6MoPViY","YW SurpriseDoh 10","https://i.ytimg.com/vi/Qtjt6MoPViY/maxresdefault.jpg"),
new videoInfo("49","Pbk79BTMvDY","YW SurpriseDoh 11","https://i.ytimg.com/vi/Pbk79BTMvDY/maxresdefault.jpg"),
new videoInfo("48","hCVBf07ji1g","YW SurpriseDoh 12","https://i.ytimg.com/vi/hCVBf07ji1g/maxresdefault.jpg"),
new videoInfo("47","SWFQoxjXiRY","YW SurpriseDoh 13","https://i.ytimg.com/vi/SWFQoxjXiRY/maxresdefault.jpg"),
new videoInfo("46","SW87sH3zN0o","YW SurpriseDoh 14","https://i.ytimg.com/vi/SW87sH3zN0o/maxresdefault.jpg"),
new videoInfo("45","RPcwuJl3FBo","YW SurpriseDoh 15","https://i.ytimg.com/vi/RPcwuJl3FBo/maxresdefault.jpg"),
new videoInfo("44","KJjMcY82o-Y","YW SurpriseDoh 16","https://i.ytimg.com/vi/KJjMcY82o-Y/maxresdefault.jpg"),
new videoInfo("43","xD-jZu2daLQ","YW SurpriseDoh 17","https://i.ytimg.com/vi/xD-jZu2daLQ/maxresdefault.jpg"),
new videoInfo("42","m0aE-I2fv5g","YW SurpriseDoh 18","https://i.ytimg.com/vi/m0aE-I2fv5g/maxresdefault.jpg"),
new videoInfo("41","iaWeca8OUck","YW SurpriseDoh 19","https://i.ytimg.com/vi/iaWeca8OUck/maxresdefault.jpg"),
new videoInfo("40","wqHmRbq14KA","YW SurpriseDoh 20","https://i.ytimg.com/vi/wqHmRbq14KA/maxresdefault.jpg"),
new videoInfo("39","0MeV5d_87kk","YW SurpriseDoh 21","https://i.ytimg.com/vi/0MeV5d_87kk/maxresdefault.jpg"),
new videoInfo("38","ff9jXiRo-NU","YW SurpriseDoh 22","https://i.ytimg.com/vi/ff9jXiRo-NU/maxresdefault.jpg"),
new videoInfo("37","Y_3Pnvh6uYk","YW SurpriseDoh 23","https://i.ytimg.com/vi/Y_3Pnvh6uYk/maxresdefault.jpg"),
new videoInfo("36","a0rk9Ah_pBM","YW SurpriseDoh 24","https://i.ytimg.com/vi/a0rk9Ah_pBM/maxresdefault.jpg"),
new videoInfo("35","BCb3Mna49Co","YW SurpriseDoh 25","https://i.ytimg.com/vi/BCb3Mna49Co/maxresdefault.jpg"),
new videoInfo("34","HuY04YPhxiU","YW SurpriseDoh 26","https://i.ytimg.com/vi/HuY04YPhxiU/maxresdefault.jpg"),
new videoInfo("33","A3ITG6iKjlE","YW SurpriseDoh 27","https://i.ytimg.com/vi/A3ITG6iKjlE/maxresdefault.jpg"),
new videoInfo("32","MqV1fScG5jI","YW SurpriseDoh 28","https://i.ytimg.com/vi/MqV1fScG5jI/maxresdefault.jpg"),
new videoInfo("31","IFFL3WZ3yqM","YW SurpriseDoh 29","https://i.ytimg.com/vi/IFFL3WZ3yqM/maxresdefault.jpg"),
new videoInfo("30","L8HL0lubutU","YW SurpriseDoh 30","https://i.ytimg.com/vi/L8HL0lubutU/maxresdefault.jpg"),
new videoInfo("29","hMOs1WZ7Nkk","YW SurpriseDoh 31","https://i.ytimg.com/vi/hMOs1WZ7Nkk/maxresdefault.jpg"),
new videoInfo("28","kcbLNL4TZWg","YW SurpriseDoh 32","https://i.ytimg.com/vi/kcbLNL4TZWg/maxresdefault.jpg"),
new videoInfo("27","fIlGNV0-c90","YW SurpriseDoh 33","https://i.ytimg.com/vi/fIlGNV0-c90/maxresdefault.jpg"),
new videoInfo("26","4dgoEcYX_6I","YW SurpriseDoh 34","https://i.ytimg.com/vi/4dgoEcYX_6I/maxresdefault.jpg"),
new videoInfo("25","SJW-Wv5FJ6Q","YW SurpriseDoh 35","https://i.ytimg.com/vi/SJW-Wv5FJ6Q/maxresdefault.jpg"),
new videoInfo("24","iFyNoHe36u0","YW SurpriseDoh 36","https://i.ytimg.com/vi/iFyNoHe36u0/maxresdefault.jpg"),
new videoInfo("23","MiggHkVTi7w","YW SurpriseDoh 37","https://i.ytimg.com/vi/MiggHkVTi7w/maxresdefault.jpg"),
new videoInfo("22","iiMJdLMV9Ks","YW SurpriseDoh 38","https://i.ytimg.com/vi/iiMJdLMV9Ks/maxresdefault.jpg"),
new videoInfo("21","itn79fR-8o0","YW SurpriseDoh 39","https://i.ytimg.com/vi/itn79fR-8o0/maxresdefault.jpg"),
new videoInfo("20","FejKmzn28Fc","YW SurpriseDoh 40","https://i.ytimg.com/vi/FejKmzn28Fc/maxresdefault.jpg"),
new videoInfo("19","w_jrigGfHy0","YW SurpriseDoh 41","https://i.ytimg.com/vi/w_jrigGfHy0/maxresdefault.jpg"),
new videoInfo("18","_g3T2fhNJnc","YW SurpriseDoh 42","https://i.ytimg.com/vi/_g3T2fhNJnc/maxresdefault.jpg"),
new videoInfo("17","6KGhkXfu7BQ","YW SurpriseDoh 43","https://i.ytimg.com/vi/6KGhkXfu7BQ/maxresdefault.jpg"),
new videoInfo("16","cfbTqVuUUwM","YW SurpriseDoh 44","https://i.ytimg.com/vi/cfbTqVuUUwM/maxresdefault.jpg"),
new videoInfo("15","2DJ2ppohmYM","YW SurpriseDoh 45","https://i.ytimg.com/vi/2DJ2ppohmYM/maxresdefault.jpg"),
new videoInfo("14","KWoMSbt_Ycs","YW SurpriseDoh 46","https://i.ytimg.com/vi/KWoMSbt_Ycs/maxresdefault.jpg"),
new videoInfo("13","LuJ8Il8u6AI","YW SurpriseDoh 47","https://i.ytimg.com/vi/LuJ8Il8u6AI/maxresdefault.jpg"),
new videoInfo("12","uBf0Z30Abq8","YW SurpriseDoh 48","https://i.ytimg.com/vi/uBf0Z30Abq8/maxresdefault.jpg"),
new videoInfo("11","DqavCreUdUo","YW SurpriseDoh 49","https://i.ytimg.com/vi/DqavCreUdUo/maxresdefault.jpg"),
new videoInfo("10","u5vbuWLPbVA","YW SurpriseDoh 50","https://i.ytimg.com/vi/u5vbuWLPbVA/maxresdefault.jpg"),
new videoInfo("9","918X5VDBERc","YW SurpriseDoh 51","https://i.ytimg.com/vi/918X5VDBERc/maxresdefault.jpg"),
new videoInfo("8","dk6Esr9AG_s","YW SurpriseDoh 52","https://i.ytimg.com/vi/dk6Esr9AG_s/maxresdefault.jpg"),
new videoInfo("7","Knevu8OzbZY","YW SurpriseDoh 53","https://i.ytimg.com/vi/Knevu8OzbZY/maxresdefault.jpg"),
new videoInfo("6","HcdWy04u9xs","YW SurpriseDoh 54","https://i.ytimg.com/vi/HcdWy04u9xs/maxresdefault.jpg"),
new videoInfo("5","bAb_0mvRVOE","YW SurpriseDoh 55","https://i.ytimg.com/vi/bAb_0mvRVOE/maxresdefault.jpg"),
new videoInfo("4","rdcAeJkcgCA","YW SurpriseDoh 56","https://i.ytimg.com/vi/rdcAeJkcgCA/maxresdefault.jpg"),
new videoInfo("3","zsKNwTTfRrA","YW SurpriseDoh 57","https://i.ytimg.com/vi/zsKNwTTfRrA/maxresdefault.jpg"),
new videoInfo("2","8u56zU73GN0","YW SurpriseDoh 58","https://i.ytimg.com/vi/8u56zU73GN0/maxresdefault.jpg"),
new videoInfo("1","tvY-EzdWRnY","YW SurpriseDoh 59","https://i.ytimg.com/vi/tvY-EzdWRnY/maxresdefault.jpg"),
new videoInfo("0","YbioNn7FVOQ","YW SurpriseDoh 60","https://i.ytimg.com/vi/YbioNn7FVOQ/maxresdefault.jpg")
            };
            // Each entry goes in through its own insert call. A failed insert is only reported
            // through the ignored boolean result, so the loop continues.
            for (int i = 0; i < _videoInfo.length; i++)
                _db.insertRecordIntoVideoTable(_videoInfo[i]);
            _db.close();
        }
        else {
            if (HardWare.isDeviceConnectedToInternet(_context)) {
                // Comparing the stored date with today's device date limits video update requests
                // to one per day, provided the server code stores the new date via
                // setLastUpdateOfVideos.
                if (!getLastUpdateOfVideos(_context).equals(HardWare.getCurrentDateFromDevice(_context)))
                    getInfoFromServer.getUpdateFromServer(_context);
            }

            // Copies the stored IDs into the shared static fields that Admob and other code read.
            // Admob stays inactive while ADMOB_ID is still "X".
            GeneralVariable.userID = _db.getValueFromAppInfoTable("USER_ID");
            GeneralVariable.admobID = _db.getValueFromAppInfoTable("ADMOB_ID");
            // The user ID is fetched again on any online start while it is still the "X"
            // placeholder, with no daily limit.
            if (GeneralVariable.userID.equals("X") && HardWare.isDeviceConnectedToInternet(_context))
                getInfoFromServer.getUserIDFromServer(_context);

            // The ad ID is fetched only when it is still "X", the device is online, and the stored
            // LastUpdateOfAdmob differs from today's date, so this is at most one attempt per day
            // if that date gets stored.
            if (GeneralVariable.admobID.equals("X") && HardWare.isDeviceConnectedToInternet(_context))
                if (!getLastUpdateOfAdmob(_context).equals(HardWare.getCurrentDateFromDevice(_context)))
                    getInfoFromServer.getAdmobIDFromServer(_context);
            _db.close();
        }
    }

    public static int videoCount (Context _context){
        // The count reflects all rows in the video table, so after first-run seeding it starts at
        // 60 plus any videos added later.
        DataBase _db = new DataBase(_context);
        int count = _db.getVideoCountInDataBase();
        _db.close();
        return count;
    }

    public static void AddVideo(Context _context , videoInfo _videoInfo){
        DataBase _db = new DataBase(_context);
        // The insert result is discarded, so callers get no signal if the insert failed.
        _db.insertRecordIntoVideoTable(_videoInfo);
        _db.close();
    }

    public static videoInfo video(Context _context, int position) {
        DataBase _db = new DataBase(_context);
        // The position indexes the ID-descending order. On an empty table, the result is the "."
        // placeholder entry.
        videoInfo _videoInfo = _db.getValueFromVideoTable(position);
        _db.close();
        return _videoInfo;
    }

    public static String getLastUpdateOfVideos(Context _context) {
        DataBase _db = new DataBase(_context);
        // Returns "0" right after seeding, the stored date after updates, or "." if the key row is
        // absent.
        String result = _db.getValueFromAppInfoTable("LastUpdateOfVideos");
        _db.close();
        return result;
    }

    public static String getLastUpdateOfAdmob(Context _context) {
        DataBase _db = new DataBase(_context);
        String result = _db.getValueFromAppInfoTable("LastUpdateOfAdmob");
        _db.close();
        return result;
    }

    public static void setLastUpdateOfVideos(Context _context,String _date){
        DataBase _db = new DataBase(_context);
        // This updates an existing row and never inserts one. It relies on the LastUpdateOfVideos
        // row seeded on first run, and does nothing if that row is missing.
        _db.updateDataInAppTable("LastUpdateOfVideos",_date);
        _db.close();
    }

    public static void setLastUpdateOfAdmob(Context _context,String _date){
        DataBase _db = new DataBase(_context);
        _db.updateDataInAppTable("LastUpdateOfAdmob",_date);
        _db.close();
    }

    public static void updateAppInfo(Context _context,String key,String value){
        DataBase _db = new DataBase(_context);
        // Like the date setters, this changes only keys already present in appinfo. An unknown key
        // leaves the table unchanged.
        _db.updateDataInAppTable(key,value);
        _db.close();
    }
}
