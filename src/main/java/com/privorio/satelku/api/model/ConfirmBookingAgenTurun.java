package com.privorio.satelku.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConfirmBookingAgenTurun {

    @SerializedName("agen")
    @Expose
    private String agen;
    @SerializedName("alamat")
    @Expose
    private String alamat;
    @SerializedName("nomorTelepon")
    @Expose
    private String nomorTelepon;
    /**
     * Stored exactly as the JSON gives it; no time parsing happens in this class, so callers must
     * do any comparison or formatting.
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
