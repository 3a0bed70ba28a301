/*
 * Seeds and refreshes the app's local data at startup, and wraps DataBase in static calls that
 * each do one step. setAppInfoToDataBase treats a missing USER_ID row as a first run. On a first
 * run it stores "X" ids and "0" dates, asks the server for ids when online, and inserts a built-in
 * list of 60 videos. On later runs it asks for a video update at most once per device date, copies
 * the stored ids into GeneralVariable, and retries fetching any id still equal to "X". Every other
 * method opens its own DataBase, does one read or write, and closes it.
 */
package com.evletra.princessywdoh.Device;

import android.content.Context;

import com.evletra.princessywdoh.Server.getInfoFromServer;

public class DataBaseSystem {

    public static void setAppInfoToDataBase(Context _context){

        // This instance stays open for the whole method, while the date helpers called below open
        // and close their own instances.
        DataBase db = new DataBase(_context);

        // first run: seed the app info table and the built-in video list
        if (db.getValueFromAppInfoTable("USER_ID").equals(".")) {

            // All four keys must be inserted here, because updateDataInAppTable, which the setters
            // below use, only changes rows that already exist.
            db.insertRecordIntoAppInfoTable("USER_ID","X");
            db.insertRecordIntoAppInfoTable("ADMOB_ID","X");
            db.insertRecordIntoAppInfoTable("LastUpdateOfVideos","0");
            // Both dates start as "0". Later runs compare them to the device date by plain string
            // equality.
            db.insertRecordIntoAppInfoTable("LastUpdateOfAdmob","0");

            // These fetches are made before the videos are seeded. This branch never copies
            // USER_ID or ADMOB_ID into GeneralVariable, so those fields keep their current values
            // for this run.
            if (HardWare.isDeviceConnectedToInternet(_context)) {
                getInfoFromServer.getUserIDFromServer(_context);
                getInfoFromServer.getAdmobIDFromServer(_context);
            }

            // IDs run from "59" down to "0" across the 60 entries. Because DataBase sorts by ID
            // descending, the first entry here is position 0 and the last is position 59.
            videoInfo[] _videoInfo={new videoInfo("59","eR1RfpZ_TGI","Princess YWDoh 1","https://i.ytimg.com/vi/eR1RfpZ_TGI/maxresdefault.jpg"),
                    new videoInfo("58","ofoDNzH80_4","Princess YWDoh 2","https://i.ytimg.com/vi/ofoDNzH80_4/maxresdefault.jpg"),
                    new videoInfo("57","LIfhd2qs4Is","Princess YWDoh 3","https://i.ytimg.com/vi/LIfhd2qs4Is/maxresdefault.jpg"),
                    new videoInfo("56","XcIdh1iiXL8","Princess YWDoh 4","https://i.ytimg.com/vi/XcIdh1iiXL8/maxresdefault.jpg"),
                    new videoInfo("55","7cB05p4VNGc","Princess YWDoh 5","https://i.ytimg.com/vi/7cB05p4VNGc/maxresdefault.jpg"),
                    new videoInfo("54","CsSiYD22AGo","Princess YWDoh 6","https://i.ytimg.com/vi/CsSiYD22AGo/maxresdefault.jpg"),
                    new videoInfo("53","dOxYXZn9Ldw","Princess YWDoh 7","https://i.ytimg.com/vi/dOxYXZn9Ldw/maxresdefault.jpg"),
                    new videoInfo("52","mxS_srSAQSA","Princess YWDoh 8","https://i.ytimg.com/vi/mxS_srSAQSA/maxresdefault.jpg"),
                    new videoInfo("51","4ZAwvl8B4xM","Princess YWDoh 9","https://i.ytimg.com/vi/4ZAwvl8B4xM/maxresdefault.jpg"),
                    new videoInfo("50","lJ37SaKMQL0","Princess YWDoh 10","https://i.ytimg.com/vi/lJ37SaKMQL0/maxresdefault.jpg"),
                    new videoInfo("49","nY2Ty6RtRig","Princess YWDoh 11","https://i.ytimg.com/vi/nY2Ty6RtRig/maxresdefault.jpg"),
                    new videoInfo("48","Jm7Q0UPhNrM","Princess YWDoh 12","https://i.ytimg.com/vi/Jm7Q0UPhNrM/maxresdefault.jpg"),
                    new videoInfo("47","Z6KFyxDiGcI","Princess YWDoh 13","https://i.ytimg.com/vi/Z6KFyxDiGcI/maxresdefault.jpg"),
                    new videoInfo("46","x42lP3PKCcg","Princess YWDoh 14","https://i.ytimg.com/vi/x42lP3PKCcg/maxresdefault.jpg"),
                    new videoInfo("45","v-8z1o9udHM","Princess YWDoh 15","https://i.ytimg.com/vi/v-8z1o9udHM/maxresdefault.jpg"),
                    new videoInfo("44","tCKFA-njTMk","Princess YWDoh 16","https://i.ytimg.com/vi/tCKFA-njTMk/maxresdefault.jpg"),
                    new videoInfo("43","3IT9O0nnGh8","Princess YWDoh 17","https://i.ytimg.com/vi/3IT9O0nnGh8/maxresdefault.jpg"),
                    new videoInfo("42","d-GhQ-Yz3uQ","Princess YWDoh 18","https://i.ytimg.com/vi/d-GhQ-Yz3uQ/maxresdefault.jpg"),
                    new videoInfo("41","QKfu5fetJVM","Princess YWDoh 19","https://i.ytimg.com/vi/QKfu5fetJVM/maxresdefault.jpg"),
                    new videoInfo("40","TRMPZRClzcs","Princess YWDoh 20","https://i.ytimg.com/vi/TRMPZRClzcs/maxresdefault.jpg"),
                    new videoInfo("39","8e-DFpisuqs","Princess YWDoh 21","https://i.ytimg.com/vi/8e-DFpisuqs/maxresdefault.jpg"),
                    new videoInfo("38","mQrUKbYIGAU","Princess YWDoh 22","https://i.ytimg.com/vi/mQrUKbYIGAU/maxresdefault.jpg"),
                    new videoInfo("37","YVYt6-RPi9A","Princess YWDoh 23","https://i.ytimg.com/vi/YVYt6-RPi9A/maxresdefault.jpg"),
                    new videoInfo("36","U9r3yQuaHn4","Princess YWDoh 24","https://i.ytimg.com/vi/U9r3yQuaHn4/maxresdefault.jpg"),
                    new videoInfo("35","ukjwS0-huho","Princess YWDoh 25","https://i.ytimg.com/vi/ukjwS0-huho/maxresdefault.jpg"),
                    new videoInfo("34","p2aao15ULVA","Princess YWDoh 26","https://i.ytimg.com/vi/p2aao15ULVA/maxresdefault.jpg"),
                    new videoInfo("33","X77s0By7lJc","Princess YWDoh 27","https://i.ytimg.com/vi/X77s0By7lJc/maxresdefault.jpg"),
                    new videoInfo("32","v_PLpkjSkxE","Princess YWDoh 28","https://i.ytimg.com/vi/v_PLpkjSkxE/maxresdefault.jpg"),
                    new videoInfo("31","LN0r0k6OID0","Princess YWDoh 29","https://i.ytimg.com/vi/LN0r0k6OID0/maxresdefault.jpg"),
                    new videoInfo("30","uS7saHyQvxA","Princess YWDoh 30","https://i.ytimg.com/vi/uS7saHyQvxA/maxresdefault.jpg"),
                    new videoInfo("29","PYfKJf5Oq48","Princess YWDoh 31","https://i.ytimg.com/vi/PYfKJf5Oq48/maxresdefault.jpg"),
                    new videoInfo("28","mUuh6YjWvJE","Princess YWDoh 32","https://i.ytimg.com/vi/mUuh6YjWvJE/maxresdefault.jpg"),
                    new videoInfo("27","w-15qryTooU","Princess YWDoh 33","https://i.ytimg.com/vi/w-15qryTooU/maxresdefault.jpg"),
                    new videoInfo("26","3Yye5c6cAos","Princess YWDoh 34","https://i.ytimg.com/vi/3Yye5c6cAos/maxresdefault.jpg"),
                    new videoInfo("25","U1R6kLdHdGA","Princess YWDoh 35","https://i.ytimg.com/vi/U1R6kLdHdGA/maxresdefault.jpg"),
                    new videoInfo("24","B3u0JuyoA8Q","Princess YWDoh 36","https://i.ytimg.com/vi/B3u0JuyoA8Q/maxresdefault.jpg"),
                    new videoInfo("23","Bi15ip2WPaI","Princess YWDoh 37","https://i.ytimg.com/vi/Bi15ip2WPaI/maxresdefault.jpg"),
                    new videoInfo("22","Afq5PSfWm0Q","Princess YWDoh 38","https://i.ytimg.com/vi/Afq5PSfWm0Q/maxresdefault.jpg"),
                    new videoInfo("21","Lv1ddM43cI0","Princess YWDoh 39","https://i.ytimg.com/vi/Lv1ddM43cI0/maxresdefault.jpg"),
                    new videoInfo("20","lJOjgMSmLqg","Princess YWDoh 40","https://i.ytimg.com/vi/lJOjgMSmLqg/maxresdefault.jpg"),
                    new videoInfo("19","-djh5VDk5d4","Princess YWDoh 41","https://i.ytimg.com/vi/-djh5VDk5d4/maxresdefault.jpg"),
                    new videoInfo("18","5yMtSlGlAk8","Princess YWDoh 42","https://i.ytimg.com/vi/5yMtSlGlAk8/maxresdefault.jpg"),
                    new videoInfo("17","du8hiCFtUw4","Princess YWDoh 43","https://i.ytimg.com/vi/du8hiCFtUw4/maxresdefault.jpg"),
                    new videoInfo("16","VLKwtXDfsMg","Princess YWDoh 44","https://i.ytimg.com/vi/VLKwtXDfsMg/maxresdefault.jpg"),
                    new videoInfo("15","WiRJZmj0S2Q","Princess YWDoh 45","https://i.ytimg.com/vi/WiRJZmj0S2Q/maxresdefault.jpg"),
                    new videoInfo("14","BhkiUU_w1Bs","Princess YWDoh 46","https://i.ytimg.com/vi/BhkiUU_w1Bs/maxresdefault.jpg"),
                    new videoInfo("13","O6uZuSbWP-4","Princess YWDoh 47","https://i.ytimg.com/vi/O6uZuSbWP-4/maxresdefault.jpg"),
                    new videoInfo("12","7ysW46dRrdw","Princess YWDoh 48","https://i.ytimg.com/vi/7ysW46dRrdw/maxresdefault.jpg"),
                    new videoInfo("11","BTNDazr4if0","Princess YWDoh 49","https://i.ytimg.com/vi/BTNDazr4if0/maxresdefault.jpg"),
                    new videoInfo("10","e_bR6L-NV2I","Princess YWDoh 50","https://i.ytimg.com/vi/e_bR6L-NV2I/maxresdefault.jpg"),
                    new videoInfo("9","Y8AkontdmzM","Princess YWDoh 51","https://i.ytimg.com/vi/Y8AkontdmzM/maxresdefault.jpg"),
                    new videoInfo("8","mtqnvYnomgQ","Princess YWDoh 52","https://i.ytimg.com/vi/mtqnvYnomgQ/maxresdefault.jpg"),
                    new videoInfo("7","QKMVlhVJPnY","Princess YWDoh 53","https://i.ytimg.com/vi/QKMVlhVJPnY/maxresdefault.jpg"),
                    new videoInfo("6","V7c8nBL9Jio","Princess YWDoh 54","https://i.ytimg.com/vi/V7c8nBL9Jio/maxresdefault.jpg"),
                    new videoInfo("5","BW_GNWUG3Ds","Princess YWDoh 55","https://i.ytimg.com/vi/BW_GNWUG3Ds/maxresdefault.jpg"),
                    new videoInfo("4","VcgXBl7UeuM","Princess YWDoh 56","https://i.ytimg.com/vi/VcgXBl7UeuM/maxresdefault.jpg"),
                    new videoInfo("3","VPPEPsnY6pY","Princess YWDoh 57","https://i.ytimg.com/vi/VPPEPsnY6pY/maxresdefault.jpg"),
                    new videoInfo("2","gVrHKbzQOkw","Princess YWDoh 58","https://i.ytimg.com/vi/gVrHKbzQOkw/maxresdefault.jpg"),
                    new videoInfo("1","3E5W1cnxHWw","Princess YWDoh 59","https://i.ytimg.com/vi/3E5W1cnxHWw/maxresdefault.jpg"),
                    new videoInfo("0","m-c8HLEoKSg","Princess YWDoh 60","https://i.ytimg.com/vi/m-c8HLEoKSg/maxresdefault.jpg")
            };

            // Each entry is inserted separately, and a false result from an insert is ignored, so
            // the loop always reaches the end.
            for(int i=0;i<_videoInfo.length;i++){
                db.insertRecordIntoVideoTable(_videoInfo[i]);
            }

            db.close();
        }
        else{

            // Videos are refreshed at most once per date: the server is asked only when
            // LastUpdateOfVideos differs from the device date. The skip works only if values
            // stored with setLastUpdateOfVideos use the same string form that
            // getCurrentDateFromDevice returns.
            if (HardWare.isDeviceConnectedToInternet(_context)){
                String lastUpdate = getLastUpdateOfVideos(_context);
                String currentDate = HardWare.getCurrentDateFromDevice(_context);
                if (!lastUpdate.equals(currentDate)){
                    getInfoFromServer.getUpdateFromServer(_context);
                }
            }

            // The stored ids are copied into the shared statics on every later start, and
            // Admob.init and Admob.Show read admobID from there.
            GeneralVariable.userID = db.getValueFromAppInfoTable("USER_ID");
            GeneralVariable.admobID = db.getValueFromAppInfoTable("ADMOB_ID");

            // A user id still equal to "X" is retried on every start while online, with no date
            // limit.
            if (GeneralVariable.userID.equals("X")){
                if (HardWare.isDeviceConnectedToInternet(_context)){
                    getInfoFromServer.getUserIDFromServer(_context);
                }
            }

            // The ad id, by contrast, is retried at most once per device date, controlled by
            // LastUpdateOfAdmob.
            if (GeneralVariable.admobID.equals("X")){
                if (HardWare.isDeviceConnectedToInternet(_context)){
                    String lastUpdate = getLastUpdateOfAdmob(_context);
                    String currentDate = HardWare.getCurrentDateFromDevice(_context);
                    if (!lastUpdate.equals(currentDate)){
                        getInfoFromServer.getAdmobIDFromServer(_context);
                    }
                }
            }

            db.close();

        }
    }

    /**
     * Each of these wrappers opens and closes the database on every call, so reading many
     * positions through video(...) opens the file once per position.
     */
    public static int videoCount(Context _context){
        DataBase db = new DataBase(_context);
        int count = db.getVideoCountInDataBase();
        db.close();
        return count;
    }

    /**
     * The insert result is dropped, so the caller cannot tell whether the row was written.
     */
    public static void AddVideo(Context _context,videoInfo _videoInfo){
        DataBase db = new DataBase(_context);
        db.insertRecordIntoVideoTable(_videoInfo);
        db.close();
    }

    /**
     * Position 0 is the video with the highest ID, and an empty table returns the "." result.
     */
    public static videoInfo video(Context _context,int _position){
        DataBase db = new DataBase(_context);
        videoInfo _videoInfo = db.getValueFromVideoTable(_position);
        db.close();
        return _videoInfo;
    }

    /**
     * Returns "." if the row is absent, for instance when called before setAppInfoToDataBase has
     * seeded it.
     */
    public static String getLastUpdateOfVideos(Context context){
        DataBase db = new DataBase(context);
        String result = db.getValueFromAppInfoTable("LastUpdateOfVideos");
        db.close();
        return result;
    }

    public static String getLastUpdateOfAdmob(Context context){
        DataBase db = new DataBase(context);
        String result = db.getValueFromAppInfoTable("LastUpdateOfAdmob");
        db.close();
        return result;
    }

    /**
     * Both setters only change existing rows, so they depend on the first-run seeding of these
     * keys.
     */
    public static void setLastUpdateOfVideos(Context context,String value){
        DataBase db = new DataBase(context);
        db.updateDataInAppTable("LastUpdateOfVideos",value);
        db.close();
    }

    public static void setLastUpdateOfAdmob(Context context,String value){
        DataBase db = new DataBase(context);
        db.updateDataInAppTable("LastUpdateOfAdmob",value);
        db.close();
    }

    /**
     * The same rule applies to any key: it must already exist, or nothing is stored.
     */
    public static void updateAppInfo(Context _context,String key,String value){
        DataBase db = new DataBase(_context);
        db.updateDataInAppTable(key,value);
        db.close();
    }

}
