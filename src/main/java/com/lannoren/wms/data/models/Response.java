package com.lannoren.wms.data.models;

import com.google.gson.annotations.SerializedName;

/**
 * Envelope of every WMS answer: the data, or an error whose code names what went wrong.
 */
public class Response<T> {

    @SerializedName("Data")
    private T data;

    @SerializedName("Error")
    private Error error;

    public T getData() {
        return data;
    }

    public Error getError() {
        return error;
    }

    public static class Error {

        @SerializedName("Code")
        private String code;

        public String getCode() {
            return code;
        }
    }
}
