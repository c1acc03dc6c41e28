package com.lannoren.wms.data.models;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Property;

@Entity
public class Vendor implements Comparable<Vendor>{

    @SerializedName("Airline2Airport2VendorID")
    @Property(nameInDb = "VENDOR_ID")
    private int vendorId;
    @SerializedName("VendorName")
    @Property(nameInDb = "VENDOR_NAME")
    private String vendorName;
    @SerializedName("AirlineCode")
    @Property(nameInDb = "AIRLINE_CODE")
    private String airlineCode;
    @SerializedName("AirportCode")
    @Property(nameInDb = "AIRPORT_CODE")
    private String airportCode;

    @Generated(hash = 899163191)
    public Vendor(int vendorId, String vendorName, String airlineCode, String airportCode) {
        this.vendorId = vendorId;
        this.vendorName = vendorName;
        this.airlineCode = airlineCode;
        this.airportCode = airportCode;
    }

    @Generated(hash = 372432791)
    public Vendor() {
    }

    public String getAirlineCode() {
        return airlineCode;
    }

    public String getAirportCode() {
        return airportCode;
    }

    public String getVendorName() {
        return vendorName;
    }

    public int getVendorId() {
        return vendorId;
    }

    public void setVendorId(int vendorId) {
        this.vendorId = vendorId;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public void setAirlineCode(String airlineCode) {
        this.airlineCode = airlineCode;
    }

    public void setAirportCode(String airportCode) {
        this.airportCode = airportCode;
    }

    @Override
    public int compareTo(@NonNull Vendor vendor) {
        int result = this.vendorName.compareTo(vendor.vendorName);
        if(result == 0){
            result = this.airportCode.compareTo(vendor.airportCode);
        }
        if(result == 0){
            result = this.airlineCode.compareTo(vendor.airlineCode);
        }

        return result;

    }
}
