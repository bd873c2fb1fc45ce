/*
 * One payment method with its code and name, mapped by Gson from kode and nama. It is
 * Serializable, so it can go into an Intent extra.
 */
package com.privorio.satelku.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MetodePembayaran implements Serializable {
    @SerializedName("kode")
    @Expose
    private String kode;
    @SerializedName("nama")
    @Expose
    private String nama;

    public String getKode() {
        return kode;
    }

    public String getNama() {
        return nama;
    }
}
