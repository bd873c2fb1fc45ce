/*
 * Payment details read by Gson from the metodePembayaran and tujuan keys. Being Serializable, they
 * can travel with a booking inside an Intent extra or Bundle.
 */
package com.privorio.satelku.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * tujuan tells where and how to pay.
 */
public class BookingPembayaran implements Serializable {
    @SerializedName("metodePembayaran")
    @Expose
    private String metodePembayaran;
    @SerializedName("tujuan")
    @Expose
    private String tujuan;

    public String getMetodePembayaran() {
        return metodePembayaran;
    }

    public String getTujuan() {
        return tujuan;
    }
}
