/*
 * Holds the drop-off-agent part of a ticket, mirroring the boarding class but carrying the arrival
 * time under "waktuTurun". It is Serializable so that a TiketDetailTiket holding one can itself be
 * serialized.
 */
package com.privorio.satelku.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TiketDetailAgenTurun implements Serializable {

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
     * Unlike the boarding class, the time key here is "waktuTurun", so the two agent classes
     * cannot share one JSON mapping.
     */
    @SerializedName("waktuTurun")
    @Expose
    private String waktuTurun;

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

    public String getWaktuTurun() {
        return waktuTurun;
    }

    public void setWaktuTurun(String waktuTurun) {
        this.waktuTurun = waktuTurun;
    }
}
