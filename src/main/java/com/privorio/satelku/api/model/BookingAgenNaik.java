package com.privorio.satelku.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implements Serializable with no serialVersionUID, so the JVM computes one from the class shape;
 * adding, removing or retyping a field changes that value, and copies serialized before the change
 * then fail to deserialize.
 */
public class BookingAgenNaik implements Serializable {
    @SerializedName("agen")
    @Expose
    private String agen;
    @SerializedName("alamat")
    @Expose
    private String alamat;
    @SerializedName("nomorTelepon")
    @Expose
    private String nomorTelepon;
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
