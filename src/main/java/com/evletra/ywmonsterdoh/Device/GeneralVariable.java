/*
 * Shared static settings. appID names the local database file, userID and admobID hold "X" until
 * DataBaseSystem loads real values, and the three service addresses end in "appID=" so a value can
 * be appended.
 */
package com.evletra.ywmonsterdoh.Device;

public class GeneralVariable {
    public static String appID ="APP_ID_PLACEHOLDER";



//////////////////////////////////////////////////////////////////////
    public static String userID =  "X";
    public static String admobID =  "X";
        public static int videoPosition =  0;
    public static String UserIDWebService =  "http://api.example/webservices/fileDownload.asmx/getUserID?appID=";
    public static String AdmobIDWebService =  "http://api.example/webservices/KZ.asmx/getAdmobID?appID=";
    public static String updateWebService =  "http://api.example/webservices/KZ.asmx/getKZupdate?appID=";

}
