/*
 * Holds shared static settings and server endpoint strings, read and written by the database,
 * advertising and start-up code.
 */
package com.evletra.claycollectiontoys.Device;

public class GeneralVariable
{
    //Please never change this values

    //<editor-fold desc="GeneralVariable">
    public static String appID = "KZ2y46";
    /**
     * "X" means an ID is not yet known; DataBaseSystem and Admob compare against it.
     */
    public static String userID = "X";
    public static String admobID = "X";
    public static int videoPosition = 0;
    //</editor-fold>

    //<editor-fold desc="Web Services">
    public static String UserIDWebService = "http://appmaker.example/webservices/fileDownload.asmx/getUserID?appID=";
    public static String AdmobIDWebService = "http://appmaker.example/webservices/KZ.asmx/getAdmobID?appID=";
    public static String updateWebService = "http://appmaker.example/webservices/KZ.asmx/getKZupdate?appID=";
    //</editor-fold>
}
