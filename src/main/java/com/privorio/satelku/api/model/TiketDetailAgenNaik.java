/*
 * Holds the boarding-agent part of a ticket, filled by Gson from the keys agen, nomorTelepon,
 * alamat and waktuNaik, all kept as strings. It must stay Serializable because TiketDetailTiket is
 * Serializable and holds one in a non-transient field, and Java serialization would otherwise fail
 * on a ticket that has one.
 */
package com.privorio.satelku.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TiketDetailAgenNaik implements Serializable{

    @SerializedName("agen")
    @Expose
    private String agen;

    @SerializedName("nomorTelepon")
    @Expose
    private String nomorTelepon;

    @SerializedName("alamat")
    @Expose
    private String alamat;

    /**
     * Kept as the raw string from the server; no time parsing happens here, so any formatting is
     * left to whoever displays it.
     */
    @SerializedName("waktuNaik")
    @Expose
    private String waktuNaik;

    public String getAgen() {
        return agen;
    }

    public void setAgen(String agen) {
        this.agen = agen;
    }

    public String getAlamat() {
        return alamat;
    }

    public void setAlamat(String alamat) {
        this.alamat = alamat;
    }

    public String getNomorTelepon() {
        return nomorTelepon;
    }

    public void setNomorTelepon(String nomorTelepon) {
        this.nomorTelepon = nomorTelepon;
    }

    public String getWaktuNaik() {
        return waktuNaik;
    }

    public void setWaktuNaik(String waktuNaik) {
        this.waktuNaik = waktuNaik;
    }

}
