package com.lannoren.wms.data.models;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

/**
 * A driver orders can be assigned to. Drivers sort by name, then by driver number; nulls go last.
 */
public class Driver implements Comparable<Driver> {

    @SerializedName("UserId")
    private String id;

    @SerializedName("FullName")
    private String name;

    @SerializedName("DartDriverNum")
    private String dartDriverNum;

    public Driver() {
    }

    public Driver(String id, String name, String dartDriverNum) {
        this.id = id;
        this.name = name;
        this.dartDriverNum = dartDriverNum;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDartDriverNum() {
        return dartDriverNum;
    }

    @Override
    public int compareTo(@NonNull Driver driver) {
        int result = compare(name, driver.name);
        return result != 0 ? result : compare(dartDriverNum, driver.dartDriverNum);
    }

    private static int compare(String a, String b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : 1) : -1;
        }
        return a.compareToIgnoreCase(b);
    }
}
