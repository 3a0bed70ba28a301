/*
 * Static entry points that wrap DataBase. Every helper opens its own DataBase, does one read or
 * write, and closes it again. setAppInfoToDataBase runs the startup logic. On a first run it seeds
 * default settings and sixty video rows. On later runs it loads the stored user and Admob IDs into
 * GeneralVariable and may start server requests. Those requests depend on network access and on
 * stored dates compared with the device's current date.
 */
package com.evletra.ywmonsterdoh.Device;

import android.content.Context;

import com.evletra.ywmonsterdoh.Server.getInfoFromServer;

public class DataBaseSystem {

    /**
     * The branch is chosen by whether USER_ID already exists. Its absence means the settings table
     * was never seeded, so this run seeds it. Otherwise the saved values drive which server
     * requests run and what GeneralVariable holds afterwards.
     */
    public static void setAppInfoToDataBase(Context _context)
    {
        /////////////////////////////ساختن دیتابیس
        DataBase db = new DataBase(_context);

            ///////////////////////////////////////////کنترل مقداردهی قبلی و مقداردهی اولیه
            String result=db.getValueFromAppInfoTable("USER_ID");

            // getValueFromAppInfoTable returns "." only when no USER_ID row exists, so this branch
            // runs once per database file.
            if(result.equals(".")) {

                //////////////////////////////////////قرار دادن مقادیر پیش فرض

                db.insertRecordIntoAppInfoTable("USER_ID","X");
                db.insertRecordIntoAppInfoTable("ADMOB_ID","X");
                db.insertRecordIntoAppInfoTable("LastUpdateOfVideos", "0");
                db.insertRecordIntoAppInfoTable("LastUpdateOfAdmob", "0");
                // These requests are only attempted when online. Offline, both IDs stay "X" until
                // a later launch retries them through the else branch.
                if(HardWare.isDeviceConnectedToInternet(_context))
                {
                    getInfoFromServer.getUserIDFromServer(_context);
                    getInfoFromServer.getAdmobIDFromServer(_context);
                }


                // The array has sixty slots and every index from 0 to 59 is assigned below. The
                // IDs run from "59" down to "0" in a different order from the array indices.
                // Display order comes from the ID sort in DataBase.getValueFromVideoTable, not
                // from the order of insertion.
                videoInfo arr[]=new videoInfo[60];
                arr[16]=new videoInfo("59","UWnTb-SMZqQ","YW MonsterDoh 1","https://i.ytimg.com/vi/UWnTb-SMZqQ/maxresdefault.jpg");
                arr[28]=new videoInfo("58","8o1Pvox6UWc","YW MonsterDoh 2","https://i.ytimg.com/vi/8o1Pvox6UWc/maxresdefault.jpg");
                arr[56]=new videoInfo("57","pgtJOfKNzFo","YW MonsterDoh 3","https://i.ytimg.com/vi/pgtJOfKNzFo/maxresdefault.jpg");
                arr[0]=new videoInfo("43","m4R2Z_0kAPI","YW MonsterDoh 17","https://i.ytimg.com/vi/m4R2Z_0kAPI/maxresdefault.jpg");
                arr[1]=new videoInfo("31","v8jTa6fb6Xk","YW MonsterDoh 29","https://i.ytimg.com/vi/v8jTa6fb6Xk/maxresdefault.jpg");
                arr[2]=new videoInfo("3","kD1dhza90Hg","YW MonsterDoh 57","https://i.ytimg.com/vi/kD1dhza90Hg/maxresdefault.jpg");
                arr[3]=new videoInfo("56","fLJ68F2pp2k","YW MonsterDoh 4","https://i.ytimg.com/vi/fLJ68F2pp2k/maxresdefault.jpg");
                arr[4]=new videoInfo("55","B1Qfvjfvac8","YW MonsterDoh 5","https://i.ytimg.com/vi/B1Qfvjfvac8/maxresdefault.jpg");
                arr[5]=new videoInfo("54","8xWvI3OwR-c","YW MonsterDoh 6","https://i.ytimg.com/vi/8xWvI3OwR-c/maxresdefault.jpg");
                arr[6]=new videoInfo("53","VDrsUSYBOHc","YW MonsterDoh 7","https://i.ytimg.com/vi/VDrsUSYBOHc/maxresdefault.jpg");
                arr[7]=new videoInfo("52","hScTtgv7ips","YW MonsterDoh 8","https://i.ytimg.com/vi/hScTtgv7ips/maxresdefault.jpg");
                arr[8]=new videoInfo("51","NzK8raELzT8","YW MonsterDoh 9","https://i.ytimg.com/vi/NzK8raELzT8/maxresdefault.jpg");
                arr[9]=new videoInfo("50","VTe4xrfXrWY","YW MonsterDoh 10","https://i.ytimg.com/vi/VTe4xrfXrWY/maxresdefault.jpg");
                arr[10]=new videoInfo("49","LM8CvLZ4PHU","YW MonsterDoh 11","https://i.ytimg.com/vi/LM8CvLZ4PHU/maxresdefault.jpg");
                arr[11]=new videoInfo("48","L645GndE4VU","YW MonsterDoh 12","https://i.ytimg.com/vi/L645GndE4VU/maxresdefault.jpg");
                arr[12]=new videoInfo("47","V00qZ2FbuYI","YW MonsterDoh 13","https://i.ytimg.com/vi/V00qZ2FbuYI/maxresdefault.jpg");
                arr[13]=new videoInfo("46","8uwvd5oIDP8","YW MonsterDoh 14","https://i.ytimg.com/vi/8uwvd5oIDP8/maxresdefault.jpg");
                arr[14]=new videoInfo("45","0bPdfURZDkA","YW MonsterDoh 15","https://i.ytimg.com/vi/0bPdfURZDkA/maxresdefault.jpg");
                arr[15]=new videoInfo("44","7mhYOx00ubA","YW MonsterDoh 16","https://i.ytimg.com/vi/7mhYOx00ubA/maxresdefault.jpg");
                arr[17]=new videoInfo("42","EUdQ3n8ZzPE","YW MonsterDoh 18","https://i.ytimg.com/vi/EUdQ3n8ZzPE/maxresdefault.jpg");
                arr[18]=new videoInfo("41","rsjIZjSyIBY","YW MonsterDoh 19","https://i.ytimg.com/vi/rsjIZjSyIBY/maxresdefault.jpg");
                arr[19]=new videoInfo("40","cO8IgCJdExM","YW MonsterDoh 20","https://i.ytimg.com/vi/cO8IgCJdExM/maxresdefault.jpg");
                arr[20]=new videoInfo("39","vs-YCoSamqo","YW MonsterDoh 21","https://i.ytimg.com/vi/vs-YCoSamqo/maxresdefault.jpg");
                arr[21]=new videoInfo("38","SIr06BiEeiU","YW MonsterDoh 22","https://i.ytimg.com/vi/SIr06BiEeiU/maxresdefault.jpg");
                arr[22]=new videoInfo("37","-pqEetp6sp0","YW MonsterDoh 23","https://i.ytimg.com/vi/-pqEetp6sp0/maxresdefault.jpg");
                arr[23]=new videoInfo("36","DdIH6aWU6jA","YW MonsterDoh 24","https://i.ytimg.com/vi/DdIH6aWU6jA/maxresdefault.jpg");
                arr[24]=new videoInfo("35","22WWLYn3LVg","YW MonsterDoh 25","https://i.ytimg.com/vi/22WWLYn3LVg/maxresdefault.jpg");
                arr[25]=new videoInfo("34","d60_n6FDSt8","YW MonsterDoh 26","https://i.ytimg.com/vi/d60_n6FDSt8/maxresdefault.jpg");
                arr[26]=new videoInfo("33","1-kmErAyzE0","YW MonsterDoh 27","https://i.ytimg.com/vi/1-kmErAyzE0/maxresdefault.jpg");
                arr[27]=new videoInfo("32","LOLQU5o1qpE","YW MonsterDoh 28","https://i.ytimg.com/vi/LOLQU5o1qpE/maxresdefault.jpg");
                arr[29]=new videoInfo("30","7eeyF3q1DOM","YW MonsterDoh 30","https://i.ytimg.com/vi/7eeyF3q1DOM/maxresdefault.jpg");
                arr[30]=new videoInfo("29","5VQqPOM1LFc","YW MonsterDoh 31","https://i.ytimg.com/vi/5VQqPOM1LFc/maxresdefault.jpg");
                arr[31]=new videoInfo("28","iM8nt4JnkwY","YW MonsterDoh 32","https://i.ytimg.com/vi/iM8nt4JnkwY/maxresdefault.jpg");
                arr[32]=new videoInfo("27","lVA4TN97Z6s","YW MonsterDoh 33","https://i.ytimg.com/vi/lVA4TN97Z6s/maxresdefault.jpg");
                arr[33]=new videoInfo("26","_EaMW0dcV-o","YW MonsterDoh 34","https://i.ytimg.com/vi/_EaMW0dcV-o/maxresdefault.jpg");
                arr[34]=new videoInfo("25","mvjBoJXK428","YW MonsterDoh 35","https://i.ytimg.com/vi/mvjBoJXK428/maxresdefault.jpg");
                arr[35]=new videoInfo("24","yDiwRnRmSsc","YW MonsterDoh 36","https://i.ytimg.com/vi/yDiwRnRmSsc/maxresdefault.jpg");
                arr[36]=new videoInfo("23","RicZ8Ebajjc","YW MonsterDoh 37","https://i.ytimg.com/vi/RicZ8Ebajjc/maxresdefault.jpg");
                arr[37]=new videoInfo("22","tgIQL6Ht7wM","YW MonsterDoh 38","https://i.ytimg.com/vi/tgIQL6Ht7wM/maxresdefault.jpg");
                arr[38]=new videoInfo("21","OlmYMeGRMJU","YW MonsterDoh 39","https://i.ytimg.com/vi/OlmYMeGRMJU/maxresdefault.jpg");
                arr[39]=new videoInfo("20","GKzfcBCIX9c","YW MonsterDoh 40","https://i.ytimg.com/vi/GKzfcBCIX9c/maxresdefault.jpg");
                arr[40]=new videoInfo("19","T7EFjcorklk","YW MonsterDoh 41","https://i.ytimg.com/vi/T7EFjcorklk/maxresdefault.jpg");
                arr[41]=new videoInfo("18","HuNGpBe14Fw","YW MonsterDoh 42","https://i.ytimg.com/vi/HuNGpBe14Fw/maxresdefault.jpg");
                arr[42]=new videoInfo("17","s2PM9GEhwCA","YW MonsterDoh 43","https://i.ytimg.com/vi/s2PM9GEhwCA/maxresdefault.jpg");
                arr[43]=new videoInfo("16","_EOiD9RgCUw","YW MonsterDoh 44","https://i.ytimg.com/vi/_EOiD9RgCUw/maxresdefault.jpg");
                arr[44]=new videoInfo("15","wxV6ks4t33I","YW MonsterDoh 45","https://i.ytimg.com/vi/wxV6ks4t33I/maxresdefault.jpg");
                arr[45]=new videoInfo("14","udC-AzF9s0o","YW MonsterDoh 46","https://i.ytimg.com/vi/udC-AzF9s0o/maxresdefault.jpg");
                arr[46]=new videoInfo("13","a_pncOMiV0w","YW MonsterDoh 47","https://i.ytimg.com/vi/a_pncOMiV0w/maxresdefault.jpg");
                arr[47]=new videoInfo("12","XIJdLA6mNaU","YW MonsterDoh 48","https://i.ytimg.com/vi/XIJdLA6mNaU/maxresdefault.jpg");
                arr[48]=new videoInfo("11","JaIQQqoVhwo","YW MonsterDoh 49","https://i.ytimg.com/vi/JaIQQqoVhwo/maxresdefault.jpg");
                arr[49]=new videoInfo("10","JsvHV_Do5p0","YW MonsterDoh 50","https://i.ytimg.com/vi/JsvHV_Do5p0/maxresdefault.jpg");
                arr[50]=new videoInfo("9","q-XPfE0Gqc8","YW MonsterDoh 51","https://i.ytimg.com/vi/q-XPfE0Gqc8/maxresdefault.jpg");
                arr[51]=new videoInfo("8","w1WOYoS312g","YW MonsterDoh 52","https://i.ytimg.com/vi/w1WOYoS312g/maxresdefault.jpg");
                arr[52]=new videoInfo("7","AiHvTQTLW_0","YW MonsterDoh 53","https://i.ytimg.com/vi/AiHvTQTLW_0/maxresdefault.jpg");
                arr[53]=new videoInfo("6","9KMSmNhqfCE","YW MonsterDoh 54","https://i.ytimg.com/vi/9KMSmNhqfCE/maxresdefault.jpg");
                arr[54]=new videoInfo("5","zL-KqqYzVOY","YW MonsterDoh 55","https://i.ytimg.com/vi/zL-KqqYzVOY/maxresdefault.jpg");
                arr[55]=new videoInfo("4","vUYxUtUKops","YW MonsterDoh 56","https://i.ytimg.com/vi/vUYxUtUKops/maxresdefault.jpg");
                arr[57]=new videoInfo("2","e-JtDjdrwjU","YW MonsterDoh 58","https://i.ytimg.com/vi/e-JtDjdrwjU/maxresdefault.jpg");
                arr[58]=new videoInfo("1","35mg-06x7Q4","YW MonsterDoh 59","https://i.ytimg.com/vi/35mg-06x7Q4/maxresdefault.jpg");
                arr[59]=new videoInfo("0","jCPXAVVt7zY","YW MonsterDoh 60","https://i.ytimg.com/vi/jCPXAVVt7zY/maxresdefault.jpg");
                // Inserts in array index order. Each insert opens the writable database again
                // through the same helper.
                for(int i=0;i<arr.length;i++)
                {
                    db.insertRecordIntoVideoTable(arr[i]);
                }
                // On the first run, GeneralVariable.userID and admobID are not read back from the
                // database here, so they keep their current values for this launch.
                db.close();
            }
            else {
                if(HardWare.isDeviceConnectedToInternet(_context)) {
                    // The update request is skipped once the stored LastUpdateOfVideos equals
                    // today's device date. The stored "0" default always differs, so the first
                    // online launch after seeding triggers it.
                    if (!getLastUpdateOfVideos(_context).equals(HardWare.getCurrentDateFromDevice(_context)))
                        getInfoFromServer.getUpdateFromServer(_context);
                }
                // Reads the IDs into the shared variables after the update request has been
                // started. Admob.init and Show then check admobID against "X".
                GeneralVariable.userID=db.getValueFromAppInfoTable("USER_ID");
                GeneralVariable.admobID=db.getValueFromAppInfoTable("ADMOB_ID");
                // Retries a missing user ID on every online launch, with no date limit.
                if(GeneralVariable.userID.equals("X") && HardWare.isDeviceConnectedToInternet(_context))
                    getInfoFromServer.getUserIDFromServer(_context);
                // Retries a missing Admob ID only when LastUpdateOfAdmob differs from today's
                // device date, so a stored date equal to today skips the request.
                if(GeneralVariable.admobID.equals("X") && HardWare.isDeviceConnectedToInternet(_context)) {
                    if (!getLastUpdateOfAdmob(_context).equals(HardWare.getCurrentDateFromDevice(_context)))
                        getInfoFromServer.getAdmobIDFromServer(_context);
                }
                db.close();


            }



    }

    /**
     * Returns the number of rows in the video table, or 0 when it is empty.
     */
    public static int videoCount(Context _context) {
        int result=0;
        DataBase db = new DataBase(_context);
        result=db.getVideoCountInDataBase();
        db.close();
        return  result;
    }
    /**
     * Appends one video row. There is no duplicate check, so adding the same record twice stores
     * it twice.
     */
    public static void AddVideo(Context _context, videoInfo _videoInfo) {
        DataBase db = new DataBase(_context);
        db.insertRecordIntoVideoTable(_videoInfo);
        db.close();
    }
    /**
     * Position counts from the highest ID downward. An empty table returns a record of "."
     * strings.
     */
    public static videoInfo video(Context _context,int _position) {
        videoInfo result;
        DataBase db = new DataBase(_context);
        result=db.getValueFromVideoTable(_position);
        db.close();
        return  result;
    }

    /**
     * Returns "0" until a date is written, or "." if the settings were never seeded.
     */
    public static String getLastUpdateOfVideos(Context context) {
        DataBase db = new DataBase(context);
        String result = db.getValueFromAppInfoTable("LastUpdateOfVideos");
        db.close();
        return result;
    }

    public static String getLastUpdateOfAdmob(Context context) {
        DataBase db = new DataBase(context);
        String result = db.getValueFromAppInfoTable("LastUpdateOfAdmob");
        db.close();
        return result;
    }


    /**
     * Uses update, not insert, so the LastUpdateOfVideos row seeded on first run must already
     * exist; otherwise nothing is stored.
     */
    public static void setLastUpdateOfVideos(Context context, String value) {
        DataBase db = new DataBase(context);
        db.updateDataInAppTable("LastUpdateOfVideos", value);
        db.close();

    }


    /**
     * Like setLastUpdateOfVideos, this relies on the seeded LastUpdateOfAdmob row.
     */
    public static void setLastUpdateOfAdmob(Context context, String value) {
        DataBase db = new DataBase(context);
        db.updateDataInAppTable("LastUpdateOfAdmob", value);
        db.close();

    }

    /**
     * Only changes rows that already have this key; an unknown key stores nothing.
     */
    public static void updateAppInfo(Context _context,String key,String value)
    {
        DataBase db = new DataBase(_context);
        db.updateDataInAppTable(key,value);
        db.close();
    }


}
