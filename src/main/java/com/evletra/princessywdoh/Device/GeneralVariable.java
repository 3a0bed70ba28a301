/*
 * Shared mutable statics: userID and admobID hold "X" until DataBaseSystem copies the stored
 * values in, and Admob does nothing while admobID is "X".
 */
package com.evletra.princessywdoh.Device;

public class GeneralVariable {

    public static String appID = "YOUR_APP_ID";
    public static String userID="X";
    public static String admobID = "X";
    public static int videoPosition = 0;
    public static String UserIDWebService="https://appmaker.example/webservices/fileDownload.asmx/getUserID?appID=";
    public static String AdmobIDWebService = "https://appmaker.example/webservices/KZ.asmx/getAdmobID?appID=";
    public static String updateWebService = "https://appmaker.example/webservices/KZ.asmx/getKZupdate?appID=";

}
