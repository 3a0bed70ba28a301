/*
 * Process-wide static settings read by the database, ad and server code. "X" marks a user or ad ID
 * that has not been obtained yet.
 */
package com.evletra.ywsurprisedoh.Device;

public class GeneralVariable {
    public static String appID = "YOUR_APP_ID";
    public static String userID = "X";
    public static String admobID = "X";

    public static String UserIDWebService = "http://appserver.example/webservices/fileDownload.asmx/getUserID?appID=";
    public static String AdmobIDWebService = "http://appserver.example/webservices/KZ.asmx/getAdmobID?appID=";
    public static String updateWebService = "http://appserver.example/webservices/KZ.asmx/getKZupdate?appID=";

    /**
     * Mutable shared index with a starting value of 0. Nothing in this class reads or writes it.
     */
    public static int videoPosition = 0;

}
