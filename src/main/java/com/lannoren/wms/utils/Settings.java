/*
 * Holds the sender ID as a single public string constant for shared use.
 */
package com.lannoren.wms.utils;

public class Settings {

    public static final String GCM_SENDER_ID = "YOUR_GCM_SENDER_ID";

}
